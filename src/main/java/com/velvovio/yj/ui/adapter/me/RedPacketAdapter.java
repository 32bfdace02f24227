/*
 * Lists coupons with their discount, name, minimum spend and expiry, and labels each one as
 * usable, expired or used. Binding reads the entry at a position, fills four text fields, then
 * derives the status from is_use and exp_time. It also tags the row with its position and routes
 * taps through onClick to the listener given at construction, which receives that position.
 */
package com.velvovio.yj.ui.adapter.me;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.velvovio.yj.R;
import com.velvovio.yj.beans.RedPacketEntry;
import com.velvovio.yj.ui.adapter.base.BaseMultiAdapter;
import com.velvovio.yj.ui.adapter.base.SuperViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RedPacketAdapter extends BaseMultiAdapter<RedPacketEntry> implements View.OnClickListener{

    onItemClickListenter mOnItemClick;
    private int mScreenWidth;
    Context mContext;

    public RedPacketAdapter(Context context, int screenWidth, onItemClickListenter onItemClickListenter) {
        super(context);
        addItemType(0, R.layout.item_redpacket);
        this.mScreenWidth = screenWidth;
        this.mOnItemClick = onItemClickListenter;
    }


    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final RedPacketEntry tradeEntry = getDataList().get(position);
        if(tradeEntry.getItemType() == 0){
            final TextView item_redpacket_money = (TextView) holder.getView(R.id.item_redpacket_money);
            final TextView item_redpacket_coupon_name = (TextView) holder.getView(R.id.item_redpacket_coupon_name);
            final TextView item_redpacket_fullmoney = (TextView) holder.getView(R.id.item_redpacket_fullmoney);
            final TextView item_redpacket_use_time = (TextView) holder.getView(R.id.item_redpacket_use_time);
            final TextView item_redpacket_status = (TextView) holder.getView(R.id.item_redpacket_status);
            item_redpacket_money.setText(tradeEntry.discount);
            item_redpacket_coupon_name.setText(tradeEntry.coupon_name);
            // The amount sits inside fixed Chinese text, so a fullmoney of "100" reads 满100使用.
            item_redpacket_fullmoney.setText("满" + tradeEntry.fullmoney + "使用");
            item_redpacket_use_time.setText("限" + tradeEntry.exp_time + "前使用");

            if ("0".equals(tradeEntry.is_use)) {
                //未使用
                Date curDate = new Date();
                // exp_time must be year/month/day separated by slashes. Parsing yields midnight at
                // the start of that day, so the coupon counts as usable only while the current
                // time is not later than that moment.
                SimpleDateFormat ss = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
                Date expDate;
                try {
                    expDate = ss.parse(tradeEntry.exp_time);
                } catch (Exception e) {
                    Log.i("exception", "====exception");
                    // An exp_time that cannot be parsed falls back to the current time, which is
                    // not before itself, so the coupon shows as usable.
                    expDate = curDate;
                }
                if (!expDate.before(curDate)) {
                    //使用
                    item_redpacket_status.setText("使用");
                } else {
                    //已失效
                    item_redpacket_status.setText("已失效");
                }

            } else {
                //已使用
                item_redpacket_status.setText("已使用");
            }

            // onClick casts this tag back to Integer, so every tapped row must have been tagged
            // here with its adapter position.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(this);
        }
    }




    @Override
    public void onClick(View v) {
        Log.i("iii", "=====iii");
        mOnItemClick.onItemClick((Integer) v.getTag());
    }

    public interface onItemClickListenter{
        void onItemClick(int position);
    }
}
