/*
 * Binds LuckEntry rows of item type 0 into the item_luckbefore layout through the shared
 * BaseMultiAdapter, loading the entry's top picture from BaseApi.ROOT_IMG plus its relative path
 * and filling in the title, view count and add time. The flag given at construction decides
 * whether the time field shows, and it shows only when the flag equals
 * MyLuckOrLuckBeforeActivity.FLAG_LUCK_MY. Each bound root view stores its adapter position as its
 * tag, and its clicks go through this adapter to the supplied onItemClickListenter, which receives
 * that position.
 */
package com.velvovio.yj.ui.adapter.luck;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.LuckEntry;
import com.velvovio.yj.ui.adapter.base.BaseMultiAdapter;
import com.velvovio.yj.ui.adapter.base.SuperViewHolder;
import com.velvovio.yj.ui.luck.MyLuckOrLuckBeforeActivity;
import com.velvovio.yj.utils.glide.GlideApp;
import com.zy.uview.CustomImageView;

public class LuckBeforeAdapter extends BaseMultiAdapter<LuckEntry> implements View.OnClickListener {
    private int mScreenWidth;
    onItemClickListenter mOnItemClick;
    int mFlag;

    public LuckBeforeAdapter(Context context, int mScreenWidth, onItemClickListenter mOnItemClick,int flag) {
        super(context);
        addItemType(0, R.layout.item_luckbefore);
        this.mScreenWidth = mScreenWidth;
        this.mOnItemClick = mOnItemClick;
        this.mFlag=flag;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        LuckEntry entry = getDataList().get(position);
        // Only item type 0 is registered in the constructor, and entries of any other type leave
        // the holder untouched.
        if (entry.getItemType() == 0) {
            TextView time = (TextView) holder.getView(R.id.my_luck_time);
            TextView title = (TextView)holder.getView(R.id.my_luck_title);
            TextView views = (TextView)holder.getView(R.id.my_luck_view);
            CustomImageView iv = (CustomImageView) holder.getView(R.id.item_luckbefore_iv);
            GlideApp.with(mContext).load(BaseApi.ROOT_IMG + entry.top_pic).dontAnimate().fitCenter().into(iv);
            if (MyLuckOrLuckBeforeActivity.FLAG_LUCK_MY==mFlag){
                time.setVisibility(View.VISIBLE);
            }else {
                time.setVisibility(View.GONE);
            }
            title.setText(entry.title);
            views.setText(entry.views+"人观看");
            time.setText(entry.addtime);
            View view=holder.getView(R.id.item_buckbefore_root);
            view.setOnClickListener(this);
            // The tag is rewritten on every bind, so a recycled view reports its current position
            // rather than the one it had when first bound.
            view.setTag(position);
        }
    }

    @Override
    public void onClick(View v) {
        // This unboxes the Integer tag set during binding, and it calls the listener passed to the
        // constructor directly, so that listener must be non-null.
        mOnItemClick.onItemClick((int)v.getTag());
    }


    public interface onItemClickListenter {
        void onItemClick(int position);
    }
}
