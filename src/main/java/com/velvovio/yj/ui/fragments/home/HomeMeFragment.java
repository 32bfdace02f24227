/*
 * Shows the user's own tab: a header whose background fades in as the page scrolls, counters and
 * profile data loaded through UserPresenter, and a set of entries that each open another screen.
 * initViewsAndEvents creates the presenter and asks for the data, and onUserVisible asks again.
 * The answer arrives in showUserInfoSuccess, which fills the views, stores utype and shows or
 * hides the teacher section. That section is first set from the stored utype, so it already looks
 * right before the request returns.
 */
package com.velvovio.yj.ui.fragments.home;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.CommEntry;
import com.velvovio.yj.beans.UserEntry;
import com.velvovio.yj.presenter.me.UserPresenter;
import com.velvovio.yj.ui.base.BaseFragment;
import com.velvovio.yj.ui.game.MyGameActivity;
import com.velvovio.yj.ui.luck.MyLuckOrLuckBeforeActivity;
import com.velvovio.yj.ui.me.AttentionActivity;
import com.velvovio.yj.ui.me.BillActivity;
import com.velvovio.yj.ui.me.MsgActivity;
import com.velvovio.yj.ui.me.MyClassRoom2Activity;
import com.velvovio.yj.ui.me.MyClassRoomActivity;
import com.velvovio.yj.ui.me.MyInfoActivity;
import com.velvovio.yj.ui.me.PromoteActivity;
import com.velvovio.yj.ui.me.RedPacketActivity;
import com.velvovio.yj.ui.me.ShipingDetailActivity;
import com.velvovio.yj.ui.me.SysActivity;
import com.velvovio.yj.ui.me.TimeActivity;
import com.velvovio.yj.ui.me.ToolActivity;
import com.velvovio.yj.ui.me.WalletActivity;
import com.velvovio.yj.ui.view.me.IUserView;
import com.velvovio.yj.utils.CommUtil;
import com.velvovio.yj.utils.FileUtil;
import com.zy.util.yc.DensityUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeMeFragment extends BaseFragment  implements IUserView{

	@Bind(R.id.me_scrollview)
    NestedScrollView me_scrollview;

	@Bind(R.id.me_topview)
	View me_topview;
	@Bind(R.id.home_top_title)
	TextView home_top_title;
	@Bind(R.id.home_top_right_iv)
	ImageView home_top_right_iv;


	@Override
	protected int getContentViewLayoutID() {
		return R.layout.fragment_home_me;
	}

	@Override
	protected boolean isBindEventBusHere() {
		// Returning false keeps the fragment off the event bus, and onPubEvent is left empty for
		// that reason.
		return false;
	}

	@Override
	protected void onFirstUserVisible() {

	}

	@Override
	protected void onUserVisible() {
        // This relies on mUserPresenter from initViewsAndEvents and would throw if it ran before
        // that method.
        mUserPresenter.postUserHomeMe();
	}

	@Override
	protected void onUserInvisible() {

	}

	@Override
	protected void initViewsAndEvents() {

		home_top_title.setText("我的");
        // The presenter gets this fragment as its IUserView, and its results come back through
        // showUserInfoSuccess and showEditSuccess.
        mUserPresenter = new UserPresenter(this, mContext);
		home_top_right_iv.setImageResource(R.mipmap.me_07);
		initScrollView();

		mUserPresenter.postUserHomeMe();

		// Only a stored utype of "1" hides the teacher section; any other value, including a
		// missing one, shows it.
		if("1".equals(FileUtil.getString(mContext,"utype"))){
			me_bottom_teacher_ll.setVisibility(View.GONE);
		}else{
			me_bottom_teacher_ll.setVisibility(View.VISIBLE);
		}

	}


	private void initScrollView(){
        DensityUtil densityUtil = new DensityUtil(mContext);
        // The fade runs over the first 100dp of scrolling, converted to pixels for the current
        // screen.
        final int height = densityUtil.dip2px(100);
		me_scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

                    // alpha and scale live on the listener object, so their values carry over from
                    // one scroll callback to the next.
                    int alpha = 0;
					float scale = 0.0f;


					@Override
					public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
						// With a height of 300px and a scrollY of 150, scale is 0.5 and alpha is
						// (int)127.5 = 127, which gives a half-transparent header in the colour
						// 67,83,170.
						if (scrollY <= height) {
							scale = (float) scrollY / height;
							alpha = (int) (255 * scale);
							//设置top的颜色
                            me_topview.setBackgroundColor(Color.argb(alpha, 67, 83, 170));
						} else {
							// Past the threshold the header is made fully opaque only once; later
							// scrolls skip the call until it comes back under the threshold. This
							// also covers a fling that jumps straight past it.
							if (alpha < 255) {
								alpha = 255;
								//设置top的颜色
                                me_topview.setBackgroundColor(Color.argb(alpha, 67, 83, 170));
							}
						}
					}

				});

	}

	@Override
	protected void onPubEvent(EventCenter eventCenter) {

	}

	UserPresenter mUserPresenter;

	@Bind(R.id.me_attention_num)
	TextView me_attention_num;
	@Bind(R.id.me_acoupon_num)
	TextView me_acoupon_num;
	@Bind(R.id.me_fate_num)
	TextView me_fate_num;
	@Bind(R.id.me_game_num)
	TextView me_game_num;
	@Bind(R.id.me_nickname)
	TextView me_nickname;
	@Bind(R.id.me_avatar)
	CircleImageView me_avatar;
	@Bind(R.id.me_bottom_teacher_ll)
	View me_bottom_teacher_ll;

	@OnClick({R.id.me_myinfo,R.id.me_wallet,R.id.me_bill,R.id.me_tool,R.id.me_redpackge
			,R.id.me_attention,R.id.me_myluck,R.id.me_mygame
			,R.id.me_promote,R.id.me_classroom,R.id.me_teacher_bill
			,R.id.me_top_user,R.id.me_teacher_myhome,R.id.home_top_right_iv
			,R.id.me_msg,R.id.me_get_class,R.id.me_teacher_time,R.id.me_teacher_sp_detail})
	public void onclick(View v){
		// A new Bundle is made for every click, but only the bill and luck cases put anything in
		// it.
		Bundle bundle = new Bundle();
		// Any id with no case here does nothing.
		switch (v.getId()){
			case R.id.me_msg:
				readyGo(MsgActivity.class);
				break;
			case R.id.me_myinfo:
				readyGo(MyInfoActivity.class);
				break;
			case R.id.me_wallet:
				readyGo(WalletActivity.class);
				break;
			case R.id.me_bill:
				// BillActivity is shared with me_teacher_bill, and the "flag" string, buyer or
				// seller, tells it which list to show.
				bundle.putString("flag", "buyer");
				readyGo(BillActivity.class,bundle);
				break;
			case R.id.me_tool:
				readyGo(ToolActivity.class);
				break;
			case R.id.me_redpackge:
				readyGo(RedPacketActivity.class);
				break;
			case R.id.me_attention:
				readyGo(AttentionActivity.class);
				break;
            case R.id.me_myluck:
                // Here "flag" is an int constant, unlike the string flag that BillActivity gets.
                bundle.putInt("flag", MyLuckOrLuckBeforeActivity.FLAG_LUCK_MY);
                readyGo(MyLuckOrLuckBeforeActivity.class, bundle);
                break;
			case R.id.me_mygame:
				readyGo(MyGameActivity.class);
				break;
			case R.id.me_promote:
				readyGo(PromoteActivity.class);
				break;
			case R.id.me_classroom:
				readyGo(MyClassRoom2Activity.class);
				break;
			case R.id.me_get_class:
				readyGo(MyClassRoomActivity.class);
				break;
			case R.id.me_teacher_bill:
				bundle.putString("flag", "seller");
				readyGo(BillActivity.class,bundle);
				break;
			case R.id.me_top_user:
				readyGo(MyInfoActivity.class);
				break;
			case R.id.me_teacher_time:
				readyGo(TimeActivity.class);
				break;
			case R.id.me_teacher_myhome:
				// This does not go through readyGo; it opens the teacher detail for the user id
				// stored on the device.
				CommUtil.doTeacherDetail(mContext,FileUtil.getString(mContext,"userId"));
				break;
			case R.id.home_top_right_iv:
				readyGo(SysActivity.class);
				break;
			case R.id.me_teacher_sp_detail:
				readyGo(ShipingDetailActivity.class);
				break;
		}
	}


	@Override
	public void showUserInfoSuccess(UserEntry entry) {
        // A response with a status other than 1 is ignored, and so is one that arrives after
        // unbind has nulled the views.
        if (entry.commEntry.status != 1 || me_topview == null) {
            return;
        }
		me_game_num.setText(entry.game_num);
		me_attention_num.setText(entry.attention_num);
		me_fate_num.setText(entry.fate_num);
		me_acoupon_num.setText(entry.coupon_num);
		me_nickname.setText(entry.nickname);
		// Storing utype means the next initViewsAndEvents sets the teacher section correctly
		// before any response arrives.
		FileUtil.saveString(mContext,"utype",entry.utype);

		if("1".equals(entry.utype)){
			me_bottom_teacher_ll.setVisibility(View.GONE);
		}else{
			me_bottom_teacher_ll.setVisibility(View.VISIBLE);
		}

		// The avatar value is only a path, so BaseApi.ROOT_IMG is put in front of it to form the
		// address Glide loads.
		Glide.with(mContext).load(BaseApi.ROOT_IMG + entry.avatar).into(me_avatar);

	}

	@Override
	public void showEditSuccess(CommEntry entry) {
		
	}

}
