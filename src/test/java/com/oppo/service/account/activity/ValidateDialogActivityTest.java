/*
 * Checks the password dialog against the account server: a wrong password toasts and shows the
 * dialog anew, and a token the server never issued clears the stored sign-in and asks for a new
 * one. Recording captures the result at the first finish() and counts dialog cancels.
 */
package com.oppo.service.account.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import com.oppo.service.account.R;
import com.oppo.service.account.TestServer;
import com.oppo.service.account.provider.StoreInfoProvider;
import com.oppo.service.account.util.PrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ValidateDialogActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private Recording activity;

    /** Keeps the result set when finish() is called (Android hands the caller that one) and counts cancels. */
    public static class Recording extends ValidateDialogActivity {
        /**
         * Stays -1 until the first finish(); only that result is kept.
         */
        int result = -1;
        int cancels;

        @Override
        public void dialogCancelListener(int dialogCode) {
            cancels++;
            super.dialogCancelListener(dialogCode);
        }

        @Override
        public void finish() {
            if (result == -1) {
                result = shadowOf(this).getResultCode();
            }
            super.finish();
        }
    }

    private AlertDialog checkPassword(String password) {
        // Builds a fresh activity on each call and stores it in the field the tests read.
        activity = Robolectric.buildActivity(Recording.class, new Intent("oppo.service.intent.action.checkpwd")).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.et_password)).setText(password);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return dialog;
    }

    @Test
    public void wrongPasswordToastsAndAsksAgain() throws Exception {
        TestServer.signIn(context);
        AlertDialog dialog = checkPassword("wrongpass1");
        // Requires a different dialog object, so the check passes only once a new password dialog
        // has replaced the submitted one and the record shows 30003008.
        TestServer.await(() -> PrefUtil.getReqCheckPwdRecord(context).getResult() == 30003008
                && ShadowAlertDialog.getLatestAlertDialog() != dialog
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.et_password) != null);
        assertEquals(context.getString(R.string.dialog_check_password_pwd_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tokenUnknownToTheServerClearsInfoAndAsksForRelogin() throws Exception {
        TestServer.start();
        // Stores a sign-in directly, bypassing the server, so its token is one the server never
        // issued.
        StoreInfoProvider.storeInfo(context, "token-the-server-never-issued", "Alice", 24, System.currentTimeMillis());
        checkPassword(TestServer.PASSWORD);
        // The stored info is cleared first and then the relogin dialog appears; each step is
        // awaited.
        TestServer.await(() -> !StoreInfoProvider.isLogin(context));
        TestServer.await(() -> context.getString(R.string.dialog_need_relogin_title)
                .equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));

        // one press of back on the relogin dialog cancels the check once
        AlertDialog relogin = ShadowAlertDialog.getLatestAlertDialog();
        // A dialog acts on back at key up only after the matching key down, so both events are
        // sent.
        relogin.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        relogin.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // One cancel and result 30001004 show that the back press reached dialogCancelListener and
        // then finished the activity.
        assertEquals(1, activity.cancels);
        assertEquals(30001004, activity.result);
    }
}
