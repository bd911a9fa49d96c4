/*
 * Tests OPPOService's token calls, including those that block until the user finishes a screen.
 * The service asks the registered client callback to open an activity, and the test captures that
 * request as an intent in a queue. The test then builds the activity, drives its dialog and
 * collects the blocked call's result from a FutureTask. Blocking calls run on their own thread, so
 * the main looper stays free to run the activity. Before each test, bind starts the test server,
 * binds the service directly and registers the callback.
 */
package com.oppo.service.account.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;

import com.nearme.aidl.IAskToken;
import com.nearme.aidl.ICallBack;
import com.nearme.aidl.UserEntity;
import com.oppo.service.account.R;
import com.oppo.service.account.TestServer;
import com.oppo.service.account.activity.ReSigninDialogActivity;
import com.oppo.service.account.activity.UserCenterActivity;
import com.oppo.service.account.activity.UserCenterActivityTest;
import com.oppo.service.account.activity.ValidateDialogActivity;
import com.oppo.service.account.provider.StoreInfoProvider;
import com.oppo.service.account.util.Constants;

import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OPPOServiceTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Filled by the callback on the calling thread and polled by the test thread, so it must be a
     * thread-safe queue.
     */
    private final BlockingQueue<Intent> started = new LinkedBlockingQueue<>();
    private IAskToken service;

    @Before
    public void bind() throws Exception {
        TestServer.start();
        Intent intent = new Intent(context, OPPOService.class);
        // The local stub is used directly here, so calls do not cross a Parcel.
        service = IAskToken.Stub.asInterface(Robolectric.buildService(OPPOService.class, intent).create().get().onBind(intent));
        // the client app opens what the service asks for
        service.registerCallback(new ICallBack.Stub() {
            @Override
            public void myStartActivity(String packageName, String action) {
                // Records the requested package and action as an intent that the test can use to
                // build the activity.
                started.add(new Intent(action).setPackage(packageName));
            }
        });
    }

    /** Runs a binder call off the main thread, as Android does, and returns the intent it asks the client to start. */
    private Intent callWaiting(FutureTask<UserEntity> call) throws Exception {
        Thread thread = new Thread(call);
        thread.start();
        // Waits up to 5 seconds for the service to ask for a screen; the result is null if no
        // request comes.
        Intent intent = started.poll(5, TimeUnit.SECONDS);
        // Then waits until the call thread parks or ends, so that the activity's answer cannot
        // arrive before the call is waiting for it.
        while (thread.getState() != Thread.State.WAITING && thread.isAlive()) {
            Thread.sleep(10);
        }
        return intent;
    }

    @Test
    public void reqTokenReturnsTheStoredToken() throws Exception {
        TestServer.signIn(context);
        UserEntity entity = service.reqToken("com.client");
        assertEquals(30001001, entity.getResult());
        assertEquals("Alice", entity.getUsername());
        assertEquals(StoreInfoProvider.getToken(context), entity.getAuthToken());
        // With a token already stored, reqToken answers at once and asks for no screen.
        assertEquals(0, started.size());
    }

    @Test
    public void reqTokenWithoutTokenWaitsForTheSignInScreen() throws Exception {
        FutureTask<UserEntity> call = new FutureTask<>(() -> service.reqToken("com.client"));
        Intent intent = callWaiting(call);
        assertEquals("oppo.service.intent.action.signin", intent.getAction());

        Robolectric.buildActivity(UserCenterActivity.class, intent).setup();
        UserCenterActivityTest.submit(TestServer.USER, TestServer.PASSWORD);
        // Signing in goes to the test server in the background; the login animation's name view
        // appears once it has answered.
        TestServer.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.anim_login_name_tv) != null);
        // Advances the main looper by 2 seconds so that delayed steps posted after sign-in run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // The blocked call must now finish within 5 seconds with the signed-in user's token.
        UserEntity entity = call.get(5, TimeUnit.SECONDS);
        assertEquals(30001001, entity.getResult());
        assertEquals("Alice", entity.getUsername());
        assertNotEquals("", entity.getAuthToken());
        assertEquals(StoreInfoProvider.getToken(context), entity.getAuthToken());
    }

    @Test
    public void reqTokenReturnsCancelWhenTheSignInScreenIsLeft() throws Exception {
        FutureTask<UserEntity> call = new FutureTask<>(() -> service.reqToken("com.client"));
        Robolectric.buildActivity(UserCenterActivity.class, callWaiting(call)).setup();
        // Pressing back on the sign-in dialog leaves the screen without signing in.
        ShadowDialog.getLatestDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        assertEquals(30001004, call.get(5, TimeUnit.SECONDS).getResult());
        // The call returns 30001004 and nothing is stored.
        assertFalse(StoreInfoProvider.isLogin(context));
    }

    @Test
    public void reqTokenWithNoClientCallbackFailsWithItsCause() throws Exception {
        Intent intent = new Intent(context, OPPOService.class);
        // This second service instance has no client callback registered.
        IAskToken alone = IAskToken.Stub.asInterface(Robolectric.buildService(OPPOService.class, intent).create().get().onBind(intent));
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> alone.reqToken("com.client"));
        // The call fails with an IllegalStateException that wraps the underlying error rather than
        // blocking.
        assertNotNull(e.getCause());
    }

    @Test
    public void reqCheckPwdWaitsForThePasswordCheck() throws Exception {
        TestServer.signIn(context);
        FutureTask<UserEntity> call = new FutureTask<>(() -> service.reqCheckPwd("com.client"));
        Intent intent = callWaiting(call);
        assertEquals("oppo.service.intent.action.checkpwd", intent.getAction());

        ValidateDialogActivity activity = Robolectric.buildActivity(ValidateDialogActivity.class, intent).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.et_password)).setText(TestServer.PASSWORD);
        // Submitting the right password makes the service check it against the test server, so the
        // test then waits for the call to finish.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestServer.await(call::isDone);

        assertEquals(30001001, call.get().getResult());
        // The activity's result code and the call's result must agree, both 30001001.
        assertEquals(30001001, shadowOf(activity).getResultCode());
        assertEquals(context.getString(R.string.dialog_check_validate_success), ShadowToast.getTextOfLatestToast());
        assertEquals(StoreInfoProvider.getToken(context), call.get().getAuthToken());
    }

    @Test
    public void reqReSigninWaitsForTheReSignInDialog() throws Exception {
        TestServer.signIn(context);
        FutureTask<UserEntity> call = new FutureTask<>(() -> service.reqReSignin("com.client"));
        Intent intent = callWaiting(call);
        assertEquals("oppo.service.intent.action.resignin", intent.getAction());

        Robolectric.buildActivity(ReSigninDialogActivity.class, intent).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.dialog_resignin_et_pwd)).setText(TestServer.PASSWORD);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestServer.await(call::isDone);

        assertEquals(30001001, call.get().getResult());
        assertEquals(StoreInfoProvider.getToken(context), call.get().getAuthToken());
    }

    @Test
    public void pausingThePasswordCheckFreesItsLock() throws Exception {
        TestServer.signIn(context);
        FutureTask<UserEntity> call = new FutureTask<>(() -> service.reqCheckPwd("com.client"));
        ActivityController<ValidateDialogActivity> controller =
                Robolectric.buildActivity(ValidateDialogActivity.class, callWaiting(call)).setup();
        // Pausing the activity before any password is entered must still end the blocked call.
        controller.pause();

        call.get(5, TimeUnit.SECONDS);
        // Afterwards the static check-password lock must be released, so that a later check is not
        // refused.
        assertFalse(Constants.isCheckPwdLocked);
    }
}
