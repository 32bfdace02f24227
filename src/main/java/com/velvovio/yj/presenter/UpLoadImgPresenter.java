/*
 * Uploads one image file: uploadImg shows the loading dialog and passes the file to an
 * UpLoadImgInteractor that reports to this presenter. On success the result is cast directly to
 * CommEntry, so the interactor must deliver a parsed entry rather than raw text. A failure calls
 * upLoadImgFail instead of showing a toast.
 */
package com.velvovio.yj.presenter;

import android.content.Context;

import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.CommEntry;
import com.velvovio.yj.interactor.UpLoadImgInteractor;
import com.velvovio.yj.listeners.BaseLoadedListener;
import com.velvovio.yj.ui.view.IUpLoadImgView;

import java.io.File;

public class UpLoadImgPresenter implements BaseLoadedListener<Object>
{
    public String upLoadImg = "upLoadImg";
    
    private IUpLoadImgView mView;
    private Context mContext;
    private UpLoadImgInteractor interactor;

    public UpLoadImgPresenter(IUpLoadImgView view, Context context) 
    {
        mView = view;
        mContext = context;
        interactor = new UpLoadImgInteractor(this);
    }

    @Override
    public void onSuccess(String tag, Object data) {
        mView.hideLoadingDialog();
        if(upLoadImg.equals(tag)){
            mView.upLoadImgSuccess((CommEntry)data);
        }
    }

    @Override
    public void onException(String tag) {
        mView.hideLoadingDialog();
        mView.upLoadImgFail();
    }
    
    
    public void uploadImg(File path)
    {
        mView.showLoadingDialog(BaseApi.LOADING);
        interactor.upLoadFile(upLoadImg, BaseApi.URL_UPIMG, path);
    }
    
}
