/*
 * Holds an order's goods, freight and total amounts as strings, with a description and status.
 */
package com.velvovio.yj.beans;

public class GoodsprepareEntry {

    public String describe;
    public String goods_amount;
    public String freight_amount;  // 运费
    public String total_amount;

    public CommEntry commEntry;
}
