/*
 * While logged in, starts the "com.nearme.server.updatetokenservice" service in this app on either
 * its own update action or device boot; when not logged in, both broadcasts are ignored.
 */
package com.oppo.service.account.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.oppo.service.account.provider.StoreInfoProvider;
import com.oppo.service.account.util.Constants;
import com.oppo.service.account.util.LogUtil;

public class UpdateTokenReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		LogUtil.e(Constants.LOG_TAG, "receive");
		if (StoreInfoProvider.isLogin(context)) {
			if ("com.oppo.service.account.updatetokenreceiver".equals(intent.getAction())) {
				Intent in = new Intent("com.nearme.server.updatetokenservice");
				// Binding the intent to this package makes it explicit, which current Android
				// requires for startService.
				in.setPackage(context.getPackageName());
				context.startService(in);
			}else if(Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())){
				Intent in = new Intent("com.nearme.server.updatetokenservice");
				in.setPackage(context.getPackageName());
				context.startService(in);
			}
		}
	}
}
