/*
 * Drives the sign-in screen against the account server: a right password signs in and the activity
 * finishes after the animation, repeated wrong passwords toast and then show tips, and empty
 * fields or no network stop before any request. submit() fills whichever sign-in dialog shows
 * last, so it still works after the form is shown again.
 */
package com.oppo.service.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;

import com.oppo.service.account.R;
import com.oppo.service.account.TestServer;
import com.oppo.service.account.net.HttpRequestHelper;
import com.oppo.service.account.provider.StoreInfoProvider;
import com.oppo.service.account.util.PrefUtil;
import com.oppo.service.account.util.Utilities;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserCenterActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private UserCenterActivity activity;

    @Before
    public void openSignInScreen() throws Exception {
        TestServer.start();
        Intent intent = new Intent("oppo.service.intent.action.signin");
        // Checks that the manifest routes the sign-in action to this activity before building it.
        assertEquals(UserCenterActivity.class.getName(),
                context.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        activity = Robolectric.buildActivity(UserCenterActivity.class, intent).setup().get();
    }

    /** Fills in and submits the sign-in dialog that is showing. */
    public static void submit(String account, String password) {
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.activity_login_et_name)).setText(account);
        ((EditText) input.findViewById(R.id.activity_login_et_pwd)).setText(password);
        input.findViewById(R.id.activity_login_bt_login).performClick();
    }

    @Test
    public void signsInAndFinishesAfterTheAnimation() throws Exception {
        submit(TestServer.USER, TestServer.PASSWORD);
        // The HTTP answer comes back through the main looper, so await idles it until the
        // animation's name view appears.
        TestServer.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.anim_login_name_tv) != null);
        // PrefUtil keeps the code of the last token request, here 30001001.
        assertEquals(30001001, PrefUtil.getReqTokenRecord(context).getResult());
        // Finishing is delayed behind the animation, so the activity is still open here.
        assertFalse(activity.isFinishing());

        // Two seconds of looper time cover that delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(activity.isFinishing());
        assertEquals(30001001, shadowOf(activity).getResultCode());
        // the stored token is one the server issued
        String md5 = Utilities.getMD5(TestServer.PASSWORD.getBytes());
        // The check runs synchronously on the test thread; 1001 is the code expected for the
        // stored token and this MD5.
        assertEquals(1001, HttpRequestHelper.checkPassword(context, md5).getResultCode());
    }

    @Test
    public void wrongPasswordToastsAndTheThirdShowsTheTips() throws Exception {
        for (int i = 0; i < 3; i++) {
            submit(TestServer.USER, "wrong-password");
            // Each round waits until the name field shows again, meaning the form is back.
            TestServer.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.activity_login_et_name) != null);
        }
        // Three failures give only two toasts, because the third shows the tips alert instead.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(context.getString(R.string.activity_login_account_pwd_error), ShadowToast.getTextOfLatestToast());
        assertEquals(context.getString(R.string.activity_login_more_error_tips),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertFalse(StoreInfoProvider.isLogin(context));
    }

    @Test
    public void emptyFieldsToastAndSendNothing() throws Exception {
        submit("", "");
        // Idles once so the validation's toast is shown; no await is needed because nothing is
        // sent.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(context.getString(R.string.activity_login_all_empty), ShadowToast.getTextOfLatestToast());
        // A result of 0 means no token request was recorded.
        assertEquals(0, PrefUtil.getReqTokenRecord(context).getResult());
    }

    @Test
    public void offlineToastsAndKeepsTheForm() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network, getActiveNetworkInfo returns null, which
        // NetInfoHelper.isConnectNet reports as not connected.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        submit(TestServer.USER, TestServer.PASSWORD);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(context.getString(R.string.activity_login_net_error_tips), ShadowToast.getTextOfLatestToast());
        // The sign-in form remains the latest dialog after the toast.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.activity_login_et_name));
    }
}
