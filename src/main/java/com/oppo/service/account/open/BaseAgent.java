package com.oppo.service.account.open;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.oppo.service.account.listener.NetListener;
import com.oppo.service.account.model.ResultEntity;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Defines entry class of the base class
 */
public class BaseAgent implements NetListener {

    protected Queue<Handler> handlerQueue = new LinkedList<Handler>();

    /**
     * @param handler handler object
     * @param context context object
     * @param email input account
     * @param password input password
     */
    public static void login(Handler handler, Context context,
            String email, String password) {
        LoginAgent.getInstance().agentLogin(handler, context, email, password);
    }

    /**
     * @param handler handler object
     * @param context context object
     * @param password input password
     */
    public static void checkPassword(Handler handler, Context context,
            String password) {
        CheckPwdAgent.getInstance().agentCheckPassword(handler, context,
                password);
    }

    /**
     * @param handler handler object
     * @param context context object
     */
    public static void changeToken(Handler handler, Context context) {
        ChangeTokenAgent.getInstance().agentChangeToken(handler, context);
    }

    /**
     * @param handler handler object
     * @param context context object
     * @param password input password
     */
    public static void logout(Handler handler, Context context,
            String password) {
        LogoutAgent.getInstance().agentLogout(handler, context, password);
    }

    /**
     *@param resultEntity resultEntity object
     */
    @Override
    public void checkResult(ResultEntity resultEntity) {
        for (Handler handler : handlerQueue) {
            Message message = new Message();
            message.obj = resultEntity;
            handler.sendMessage(message);
        }
        handlerQueue.clear();
    }

}
