/*
 * Binds menu entries, each showing a name and a Glide-loaded picture, and lets the user tap
 * exactly one entry as selected. Binding alternates each row's outer margin by the parity of its
 * position. Selection lives in each entry's isSelect flag: onClick rewrites every flag and then
 * refreshes the whole list, and binding copies the flag into the root view's selected state.
 */
package com.velvovio.yj.ui.adapter.teacher;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.HomeMenu1Entry;
import com.velvovio.yj.ui.adapter.base.BaseMultiAdapter;
import com.velvovio.yj.ui.adapter.base.SuperViewHolder;
import com.velvovio.yj.utils.glide.GlideApp;
import com.zy.util.yc.DensityUtil;

import java.util.List;

public class FindTeacherAdapter extends BaseMultiAdapter<HomeMenu1Entry> implements View.OnClickListener {
	private int mScreenWidth;
	private DensityUtil densityUtil;

	public FindTeacherAdapter(Context context,int screenWidth) {
		super(context);
		addItemType(0, R.layout.item_findteacher);
		mScreenWidth=screenWidth;
		densityUtil = new DensityUtil(mContext);
	}

	@Override
	public void onBindItemHolder(SuperViewHolder helper, int position) {
		HomeMenu1Entry entry = getDataList().get(position);
		switch (entry.getItemType()) {
		case 0:
			View root = helper.getView(R.id.item_findteacher_root);
			View ll = helper.getView(R.id.item_finteach_ll);
			root.setOnClickListener(this);
			root.setTag(position);
			// The selected state lets the row's drawables reflect whether the entry is currently
			// chosen.
			root.setSelected(entry.isSelect);
			
			FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) ll.getLayoutParams();
			// Even positions get a 16dp left margin and no right margin, and odd positions the
			// reverse. For example, position 0 gets left 16dp and right 0, while position 1 gets
			// left 0 and right 16dp. Items therefore alternate which side carries the outer gap.
			if (position%2==0) {
				param.leftMargin=new DensityUtil(mContext).dip2px(16);
				param.rightMargin=new DensityUtil(mContext).dip2px(0);
			}else {
				param.leftMargin=new DensityUtil(mContext).dip2px(0);
				param.rightMargin=new DensityUtil(mContext).dip2px(16);
			}
			
			// The modified params must be set back so the view requests a new layout with the
			// margins.
			ll.setLayoutParams(param);
			
			ImageView mImageView = helper.getView(R.id.item_homemenu1_iv);
			TextView   name = helper.getView(R.id.item_homemenu1_tv);
			GlideApp.with(mContext)
			.load(BaseApi.ROOT_IMG + entry.pic_url)
			.into(mImageView);
			name.setText(entry.name);
			break;

		}
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.item_findteacher_root:
			int pos = (int) view.getTag();
			List<HomeMenu1Entry> dataList = getDataList();
			// Only the tapped index ends up true and every other entry is set false, which keeps
			// the selection single.
			for (int i = 0; i < dataList.size(); i++) {
				if (pos==i) {
					dataList.get(i).isSelect=true;
				}else {
					dataList.get(i).isSelect=false;
				}
			}
			// A full refresh is needed because the previously selected row must also be rebound to
			// drop its selected state.
			notifyDataSetChanged();
			break;

		default:
			break;
		}
	}
}
