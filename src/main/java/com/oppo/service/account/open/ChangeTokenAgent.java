/*
 * Queues a token-change request on the shared HttpThread and holds the caller's Handler until a
 * result comes back. Each call adds the handler to the inherited queue, files an InfoEntity
 * holding only the context under HTTP_CHANGE_TOKEN, and enqueues that key. If the thread is not
 * running, a new one is started that carries over the pending queue and map. checkResult passes
 * the result to every waiting handler through BaseAgent and then empties the handler queue.
 */
package com.oppo.service.account.open;

import android.content.Context;
import android.os.Handler;

import com.oppo.service.account.model.InfoEntity;
import com.oppo.service.account.model.ResultEntity;
import com.oppo.service.account.thread.HttpThread;
import com.oppo.service.account.util.Constants;
import com.oppo.service.account.util.LogUtil;

import java.util.Map;
import java.util.Queue;

/**
 * Defines ChangeToken operation class
 */
public class ChangeTokenAgent extends BaseAgent {

    /**
     * Declared volatile so that the double-checked getInstance sees a fully built instance.
     */
    private volatile static ChangeTokenAgent changeTokenAgent = null;

    /**
     * @return ChangeTokenAgent object
     */
    public static ChangeTokenAgent getInstance() {
        if(changeTokenAgent == null) {
            // Locks on HttpThread.class, the same lock the other agents use for their own
            // instances.
            synchronized (HttpThread.class) {
                if(changeTokenAgent == null) {
                    changeTokenAgent = new ChangeTokenAgent();
                }
            }
        }
        return changeTokenAgent;
    }

    /**
     * Ready to operation the execution of functional information
     * @param handler output response result
     * @param context context object
     */
    public void agentChangeToken(Handler handler, Context context) {
        handlerQueue.add(handler);
        InfoEntity info = new InfoEntity();
        info.setContext(context);
        // The map, keyed by operation constant, holds the request data and the queue holds the
        // order. Both are filled before the liveness check so that a restarted thread receives
        // this request.
        HttpThread.getInstance(changeTokenAgent).addToHttpMap(
                Constants.HTTP_CHANGE_TOKEN, info);
        HttpThread.getInstance(changeTokenAgent).addToHttpQueue(
                Constants.HTTP_CHANGE_TOKEN);
        LogUtil.e(Constants.LOG_TAG, HttpThread.getInstance(changeTokenAgent)
                .getState().name());
        // A finished thread cannot be restarted, so its pending queue and map are read before
        // cleanThread and handed to the new instance.
        if (!HttpThread.getInstance(changeTokenAgent).isAlive()) {
            Queue<Integer> httpQueue = HttpThread.getInstance(changeTokenAgent)
                    .getHttpQueue();
            Map<Integer, InfoEntity> httpMap = HttpThread
                    .getInstance(changeTokenAgent).getHttpMap();
            HttpThread.cleanThread();
            HttpThread.getInstance(changeTokenAgent, httpQueue, httpMap)
                    .start();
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
