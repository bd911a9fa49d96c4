/*
 * Queues a logout on the shared HttpThread and holds the caller's Handler until a result comes
 * back. The password sent depends on the stored first-login flag: either the original password
 * saved by HttpRequestHelper.login, or the hash of the password passed in. The InfoEntity is filed
 * under HTTP_LOGOUT, and its key is enqueued. If the thread is not alive, a new one is started
 * that carries over the pending queue and map. checkResult passes the result to every waiting
 * handler through BaseAgent.
 */
package com.oppo.service.account.open;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.facebook.android.StoreFacebookInfoProvider;
import com.oppo.service.account.model.InfoEntity;
import com.oppo.service.account.model.ResultEntity;
import com.oppo.service.account.thread.HttpThread;
import com.oppo.service.account.util.Constants;
import com.oppo.service.account.util.LogUtil;
import com.oppo.service.account.util.Utilities;

import java.util.Map;
import java.util.Queue;

/**
 * Defines logout operation class
 */
public class LogoutAgent extends BaseAgent {

    /**
     * Declared volatile so that the double-checked getInstance below sees a fully built instance.
     */
    private volatile static LogoutAgent logoutAgent = null;

    /**
     * @return LogoutAgent object
     */
    public static LogoutAgent getInstance() {
        if(logoutAgent == null) {
            synchronized (HttpThread.class) {
                if(logoutAgent == null) {
                    logoutAgent = new LogoutAgent();
                }
            }
        }
        return logoutAgent;
    }

    /**
     * Ready to operation the execution of functional information
     * @param handler output response result
     * @param context context object
     * @param password input password
     */
    public void agentLogout(Handler handler, Context context, String password) {
        handlerQueue.add(handler);
        InfoEntity info = new InfoEntity();
        info.setContext(context);
        Log.d(Constants.LOG_TAG, "LogoutDialogActivity agentLogout "+"StoreFacebookInfoProvider.getIsFacebookLogin()="+StoreFacebookInfoProvider.getIsFacebookLogin()+"\nStoreFacebookInfoProvider.getFacebookOriginalPwd() empty="+"".equals(StoreFacebookInfoProvider.getFacebookOriginalPwd()) );
        // With the first-login flag set, the password argument is ignored. The stored original
        // password is used only when it is non-empty; if it is empty, no password is set on the
        // InfoEntity.
        if(StoreFacebookInfoProvider.getIsFacebookFirstLogin()){
                   if(!StoreFacebookInfoProvider.getFacebookOriginalPwd().equals("")){
                       info.setPassword(StoreFacebookInfoProvider.getFacebookOriginalPwd());
                   }
        }else{
            // Otherwise the argument is hashed, so it must be non-null here.
            info.setPassword(Utilities.getMD5(password.getBytes()));
        }
        
        HttpThread.getInstance(logoutAgent).addToHttpMap(Constants.HTTP_LOGOUT, info);
        HttpThread.getInstance(logoutAgent).addToHttpQueue(Constants.HTTP_LOGOUT);
        LogUtil.e(Constants.LOG_TAG, HttpThread.getInstance(logoutAgent).getState().name());
        // A finished thread cannot be restarted, so its pending queue and map are read before
        // cleanThread and given to the replacement.
        if(!HttpThread.getInstance(logoutAgent).isAlive()){
            Queue<Integer> httpQueue = HttpThread.getInstance(logoutAgent).getHttpQueue();
            Map<Integer, InfoEntity> httpMap = HttpThread.getInstance(logoutAgent).getHttpMap();
            HttpThread.cleanThread();
            HttpThread.getInstance(logoutAgent, httpQueue, httpMap).start();
        }
    }

    /**
     *@param resultEntity ResultEntity object
     */
    @Override
    public void checkResult(ResultEntity resultEntity) {
        super.checkResult(resultEntity);
    }

}
