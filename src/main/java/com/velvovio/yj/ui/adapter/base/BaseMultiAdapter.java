/*
 * Backs a RecyclerView whose rows differ by type. Each item reports its type, the subclass maps
 * each type to a layout with addItemType, and onBindItemHolder binds a row by position. The list
 * belongs to the adapter, and setDataList, addAll and clear each end with a full refresh.
 */
package com.velvovio.yj.ui.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velvovio.yj.beans.MultiItemEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A list adapter whose rows take the layout registered for their item type.
 */
public abstract class BaseMultiAdapter<T extends MultiItemEntity> extends RecyclerView.Adapter<SuperViewHolder> {
    protected Context mContext;
    protected LayoutInflater mInflater;
    private final SparseIntArray layouts = new SparseIntArray();
    protected List<T> mDataList = new ArrayList<T>();

    public BaseMultiAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Call this for every type the items can report before the list is shown; a later call with
     * the same type replaces the layout.
     */
    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    public int getItemViewType(int position) {
        return mDataList.get(position).getItemType();
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An unregistered type gets 0 from the SparseIntArray, which is not a layout id, so
        // inflation fails.
        return new SuperViewHolder(mInflater.inflate(layouts.get(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        onBindItemHolder(holder, position);
    }

    public abstract void onBindItemHolder(SuperViewHolder holder, int position);

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public List<T> getDataList() {
        return mDataList;
    }

    public T getItem(int position) {
        return mDataList.get(position);
    }

    public void setDataList(Collection<T> list) {
        // The copy is made before clearing so that passing getDataList() itself still works;
        // without it, clear would empty the source and nothing would be added back. A null list
        // leaves the adapter empty.
        List<T> copy = list == null ? new ArrayList<T>() : new ArrayList<T>(list);
        mDataList.clear();
        mDataList.addAll(copy);
        notifyDataSetChanged();
    }

    public void addAll(Collection<T> list) {
        if (list != null) {
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }
}
