/*
 * Loads star fortune lists and single fortune details for an ILuckView through a CommInteractor
 * that calls back into this presenter. The public and personal lists share the postLuck tag, so
 * both are parsed by paramLuckList and end the view's refresh. Detail results arrive under
 * postDetail and go to paramLuckDetail.
 */
package com.velvovio.yj.presenter.luck;

import android.content.Context;
import android.text.TextUtils;

import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.interactor.CommInteractor;
import com.velvovio.yj.json.JSonParamUtil;
import com.velvovio.yj.listeners.BaseLoadedListener;
import com.velvovio.yj.ui.view.luck.ILuckView;

import java.util.HashMap;
import java.util.Map;

public class LuckPresenter implements BaseLoadedListener<Object> {
    private ILuckView mView;
    private Context mContext;
    private CommInteractor mInteractor;
    public String postLuck = "postLuck";
    public String postDetail = "postDetail";

    public LuckPresenter(ILuckView mView, Context mContext) {
        this.mContext = mContext;
        this.mView = mView;
        mInteractor = new CommInteractor(this);
    }

    /**
     * 获取星运列表
     * @param page
     */
    public void postLuck(int page) {
        Map params = new HashMap<String, String>();
        params.put("page_no", page + "");
        params.put("page_size", BaseApi.PAGE_SIZE);
        mInteractor.post(postLuck, BaseApi.URL_MAIN_ZODIACLIST, params);
    }
    /**
     * 我的星运列表
     * @param page
     */
    public void postMyLuck(int page) {
        Map params = new HashMap<String, String>();
        params.put("page_no", page + "");
        params.put("page_size", BaseApi.PAGE_SIZE);
        // Same tag as postLuck, so only the endpoint differs between the two lists.
        mInteractor.post(postLuck, BaseApi.URL_USER_MYFATE, params);
    }
    /**
     * 获取星运详情
     * @param zodiacId
     */
    public void postDetail(String zodiacId) {
        mView.showLoadingDialog(BaseApi.LOADING);
        Map<String, String> params = new HashMap<String, String>();
        // An empty or null zodiacId asks URL_MAIN_ZODIACDETAILNEW with no parameters; otherwise
        // the id is sent as a_id to URL_MAIN_ZODIACDETAIL. Both use the postDetail tag, so the
        // view gets one result type either way.
        if(TextUtils.isEmpty(zodiacId)){
            mInteractor.post(postDetail, BaseApi.URL_MAIN_ZODIACDETAILNEW, params);
        }else{
            params.put("a_id", zodiacId);
            mInteractor.post(postDetail, BaseApi.URL_MAIN_ZODIACDETAIL, params);
        }

    }

    @Override
    public void onSuccess(String tag, Object object) {
        mView.hideLoadingDialog();
        if (postLuck.equals(tag)) {
            mView.refreshOver();
            mView.showLuckSuccess(JSonParamUtil.paramLuckList((String) object));
        }else if(postDetail.equals(tag)){
            mView.showLuckDetailSuccess(JSonParamUtil.paramLuckDetail((String) object));
        }
    }

    @Override
    public void onException(String message) {
        // Any failure ends the refresh, closes the dialog and shows the fixed network error text.
        mView.refreshOver();
        mView.hideLoadingDialog();
        mView.showToast(BaseApi.NETWORK_ERROR);
    }
}
