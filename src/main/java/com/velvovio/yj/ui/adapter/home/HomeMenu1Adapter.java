/*
 * Fills one grid cell per HomeMenu1Entry with an image and a name, and turns a tap into a
 * teacher-list request through CommUtil.doTeacherList with the entry's name and id. The bound
 * position is stored on the cell's root view so onClick can fetch the entry again.
 */
package com.velvovio.yj.ui.adapter.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.HomeMenu1Entry;
import com.velvovio.yj.ui.adapter.base.BaseMultiAdapter;
import com.velvovio.yj.ui.adapter.base.SuperViewHolder;
import com.velvovio.yj.utils.CommUtil;
import com.velvovio.yj.utils.glide.GlideApp;
import com.zy.util.yc.DensityUtil;

/**
 * 
 * 首页菜单
 *
 */
public class HomeMenu1Adapter extends BaseMultiAdapter<HomeMenu1Entry> implements View.OnClickListener {
	
	private int mScreenWidth;
	private DensityUtil densityUtil;

	public HomeMenu1Adapter(Context context, int screenWidth) {
		super(context);
		addItemType(0, R.layout.item_homemenu1);
		this.mScreenWidth = screenWidth;
		densityUtil = new DensityUtil(mContext);
	}

	@Override
	public void onBindItemHolder(SuperViewHolder holder, int position) {
		HomeMenu1Entry mBean = getDataList().get(position);
		switch (mBean.getItemType()) {
			case 0:
				ImageView iv = holder.getView(R.id.item_homemenu1_iv);
				TextView tv = holder.getView(R.id.item_homemenu1_tv);

				// A non-empty pic_url is a path appended to BaseApi.ROOT_IMG; otherwise the
				// entry's bundled resource id res is loaded.
				if (!TextUtils.isEmpty(mBean.pic_url)) {
					GlideApp.with(mContext)
							.load(BaseApi.ROOT_IMG + mBean.pic_url)
							.fitCenter()
							.dontAnimate()
							.into(iv);
				} else {
					GlideApp.with(mContext)
							.load(mBean.res)
							.fitCenter()
							.dontAnimate()
							.into(iv);
				}
				tv.setText(mBean.name);

				View itemRoot = holder.getView(R.id.item_homemenu1_root);
				// The tag holds the position at bind time, so it points at the right entry only
				// until the list changes and the row is rebound.
				itemRoot.setTag(position);
				itemRoot.setOnClickListener(this);
				break;
			default:
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.item_homemenu1_root:
				int position = (int) v.getTag();
				HomeMenu1Entry mBean = getItem(position);
				CommUtil.doTeacherList(mContext, mBean.name, mBean.id, null);
				break;
			default:
				break;
		}
	}
}
