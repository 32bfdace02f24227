/*
 * Loads class room lists, the user's own posts, video order records and a single item's detail for
 * an IClassRoomView. Every request goes through one CommInteractor that calls back into this
 * presenter, and onSuccess picks the parser and view method by comparing the returned tag with the
 * three public tag fields. Several list endpoints share the postClassRoom tag, so their results
 * all reach showClassRoomSuccess through paramClassRoom and end the view's refresh.
 */
package com.velvovio.yj.presenter.classroom;

import android.content.Context;
import android.text.TextUtils;

import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.interactor.CommInteractor;
import com.velvovio.yj.json.JSonParamUtil;
import com.velvovio.yj.listeners.BaseLoadedListener;
import com.velvovio.yj.ui.view.classroom.IClassRoomView;

import java.util.HashMap;
import java.util.Map;

public class ClassRoomPresenter implements BaseLoadedListener<Object> {
    private IClassRoomView mView;
    private Context mContext;
    private CommInteractor mInteractor;
    /**
     * Tag values must stay distinct, since onSuccess tests them in order by equals and the first
     * match wins.
     */
    public String postClassRoom = "postClassRoom";
    public String postClassRoomDetail = "postClassRoomDetail";
    public String postShinping = "postShinping";

    public ClassRoomPresenter(IClassRoomView mView, Context mContext) {
        this.mContext = mContext;
        this.mView = mView;
        mInteractor = new CommInteractor(this);
    }

    /**
     * 获取课堂列表
     * @param page
     */
    public void postClassRoom(int page, String type, int ignoredType, String ignoredId, String uid, String title, String fcId) {
        // page is sent as text, so page 3 becomes page_no=3; fc_id is stored even when fcId is
        // null.
        Map params = new HashMap<String, String>();
        params.put("page_no", page + "");
        params.put("page_size", BaseApi.PAGE_SIZE);
        params.put("ftype",  type);
        params.put("fc_id",  fcId);
        // With no uid (null or empty) the request carries free=0 and recommend=0 instead of a uid;
        // with a uid only uid is added, not those two.
        if(TextUtils.isEmpty(uid)){
            params.put("free",  "0");
            params.put("recommend",  "0");
        }else{
            params.put("uid",  uid);
        }

        // title is added only when non-empty, so a blank title sends no title key.
        if(!TextUtils.isEmpty(title)){
            params.put("title",  title);
        }

        mInteractor.post(postClassRoom, BaseApi.URL_FORUM_LIST, params);
    }

    //获取我的图文
    public void postMyClassRoomImg(int page){
        Map params = new HashMap<String, String>();
        params.put("page_no", page + "");
        params.put("page_size", BaseApi.PAGE_SIZE);
        mInteractor.post(postClassRoom, BaseApi.URL_USER_IARTLIST, params);
    }

    //获取视频订单
    public void postShipingRecord(int page){
        Map params = new HashMap<String, String>();
        params.put("page_no", page + "");
        params.put("page_size", BaseApi.PAGE_SIZE);
        // Has its own tag so the result is parsed as order records, yet it is shown through the
        // same showClassRoomSuccess as the lists.
        mInteractor.post(postShinping, BaseApi.URL_USER_VARTLIST, params);
    }


    //获取我的图文
    public void postMyClassRoomImg(int page,String fcId){
        Map params = new HashMap<String, String>();
        params.put("page_no", page + "");
        params.put("page_size", BaseApi.PAGE_SIZE);
        params.put("fc_id", fcId);
        mInteractor.post(postClassRoom, BaseApi.URL_USER_IARTLIST, params);
    }

    //获取我的视频
    public void postMyClassRoomVideo(int page,String type){
        Map params = new HashMap<String, String>();
        params.put("page_no", page + "");
        params.put("page_size", BaseApi.PAGE_SIZE);
        params.put("ftype", type);
        mInteractor.post(postClassRoom, BaseApi.URL_USER_IARTLIST, params);
    }

    //获取我的直播
    public void postMyClassRoomLive(int page,String type){
        Map params = new HashMap<String, String>();
        params.put("page_no", page + "");
        params.put("page_size", BaseApi.PAGE_SIZE);
        params.put("ftype", type);
        mInteractor.post(postClassRoom, BaseApi.URL_USER_IARTLIST, params);
    }
    /**
     * 获取课堂详情
     * @param classroomId
     */
    public void postClassRoomDetail(String classroomId) {
        // Only the detail request opens a loading dialog; the list calls open none.
        mView.showLoadingDialog(BaseApi.LOADING);
        Map<String, String> params = new HashMap<String, String>();
        params.put("fid", classroomId);
        mInteractor.post(postClassRoomDetail, BaseApi.URL_FORUM_DETAIL, params);
    }

    @Override
    public void onSuccess(String tag, Object object) {
        // The dialog is closed on every success, including list results that never opened one.
        mView.hideLoadingDialog();
        if (postClassRoom.equals(tag)) {
            mView.refreshOver();
            mView.showClassRoomSuccess(JSonParamUtil.paramClassRoom((String) object));
        }else if(postClassRoomDetail.equals(tag)){
            mView.showClassRoomDetailSuccess(JSonParamUtil.paramClassRoomDetail((String) object));
        }else if(postShinping.equals(tag)){
            mView.showClassRoomSuccess(JSonParamUtil.paramShipingRecord((String) object));
        }

    }

    @Override
    public void onException(String message) {
        // A failure ends the refresh and closes the dialog for any request, with no message shown
        // to the user.
        mView.refreshOver();
        mView.hideLoadingDialog();
    }
}
