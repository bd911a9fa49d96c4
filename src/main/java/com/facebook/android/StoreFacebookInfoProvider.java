/*
 * Keeps Facebook login details in static fields shared by the whole process, each with a plain
 * setter and getter. Values are neither checked nor synchronized, so a getter returns whatever the
 * last setter stored, or the initial default.
 */
package com.facebook.android;

import android.graphics.Bitmap;

public class StoreFacebookInfoProvider {
	static String mFacebookName = "";
	/**
	 * Stays null until setFacebookAvatar is called, so callers of getFacebookAvatar must handle
	 * null.
	 */
	static Bitmap mFacebookAvatar = null;
	/**
	 * The setters take primitive booleans, so these boxed flags never hold null.
	 */
	static Boolean mIsFacebookLogin = false;
	static Boolean mIsFacebookfirstLogin = false;
	static String mFacebookOriginalPwd = "";

	public static void setFacebookName(String name) {
		mFacebookName = name;
	}

	public static void setFacebookFirstLogin(boolean isFirstLogin) {
		mIsFacebookfirstLogin = isFirstLogin;
	}
	public static void setFacebookAvatar(Bitmap avatar) {
		mFacebookAvatar = avatar;
	}
	public static void setFacebookLogin(boolean mEnable) {
		mIsFacebookLogin = mEnable;
	}
	
	
	public static String getFacebookName() {
		return mFacebookName;
	}

	public static Bitmap getFacebookAvatar() {
		return mFacebookAvatar;
	}
	public static Boolean getIsFacebookLogin() {
		return mIsFacebookLogin;
	}

	public static Boolean getIsFacebookFirstLogin() {
		return mIsFacebookfirstLogin;
	}

	public static void setFacebookOriginalPwd(String pwd) {
		mFacebookOriginalPwd = pwd;
	}

	public static String getFacebookOriginalPwd() {
		return mFacebookOriginalPwd;
	}
}
