/*
 * Holds values shared across the account service: the log tag, broadcast actions, the request
 * codes that HttpThread queues and switches on, the password pattern, and the token provider URI.
 * It also holds mutable static flags and settings that any class in the process can change at
 * runtime.
 */
package com.oppo.service.account.util;

import android.net.Uri;

import java.util.regex.Pattern;

public class Constants {

	// AIDL超时时长
	public static final long AIDL_TIME_OUT = 10000L;
	
	// SDK自定义状态码
	public static final int SC_UNKNOWN = -1;
	/**
	 * SC_SERVER_ERROR and SC_TIMEOUT_ERROR repeat the values (1, 2) of the like-named codes in
	 * NetErrorUtil; as plain ints, either set compares equal.
	 */
	public static final int SC_SERVER_ERROR = 1;
	public static final int SC_TIMEOUT_ERROR = 2;
	
	/**
	 * 登录常量
	 */

	public static final String LOG_TAG = "UCService";
	public static final String USERCENTER_PACKAGE = "com.oppo.usercenter"; // 登录广播报名
	public static final String USERCENTER_TAG = "hyriAFoQRxaWCF19tyH9OD6XRni2ljbDZZD9ux3LoDchN5NN3LVv6W3g1JaOqKIIfdrOhTEtHdkOJTWSuSYqsCQQDwkSF2W2aqgnQBTqm1UmQoomh7kOCpCVQBLx5W4NngW6+JTxyZbWRcCEAH+clCy8rMEkcwYv9XbhDAF3paRwMEgWAOXKjlmCwa/gXFgIVLxoYqxuSTcqVoMQsUV/NBF6wQo"; // 签名tag
	
	// 登入与登出广播
	public static final String BROADCAST_APP_CLOSE = "com.oppo.usercenter.intent.close";
	public static final String BROADCAST_APP_US_CLOSE = "com.oppo.userservice.intent.close";
	public static final String BROADCAST_LOGIN = "com.oppo.usercenter.intent.login";
	public static final String BROADCAST_LOGOUT = "com.oppo.usercenter.intent.logout";
	/**
	 * HttpThread sends BROADCAST_LOGIN after a successful login and BROADCAST_CHANGE_TOKEN after a
	 * successful token change, each after the new data is stored.
	 */
	public static final String BROADCAST_CHANGE_TOKEN = "com.oppo.service.account.intent.changetoken";

	// usercenter参数字段
	public static Boolean isFinished = false;
	public static String packageName = "NearMeService.apk";
	public static String packageRoute = ".NearMeAccount";
	
	// 登录状态
	public static final int CALLBACK_ACTIVITY_SIGNIN = 0;	// 登录
	public static final int CALLBACK_ACTIVITY_RESIGNIN = 1;	// 重登录
	public static final int CALLBACK_ACTIVITY_CHECKPWD = 2;	// 密码校验
	
	// AIDL超时变量
	public static int TIME_OUT = 30;
	public static int TIME_DELAY = 0;
	/**
	 * These Boolean fields are neither final nor volatile, so a change is shared by every user in
	 * the process.
	 */
	public static Boolean synSigninLocked = false;
	public static Boolean synResigninLocked = false;
	public static Boolean synCheckPwdLocked = false;
	public static Boolean synSelAccountLocked = false;
	public static Boolean isSigninLocked = false;
	public static Boolean isResigninLocked = false;
	public static Boolean isCheckPwdLocked = false;
	public static Boolean isSelAccountLocked = false;
	
	// http队列线程
	public final static int HTTP_DEFAULT = 0;
	/**
	 * HttpThread switches on these codes and also uses them as map keys, so each must stay
	 * distinct; any other value is skipped by run.
	 */
	public final static int HTTP_LOGIN = 1;
	public final static int HTTP_CHANGE_TOKEN = 2;
	public final static int HTTP_CHECK_PWD = 3;
	public final static int HTTP_LOGOUT = 4;
	

	// APP的唯一标识
	public static String REQ_APP_CODE = "";
	// 密码格式验证，大小写字母、数字、_  6~16 位
	public static final Pattern PWD_PATTERN = Pattern.compile("^[a-zA-Z0-9\\_]{6,16}$");
	
	// SDK版本号
	public static final String SDK_VERSION = "100";
	
	// token内容提供者地址
	public static Uri contentURL = Uri.parse("content://com.oppo.service.account.tokenprovider");
	
}
