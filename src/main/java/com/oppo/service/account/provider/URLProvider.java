/*
 * Builds request URLs by joining a host chosen from EnvConstants.ENV with a path indexed by the
 * SERVICE_ constants, so those constants must stay in step with the order of URLS.
 */
package com.oppo.service.account.provider;

import android.content.Context;
import android.util.Log;

import com.oppo.common.EnvConstants;

public class URLProvider {
	
	public static final int SERVICE_LOGIN = 0;
	public static final int SERVICE_CHECK_PASSWORD = 1;
	public static final int SERVICE_CHANGE_TOKEN = 2;
	public static final int SERVICE_LOGOUT = 3;
	public static final int SERVICE_LOGIN_FACEBOOK = 4;
	private static final String[] URLS = {
			"loging",
			"VerifyPassWord",
			"UpdateToken",
			"UserLoginOut",
			"login"
	};
	
	public static String getUrl(Context mContext, int type){
		String url  = "";
		// The upper bound is SERVICE_LOGIN_FACEBOOK, so a new service needs both a new URLS entry
		// and a new bound. Any other type gives "".
		if(type>=0 && type<=SERVICE_LOGIN_FACEBOOK){
			url = getHost()+URLS[type];
		}
		return url;
	}
	public static String getInterface(Context mContext, int type){
		String url = "";
		if(type>=0 && type<=SERVICE_LOGIN_FACEBOOK){
			url = URLS[type];
		}
		return url;
	}
	private static String getHost(){
		Log.d("URLProvider", "EnvConstants.ENV ="+ EnvConstants.ENV);
		switch(EnvConstants.ENV){
			case 0:
				return "http://uc.example:80/mobile/";

			case 1:
				return "http://uc1.example:12345/";


			case 2:
				return "http://ucdev1.example:12345/";

			case 3:
				return "http://uc2.example:12345/";
				
			// An unknown ENV value yields "", so getUrl then returns only the path.
			default:
				return "";
		}

	}

}
