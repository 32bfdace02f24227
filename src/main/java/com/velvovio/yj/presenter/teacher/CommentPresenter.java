/*
 * Loads one tutor's comments page by page and passes the parsed page to ICommentView, ending the
 * pull-to-refresh state on both success and failure. A reply under any other tag only hides the
 * loading dialog.
 */
package com.velvovio.yj.presenter.teacher;

import android.content.Context;

import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.interactor.CommInteractor;
import com.velvovio.yj.json.JSonParamUtil;
import com.velvovio.yj.listeners.BaseLoadedListener;
import com.velvovio.yj.ui.view.teacher.ICommentView;

import java.util.HashMap;
import java.util.Map;

/**
 * @description 导师评论列表
 */
public class CommentPresenter implements BaseLoadedListener<Object> {
	private Context mContext;
	private CommInteractor mInteractor;
	private ICommentView mView;
	public String postTeacherComment = "postTeacherComment";

	public CommentPresenter(ICommentView view, Context ctx) {
		this.mContext = ctx;
		this.mView = view;
		this.mInteractor = new CommInteractor(this);
	}

	public void postTeacherComment(int pno, String tutorId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("page_no", pno + "");
		params.put("page_size", BaseApi.PAGE_SIZE);
		// tutor_id is put as given, null included. page_no is pno as text, so 1 becomes "1".
		params.put("tutor_id", tutorId);
		mInteractor.post(postTeacherComment, BaseApi.URL_USER_TUTORCOMMENT, params);
	}

	@Override
	public void onSuccess(String method, Object object) {
		mView.hideLoadingDialog();
		if (postTeacherComment.equals(method)) {
			mView.refreshOver();
			mView.showTeacherCommentSuccess(JSonParamUtil.paramTeacherComment((String) object));
		}
	}

	@Override
	public void onException(String method) {
		// Failure also calls refreshOver, so the list does not stay in the refreshing state after
		// a network error.
		mView.refreshOver();
		mView.hideLoadingDialog();
		mView.showToast(BaseApi.NETWORK_ERROR);
	}
}
