/*
 * Covers the tutor screens: the filtered tutor list, one tutor's detail, the tutor front page, the
 * current user's application status and its detail, and submitting an application. Each request is
 * posted under its own tag, except that postTeacher2 reuses postTeacher and its tag. onSuccess
 * hides the loading dialog, then dispatches by tag to the matching parser and ITeacherView method.
 * Only the list and the front page end the pull-to-refresh state on success, while any failure
 * ends it, hides the dialog and toasts the network error.
 */
package com.velvovio.yj.presenter.teacher;

import android.content.Context;
import android.text.TextUtils;

import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.interactor.CommInteractor;
import com.velvovio.yj.json.JSonParamUtil;
import com.velvovio.yj.listeners.BaseLoadedListener;
import com.velvovio.yj.ui.view.teacher.ITeacherView;

import java.util.HashMap;
import java.util.Map;

/**
 * @description 导师: lists, detail, the tutor front page and applying
 */
public class TeacherPresenter implements BaseLoadedListener<Object> {
	private Context mContext;
	private CommInteractor mInteractor;
	private ITeacherView mView;
	public String postTeacher = "postTeacher";
	public String postTeacherDetail = "postTeacherDetail";
	public String postHomeTeacher = "postHomeTeacher";
	public String postTeacherApplayStatus = "postTeacherApplayStatus";
	public String postTeacherApplayDetailStatus = "postTeacherApplayDetailStatus";
	public String postApplyTeacher = "postApplyTeacher";

	public TeacherPresenter(ITeacherView view, Context ctx) {
		this.mContext = ctx;
		this.mView = view;
		this.mInteractor = new CommInteractor(this);
	}

	/**
	 * TextUtils.isEmpty treats both null and "" as empty, so an unset filter leaves its key out
	 * instead of sending an empty field. For example, sex "" adds no sex key.
	 */
	private static void putIfSet(Map<String, String> params, String key, String value) {
		if (!TextUtils.isEmpty(value)) {
			params.put(key, value);
		}
	}

	/**
	 * 导师列表; each filter is sent only when it is set
	 */
	public void postTeacher(int pno, String orderBy, String tutorCateId, String isHot, String sex, String tutorName,
			String dataType, String packageId) {
		Map<String, String> params = new HashMap<String, String>();
		// page_no and page_size are always sent, and only the seven filters go through putIfSet.
		// For example, pno 1 with only isHot "1" set gives page_no, page_size and is_hot.
		params.put("page_no", pno + "");
		params.put("page_size", BaseApi.PAGE_SIZE);
		putIfSet(params, "order_by", orderBy);
		putIfSet(params, "tutorcate_id", tutorCateId);
		putIfSet(params, "is_hot", isHot);
		putIfSet(params, "sex", sex);
		putIfSet(params, "tutor_name", tutorName);
		putIfSet(params, "data_type", dataType);
		putIfSet(params, "package_id", packageId);
		mInteractor.post(postTeacher, BaseApi.URL_TUTOR_LIST, params);
	}

	/**
	 * 快速匹配的导师列表 (the same list, asked with its own data type)
	 */
	public void postTeacher2(int pno, String orderBy, String tutorCateId, String isHot, String sex, String tutorName,
			String dataType, String packageId) {
		// Uses the same request, URL and tag as postTeacher, so its reply is also handled by
		// showTeacherSuccess; only the arguments the caller passes differ.
		postTeacher(pno, orderBy, tutorCateId, isHot, sex, tutorName, dataType, packageId);
	}

	/**
	 * 导师详情
	 */
	public void postTeacherDetail(String tutorId, String tutorCateId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("tutor_id", tutorId);
		// tutor_id is always put, null included, while the category is added only when it is set.
		putIfSet(params, "tutorcate_id", tutorCateId);
		mInteractor.post(postTeacherDetail, BaseApi.URL_USER_TUTORDETAIL, params);
	}

	/**
	 * 导师首页
	 */
	public void postHomeTeacher() {
		mInteractor.post(postHomeTeacher, BaseApi.URL_TUTOR_HOME, new HashMap<String, String>());
	}

	/**
	 * 导师认证状态
	 */
	public void postTeacherApplayStatus() {
		mInteractor.post(postTeacherApplayStatus, BaseApi.URL_TUTOR_APPLAYSTATUS, new HashMap<String, String>());
	}

	/**
	 * 导师申请详情
	 */
	public void postTeacherApplayDetailStatus() {
		mInteractor.post(postTeacherApplayDetailStatus, BaseApi.URL_TUTOR_APPLEDETAIL, new HashMap<String, String>());
	}

	/**
	 * 申请导师
	 */
	public void postApplyTeacher(String id, String name, String provinceId, String cityId, String areaId, String sex,
			String workYears, String intro, String experience, String identityZ, String identityF, String birthday,
			String skill) {
		// The application submit is the only request in this presenter that opens the loading
		// dialog.
		mView.showLoadingDialog(BaseApi.LOADING);
		Map<String, String> params = new HashMap<String, String>();
		params.put("id", id);
		params.put("name", name);
		params.put("pro_id", provinceId);
		params.put("city_id", cityId);
		params.put("area_id", areaId);
		params.put("sex", sex);
		params.put("work_years", workYears);
		params.put("intro", intro);
		params.put("experience", experience);
		params.put("identity_z", identityZ);
		params.put("identity_f", identityF);
		params.put("birthday", birthday);
		// All thirteen fields are put unconditionally, empty or null values included, unlike the
		// list filters.
		params.put("skill", skill);
		mInteractor.post(postApplyTeacher, BaseApi.URL_TUTOR_APPLY, params);
	}

	@Override
	public void onSuccess(String method, Object object) {
		mView.hideLoadingDialog();
		String result = (String) object;
		if (postTeacher.equals(method)) {
			mView.refreshOver();
			mView.showTeacherSuccess(JSonParamUtil.paramTeacher(result));
		} else if (postTeacherDetail.equals(method)) {
			mView.showTeacherDetailSuccess(JSonParamUtil.paramTeacherDetail(result));
		} else if (postHomeTeacher.equals(method)) {
			mView.refreshOver();
			mView.showHomeTeacherSuccess(JSonParamUtil.paramHomeTeacher(result));
		} else if (postTeacherApplayStatus.equals(method)) {
			// The status reply is reduced to its common data value before it reaches the view.
			mView.showApplyTeacherStatusSuccess(JSonParamUtil.paramCommDataValue(result));
		} else if (postTeacherApplayDetailStatus.equals(method)) {
			mView.showApplyTeacherDetailSuccess(JSonParamUtil.paramTeacherDetailStatus(result));
		} else if (postApplyTeacher.equals(method)) {
			mView.showApplyTeacherSuccess(JSonParamUtil.paramComm(result));
		}
	}

	@Override
	public void onException(String method) {
		// refreshOver is called for every tag on failure, including requests that never started a
		// refresh.
		mView.refreshOver();
		mView.hideLoadingDialog();
		mView.showToast(BaseApi.NETWORK_ERROR);
	}
}
