package com.velvovio.yj.third.wechat;

/**
 * 微信开放平台信息常量
 *
 */
public class WeChatConst {

	/**
	 * 公司APP_ID
	 */
	public static final String APP_ID = "YOUR_WECHAT_APP_ID";
	/**
	 * 公司APPSECRET
	 */
	public static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";

}
