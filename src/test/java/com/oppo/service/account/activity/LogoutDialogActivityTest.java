/*
 * Signs the test user in, then opens the logout dialog with a package tag. It checks that a right
 * password signs out, while an unknown tag closes the activity at once and keeps the sign-in.
 */
package com.oppo.service.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.oppo.service.account.R;
import com.oppo.service.account.TestServer;
import com.oppo.service.account.helper.HmacHelper;
import com.oppo.service.account.provider.StoreInfoProvider;
import com.oppo.service.account.util.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LogoutDialogActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Opens the dialog as the user-center app does, with the tag it passes. */
    static LogoutDialogActivity open(String packageTag) {
        // Shared with FacebookSignInTest, which opens the dialog with the same tag helper.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogoutDialogActivity.class)
                .putExtra("packageTag", packageTag);
        return Robolectric.buildActivity(LogoutDialogActivity.class, intent).setup().get();
    }

    static String userCenterTag() {
        // hmacSign takes the key first: Constants.USERCENTER_TAG is the key and the package name
        // is the signed data.
        return HmacHelper.hmacSign(Constants.USERCENTER_TAG, "com.oppo.usercenter");
    }

    @Before
    public void signIn() throws Exception {
        TestServer.signIn(context);
    }

    @Test
    public void rightPasswordSignsOut() throws Exception {
        LogoutDialogActivity activity = open(userCenterTag());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.et_password)).setText(TestServer.PASSWORD);
        // Submitting sends the check over HTTP, so the test waits on the main looper until the
        // activity finishes.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestServer.await(activity::isFinishing);

        assertFalse(StoreInfoProvider.isLogin(context));
        assertEquals(context.getString(R.string.dialog_logout_success), ShadowToast.getTextOfLatestToast());
        assertEquals(30001001, shadowOf(activity).getResultCode());
    }

    @Test
    public void wrongTagFinishes() {
        // setup() already ran onCreate, so the mismatched tag must have finished the activity
        // before any dialog input.
        assertTrue(open("not-the-user-center").isFinishing());
        assertTrue(StoreInfoProvider.isLogin(context));
    }
}
