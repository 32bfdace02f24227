/*
 * Sends the live-room network requests and turns their replies into calls on the room view. Each
 * public method shows a loading dialog, builds a parameter map and posts it through the shared
 * interactor with a string tag. The interactor reports back to this same object: onSuccess uses
 * that tag to choose a parser and a view callback, and onException shows the error.
 */
package com.velvovio.yj.live;

import android.content.Context;

import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.interactor.CommInteractor;
import com.velvovio.yj.json.FastJsonUtils;
import com.velvovio.yj.json.JSonParamUtil;
import com.velvovio.yj.listeners.BaseLoadedListener;
import com.velvovio.yj.live.bean.GetChatRoomInfoBean;
import com.velvovio.yj.live.bean.GetForumDetails;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Serves as both the caller and the result listener of its own CommInteractor, so every reply for
 * these requests comes back here.
 */
public class LiveRoomPresenter implements BaseLoadedListener<Object> {

    private CommInteractor interactor;
    private Context context;
    private ILiveRoomView iView;
    /**
     * The tag strings must differ from one another, because onSuccess tells replies apart only by
     * the tag.
     */
    private static final String GET_CHAT_ROOM_INFO = "getChatRoomInfo"; //获取聊天室信息
    private static final String GET_GAMBIT_DETAILS_INFO = "getGambitDetailsInfo"; //获取话题详情信息
    private static final String FOLLOW = "follow"; //关注

    LiveRoomPresenter(Context context, ILiveRoomView iView) {
        this.context = context;
        this.iView = iView;
        interactor = new CommInteractor(this);
    }

    /**
     * 获取聊天室信息
     *
     */
    public void getChatRoomInfo(String roomId) {

        iView.showLoadingDialog("正在链接聊天室");

        // Each request gets a new parameter map holding only its own keys.
        Map<String, String> params = new WeakHashMap<>();
        params.put("roomid", roomId);
        interactor.post(GET_CHAT_ROOM_INFO, BaseApi.LIVE_GET_CHAT_ROOM_INFO, params);
    }

    /**
     * 获取话题详情
     */
    public void getGetGambitDetailsInfo(String fid){

        iView.showLoadingDialog("请稍后");

        Map<String, String> params = new WeakHashMap<>();
        params.put("fid", fid);
        interactor.post(GET_GAMBIT_DETAILS_INFO, BaseApi.URL_FORUM_DETAIL, params);
    }

    /**
     * 关注
     */
    public void follow(String uid2){

        iView.showLoadingDialog("请稍后");

        Map<String, String> params = new WeakHashMap<>();
        params.put("uid", uid2);
        // The status value is always sent as "1"; this method has no way to send any other value.
        params.put("status", "1");
        interactor.post(FOLLOW, BaseApi.URL_USER_ATTENTIONDO, params);
    }

    //网络请求成功返回
    @Override
    public void onSuccess(String tag, Object obj) {
        iView.hideLoadingDialog();
        // A tag that matches no case does nothing further, since the dialog has already been
        // hidden above.
        switch (tag) {
            case GET_CHAT_ROOM_INFO: //获取聊天室信息
                GetChatRoomInfoBean chatRoomInfoBean = FastJsonUtils.parseObject(obj.toString(), GetChatRoomInfoBean.class);
                iView.onGetChatRoomInfo(chatRoomInfoBean);
                break;
            case GET_GAMBIT_DETAILS_INFO: //获取话题详情信息
                GetForumDetails detailsInfo = FastJsonUtils.parseObject(obj.toString(), GetForumDetails.class);
                iView.onGetGambitDetailsInfo(detailsInfo);
                break;
            case FOLLOW: //关注
                // The follow reply is not parsed into a bean here; its raw text goes through
                // JSonParamUtil.paramComm and that result is handed to the view.
                iView.onFollow(JSonParamUtil.paramComm(obj.toString()));
                break;
        }
    }

    //网络请求失败返回
    @Override
    public void onException(String error) {
        // The dialog is hidden before the toast, so a failed request never leaves the loading
        // spinner on screen.
        iView.hideLoadingDialog();
        iView.showToast(error);
    }
}
