/*
 * Queues a password check on the shared HttpThread and holds the caller's Handler until a result
 * comes back. Each call adds the handler to the inherited queue and files an InfoEntity with the
 * context and a hashed password under HTTP_CHECK_PWD. It then enqueues that key and, if the thread
 * is not alive, starts a new one that carries over the pending queue and map. checkResult passes
 * the result to every waiting handler through BaseAgent.
 */
package com.oppo.service.account.open;

import android.content.Context;
import android.os.Handler;

import com.oppo.service.account.model.InfoEntity;
import com.oppo.service.account.model.ResultEntity;
import com.oppo.service.account.thread.HttpThread;
import com.oppo.service.account.util.Constants;
import com.oppo.service.account.util.LogUtil;
import com.oppo.service.account.util.Utilities;

import java.util.Map;
import java.util.Queue;

/**
 * Defines password Authentication operation class
 */
public class CheckPwdAgent extends BaseAgent {

    /**
     * Declared volatile so that the double-checked getInstance below sees a fully built instance.
     */
    private volatile static CheckPwdAgent checkPwdAgent = null;

    /**
     * @return CheckPwdAgent object
     */
    public static CheckPwdAgent getInstance() {
        if(checkPwdAgent == null) {
            synchronized (HttpThread.class) {
                if(checkPwdAgent == null) {
                    checkPwdAgent = new CheckPwdAgent();
                }
            }
        }
        return checkPwdAgent;
    }

    /**
     * Ready to operation the execution of functional information
     * @param handler output response result
     * @param context context object
     * @param password input password
     */
    public void agentCheckPassword(Handler handler, Context context, String password) {
        handlerQueue.add(handler);
        InfoEntity info = new InfoEntity();
        info.setContext(context);
        // Only the hash from Utilities.getMD5 is stored, never the typed text. The password must
        // be non-null, and getBytes uses the platform default charset.
        info.setPassword(Utilities.getMD5(password.getBytes()));
        HttpThread.getInstance(checkPwdAgent).addToHttpMap(Constants.HTTP_CHECK_PWD, info);
        HttpThread.getInstance(checkPwdAgent).addToHttpQueue(Constants.HTTP_CHECK_PWD);
        LogUtil.e(Constants.LOG_TAG, HttpThread.getInstance(checkPwdAgent).getState().name());
        // A finished thread cannot be restarted, so its pending queue and map are read before
        // cleanThread and given to the replacement.
        if(!HttpThread.getInstance(checkPwdAgent).isAlive()){
            Queue<Integer> httpQueue = HttpThread.getInstance(checkPwdAgent).getHttpQueue();
            Map<Integer, InfoEntity> httpMap = HttpThread.getInstance(checkPwdAgent).getHttpMap();
            HttpThread.cleanThread();
            HttpThread.getInstance(checkPwdAgent, httpQueue, httpMap).start();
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
