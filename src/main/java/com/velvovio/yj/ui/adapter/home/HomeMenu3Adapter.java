/*
 * Binds teachers into grid cells with an avatar, a name and a selection marker, the same way
 * HomeMenu33Adapter does. A tap here opens that teacher's detail through CommUtil.doTeacherDetail
 * instead of changing the selection. HomeAdapter uses it for its hot-teacher section.
 */
package com.velvovio.yj.ui.adapter.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.TeacherEntry;
import com.velvovio.yj.ui.adapter.base.BaseMultiAdapter;
import com.velvovio.yj.ui.adapter.base.SuperViewHolder;
import com.velvovio.yj.utils.CommUtil;
import com.velvovio.yj.utils.glide.GlideApp;
import com.zy.util.yc.DensityUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeMenu3Adapter extends BaseMultiAdapter<TeacherEntry> implements View.OnClickListener{

	
	private int mScreenWidth;
	private DensityUtil densityUtil;
	
	public HomeMenu3Adapter(Context context, int screenWidth) {
		super(context);
		addItemType(0, R.layout.item_homemenu3);
		this.mScreenWidth = screenWidth;
		densityUtil = new DensityUtil(mContext);
	}
	
	@Override
	public void onBindItemHolder(SuperViewHolder holder, int position) {

		TeacherEntry homeMenu3 = getDataList().get(position);
		switch (homeMenu3.getItemType()) {
		case 0:
			LinearLayout ll = holder.getView(R.id.item_homemenu3_ll);
			ll.setTag(position);
			ll.setOnClickListener(this);
			CircleImageView iv = holder.getView(R.id.item_homemenu1_iv);
			ImageView selectIv = holder.getView(R.id.item_homemenu3_select_iv);
			TextView tv = holder.getView(R.id.item_homemenu1_tv);
			// The marker follows the entry's isSelect flag and is set or cleared on each bind, so
			// a recycled cell does not keep the previous row's state.
			if(homeMenu3.isSelect){
				selectIv.setVisibility(View.VISIBLE);
			}else{
				selectIv.setVisibility(View.GONE);
			}
			tv.setText(homeMenu3.name);
			
			// A non-empty avatar is a path under BaseApi.ROOT_IMG; otherwise the bundled res id is
			// loaded.
			if(!TextUtils.isEmpty(homeMenu3.avatar)){
				GlideApp.with(mContext)
						.load(BaseApi.ROOT_IMG + homeMenu3.avatar)
						.fitCenter()
						.dontAnimate()
						.into(iv);
			}else{
				GlideApp.with(mContext)
						.load(homeMenu3.res)
						.fitCenter()
						.dontAnimate()
						.into(iv);
			}
			
			break;
		default:
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.item_homemenu3_ll:
			// The position was stored as the tag in onBindItemHolder and is used to look up the
			// entry whose uid is passed on.
			int position = (int) v.getTag();
			TeacherEntry homeMenu3 = getDataList().get(position);
			CommUtil.doTeacherDetail(mContext, homeMenu3.uid);
			break;
		default:
			break;
		}
	}
}
