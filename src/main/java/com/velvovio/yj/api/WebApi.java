/*
 * Holds fixed web page addresses and a helper that appends a hidenav=1 query parameter to a URL.
 */
package com.velvovio.yj.api;

import android.text.TextUtils;

/**
 * 页面web跳转<br>
 */
public class WebApi {
	public static String WEB_URL_HELP = "http://nw.webhost.example/help.html"; // 帮助中心
	public static String WEB_URL_ARTICLE_LANDINGPAGE = "http://nw.webhost.example/article_landingpage.html";
	public static String WEB_URL_ARTICLE = "http://nw.webhost.example/article.html";
	public static String WEB_URL_ARTICLE_COMP = "http://nw.webhost.example/article_comp.html";
	public static String WEB_URL_ARTICLE_GUANGFU = "http://nw.webhost.example/article_guangfu.html";
	public static String WEB_URL_ILLUMEWORLD = "http://nw.webhost.example/light_content.html"; // 点亮世界
	public static String WEB_URL_95598 = "https://95598.gd.csg.cn/ydyw/ywblgg.do"; // 95598

	/**
	 * 给地址追加 hidenav=1 参数，空地址原样返回
	 */
	public static String getHideNaveValue(String loadUrl) {
		String string = loadUrl;
		// TextUtils.isEmpty is true for null as well as for an empty string, so both come back
		// unchanged.
		if (!TextUtils.isEmpty(string)) {
			// The separator depends on whether a query already exists: a.html becomes
			// a.html?hidenav=1, and a.html?x=1 becomes a.html?x=1&hidenav=1. An existing hidenav
			// is not checked, so a second call appends it again.
			if (string.contains("?")) {
				string = loadUrl += "&hidenav=1";
			} else {
				string = loadUrl += "?hidenav=1";
			}

		}
		return string;
	}
}
