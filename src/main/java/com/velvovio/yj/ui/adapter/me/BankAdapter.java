/*
 * A plain RecyclerView adapter that lists bank names from BankNameEntry.DataBean items, with one
 * item_bank row per item showing banks_name. refresh swaps the list out and add extends it, and
 * both are followed by notifyDataSetChanged so the rows are rebound. A row tap reports its
 * position to the OnClick listener set through setOnItemClickListener, which must be set before
 * the first tap because the click handler calls it directly.
 */
package com.velvovio.yj.ui.adapter.me;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvovio.yj.R;
import com.velvovio.yj.beans.BankNameEntry;

import java.util.List;

public class BankAdapter extends RecyclerView.Adapter<BankAdapter.ViewHolder> {
    private Context context;
    private List<BankNameEntry.DataBean> list;
    private LayoutInflater inflater;
    private OnClick onItemClickListener;
    private int choosePos = -1;

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public BankAdapter(Context context, List<BankNameEntry.DataBean> list) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public BankAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Because the row is inflated with a null parent, layout parameters on the root of
        // item_bank are not resolved against the RecyclerView.
        View item = inflater.inflate(R.layout.item_bank, null);
        ViewHolder holder = new ViewHolder(item);
        holder.tvBank = (TextView) item.findViewById(R.id.tv_bank_name);
        return holder;
    }

    @Override
    public void onBindViewHolder(BankAdapter.ViewHolder holder, final int position) {
        holder.tvBank.setText(list.get(position).banks_name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time, and it stays current because refresh and
                // add both rebind the whole list.
                onItemClickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        return null == list ? 0 : list.size();
    }

    public void refresh(List<BankNameEntry.DataBean> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    /**
     * Appends into the list object the adapter currently holds, so that list must be non-null, and
     * after refresh it is the caller's own list that grows.
     */
    public void add(List<BankNameEntry.DataBean> list) {
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        TextView tvBank;
        LinearLayout layout;
    }

    public interface OnClick {
        public void onClick(int position);
    }

}
