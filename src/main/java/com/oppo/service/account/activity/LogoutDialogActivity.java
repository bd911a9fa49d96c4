/*
 * Runs a logout confirmation as a dialog over BaseClientActivity. onResume requires the packageTag
 * extra to equal an HMAC of two constants and a user to be logged in, and otherwise finishes. The
 * validation dialog loads its Facebook state, tip text and password-field visibility from another
 * package's shared preferences. Confirming calls BaseAgent.logout with the password, or with null
 * on a first Facebook login. The reply reaches verifyResult through handler, which either ends the
 * activity with a result code or shows an error and the dialog again.
 */
package com.oppo.service.account.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.android.StoreFacebookInfoProvider;
import com.oppo.service.account.R;
import com.oppo.service.account.helper.HmacHelper;
import com.oppo.service.account.helper.NetInfoHelper;
import com.oppo.service.account.helper.TimeInfoHelper;
import com.oppo.service.account.model.ResultEntity;
import com.oppo.service.account.open.BaseAgent;
import com.oppo.service.account.provider.ErrorStringProvider;
import com.oppo.service.account.provider.StoreInfoProvider;
import com.oppo.service.account.util.Constants;
import com.oppo.service.account.util.NetErrorUtil;
import com.oppo.service.account.util.PrefUtil;
import com.oppo.service.account.util.Utilities;

public class LogoutDialogActivity extends BaseClientActivity implements
        View.OnClickListener {

    /*
     * dialog定义
     */
    public static final int DIALOG_VALIDATE_FAIL = 8;

    public static final int DIALOG_VALIDATE = 9;

    /**
     * Holds the last validation message; the empty-password path in clickSure also toasts it.
     */
    private String errorStr = "";

    /**
     * Taken from the "packageTag" extra. A missing extra leaves it null, which never equals the
     * HMAC checked in onResume.
     */
    private String packageTag = "";

    private Boolean setIndependentPwd = false;

    private View view;

    private EditText passwordText;

    private TextView tvTips;

    /**
     * Created on the main thread with the default constructor, so it is bound to that looper and
     * verifyResult runs on the UI thread. Each message must carry a ResultEntity in obj, or the
     * cast fails.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ResultEntity resultEntity = (ResultEntity) msg.obj;
            verifyResult(resultEntity);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        packageTag = intent.getStringExtra("packageTag");
        // Defaults to false when the caller omits the "setIndependent" extra.
        setIndependentPwd = intent.getBooleanExtra("setIndependent", false);
        Log.d("LogoutDialogActivity", "setIndependentPwd=" + setIndependentPwd);
    }

    private void setupView() {
        // 构造自定义对话框
        view = LayoutInflater.from(this).inflate(R.layout.dialog_new_validate,
                null, false);
        passwordText = (EditText) view.findViewById(R.id.et_password);
        tvTips = (TextView) view.findViewById(R.id.validateTips);
    }

    private void initData() {
        // Refreshes the shared Facebook state first, so the branch below and clickSure see current
        // values.
        getFacebookdata();
        Log.d(Constants.LOG_TAG, "LogoutDialogActivity StoreFacebookInfoProvider.getFacebookName()="
                        + StoreFacebookInfoProvider.getFacebookName());
        // A Facebook login puts the Facebook name in the tip; otherwise the stored user name is
        // used.
        if (StoreFacebookInfoProvider.getIsFacebookLogin()) {
            tvTips.setText(getResources().getString(
                    R.string.dialog_facebook_logout_tips, StoreFacebookInfoProvider
                            .getFacebookName()));
        } else {
            tvTips.setText(getResources().getString(
                    R.string.dialog_logout_tips,
                    StoreInfoProvider.getUserName(this)));
        }
        Log.d(
                Constants.LOG_TAG,
                "LogoutDialogActivity StoreFacebookInfoProvider.getIsFacebookLogin()="
                            + StoreFacebookInfoProvider.getIsFacebookLogin());
    }

    @Override
    public void onResume() {
        // 调用方的包签名不匹配时关闭
        if (!HmacHelper.hmacSign(Constants.USERCENTER_TAG, Constants.USERCENTER_PACKAGE).equals(packageTag)) {
            finish();
        } else if (!StoreInfoProvider.isLogin(this)) {
            finish();
        } else {
            showMyDialog(DIALOG_VALIDATE);
        }
        super.onResume();
    }

    private void clickValidate() {

        /*
         * 发送密码到服务器端进行验证
         */
        String password = passwordText.getText().toString();
        // Empty input keeps the dialog open and only sets the message and the focus.
        if (TextUtils.isEmpty(password)) {
            errorStr = getString(R.string.dialog_check_pwd_empty_error);
            passwordText.requestFocus();
        } else {
            // The validation dialog is removed before the network check, so a missing connection
            // ends in clickCancel rather than a retry.
            removeMyDialog(DIALOG_VALIDATE);

            /* 检查网络是否链接 */
            if (!NetInfoHelper.isConnectNet(this)) {
                Toast.makeText(this, R.string.activity_login_net_error_tips,
                        Toast.LENGTH_SHORT).show();
                clickCancel();
                return;
            }
            showMyDialog(DIALOG_WAIT);
            // The call is asynchronous. Its result arrives later through handler, which calls
            // verifyResult while DIALOG_WAIT is still up.
            BaseAgent.logout(handler, this, password);
            return;
        }
    }

    /** 点击取消按钮 */
    private void clickCancel() {
        // Records a cancel status with the current time before returning. The caller gets this
        // same result code from the cancel button, the back key, a missing network, and cancelling
        // the token or server error dialogs.
        PrefUtil.setReqSignoutRecord(this, NetErrorUtil.STATUS_CANCEL,
                TimeInfoHelper.getCurrentTime());
        setResult(30001004);
        finish();
    }

    @Override
    public Dialog onCreateDialog(int id) {
        // DIALOG_VALIDATE is built without calling super, so its currentDialog entry comes only
        // from showMyDialog.
        Dialog dialog = null;
        switch (id) {
            case DIALOG_VALIDATE:
                // setupView must come first, because initData changes passwordText visibility and
                // writes into tvTips.
                setupView();
                initData();
                dialog = new AlertDialog.Builder(this)
                        .setIconAttribute(android.R.attr.alertDialogIcon)
                        .setTitle(
                                getResources().getString(
                                        R.string.dialog_logout_title))
                        .setView(view)
                        .setCancelable(false)
                        .setPositiveButton(R.string.dialog_tips_sure,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                            int whichButton) {
                                        // Marks the dialog as not showing before clickSure runs.
                                        // The flag is set back to true only when a non-empty
                                        // password goes on to clickValidate, which then removes
                                        // the dialog.
                                        setSuperDialogEnabled(dialog, false);
                                        clickSure(dialog);
                                    }
                                })
                        .setNegativeButton(R.string.dialog_tips_cancel,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                            int whichButton) {
                                        clickCancel();
                                    }
                                }).create();
                // 黑色背景
                WindowManager.LayoutParams lp = dialog.getWindow()
                        .getAttributes();
                // Dims the activity behind the dialog to half brightness.
                lp.dimAmount = 0.5f;
                dialog.getWindow().setAttributes(lp);
                dialog.getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode,
                            KeyEvent event) {
                        // Consumes the first press of search or back, so the non-cancelable dialog
                        // stays up. Repeats and other keys are passed on.
                        if ((keyCode == KeyEvent.KEYCODE_SEARCH && event
                                .getRepeatCount() == 0)
                                || (keyCode == KeyEvent.KEYCODE_BACK && event
                                        .getRepeatCount() == 0)) {
                            return true;
                        }
                        return false;
                    }
                });
                break;
            default:
                dialog = super.onCreateDialog(id);
                break;
        }
        return dialog;
    }

    public void verifyResult(ResultEntity resultEntity) {
        // The wait dialog is removed first, whatever the result code.
        removeMyDialog(DIALOG_WAIT);
        switch (resultEntity.getResultCode()) {
            case NetErrorUtil.STATUS_OK:

                /*
                 * 密码验证成功
                 */
                removeMyDialog(DIALOG_VALIDATE);
                // 通知主界面，已经登出
                getContentResolver().notifyChange(Constants.contentURL, null);
                if (StoreFacebookInfoProvider.getIsFacebookLogin()) {
                    cleanFacebookinfo();
                }
                Toast.makeText(this, getString(R.string.dialog_logout_success),
                        Toast.LENGTH_SHORT).show();
                setResult(30001001);
                finish();
                return;
            // Password errors only show a toast, then fall through to re-show DIALOG_VALIDATE
            // after the switch.
            case NetErrorUtil.SSO_PASSWORD_ERROR:
                Toast.makeText(this,
                        R.string.dialog_check_password_pwd_error,
                        Toast.LENGTH_SHORT).show();
                break;
            case NetErrorUtil.FMT_ERROR_PASSWORD:
                Toast.makeText(this,
                        R.string.dialog_check_password_pwd_format_error,
                        Toast.LENGTH_SHORT).show();
                break;
            case NetErrorUtil.SERVER_ERROR:
                // Returns without re-showing the validation dialog; cancelling the server error
                // dialog ends in clickCancel.
                showMyDialog(DIALOG_SERVER_ERROR);
                return;
            case NetErrorUtil.SSO_USERID_NOT_EXISTS:
            case NetErrorUtil.SSO_TOKEN_NOT_EXIST:
                // A missing user or token clears the stored account info before the token dialog
                // opens. That dialog's buttons and its cancel are handled by the listener
                // overrides below.
                StoreInfoProvider.cleanInfo(this);
                showMyDialog(DIALOG_TOKEN_NOT_EXIST_ERROR);
                return;
            default:
                // Prefers the server's own message. An empty one is replaced by a local string
                // looked up from the result code.
                if (Utilities.isEmpty(resultEntity.getResultMsg())) {
                    Toast.makeText(
                            mContext,
                            ErrorStringProvider.getErrorMsg(this,
                                    resultEntity.getResultCode()),
                            Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext,
                            resultEntity.getResultMsg(), Toast.LENGTH_SHORT)
                            .show();
                }
                break;
        }
        // Reached only from the cases that break, so the user can enter the password again.
        showMyDialog(DIALOG_VALIDATE);
    }

    public void dialogPositiveButtonListener(int dialogCode) {
        switch (dialogCode) {
            // Before the base removal runs, the token-not-exist confirm records that status with
            // the current time, sets its own result code and finishes.
            case DIALOG_TOKEN_NOT_EXIST_ERROR:
                PrefUtil.setReqSignoutRecord(this,
                        NetErrorUtil.SSO_TOKEN_NOT_EXIST,
                        TimeInfoHelper.getCurrentTime());
                setResult(30003040);
                finish();
                break;
        }
        super.dialogPositiveButtonListener(dialogCode);
    }

    public void dialogNegativeButtonListener(int dialogCode) {
        switch (dialogCode) {
            // Declining the token-not-exist dialog is handled like the cancel button.
            case DIALOG_TOKEN_NOT_EXIST_ERROR:
                clickCancel();
                break;
        }
        super.dialogNegativeButtonListener(dialogCode);
    }

    public void dialogCancelListener(int dialogCode) {
        switch (dialogCode) {
            case DIALOG_TOKEN_NOT_EXIST_ERROR:

                // 取消对话框也算退出
                clickCancel();
                break;
            case DIALOG_SERVER_ERROR:

                // 取消对话框也算退出
                clickCancel();
                break;
        }
        super.dialogCancelListener(dialogCode);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    private void clickSure(DialogInterface dialog) {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            // Hides the keyboard for the password field. Failures are ignored, so the click is
            // still processed.
            imm.hideSoftInputFromWindow(passwordText.getWindowToken(), 0);
        } catch (Exception e) {
        }
        Log.d(
                Constants.LOG_TAG,
                "LogoutDialogActivity onClick StoreFacebookInfoProvider.getIsFacebookLogin()="
                            + StoreFacebookInfoProvider.getIsFacebookLogin());
        // On a first Facebook login getFacebookdata has hidden the password field. Logout is then
        // requested with a null password and no network check.
        if (!StoreFacebookInfoProvider.getIsFacebookFirstLogin()) {
            String password = passwordText.getText().toString();
            if (TextUtils.isEmpty(password)) {
                errorStr = getString(R.string.dialog_check_password_pwd_empty_error);
                Toast.makeText(mContext, errorStr, Toast.LENGTH_SHORT).show();
                passwordText.requestFocus();
            } else {
                // Restores the showing flag cleared by the click handler before clickValidate
                // removes the dialog.
                setSuperDialogEnabled(dialog, true);
                clickValidate();
            }
        } else {
            showMyDialog(DIALOG_WAIT);
            BaseAgent.logout(handler, this, null);
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_SEARCH:
                // 拦截SEARCH按钮事件，防止Activity默认得到键值
                return true;
            case KeyEvent.KEYCODE_BACK:

                // 点击返回键也算退出
                clickCancel();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void cleanFacebookinfo() {
        SharedPreferences preferences = null;
        try {
            // Opens the preference file through another package's context with
            // CONTEXT_IGNORE_SECURITY. If that package is not found, the stack trace is printed
            // and nothing is reset.
            preferences = mContext.createPackageContext(
                    "com.oppo.service.account", Context.CONTEXT_IGNORE_SECURITY)
                    .getSharedPreferences(
                            "userservicefacebookloginifo",
                            Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            // Resets the keys getFacebookdata reads plus two more strings; commit writes them
            // synchronously.
            editor.putBoolean("facebookLogin", false);
            editor.putBoolean("fbfirstlogin", false);
            editor.putString("facebookname", "");
            editor.putString("originalpwd", "");
            editor.putString("facebookavatar", "");
            editor.commit();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    private void getFacebookdata() {
        SharedPreferences preferences = null;
        try {
            preferences = mContext.createPackageContext(
                    "com.oppo.service.account", Context.CONTEXT_IGNORE_SECURITY)
                    .getSharedPreferences(
                            "userservicefacebookloginifo",
                            Context.MODE_PRIVATE);
            // Copies the saved Facebook name and flags into StoreFacebookInfoProvider. Missing
            // keys give a null name and false flags.
            StoreFacebookInfoProvider.setFacebookName(preferences.getString("facebookname", null));
            if (preferences.getBoolean("facebookLogin", false)) {
                StoreFacebookInfoProvider.setFacebookLogin(true);
            } else {
                StoreFacebookInfoProvider.setFacebookLogin(false);
            }
            if (preferences.getBoolean("fbfirstlogin",
                    false)) {
                StoreFacebookInfoProvider.setFacebookFirstLogin(true);
                // The first-login flag also decides whether passwordText is shown; clickSure
                // follows the same flag when it skips the password.
                passwordText.setVisibility(View.GONE);
            } else {
                StoreFacebookInfoProvider.setFacebookFirstLogin(false);
                passwordText.setVisibility(View.VISIBLE);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
