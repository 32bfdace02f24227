/*
 * Lists trade records in the trade-detail layout, filling type, displayed amount, note and time
 * for each type-0 entry. When a listener was passed in, each row is tagged with its position. Taps
 * then go through onClick, which hands that position back to the listener.
 */
package com.velvovio.yj.ui.adapter.me;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velvovio.yj.R;
import com.velvovio.yj.beans.TradeEntry;
import com.velvovio.yj.ui.adapter.base.BaseMultiAdapter;
import com.velvovio.yj.ui.adapter.base.SuperViewHolder;

public class TradeDetailAdapter extends BaseMultiAdapter<TradeEntry> implements View.OnClickListener{

    onItemClickListenter mOnItemClick;
    private int mScreenWidth;

    public TradeDetailAdapter(Context context, int screenWidth, onItemClickListenter onItemClickListenter) {
        super(context);
        addItemType(0, R.layout.item_tradedetail);
        this.mScreenWidth = screenWidth;
        this.mOnItemClick = onItemClickListenter;
    }


    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final TradeEntry tradeEntry = getDataList().get(position);
        if(tradeEntry.getItemType() == 0){
            final TextView item_trade_type = (TextView) holder.getView(R.id.item_trade_type);
            final TextView item_trade_money = (TextView) holder.getView(R.id.item_trade_money);
            final TextView item_trade_note = (TextView) holder.getView(R.id.item_trade_note);
            final TextView item_trade_addtime = (TextView) holder.getView(R.id.item_trade_addtime);
            item_trade_type.setText(tradeEntry.type);
            item_trade_money.setText(tradeEntry.amount_show);
            item_trade_note.setText(tradeEntry.note);
            item_trade_addtime.setText(tradeEntry.addtime);
            // Rows are wired for clicks only when the listener is non-null. onClick calls the
            // listener without a check, so it runs only when one exists.
            if (mOnItemClick != null) {
                // onClick reads this tag back as an Integer, so it must be set before any tap can
                // reach the row.
                holder.itemView.setTag(position);
                holder.itemView.setOnClickListener(this);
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
