/*
 * Before each test, signs in through the sign-in screen's Facebook button, answering the authorize
 * request with a fresh token, the name Bob and a local picture, then waits until the animation
 * ends and the activity finishes. The tests then check the stored Facebook state and that a first
 * Facebook login signs out without a password; teardown clears the flags.
 */
package com.oppo.service.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.facebook.android.Facebook;
import com.facebook.android.StoreFacebookInfoProvider;
import com.oppo.service.account.R;
import com.oppo.service.account.TestServer;
import com.oppo.service.account.provider.StoreInfoProvider;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FacebookSignInTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void signInWithFacebook() throws Exception {
        TestServer.start();
        UserCenterActivity activity = Robolectric.buildActivity(UserCenterActivity.class,
                new Intent("oppo.service.intent.action.signin")).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.activity_login_bt_login_facebook).performClick();

        // Facebook's authorize screen answers with a new access token and the profile
        ShadowActivity.IntentForResult authorize = shadowOf(activity).getNextStartedActivityForResult();
        // The button click is expected to launch the Facebook authorize action for a result.
        assertEquals(Facebook.AUTHORIZE_ACTION, authorize.intent.getAction());
        // nanoTime makes each setup's token distinct while the server lives for the whole JVM; the
        // picture path is relative, so it resolves against the working directory.
        Intent data = new Intent().putExtra(Facebook.TOKEN, "facebook-token-" + System.nanoTime())
                .putExtra(Facebook.NAME, "Bob")
                .putExtra(Facebook.PICTURE, new File("src/main/res/drawable/anim_login_default_avatar_exp.png").toURI().toString());
        // Hands the result back as if the authorize screen had returned with RESULT_OK.
        shadowOf(activity).receiveResult(authorize.intent, Activity.RESULT_OK, data);

        // The name view appears once the sign-in animation shows, after the server's answer comes
        // through the main looper.
        TestServer.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.anim_login_name_tv) != null);
        // The activity finishes only after the animation's delay, so two seconds of looper time
        // are allowed to pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(activity.isFinishing());
        assertEquals(30001001, shadowOf(activity).getResultCode());
    }

    @After
    public void forgetFacebookLogin() {
        // These flags are set through static calls on the provider, so each test clears them for
        // the next one.
        StoreFacebookInfoProvider.setFacebookLogin(false);
        StoreFacebookInfoProvider.setFacebookFirstLogin(false);
    }

    @Test
    public void signsInWithTheExchangedAccount() {
        assertTrue(StoreInfoProvider.isLogin(context));
        assertEquals("Bob", StoreFacebookInfoProvider.getFacebookName());
        assertTrue(StoreFacebookInfoProvider.getIsFacebookFirstLogin());
        // Reading the raw preferences pins the file name and keys that the provider's getters
        // hide.
        SharedPreferences prefs = context.getSharedPreferences("userservicefacebookloginifo", Context.MODE_PRIVATE);
        assertTrue(prefs.getBoolean("facebookLogin", false));
        assertTrue(prefs.getBoolean("fbfirstlogin", false));
        assertEquals("Bob", prefs.getString("facebookname", ""));
        // The stored original password must match the provider's copy, whatever its value.
        assertEquals(StoreFacebookInfoProvider.getFacebookOriginalPwd(), prefs.getString("originalpwd", ""));
    }

    @Test
    public void firstLoginAccountLogsOutWithoutPassword() throws Exception {
        LogoutDialogActivity activity = LogoutDialogActivityTest.open(LogoutDialogActivityTest.userCenterTag());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // For the account from a first Facebook login, the dialog hides the password field and OK
        // signs out without one.
        assertEquals(View.GONE, dialog.findViewById(R.id.et_password).getVisibility());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestServer.await(activity::isFinishing);

        assertEquals(30001001, shadowOf(activity).getResultCode());
        assertFalse(StoreInfoProvider.isLogin(context));
        SharedPreferences prefs = context.getSharedPreferences("userservicefacebookloginifo", Context.MODE_PRIVATE);
        assertFalse(prefs.getBoolean("facebookLogin", true));
        // A null default here proves the key is kept but emptied rather than removed.
        assertEquals("", prefs.getString("originalpwd", null));
    }
}
