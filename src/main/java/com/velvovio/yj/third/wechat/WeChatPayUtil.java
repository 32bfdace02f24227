/*
 * Wraps a WeChat SDK API handle, tied to one Activity, that launches payment and login requests.
 * The constructor creates the handle and registers it with the app id from WeChatConst. goPay
 * turns a server-supplied JSON payment payload into a PayReq. Results are reported only through
 * toasts and logs.
 */
package com.velvovio.yj.third.wechat;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONObject;

public class WeChatPayUtil {

	public static String WX_BOOK_ID;
	public static String WX_ORDER_ID;
	public static String WX_MONEY;
	public static String WX_FLAG;

	private IWXAPI api;
	
	Activity mContext;

	/**
	 * When true, which is the default, goPay finishes the host Activity right after it sends the
	 * request. Call setFlag before goPay to keep the Activity open.
	 */
	public boolean isFinish = true;
	
	public WeChatPayUtil(Activity context) {
		this.mContext = context;
		api = WXAPIFactory.createWXAPI(mContext, WeChatConst.APP_ID);
		api.registerApp(WeChatConst.APP_ID);
	}

	public void setFlag(boolean isFinish) {
		this.isFinish = isFinish;
	}
	
	/**
	 * The "appid" key picks the branch. With it, every other listed key must be present, or
	 * getString throws and the catch block shows the exception. Without it, "retmsg" is shown; if
	 * that key is missing too, the catch block reports instead.
	 */
	public void goPay(String jsonMsg) {
		try {
			JSONObject json = new JSONObject(jsonMsg);
			if (null != json && json.has("appid")) {
				PayReq req = new PayReq();
				req.appId = json.getString("appid");
				req.partnerId = json.getString("partnerid");
				req.prepayId = json.getString("prepayid");
				req.nonceStr = json.getString("noncestr");
				req.timeStamp = json.getString("timestamp");
				req.packageValue = json.getString("package");
				req.sign = json.getString("sign");
				req.extData = "app data"; // optional
				Toast.makeText(mContext, "正常调起支付", Toast.LENGTH_SHORT).show();
				api.sendReq(req);
				if (isFinish) {
					mContext.finish();
				}
			} else {
				Log.d("PAY_GET", "返回错误" + json.getString("retmsg"));
				Toast.makeText(mContext, "返回错误" + json.getString("retmsg"),
						Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			Log.e("PAY_GET", "异常：" + e.getMessage());
			Toast.makeText(mContext, "异常：" + e.getMessage(), Toast.LENGTH_SHORT)
					.show();
		}

	}

	public void checkPaySupport() {
		// 检查微信版本是否支持
		boolean ret = api.getWXAppSupportAPI() >= 570425345;
		Toast.makeText(mContext, String.valueOf(ret), Toast.LENGTH_SHORT)
				.show();
	}

	public void goLogin() {
		final SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		req.state = "hu";
		// The request is handed off; this method reads no result back.
		api.sendReq(req);
		Log.i("bbc","goLogin==================");
	}
}
