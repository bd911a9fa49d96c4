/*
 * Queues a login on the shared HttpThread and holds the caller's Handler until a result comes
 * back. Each call adds the handler to the inherited queue and files an InfoEntity with the
 * context, email and password under HTTP_LOGIN. It then enqueues that key and, if the thread is
 * not alive, starts a new one that carries over the pending queue and map. checkResult passes the
 * result to every waiting handler through BaseAgent.
 */
package com.oppo.service.account.open;

import android.content.Context;
import android.os.Handler;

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
 * Defines login operation class
 */
public class LoginAgent extends BaseAgent {

    /**
     * Declared volatile so that the double-checked getInstance below sees a fully built instance.
     */
    private volatile static LoginAgent loginAgent = null;

    /**
     * @return LoginAgent object
     */
    public static LoginAgent getInstance() {
        if(loginAgent == null) {
            synchronized (HttpThread.class) {
                if(loginAgent == null) {
                    loginAgent = new LoginAgent();
                }
            }
        }
        return loginAgent;
    }

    /**
     * Ready to operation the execution of functional information
     * @param handler output response result
     * @param context context object
     * @param email input account
     * @param password input password
     */
    public void agentLogin(Handler handler, Context context, String email, String password) {
        handlerQueue.add(handler);
        InfoEntity info = new InfoEntity();
        info.setContext(context);
        info.setUsername(email);
        // With the stored login flag set, the password is passed through unchanged; otherwise it
        // is replaced by its hash from Utilities.getMD5. In that case the password must be
        // non-null.
        if (StoreFacebookInfoProvider.getIsFacebookLogin()){
            info.setPassword(password);
        }else{
            info.setPassword(Utilities.getMD5(password.getBytes()));
        }
        
        HttpThread.getInstance(loginAgent).addToHttpMap(Constants.HTTP_LOGIN, info);
        HttpThread.getInstance(loginAgent).addToHttpQueue(Constants.HTTP_LOGIN);
        LogUtil.e(Constants.LOG_TAG, HttpThread.getInstance(loginAgent).getState().name());
        // A finished thread cannot be restarted, so its pending queue and map are read before
        // cleanThread and given to the replacement.
        if(!HttpThread.getInstance(loginAgent).isAlive()){
            Queue<Integer> httpQueue = HttpThread.getInstance(loginAgent).getHttpQueue();
            Map<Integer, InfoEntity> httpMap = HttpThread.getInstance(loginAgent).getHttpMap();
            HttpThread.cleanThread();
            HttpThread.getInstance(loginAgent, httpQueue, httpMap).start();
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
