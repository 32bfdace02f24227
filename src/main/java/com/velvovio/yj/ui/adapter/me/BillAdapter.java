/*
 * Binds BillEntry order rows of item type 0 into item_bill and, for each order status, decides
 * which of two action buttons show, what they say and which action key they carry. The flag string
 * picks the role: "buyer" takes the buyer branch and any other value, null included, takes the
 * teacher branch. Each button holds two tags, an action key under R.id.tag and the row position as
 * its plain tag, and onClick passes both to the CallBack. Tapping the row root instead opens
 * BillDetailActivity with the flag, the bill flag, the order id and the whole entry in a Bundle.
 */
package com.velvovio.yj.ui.adapter.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.BillEntry;
import com.velvovio.yj.ui.adapter.base.BaseMultiAdapter;
import com.velvovio.yj.ui.adapter.base.SuperViewHolder;
import com.velvovio.yj.ui.me.BillDetailActivity;
import com.velvovio.yj.utils.glide.GlideApp;
import com.zy.util.yc.DensityUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class BillAdapter extends BaseMultiAdapter<BillEntry> implements View.OnClickListener {

    private int mScreenWidth;
    private DensityUtil densityUtil;
    CallBack mCallBack;
    /**
     * Only forwarded to BillDetailActivity as "flagbill", and binding never reads it.
     */
    private int mBillFlag;
    private String mFlag;

    public BillAdapter(Context context, int screenWidth, String flag, int billFlag, CallBack callBack) {
        super(context);
        addItemType(0, R.layout.item_bill);
        this.mScreenWidth = screenWidth;
        this.mCallBack = callBack;
        densityUtil = new DensityUtil(mContext);
        this.mBillFlag = billFlag;
        this.mFlag = flag;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        BillEntry entry = getDataList().get(position);
        if (entry.getItemType() == 0) {
            View root = holder.getView(R.id.item_bill_root);
            root.setOnClickListener(this);
            // The root's position tag is what onClick uses to look up the entry for the detail
            // screen.
            root.setTag(position);

            TextView bt_left = (TextView) holder.getView(R.id.item_bill_bt_left);
            TextView bt_right = (TextView) holder.getView(R.id.item_bill_bt_right);
            bt_left.setOnClickListener(this);
            bt_right.setOnClickListener(this);
            if ("buyer".equals(mFlag)) {
                // Statuses 0 and 1 are the only buyer case that shows both buttons: the left one
                // cancels with key user_cancleorder and the right one pays with key user_pay.
                if (entry.order_status == 0 || 1 == entry.order_status) {//待付款
                    bt_left.setVisibility(View.VISIBLE);
                    bt_right.setVisibility(View.VISIBLE);
                    bt_left.setText("取消订单");
                    bt_right.setText("付款");
                    bt_left.setTag(R.id.tag, "user_cancleorder");
                    // setTag(Object) and setTag(int, Object) fill separate slots, so the position
                    // stored here does not replace the action key set just before it.
                    bt_left.setTag(position);
                    bt_right.setTag(R.id.tag, "user_pay");
                    bt_right.setTag(position);
                } else if (2 == entry.order_status) {//待解答
                    // Both buttons start hidden, and the right one appears only when is_refound
                    // equals "2", switched to the refund-details label and key; for example,
                    // status 2 with is_refound "1" shows no button at all.
                    bt_left.setVisibility(View.GONE);
                    bt_right.setVisibility(View.GONE);
                    bt_right.setText("申请退款");
                    bt_right.setTag(R.id.tag, "user_zixun");
                    // is_refound must be non-null for statuses 2 and 3 because equals is called on
                    // it.
                    if (entry.is_refound.equals("2")) {
                        bt_right.setVisibility(View.VISIBLE);
                        bt_right.setText("退款详情");
                        bt_right.setTag(R.id.tag, "user_tuikuanxiangqing");
                    }
                    bt_right.setTag(position);
                } else if (3 == entry.order_status) {
                    bt_left.setVisibility(View.GONE);
                    bt_right.setVisibility(View.VISIBLE);
                    bt_right.setText("确认完成");
                    bt_right.setTag(R.id.tag, "user_qurenwancheng");
                    if (entry.is_refound.equals("2")) {
                        bt_right.setText("退款详情");
                        bt_right.setTag(R.id.tag, "user_tuikuanxiangqing");
                    }
                    bt_right.setTag(position);
                } else if (4 == entry.order_status) {//待评价
                    bt_left.setVisibility(View.GONE);
                    // When is_comment is "1" the button is hidden, otherwise it shows the review
                    // label, and the key user_qupingjia is set in both cases.
                    if (entry.is_comment.equals("1")) {//已评论过
                        bt_right.setVisibility(View.GONE);
                    } else {
                        bt_right.setVisibility(View.VISIBLE);
                        bt_right.setText("去评价");
                    }
                    bt_right.setTag(R.id.tag, "user_qupingjia");
                    bt_right.setTag(position);
                } else if (5 == entry.order_status) {
                    bt_left.setVisibility(View.GONE);
                    bt_right.setVisibility(View.VISIBLE);
                    bt_right.setText("去评价");
                    bt_right.setTag(R.id.tag, "user_qupingjia");
                    bt_right.setTag(position);
                } else {
                    bt_left.setVisibility(View.GONE);
                    bt_right.setVisibility(View.GONE);
                }
            } else {
                // On the teacher side at status 2 only the left answer button shows, while the
                // right one is given its label and key teacher_yijieda but stays hidden.
                if (2 == entry.order_status) {//待解答
                    bt_left.setVisibility(View.VISIBLE);
                    bt_right.setVisibility(View.GONE);
                    bt_left.setText("去解答");
                    bt_right.setText("已解答");
                    bt_left.setTag(R.id.tag, "teacher_qujieda");
                    bt_left.setTag(position);
                    bt_right.setTag(R.id.tag, "teacher_yijieda");
                    bt_right.setTag(position);
                } else if (4 == entry.order_status) {//待评价
                    bt_left.setVisibility(View.GONE);
                    // On the teacher side the reply button is hidden when is_comment_ds is "0" and
                    // shown for any other non-null value.
                    if (entry.is_comment_ds.equals("0")) {
                        bt_right.setVisibility(View.GONE);
                    } else {
                        bt_right.setVisibility(View.VISIBLE);
                        bt_right.setText("去回复");
                    }
                    bt_right.setTag(R.id.tag, "teacher_qupingjia");
                    bt_right.setTag(position);
                } else if (3 == entry.order_status) {
                    // Status 3 hides both buttons for the teacher, although the confirm label and
                    // key are still written.
                    bt_left.setVisibility(View.GONE);
                    bt_right.setVisibility(View.GONE);
                    bt_right.setVisibility(View.GONE);
                    bt_right.setText("确认完成");
                    bt_right.setTag(R.id.tag, "teacher_qurenwancheng");
                    bt_right.setTag(position);
                } else {
                    bt_left.setVisibility(View.GONE);
                    if (entry.is_comment_ds.equals("0")) {
                        bt_right.setVisibility(View.GONE);
                    } else {
                        bt_right.setVisibility(View.VISIBLE);
                        bt_right.setText("去回复");
                    }
                    bt_right.setTag(R.id.tag, "teacher_qupingjia");
                    bt_right.setTag(position);
                }
            }

            TextView tv_no = (TextView) holder.getView(R.id.bill_order_no);
            TextView tv_status = (TextView) holder.getView(R.id.bill_order_status);
            TextView tv_title = (TextView) holder.getView(R.id.bill_goods_name);
            TextView tv_content = (TextView) holder.getView(R.id.bill_goods_content);
            TextView tv_nickname = (TextView) holder.getView(R.id.bill_goods_nickname);
            TextView tv_time = (TextView) holder.getView(R.id.bill_goods_addtime);
            TextView tv_money = (TextView) holder.getView(R.id.bill_goods_money);
            CircleImageView civ = (CircleImageView) holder.getView(R.id.bill_goods_avatar);
            tv_no.setText("订单编号：" + entry.order_no);
            tv_title.setText(entry.goods_name);
            tv_nickname.setText(entry.nickname);
            tv_content.setText(entry.buy_note);
            tv_time.setText(entry.addtime);
            tv_money.setText("¥" + entry.total_amount);
            // status is a display string taken from the entry, separate from the numeric
            // order_status that drives the buttons.
            tv_status.setText(entry.status);
            GlideApp.with(mContext).load(BaseApi.ROOT_IMG + entry.avatar).into(civ);
        }
    }

    @Override
    public void onClick(View v) {
        // Both buttons run the same body, passing the Object action key and the unboxed position
        // to the callback, which must branch on the key.
        switch (v.getId()) {
            case R.id.item_bill_bt_left:
                mCallBack.CallBack(v.getTag(R.id.tag), (int) v.getTag());
                break;
            case R.id.item_bill_bt_right:
                mCallBack.CallBack(v.getTag(R.id.tag), (int) v.getTag());
                break;
            case R.id.item_bill_root:
                // The entry travels whole through putSerializable, which compiles only because
                // BillEntry is a Serializable type.
                Intent intent = new Intent(mContext, BillDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("flag", mFlag);
                bundle.putInt("flagbill", mBillFlag);
                bundle.putString("order_id", getItem((int) v.getTag()).order_id);
                bundle.putSerializable("entry", getItem((int) v.getTag()));
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
        }
    }

    public interface CallBack {
        /**
         * Receives the action key stored under R.id.tag as an Object, together with the row
         * position.
         */
        public void CallBack(Object tag, int position);
    }
}
