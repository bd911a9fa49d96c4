/*
 * Asks a logged-in user to re-enter their password in a modal dialog, then logs them in again
 * under the stored user name. onResume shows the dialog, or finishes at once when no login is
 * stored. The positive button runs checkPattern, and clickResignin then swaps in a wait dialog and
 * hands the handler to BaseAgent.login. The handler feeds the result to verifyResult, which either
 * finishes with a result code or reopens the dialog. The re-sign-in lock from LockHelper is freed
 * on the success, logout and no-login paths, and again in onPause, which also finishes the
 * activity.
 */
package com.oppo.service.account.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.oppo.service.account.R;
import com.oppo.service.account.dialog.DialogCreator;
import com.oppo.service.account.helper.LockHelper;
import com.oppo.service.account.helper.TimeInfoHelper;
import com.oppo.service.account.model.ResultEntity;
import com.oppo.service.account.open.BaseAgent;
import com.oppo.service.account.provider.ErrorStringProvider;
import com.oppo.service.account.provider.StoreInfoProvider;
import com.oppo.service.account.util.Constants;
import com.oppo.service.account.util.NetErrorUtil;
import com.oppo.service.account.util.PrefUtil;
import com.oppo.service.account.util.Utilities;

/**
 * Result codes set for the caller: 30001001 after a successful login, 30001004 after logout or
 * cancel, and 30004100 when the server answers ASK_ILLEGAL.
 */
public class ReSigninDialogActivity extends BaseClientActivity implements
		View.OnClickListener {

	private EditText passwordText;

	public static final int DIALOG_RESIGNIN_FAIL = 8;
	public static final int DIALOG_RESIGNIN = 9;
	public static final int DIALOG_TOKEN_NOT_EXIST_ERROR = 10;

	private String errorStr = "";
	View view;
	/**
	 * Filled from the stored account by initData and used both as the dialog title and as the
	 * login name, so the user cannot change which account is signed in again.
	 */
	private String userNameStr = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Inflates a new layout on every call, so each rebuilt re-sign-in dialog gets a new password
	 * field.
	 */
	private void setupView() {
		view = LayoutInflater.from(this).inflate(
				R.layout.dialog_new_resignin, null, false);
		passwordText = (EditText) view.findViewById(R.id.dialog_resignin_et_pwd);
	}

	private void initData() {
		userNameStr = StoreInfoProvider.getUserName(this);

		passwordText.requestFocus();
	}

	@Override
	public void onResume() {
		if (!StoreInfoProvider.isLogin(this)) {
			LockHelper.freeResigninLock();
			this.finish();
		} else {
			showMyDialog(DIALOG_RESIGNIN);
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		// Any pause ends the flow: the lock is freed and the activity finishes rather than waiting
		// in the background.
		LockHelper.freeResigninLock();
		ReSigninDialogActivity.this.finish();
		super.onPause();
	}

	/**
	 * msg.obj must be a ResultEntity, because the cast and verifyResult rely on it.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			ResultEntity resultEntity = (ResultEntity) msg.obj;

			verifyResult(resultEntity);
		};
	};

	/**
	 * Keyboard hiding is best-effort, and any exception is ignored so validation still runs. Empty
	 * input, or input in which PWD_PATTERN.find() finds no match, shows a toast and refocuses the
	 * field, leaving the dialog as the click left it (false). Only valid input passes true to
	 * setSuperDialogEnabled and starts the login.
	 */
	private void checkPattern(DialogInterface dialog) {

		try {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(passwordText.getWindowToken(), 0);
		} catch (Exception e) {

		}

		String password = passwordText.getText().toString();

		// 密码格式
		if (TextUtils.isEmpty(password)) {
			errorStr = getString(R.string.dialog_check_password_pwd_empty_error);
			Toast.makeText(mContext, errorStr, Toast.LENGTH_SHORT).show();
			passwordText.requestFocus();

		} else if (!Constants.PWD_PATTERN.matcher(password).find()) {
			errorStr = getString(R.string.dialog_check_password_pwd_format_error);
			Toast.makeText(mContext, errorStr, Toast.LENGTH_SHORT).show();
			passwordText.requestFocus();
		} else {
			setSuperDialogEnabled(dialog, true);
			clickResignin();
		}
	}

	/**
	 * The password is read before removeDialog discards the cached dialog. The next
	 * showMyDialog(DIALOG_RESIGNIN) therefore rebuilds it through onCreateDialog, while a
	 * server-error retry resends whatever the old field still holds.
	 */
	private void clickResignin() {
		this.removeMyDialog(DIALOG_WAIT);
		String password = passwordText.getText().toString();

		this.removeDialog(DIALOG_RESIGNIN);
		this.showMyDialog(DIALOG_WAIT);

		BaseAgent.login(handler, this, userNameStr, password);

	}

	/**
	 * Logout clears stored account info, records STATUS_CANCEL with the current time through
	 * setReqTokenRecord, frees the lock and returns 30001004.
	 */
	private void clickCancel() {
		StoreInfoProvider.cleanInfo(this);
		PrefUtil.setReqTokenRecord(this, NetErrorUtil.STATUS_CANCEL,
				TimeInfoHelper.getCurrentTime());
		LockHelper.freeResigninLock();
		this.setResult(30001004);
		ReSigninDialogActivity.this.finish();
	}

	@Override
	public Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case DIALOG_TOKEN_NOT_EXIST_ERROR:
			dialog = DialogCreator.createMsgDialog(this, id,
					getString(R.string.dialog_need_relogin_title),
					getString(R.string.activity_login_account_not_exist),
					getString(R.string.dialog_tips_sure), true);
			break;
		case DIALOG_RESIGNIN:// 重新登陆
			setupView();
			initData();
			// The dialog is not cancelable. Its two buttons are the only way out, and the key
			// listener below also consumes Back and Search.
			dialog = new AlertDialog.Builder(this)
					.setIconAttribute(android.R.attr.alertDialogIcon)
					.setTitle(userNameStr)
					.setCancelable(false)
					.setView(view)
					.setPositiveButton(R.string.dialog_tips_sure,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int whichButton) {
									setSuperDialogEnabled(dialog, false);
									checkPattern(dialog);
								}
							})
					.setNegativeButton(R.string.dialog_tips_logout,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int whichButton) {
									clickCancel();
								}
							}).create();
			// A dimAmount of 0.5 together with FLAG_DIM_BEHIND darkens the screen behind the
			// dialog by half.
			WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
			lp.dimAmount = 0.5f;
			dialog.getWindow().setAttributes(lp);
			dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					// Returning true consumes the key, but only for events with repeat count 0;
					// repeats from a held key fall through to default handling.
					if (keyCode == KeyEvent.KEYCODE_SEARCH && event.getRepeatCount() == 0) {
						return true;
					} else if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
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

	/**
	 * The method removes the wait dialog first. Success frees the lock and finishes with 30001001,
	 * ASK_ILLEGAL finishes with 30004100, and SERVER_ERROR opens a dialog whose buttons retry or
	 * log out. Every other code, unknown ones included, shows a toast and reopens the prompt.
	 */
	public void verifyResult(ResultEntity resultEntity) {
		this.removeMyDialog(DIALOG_WAIT);
		int resultCode = resultEntity.getResultCode();
		switch (resultCode) {
		case NetErrorUtil.STATUS_OK:
			this.removeMyDialog(DIALOG_RESIGNIN);
			LockHelper.freeResigninLock();
			Toast.makeText(ReSigninDialogActivity.this,
					getString(R.string.dialog_check_validate_success),
					Toast.LENGTH_SHORT).show();
			this.setResult(30001001);
			ReSigninDialogActivity.this.finish();
			return;
		case NetErrorUtil.SSO_PASSWORD_ERROR:
			Toast.makeText(ReSigninDialogActivity.this,
					R.string.dialog_check_password_pwd_error, Toast.LENGTH_SHORT)
					.show();
			break;
		case NetErrorUtil.SSO_USERNAME_NOT_EXIST:
		case NetErrorUtil.SSO_USERID_NOT_EXISTS:
			Toast.makeText(ReSigninDialogActivity.this,
					R.string.activity_login_account_not_exist,
					Toast.LENGTH_SHORT).show();
			break;
		case NetErrorUtil.SSO_ACCOUNT_IS_LOCKED:
		case NetErrorUtil.SSO_ACCOUNT_IS_DENIED:
			Toast.makeText(ReSigninDialogActivity.this,
					R.string.activity_login_account_freezing,
					Toast.LENGTH_SHORT).show();
			break;
		case NetErrorUtil.SSO_ACCOUNT_NOT_ACTIVED:
			Toast.makeText(ReSigninDialogActivity.this,
					R.string.activity_login_account_not_activate,
					Toast.LENGTH_SHORT).show();
			break;
		case NetErrorUtil.SSO_ACCOUNT_EXCEPTION:
			Toast.makeText(ReSigninDialogActivity.this,
					R.string.dialog_account_error_content, Toast.LENGTH_SHORT)
					.show();
			break;
		case NetErrorUtil.FMT_ERROR_USERNAME:
			Toast.makeText(ReSigninDialogActivity.this,
					R.string.activity_login_accountname_format_error,
					Toast.LENGTH_SHORT).show();
			break;
		case NetErrorUtil.FMT_ERROR_PASSWORD:
			Toast.makeText(ReSigninDialogActivity.this,
					R.string.dialog_check_password_pwd_format_error,
					Toast.LENGTH_SHORT).show();
			break;
		case NetErrorUtil.NEED_PARAM:
			Toast.makeText(
					ReSigninDialogActivity.this,
					getString(R.string.dialog_xml_error,
							getString(R.string.dialog_default_tip)),
					Toast.LENGTH_SHORT).show();
			break;
		case NetErrorUtil.ASK_ILLEGAL:
			this.setResult(30004100);
			ReSigninDialogActivity.this.finish();
			return;
		case NetErrorUtil.SERVER_ERROR:
			showMyDialog(DIALOG_SERVER_ERROR);
			return;
		default:
			if (!Utilities.isEmpty(resultEntity.getResultMsg())) {
				Toast.makeText(mContext, resultEntity.getResultMsg(),
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(mContext,
						ErrorStringProvider.getErrorMsg(this, resultCode),
						Toast.LENGTH_SHORT).show();
			}
			break;
		}
		// Reached only by the break cases; because clickResignin removed the dialog, this creates
		// a new one.
		showMyDialog(DIALOG_RESIGNIN);
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		default:
			break;
		}
	}

	/**
	 * Positive on the server-error dialog retries with the password still in passwordText, while
	 * the token error dialog logs out.
	 */
	@Override
	public void dialogPositiveButtonListener(int dialogCode) {
		switch (dialogCode) {
		case DIALOG_TOKEN_NOT_EXIST_ERROR:
			clickCancel();
			break;
		case DIALOG_SERVER_ERROR:
			clickResignin();
			break;
		default:
			break;
		}
		super.dialogPositiveButtonListener(dialogCode);
	}

	@Override
	public void dialogNegativeButtonListener(int dialogCode) {
		switch (dialogCode) {
		case DIALOG_SERVER_ERROR:
			clickCancel();
			break;
		default:
			break;
		}
		super.dialogNegativeButtonListener(dialogCode);
	}

	@Override
	public void dialogCancelListener(int dialogCode) {
		switch (dialogCode) {
		case DIALOG_SERVER_ERROR:
			clickCancel();
			break;
		default:
			break;
		}
		super.dialogCancelListener(dialogCode);
	}

	/**
	 * Back logs out through clickCancel before the default handling runs, and Search is swallowed.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			clickCancel();
			return super.onKeyDown(keyCode, event);
		case KeyEvent.KEYCODE_SEARCH:
			return true;
		default:
			return super.onKeyDown(keyCode, event);
		}
	}

}
