/*
 * Checks the form for publishing a live session and for creating its chat room, then posts each
 * request and hands the parsed reply to the view. Each checker stops at the first problem, shows
 * one toast and returns false, so no request is sent. Replies come back to onSuccess, and the tag
 * chooses which bean class is parsed and which view callback is called. Errors are hidden behind a
 * toast in onException.
 */
package com.velvovio.yj.live;

import android.content.Context;

import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.interactor.CommInteractor;
import com.velvovio.yj.json.FastJsonUtils;
import com.velvovio.yj.listeners.BaseLoadedListener;
import com.velvovio.yj.utils.CommUtil;

import java.util.Map;
import java.util.WeakHashMap;

public class ReleaseLivePresenter implements BaseLoadedListener<Object> {

    private CommInteractor interactor;
    private Context context;
    private IReleaseLiveView iView;

    private static final String RELEASE_LIVE = "releaseLive";//发布直播
    private static final String CREATION_LIVE_ROOM = "creationLiveRoom";//创建聊天室

    /**
     * 判断发布事件，数据的正确性
     */
    private boolean isRelease(String tilte, String price, String topPic) {
        // The checks run in form order, title first and cover picture last. Only the first failing
        // field gets a message; for an empty title with an empty price, the user sees only the
        // title prompt.
        if (tilte.isEmpty()) {
            iView.showToast("请输入标题");
            return false;
        }
        if (price.isEmpty()) {
            iView.showToast("请输入金额");
            return false;
        }
        // Only negative amounts are rejected: "0" passes and "-0.5" fails. Text that is not a
        // number counts as negative.
        if (CommUtil.stringToDouble(price, -1) < 0) {
            iView.showToast("请输入正确的金额");
            return false;
        }
        // The cover picture is checked last, so it is only reported once title and price are
        // valid.
        if (topPic.isEmpty()) {
            iView.showToast("请选择直播封面图");
            return false;
        }
        return true;
    }

    /**
     * 判断创建聊天室的数据正确性
     */
    private boolean isCreation(String fid) {
        // An empty fid means there is no live session to attach a room to, so the request is
        // skipped.
        if (fid.isEmpty()) {
            iView.showToast("未获取到讲堂直播");
            return false;
        }
        return true;
    }

    public ReleaseLivePresenter(Context context, IReleaseLiveView iView) {
        this.context = context;
        this.iView = iView;
        interactor = new CommInteractor(this);
    }

    /**
     * 发布直播接口
     */
    public void releaseLive(String tilte, String price, String LivingPics) {

        // The loading dialog is shown only after validation passes, so a rejected form never shows
        // a spinner.
        if (isRelease(tilte, price, LivingPics)) {

            iView.showLoadingDialog("请稍后");

            Map<String, String> params = new WeakHashMap<>();
            params.put("title", tilte);
            // The price is sent as the text the user typed, not as the parsed number; "0" is sent
            // as "0".
            params.put("price", price);
            params.put("top_pic", LivingPics);
            interactor.post(RELEASE_LIVE, BaseApi.LIVE_RELEASE_LIVE, params);
        }
    }

    /**
     * 创建聊天室
     */
    public void creationLiveRoom(String fid) {
        if (isCreation(fid)) {

            // Any loading dialog still open is closed before a new one is opened for the room
            // request.
            iView.hideLoadingDialog();
            iView.showLoadingDialog("请稍后");

            Map<String, String> params = new WeakHashMap<>();
            params.put("fid", fid);
            interactor.post(CREATION_LIVE_ROOM, BaseApi.LIVE_CREATION_LIVE_ROOM, params);
        }
    }

    @Override
    public void onSuccess(String tag, Object obj) {
        iView.hideLoadingDialog();
        // Both tags parse the reply text with FastJsonUtils into their own bean before passing it
        // to the view.
        switch (tag) {
            case RELEASE_LIVE://发布直播接口回调
                ReleaseLiveBean releaseLive = FastJsonUtils.parseObject(obj.toString(), ReleaseLiveBean.class);
                iView.onReleaseLive(releaseLive);
                break;
            case CREATION_LIVE_ROOM://创建聊天室接口回调
                CreationLiveBean creationLiveRoom = FastJsonUtils.parseObject(obj.toString(), CreationLiveBean.class);
                iView.onCreationLiveRoom(creationLiveRoom);
                break;
        }
    }

    @Override
    public void onException(String error) {
        // Failures from either request end the same way: the dialog is closed and the error text
        // is shown.
        iView.hideLoadingDialog();
        iView.showToast(error);
    }
}
