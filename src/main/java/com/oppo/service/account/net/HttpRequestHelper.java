/*
 * Builds signed JSON request bodies for the account service's login, password-check, logout and
 * token-change calls. Each method sends its body through a new NetExcuteHelper and turns the reply
 * string into a ResultEntity with JsonParser.parseTokenResult. Signatures come from
 * HmacHelper.signMD5, keyed with the app secret, over the app key joined with request fields. The
 * three-argument login also writes the typed password into the stored original-password slot,
 * which LogoutAgent reads when it builds a logout. Each method logs any exception and then returns
 * null.
 */
package com.oppo.service.account.net;

import android.content.Context;
import android.util.Log;

import com.facebook.android.StoreFacebookInfoProvider;
import com.oppo.service.account.helper.ApkInfoHelper;
import com.oppo.service.account.helper.HmacHelper;
import com.oppo.service.account.model.ResultEntity;
import com.oppo.service.account.provider.JsonParser;
import com.oppo.service.account.provider.JsonProvider;
import com.oppo.service.account.provider.StoreInfoProvider;
import com.oppo.service.account.provider.URLProvider;
import com.oppo.service.account.util.Constants;
import com.oppo.service.account.util.LogUtil;
import com.oppo.service.account.util.NetErrorUtil;
import com.oppo.service.account.util.Utilities;

import org.json.JSONObject;

public class HttpRequestHelper {

    /**
     * Holds the email from the most recent call to the seven-argument login. It is static, so all
     * callers share it and each such call overwrites it.
     */
    private static String mUserCerterName = "";

    /**
     * Login function
     */
    public static ResultEntity login(Context context,String email, String password) {
        try {
            LogUtil.i(Constants.LOG_TAG, "Record data is:" +email);
            ResultEntity resultEntity = null;
            JSONObject jsonObject = new JSONObject();
            // The sign input is the app key, email and password joined with no separator; for app
            // key "k", email "a@b" and password "p" it is "ka@bp".
            String keyString =  ApkInfoHelper.getAppKey(context)+email+password;
            String sign = HmacHelper.signMD5(keyString, ApkInfoHelper.getAppSecret(context));
            jsonObject.put("userid", email);
            jsonObject.put("password", password);
            jsonObject.put("appKey", ApkInfoHelper.getAppKey(context));
            jsonObject.put("sign", sign);
            jsonObject.put("verifycode", "facebook_nearme");
            LogUtil.i(Constants.LOG_TAG, "Record data is:" +jsonObject.names());
            // When the first-login flag is set, the raw password is kept as the original password.
            // Otherwise the slot is set to an empty string, which LogoutAgent treats as having no
            // stored password.
            if (StoreFacebookInfoProvider.getIsFacebookFirstLogin()){
                StoreFacebookInfoProvider.setFacebookOriginalPwd(password);
            }else{
                StoreFacebookInfoProvider.setFacebookOriginalPwd("");
            }
            // Unlike checkPassword, the reply is parsed here without an empty check, so an empty
            // reply string goes straight to parseTokenResult.
            if(!Utilities.isEmpty(jsonObject.toString())) {
                NetExcuteHelper requestHelper = new NetExcuteHelper(context);
                Log.d(Constants.LOG_TAG, "URLProvider.SERVICE_LOGIN_FACEBOOK=4");
                String strResult = requestHelper.askForResult(URLProvider.SERVICE_LOGIN_FACEBOOK,jsonObject.toString());
                resultEntity = JsonParser.parseTokenResult(strResult);
            } else {
                LogUtil.i(Constants.LOG_TAG, "No Login Data!");
                resultEntity = JsonProvider.createErrorObject(NetErrorUtil.NO_DATA_ERROR,"");
            }
            return resultEntity;
        } catch (Exception e) {
            LogUtil.e(e);
        }
        // This line is reached only after an exception, so callers must treat null as failure.
        return null;
    }

    /**
     * In this variant the caller supplies the app key and the signature ready-made, so nothing is
     * signed here; mboolean and mfacebookname are used only in log lines.
     */
    public static ResultEntity login(Context context,String email, String password,String appKey,String sign,String mboolean,String mfacebookname) {
        try {
            LogUtil.i(Constants.LOG_TAG, "Record data is:" +email);
            ResultEntity resultEntity = null;
            JSONObject jsonObject = new JSONObject();
            mUserCerterName = email;
            Log.d(Constants.LOG_TAG, "mboolean="+mboolean);
            Log.d(Constants.LOG_TAG, "my mfacebookname="+mfacebookname);
            Log.d(Constants.LOG_TAG, "StoreFacebookInfoProvider.setFacebookOriginalPwd="+(Utilities.isEmpty(password) ? "" : "***"));
            jsonObject.put("userid", email);
            jsonObject.put("password", password);
            jsonObject.put("appKey", appKey);
            jsonObject.put("sign", sign);
            jsonObject.put("verifycode", "facebook_nearme");
            // The stored login token is added as loginToken only when one exists, so a request
            // made with no stored token has no such field.
            if(!Utilities.isEmpty(StoreInfoProvider.getToken(context))){
                jsonObject.put("loginToken", StoreInfoProvider.getToken(context));
            }
            LogUtil.i(Constants.LOG_TAG, "Record data is:" +jsonObject.names());
            Log.d(Constants.LOG_TAG, "!Utilities.isEmpty(requestObject.toString())="+!Utilities.isEmpty(jsonObject.toString()));
            if(!Utilities.isEmpty(jsonObject.toString())) {
                NetExcuteHelper excuteHelper = new NetExcuteHelper(context);
                Log.d(Constants.LOG_TAG, "mboolean 2="+mboolean);
                // mboolean must be non-null, because equals on null throws and the catch below
                // then returns null.
                Log.d(Constants.LOG_TAG, "mboolean.equals="+mboolean.equals("facebook"));
                Log.d(Constants.LOG_TAG, "URLProvider.SERVICE_LOGIN_FACEBOOK=4");
                String strResult = excuteHelper.askForResult(URLProvider.SERVICE_LOGIN_FACEBOOK,jsonObject.toString());
                resultEntity = JsonParser.parseTokenResult(strResult);
            } else {
                LogUtil.i(Constants.LOG_TAG, "No Login Data!");
                resultEntity = JsonProvider.createErrorObject(NetErrorUtil.NO_DATA_ERROR,"");
            }
            return resultEntity;
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return null;
    }    
    
    public static ResultEntity checkPassword(Context context, String password) {
        try {
            JSONObject jsonObject = new JSONObject();
            String token = StoreInfoProvider.getToken(context);
            String keyString =  token+password;
            // The sign input is the app key, stored token and password joined; with token "t" and
            // password "h" it is the app key followed by "th".
            String sign = HmacHelper.signMD5(ApkInfoHelper.getAppKey(context)+keyString, ApkInfoHelper.getAppSecret(context));
            jsonObject.put("logingToken", token);
            jsonObject.put("password", password);
            jsonObject.put("appKey", ApkInfoHelper.getAppKey(context));
            jsonObject.put("sign", sign);
            LogUtil.i(Constants.LOG_TAG, "Record data is:" + jsonObject.names());
            if(!Utilities.isEmpty(jsonObject.toString())) {
                NetExcuteHelper requestHelper = new NetExcuteHelper(context);
                String strResult = requestHelper.askForResult(URLProvider.SERVICE_CHECK_PASSWORD,jsonObject.toString());
                // An empty reply becomes a no-data error entity instead of being parsed.
                if (Utilities.isEmpty(strResult)) {
                    LogUtil.i(Constants.LOG_TAG, "No Check Data!");
                    return JsonProvider.createErrorObject(NetErrorUtil.NO_DATA_ERROR,"");
                } else {
                    return JsonParser.parseTokenResult(strResult);
                }
            } else {
                LogUtil.i(Constants.LOG_TAG, "No Check Data!");
                return JsonProvider.createErrorObject(NetErrorUtil.NO_DATA_ERROR,"");
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return null;
    }
    
    /**
     * Signed the same way as checkPassword (app key, token, password), but the body also carries
     * the stored user name and the fixed verify code.
     */
    public static ResultEntity logout(Context context, String password) {
        try {
            JSONObject jsonObject = new JSONObject();
            String token = StoreInfoProvider.getToken(context);
            String keyString = token+password;
            String sign = HmacHelper.signMD5(ApkInfoHelper.getAppKey(context)+keyString, ApkInfoHelper.getAppSecret(context));
            // The user name and token are read from StoreInfoProvider at call time, so they must
            // have been stored by an earlier login.
            jsonObject.put("userid", StoreInfoProvider.getUserName(context));
            jsonObject.put("verifycode", "facebook_nearme");
            jsonObject.put("logingToken", token);
            jsonObject.put("password", password);
            jsonObject.put("appKey", ApkInfoHelper.getAppKey(context));
            jsonObject.put("sign", sign);
            LogUtil.i(Constants.LOG_TAG, "Record data is:" + jsonObject.names());
            if(!Utilities.isEmpty(jsonObject.toString())) {
                NetExcuteHelper requestHelper = new NetExcuteHelper(context);
                String strResult = requestHelper.askForResult(URLProvider.SERVICE_LOGOUT,jsonObject.toString());
                if (Utilities.isEmpty(strResult)) {
                    LogUtil.i(Constants.LOG_TAG, "No Check Data!");
                    return JsonProvider.createErrorObject(NetErrorUtil.NO_DATA_ERROR,"");
                } else {
                    return JsonParser.parseTokenResult(strResult);
                }
            } else {
                LogUtil.i(Constants.LOG_TAG, "No Check Data!");
                return JsonProvider.createErrorObject(NetErrorUtil.NO_DATA_ERROR,"");
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return null;
    }
    
    /**
     * Only the app key and the stored token are signed, so the body holds just the token, the app
     * key and the signature.
     */
    public static ResultEntity changeToken(Context context) {
        try {
            JSONObject jsonObject = new JSONObject();
            String token = StoreInfoProvider.getToken(context);
            String sign = HmacHelper.signMD5(ApkInfoHelper.getAppKey(context)+token, ApkInfoHelper.getAppSecret(context));
            jsonObject.put("logingToken", token);
            jsonObject.put("appKey", ApkInfoHelper.getAppKey(context));
            jsonObject.put("sign", sign);
            LogUtil.i(Constants.LOG_TAG, "Record data is:" + jsonObject.names());
            if(!Utilities.isEmpty(jsonObject.toString())) {
                NetExcuteHelper requestHelper = new NetExcuteHelper(context);
                String strResult = requestHelper.askForResult(URLProvider.SERVICE_CHANGE_TOKEN,jsonObject.toString());
                // As in checkPassword, an empty reply is reported as no data rather than parsed.
                if (Utilities.isEmpty(strResult)) {
                    LogUtil.i(Constants.LOG_TAG, "No ChangeToken Data!");
                    return JsonProvider.createErrorObject(NetErrorUtil.NO_DATA_ERROR,"");
                } else {
                    return JsonParser.parseTokenResult(strResult);
                }
            } else {
                LogUtil.i(Constants.LOG_TAG, "No ChangeToken Data!");
                return JsonProvider.createErrorObject(NetErrorUtil.NO_DATA_ERROR,"");
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return null;
    }

}
