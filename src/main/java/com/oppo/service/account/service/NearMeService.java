/*
 * Signs a user in on behalf of a calling app through the IAskSignin binder. The binder checks the
 * package, account and password, calls HttpRequestHelper.login, and on STATUS_OK stores the token,
 * user name, next time and current time, broadcasts Constants.BROADCAST_LOGIN and notifies
 * observers of Constants.contentURL. The result code, message, user name and token then go back to
 * the caller as a UserEntity.
 */
package com.oppo.service.account.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.nearme.aidl.IAskSignin;
import com.nearme.aidl.UserEntity;
import com.oppo.service.account.helper.TimeInfoHelper;
import com.oppo.service.account.model.ResultEntity;
import com.oppo.service.account.net.HttpRequestHelper;
import com.oppo.service.account.provider.StoreInfoProvider;
import com.oppo.service.account.util.Constants;
import com.oppo.service.account.util.NetErrorUtil;
import com.oppo.service.account.util.Utilities;

import java.util.List;

public class NearMeService extends Service {
  int pid = 0;

  @Override
  public IBinder onBind(Intent intent) {
    return binder;
  }

  private IAskSignin.Stub binder = new IAskSignin.Stub() {
    @Override
    public UserEntity reqSignin(String packageName, String accountName, String password, String appKey,
        String sign, String mboolean, String mfacebookname) throws RemoteException {
      ResultEntity result = null;
      UserEntity userEntity = null;
      // If any of the three is empty, no login is attempted and the caller receives null.
      if (!Utilities.isEmpty(packageName) && !Utilities.isEmpty(accountName)
          && !Utilities.isEmpty(password)) {
        result =
            HttpRequestHelper.login(NearMeService.this, accountName, password, appKey, sign,
                mboolean, mfacebookname);
        // A null login result becomes SERVER_ERROR, so the steps below and the returned entity
        // always have a result code.
        if (result == null) {
          result = new ResultEntity();
          result.setResultCode(NetErrorUtil.SERVER_ERROR);
        }
        if (result.getResultCode() == NetErrorUtil.STATUS_OK) {
          StoreInfoProvider.storeInfo(NearMeService.this, result.getToken(),
              result.getUsername(), result.getNextTime(), TimeInfoHelper.getCurrentTime());
          sendBroadcast(new Intent(Constants.BROADCAST_LOGIN));
          getContentResolver().notifyChange(Constants.contentURL, null);
        }
        // The service stops itself unless the caller's pid equals the pid field, initialised to 0;
        // a package with no running process gives 0 from getPackagePid and so keeps the service
        // running.
        if (pid != getPackagePid(packageName)) {
          NearMeService.this.stopSelf();
        }
        userEntity =
            new UserEntity(result.getResultCode(), result.getResultMsg(), result.getUsername(),
                result.getToken());
      }
      return userEntity;
    }
  };

  /**
   * Scans the running processes and returns the pid of the first one whose package list contains
   * pName by exact, case-sensitive match, or 0 when none does.
   */
  private int getPackagePid(String pName) {
    ActivityManager mActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
    List<ActivityManager.RunningAppProcessInfo> mRunningProcess =
        mActivityManager.getRunningAppProcesses();
    for (ActivityManager.RunningAppProcessInfo amProcess : mRunningProcess) {
      String[] pkgNameList = amProcess.pkgList;
      for (String pkgName : pkgNameList) {
        if (pkgName.equals(pName)) {
          return amProcess.pid;
        }
      }
    }
    return 0;
  }
}
