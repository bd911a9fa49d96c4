/*
 * Builds error results in the same resultCode/resultMsg shape that JsonParser reads, either as
 * JSON text or directly as a ResultEntity.
 */
package com.oppo.service.account.provider;

import com.oppo.service.account.model.ResultEntity;
import com.oppo.service.account.util.LogUtil;

import org.json.JSONObject;

public class JsonProvider {
	public static String createErrorMsg(int code, String msg) {
		String data = "";
        try {
        	JSONObject JSONData = new JSONObject();
        	JSONData.put("resultCode", code);
        	JSONData.put("resultMsg", msg);
        	
        	data = JSONData.toString();
		} catch (Exception e) {
			LogUtil.e(e);
		}
		
		// Returns "" if building the JSON fails.
		return data;
	}
	
	public static ResultEntity createErrorObject(int code, String msg){
		ResultEntity entity = new ResultEntity();
    	entity.setResultCode(code);
    	entity.setResultMsg(msg);
		return entity;
	}
}
