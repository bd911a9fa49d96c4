/*
 * Tests how HttpThread handles requests added while it is handing out the result of an earlier
 * one. Each test passes a Handler built by onHttpThread as a request's reply target. That
 * handler's step adds a sign-in request at that moment, on the thread that delivers results. The
 * tests count login broadcasts or read the answer delivered to a second handler.
 */
package com.oppo.service.account.thread;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.oppo.service.account.TestServer;
import com.oppo.service.account.model.ResultEntity;
import com.oppo.service.account.open.BaseAgent;
import com.oppo.service.account.util.Constants;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HttpThreadTest {

    private final Application context = RuntimeEnvironment.getApplication();

    /** A handler that runs the given step on the HTTP thread, while that thread hands out a result. */
    private static Handler onHttpThread(Runnable step) {
        return new Handler(Looper.getMainLooper()) {
            @Override
            public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
                step.run();
                // The message itself is dropped; returning true reports it as queued.
                return true;
            }
        };
    }

    @Test
    public void signInAddedAgainWhileItIsSentIsSentAgain() throws Exception {
        TestServer.start();
        // While the first login's result is being handed out, the same login is queued again.
        BaseAgent.login(onHttpThread(() -> HttpThread.getInstance(null).addToHttpQueue(Constants.HTTP_LOGIN)),
                context, TestServer.USER, TestServer.PASSWORD);
        // Waits at most 10 seconds for the HTTP thread to end.
        HttpThread.getInstance(null).join(10000);

        // Two login broadcasts show that the login queued again was sent a second time rather than
        // merged with the first.
        assertEquals(2, shadowOf(context).getBroadcastIntents().stream()
                .filter(broadcast -> Constants.BROADCAST_LOGIN.equals(broadcast.getAction())).count());
    }

    @Test
    public void signInAddedWhileAnotherRequestIsSentGetsItsOwnAnswer() throws Exception {
        TestServer.signIn(context);
        AtomicReference<ResultEntity> answer = new AtomicReference<>();
        Handler signInScreen = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Keeps whatever result the sign-in handler receives, for the assertion below.
                answer.set((ResultEntity) msg.obj);
            }
        };
        // A token refresh is sent first, and while its result is handed out a sign-in starts with
        // its own handler.
        BaseAgent.changeToken(onHttpThread(() -> BaseAgent.login(signInScreen, context, TestServer.USER, TestServer.PASSWORD)),
                context);
        TestServer.await(() -> answer.get() != null);

        // The sign-in handler must get the login's own success code, 1001, not the refresh's
        // result.
        assertEquals(1001, answer.get().getResultCode());
    }
}
