/*
 * Shows withdrawal requests with the amount, bank details, time, a status label and an optional
 * image. Binding reads the entry at a position. It loads img_url under BaseApi.ROOT_IMG when
 * present and maps the status code to a Chinese label.
 */
package com.velvovio.yj.ui.adapter.me;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.WithdrawEntry;
import com.velvovio.yj.ui.adapter.base.BaseMultiAdapter;
import com.velvovio.yj.ui.adapter.base.SuperViewHolder;

public class WithdrawDetailAdapter extends BaseMultiAdapter<WithdrawEntry> implements View.OnClickListener{

    onItemClickListenter mOnItemClick;
    private int mScreenWidth;

    public WithdrawDetailAdapter(Context context, int screenWidth, onItemClickListenter onItemClickListenter) {
        super(context);
        addItemType(0, R.layout.item_withdrawdetail);
        this.mScreenWidth = screenWidth;
        this.mOnItemClick = onItemClickListenter;
    }


    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final WithdrawEntry withdrawEntry = getDataList().get(position);
        if(withdrawEntry.getItemType() == 0){
            final TextView item_withdraw_money = (TextView) holder.getView(R.id.item_withdraw_money);
            final TextView item_withdraw_info = (TextView) holder.getView(R.id.item_withdraw_info);
            final TextView item_withdraw_addtime = (TextView) holder.getView(R.id.item_withdraw_addtime);
            final TextView item_withdraw_status = (TextView) holder.getView(R.id.item_withdraw_status);
            final ImageView ivImg = (ImageView) holder.getView(R.id.iv_img);
            // An empty or null img_url hides the image with GONE so its space collapses. Otherwise
            // the view is made visible again, which a recycled row hidden earlier needs.
            if (!TextUtils.isEmpty(withdrawEntry.img_url)) {
                ivImg.setVisibility(View.VISIBLE);
                // img_url is appended to BaseApi.ROOT_IMG to form the address Glide loads.
                Glide.with(mContext).load(BaseApi.ROOT_IMG + withdrawEntry.img_url).into(ivImg);
            } else {
                ivImg.setVisibility(View.GONE);
            }

            // A take_money of "100" makes the row read 提现金额  ¥100.
            item_withdraw_money.setText("提现金额" + "  ¥" +withdrawEntry.take_money);
            item_withdraw_info.setText(withdrawEntry.bank_info);
            item_withdraw_addtime.setText(withdrawEntry.addtime);

            // Status "0" shows 申请中, "1" shows 审核通过 and "2" shows 拒绝. Any other value, or null,
            // clears the text so a recycled row keeps no old label. Calling equals on the literal
            // handles a null status without throwing.
            if("0".equals(withdrawEntry.status)){
                item_withdraw_status.setText("申请中");
            }else if("1".equals(withdrawEntry.status)){
                item_withdraw_status.setText("审核通过");
            }else if("2".equals(withdrawEntry.status)){
                item_withdraw_status.setText("拒绝");
            }else{
                item_withdraw_status.setText("");
            }
        }
    }




    @Override
    public void onClick(View v) {
        mOnItemClick.onItemClick((Integer) v.getTag());
    }

    public interface onItemClickListenter{
        void onItemClick(int position);
    }
}
