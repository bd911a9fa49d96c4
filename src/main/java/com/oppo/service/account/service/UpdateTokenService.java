/*
 * Background service that, on creation, sets an alarm with the stored update interval in hours. On
 * each start it asks BaseAgent.changeToken for a new token when a token is stored and more time
 * than that interval has passed since the last request. It returns START_STICKY so the system
 * restarts it after killing it.
 */
package com.oppo.service.account.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.oppo.service.account.helper.TimeInfoHelper;
import com.oppo.service.account.open.BaseAgent;
import com.oppo.service.account.provider.StoreInfoProvider;
import com.oppo.service.account.util.Constants;
import com.oppo.service.account.util.LogUtil;
import com.oppo.service.account.util.Utilities;

/**
 * 
 * @ClassName UpdateTokenService
 * @Description 后台更新token
 */
public class UpdateTokenService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	@Override
	public void onCreate() {
		// The alarm is set once per service instance, in onCreate, not on every start.
		TimeInfoHelper.setAlarmTime(this, StoreInfoProvider.getUpdateHour(this));
		super.onCreate();
	}
	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	}
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		LogUtil.e(Constants.LOG_TAG, "onStartCommand");
		// update interval is stored in hours; compare in milliseconds
		if ((TimeInfoHelper.getCurrentTime() - StoreInfoProvider.getLastReqTime(this))>Math.round(StoreInfoProvider.getUpdateHour(this) * 3.6E06) && !Utilities.isEmpty(StoreInfoProvider.getToken(this))) {
			// Example: an interval of 24 hours becomes 24 × 3.6E06 = 86,400,000 ms; a last request
			// 90,000,000 ms ago passes, while one exactly 86,400,000 ms ago does not, since the
			// difference must be strictly greater.
			LogUtil.e(Constants.LOG_TAG, "excute");
			// The Handler is created on the thread running onStartCommand, so anything changeToken
			// posts to it runs there.
			BaseAgent.changeToken(new Handler(),this);
		}
		return Service.START_STICKY;
	}
}
