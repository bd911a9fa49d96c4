/*
 * Answers token, re-sign-in and password-check requests from client apps through the IAskToken
 * binder. When a request needs the user, callBack asks a registered client callback to open the
 * matching screen of "com.oppo.service.account", then the request calls the LockHelper lock for
 * that flow and only afterwards reads the result from a PrefUtil record plus the stored user name
 * and token. Registration resets all three locks and the callback list, so a client must register
 * before any request that calls back.
 */
package com.oppo.service.account.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.nearme.aidl.IAskToken;
import com.nearme.aidl.ICallBack;
import com.nearme.aidl.UserEntity;
import com.oppo.service.account.helper.LockHelper;
import com.oppo.service.account.model.ReqRecordEntity;
import com.oppo.service.account.provider.StoreInfoProvider;
import com.oppo.service.account.util.Constants;
import com.oppo.service.account.util.PrefUtil;
import com.oppo.service.account.util.Utilities;

public class OPPOService extends Service {

  @Override
  public IBinder onBind(Intent intent) {
    return binder;
  }

  private IAskToken.Stub binder = new IAskToken.Stub() {
    @Override
    public void registerCallback(ICallBack cb) {
      // init replaces the list before cb is added, so after this call the list holds only cb.
      init();
      if (cb != null) {
        mCallbacks.register(cb);
      }
    }

    @Override
    public void unregisterCallback(ICallBack cb) {
      // init replaces the list before unregistering, so the list ends up empty whatever cb is.
      init();
      if (cb != null) {
        mCallbacks.unregister(cb);
      }
    }

    @Override
    public UserEntity reqToken(String packagename) throws RemoteException {
      UserEntity userEntity = new UserEntity();
      // An empty packagename returns a blank entity; otherwise the result starts as 30001001 and
      // stays so while a token is already stored.
      if (!packagename.equals("")) {
        PrefUtil.getReqTokenRecord(OPPOService.this);
        userEntity.setResult(30001001);
        userEntity.setUsername(StoreInfoProvider.getUserName(OPPOService.this));
        userEntity.setAuthToken(StoreInfoProvider.getToken(OPPOService.this));
        // With no stored token the sign-in screen is requested and the lock called, then the
        // result, name and token are read again after that lock call.
        if (Utilities.isEmpty(StoreInfoProvider.getToken(OPPOService.this))) {
          callBack(Constants.CALLBACK_ACTIVITY_SIGNIN);
          LockHelper.lockSigninLock();
          userEntity.setResult(PrefUtil.getReqTokenRecord(OPPOService.this).getResult());
          userEntity.setUsername(StoreInfoProvider.getUserName(OPPOService.this));
          userEntity.setAuthToken(StoreInfoProvider.getToken(OPPOService.this));
        }
      }
      return userEntity;
    }


    @Override
    public UserEntity reqReSignin(String packagename) throws RemoteException {
      UserEntity userEntity = new UserEntity();
      // Re-sign-in needs a stored user name, while the password check below needs a stored token;
      // if the condition fails the entity is returned blank.
      if (!packagename.equals("")
          && !Utilities.isEmpty(StoreInfoProvider.getUserName(OPPOService.this))) {
        callBack(Constants.CALLBACK_ACTIVITY_RESIGNIN);
        LockHelper.lockResigninLock();
        ReqRecordEntity entity = PrefUtil.getReqTokenRecord(OPPOService.this);
        userEntity.setResult(entity.getResult());
        userEntity.setUsername(StoreInfoProvider.getUserName(OPPOService.this));
        userEntity.setAuthToken(StoreInfoProvider.getToken(OPPOService.this));
      }
      return userEntity;
    }

    @Override
    public UserEntity reqCheckPwd(String packagename) throws RemoteException {
      UserEntity userEntity = new UserEntity();
      if (!packagename.equals("")
          && !Utilities.isEmpty(StoreInfoProvider.getToken(OPPOService.this))) {
        callBack(Constants.CALLBACK_ACTIVITY_CHECKPWD);
        LockHelper.lockCheckPwdLock();
        // Reads the check-password record, unlike the other two requests, which read the token
        // record.
        ReqRecordEntity entity = PrefUtil.getReqCheckPwdRecord(OPPOService.this);
        userEntity.setResult(entity.getResult());
        userEntity.setUsername(StoreInfoProvider.getUserName(OPPOService.this));
        userEntity.setAuthToken(StoreInfoProvider.getToken(OPPOService.this));
      }
      return userEntity;
    }

  };



  /**
   * Replaced wholesale by init, so callbacks registered before any register or unregister call are
   * dropped.
   */
  private RemoteCallbackList<ICallBack> mCallbacks = new RemoteCallbackList<ICallBack>();

  private void init() {
    LockHelper.freeSigninLock();
    LockHelper.freeResigninLock();
    LockHelper.freeCheckPwdLock();
    mCallbacks = new RemoteCallbackList<ICallBack>();
  }

  /**
   * Only the item at index N-1, the last in broadcast order, is asked to open the screen for mode;
   * an unknown mode calls no one. Any exception from that call, including an index out of range
   * when no client is registered and N is 0, is rethrown as IllegalStateException.
   */
  private void callBack(int mode) {
    int N = mCallbacks.beginBroadcast();
    try {
      switch (mode) {
        case Constants.CALLBACK_ACTIVITY_SIGNIN:
          mCallbacks.getBroadcastItem(N - 1).myStartActivity(
              "com.oppo.service.account", "oppo.service.intent.action.signin");
          break;
        case Constants.CALLBACK_ACTIVITY_RESIGNIN:
          mCallbacks.getBroadcastItem(N - 1).myStartActivity(
              "com.oppo.service.account", "oppo.service.intent.action.resignin");
          break;
        case Constants.CALLBACK_ACTIVITY_CHECKPWD:
          mCallbacks.getBroadcastItem(N - 1).myStartActivity(
              "com.oppo.service.account", "oppo.service.intent.action.checkpwd");
          break;
        default:
          break;
      }
    } catch (Exception e) {
      // finishBroadcast pairs with beginBroadcast on the current list before init swaps the list
      // and frees the locks.
      mCallbacks.finishBroadcast();
      init();
      e.printStackTrace();
      // no client opens the screen, so the caller must not wait for it
      throw new IllegalStateException("no client to open " + mode, e);
    }
    // Ends the broadcast on the normal path; the list refuses a new beginBroadcast until this
    // runs.
    mCallbacks.finishBroadcast();
  }

}
