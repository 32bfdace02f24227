/*
 * Binds classroom entries of two kinds: type 0 rows from item_homemenu5 for posts, replays and
 * live sessions, and a type 1 teacher header from teacherdetail_header with the teacher profile, a
 * horizontal skill menu and one comment. Row taps open either the live room or
 * ClassRoomDetailActivity, while taps on the header's comment, reply and buy views are forwarded
 * to the host through the CallBack given to setCallBack. The skill menu is rebuilt by teacherSkill
 * each time the header binds; selecting a skill updates mTempIntro and the product text view and
 * reports the skill through callBackInitBottomOkbt. The host reads the current skill list back
 * with getType2MenuList.
 */
package com.velvovio.yj.ui.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.ClassRoomEntry;
import com.velvovio.yj.beans.CommentEntry;
import com.velvovio.yj.beans.HomeMenu1Entry;
import com.velvovio.yj.beans.TeacherDetailEntry;
import com.velvovio.yj.live.LiveRoomActivity;
import com.velvovio.yj.ui.adapter.base.BaseMultiAdapter;
import com.velvovio.yj.ui.adapter.base.SuperViewHolder;
import com.velvovio.yj.ui.adapter.teacher.TeacherDetailMenuAdapter;
import com.velvovio.yj.ui.teacher.ClassRoomDetailActivity;
import com.velvovio.yj.utils.glide.GlideApp;
import com.zy.util.yc.DensityUtil;
import com.zy.uview.CustomImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/***
 * 集合类型 首页adapter
 */
public class HomeMenu5Adapter extends BaseMultiAdapter<ClassRoomEntry> implements View.OnClickListener {
	private DensityUtil densityUtil;
	
	private int mScreenWidth;

	/**
	 * Host listener for header actions and skill selection; teacherSkill calls it while a type 1
	 * row binds, so it has to be set before the header is bound.
	 */
	CallBack mCallBack;
	TeacherDetailMenuAdapter mGridAdapter;
	/**
	 * Set by the host; when it is null the header hides its whole comment block.
	 */
	public CommentEntry mCommentEntry;//对老师的评价
	String can_order;

	public HomeMenu5Adapter(Context context, int screenWidth) {
		super(context);
		
		/**
		 * 只需要增加itemType，把需要实现的布局文件即可
		 */
		addItemType(0, R.layout.item_homemenu5);
		addItemType(1, R.layout.teacherdetail_header);
		
		mScreenWidth = screenWidth;
		densityUtil = new DensityUtil(mContext);
	}

	/**
	 * Same as the two-argument constructor, but also stores the skill id that teacherSkill moves
	 * to the front of the menu and selects.
	 */
	public HomeMenu5Adapter(Context context, int screenWidth, String tutor_cate_id) {
		super(context);

		/**
		 * 只需要增加itemType，把需要实现的布局文件即可
		 */
		addItemType(0, R.layout.item_homemenu5);
		addItemType(1, R.layout.teacherdetail_header);

		mScreenWidth = screenWidth;
		densityUtil = new DensityUtil(mContext);
		mTutorCateId = tutor_cate_id;
	}

	/**
	 * 在这里写自己的业务逻辑即可
	*/
	@Override
	public void onBindItemHolder(SuperViewHolder holder, int position) {
		ClassRoomEntry item = getDataList().get(position);
		switch (item.getItemType()) {
			case 0:
				{
					/*******  判断是否是最后一条   如果是最后一条 那么就隐藏分割线 ****/
					View div = holder.getView(R.id.item_homemenu5_div);
					// The last row hides its divider; other rows show it again because views are
					// recycled.
					if (position == getItemCount() - 1) {
						div.setVisibility(View.GONE);
					}else {
						div.setVisibility(View.VISIBLE);
					}
					
					FrameLayout fl = holder.getView(R.id.item_homemenu5_bigfl);   //直播 帖子 回放
					ImageView iv = holder.getView(R.id.item_homemenu5_bigiv);     //封面图
					CustomImageView civ = holder.getView(R.id.item_homemenu5_smalliv);  // 小图   正常情况 显示小图 ，直播帖子  显示大图 比如直播类型的封面
					TextView tv_price = holder.getView(R.id.item_home_menu5_price);  //直播价格
					
					/************直播帖子的 封面图处理 *****************/
					if( "2".equals(item.ftype) || "3".equals(item.ftype) ) {
						fl.setVisibility(View.VISIBLE);
						
						tv_price.setVisibility(View.VISIBLE);
						civ.setVisibility(View.GONE);
						tv_price.setText("￥" + item.price);
						// A top_pic containing "http" is loaded as given; otherwise it is taken as
						// a relative path and prefixed with BaseApi.ROOT_IMG, so "a/b.jpg" becomes
						// ROOT_IMG + "a/b.jpg".
						GlideApp.with(mContext).load(item.top_pic.contains("http") ? item.top_pic : BaseApi.ROOT_IMG +item.top_pic)
							.dontAnimate()
							.placeholder(R.mipmap.header)
							.into(iv);
					}else {
						fl.setVisibility(View.GONE);
						
						tv_price.setVisibility(View.GONE);   //隐藏视频价格
						civ.setVisibility(View.VISIBLE);
						
						//设置封面图
						GlideApp.with(mContext).load(BaseApi.ROOT_IMG + item.top_pic)
							.dontAnimate()
							.fitCenter()
							.into(civ);
					}
					

					View layout = holder.getView(R.id.item_homemenu5_root);
					layout.setOnClickListener(this);
					// The position tag is read back in onClick to find the entry and decide
					// between the live room and the detail screen.
					layout.setTag(position);
					TextView tv_title = holder.getView(R.id.item_home_menu5_tilte);   // 标题
					TextView tv_view = holder.getView(R.id.item_home_menu5_view);     //观看人次
					TextView tv_name = holder.getView(R.id.item_home_menu5_name);     //发帖人昵称
					
					/***** 在这里就把对应的数据绑定到控件上面 *****/
					tv_title.setText(item.title);   //标题
					tv_view.setText(item.views + "人观看");  //人次
					tv_name.setText(item.nickname);         //昵称
				}
				break;
			case 1:
				{

					TeacherDetailEntry teacherDetailEntry = item.mTeacherDetailEntry;
					CircleImageView teacher_header_iv = holder.getView(R.id.teacher_user_avactor_iv);  //老师头像
					TextView teacher_name = holder.getView(R.id.teacher_user_name_tv);    // 老师昵称
					TextView teacher_longtime = holder.getView(R.id.item_teacher_workyear_tv);   // 从业多少年
					TextView teacher_order_num = holder.getView(R.id.teacher_user_ordernum_tv);   // 订单数
					TextView teacher_comm_num = holder.getView(R.id.teacher_user_comm_tv);       //好评率
					TextView teacher_fanc_num = holder.getView(R.id.teacher_user_fanc_tv);       // 粉丝
					// mIntroTv, teacher_person_product and teacher_person_buy are kept in fields
					// so the skill menu callback can update the product text after binding has
					// finished.
					mIntroTv = holder.getView(R.id.teacher_user_intro);                         // 介绍
				    teacher_person_product = (TextView) holder.getView(R.id.teacher_person_product);   //教授内容
					ImageView blurImg = holder.getView(R.id.teacher_flur_iv);            //高斯模糊背景
					TextView commentAllTv = holder.getView(R.id.layout_teacher_comment_tv);// 查看全部评论
					teacher_person_buy = (TextView) holder.getView(R.id.teacher_person_buy);   // 立即购买
					//设置点击事件
					commentAllTv.setOnClickListener(this);
					teacher_person_buy.setOnClickListener(this);
					RecyclerView rv = holder.getView(R.id.item_home_recyclerview1);    // 老师详情菜单
					
					//设置老师头像
					GlideApp.with(mContext).load(BaseApi.ROOT_IMG + teacherDetailEntry.avatar)
					.dontAnimate().fitCenter().into(teacher_header_iv);   // 圆形头像
					
					
					teacher_name.setText(teacherDetailEntry.nickname);
					// The work-years view is hidden when the value is empty, but its text is still
					// set below either way.
					if(TextUtils.isEmpty(teacherDetailEntry.work_years)) {
						teacher_longtime.setVisibility(View.GONE);
					}else {
						teacher_longtime.setVisibility(View.VISIBLE);
					}
					teacher_longtime.setText("从业" + teacherDetailEntry.work_years + "年");
					
					teacher_order_num.setText(teacherDetailEntry.orders_num);
					teacher_comm_num.setText(teacherDetailEntry.comment_percent);
					teacher_fanc_num.setText(teacherDetailEntry.fans_num);
					mIntroTv.setText(teacherDetailEntry.intro);
					
					//老师详情介绍页面
					teacherSkill(rv, teacherDetailEntry.homeMenuList);
					teacher_person_product.setText(mTempIntro);

					//设置评论
					View commentView = holder.getView(R.id.teacher_detail_header_comment_layout);
					CircleImageView headIv = holder.getView(R.id.layout_item_comment_civ);   // 头像
					TextView userName = holder.getView(R.id.layout_item_comment_nickname);   //用户昵称
					TextView comment_datetime = holder.getView(R.id.layout_item_comment_addtime);   //发表时间
					TextView content = holder.getView(R.id.layout_item_comment_content);      //评论内容
					TextView replayBt = holder.getView(R.id.layout_item_comment_reply);   //是否可回复
					TextView replay = holder.getView(R.id.layout_item_comment_reply_content);  //回复内容
					ImageView replayIv = holder.getView(R.id.layout_item_comment_reply_iv);   // 回复标识
					TextView goodsName = holder.getView(R.id.layout_item_comment_goods_name);  // 课程名称
					TextView commentCountTv = holder.getView(R.id.layout_teacher_comment_counts);
					
					// The same comment count feeds both the bracketed count label and the view-all
					// button text.
					commentCountTv.setText("（"+teacherDetailEntry.comment_counts+"条）");
					commentAllTv.setText("查看全部"+teacherDetailEntry.comment_counts+"条评论>");
					if(mCommentEntry != null) {
						commentView.setVisibility(View.VISIBLE);
						
						GlideApp.with(mContext).load(BaseApi.ROOT_IMG + mCommentEntry.avatar)
							.dontAnimate()
							.fitCenter()
							.into(headIv);
						userName.setText(mCommentEntry.nickname);
						comment_datetime.setText(mCommentEntry.addtime);
						content.setText(mCommentEntry.content);
						// With a reply nickname the reply reads "nickname：content"; without one
						// only the content is shown.
						if(!TextUtils.isEmpty(mCommentEntry.reply_data_nickname)) {
							//大于5个字的话 只显示前5个汉字+**
							String nickname = mCommentEntry.reply_data_nickname;
							// Names longer than five characters are cut to their first five
							// characters plus "**", so a seven-character name shows five
							// characters followed by "**".
							if(nickname.length() > 5) {
								nickname = nickname.substring(0, 5) + "**";
							}
							replay.setText(nickname + "：" + mCommentEntry.reply_data_content);
						}else {
							replay.setText(mCommentEntry.reply_data_content);
						}
						
						//如果不是评论状态 直接隐藏 对应的回复图标
						if(TextUtils.isEmpty(mCommentEntry.reply_data_content)) {
							replayIv.setVisibility(View.GONE);
							replay.setVisibility(View.GONE);
						}
						goodsName.setText("【" + mCommentEntry.goods_name + "】");
						// Only the value "1" shows the reply button, whose tap hands mCommentEntry
						// to CallBack.replay.
						if(mCommentEntry.is_comment_ds.equals("1")) {
							replayBt.setVisibility(View.VISIBLE);
						}else {
							replayBt.setVisibility(View.GONE);
						}
						replayBt.setOnClickListener(this);
					}else {
						commentView.setVisibility(View.GONE);
					}
					
					TextView title = holder.getView(R.id.teacher_detail_classroom_title);
					// The classroom section title shows only when the list holds more than this
					// header row.
					if(getItemCount() > 1) {
						title.setVisibility(View.VISIBLE);
					}else {
						title.setVisibility(View.GONE);
					}
				}
				break;
			default:
				break;
		}
	}

	private String mTutorCateId = "";
	private String mTempIntro = "";
	private TextView mIntroTv;
	private TextView teacher_person_product,teacher_person_buy;//老师介绍正文，立即购买

	/***
	 * 初始化菜单选项  根据位置来选中第一个
	 * @param rv
	 * @param list
	 */
	private void teacherSkill(RecyclerView rv, List<HomeMenu1Entry> list){
		// A horizontal LinearLayoutManager lays the skills out in a single scrolling row.
		LinearLayoutManager skillLayoutManager = new LinearLayoutManager(mContext);
		skillLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		rv.setLayoutManager(skillLayoutManager);

		// A tap in the skill menu replaces mTempIntro with that skill's describe, reports the
		// skill to the host and refreshes the product text in the header.
		mGridAdapter = new TeacherDetailMenuAdapter(mContext, mScreenWidth, new TeacherDetailMenuAdapter.CallBack() {
			@Override
			public void callBack(HomeMenu1Entry skill) {
				mTempIntro = skill.describe;
				mCallBack.callBackInitBottomOkbt(skill);
				teacher_person_product.setText(mTempIntro);

			}
		});
		rv.setAdapter(mGridAdapter);
		rv.setFocusableInTouchMode(false);
		rv.requestFocus();

		// The initial selection runs only while mTempIntro is still empty, so a later rebind of
		// the header keeps the intro already chosen; it starts from the first skill's describe.
		if(list != null && !list.isEmpty()) {
			if(TextUtils.isEmpty(mTempIntro)) {
				mTempIntro = list.get(0).describe;


				for(int i=0; i<list.size(); i++) {
					// Each skill is cleared first; the matched or first entry is then marked
					// selected and reported to the host.
					list.get(i).isSelect = false;
					// A null id becomes a single space, which TextUtils.isEmpty treats as
					// non-empty, so such an entry is compared against mTutorCateId instead of
					// taking the else branch.
					String tutor_cate_id = list.get(i).id == null ? " " : list.get(i).id;
					if(!TextUtils.isEmpty(tutor_cate_id) && !TextUtils.isEmpty(mTutorCateId)) {
						// 把匹配的选项移到第一位并选中
						if(mTutorCateId.equals(tutor_cate_id)) {
							// Inserting the match at index 0 shifts everything right by one, so
							// the original now sits at i+1 and is removed there; for [A,B,C] with
							// a match at i=2 the list goes to [C,A,B,C] and then [C,A,B].
							list.add(0,list.get(i));
							list.remove(i+1);
							list.get(0).isSelect = true;
							mCallBack.callBackInitBottomOkbt(list.get(0));
							mTempIntro =list.get(0).describe;
						}
					}else {
						// When either id is empty, the first entry is selected and reported to the
						// host instead.
						list.get(0).isSelect = true;
						mCallBack.callBackInitBottomOkbt(list.get(0));
					}
				}

			}

		}
		// The possibly reordered list, with its selection flags, becomes the menu adapter's data.
		if(list != null) {
			mGridAdapter.setDataList(list);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.item_homemenu5_root:   // 根布局的点击事件
				{
					// The position stored during binding is used to look up the tapped entry.
					int position = (int) view.getTag();
					ClassRoomEntry item = getItem(position);    // 获取对应的bean来判断 是否为直播
					// ftype "3" opens the live room as an audience member; every other type,
					// including "2", opens the detail screen with fid and top_pic.
					if("3".equals(item.ftype)) {//直播
						LiveRoomActivity.startAudience(mContext, item.fid, false);
					}else {
						Intent intent = new Intent(mContext, ClassRoomDetailActivity.class);
						Bundle b = new Bundle();  //添加数据到bundle里面 然后跳转
						b.putString("fid", item.fid);   // 帖子id
						b.putString("top_pic", item.top_pic);   // 封面图
						intent.putExtras(b);
						mContext.startActivity(intent);
					}
				}
				break;
			case R.id.layout_teacher_comment_tv:  // 查看所有评论
				mCallBack.callBackComment();
				break;
			case R.id.layout_item_comment_reply:  // 回复评论
				mCallBack.replay(mCommentEntry);
				break;
			case R.id.teacher_person_buy:  // 确认服务
				mCallBack.callBackBuy();

				break;
		}
	}


	/**
	 * Returns null until a header row has been bound and teacherSkill has created the menu
	 * adapter.
	 */
	public List<HomeMenu1Entry> getType2MenuList(){
		return mGridAdapter == null ? null : mGridAdapter.getDataList();
	}


	public interface CallBack{
		void callBackComment();
		void callBackBuy();
		void callBackInitBottomOkbt(HomeMenu1Entry skill);
		void replay(CommentEntry mCommentEntry);

	}

	public void setCallBack(CallBack callBack) {
		mCallBack = callBack;
	}

	public void setCanOrder(String can_order) {
		this.can_order = can_order;
	}
}
