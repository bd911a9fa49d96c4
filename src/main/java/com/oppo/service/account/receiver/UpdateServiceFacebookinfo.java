/*
 * On every broadcast, whatever its action, copies Facebook login state from the
 * "userservicefacebookloginifo" shared preferences into the static setters of
 * StoreFacebookInfoProvider. The preferences are opened through a package context created for
 * "com.oppo.service.account", so they are that package's file rather than one chosen by the
 * receiving context. If that package cannot be found, NameNotFoundException is caught, its stack
 * trace is printed, and nothing is copied.
 */
package com.oppo.service.account.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;

import com.facebook.android.StoreFacebookInfoProvider;
import com.oppo.service.account.util.Constants;
import com.oppo.service.account.util.LogUtil;

public class UpdateServiceFacebookinfo extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.e(Constants.LOG_TAG, "receive");

        try {
            Context otherContext = context.createPackageContext("com.oppo.service.account",
                    Context.CONTEXT_IGNORE_SECURITY);
            SharedPreferences prefs = otherContext.getSharedPreferences("userservicefacebookloginifo",
                    Context.MODE_PRIVATE);
            // Missing keys yield null for the name and password and false for both flags, and
            // those defaults are handed to the provider unchanged.
            String facebookname=prefs.getString("facebookname", null);
            String originalpwd=prefs.getString("originalpwd", null);
            Boolean facebooklogin=prefs.getBoolean("facebookLogin", false);
            Boolean fbfirstlogin=prefs.getBoolean("fbfirstlogin", false);
            
    	    StoreFacebookInfoProvider.setFacebookName(facebookname);
    	    StoreFacebookInfoProvider.setFacebookLogin(facebooklogin);
            StoreFacebookInfoProvider.setFacebookFirstLogin(fbfirstlogin);
            StoreFacebookInfoProvider.setFacebookOriginalPwd(originalpwd);
            // Only the name and login flag are logged; the password is read but left out of the
            // log line.
            Log.d("UpdateServiceFacebookinfo","facebookname="+facebookname+"\n facebooklogin = "+facebooklogin);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

            }

}
