/*
 * Stores account-related values in four Android SharedPreferences files and reads them back with
 * fixed defaults. Two files are named per package: one for settings and one for request records.
 * The other two have fixed names and are opened through the application context with
 * MODE_MULTI_PROCESS: one holds the login token, user name and request timing, the other a stored
 * user entity and an app code. Each method opens its file again from the Context it is given, so
 * with a null Context setters do nothing and getters return defaults instead of failing. Every
 * write ends in commit, which saves synchronously before returning.
 */
package com.oppo.service.account.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.nearme.aidl.UserEntity;
import com.oppo.service.account.helper.ApkInfoHelper;
import com.oppo.service.account.model.ReqRecordEntity;

public class PrefUtil {

    /**
     * Key in the settings file for the boolean read by getUpdateTips, which reads false until
     * something is written.
     */
    private static final String SETTING_UPDATE_TIPS = "pref.user.updatetips";

    /**
     * Each request record is a pair of keys, a stored result code and a time, which its getter
     * reads together into one ReqRecordEntity.
     */
    private static final String REQ_TOKEN_RECORD_RESULT = "req.token.record.result";
    private static final String REQ_TOKEN_RECORD_TIME = "req.token.record.time";

    private static final String REQ_CHECKPWD_RECORD_RESULT = "req.checkpwd.record.result";
    private static final String REQ_CHECKPWD_RECORD_TIME = "req.checkpwd.record.time";

    private static final String REQ_SIGNOUT_RECORD_RESULT = "req.signout.record.result";
    private static final String REQ_SIGNOUT_RECORD_TIME = "req.signout.record.time";

    /**
     * Keys in the USER_ENTITY_INFO file; storeEntity writes the first four in one commit, while
     * the app code key is written only by setAppCode.
     */
    private static final String REQ_USER_ENTITY_RESULT = "req.user.entity.result";
    private static final String REQ_USER_ENTITY_RESULTMSG = "req.user.entity.result.msg";
    private static final String REQ_USER_ENTITY_USER_NAME = "req.user.entity.user.name";
    private static final String REQ_USER_ENTITY_USER_TOKEN = "req.user.entity.user.token";
    private static final String REQ_USER_ENTITY_APP_CODE = "req.user.entity.app.code";

    /**
     * These two keys are public, unlike the rest, so code outside this class can use them with
     * getSettingPref.
     */
    public static final String SETTING_EXT_SYSYTEM = "setting.ext.system";
    public static final String SETTING_EXT_USER = "setting.ext.user";

    public static SharedPreferences getSettingPref(Context mContext) {
        if (mContext != null) {
            // The file name joins a fixed prefix with the name ApkInfoHelper.getPackageName
            // returns, so each package gets its own settings file; for a package name p the file
            // is oppo_setting_p.
            return mContext.getSharedPreferences("oppo_setting_" + ApkInfoHelper.getPackageName(mContext),
                                                 Context.MODE_PRIVATE);
        } else {
            return null;
        }
    }

    public static SharedPreferences getReqPref(Context mContext) {
        if (mContext != null) {
            // Same naming scheme as getSettingPref with the prefix oppo_req_, which keeps request
            // records in a file apart from settings.
            return mContext.getSharedPreferences("oppo_req_" + ApkInfoHelper.getPackageName(mContext),
                                                 Context.MODE_PRIVATE);
        } else {
            return null;
        }
    }

    public static String getSettingExtSystem(Context context) {
        // With a null Context this returns an empty string, the same value as a key that was never
        // written.
        return getSettingPref(context) == null ? "" : getSettingPref(context).getString(SETTING_EXT_SYSYTEM, "");
    }

    public static void setSettingExtSystem(Context context, String extSystem) {
        if (getSettingPref(context) != null) {
            Editor edit = getSettingPref(context).edit();
            edit.putString(SETTING_EXT_SYSYTEM, extSystem);
            edit.commit();
        }
    }

    public static String getSettingExtUser(Context context) {
        return getSettingPref(context) == null ? "" : getSettingPref(context).getString(SETTING_EXT_USER, "");
    }

    public static void setSettingExtUser(Context context, String extSystem) {
        if (getSettingPref(context) != null) {
            Editor edit = getSettingPref(context).edit();
            edit.putString(SETTING_EXT_USER, extSystem);
            edit.commit();
        }
    }

    public static Boolean getUpdateTips(Context mContext) {
        // Returns a boxed Boolean that is false both for a null Context and for a value never
        // saved.
        return getSettingPref(mContext) == null ? false : getSettingPref(mContext).getBoolean(SETTING_UPDATE_TIPS,
                                                                                              false);
    }

    public static void setUpdateTips(Context mContext, Boolean status) {
        if (getSettingPref(mContext) != null) {
            Editor edit = getSettingPref(mContext).edit();
            edit.putBoolean(SETTING_UPDATE_TIPS, status);
            edit.commit();
        }
    }

    //~ -------------------------------------------------------------------------------------------------------------

    public static ReqRecordEntity getReqTokenRecord(Context context) {
        // A new entity is returned even when the Context is null, so callers never get null here;
        // its fields then keep whatever defaults ReqRecordEntity gives them.
        ReqRecordEntity entity = new ReqRecordEntity();
        if (getReqPref(context) != null) {
            // Keys never written read as 0 for the result and 0L for the time.
            entity.setResult(getReqPref(context).getInt(REQ_TOKEN_RECORD_RESULT, 0));
            entity.setLastTime(getReqPref(context).getLong(REQ_TOKEN_RECORD_TIME, 0L));
        }

        return entity;
    }

    public static void setReqTokenRecord(Context context, int result, long lasttime) {
        if (getReqPref(context) != null) {
            final Editor editor = getReqPref(context).edit();
            // The result is stored with 30000000 added, and getReqTokenRecord returns the stored
            // value unchanged, so a result of 5 reads back as 30000005 while a record never set
            // reads as 0.
            editor.putInt(REQ_TOKEN_RECORD_RESULT, 30000000 + result);
            editor.putLong(REQ_TOKEN_RECORD_TIME, lasttime);
            editor.commit();
        }
    }

    public static ReqRecordEntity getReqCheckPwdRecord(Context context) {
        ReqRecordEntity entity = new ReqRecordEntity();
        if (getReqPref(context) != null) {
            entity.setResult(getReqPref(context).getInt(REQ_CHECKPWD_RECORD_RESULT, 0));
            entity.setLastTime(getReqPref(context).getLong(REQ_CHECKPWD_RECORD_TIME, 0L));
        }

        return entity;
    }

    /**
     * Same layout and the same 30000000 offset as the token record, under its own pair of keys.
     */
    public static void setReqCheckPwdRecord(Context context, int result, long lasttime) {
        if (getReqPref(context) != null) {
            final Editor editor = getReqPref(context).edit();
            editor.putInt(REQ_CHECKPWD_RECORD_RESULT, 30000000 + result);
            editor.putLong(REQ_CHECKPWD_RECORD_TIME, lasttime);
            editor.commit();
        }
    }

    public static ReqRecordEntity getReqSignoutRecord(Context context) {
        ReqRecordEntity entity = new ReqRecordEntity();
        if (getReqPref(context) != null) {
            entity.setResult(getReqPref(context).getInt(REQ_SIGNOUT_RECORD_RESULT, 0));
            entity.setLastTime(getReqPref(context).getLong(REQ_SIGNOUT_RECORD_TIME, 0L));
        }

        return entity;
    }

    /**
     * Same layout and offset again, for the sign-out record.
     */
    public static void setReqSignoutRecord(Context context, int result, long lasttime) {
        if (getReqPref(context) != null) {
            final Editor editor = getReqPref(context).edit();
            editor.putInt(REQ_SIGNOUT_RECORD_RESULT, 30000000 + result);
            editor.putLong(REQ_SIGNOUT_RECORD_TIME, lasttime);
            editor.commit();
        }
    }

    // 个人中心token、更新时间设置、上次请求查询类接口的时间
    public static SharedPreferences getUserInfoPref(Context mContext) {
        // Uses the application Context, so the file opened does not depend on which component
        // passes the Context; MODE_MULTI_PROCESS asks Android to reload the file when another
        // process has changed it.
        if (mContext != null) {
            return mContext.getApplicationContext().getSharedPreferences("USER_INFO",
                    Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        } else {
            return null;
        }
    }

    /**
     * 设置token
     *
     * @param context
     */
    public static void setToken(Context context, String token) {
        // Writes only the token; the user name and the timing keys keep their old values.
        SharedPreferences pref = getUserInfoPref(context);
        if (pref != null) {
            Editor editor = pref.edit();
            editor.putString("USER_INFO_TOKEN", token);
            editor.commit();
        }
    }

    /**
     * 设置用户名称
     *
     * @param context
     */
    public static void setUserName(Context context, String name) {
        SharedPreferences pref = getUserInfoPref(context);
        if (pref != null) {
            Editor editor = pref.edit();
            editor.putString("USER_INFO_UNAME", name);
            editor.commit();
        }
    }

    public static void setLoginInfo(Context context, String token, String userName, double updateHour,
                                    long lastReqTime) {
        SharedPreferences pref = getUserInfoPref(context);
        if (pref != null) {
            // All four user-info keys go into one edit and one commit, so they are saved together
            // rather than one by one.
            Editor editor = pref.edit();
            editor.putString("USER_INFO_TOKEN", token);
            editor.putString("USER_INFO_UNAME", userName);
            editor.putLong("USER_INFO_LAST_REQ_TIME", lastReqTime);
            // The update hour is kept as text from String.valueOf because SharedPreferences has no
            // double type; 1.5 is stored as "1.5".
            editor.putString("USER_INFO_UPDATE_HOUR", String.valueOf(updateHour));
            editor.commit();
        }
    }

    /**
     * 获取token
     *
     * @param context
     * @return String
     */
    public static String getToken(Context context) {
        SharedPreferences pref = getUserInfoPref(context);
        return pref == null ? "" : pref.getString("USER_INFO_TOKEN", "");
    }

    public static double getUpdateHour(Context context) {
        SharedPreferences pref = getUserInfoPref(context);
        // Parses the text written by setLoginInfo back to a double, and with no saved value the
        // default "0" parses to 0.0; any other writer of this key must store a string
        // Double.parseDouble accepts, or this call throws.
        return pref == null ? 0 : Double.parseDouble(pref.getString("USER_INFO_UPDATE_HOUR", "0"));
    }

    /**
     * 上次请求查询类接口的时间
     *
     * @param context
     * @return long
     */
    public static long getLastReqTime(Context context) {
        SharedPreferences pref = getUserInfoPref(context);
        // Returns 0 both for a null Context and when setLoginInfo has never run.
        return pref == null ? 0 : pref.getLong("USER_INFO_LAST_REQ_TIME", 0);
    }

    /**
     * 获取用户名称
     *
     * @param context
     * @return String
     */
    public static String getUserName(Context context) {
        SharedPreferences pref = getUserInfoPref(context);
        return pref == null ? "" : pref.getString("USER_INFO_UNAME", "");
    }


    //~ -------------------------------------------------------------------------------------------------------------

    public static SharedPreferences getEntityPref(Context mContext) {
        if (mContext != null) {
            // A second fixed-name file, separate from USER_INFO, so the token and name kept here
            // are not changed by setToken or setUserName, and the reverse.
            return mContext.getApplicationContext().getSharedPreferences("USER_ENTITY_INFO",
                    Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        } else {
            return null;
        }
    }

    public static void storeEntity(Context context, int result, String resultmsg, String name, String token) {
        SharedPreferences pref = getEntityPref(context);
        if (pref != null) {
            // Overwrites result, message, name and token together in one commit; the app code key
            // is left alone.
            Editor editor = pref.edit();
            editor.putInt(REQ_USER_ENTITY_RESULT, result);
            editor.putString(REQ_USER_ENTITY_RESULTMSG, resultmsg);
            editor.putString(REQ_USER_ENTITY_USER_NAME, name);
            editor.putString(REQ_USER_ENTITY_USER_TOKEN, token);
            editor.commit();
        }
    }


    public static void setEntityResult(Context mContext, int result) {
        SharedPreferences pref = getEntityPref(mContext);
        if (pref != null) {
            Editor editor = pref.edit();
            editor.putInt(REQ_USER_ENTITY_RESULT, result);
            editor.commit();
        }
    }

    public static void setEntityResultMsg(Context mContext, String resultMsg) {
        SharedPreferences pref = getEntityPref(mContext);
        if (pref != null) {
            Editor editor = pref.edit();
            editor.putString(REQ_USER_ENTITY_RESULTMSG, resultMsg);
            editor.commit();
        }
    }

    public static void setEntityName(Context mContext, String Name) {
        SharedPreferences pref = getEntityPref(mContext);
        if (pref != null) {
            Editor editor = pref.edit();
            editor.putString(REQ_USER_ENTITY_USER_NAME, Name);
            editor.commit();
        }
    }

    public static void setEntityToken(Context mContext, String token) {
        SharedPreferences pref = getEntityPref(mContext);
        if (pref != null) {
            Editor editor = pref.edit();
            editor.putString(REQ_USER_ENTITY_USER_TOKEN, token);
            editor.commit();
        }
    }

    public static int getEntityResult(Context mContext) {
        SharedPreferences pref = getEntityPref(mContext);
        // -1 marks a missing result here, unlike the request records, whose default is 0.
        return pref == null ? -1 : pref.getInt(REQ_USER_ENTITY_RESULT, -1);
    }

    public static String getEntityResultMsg(Context mContext) {
        SharedPreferences pref = getEntityPref(mContext);
        return pref == null ? "" : pref.getString(REQ_USER_ENTITY_RESULTMSG, "");
    }

    public static String getEntityName(Context mContext) {
        SharedPreferences pref = getEntityPref(mContext);
        return pref == null ? "" : pref.getString(REQ_USER_ENTITY_USER_NAME, "");
    }

    public static String getEntityToken(Context mContext) {
        SharedPreferences pref = getEntityPref(mContext);
        return pref == null ? "" : pref.getString(REQ_USER_ENTITY_USER_TOKEN, "");
    }

    public static UserEntity getStoreEntity(Context mContext) {
        UserEntity entity = new UserEntity();
        SharedPreferences pref = getEntityPref(mContext);
        if (pref == null) {
            // Unlike the other getters, a null Context gives null rather than an object of
            // defaults, so callers must check for null.
            entity = null;
        } else {
            // Each field falls back to the same default as its single getter: -1 for the result
            // and empty strings for the rest.
            entity.setResult(pref.getInt(REQ_USER_ENTITY_RESULT, -1));
            entity.setResultMsg(pref.getString(REQ_USER_ENTITY_RESULTMSG, ""));
            entity.setUsername(pref.getString(REQ_USER_ENTITY_USER_NAME, ""));
            entity.setAuthToken(pref.getString(REQ_USER_ENTITY_USER_TOKEN, ""));
        }

        return entity;
    }

    //~ -------------------------------------------------------------------------------------------------------------

    public static void setAppCode(Context mContext, String appCode) {
        // The app code lives in the entity file but is not written by storeEntity, so it keeps its
        // value when the entity is rewritten.
        SharedPreferences pref = getEntityPref(mContext);
        if (pref != null) {
            Editor editor = pref.edit();
            editor.putString(REQ_USER_ENTITY_APP_CODE, appCode);
            editor.commit();
        }
    }

    public static String getAppCode(Context mContext) {
        SharedPreferences pref = getEntityPref(mContext);
        return pref == null ? "" : pref.getString(REQ_USER_ENTITY_APP_CODE, "");
    }
}
