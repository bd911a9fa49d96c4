/*
 * Runs one HTTP request through HttpCreateHelper and reduces the outcome to a JSON string. On
 * status 200 that string is the server body; otherwise it is an error message from
 * JsonProvider.createErrorMsg. Callers such as HttpRequestHelper parse either kind of string the
 * same way.
 */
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

    /**
     * Created from the constructor's context; every askForResult call goes through it.
     */
    HttpCreateHelper httpCreateHelper;

    public NetExcuteHelper(Context context) {
        httpCreateHelper = new HttpCreateHelper(context);
    }

    /**
     * Return Http response result
     */
    public String askForResult(int method, String data) {
        String result = "";
        try {
            HttpResponse responseData = httpCreateHelper.excuteHttpRequest(
                    method, data);
            Log.d("statusCode: ", "statusCode: ="
                    + responseData.getStatusLine().getStatusCode());
            Log.d("responseBody", "statusCode: "
                    + responseData.getStatusLine().getStatusCode());
            // Any status other than 200 becomes an error string carrying that status; a 404, for
            // example, yields createErrorMsg(404, "").
            if (responseData.getStatusLine().getStatusCode() != 200) {
                return JsonProvider.createErrorMsg(
                        responseData.getStatusLine().getStatusCode(), "");
            } else {
                JSONObject responseJson = null;
                JSONObject loggedJson = null;
                try {
                    String responseBody = EntityUtils.toString(responseData
                            .getEntity());
                    // The body is parsed twice so the logged copy can be changed without touching
                    // the object that is returned.
                    responseJson = new JSONObject(responseBody);
                    loggedJson = new JSONObject(responseBody);
                    // get throws JSONException when a key is absent. The catch below only prints
                    // it, and the responseJson already parsed is still returned.
                    loggedJson.put("resultCode", responseJson.get("resultCode") );
                    loggedJson.put("resultMsg", responseJson.get("resultMsg") );
                    loggedJson.put("nextTime", responseJson.get("nextTime") );
                    loggedJson.put("userName", responseJson.get("userName") );
                    Log.d("getResponseBody", "response = "+loggedJson.toString() );

                } catch (ParseException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // If reading or parsing the body failed, responseJson is still null and this call
                // throws; the outer catch then maps that to the timeout error.
                return responseJson.toString();
            }
        } catch (Exception ex) {
            // Every other exception, connection failures included, is reported as the timeout
            // error string.
            LogUtil.e(ex);
            result = JsonProvider.createErrorMsg(NetErrorUtil.SC_TIMEOUT_ERROR, "");
        } catch (OutOfMemoryError error) {
            LogUtil.e(Constants.LOG_TAG, error.getLocalizedMessage());
            result = JsonProvider.createErrorMsg(NetErrorUtil.OUTOFMEMORYERROR_EXCEPTION, "");
        }
        return result;
    }
}
