/*
 * Binds skill menu entries as a multi-select list, where each tap flips one entry's isSelect flag.
 * Binding turns that flag into the root view's selected state and the visibility of its divider.
 * setSelectSkill can pre-select entries from a comma-separated id list, and it only adds
 * selections; it never clears them.
 */
package com.velvovio.yj.ui.adapter.teacher;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.HomeMenu1Entry;
import com.velvovio.yj.ui.adapter.base.BaseMultiAdapter;
import com.velvovio.yj.ui.adapter.base.SuperViewHolder;
import com.velvovio.yj.utils.glide.GlideApp;
import com.zy.util.yc.DensityUtil;

public class TeacherApplyMenuAdapter extends BaseMultiAdapter<HomeMenu1Entry> implements View.OnClickListener {
	private int mScreenWidth;
	private DensityUtil densityUtil;

	public TeacherApplyMenuAdapter(Context context, int screenWidth) {
		super(context);
		addItemType(0, R.layout.item_teacherapply_menu);
		mScreenWidth = screenWidth;
		densityUtil = new DensityUtil(mContext);
	}

	@Override
	public void onBindItemHolder(SuperViewHolder helper, int position) {
		HomeMenu1Entry entry = getDataList().get(position);
		switch (entry.getItemType()) {
		case 0:
			View div = helper.getView(R.id.item_teacher_detail_div);
			ImageView image = helper.getView(R.id.item_homemenu1_iv);
			TextView name = helper.getView(R.id.item_homemenu1_tv);
			GlideApp.with(mContext).load(BaseApi.ROOT_IMG + entry.pic_url).fitCenter().dontAnimate().into(image);
			name.setText(entry.name);
			View root = helper.getView(R.id.item_homemenu1_root);
			root.setTag(position);
			root.setOnClickListener(this);
			// Both the selected state and the divider follow isSelect. Each is set on every bind
			// so that recycled views do not carry another row's state.
			root.setSelected(entry.isSelect);

			if (entry.isSelect) {
				div.setVisibility(View.VISIBLE);
			} else {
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
			// This toggles rather than exclusively selects, so any number of entries can be
			// selected at once.
			getItem(pos).isSelect =!getItem(pos).isSelect;
			notifyDataSetChanged();
			break;

		default:
			break;
		}
	}

	// type 为逗号分隔的 id 列表
	public void setSelectSkill(String type) {
		for (int i = 0; i < getDataList().size(); i++) {
			// Wrapping both sides in commas makes the match whole-id only. For type "3,12" the
			// text is ",3,12,". An entry with id 12 matches through ",12,", but an entry with id 1
			// does not, because ",1," is absent.
			if ((","+type+",").contains(","+getDataList().get(i).id+",")) {
				getDataList().get(i).isSelect=true;
			}
		}
		notifyDataSetChanged();

	}
}
