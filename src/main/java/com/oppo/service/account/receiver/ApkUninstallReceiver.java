/*
 * Hands the context to FileInfoHelper.cleanInfo when the package named by
 * Constants.USERCENTER_PACKAGE is replaced or removed; broadcasts about any other package or with
 * any other action do nothing beyond the log line.
 */
package com.oppo.service.account.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.oppo.service.account.helper.FileInfoHelper;
import com.oppo.service.account.util.Constants;
import com.oppo.service.account.util.LogUtil;

public class ApkUninstallReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		LogUtil.e(Constants.LOG_TAG, "receive");
		// Replace and removal take the same path, so an update of that package triggers cleanInfo
		// just as an uninstall does.
		if (intent.getAction().equals(Intent.ACTION_PACKAGE_REPLACED)
				|| intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {
		    // strip the "package:" prefix of the data URI
		    String packageName = intent.getDataString().substring(8);
		    LogUtil.i("uninstall", "卸载了:" + packageName + "包名的程序");
        // The name comparison ignores case.
        if (packageName.equalsIgnoreCase(Constants.USERCENTER_PACKAGE)) {
            LogUtil.i("uninstall", "我执行了");
            FileInfoHelper.cleanInfo(context);
        }
		}
	}
}
