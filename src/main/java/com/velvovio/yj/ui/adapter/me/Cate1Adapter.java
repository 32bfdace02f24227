/*
 * Lists first-level categories (fCateEntry.Cate) in item_cate rows and marks selected ones from a
 * parallel list of strings, where "1" at the same index sets both the title and its container
 * selected. Taps on a title report its position to the optional OnItemClickListener. getList
 * returns that same selection list object, so a caller can change it and then refresh the adapter.
 * The row count follows cateList.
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

public class Cate1Adapter extends RecyclerView.Adapter<Cate1Adapter.ViewHolder> {

    private OnItemClickListener mItemClickListener;
    private ArrayList<fCateEntry.Cate> cateList;
    private List<String> list;

    public Cate1Adapter(ArrayList<fCateEntry.Cate> cateList, List<String> list) {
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
    public void onBindViewHolder(final ViewHolder holder, int position) {
        fCateEntry.Cate cate = cateList.get(position);
        holder.item_title.setText(cate.getFc_name());
        // The tag carries the position into the click handler below, and it is refreshed on every
        // bind.
        holder.item_title.setTag(position);
        // list is indexed by the same position as cateList and must be at least as long; for
        // example, three categories with list ["0","1","0"] highlight only the second row.
        holder.item_title.setSelected(list.get(position).equals("1"));
        holder.ll.setSelected(list.get(position).equals("1"));
        holder.item_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional, and without one taps do nothing.
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick((int) v.getTag());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return cateList.size();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }


    public interface OnItemClickListener {
        public void onItemClick(int pos);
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
     * Returns the held reference rather than a copy, so edits show up on the next bind.
     */
    public List<String> getList() {
        return list;
    }
}
