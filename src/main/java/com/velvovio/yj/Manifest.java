/*
 * Groups the app's custom permission name strings under a nested permission class.
 */
package com.velvovio.yj;

/**
 * 所需权限
 */
public final class Manifest {
	public static final class permission {
		
		public static final String RECEIVE_MSG = "com.velvovio.yj.permission.RECEIVE_MSG";
		public static final String JPUSH_MESSAGE = "com.velvovio.yj.permission.JPUSH_MESSAGE";
	}

}
