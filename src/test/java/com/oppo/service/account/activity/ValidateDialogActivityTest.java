package com.oppo.service.account.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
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
    private ResultAtFinish activity;

    /** Android hands the caller the result that is set when finish() is called: this keeps that one. */
    public static class ResultAtFinish extends ValidateDialogActivity {
        int result = -1;

        @Override
        public void finish() {
            if (result == -1) {
                result = shadowOf(this).getResultCode();
            }
            super.finish();
        }
    }

    private AlertDialog checkPassword(String password) {
        activity = Robolectric.buildActivity(ResultAtFinish.class, new Intent("oppo.service.intent.action.checkpwd")).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.et_password)).setText(password);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return dialog;
    }

    @Test
    public void wrongPasswordToastsAndAsksAgain() throws Exception {
        TestServer.signIn(context);
        AlertDialog dialog = checkPassword("wrongpass1");
        TestServer.await(() -> PrefUtil.getReqCheckPwdRecord(context).getResult() == 30003008
                && ShadowAlertDialog.getLatestAlertDialog() != dialog
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.et_password) != null);
        assertEquals(context.getString(R.string.dialog_check_password_pwd_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tokenUnknownToTheServerClearsInfoAndAsksForRelogin() throws Exception {
        TestServer.start();
        StoreInfoProvider.storeInfo(context, "token-the-server-never-issued", "Alice", 24, System.currentTimeMillis());
        checkPassword(TestServer.PASSWORD);
        TestServer.await(() -> !StoreInfoProvider.isLogin(context));
        TestServer.await(() -> context.getString(R.string.dialog_need_relogin_title)
                .equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));

        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(30003040, activity.result);
    }
}
