/*
 * Binds CommentEntry rows of item type 0 into layout_item_comment: the commenter's avatar from
 * BaseApi.ROOT_IMG, nickname, time, comment text, the goods name in brackets and an optional reply
 * block. The reply block appears only when reply_data_content is non-empty, and its text gets the
 * reply nickname and a full-width colon as a prefix when that nickname is present. The reply
 * button shows only when is_comment_ds is "1", and tapping it passes the bound position to onReply
 * on the listener given to the constructor.
 */
package com.velvovio.yj.ui.adapter.me;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.CommentEntry;
import com.velvovio.yj.ui.adapter.base.BaseMultiAdapter;
import com.velvovio.yj.ui.adapter.base.SuperViewHolder;
import com.velvovio.yj.utils.glide.GlideApp;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentAdapter extends BaseMultiAdapter<CommentEntry> implements View.OnClickListener {

    private int mScreenWidth;
    onItemClickListenter mOnItemClick;

    public CommentAdapter(Context context, int mScreenWidth, onItemClickListenter mOnItemClick) {
        super(context);
        addItemType(0, R.layout.layout_item_comment);
        this.mScreenWidth = mScreenWidth;
        this.mOnItemClick = mOnItemClick;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        CommentEntry entry = getDataList().get(position);
        if (entry.getItemType() == 0) {
            CircleImageView civ = (CircleImageView) holder.getView(R.id.layout_item_comment_civ);
            TextView tv_nickname = (TextView) holder.getView(R.id.layout_item_comment_nickname);
            TextView tv_time = (TextView)holder.getView(R.id.layout_item_comment_addtime);
            TextView tv_content = (TextView)holder.getView(R.id.layout_item_comment_content);
            TextView tv_reply = (TextView)holder.getView(R.id.layout_item_comment_reply);
            ImageView reply_iv = (ImageView)holder.getView(R.id.layout_item_comment_reply_iv);
            TextView tv_reply_content = (TextView)holder.getView(R.id.layout_item_comment_reply_content);
            TextView tv_etails = (TextView)holder.getView(R.id.layout_item_comment_goods_name);

            GlideApp.with(mContext).load(BaseApi.ROOT_IMG+entry.avatar).dontAnimate().fitCenter().into(civ);
            tv_nickname.setText(entry.nickname);
            tv_time.setText(entry.addtime);
            tv_content.setText(entry.content);
            // TextUtils.isEmpty treats null and "" alike, so a missing nickname gives the bare
            // content; a nickname "A" with content "thanks" gives "A：thanks".
            if (TextUtils.isEmpty(entry.reply_data_nickname)) {
                tv_reply_content.setText(entry.reply_data_content);
            } else {
                tv_reply_content.setText(entry.reply_data_nickname+"："+entry.reply_data_content);
            }

            // Visibility is decided by the content alone, so an empty content hides both the icon
            // and a text that would otherwise show only the nickname prefix.
            if (TextUtils.isEmpty(entry.reply_data_content)){
                reply_iv.setVisibility(View.GONE);
                tv_reply_content.setVisibility(View.GONE);
            }else {
                reply_iv.setVisibility(View.VISIBLE);
                tv_reply_content.setVisibility(View.VISIBLE);
            }

            tv_etails.setText("【"+entry.goods_name+"】");
            // is_comment_ds must be non-null since equals is called on it, and any value other
            // than "1" hides the reply button.
            if (entry.is_comment_ds.equals("1")){
                tv_reply.setVisibility(View.VISIBLE);
            }else {
                tv_reply.setVisibility(View.GONE);
            }

            // Each bind attaches a fresh listener that captures this bind's position, replacing
            // the one left from the view's previous use.
            tv_reply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClick.onReply(position);
                }
            });

        }
    }

    @Override
    public void onClick(View v) {
        // Expects an Integer position tag on the clicked view and forwards it to onItemClick.
        mOnItemClick.onItemClick((int) v.getTag());
    }


    public interface onItemClickListenter {
        public void onItemClick(int position);
        /**
         * Receives the adapter position of the row whose reply button was tapped.
         */
        public void onReply(int position);
    }
}
