/*
 * Binds discount teacher entries to list rows. Each row shows the title, the memo, the fee after a
 * yuan sign, and a circular image that Glide loads from BaseApi.ROOT_IMG joined with the entry's
 * img_url. A badge image is picked from the entry's status string. A tap on a row reads the row's
 * position back from the root view's tag and hands it to the listener passed to the constructor.
 */
package com.velvovio.yj.ui.adapter.teacher;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.DisCountTeacherEntry;
import com.velvovio.yj.ui.adapter.base.BaseMultiAdapter;
import com.velvovio.yj.ui.adapter.base.SuperViewHolder;
import com.velvovio.yj.utils.glide.GlideApp;

import de.hdodenhof.circleimageview.CircleImageView;

public class DiscountTeacherAdapter extends BaseMultiAdapter<DisCountTeacherEntry> implements View.OnClickListener {
	private int mScreenWidth;
	onItemClickListenter mOnItemClick;

	public DiscountTeacherAdapter(Context context,int screenWidth,onItemClickListenter onItemClickListenter) {
		super(context);
		addItemType(0, R.layout.item_discountteacher);
		mScreenWidth=screenWidth;
		mOnItemClick=onItemClickListenter;
	}

	@Override
	public void onBindItemHolder(SuperViewHolder helper, int position) {
		DisCountTeacherEntry entry = getDataList().get(position);
		switch (entry.getItemType()) {
		case 0:
			View root = helper.getView(R.id.item_discount_root);
			// The position is stored on the root view so that onClick can tell which row was
			// tapped. It is set again on every bind because recycled views move between positions.
			root.setTag(position);
			root.setOnClickListener(this);
			TextView memo = helper.getView(R.id.item_discount_memo);
			TextView title = helper.getView(R.id.item_discount_tilte);
			TextView discount = helper.getView(R.id.item_discount_free);
			ImageView status = helper.getView(R.id.iv_status);
			
			CircleImageView mImageView = helper.getView(R.id.item_discountteacher_iv);
			title.setText(entry.title);
			memo.setText(entry.memo);
			discount.setText("￥"+entry.fee);
			
			GlideApp.with(mContext)
			.load(BaseApi.ROOT_IMG + entry.img_url)
			.fitCenter()
			.dontAnimate()
			.into(mImageView);
			//1：不显示状态图标   2：未开始   3：已结束
			switch (entry.status) {
			// Status "1" hides the badge. "2" and "3" show it with their own image.
			case "1":
				status.setVisibility(View.GONE);
				break;
			case "2":
				status.setVisibility(View.VISIBLE);
				status.setImageResource(R.mipmap.ic_nostart);
				break;
			case "3":
				status.setVisibility(View.VISIBLE);
				status.setImageResource(R.mipmap.ic_end);
				break;

			// Any other status leaves the badge's visibility and image as the recycled view last
			// had them.
			default:
				break;
			}
			
			break;

		}
	}
	@Override
	public void onClick(View view) {
		// This relies on the Integer tag set during binding. The listener given to the constructor
		// must not be null, or the tap throws.
		mOnItemClick.onItemClick((int) view.getTag());
	}
	
	 public interface onItemClickListenter {
	        void onItemClick(int position);
	    }
}
