/*
 * Reads the clock and schedules a one-shot wake-up broadcast for token updates.
 */
package com.oppo.service.account.helper;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class TimeInfoHelper {

	public static long getCurrentTime() {
		return System.currentTimeMillis();
	}

	/**
	 * 定时广播：hours小时后通知UpdateTokenReceiver更新token
	 */
	public static void setAlarmTime(Context context, double hours) {
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// The same request code and action with FLAG_UPDATE_CURRENT reuse one PendingIntent, so
		// each call replaces the pending alarm.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
				new Intent("com.oppo.service.account.updatetokenreceiver"), PendingIntent.FLAG_UPDATE_CURRENT);
		// Converts hours to milliseconds: 1.5 hours gives 5,400,000 ms.
		alarmManager.set(AlarmManager.RTC_WAKEUP, getCurrentTime() + Math.round(hours * 3.6E06), pendingIntent);
	}
}
