/*
 * Wraps android.util.Log so each call first checks isLogEnabled(), which always returns true here.
 * Numeric overloads convert with String.valueOf. The exception overloads log only the exception
 * class and then print the stack trace.
 */
package com.oppo.service.account.util;

import android.util.Log;

public class LogUtil {

	public static boolean isLogEnabled() {
		
		return true;
	}

	public static void i(String tagString, String infoString) {
		if(isLogEnabled()){
			Log.i(tagString, infoString);
		}
	}

	public static void e(String tagString, String infoString) {
		if(isLogEnabled()){
			Log.e(tagString, infoString);
		}
	}

	public static void e(String tagString, Exception e) {
		if(isLogEnabled()){
			// Only the exception class goes into the log line; its message and trace come from
			// printStackTrace.
			Log.e(tagString, "Error occurred with " + e.getClass());
			e.printStackTrace();
		}
	}
	
	/**
	 * Falls back to Constants.LOG_TAG; HttpThread.run logs its caught exceptions through this
	 * overload.
	 */
	public static void e(Exception e) {
		if(isLogEnabled()){
			Log.e(Constants.LOG_TAG, "Error occurred with " + e.getClass());
			e.printStackTrace();
		}
	}

	public static void i(String tagString, int infoString) {
		if(isLogEnabled()){
			Log.i(tagString, String.valueOf(infoString));
		}
	}

	public static void i(String tagString, double infoString) {
		if(isLogEnabled()){
			Log.i(tagString, String.valueOf(infoString));
		}
	}

	public static void i(String tagString, long infoString) {
		if(isLogEnabled()){
			Log.i(tagString, String.valueOf(infoString));
		}
	}

	public static void i(String tagString, float infoString) {
		if(isLogEnabled()){
			Log.i(tagString, String.valueOf(infoString));
		}
	}
}
