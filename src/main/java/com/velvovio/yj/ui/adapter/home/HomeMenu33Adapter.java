/*
 * Shows teachers in a grid where tapping a cell makes that entry the only selected one. A tap sets
 * isSelect on the tapped entry, clears it on all others and rebinds every row so the marker view
 * follows. It then calls the CallBack given to the constructor, which can read the choice with
 * getSelect.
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
import com.velvovio.yj.utils.glide.GlideApp;
import com.zy.util.yc.DensityUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HomeMenu33Adapter extends BaseMultiAdapter<TeacherEntry> implements View.OnClickListener{


	private int mScreenWidth;
	private DensityUtil densityUtil;
	CallBack mCallBack;

	public interface CallBack{
		void callBack();
	}

	public HomeMenu33Adapter(Context context, int screenWidth, CallBack callBack) {
		super(context);
		addItemType(0, R.layout.item_homemenu3);
		this.mCallBack = callBack;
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
			// The marker is shown or hidden on every bind because the holder may be recycled from
			// a row with a different selection state.
			if(homeMenu3.isSelect){
				selectIv.setVisibility(View.VISIBLE);
			}else{
				selectIv.setVisibility(View.GONE);
			}
			tv.setText(homeMenu3.name);

			// A non-empty avatar is a path under BaseApi.ROOT_IMG; otherwise the bundled resource
			// res is loaded.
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
			int position = (int) v.getTag();
			List<TeacherEntry> datas = getDataList();
			for (int i = 0; i <datas.size() ; i++) {
				if(position==i){
					datas.get(i).isSelect=true;
				}else{
					datas.get(i).isSelect=false;
				}
			}
			// notifyDataSetChanged runs before the callback, so the list already shows the new
			// selection; mCallBack must not be null, since it is called without a check.
			notifyDataSetChanged();
			mCallBack.callBack();
			break;
		default:
			break;
		}
	}

	/**
	 * Returns the first entry with isSelect set, or null when none is set, for example before any
	 * tap if no entry arrived selected.
	 */
	public TeacherEntry getSelect(){
		for (int i = 0; i < getDataList().size(); i++) {
			if(getDataList().get(i).isSelect){
				return getDataList().get(i);
			}
		}
		return null;
	}
}
