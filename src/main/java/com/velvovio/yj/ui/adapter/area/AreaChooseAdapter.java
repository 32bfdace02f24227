/*
 * Lists AreaCityEntry.DataBean rows in a RecyclerView. Each row shows an area name under a heading
 * taken from its first field, and taps are reported by adapter position to the listener set
 * through setOnItemClickListener. refresh swaps in a new list while add appends to the current
 * one. Both redraw every row with notifyDataSetChanged.
 */
package com.velvovio.yj.ui.adapter.area;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvovio.yj.R;
import com.velvovio.yj.beans.AreaCityEntry;

import java.util.List;

public class AreaChooseAdapter extends RecyclerView.Adapter<AreaChooseAdapter.ViewHolder> {
	private LayoutInflater inflater;
	private List<AreaCityEntry.DataBean> list;
	private OnClick onItemClickListener;
	private Context context;
	private int choosePos = -1;

	public AreaChooseAdapter(Context context, List<AreaCityEntry.DataBean> list) {
		this.list = list;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	public void setOnItemClickListener(OnClick listener) {
		onItemClickListener = listener;
	}

	public interface OnClick {
		void onClick(int pos);
	}

	public void refresh(List<AreaCityEntry.DataBean> data) {
		list = data;
		this.notifyDataSetChanged();
	}

	/**
	 * Appends into whichever list object was last passed to the constructor or to refresh, so that
	 * list must accept addAll.
	 */
	public void add(List<AreaCityEntry.DataBean> data) {
		list.addAll(data);
		this.notifyDataSetChanged();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		View convertView = inflater.inflate(R.layout.item_area_city, null);
		ViewHolder holder = new ViewHolder(convertView);
		holder.tvBank = (TextView) convertView.findViewById(R.id.item_area_name);
		holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
		return holder;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		final AreaCityEntry.DataBean cItem = list.get(position);
		holder.tvBank.setText(cItem.area_name);
		holder.tvTitle.setText(cItem.first);
		// The click listener captures the position at bind time and calls onItemClickListener
		// directly, so a listener must be set before any row is tapped.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onItemClickListener.onClick(position);
			}
		});
		
		// Visibility is set in both branches because holders are recycled; otherwise a title
		// hidden for one item would stay hidden for the next item bound to the same holder.
		if (cItem.isSame) {
			holder.tvTitle.setVisibility(View.GONE);
		} else {
			holder.tvTitle.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public int getItemCount() {
		return list == null ? 0 : list.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		TextView tvBank;
		TextView tvTitle;
		LinearLayout layout;

		public ViewHolder(View itemView) {
			super(itemView);
		}
	}

}
