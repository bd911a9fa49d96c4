/*
 * Reads this app's identity from the package manager: package name, version name and two manifest
 * meta-data strings. A missing package is logged and turned into an empty string, so callers get
 * "" rather than an exception.
 */
package com.oppo.service.account.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.oppo.service.account.util.LogUtil;

public class ApkInfoHelper {

	public static String getPackageName(Context context) {
		return context.getPackageName();
	}

	public static String getVersionName(Context context) {
		try {
			// versionName can itself be null when the manifest sets none; only a missing package
			// yields "".
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			LogUtil.e(e);
			return "";
		}
	}

	/**
	 * APP的唯一标识：包名
	 */
	public static String getAppCode(Context context) {
		return getPackageName(context);
	}

	public static String getAppKey(Context context) {
		return getMetaData(context, "appKey");
	}

	public static String getAppSecret(Context context) {
		return getMetaData(context, "appSecret");
	}

	// the app's key and secret stand in the manifest's <meta-data>
	private static String getMetaData(Context context, String name) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			// A missing key, a null value, or a value the manifest parsed as a non-string type all
			// give "".
			return info.metaData == null ? "" : info.metaData.getString(name, "");
		} catch (PackageManager.NameNotFoundException e) {
			LogUtil.e(e);
			return "";
		}
	}
}
