/*
 * Binds service menu entries with picture, name and a "¥price/次" label, each row a quarter of the
 * screen wide, with a single selection. A tap makes that entry the only selected one, refreshes
 * the list and reports the entry through the CallBack given to the constructor. setType names an
 * entry to select automatically: when that row is bound, binding clicks it programmatically and
 * then clears the name, so the automatic selection happens once.
 */
package com.velvovio.yj.ui.adapter.teacher;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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

public class TeacherDetailMenuAdapter extends BaseMultiAdapter<HomeMenu1Entry> implements View.OnClickListener {
	private int mScreenWidth;
	private DensityUtil densityUtil;

	public TeacherDetailMenuAdapter(Context context,int screenWidth,CallBack callBack) {
		super(context);
		addItemType(0, R.layout.item_teacherdetail_menu);
		mScreenWidth=screenWidth;
		densityUtil = new DensityUtil(mContext);
		mCallBack=callBack;
	}

	@Override
	public void onBindItemHolder(SuperViewHolder helper, int position) {
		HomeMenu1Entry entry = getDataList().get(position);
		switch (entry.getItemType()) {
		case 0:
			View div = helper.getView(R.id.item_teacher_detail_div);
			ImageView image = helper.getView(R.id.item_homemenu1_iv);
			TextView name = helper.getView(R.id.item_homemenu1_tv);
			TextView price = helper.getView(R.id.item_homemenu1_price);
			GlideApp.with(mContext)
			.load(BaseApi.ROOT_IMG + entry.pic_url)
			.fitCenter()
			.dontAnimate()
			.into(image);
			name.setText(entry.name);
			price.setText("¥"+entry.price+"/次");
			View root = helper.getView(R.id.item_homemenu1_root);
			root.setTag(position);
			root.setOnClickListener(this);
			root.setSelected(entry.isSelect);
			// While type is non-empty, performClick runs onClick synchronously. That updates the
			// selection flags and fires the callback, but it skips notifyDataSetChanged because
			// type has not yet been cleared. This avoids a refresh from inside a bind. Clearing
			// type afterwards prevents the click from repeating on later binds.
			if (!TextUtils.isEmpty(type)) {
				if (type.equals(entry.name)) {
					root.performClick();
					entry.isSelect=true;
					type="";
				}
			}
			
			 android.view.ViewGroup.LayoutParams para;
			 para = root.getLayoutParams();
			 // Each row takes a quarter of the given screen width. For example, a 1080-pixel
			 // screen gives rows 270 pixels wide, so four fit across.
			 para.width = mScreenWidth/4;
			 root.setLayoutParams(para);
			 
			 if (entry.isSelect) {
					div.setVisibility(View.VISIBLE);
				}else {
					div.setVisibility(View.GONE);
				}
			break;

		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.item_homemenu1_root:
			int pos = (int) view.getTag();
			List<HomeMenu1Entry> dataList = getDataList();
			for (int i = 0; i < dataList.size(); i++) {
				if (pos==i) {
					dataList.get(i).isSelect=true;
				}else {
					dataList.get(i).isSelect=false;
				}
			}
			// The refresh runs only for real taps, when type is empty. During a programmatic click
			// from binding, it is skipped.
			if (TextUtils.isEmpty(type)) {
				notifyDataSetChanged();
			}
			// The callback fires on every click, programmatic ones included, so mCallBack must be
			// non-null.
			mCallBack.callBack(dataList.get(pos));
			break;

		default:
			break;
		}
	}
	public interface CallBack {
		public void callBack(HomeMenu1Entry entry);
	}
	CallBack mCallBack;
	/**
	 * This holds the entry name to auto-select. It is set by setType and reset to "" once the
	 * matching row is bound.
	 */
	private String type;
	public void setType(String type) {
		this.type=type;
		// The refresh makes every row bind again, so the row whose name matches can trigger its
		// automatic click.
		notifyDataSetChanged();
	}
	public int getTypepos() {
		// This returns the index of the first entry whose name equals type, or 0 when none
		// matches. A null type throws. After binding has cleared type to "", only an entry with an
		// empty name would match.
		for (int i = 0; i < getDataList().size(); i++) {
			if (type.equals(getDataList().get(i).name)) {
				return i;
			}
		}
		return 0;
		
	}
	
}
