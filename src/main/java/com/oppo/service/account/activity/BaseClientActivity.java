/*
 * Gives account activities a shared dialog framework and a close hook. onCreateDialog builds the
 * common error, relogin and wait dialogs by id. showMyDialog, removeMyDialog and onCreateDialog
 * keep currentDialog pointing at the dialog on screen, so onResume can show it again. Each
 * DialogActionListener callback here removes the dialog that fired it; subclasses override them
 * and then call super. A receiver registered in onCreate finishes the activity and sets the shared
 * Constants.isFinished flag when the close broadcast arrives.
 */
package com.oppo.service.account.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.oppo.service.account.R;
import com.oppo.service.account.dialog.DialogActionListener;
import com.oppo.service.account.dialog.DialogCreator;
import com.oppo.service.account.util.Constants;

import java.lang.reflect.Field;

public class BaseClientActivity extends Activity implements
        DialogActionListener {

    /**
     * Id of the dialog currently shown, or 0 for none. showCurrentDialog treats any value above 0
     * as a dialog to re-show, so dialog ids must be positive.
     */
    protected int currentDialog = 0;

    /**
     * Ids 1 to 7 are handled by onCreateDialog below. LogoutDialogActivity adds 8 and 9, so new
     * ids must not reuse these values.
     */
    public static final int DIALOG_NEED_RELOGIN = 1;

    public static final int DIALOG_TOKEN_NOT_EXIST_ERROR = 2;

    public static final int DIALOG_ACCOUNT_ERROR = 3;

    public static final int DIALOG_PARAM_ERROR = 4;

    public static final int DIALOG_NET_ERROR = 5;

    public static final int DIALOG_SERVER_ERROR = 6;

    public static final int DIALOG_WAIT = 7;

    public static final int FIRST_VIEW = 0;

    public static final int MID_VIEW = 1;

    public static final int LAST_VIEW = 2;

    public static final int ONLY_ONE_CHILD_VIEW = 3;

    public static final int NONE_BACKGROUND = 4;

    public Context mContext;

    public Resources mRes;

    public LayoutInflater mInflater;

    /**
     * Inner, non-static receiver, so its finish() call closes this activity instance.
     */
    CloseBroadCastReceiver closeUsBroadCastReceiver = new CloseBroadCastReceiver();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        mRes = this.getResources();
        mInflater = getLayoutInflater();
        // Reset on each creation; only CloseBroadCastReceiver sets it back to true.
        Constants.isFinished = false;
        currentDialog = 0;

        // Finish this activity when the close broadcast arrives
        IntentFilter filter = new IntentFilter(Constants.BROADCAST_APP_US_CLOSE);
        // Paired with the unregisterReceiver call in onDestroy, which keeps the activity from
        // leaking the receiver.
        registerReceiver(closeUsBroadCastReceiver, filter);
    }

    @Override
    protected void onResume() {
        try {
            // Re-shows whichever dialog was recorded before the pause. Any exception from showing
            // it or from setting the input mode is swallowed, so super.onResume is still reached.
            showCurrentDialog();
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } catch (Exception e) {
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Clears the remembered id so no dialog is restored for this instance.
        currentDialog = 0;
        removeMyDialog(currentDialog);
        unregisterReceiver(closeUsBroadCastReceiver);
        super.onDestroy();
    }

    @Override
    public Dialog onCreateDialog(int id) {
        // Recording the id here means a dialog shown through plain showDialog is remembered too,
        // including ids that fall to the default branch.
        currentDialog = id;
        Dialog dialog = null;
        switch (id) {
            case DIALOG_TOKEN_NOT_EXIST_ERROR:
                // Passes both a confirm label and a cancel label; the relogin and account-error
                // cases pass only one label.
                dialog = DialogCreator.createMsgDialog(this, id,
                        getString(R.string.dialog_need_relogin_title),
                        getString(R.string.activity_login_account_not_exist),
                        getString(R.string.dialog_tips_sure),
                        getString(R.string.dialog_tips_cancel), true);
                break;
            case DIALOG_NEED_RELOGIN:
                /**
                 * token失效，需要重新登陆
                 */
                dialog = DialogCreator.createMsgDialog(mContext, id,
                        getString(R.string.dialog_need_relogin_title),
                        getString(R.string.dialog_need_relogin_content),
                        getString(R.string.dialog_need_relogin_button), true);
                break;

            case DIALOG_ACCOUNT_ERROR:
                /**
                 * 帐号错误，重新登陆
                 */
                dialog = DialogCreator.createMsgDialog(mContext, id,
                        getString(R.string.dialog_account_error_title),
                        getString(R.string.dialog_account_error_content),
                        getString(R.string.dialog_tips_sure), true);
                break;
            case DIALOG_PARAM_ERROR:
                /**
                 * 参数有问题，需要重试
                 */
                dialog = DialogCreator.createMsgDialog(mContext, id,
                        getString(R.string.dialog_tips_title),
                        getString(R.string.dialog_xml_error,
                                getString(R.string.dialog_default_tip)),
                        getString(R.string.dialog_tips_retry),
                        getString(R.string.dialog_tips_cancel), true);
                break;
            case DIALOG_NET_ERROR:
                /**
                 * 网络问题，需要重试
                 */
                dialog = DialogCreator.createMsgDialog(mContext, id,
                        getString(R.string.dialog_tips_title), getString(
                                R.string.dialog_net_error,
                                getString(R.string.dialog_default_tip)),
                        getString(R.string.dialog_tips_retry),
                        getString(R.string.dialog_tips_cancel), true);
                break;
            case DIALOG_SERVER_ERROR:
                /**
                 * 服务器问题，需要重试
                 */
                dialog = DialogCreator.createMsgDialog(mContext, id,
                        getString(R.string.dialog_tips_title), getString(
                                R.string.dialog_server_error,
                                getString(R.string.dialog_default_tip)),
                        getString(R.string.dialog_tips_retry),
                        getString(R.string.dialog_tips_cancel), true);
                break;
            case DIALOG_WAIT:
                // Passes false as the final argument, while every message dialog above passes
                // true.
                dialog = DialogCreator.createProgessingDialog(mContext,
                        DIALOG_WAIT, false);
                break;
            default:
                // Unknown ids go to Activity's default, which returns null in the base
                // implementation.
                dialog = super.onCreateDialog(id);
                break;
        }
        return dialog;
    }

    /**
     * 显示当前Dialog
     * 
     */
    protected void showCurrentDialog() {
        if (currentDialog > 0) {
            showDialog(currentDialog);
        }
    }

    protected void showMyDialog(int dialogID) {
        try {
            showDialog(dialogID);
            // The id is recorded only after showDialog returns. If it throws, the exception is
            // swallowed and currentDialog keeps its previous value.
            this.currentDialog = dialogID;
        } catch (Exception e) {
        }
    }

    public void removeMyDialog(int dialogID) {
        try {
            // The id is cleared before removeDialog, so currentDialog ends at 0 even if removal
            // throws.
            this.currentDialog = 0;
            removeDialog(dialogID);
        } catch (Exception e) {
        }
    }

    public int getCurrentDialog() {
        return currentDialog;
    }

    /**
     * Default for every button, view and cancel callback: remove the dialog whose code is
     * reported.
     */
    public void dialogPositiveButtonListener(int dialogCode) {
        removeMyDialog(dialogCode);
    }

    public void dialogNegativeButtonListener(int dialogCode) {
        removeMyDialog(dialogCode);
    }

    public void dialogNeutralButtonListener(int dialogCode) {
        removeMyDialog(dialogCode);
    }

    public void dialogPositiveButtonListener(int dialogCode, View view) {
        removeMyDialog(dialogCode);
    }

    public void dialogNegativeButtonListener(int dialogCode, View view) {
        removeMyDialog(dialogCode);
    }

    public void dialogNeutralButtonListener(int dialogCode, View view) {
        removeMyDialog(dialogCode);
    }

    public void dialogViewListener(View view, int dialogCode) {
        removeMyDialog(dialogCode);
    }

    public void dialogCancelListener(int dialogCode) {
        removeMyDialog(dialogCode);
    }

    /**
     * Receiver for system close-dialog broadcasts. It stores a context and a code, and this class
     * does not register it itself.
     */
    public class HomeKeyEventBroadCastReceiver extends BroadcastReceiver {

        static final String SYSTEM_REASON = "reason";

        static final String SYSTEM_HOME_KEY = "homekey";

        static final String SYSTEM_RECENT_APPS = "recentapps";

        private Context mContext;

        private Handler handler;

        private int code;

        public HomeKeyEventBroadCastReceiver(Context context, int code) {
            mContext = context;
            this.code = code;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only ACTION_CLOSE_SYSTEM_DIALOGS is examined. The reason extra tells a home-key
            // press from the recent-apps list, and a missing reason is ignored.
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_REASON);
                if (reason != null) {
                    if (reason.equals(SYSTEM_HOME_KEY)) {
                        // 表示按了home键,程序到了后台
                    } else if (reason.equals(SYSTEM_RECENT_APPS)) {
                        // 表示长按home键,显示最近使用的程序列表
                    }
                }
            }
        }
    }

    /**
     * Uses reflection to write isSet into the private mShowing field declared by the dialog's
     * superclass; for an AlertDialog that superclass is Dialog, which keeps its showing state in
     * that field. A lookup or access failure is swallowed and leaves the dialog unchanged.
     */
    protected void setSuperDialogEnabled(DialogInterface dialog, boolean isSet) {
        try {
            Field field = dialog.getClass().getSuperclass()
                    .getDeclaredField("mShowing");
            field.setAccessible(true);
            field.set(dialog, isSet);
        } catch (NoSuchFieldException e) {
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        }
    }

    public class CloseBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The flag is static, process-wide state, and it is already true when this activity's
            // teardown runs.
            Constants.isFinished = true;
            finish();
        }

    }

}
