/*
 * Binds teacher rows showing avatar, name, years of work, specialties, rating, purchase count and
 * starting price. The divider is hidden on the last row only. A tap on a row passes its position
 * to the listener registered with setItemClickListener, which must be called before any row is
 * tapped.
 */
package com.velvovio.yj.ui.adapter.teacher;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.TeacherEntry;
import com.velvovio.yj.ui.adapter.base.BaseMultiAdapter;
import com.velvovio.yj.ui.adapter.base.SuperViewHolder;
import com.velvovio.yj.utils.glide.GlideApp;
import com.zy.util.yc.DensityUtil;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 老师列表
 */
public class TeacherAdapter extends BaseMultiAdapter<TeacherEntry> implements View.OnClickListener {
	private int mScreenWidth;
	private DensityUtil densityUtil;
	private String type;
	private String mTutorCateId;

	public TeacherAdapter(Context context, int screenWidth) {
		super(context);
		addItemType(0, R.layout.item_teacher);
		mScreenWidth = screenWidth;
		densityUtil = new DensityUtil(mContext);
	}

	/**
	 * This works like the first constructor and also keeps the given category id in mTutorCateId.
	 */
	public TeacherAdapter(Context context, int screenWidth,String tutorCateId) {
		super(context);
		addItemType(0, R.layout.item_teacher);
		mScreenWidth = screenWidth;
		densityUtil = new DensityUtil(mContext);
		mTutorCateId=tutorCateId;
	}

	@Override
	public void onBindItemHolder(SuperViewHolder helper, int position) {
		TeacherEntry entry = getDataList().get(position);
		switch (entry.getItemType()) {
		case 0:
			View v = helper.getView(R.id.item_homemenu5_div);
			// Only the final row hides its divider. With 5 items, position 4 hides it and
			// positions 0 to 3 show it. The visibility is set both ways because recycled views
			// keep their last state.
			if (position==getItemCount()-1) {
				v.setVisibility(View.GONE);
			}else {
				v.setVisibility(View.VISIBLE);
			}
			View root = helper.getView(R.id.item_teacher_root);
			root.setOnClickListener(this);
			root.setTag(position);
			CircleImageView header = helper.getView(R.id.item_teacher_avatar);
			TextView tv_name = helper.getView(R.id.item_teacher_name);
			TextView tv_year = helper.getView(R.id.item_teacher_workyear_tv);
			TextView tv_goods = helper.getView(R.id.item_teacher_goods);
			TextView tv_pingjia = helper.getView(R.id.item_teacher_comment);
			TextView tv_num = helper.getView(R.id.item_teacher_orders_num);
			TextView tv_money = helper.getView(R.id.item_teacher_orders_money_begin);
			View tv_hf = helper.getView(R.id.item_teacher_hf);
			// The hf view is hidden for every row.
			tv_hf.setVisibility(View.GONE);
			tv_name.setText(entry.name);
			
			// A null or empty work_years hides the years label. The text below is still set, but
			// it is not visible in that case.
			if (TextUtils.isEmpty(entry.work_years)) {
				tv_year.setVisibility(View.GONE);
			}else {
				tv_year.setVisibility(View.VISIBLE);
			}
			tv_year.setText("从业" + entry.work_years + "年");
			tv_goods.setText("擅长：" + entry.tutorcate_names);
			tv_pingjia.setText("评价：" + entry.comment_percent);
			tv_num.setText(entry.orders_num + "人购买");
			tv_money.setText("￥" + entry.less_fee);
			GlideApp.with(mContext).load(BaseApi.ROOT_IMG + entry.avatar).dontAnimate().into(header);
			break;
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.item_teacher_root:
			TeacherEntry item = getItem((int) view.getTag());
			// The position comes from the tag set during binding. A null listener would throw
			// here.
			mItemClickListener.onItemClick((int) view.getTag());
			break;
		}
	}

	public interface OnItemClickListener {
		void onItemClick(int pos);
	}

	/**
	 * Assigned only through setItemClickListener and read by onClick.
	 */
	private OnItemClickListener mItemClickListener;

	public void setItemClickListener(OnItemClickListener itemListener) {
		mItemClickListener = itemListener;
	}

	/**
	 * 该方法已经弃用
	 */
	@Deprecated
	public void setType(String type) {
		this.type = type;
	}
}
