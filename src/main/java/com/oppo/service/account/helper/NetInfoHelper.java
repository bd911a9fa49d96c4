/*
 * Queries the active network once per call; a missing ConnectivityManager or no active network
 * counts as not connected and gives an empty type name.
 */
package com.oppo.service.account.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetInfoHelper {

	private static NetworkInfo getActiveNetwork(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return manager == null ? null : manager.getActiveNetworkInfo();
	}

	public static boolean isConnectNet(Context context) {
		NetworkInfo info = getActiveNetwork(context);
		return info != null && info.isConnected();
	}

	public static String netType(Context context) {
		NetworkInfo info = getActiveNetwork(context);
		// getTypeName gives a name such as "WIFI" or "MOBILE".
		return info == null ? "" : info.getTypeName();
	}
}
