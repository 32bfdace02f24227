/*
 * Shows classroom videos as rows with a cover image, title, view count, earnings and duration.
 * Binding loads top_pic through Glide with a placeholder and fills the counts into Chinese labels.
 * It also gives each row its own tap handler, which opens ClassRoomDetailActivity with the entry's
 * fid and top_pic as intent extras. mContext comes from the base adapter and serves both Glide and
 * the activity start.
 */
package com.velvovio.yj.ui.adapter.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velvovio.yj.R;
import com.velvovio.yj.beans.ClassRoomEntry;
import com.velvovio.yj.ui.adapter.base.BaseMultiAdapter;
import com.velvovio.yj.ui.adapter.base.SuperViewHolder;
import com.velvovio.yj.ui.teacher.ClassRoomDetailActivity;

public class ShipingDetailAdapter extends BaseMultiAdapter<ClassRoomEntry> implements View.OnClickListener {

    onItemClickListenter mOnItemClick;
    private int mScreenWidth;

    public ShipingDetailAdapter(Context context, int screenWidth) {
        super(context);
        addItemType(0, R.layout.item_shipingdetail);
        this.mScreenWidth = screenWidth;
    }


    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final ClassRoomEntry commentListEntry = getDataList().get(position);
        if (commentListEntry.getItemType() == 0) {
            final ImageView ivImg = (ImageView) holder.getView(R.id.iv_img);
            final TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
            final TextView tvNum = (TextView) holder.getView(R.id.tv_num);
            final TextView tvMoney = (TextView) holder.getView(R.id.tv_money);
            final TextView tvTime = (TextView) holder.getView(R.id.tv_time);

            // The header image shows in the view until the cover from top_pic has loaded.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.header);

            Glide.with(mContext).load(commentListEntry.top_pic).apply(options).into(ivImg);
            tvTitle.setText(commentListEntry.title);
            // String.format puts the raw values into the labels, so views "120" shows as 120人观看,
            // and income_amount fills 收益%s元 the same way.
            tvNum.setText(String.format("%s人观看", commentListEntry.views));
            tvMoney.setText(String.format("收益%s元", commentListEntry.income_amount));
            tvTime.setText(commentListEntry.duration);

            // A new listener is made on each bind and captures this entry through the final local,
            // so a recycled row opens the entry it shows now.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ClassRoomDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("fid", commentListEntry.fid);
                    bundle.putString("top_pic", commentListEntry.top_pic);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });

        }
    }


    @Override
    public void onClick(View v) {
        mOnItemClick.onItemClick((Integer) v.getTag());
    }

    public interface onItemClickListenter {
        void onItemClick(int position);
    }
}
