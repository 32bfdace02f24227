/*
 * Holds the outcome of a refund request: description, rejection reason, handling time, solution
 * and status.
 */
package com.velvovio.yj.beans;

public class RefundDetailEntry {

    public String describe;
    public String content; // 拒绝理由
    public String dispose_time;
    public String dispose_idea;   // 解决方案
    public String status;

    public CommEntry commEntry;
}
