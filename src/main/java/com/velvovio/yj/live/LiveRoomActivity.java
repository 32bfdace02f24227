/*
 * Runs one live room screen for both the streamer and the viewer, with the role taken from the
 * launch intent. handleIntent decides the role. initView then requests data and loads the role's
 * fragments. The streamer path reads the parsed creation data, while the viewer path asks
 * ClassRoomPresenter for the room detail. When onGetChatRoomInfo arrives, a viewer stores the chat
 * room id on the intent and enters the room through NimController, and a streamer starts pushing
 * video to the push URL. onEnterChatRoomSuc then wires the chat message fragment and the bottom
 * input bar. After that, sending text, member kick/mute, follow, finish and back handling all
 * share roomId, isAudience, classRoomEntry and creationLiveBean.
 */
package com.velvovio.yj.live;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.ClassRoomEntry;
import com.velvovio.yj.beans.CommEntry;
import com.velvovio.yj.beans.UserLoginBean;
import com.velvovio.yj.interactor.CommInteractor;
import com.velvovio.yj.json.FastJsonUtils;
import com.velvovio.yj.json.JSonParamUtil;
import com.velvovio.yj.listeners.BaseLoadedListener;
import com.velvovio.yj.live.base.LiveBaseActivity;
import com.velvovio.yj.live.bean.GetChatRoomInfoBean;
import com.velvovio.yj.live.bean.GetForumDetails;
import com.velvovio.yj.live.fragment.AudienceFragment;
import com.velvovio.yj.live.fragment.CaptureFragment;
import com.velvovio.yj.live.fragment.ChatRoomMessageFragment;
import com.velvovio.yj.live.fragment.ChatRoomMsgListPanel;
import com.velvovio.yj.live.fragment.LiveBottomView;
import com.velvovio.yj.live.fragment.LiveRoomInfoFragment;
import com.velvovio.yj.live.liveStreaming.PublishParam;
import com.velvovio.yj.live.nim.NimContract;
import com.velvovio.yj.live.nim.NimController;
import com.velvovio.yj.live.nim.session.extension.GiftAttachment;
import com.velvovio.yj.live.nim.session.extension.LikeAttachment;
import com.velvovio.yj.live.nim.session.input.InputConfig;
import com.velvovio.yj.live.utils.VcloudFileUtils;
import com.velvovio.yj.presenter.classroom.ClassRoomPresenter;
import com.velvovio.yj.ui.YJApplication;
import com.velvovio.yj.ui.view.classroom.IClassRoomView;
import com.velvovio.yj.utils.FileUtil;
import com.velvovio.yj.utils.MLog;
import com.netease.LSMediaCapture.util.sys.ScreenUtil;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主播, 观众共用的直播间
 * 聊天室
 *
 */
public class LiveRoomActivity extends LiveBaseActivity implements NimContract.Ui,ILiveRoomView, IClassRoomView, BaseLoadedListener {

    /**
     * Defaults to viewer; handleIntent overwrites it from IS_AUDIENCE with the same default, so a
     * launch without that extra opens the viewer path.
     */
    private boolean isAudience = true ;        //是否是观众
    private ViewGroup rootView;

    /**
     * startLive writes false under this key and startAudience writes true; handleIntent reads it
     * back.
     */
    public static final String IS_AUDIENCE = "is_audience";     //主播和观众启动直播间的时候要传递此参数，以区分。

    /**
     * Both launch helpers store it under F_ID; the viewer path sends it to postClassRoomDetail to
     * fetch the room detail.
     */
    public String fId = ""; //创建直播间id 观众需要用到
    public static final String F_ID = "fId";//创建直播间id

    /**
     * Filled only on the streamer path, from JSON in handleIntent; onGetChatRoomInfo reads the
     * chat room id and push URL from it, so it stays null for viewers.
     */
    public CreationLiveBean creationLiveBean = null; //主播创建直播间返回的数据 含聊天室id
    public static final String STRING_CREATION_LIVE_BEAN = "CreationLiveBeanString";//主播创建直播间返回的数据的JSONString

    /**
     * Assigned only when the detail response has status 1; clickFollow and the viewer branch of
     * onGetChatRoomInfo depend on it being set.
     */
    public ClassRoomEntry classRoomEntry = null;//观众看到的直播间详情 含聊天室id
    PublishParam publishParam;//直播参数

    private LiveRoomPresenter liveRoomPresenter;
    private ClassRoomPresenter mClassRoomPresenter;
    private NimController nimController;


    /**
     * First set in onGetChatRoomInfo and then overwritten by onEnterChatRoomSuc; text messages and
     * the normalFinishLive request both use the current value.
     */
    private String roomId;  //聊天室id

    private FrameLayout chatLayout;     //聊天层
    private FrameLayout roomInfoLayout; //聊天室成员头像开启直播信息

    private ImageView followIv; //关注
    private View shareView; //分享
    private LiveBottomView liveBottomView;

    private CaptureFragment captureFragment;//主播控制manager
    private AudienceFragment audienceFragment; //观众fragment

    private ChatRoomMessageFragment chatRoomFragment;       //直播间聊天fragment
    private LiveRoomInfoFragment liveRoomInfoFragment;      //直播间显示主播和观众的fragment

    private RelativeLayout rl_member_operate;
    private ImageView iv_avatar;
    private TextView tv_nick_name;
    private Button btn_kick;
    private Button btn_mute;

    /**
     * The member whose text message was tapped; the kick and mute confirmations act on this
     * reference when OK is pressed.
     */
    private ChatRoomMember current_operate_member;
    /**
     * Becomes true in onStartLivingFinished and false in onLiveDisconnect; for the streamer,
     * onBackPressed asks for confirmation only while it is true.
     */
    private boolean isLiveStart;
    private LinearLayout ll_live_finish;
    private TextView tv_finish_operate;
    private TextView tv_finish_tip;
    private Button btn_finish_back;

    private View bottomView;

    /**
     * 聊天室成员操作
     */
    private void initMemberOperate(){
        rl_member_operate = (RelativeLayout) findView(R.id.rl_member_operate);
        iv_avatar = (ImageView) findView(R.id.iv_avatar);
        tv_nick_name = (TextView) findView(R.id.tv_nick_name);
        btn_kick = (Button) findView(R.id.btn_kick);
        btn_mute = (Button) findView(R.id.btn_mute);

        // The member panel starts hidden; tapping its backdrop hides it and brings the bottom bar
        // back, the same as dismissMemberOperateLayout.
        rl_member_operate.setVisibility(View.GONE);
        rl_member_operate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_member_operate.setVisibility(View.GONE);
                liveBottomView.setVisibility(View.VISIBLE);
            }
        });

        btn_kick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Kicking needs confirmation; on OK the member goes to NimController and the panel
                // closes, while Cancel only dismisses the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(LiveRoomActivity.this);
                builder.setTitle(null);
                builder.setMessage("确认将此人踢出房间?");
                builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        nimController.kickMember(current_operate_member);
                        dismissMemberOperateLayout();
                    }
                });
                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();
            }
        });
        btn_mute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(LiveRoomActivity.this);
                builder.setTitle(null);
                // The prompt wording is chosen from isMuted at click time, so it matches the
                // button label set in onMemberOperate.
                builder.setMessage("确认将此人在该直播间" + (current_operate_member.isMuted() ? "解禁?" : " 禁言?"));
                builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        nimController.muteMember(current_operate_member);
                        dismissMemberOperateLayout();
                    }
                });
                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();
            }
        });
    }

    /**
     * 结束直播
     */
    private void initFinishLiveLayout() {
        ll_live_finish = (LinearLayout) findView(R.id.ll_live_finish);
        tv_finish_operate = (TextView) findView(R.id.tv_operate_name);
        tv_finish_tip = (TextView) findView(R.id.tv_finish_tip);
        btn_finish_back = (Button) findView(R.id.btn_finish_back);
        btn_finish_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button on the finish overlay is the only way out besides the system
                // back key, which finishes at once while the overlay is visible.
                finish();
            }
        });
        // An empty listener makes the overlay consume taps so they do not reach the video and chat
        // views beneath it.
        ll_live_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * On a kick-out event only the soft keyboard is closed; registerObservers adds this same
     * instance in onCreate and removes it in onDestroy.
     */
    Observer<ChatRoomKickOutEvent> kickOutObserver = new Observer<ChatRoomKickOutEvent>() {
        @Override
        public void onEvent(ChatRoomKickOutEvent chatRoomKickOutEvent) {
            liveBottomView.closeKeyboard();
        }
    };

    /**
     * 主播启动直播间
     * @param anchorF_id  主播创建直播间返回的fId
     * @param creationLiveBeanJson   主播创建直播间返回
     * @param publishParam 直播参数
     */
    public static void startLive(Context context,String anchorF_id,String creationLiveBeanJson,PublishParam publishParam){
        Intent intent = new Intent(context, LiveRoomActivity.class);
        // false under IS_AUDIENCE selects the streamer path; the "extra_params" key must match the
        // getSerializableExtra call in handleIntent.
        intent.putExtra(IS_AUDIENCE, false);
        intent.putExtra(F_ID, anchorF_id);
        intent.putExtra(STRING_CREATION_LIVE_BEAN, creationLiveBeanJson);
        intent.putExtra("extra_params", publishParam);
        context.startActivity(intent);
    }

    /**
     * @param audienceF_id 观众观看的直播间id
     * @param isHwVideoDecoding 作为 is_soft_decode 参数传递
     */
    public static void startAudience(Context context, String audienceF_id, boolean isHwVideoDecoding){
        Intent intent = new Intent();
        intent.setClass(context, LiveRoomActivity.class);
        intent.putExtra(LiveRoomActivity.IS_AUDIENCE, true);
        intent.putExtra(F_ID, audienceF_id);
        // The decoding flag is stored under is_soft_decode as given, and is_live is fixed to true;
        // this intent is later handed to NimController in loginChatRoom.
        intent.putExtra("is_live", true);
        intent.putExtra("is_soft_decode", isHwVideoDecoding);

        context.startActivity(intent);
    }


    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected int getContentView() {
        // The keyboard stays hidden on entry and the window pans instead of resizing, so showing
        // the keyboard does not shrink the video area.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_live_room;
    }

    @Override
    protected void handleIntent(Intent intent) {
        isAudience = intent.getBooleanExtra(LiveRoomActivity.IS_AUDIENCE, true);
        fId = getIntent().getStringExtra(F_ID);

        // Only the streamer gets creation data and publish parameters; for viewers both stay null.
        if(!isAudience){//主播具体参数
            creationLiveBean = FastJsonUtils.parseObject(getIntent().getStringExtra(LiveRoomActivity.STRING_CREATION_LIVE_BEAN), CreationLiveBean.class);
            publishParam = (PublishParam) getIntent().getSerializableExtra("extra_params");
        }
    }

    private float screenHeight;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        nimController = new NimController(this, this);
        VcloudFileUtils.getInstance(getApplicationContext()).init();
        // Subscribes the kick-out observer for the activity's lifetime; onDestroy passes false to
        // remove it.
        registerObservers(true);

    }

    @Override
    protected void initView() {

        // Keeps the display on while streaming or watching.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        screenHeight = ScreenUtil.getDisplayHeight();

        // initHttp runs before loadFragment, so liveRoomInfoFragment is still null during the
        // first initHttp pass and its delayed branch is taken.
        initPresenter();
        initHttp();
        loadFragment(isAudience);

        rootView = (ViewGroup) findView(R.id.layout_live_root);
        chatLayout = (FrameLayout) findView(R.id.layout_chat_room);
        roomInfoLayout = (FrameLayout) findView(R.id.layout_room_info);

        followIv = (ImageView) findViewById(R.id.iv_live_follow);
        shareView = findViewById(R.id.iv_live_share);
        liveBottomView = (LiveBottomView) findViewById(R.id.lbv_live_room);

        // event() attaches listeners to followIv, shareView and liveBottomView, so it must come
        // after those lookups.
        event();

        initBottomBar();
        initMemberOperate();
        initFinishLiveLayout();

        // This overrides the INVISIBLE set by initBottomBar; the bar stays gone until
        // onStartLivingFinished or a successful chat room entry shows it.
        liveBottomView.setVisibility(View.GONE);
    }

    /**
     * 加载presenter
     */
    private void initPresenter(){
        liveRoomPresenter = new LiveRoomPresenter(this, this);
        mClassRoomPresenter = new ClassRoomPresenter(this,this);
    }


    /**
     * 加载http请求数据
     */
    private void initHttp(){
        // Viewers request the room detail 100 ms later on the main thread, and the result arrives
        // in showClassRoomDetailSuccess.
        if (isAudience) {
            //请求听课页面数据
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getGetGambitDetailsInfo();
                }
            }, 100);
        }else{
            //获取直播看数据
            UserLoginBean.DataBean dataBean = UserLoginBean.getUserLoginBean();
            // The streamer looks up their own user info by the logged-in uid, or by
            // YJApplication.ID when no login bean is stored.
            if(dataBean != null){
                getLiveRoomInfo(dataBean.getUid());
            }else{
                getLiveRoomInfo(YJApplication.ID);
            }

            // Because loadFragment has not run yet, this branch is taken on first launch; 100 ms
            // later the fragment exists and gets the anchor avatar if the user info was found.
            if( liveRoomInfoFragment == null){
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (anchorMember != null) {
                            liveRoomInfoFragment.setAnchorMember(anchorMember.getAvatar());
                        }
                    }
                },100);

            }else{
                if (anchorMember != null) {
                    liveRoomInfoFragment.setAnchorMember(anchorMember.getAvatar());
                }
                if (classRoomEntry != null){
                    liveRoomInfoFragment.setAnchorMember(BaseApi.ROOT_IMG + classRoomEntry.avatar);
                }
            }
        }
    }

    /**
     * The input configuration passed unchanged to InputActivity each time the input panel opens.
     */
    private InputConfig inputConfig = new InputConfig(false, false, false);

    /**
     * Draft text returned by InputActivity, so reopening the panel shows what was typed before.
     */
    private String cacheInputString = "";
    private void event(){
        // 底部输入框
        liveBottomView.setSendOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard closes first; empty text shows a toast and sends nothing.
                liveBottomView.closeKeyboard();
                String inputText = liveBottomView.getEditText();
                if(inputText.isEmpty()){
                    showToast("请输入消息");
                    return;
                }
                // chatRoomFragment is assigned in onEnterChatRoomSuc; until then the text waits.
                if (chatRoomFragment == null) {
                    return;
                }
                // The message is addressed to roomId as it is now, and the box is cleared only
                // after the fragment has taken the message.
                ChatRoomMessage message = createTextMessage(inputText);
                chatRoomFragment.sendMessage(message);
                liveBottomView.editTextEmpty();
            }
        });
        followIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(liveBottomView != null){
                    liveBottomView.closeKeyboard();
                }
                clickFollow();
            }
        });

        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(liveBottomView != null){
                    liveBottomView.closeKeyboard();
                }
            }
        });

        // The streamer has no follow button; the share button is hidden for both roles, even
        // though its click handler is attached above.
        if(! isAudience){
            followIv.setVisibility(View.GONE);
        }

        shareView.setVisibility(View.GONE);
    }

    private NimUserInfo anchorMember;

    /**
     * 获取主播Uid
     * @param uId 主播Uid
     */
    private void getLiveRoomInfo(String uId){
        MLog.e("getLiveRoomInfo: 主播UUid  " + uId);
        // Reads the NIM user record for the uid; the result can be null, which is why every use of
        // anchorMember checks it first.
        anchorMember = NIMClient.getService(UserService.class).getUserInfo(uId);
    }

    /**
     * 发送文本消息
     * @param content
     * @return
     */
    private ChatRoomMessage createTextMessage(String content) {
        // Builds a chat room text message for the current roomId; a null roomId before room entry
        // is passed to the builder as it is.
        return ChatRoomMessageBuilder.createChatRoomTextMessage(roomId, content);
    }

    private void registerObservers(boolean register) {
        // true subscribes and false unsubscribes the same observer instance, so both calls must
        // pass kickOutObserver.
        NIMClient.getService(ChatRoomServiceObserver.class).observeKickOutEvent(kickOutObserver, register);
    }

    /**
     * 点击关注
     */
    private void clickFollow() {
        // The stored "userId" is compared with the room owner's uid to block self-follow; without
        // classRoomEntry, which is always the case for the streamer, a toast is shown instead.
        String uid = FileUtil.getString(this, "userId");
        if(classRoomEntry != null){
            if(uid.equals(classRoomEntry.uid)){
                showToast("不能关注自己");
            }else{
                liveRoomPresenter.follow(classRoomEntry.uid);
            }
        }else{
            showToast("未获取到信息");
        }
    }

    /**
     * 登录聊天室 -- 进入聊天室
     */
    public void loginChatRoom(){

        // NimController reads the room from this activity's intent, so onGetChatRoomInfo puts
        // ROOM_ID on it before calling here.
        nimController.onHandleIntent(getIntent()); //进入聊天室

    }


    /**
     * 加载fragment
     * @param isAudience
     */
    private void loadFragment(boolean isAudience){
        // One role fragment fills layout_main_content: AudienceFragment for viewers or
        // CaptureFragment for the streamer.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if(isAudience){     //观众
            audienceFragment = new AudienceFragment();
            transaction.replace(R.id.layout_main_content, audienceFragment);
        } else{
            captureFragment = new CaptureFragment();
            transaction.replace(R.id.layout_main_content, captureFragment);
        }

        // The room info fragment is created for both roles, with the role flag passed in.
        liveRoomInfoFragment = LiveRoomInfoFragment.getInstance(isAudience);
        transaction.replace(R.id.layout_room_info, liveRoomInfoFragment);

        // commit() is asynchronous, so the fields are set at once but the fragments attach later;
        // this is why initHttp and onEnterChatRoomSuc retry after a delay.
        transaction.commit();
    }
      /**
     * 获取聊天室信息
     */
    public void getChatRoomInfo(String roomId){
        // Delegates to LiveRoomPresenter; the response comes back through onGetChatRoomInfo.
        liveRoomPresenter.getChatRoomInfo(roomId);
    }

    /**
     * 说是获取详情信息
     */
    public void getGetGambitDetailsInfo(){

        // Posts fId for the classroom detail; the response comes back through
        // showClassRoomDetailSuccess.
        mClassRoomPresenter.postClassRoomDetail(fId);
    }


    /**
     * 成功登陆聊天室 初始化chatRoomFragment
     * @param roomId
     */
    @Override
    public void onEnterChatRoomSuc(final String roomId){

        // The room id from NimController replaces the one set in onGetChatRoomInfo.
        this.roomId = roomId;

        // The chat fragment is looked up in the layout rather than created, so it may not exist
        // yet when room entry succeeds.
        chatRoomFragment = (ChatRoomMessageFragment) getSupportFragmentManager().findFragmentById(R.id.chat_room_fragment);
        Log.i(TAG, "onEnterChatRoomSuc: chatRoomFragment成功登录聊天室");
        if(chatRoomFragment != null){
            initChatRoomFragment();
            liveBottomView.setVisibility(View.VISIBLE);

            // Once the viewer is in the chat room, the audience player is restarted.
            if (isAudience) {
                audienceFragment.restart();
            }

        }else{
            // If the fragment is not attached yet, this method is retried every 50 ms with the
            // same roomId until it is found.
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onEnterChatRoomSuc(roomId);
                }
            },50);
        }
    }

    private void initChatRoomFragment(){

        // The fragment is bound to roomId before the delegate is installed, so incoming messages
        // go to this room's handler.
        chatRoomFragment.init(roomId);

        /**
         * 对聊天消息进行处理
         */
        chatRoomFragment.setMsgExtraDelegate(new ChatRoomMsgListPanel.ExtraDelegate() {
            @Override
            public void onReceivedCustomAttachment(ChatRoomMessage message) {
                // Like attachments cause no action here; notification attachments are forwarded to
                // the room info fragment.
                if(message.getAttachment() instanceof LikeAttachment){  //点赞消息
                }else if(message.getAttachment() instanceof GiftAttachment){    //礼物消息
                    ((GiftAttachment) message.getAttachment()).getGiftType();
                }else if(message.getAttachment() instanceof ChatRoomNotificationAttachment){  //通知消息
                    liveRoomInfoFragment.onReceivedNotification((ChatRoomNotificationAttachment) message.getAttachment());
                }
            }

            @Override
            public void onMessageClick(IMMessage message) {

                // Only taps on text messages open member operations; the sender is looked up among
                // the known room members.
                if(message.getMsgType() == MsgTypeEnum.text){
                    // 发聊天消息
                    onMemberOperate(getCurrentClickMember(message.getFromAccount()));
                }
            }
        });
    }

    /**
     * 根据uId 在用户列表中获取该user
     * @param uId
     * @return
     */
    private ChatRoomMember getCurrentClickMember(String uId){

        // Returns whatever the room info fragment holds for that account, possibly null;
        // onMemberOperate ignores null.
        return liveRoomInfoFragment.getMember(uId);
    }

    /**
     * 更新直播间公告内容等
     * @param roomInfo
     */
    @Override
    public void refreshRoomInfo(ChatRoomInfo roomInfo ){

        liveRoomInfoFragment.refreshRoomInfo(roomInfo);

        // Each room info refresh also clears the operator name on the finish overlay.
        tv_finish_operate.setText("");
    }

    /**
     * 更新聊天室成员
     * @param members
     */
    @Override
    public void refreshRoomMember(List<ChatRoomMember > members) {
        // A null member list is ignored, leaving the current members displayed.
        if (members == null){
            return;
        }
        liveRoomInfoFragment.updateMember(members);
    }

    @Override
    public void refreshOver() {
    }

    @Override
    public void onChatRoomFinished(String tip) {
        // The progress dialog started by normalFinishLive is dismissed and the tip is toasted; the
        // streamer then leaves the screen.
        DialogMaker.dismissProgressDialog();
        showToast(tip);
        if(!isAudience){
            finish();
        }else{
            // A viewer stays on a finish overlay showing the tip, with input hidden and playback
            // stopped.
            ll_live_finish.setVisibility(View.VISIBLE);
            tv_finish_tip.setText(tip);

            liveBottomView.setVisibility(View.GONE);
            if (isAudience){
                if (audienceFragment != null)
                    audienceFragment.stopWatching();
            }

        }
    }

    @Override
    public void onException(String message) {
    }

    /**
     * bottom bar
     */
    private void initBottomBar(){
        // Hides the bar without removing its space; initView immediately sets GONE afterwards.
        liveBottomView.setVisibility(View.INVISIBLE);
    }


    /**
     * 在退出直播间之前主播收回继续操作
     */
    @Override
    public void onBackPressed(){

        // The chat fragment gets the first chance to consume back; if it returns true, nothing
        // else happens.
        if(chatRoomFragment != null && chatRoomFragment.onBackPressed()){
            return;
        }
        // 观众或已开始直播时, 退出前需确认
        if (isAudience || isLiveStart){
            // Once the finish overlay is visible, back leaves without asking.
            if (ll_live_finish.getVisibility() == View.VISIBLE){
                finish();
                return;
            }
            showConfirmDialog(null, "确定退出直播?", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // On confirm, the streamer sends the close request instead of finishing
                    // directly, while a viewer finishes straight away.
                    if(!isAudience){
                        normalFinishLive();
                    }else{
                        finish();
                    }
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
        }else {

            // A streamer who has not started live yet gets default back handling with no dialog.
            super.onBackPressed();
        }
    }

    public void normalFinishLive(){
        // Shows loading and posts roomid under the action tag "normalFinishLive"; CommInteractor
        // reports the result to onSuccess with that tag.
        showLoadingDialog("");
        CommInteractor favoriteInteractor = new CommInteractor(this);
        Map<String, String> map = new HashMap<>();
        map.put("roomid", roomId);//	聊天室ID
        favoriteInteractor.post("normalFinishLive", BaseApi.URL_NIM_TOGGLECLOSESTATCHATROOM, map);
    }

    @Override
    public void onSuccess(String fromAction, Object result) {
        hideLoadingDialog();
        // Results are matched by action tag; for the close request, status 1 shows nothing, and
        // any other status toasts the server message.
        if (fromAction.equals("normalFinishLive")) {
            CommEntry commEntry = JSonParamUtil.paramComm(result.toString());

            if (commEntry.status != 1) {
                showToast(commEntry.msg);
            }
        }
    }




    @Override
    protected void onDestroy() {
        // Teardown removes the kick-out observer, stops NimController and leaves the chat room,
        // releases the capture controller if one was created, and dismisses any progress dialog.
        super.onDestroy();
        registerObservers(false);
        nimController.onDestroy();
        nimController.logoutChatRoom();
        if(captureFragment != null){
            captureFragment.destroyController();
        }
        DialogMaker.dismissProgressDialog();
    }

    public void onMemberOperate(ChatRoomMember member) {

        // Viewers and unknown senders return here, so only the streamer sees the member panel.
        if(member == null || isAudience) return; //观众不允许操作其他人
        current_operate_member = member;

        liveBottomView.setVisibility(View.GONE);

        rl_member_operate.setVisibility(View.VISIBLE);
        tv_nick_name.setText(member.getNick());
        // The mute button label follows the member's current state: 解禁 when muted, 禁言 otherwise.
        if (member.isMuted()){
            btn_mute.setText("解禁");
        }else{
            btn_mute.setText("禁言");
        }

        if (isAudience){ // 观众
            btn_mute.setEnabled(false);
            btn_kick.setEnabled(false);
        }
    }

    @Override
    public void dismissMemberOperateLayout() {
        // Restores the bottom bar that onMemberOperate hid.
        rl_member_operate.setVisibility(View.GONE);
        liveBottomView.setVisibility(View.VISIBLE);
    }

    public void onStartLivingFinished(){

        // Marks the stream as live and shows the chat, bottom bar and room info layers; the viewer
        // path also calls this after a successful detail load.
        isLiveStart = true;

        chatLayout.setVisibility(View.VISIBLE);
        liveBottomView.setVisibility(View.VISIBLE);
        roomInfoLayout.setVisibility(View.VISIBLE);

    }

    public void onLiveDisconnect(){

        // Reverses onStartLivingFinished, hiding all three overlay layers and clearing the live
        // flag.
        isLiveStart = false;

        chatLayout.setVisibility(View.GONE);
        liveBottomView.setVisibility(View.GONE);
        roomInfoLayout.setVisibility(View.GONE);
    }


    public void showInputPanel() {
        startInputActivity();
    }

    private void startInputActivity() {
        // Opens InputActivity with the cached draft; the text it sends goes to the chat fragment
        // only if that fragment has been found.
        InputActivity.startActivityForResult(LiveRoomActivity.this, cacheInputString, inputConfig, new InputActivity.InputActivityProxy() {
            @Override
            public void onSendMessage(String text) {
                if (chatRoomFragment != null) {
                    chatRoomFragment.onTextMessageSendButtonPressed(text);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The audience fragment gets every result, including canceled ones, before the RESULT_OK
        // check below.
        if(audienceFragment != null){
            audienceFragment.onActivityResult(requestCode,resultCode,data);
        }

        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // 返回时记住内容
        if (requestCode == InputActivity.REQUEST_CODE) {
            // Remembers the returned text so the next startInputActivity call starts from it.
            cacheInputString = data.getStringExtra("EXTRA_TEXT");
        }
    }

    @Override
    public void showTextToast(String msg) {
        showToast(msg);
    }




    @Override
    public void onGetChatRoomInfo(GetChatRoomInfoBean getChatRoomInfoBean) {

        // The response object is not read; a viewer takes the room id from classRoomEntry, and the
        // "" + turns the numeric id into a string.
        if(isAudience){
            roomId = "" + classRoomEntry.chatroom.getRoomid();

            getIntent().putExtra("ROOM_ID", roomId);
            loginChatRoom();
        }else{
            // The streamer takes the room id from the creation data and puts it on the intent the
            // same way.
            roomId = "" + creationLiveBean.getData().getChatroom().getRoomid();

            getIntent().putExtra("ROOM_ID", roomId);

            // Starts pushing video to the push URL from the creation data.
            captureFragment.startLive(creationLiveBean.getData().getChannel().getPushUrl());
        }

    }

    @Override
    public void onFollow(CommEntry commEntry) {
        // Status 1 shows a success toast; any other status shows the server's message.
        if (commEntry.status == 1){
            showToast("关注成功");
        }else{
            showToast(commEntry.msg);
        }
    }

    /**
     * 说是获取详情信息成功
     * @param classRoomEntry
     */
    @Override
    public void showClassRoomDetailSuccess(ClassRoomEntry classRoomEntry) {

        // On status 1 the entry is kept and the overlay layers shown, then the entry goes to the
        // audience fragment and the anchor's user info is looked up; any other status toasts the
        // message and closes the screen.
        if (classRoomEntry.commEntry.status == 1){
            this.classRoomEntry = classRoomEntry;
            onStartLivingFinished();

            audienceFragment.setValue(classRoomEntry);
            getLiveRoomInfo(classRoomEntry.uid);

            if(this.classRoomEntry != null && liveRoomInfoFragment != null){
                // The avatar URL is built by prefixing BaseApi.ROOT_IMG to the relative avatar
                // path, and it is set on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        liveRoomInfoFragment.setAnchorMember(BaseApi.ROOT_IMG + LiveRoomActivity.this.classRoomEntry.avatar);
                    }
                });
            }

        }else{
            showToast(classRoomEntry.commEntry.msg);
            finish();
        }
    }

    /**在线课程详情*/
    @Override
    public void onGetGambitDetailsInfo(GetForumDetails getGambitDetails) {

    }

    @Override
    public void showClassRoomSuccess(ClassRoomEntry classRoomEntry) {

    }
}
