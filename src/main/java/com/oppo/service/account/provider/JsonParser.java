/*
 * Parses server JSON replies into ResultEntity objects and turns any parse failure into a null
 * result instead of an exception.
 */
package com.oppo.service.account.provider;

import com.oppo.service.account.model.ResultEntity;
import com.oppo.service.account.util.Constants;
import com.oppo.service.account.util.LogUtil;

import org.json.JSONObject;
import org.json.JSONTokener;

public class JsonParser {

    /**
     * resultCode and resultMsg are required. If either is missing or has the wrong type, or the
     * text is not a JSON object, the outer catch logs the error and null is returned. userName is
     * optional, and its absence only leaves the entity's username unset.
     */
    public static ResultEntity parseBaseResult(String json) {
        ResultEntity resultEntity = null;
        try {
            final JSONTokener jsonParser = new JSONTokener(json);
            // The cast throws ClassCastException when the text is a JSON array or a bare value,
            // and the outer catch turns that into null as well.
            final JSONObject jsonObj = (JSONObject) jsonParser.nextValue();

            resultEntity = new ResultEntity();
            resultEntity.setResultCode(jsonObj.getInt("resultCode"));
            resultEntity.setResultMsg(jsonObj.getString("resultMsg"));
            try {
				resultEntity.setUsername(jsonObj.getString("userName"));
			} catch (Exception e) {
				// ignore
			}

            LogUtil.i(Constants.LOG_TAG, "Parser success! "
                    + resultEntity.getResultCode()
                    + resultEntity.getUsername()+"--"
                    + resultEntity.getResultMsg()+"-"
                    + resultEntity.getNextTime());
        } catch (Exception e) {
            LogUtil.e(e);
            resultEntity = null;
        }

        return resultEntity;
    }
    
    /**
     * Requires the same fields as parseBaseResult and adds three optional ones. Each optional
     * field is read in its own try, so a missing token does not stop nextTime from being read. For
     * example, a reply with resultCode and resultMsg but no token yields an entity whose token is
     * left unset.
     */
    public static ResultEntity parseTokenResult(String json) {
        ResultEntity resultEntity = null;
        try {
            final JSONTokener jsonParser = new JSONTokener(json);
			final JSONObject jsonObj = (JSONObject) jsonParser.nextValue();

            resultEntity = new ResultEntity();
            resultEntity.setResultCode(jsonObj.getInt("resultCode"));
            resultEntity.setResultMsg(jsonObj.getString("resultMsg"));
            try {
				resultEntity.setUsername(jsonObj.getString("userName"));
			} catch (Exception e) {
				// ignore
			}
            try {
            	resultEntity.setToken(jsonObj.getString("token"));
			} catch (Exception e) {
				// ignore
			}
            try {
            	resultEntity.setNextTime(jsonObj.getDouble("nextTime"));
			}catch (Exception e) {
				// ignore
			}
            LogUtil.i(Constants.LOG_TAG, "Parser success! "
                    + resultEntity.getResultCode() +"-"
                    + resultEntity.getResultMsg() +"-"
                    + resultEntity.getUsername()+"-"
                    + resultEntity.getNextTime());
        } catch (Exception e) {
            LogUtil.e(e);
            resultEntity = null;
        }

        return resultEntity;
    }
}
