package com.oppo.service.account.net;

import android.content.Context;
import android.util.Log;

import com.oppo.service.account.provider.JsonProvider;
import com.oppo.service.account.util.Constants;
import com.oppo.service.account.util.LogUtil;
import com.oppo.service.account.util.NetErrorUtil;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class NetExcuteHelper {

    HttpCreateHelper httpCreateHelper;

    public NetExcuteHelper(Context context) {
        httpCreateHelper = new HttpCreateHelper(context);
    }

    /**
     * Return Http response result
     */
    public String askForResult(int method, String data) {
        String resultCode = "";
        try {
            HttpResponse responseData = httpCreateHelper.excuteHttpRequest(
                    method, data);
            Log.d("statusCode: ", "statusCode: ="
                    + responseData.getStatusLine().getStatusCode());
            Log.d("responseBody", "statusCode: "
                    + responseData.getStatusLine().getStatusCode());
            if (responseData.getStatusLine().getStatusCode() != 200) {
                return JsonProvider.createErrorMsg(
                        responseData.getStatusLine().getStatusCode(), "");
            } else {
                JSONObject jsonArray = null;
                JSONObject jsonArrayString = null;
                try {
                    String mResponseData = EntityUtils.toString(responseData
                            .getEntity());
                    jsonArray = new JSONObject(mResponseData);
                    jsonArrayString = new JSONObject(mResponseData);
                    jsonArrayString.put("resultCode", jsonArray.get("resultCode") );
                    jsonArrayString.put("resultMsg", jsonArray.get("resultMsg") );
                    jsonArrayString.put("nextTime", jsonArray.get("nextTime") );
                    jsonArrayString.put("userName", jsonArray.get("userName") );
                    jsonArrayString.toString();
                    Log.d("getResponseBody", "jsonArray.toString() = "+jsonArrayString.toString() );

                } catch (ParseException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return jsonArray.toString();
            }
        } catch (Exception ex) {
            LogUtil.e(ex);
            resultCode = JsonProvider.createErrorMsg(NetErrorUtil.SC_TIMEOUT_ERROR, "");
        } catch (OutOfMemoryError error) {
            LogUtil.e(Constants.LOG_TAG, error.getLocalizedMessage());
            resultCode = JsonProvider.createErrorMsg(NetErrorUtil.OUTOFMEMORYERROR_EXCEPTION, "");
        }
        return resultCode;
    }
}
