/*
 * Carries an integer event code plus an optional payload of any type, so senders and receivers can
 * match on the shared code constants. Both fields are set once by a constructor.
 */
package com.velvovio.obsessive.library.eventbus;

public class EventCenter<T> {
	public static int EVENT_CODE_GO_TEACHTER = 100;
	/**
	 * 首页课堂刷新
	 */
	public static int EVENT_CODE_HOME_CLASSROOM_REFRESH = 101;
	/**
	 * 直播广告加载判断
	 */
	public static int EVENT_CODE_LOADAD = 102;
	public static int EVENT_CODE_SEARCHORDER = 103;
	public static int dfgdfgsdf = 104;

	private int eventCode = -1;
	private T data;

	public EventCenter(int eventCode, T data) {
		this.eventCode = eventCode;
		this.data = data;
	}

	public EventCenter(int eventCode) {
		this(eventCode, null);
	}

	public int getEventCode() {
		return eventCode;
	}

	public T getData() {
		return data;
	}

}
