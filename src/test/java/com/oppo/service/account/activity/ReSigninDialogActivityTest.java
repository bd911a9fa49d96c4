/*
 * Opens the re-sign-in dialog for a signed-in user. It checks that the right password fetches a
 * new token, that empty or malformed passwords are rejected locally, and that the negative button
 * signs out. Results are read at the first finish() through ResultAtFinish.
 */
package com.oppo.service.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.oppo.service.account.R;
import com.oppo.service.account.TestServer;
import com.oppo.service.account.provider.StoreInfoProvider;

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
public class ReSigninDialogActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private ResultAtFinish activity;
    private AlertDialog dialog;

    /** Android hands the caller the result that is set when finish() is called: this keeps that one. */
    public static class ResultAtFinish extends ReSigninDialogActivity {
        /**
         * -1 marks that no finish() has happened yet; later calls keep the first captured code.
         */
        int result = -1;

        @Override
        public void finish() {
            if (result == -1) {
                result = shadowOf(this).getResultCode();
            }
            super.finish();
        }
    }

    @Before
    public void openDialog() throws Exception {
        TestServer.signIn(context);
        activity = Robolectric.buildActivity(ResultAtFinish.class,
                new Intent("oppo.service.intent.action.resignin")).setup().get();
        // The dialog is taken before any submit, so later checks can compare against it.
        dialog = ShadowAlertDialog.getLatestAlertDialog();
    }

    private void submit(String password) {
        ((EditText) dialog.findViewById(R.id.dialog_resignin_et_pwd)).setText(password);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the work the click posted to the main looper before the test checks toasts
        // or dialogs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rightPasswordSignsInAgain() throws Exception {
        assertEquals("Alice", shadowOf(dialog).getTitle());
        String oldToken = StoreInfoProvider.getToken(context);
        submit(TestServer.PASSWORD);
        TestServer.await(activity::isFinishing);

        assertEquals(30001001, activity.result);
        // A changed token shows that the server issued a new one for this sign-in.
        assertNotEquals(oldToken, StoreInfoProvider.getToken(context));
        assertTrue(StoreInfoProvider.isLogin(context));
    }

    @Test
    public void emptyOrBadlyFormedPasswordSendsNothing() {
        submit("");
        assertEquals(context.getString(R.string.dialog_check_password_pwd_empty_error), ShadowToast.getTextOfLatestToast());
        // A space makes the password badly formed, unlike the empty case, so each gets its own
        // toast.
        submit("a b");
        assertEquals(context.getString(R.string.dialog_check_password_pwd_format_error), ShadowToast.getTextOfLatestToast());
        // The same dialog still showing means neither submission closed it or opened another.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void signOutButtonClearsTheStoredInfo() {
        // The test idles once instead of waiting, so sign-out must finish on the main thread.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(StoreInfoProvider.isLogin(context));
        assertTrue(activity.isFinishing());
        assertEquals(30001004, activity.result);
    }
}
