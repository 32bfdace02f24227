/*
 * Builds the home screen as a vertical list of section rows, where each HomeEntry's item type
 * picks the row's layout. onBindItemHolder fills most sections by giving the row its own nested
 * RecyclerView with a fresh grid adapter (HomeMenu1Adapter, HomeMenu3Adapter, HomeMenu4Adapter,
 * HomeMenu5Adapter or HomeMenu6Adapter), fed from one list field of the entry. The adapter itself
 * is the click listener for every fixed tile and "more" link, and onClick tells them apart by view
 * id, then starts an activity or posts an EventBus event. Rows of types 5 to 7 pass data to
 * onClick through view tags set during binding.
 */
package com.velvovio.yj.ui.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.yj.R;
import com.velvovio.yj.beans.HomeEntry;
import com.velvovio.yj.beans.HomeMenu1Entry;
import com.velvovio.yj.ui.adapter.base.BaseMultiAdapter;
import com.velvovio.yj.ui.adapter.base.SuperViewHolder;
import com.velvovio.yj.ui.game.GameActivity;
import com.velvovio.yj.ui.luck.LuckDetailActivity;
import com.velvovio.yj.ui.me.ShuoYiActivity;
import com.velvovio.yj.ui.teacher.ClassOutLineActivity;
import com.velvovio.yj.ui.teacher.DiscountTeacherActivity;
import com.velvovio.yj.ui.teacher.FindTeacherActivity;
import com.velvovio.yj.ui.teacher.TeacherActivity;
import com.zy.util.yc.DensityUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 *
 */
public class HomeAdapter extends BaseMultiAdapter<HomeEntry> implements View.OnClickListener {

	private DensityUtil densityUtil;
	/**
	 * Screen width handed on to every nested adapter created in onBindItemHolder.
	 */
	private int mScreenWidth;
	 onItemClickListenter mOnItemClick;
	/**
	 * Registers one layout per item type and keeps the screen width and the click receiver
	 * supplied by the caller.
	 */
	public HomeAdapter(Context context,int screenWidth, onItemClickListenter onItemClick) {
		super(context);
		//添加不同的布局id
		addItemType(0, R.layout.item_home_menu1);
		addItemType(1, R.layout.item_home_menu2);
		addItemType(2, R.layout.item_home_menu3);
		addItemType(3, R.layout.item_home_menu4);
		// Types 5, 6 and 7 all inflate item_home_menu6, so their bind cases below read the same
		// view ids; type 4 is registered last and uses item_home_menu5.
		addItemType(5, R.layout.item_home_menu6);
		addItemType(6, R.layout.item_home_menu6);
		addItemType(7, R.layout.item_home_menu6);
		addItemType(4, R.layout.item_home_menu5);
		this.mScreenWidth=screenWidth;
		densityUtil = new DensityUtil(mContext);
		this.mOnItemClick=onItemClick;
	}

	/**
	 * Callback for an item click by position, supplied by the caller through the constructor.
	 */
	public interface onItemClickListenter {
		void onItemClick(int position);// 条目点击
	}
	@Override
	public void onBindItemHolder(SuperViewHolder holder, int position) {

		// All cases run inside one try, so a failure in any section is printed and the row is left
		// partly bound rather than crashing the list; for example, an empty menuYiList in a type 5
		// row makes get(0) throw and lands in the catch below.
		try {
			HomeEntry homeEntry = getDataList().get(position);
			switch (homeEntry.getItemType()) {
			// Type 0 is a four-column grid of menu entries from menuNavList. A new layout manager
			// and adapter are made on every bind, so a recycled row never keeps the previous
			// entry's nested adapter.
			case 0:
				RecyclerView mRecyclerView1 = holder.getView(R.id.item_home_recyclerview1);
				mRecyclerView1.setLayoutManager(new GridLayoutManager(mContext, 4));
				HomeMenu1Adapter homeMenu1Adapter = new HomeMenu1Adapter(mContext,mScreenWidth);
				homeMenu1Adapter.setDataList(homeEntry.menuNavList);
				mRecyclerView1.setAdapter(homeMenu1Adapter);
				mRecyclerView1.setFocusableInTouchMode(false);
				mRecyclerView1.requestFocus();
				break;
			// Type 1 is four fixed shortcut tiles whose images and texts are set here and not
			// taken from the entry. The tiles share inner view ids, so each tile's image and
			// titles are looked up inside that tile view.
			case 1:
				View v1= holder.getView(R.id.item_home_menu2_v1);
				ImageView img1=(ImageView) v1.findViewById(R.id.layout_menu2_iv);
				TextView tvTitle1=(TextView) v1.findViewById(R.id.layout_menu2_title);
				TextView tvSbuTitle1=(TextView) v1.findViewById(R.id.layout_menu2_subtitle);
				img1.setImageResource(R.mipmap.home_menu_2_01);
				tvTitle1.setText("快速匹配");
				tvSbuTitle1.setText("导师一对一服务");
				// The tile's own id (item_home_menu2_v1 to v4) is what onClick switches on.
				v1.setOnClickListener(this);
				
				View v2= holder.getView(R.id.item_home_menu2_v2);
				ImageView img2=(ImageView) v2.findViewById(R.id.layout_menu2_iv);
				TextView tvTitle2=(TextView) v2.findViewById(R.id.layout_menu2_title);
				TextView tvSbuTitle2=(TextView) v2.findViewById(R.id.layout_menu2_subtitle);
				img2.setImageResource(R.mipmap.home_menu_2_02);
				tvTitle2.setText("断卦射覆");
				tvSbuTitle2.setText("猜中赢取奖金");
				v2.setOnClickListener(this);
				
				
				View v3= holder.getView(R.id.item_home_menu2_v3);
				ImageView img3=(ImageView) v3.findViewById(R.id.layout_menu2_iv);
				TextView tvTitle3=(TextView) v3.findViewById(R.id.layout_menu2_title);
				TextView tvSbuTitle3=(TextView) v3.findViewById(R.id.layout_menu2_subtitle);
				img3.setImageResource(R.mipmap.home_menu_2_03);
				tvTitle3.setText("今日运势");
				tvSbuTitle3.setText("根据你的生肖推送");
				v3.setOnClickListener(this);
				
				View v4= holder.getView(R.id.item_home_menu2_v4);
				ImageView img4=(ImageView) v4.findViewById(R.id.layout_menu2_iv);
				TextView tvTitle4=(TextView) v4.findViewById(R.id.layout_menu2_title);
				TextView tvSbuTitle4=(TextView) v4.findViewById(R.id.layout_menu2_subtitle);
				img4.setImageResource(R.mipmap.home_menu_2_04);
				tvTitle4.setText("特惠套餐");
				tvSbuTitle4.setText("实惠组合套餐服务");
				v4.setOnClickListener(this);
				break;
			// Type 2 is a three-column grid of teachers from menuHotTutorList, plus a "more" link
			// handled in onClick.
			case 2:
				RecyclerView mRecyclerView2 = holder.getView(R.id.item_home_recyclerview2);
				mRecyclerView2.setLayoutManager(new GridLayoutManager(mContext, 3));
				HomeMenu3Adapter homeMenu3Adapter = new HomeMenu3Adapter(mContext, mScreenWidth);
				homeMenu3Adapter.setDataList(homeEntry.menuHotTutorList);
				mRecyclerView2.setAdapter(homeMenu3Adapter);
				mRecyclerView2.setFocusableInTouchMode(false);
				mRecyclerView2.requestFocus();

				View v = holder.getView(R.id.item_home_menu3_more);
				v.setOnClickListener(this);
				break;
			// Type 3 is a single-column list from menuActivityList with its own "more" link.
			case 3:
				RecyclerView mRecyclerView4 = holder.getView(R.id.item_home_recyclerview4);
				mRecyclerView4.setLayoutManager(new GridLayoutManager(mContext, 1));
				HomeMenu4Adapter homeMenu4Adapter = new HomeMenu4Adapter(mContext, mScreenWidth);
				homeMenu4Adapter.setDataList(homeEntry.menuActivityList);
				mRecyclerView4.setAdapter(homeMenu4Adapter);
				mRecyclerView4.setFocusableInTouchMode(false);
				mRecyclerView4.requestFocus();
				holder.getView(R.id.item_home_menu4_more).setOnClickListener(this);
				break;
			// Type 4, on layout item_home_menu5, is a single-column list from menuClassRoomList;
			// its "more" link posts an event instead of opening an activity.
			case 4:
				RecyclerView mRecyclerView5 = holder.getView(R.id.item_home_recyclerview5);
				mRecyclerView5.setLayoutManager(new GridLayoutManager(mContext, 1));
				HomeMenu5Adapter homeMenu5Adapter = new HomeMenu5Adapter(mContext, mScreenWidth);
				homeMenu5Adapter.setDataList(homeEntry.menuClassRoomList);
				mRecyclerView5.setAdapter(homeMenu5Adapter);
				mRecyclerView5.setFocusableInTouchMode(false);
				mRecyclerView5.requestFocus();
				View v5 = holder.getView(R.id.item_home_menu5_more);
				v5.setOnClickListener(this);
				break;
			// In a type 5 row, the section title and ac_id come from the first entry of
			// menuYiList, so that list must hold at least one item.
			case 5:
				TextView title6=holder.getView(R.id.item_home_menu6_title);
				String ac_name=homeEntry.menuYiList.get(0).ac_name;
				String ac_id=homeEntry.menuYiList.get(0).ac_id;
				title6.setText(ac_name);
				RecyclerView mRecyclerView6 = holder.getView(R.id.item_home_recyclerview6);
				mRecyclerView6.setLayoutManager(new GridLayoutManager(mContext, 1));
				HomeMenu6Adapter homeMenu6Adapter = new HomeMenu6Adapter(mContext, mScreenWidth);
				homeMenu6Adapter.setDataList(homeEntry.menuYiList);
				mRecyclerView6.setAdapter(homeMenu6Adapter);
				homeMenu6Adapter.setTitle(ac_name);
				mRecyclerView6.setFocusableInTouchMode(false);
				mRecyclerView6.requestFocus();
				View v6 = holder.getView(R.id.item_home_menu6_more);
				// The keyed tag carries the title and the plain tag carries ac_id; onClick reads
				// both back from this view.
				v6.setTag(R.id.tag, ac_name);
				v6.setTag(ac_id);
				v6.setOnClickListener(this);
				break;
			// Types 6 and 7 show fixed titles and store a fixed key string under the keyed tag
			// instead of a name. They do not set the plain tag, so the ac_id read in onClick is
			// whatever that view's plain tag already holds.
			case 6:
				TextView title66=holder.getView(R.id.item_home_menu6_title);
				title66.setText("智者学易");
				RecyclerView mRecyclerView66 = holder.getView(R.id.item_home_recyclerview6);
				mRecyclerView66.setLayoutManager(new GridLayoutManager(mContext, 1));
				HomeMenu6Adapter version2AddadsAdapter66 = new HomeMenu6Adapter(mContext, mScreenWidth);
				version2AddadsAdapter66.setTitle("智者学易");
				version2AddadsAdapter66.setDataList(homeEntry.menuYiList);
				mRecyclerView66.setAdapter(version2AddadsAdapter66);
				mRecyclerView66.setFocusableInTouchMode(false);
				mRecyclerView66.requestFocus();
				View v66 = holder.getView(R.id.item_home_menu6_more);
				v66.setTag(R.id.tag, "zzxueyi");
				v66.setOnClickListener(this);
				break;
			case 7:
				TextView title666=holder.getView(R.id.item_home_menu6_title);
				title666.setText("智者用易");
				RecyclerView mRecyclerView666 = holder.getView(R.id.item_home_recyclerview6);
				mRecyclerView666.setLayoutManager(new GridLayoutManager(mContext, 1));
				HomeMenu6Adapter version2AddadsAdapter666 = new HomeMenu6Adapter(mContext, mScreenWidth);
				version2AddadsAdapter666.setTitle("智者用易");
				version2AddadsAdapter666.setDataList(homeEntry.menuYiList);
				mRecyclerView666.setAdapter(version2AddadsAdapter666);
				mRecyclerView666.setFocusableInTouchMode(false);
				mRecyclerView666.requestFocus();
				View v666 = holder.getView(R.id.item_home_menu6_more);
				v666.setTag(R.id.tag, "zzyongyi");
				v666.setOnClickListener(this);
				break;
			default:
			}

		} catch (OutOfMemoryError error) {
			error.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Builds eight local menu entries, each with a name and a bundled image id and no pic_url,
	 * which is the case where HomeMenu1Adapter loads the resource image.
	 */
	private List<HomeMenu1Entry> getMenu1Data() {
		List<HomeMenu1Entry> lists = new ArrayList<HomeMenu1Entry>();

		HomeMenu1Entry menu1Entry = new HomeMenu1Entry();
		menu1Entry.name = "易理助运";
		menu1Entry.res = R.mipmap.home_menu01;
		lists.add(menu1Entry);

		menu1Entry = new HomeMenu1Entry();
		menu1Entry.name = "事件预测";
		menu1Entry.res = R.mipmap.home_menu02;
		lists.add(menu1Entry);

		menu1Entry = new HomeMenu1Entry();
		menu1Entry.name = "命运详批";
		menu1Entry.res = R.mipmap.home_menu03;
		lists.add(menu1Entry);

		menu1Entry = new HomeMenu1Entry();
		menu1Entry.name = "易学起名";
		menu1Entry.res = R.mipmap.home_menu04;
		lists.add(menu1Entry);

		menu1Entry = new HomeMenu1Entry();
		menu1Entry.name = "事业财运";
		menu1Entry.res = R.mipmap.home_menu05;
		lists.add(menu1Entry);

		menu1Entry = new HomeMenu1Entry();
		menu1Entry.name = "婚姻感情";
		menu1Entry.res = R.mipmap.home_menu06;
		lists.add(menu1Entry);

		menu1Entry = new HomeMenu1Entry();
		menu1Entry.name = "易学择日";
		menu1Entry.res = R.mipmap.home_menu07;
		lists.add(menu1Entry);

		menu1Entry = new HomeMenu1Entry();
		menu1Entry.name = "流年运势";
		menu1Entry.res = R.mipmap.home_menu08;
		lists.add(menu1Entry);

		return lists;
	}
	
	/**
	 * Builds six entries that all use the same bundled test image and differ only by name.
	 */
	private List<HomeMenu1Entry> getMenu1Data3() {
		List<HomeMenu1Entry> lists = new ArrayList<HomeMenu1Entry>();
		
		HomeMenu1Entry menu1Entry = new HomeMenu1Entry();
		menu1Entry.name = "风大师";
		menu1Entry.res = R.mipmap.test_header;
		lists.add(menu1Entry);
		
		menu1Entry = new HomeMenu1Entry();
		menu1Entry.name = "风大师2";
		menu1Entry.res = R.mipmap.test_header;
		lists.add(menu1Entry);
		
		menu1Entry = new HomeMenu1Entry();
		menu1Entry.name = "风大师3";
		menu1Entry.res = R.mipmap.test_header;
		lists.add(menu1Entry);
		
		menu1Entry = new HomeMenu1Entry();
		menu1Entry.name = "风大师4";
		menu1Entry.res = R.mipmap.test_header;
		lists.add(menu1Entry);
		
		menu1Entry = new HomeMenu1Entry();
		menu1Entry.name = "风大师5";
		menu1Entry.res = R.mipmap.test_header;
		lists.add(menu1Entry);
		
		menu1Entry = new HomeMenu1Entry();
		menu1Entry.name = "风大师6";
		menu1Entry.res = R.mipmap.test_header;
		lists.add(menu1Entry);
		return lists;
	}

	
	/**
	 * All clickable views of every row share this listener, and the view id picks the target.
	 */
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.item_home_menu2_v1:
			intent = new Intent(mContext, FindTeacherActivity.class);
			mContext.startActivity(intent);
			break;
		case R.id.item_home_menu2_v2:
			intent=new Intent(mContext, GameActivity.class);
			mContext.startActivity(intent);
			break;
		case R.id.item_home_menu2_v3:
			intent=new Intent(mContext, LuckDetailActivity.class);
			mContext.startActivity(intent);
			break;
		case R.id.item_home_menu2_v4:
			intent=new Intent(mContext, DiscountTeacherActivity.class);
			mContext.startActivity(intent);
			break;
		// The hot-teacher "more" link opens TeacherActivity with the flag extra set to
		// TeacherActivity.FLAG_IS_HOT.
		case R.id.item_home_menu3_more: {
			intent = new Intent(mContext, TeacherActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("flag", TeacherActivity.FLAG_IS_HOT);
			intent.putExtras(bundle);
			mContext.startActivity(intent);
		}
			break;
		case R.id.item_home_menu4_more:
			intent = new Intent(mContext, ClassOutLineActivity.class);
			mContext.startActivity(intent);
			break;
		case R.id.item_home_menu5_more:
			// Posts a go-to-teacher event on the default EventBus with a null payload; the
			// subscriber handling EVENT_CODE_GO_TEACHTER does the navigation.
			EventBus.getDefault().post(new EventCenter<Object>(EventCenter.EVENT_CODE_GO_TEACHTER, null));
			break;
		// Rows of types 5 to 7 share this id. The keyed tag gives the title (an ac_name, or
		// zzxueyi or zzyongyi) and the plain tag gives ac_id, and both casts expect a String or
		// null.
		case R.id.item_home_menu6_more:
			intent = new Intent(mContext, ShuoYiActivity.class);
			String title = (String) v.getTag(R.id.tag);
			String ac_id = (String) v.getTag();
			intent.putExtra("title", title);
			intent.putExtra("ac_id", ac_id);
			mContext.startActivity(intent);
			break;
		default:
			break;
		}
	}
}
