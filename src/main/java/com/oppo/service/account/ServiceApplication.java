/*
 * On each application start, starts the token-update service, but only when the stored state
 * reports a logged-in user.
 */
package com.oppo.service.account;

import android.app.Application;
import android.content.Intent;

import com.oppo.service.account.provider.StoreInfoProvider;

public class ServiceApplication extends Application {

	@Override
	public void onCreate() {
        super.onCreate();
        if (StoreInfoProvider.isLogin(getApplicationContext())){
            //启动更新token的service
        	Intent intent = new Intent("com.nearme.server.updatetokenservice");
        	// Limits the intent to this app's package, so only a service declared here can receive
        	// it.
        	intent.setPackage(getPackageName());
    		startService(intent);
        }
	}
}
