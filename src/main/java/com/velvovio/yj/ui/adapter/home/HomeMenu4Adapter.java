/*
 * Binds class-outline entries into rows built from the item_homemenu4 layout, each showing title,
 * price, sign-up count and sign-up state. The adapter is the click listener for every row: binding
 * stores the row position as the root view's tag, and onClick reads it back to look up the entry
 * and open ClassOutLineDetailActivity with that entry's ac_id.
 */
package com.velvovio.yj.ui.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velvovio.yj.R;
import com.velvovio.yj.beans.ClassOutLineEntry;
import com.velvovio.yj.ui.adapter.base.BaseMultiAdapter;
import com.velvovio.yj.ui.adapter.base.SuperViewHolder;
import com.velvovio.yj.ui.teacher.ClassOutLineDetailActivity;
import com.zy.util.yc.DensityUtil;

/***
 * 集合类型 首页adapter
 */
public class HomeMenu4Adapter extends BaseMultiAdapter<ClassOutLineEntry> implements View.OnClickListener {
	private DensityUtil densityUtil;
	
	private int mScreenWidth;
	public HomeMenu4Adapter(Context context, int screenWidth) {
		super(context);
		
		/**
		 * 只需要增加itemType，把需要实现的布局文件即可
		 */
		addItemType(0, R.layout.item_homemenu4);
		
		mScreenWidth = screenWidth;
		densityUtil = new DensityUtil(mContext);
	}

	/**
	 * 在这里写自己的业务逻辑即可
	*/
	@Override
	public void onBindItemHolder(SuperViewHolder holder, int position) {
		ClassOutLineEntry item = getDataList().get(position);
		switch (item.getItemType()) {
			case 0:
				{
					/*******  判断是否是最后一条   如果是最后一条 那么就隐藏分割线 ****/
					View div = holder.getView(R.id.item_homemenu4_div);
					// Only the last row hides its divider; the else branch restores it because
					// recycled views may have been hidden at an earlier last position.
					if (position == getItemCount() - 1) {
						div.setVisibility(View.GONE);
					}else {
						div.setVisibility(View.VISIBLE);
					}
					
					
					/***** 在这里写业务逻辑  在holder里面去找对应的控件   *****/
					View layout = holder.getView(R.id.item_homemenu4_root);          // 获取根布局后   设置相应的点击事件 OnClick方法中实现相应的效果
					layout.setOnClickListener(this);
					// The tag is autoboxed to an Integer and unboxed in onClick, so every bound
					// root view carries its current position.
					layout.setTag(position);
					TextView tv_title = holder.getView(R.id.item_home_menu4_title);   //标题
					TextView tv_price = holder.getView(R.id.item_home_menu4_price);   //价格
					TextView tv_sign_cout = holder.getView(R.id.item_home_menu4_sign_cout);  //报名人数
					TextView tv_sign_note = holder.getView(R.id.item_home_menu4_sign_note);   //报名状态
					
					// Rows with an empty name show empty text views.
					if(!TextUtils.isEmpty(item.name)) {
						// All four fields are filled only when the name is present; a row with an
						// empty name clears them so recycled views show no stale data.
						tv_title.setText(item.name);

						/***** 在这里就把对应的数据绑定到控件上面 *****/
						tv_price.setText("¥" + item.money);  //价格
						tv_sign_cout.setText(item.sign_num + "人报名");  //报名人数
						// Only join_status "1" shows the signed-up label; any other value,
						// including null, shows the sign-up-now label.
						if("1".equals(item.join_status)) {
							tv_sign_note.setText("已报名");
						}else {
							tv_sign_note.setText("立即报名");
						}
					} else {
						tv_title.setText("");
						tv_price.setText("");
						tv_sign_cout.setText("");
						tv_sign_note.setText("");
					}
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.item_homemenu4_root:   // 根布局的点击事件
				{
					// Uses the position stored at bind time, so the entry found is the one shown
					// when the row was last bound.
					int position = (int) view.getTag();
					ClassOutLineEntry item = getItem(position);    // 获取对应的bean来判断 页面的跳转
					
					Bundle b = new Bundle();  //添加数据到bundle里面 然后跳转
					// ac_id is the only extra passed, under the key "ac_id".
					b.putString("ac_id", item.ac_id);  //传递 ac_id
					Intent intent = new Intent(mContext, ClassOutLineDetailActivity.class);  // 跳转到详情界面
					intent.putExtras(b);
					mContext.startActivity(intent);
				}
				break;
		}
	}
}
