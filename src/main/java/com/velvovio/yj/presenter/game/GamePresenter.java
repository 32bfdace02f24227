/*
 * Drives the guessing game screens of an IGameView: top section data, the public and personal game
 * lists, one game's detail and its comment list, plus creating a guess, joining one, setting the
 * winner and posting a comment. Each request method builds a parameter map and posts it with its
 * tag field through a CommInteractor that reports to this presenter. onSuccess maps the returned
 * tag to a JSonParamUtil parser and the matching view callback, and onException resets the view
 * whichever request failed.
 */
package com.velvovio.yj.presenter.game;

import android.content.Context;

import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.interactor.CommInteractor;
import com.velvovio.yj.json.JSonParamUtil;
import com.velvovio.yj.listeners.BaseLoadedListener;
import com.velvovio.yj.ui.view.IGameView;

import java.util.HashMap;
import java.util.Map;

public class GamePresenter implements BaseLoadedListener<Object> {
    private IGameView mView;
    private Context mContext;
    private CommInteractor mInteractor;
    /**
     * These tags are public and compared by equals in onSuccess, so each must keep a unique value.
     */
    public String postGameTop = "postGameTop";
    public String postGameList = "postGameList";
    public String postGameDetail = "postGameDetail";
    public String postGameCreate = "postGameCreate";
    public String postGameJoin = "postGameJoin";
    public String postGameDetailBottomList= "postGameDetailBottomList";
    public String postGameSetWin = "postGameSetWin";
    public String postGameComment = "postGameComment";

    public GamePresenter(IGameView mView, Context mContext) {
        this.mContext = mContext;
        this.mView = mView;
        mInteractor = new CommInteractor(this);
    }

    /**
     * 获取游戏顶部
     */
    public void postGameTop() {
        // No parameters are needed; an empty map is still passed.
        Map<String, String> params = new HashMap<String, String>();
        mInteractor.post(postGameTop, BaseApi.URL_GAME_TOP, params);
    }

    /**
     * 获取游戏列表
     * @param page
     */
    public void postGameList(int page) {
        // page_no is the page as text (page 2 gives "2") and page_size comes from
        // BaseApi.PAGE_SIZE.
        Map params = new HashMap<String, String>();
        params.put("page_no", page + "");
        params.put("page_size", BaseApi.PAGE_SIZE);
        mInteractor.post(postGameList, BaseApi.URL_GAME_LIST, params);
    }

    /**
     * 我的竞猜
     * @param page
     */
    public void postMyGameList(int page) {
        Map params = new HashMap<String, String>();
        params.put("page_no", page + "");
        params.put("page_size", BaseApi.PAGE_SIZE);
        // Shares the postGameList tag, so personal results are parsed and shown exactly like the
        // public list.
        mInteractor.post(postGameList, BaseApi.URL_GAME_MYGLIST, params);
    }

    /**
     * 游戏详情
     * @param id
     */
    public void postGameDetail(String id) {
        // Detail and every write request open a loading dialog; the top, list and comment list
        // reads do not.
        mView.showLoadingDialog(BaseApi.LOADING);
        Map<String, String> params = new HashMap<String, String>();
        params.put("gameid", id);
        mInteractor.post(postGameDetail, BaseApi.URL_GAME_GDETAIL, params);
    }

    /**
     * 游戏评论列表
     * @param id
     */
    public void postGameDetailBottomList(String id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("gameid", id);
        mInteractor.post(postGameDetailBottomList, BaseApi.URL_GAME_COMMENTS, params);
    }

    //新增参与竞猜
    public void postGameCreate(String score,String money ,String itemUrl) {
        mView.showLoadingDialog(BaseApi.LOADING);
        Map<String, String> params = new HashMap<String, String>();
        params.put("num", score);
        params.put("money", money);
        params.put("item_url", itemUrl);
        // Its result is parsed with paramCommGameBill, not the plain paramComm used by the other
        // writes.
        mInteractor.post(postGameCreate, BaseApi.URL_GAME_CREATE, params);
    }

    //设置胜利方
    public void postGameSetWin(String gameId, String id,String win) {
        mView.showLoadingDialog(BaseApi.LOADING);
        Map<String, String> params = new HashMap<String, String>();
        params.put("gameid", gameId);
        params.put("id", id);
        params.put("win", win);
        mInteractor.post(postGameSetWin, BaseApi.URL_GAME_SETWIN, params);
    }

    //参与竞猜
    public void postGameJoin(String gameId, String type) {
        mView.showLoadingDialog(BaseApi.LOADING);
        Map<String, String> params = new HashMap<String, String>();
        params.put("gameid",gameId);
        params.put("type", type);
        mInteractor.post(postGameJoin, BaseApi.URL_GAME_JOIN, params);
    }

    //参与竞猜评论
    public void postGameComment(String id,String content) {
        mView.showLoadingDialog(BaseApi.LOADING);
        Map<String, String> params = new HashMap<String, String>();
        params.put("gameid",id);
        params.put("content",content);
        mInteractor.post(postGameComment, BaseApi.URL_GAME_ADDCOMENT, params);
    }


    @Override
    public void onSuccess(String tag, Object object) {
        // Closes the dialog on every success, including reads that never opened it; only list
        // results end the refresh.
        mView.hideLoadingDialog();
        if (postGameList.equals(tag)) {
            mView.refreshOver();
            mView.showGameListSuccess(JSonParamUtil.paramGameList((String) object));
        } else if (postGameTop.equals(tag)) {
            mView.showGameTopSuccess(JSonParamUtil.paramGameTop((String) object));
        } else if (postGameDetail.equals(tag)) {
            mView.showGameDetailSuccess(JSonParamUtil.paramGameDetail((String) object));
        } else if (postGameCreate.equals(tag)) {
            mView.showGameCreateSuccess(JSonParamUtil.paramCommGameBill((String) object));
        } else if (postGameJoin.equals(tag)) {
            // Join, set-win and comment results share the paramComm parser and differ only in the
            // view callback.
            mView.showGameJoinSuccess(JSonParamUtil.paramComm((String) object));
        }else if(postGameDetailBottomList.equals(tag)){
            mView.showGameDetailBottomListSuccess(JSonParamUtil.paramGameDetailBottomList((String)object));
        }else if(postGameSetWin.equals(tag)){
            mView.showGameSetWinSuccess(JSonParamUtil.paramComm((String)object));
        }else if(postGameComment.equals(tag)){
            mView.showGameCommentSuccess(JSonParamUtil.paramComm((String)object));
        }
    }

    @Override
    public void onException(String message) {
        // Any failure, whichever request it came from, ends the refresh, closes the dialog and
        // shows the fixed BaseApi.NETWORK_ERROR text.
        mView.refreshOver();
        mView.hideLoadingDialog();
        mView.showToast(BaseApi.NETWORK_ERROR);
    }
}
