/*
 * Reads the device model, the build display string and the OS release, plus phone identifiers
 * whose lookups turn any exception into "".
 */
package com.oppo.service.account.helper;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

public class SystemInfoHelper {

	public static String getModel() {
		return Build.MODEL;
	}

	public static String getRomVersion() {
		return Build.DISPLAY;
	}

	public static String getPlatForm() {
		// No space is added: release 4.4 gives "Android4.4".
		return "Android" + Build.VERSION.RELEASE;
	}

	public static String getImei(Context context) {
		// Catches a SecurityException when phone-state permission is missing; a null result from
		// the manager still passes through.
		try {
			return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		} catch (Exception e) {
			return "";
		}
	}

	public static String getLocalPhoneNO(Context context) {
		try {
			return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
		} catch (Exception e) {
			return "";
		}
	}
}
