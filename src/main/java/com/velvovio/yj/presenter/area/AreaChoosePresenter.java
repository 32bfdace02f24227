/*
 * Fetches the child areas of an area id and hands the parsed list to an AreaChooseView. loadCity
 * posts the id under a fixed tag through a CommInteractor that reports back to this presenter.
 * onSuccess parses the payload only when that tag comes back, and both callbacks close the view's
 * loading dialog.
 */
package com.velvovio.yj.presenter.area;

import android.content.Context;

import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.interactor.CommInteractor;
import com.velvovio.yj.json.JSonParamUtil;
import com.velvovio.yj.listeners.BaseLoadedListener;
import com.velvovio.yj.ui.view.area.AreaChooseView;

import java.util.HashMap;
import java.util.Map;

public class AreaChoosePresenter implements BaseLoadedListener<Object> {
    private AreaChooseView mHomeTwoView;
    private Context mContext;
    private CommInteractor homeOneHotInteractor;
    /**
     * Request tag for loadCity; onSuccess compares the returned tag with it by equals.
     */
    private String loadCity = "loadCity";

    public AreaChoosePresenter(AreaChooseView mHomeTwoView, Context context) {
        this.mHomeTwoView = mHomeTwoView;
        this.mContext = context;
        homeOneHotInteractor = new CommInteractor(this);
    }

    @Override
    public void onSuccess(String tag, Object object) {
        mHomeTwoView.hideLoadingDialog();
        // Any other tag only closes the dialog; the payload is turned into text with toString
        // before parsing.
        if (loadCity.equals(tag))
           mHomeTwoView.loadAreaCtiySuccess(JSonParamUtil.paramAreaCity(object.toString()));
    }

    @Override
    public void onException(String message) {
        mHomeTwoView.hideLoadingDialog();
        mHomeTwoView.showToast(BaseApi.NETWORK_ERROR);
    }


    public void loadCity(String cityId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("parent_id", cityId);
        homeOneHotInteractor.post(loadCity, BaseApi.URL_AREA_GET, params);
    }

}
