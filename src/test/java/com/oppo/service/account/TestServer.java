package com.oppo.service.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.oppo.service.account.open.BaseAgent;
import com.oppo.service.account.provider.StoreInfoProvider;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import accountserver.AccountServer;

/** Starts the account server stand-in once per JVM, and waits for what the app does off the main thread. */
public final class TestServer {

    public static final String USER = "alice@example.com";
    public static final String PASSWORD = "secret1";

    public static synchronized void start() throws Exception {
        if (System.getProperty("accountserver.started") == null) {
            new AccountServer("stubs/accounts.txt").start(AccountServer.PORT);
            System.setProperty("accountserver.started", "true");
        }
    }

    /** Runs the main looper until the condition holds (the HTTP thread answers through it). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Signs the test user in through the login agent, and waits for its answer. */
    public static void signIn(Context context) throws Exception {
        start();
        AtomicBoolean answered = new AtomicBoolean();
        BaseAgent.login(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                answered.set(true);
            }
        }, context, USER, PASSWORD);
        await(answered::get);
        assertTrue(StoreInfoProvider.isLogin(context));
    }
}
