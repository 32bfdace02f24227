/*
 * Lists teacher names as tappable text. A tap opens TeacherActivity in search mode for that name:
 * the activity receives FLAG_IS_SERCH under "flag" and the tapped name under "tutor_name".
 */
package com.velvovio.yj.ui.adapter.teacher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velvovio.yj.R;
import com.velvovio.yj.beans.TeacherEntry;
import com.velvovio.yj.ui.adapter.base.BaseMultiAdapter;
import com.velvovio.yj.ui.adapter.base.SuperViewHolder;
import com.velvovio.yj.ui.teacher.TeacherActivity;
import com.zy.util.yc.DensityUtil;

public class SerchAdapter extends BaseMultiAdapter<TeacherEntry> implements View.OnClickListener{
	private int mScreenWidth;
	private DensityUtil densityUtil;

	public SerchAdapter(Context context,int screenWidth) {
		super(context);
		addItemType(0, R.layout.item_serch);
		mScreenWidth=screenWidth;
		densityUtil = new DensityUtil(mContext);
	}

	@Override
	public void onBindItemHolder(SuperViewHolder helper, int position) {
		TeacherEntry entry = getDataList().get(position);
		switch (entry.getItemType()) {
		case 0:
			TextView tv_name = helper.getView(R.id.item_serch_name);
			tv_name.setText(entry.name);
			// The tag holds the name itself rather than the position, so onClick needs no lookup
			// into the data list.
			tv_name.setTag(entry.name);
			tv_name.setOnClickListener(this);
			break;
		}
	}

	@Override
	public void onClick(View view) {
		// The extras are packed into a Bundle and attached to the Intent, so TeacherActivity reads
		// them from its extras.
		Bundle bundle = new Bundle();
		bundle.putString("flag", TeacherActivity.FLAG_IS_SERCH);
		bundle.putString("tutor_name", (String) view.getTag());
		Intent intent = new Intent(mContext, TeacherActivity.class);
		intent.putExtras(bundle);
		mContext.startActivity(intent);
	}
}
