/*
 * Second-level counterpart of Cate1Adapter for fCateEntry.Cate.Child items, using the same
 * item_cate layout and the same scheme in which "1" in a parallel string list marks a row
 * selected. Here the row count comes from the selection list, with null counted as zero. clear
 * empties that list and rebinds, leaving zero rows while cateList is untouched. Taps on a title
 * report its position to the optional listener.
 */
package com.velvovio.yj.ui.adapter.me;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvovio.yj.R;
import com.velvovio.yj.beans.fCateEntry;

import java.util.ArrayList;
import java.util.List;

public class Cate2Adapter extends RecyclerView.Adapter<Cate2Adapter.ViewHolder> {

    private OnItemClickListener mItemClickListener;
    private ArrayList<fCateEntry.Cate.Child> cateList;
    private List<String> list;

    public Cate2Adapter(ArrayList<fCateEntry.Cate.Child> cateList, List<String> list) {
        this.cateList = cateList;
        this.list = list;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cate, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // cateList is indexed by a position bounded by list.size(), so cateList must be at least
        // as long as list.
        fCateEntry.Cate.Child cate = cateList.get(position);
        holder.item_title.setText(cate.getFc_name());
        holder.item_title.setTag(position);
        holder.item_title.setSelected(list.get(position).equals("1"));
        holder.ll.setSelected(list.get(position).equals("1"));
        holder.item_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick((int) v.getTag());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // For example, four children with a selection list of four strings show four rows, and
        // after clear the count drops to 0.
        return null == list ? 0 : list.size();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView item_title;
        LinearLayout ll;

        public ViewHolder(View itemView) {
            super(itemView);
            item_title = (TextView) itemView.findViewById(R.id.item_title);
            ll = (LinearLayout) itemView.findViewById(R.id.ll);
        }
    }

    /**
     * This clears the caller-supplied list object itself, so any other holder of that list sees it
     * empty too.
     */
    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }
}
