/*
 * Binds message entries into rows built from one layout registered under item type 0. Each row
 * gets the entry's title, time and content in three text views. BaseMultiAdapter holds the data
 * list and supplies the holders, and this class only fills the views for a position.
 */
package com.velvovio.yj.ui.adapter.me;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velvovio.yj.R;
import com.velvovio.yj.beans.MsgEntry;
import com.velvovio.yj.ui.adapter.base.BaseMultiAdapter;
import com.velvovio.yj.ui.adapter.base.SuperViewHolder;

public class MsgAdapter extends BaseMultiAdapter<MsgEntry> implements View.OnClickListener{

    onItemClickListenter mOnItemClick;
    private int mScreenWidth;

    public MsgAdapter(Context context, int screenWidth, onItemClickListenter onItemClickListenter) {
        super(context);
        addItemType(0, R.layout.item_msg);
        this.mScreenWidth = screenWidth;
        this.mOnItemClick = onItemClickListenter;
    }


    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // The position indexes the base class's data list directly, so that list must hold more
        // than position entries at bind time. Entries whose type is not 0 are left unfilled.
        final MsgEntry msgEntry = getDataList().get(position);
        if(msgEntry.getItemType() == 0){
            final TextView item_title = (TextView) holder.getView(R.id.item_title);
            final TextView item_withdraw_addtime = (TextView) holder.getView(R.id.item_withdraw_addtime);
            final TextView item_content = (TextView) holder.getView(R.id.item_content);
            item_title.setText(msgEntry.title);
            item_withdraw_addtime.setText(msgEntry.addtime);
            item_content.setText(msgEntry.content);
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
