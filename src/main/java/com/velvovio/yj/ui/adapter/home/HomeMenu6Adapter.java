/*
 * Binds HomeYiEntry rows from item_homemenu6 with a cover image, a title and a view count, and
 * opens ShuoYiDetailActivity when a row is tapped. Binding stores the row position as the root
 * view's tag, and onClick reads it back; the detail screen receives the entry's a_id together with
 * the title set through setTitle.
 */
package com.velvovio.yj.ui.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.HomeYiEntry;
import com.velvovio.yj.ui.adapter.base.BaseMultiAdapter;
import com.velvovio.yj.ui.adapter.base.SuperViewHolder;
import com.velvovio.yj.ui.me.ShuoYiDetailActivity;
import com.velvovio.yj.utils.glide.GlideApp;
import com.zy.util.yc.DensityUtil;
import com.zy.uview.CustomImageView;

/***
 * 集合类型 首页adapter
 */
public class HomeMenu6Adapter extends BaseMultiAdapter<HomeYiEntry> implements View.OnClickListener {
	private DensityUtil densityUtil;
	
	private int mScreenWidth;
	public HomeMenu6Adapter(Context context, int screenWidth) {
		super(context);
		
		/**
		 * 只需要增加itemType，把需要实现的布局文件即可
		 */
		addItemType(0, R.layout.item_homemenu6);
		
		mScreenWidth = screenWidth;
		densityUtil = new DensityUtil(mContext);
	}

	@Override
	public void onBindItemHolder(SuperViewHolder holder, int position) {
		HomeYiEntry item = getDataList().get(position);
		switch (item.getItemType()) {
		case 0:
			{
				View div = holder.getView(R.id.item_homemenu6_div);
				TextView tv_title = holder.getView(R.id.item_home_menu6_tilte);   // 标题
				TextView tv_view = holder.getView(R.id.item_home_menu6_view);     //观看人次
				TextView tv_name = holder.getView(R.id.item_home_menu6_name);     //发帖人昵称
				CustomImageView civ = holder.getView(R.id.item_homemenu6_smalliv);  // 小图
				
				// top_pic is always prefixed with BaseApi.ROOT_IMG here, without the "http" check
				// that HomeMenu5Adapter applies.
				GlideApp.with(mContext).load(BaseApi.ROOT_IMG + item.top_pic)
					.dontAnimate()
					.fitCenter()
					.into(civ);
				
				tv_title.setText(item.title);   //标题
				tv_view.setText(item.views + "人观看");  //人次
				
				View layout = holder.getView(R.id.item_homemenu6_root);
				layout.setOnClickListener(this);
				// The position tag is read back in onClick to look up the tapped entry.
				layout.setTag(position);
			}
			break;
		}
	}
	
	/**
	 * Stays null until setTitle is called, and the same value is sent with every row tap.
	 */
	private String title;
	public void setTitle(String t) {
		this.title = t;
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.item_homemenu6_root:   // 根布局的点击事件
			{
				// The tag holds the position stored at the last bind of this row.
				int position = (int) view.getTag();
				HomeYiEntry item = getItem(position);    // 获取对应的bean 跳转到详情界面
				Intent intent = new Intent(mContext, ShuoYiDetailActivity.class);
				Bundle b = new Bundle();  //添加数据到bundle里面 然后跳转
				b.putString("a_id", item.a_id);   // 帖子id
				b.putString("title", title);
				intent.putExtras(b);
				mContext.startActivity(intent);
			}
		break;
		}
	}
}
