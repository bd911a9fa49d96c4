/*
 * Keeps the login state (token, username, updateHour, lastReqTime) as one JSON string stored
 * through FileInfoHelper. Every read goes through getInfo, which parses the whole stored string.
 * Every write reads the string, changes some fields and writes the full string back, so fields a
 * write does not touch keep their stored values. Being logged in simply means having a non-empty
 * token.
 */
package com.oppo.service.account.provider;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.oppo.service.account.helper.FileInfoHelper;
import com.oppo.service.account.helper.TimeInfoHelper;
import com.oppo.service.account.service.UpdateTokenService;
import com.oppo.service.account.util.Constants;
import com.oppo.service.account.util.LogUtil;
import com.oppo.service.account.util.Utilities;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreInfoProvider {
	public static boolean isLogin(Context context){
		String token = getToken(context);
		if(token==null || token.equals("")){
			return false;
		}else{
			return true;
		}
	}
	
	/**
	 * Saves a new token with its refresh interval and request time, then schedules the alarm from
	 * nextTime. A null or empty username leaves the stored one in place rather than clearing it.
	 */
	public static void storeInfo(Context mContext, String token, String username, double nextTime, long time){
		JSONObject jsonObject = getInfo(mContext);
		try {
			jsonObject.put("token",token);
			if(!Utilities.isEmpty(username)){
				jsonObject.put("username",username);
			}
			jsonObject.put("updateHour",nextTime);
			jsonObject.put("lastReqTime", time);
		} catch (JSONException e) {
            LogUtil.e(e);
        }
		FileInfoHelper.appendInfo(mContext, jsonObject.toString());
		TimeInfoHelper.setAlarmTime(mContext, nextTime);

	}
	public static void storeInfo(Context mContext, String username){
		JSONObject jsonObject = getInfo(mContext);
		try {
			if(!Utilities.isEmpty(username)){
				jsonObject.put("username",username);
			}
		} catch (JSONException e) {
            LogUtil.e(e);
        }
		FileInfoHelper.appendInfo(mContext, jsonObject.toString());
	}

	/**
	 * Logs out in this order: clears the stored info, broadcasts BROADCAST_LOGOUT, writes explicit
	 * empty and zero defaults back, and stops UpdateTokenService. A failure to stop the service is
	 * only logged.
	 */
	public static void cleanInfo(Context mContext){
		FileInfoHelper.cleanInfo(mContext);
		mContext.sendBroadcast(new Intent(Constants.BROADCAST_LOGOUT));
		Log.e("Dev", "context.sendBroadcast(new Intent(Constants.BROADCAST_LOGOUT));");
		JSONObject json = getInfo(mContext);
		try{
			json.put("token", "");
			json.put("username","");
			json.put("updateHour", 0);
			json.put("lastReqTime", 0);
		}catch(JSONException e){
			LogUtil.e(e);
		}
		FileInfoHelper.appendInfo(mContext, json.toString());
		try {
			mContext.stopService(new Intent(mContext, UpdateTokenService.class));
		}catch (Exception e) {
			LogUtil.e(e);
		}
	}

	/***
	 * token  username updateHour lastReqTime
	 */
	public static JSONObject getInfo(Context mContext){
		// The defaults are used when nothing is stored. A non-empty stored string replaces them
		// completely, so keys missing from it stay missing and the getters below fall back to
		// their own defaults. If parsing throws, the assignment never happens and the defaults are
		// returned.
		JSONObject json = new JSONObject();
		try{
			json.put("token", "");
			json.put("username","");
			json.put("updateHour",0);
			json.put("lastReqTime", 0);
			if(!FileInfoHelper.getInfo(mContext).equals("")) {
				json = new JSONObject(FileInfoHelper.getInfo(mContext));
			}
		}catch(JSONException e){
			LogUtil.e(e);
		}
		return json;
	}
	public static String getToken(Context mContext){
		String token = "";
		try{
			token = getInfo(mContext).getString("token");

		}catch(JSONException e){
			LogUtil.e(e);
		}
		return token;
	}

	public static String getUserName(Context mContext){
		String username = "";
		try{
			username = getInfo(mContext).getString("username");
		}catch(JSONException e){
			LogUtil.e(e);
		}
		return username;
	}

	public static double getUpdateHour(Context mContext){
		double updateHour = 0;
		try{
			updateHour = getInfo(mContext).getDouble("updateHour");
		}catch(JSONException e){
			LogUtil.e(e);
		}
		return updateHour;
	}

	public static long getLastReqTime(Context mContext){
		long lastReqTime = 0L;
		try{
			lastReqTime = getInfo(mContext).getLong("lastReqTime");
		}catch(JSONException e){
			LogUtil.e(e);
		}
		return lastReqTime;
	}
	
}
