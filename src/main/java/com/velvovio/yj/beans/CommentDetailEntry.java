/*
 * Holds one comment's full detail: the goods and order it is on, both ratings, its text and time,
 * and the commenter's id, names and avatar.
 */
package com.velvovio.yj.beans;

public class CommentDetailEntry {

    public String id_value;         // 商品ID
    public String comment_rank;  // 整体评分
    public String content;
    public String order_amount;
    public String order_no;
    public String goods_name;
    public String addtime;

    public String avatar;

    public String uid;
    public String username;
    public String comment_id;
    public String skill_rank; //技能评分

    public String nickname;
    public String status;
    public String fromid;

    public CommEntry commEntry;
}
