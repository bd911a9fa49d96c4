/*
 * Asks the logged-in user to confirm their password in a modal dialog and checks it with
 * BaseAgent.checkPassword. onResume shows the prompt, or finishes when no login is stored.
 * clickSure validates the input locally, clickValidate swaps in a wait dialog and starts the
 * check, and the handler passes the result to verifyResult. That method finishes with a result
 * code, opens a follow-up dialog or reopens the prompt. The check-password lock is freed on the
 * success, cancel, token-error and no-login paths, and in onPause, which also finishes the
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
import android.widget.TextView;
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
 * Result codes for the caller: 30001001 when the password is accepted, 30001004 on cancel, and
 * 30003040 when the token or user id is gone and the user confirms the notice.
 */
public class ValidateDialogActivity extends BaseClientActivity implements
		View.OnClickListener {

	private EditText passwordText;
	private TextView validateTips;

	public static final int DIALOG_VALIDATE_FAIL = 8;
	public static final int DIALOG_VALIDATE = 9;
	public static final int DIALOG_TOKEN_NOT_EXIST_ERROR = 10;

	private String errorStr = "";
	private View view;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These views are replaced when onCreateDialog builds DIALOG_VALIDATE, because it calls
		// setupView and initData again.
		setupView();
		initData();
	}

	private void setupView() {
		view = LayoutInflater.from(this).inflate(
				R.layout.dialog_new_validate, null, false);
		passwordText = (EditText) view.findViewById(R.id.et_password);
		validateTips = (TextView) view.findViewById(R.id.validateTips);
	}

	private void initData() {
		// Puts the stored user name into the tip text through a format string.
		validateTips.setText(getString(R.string.dialog_check_tip_need_check,
				StoreInfoProvider.getUserName(this)));
	}

	@Override
	public void onResume() {
		if (!StoreInfoProvider.isLogin(this)) {
			LockHelper.freeCheckPwdLock();
			this.finish();
		} else {
			showMyDialog(DIALOG_VALIDATE);
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		// Pausing frees the lock and finishes, so the check never waits in the background.
		LockHelper.freeCheckPwdLock();
		ValidateDialogActivity.this.finish();
		super.onPause();
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// msg.obj must be a ResultEntity posted to the handler that was handed to
			// checkPassword.
			ResultEntity resultEntity = (ResultEntity) msg.obj;
			verifyResult(resultEntity);
		};
	};

	/**
	 * The password is read before the prompt is removed. On a server-error retry it is read again
	 * from the same field, so the same password is resent.
	 */
	private void clickValidate() {
		this.removeMyDialog(DIALOG_WAIT);
		String password = passwordText.getText().toString();

		this.removeMyDialog(DIALOG_VALIDATE);
		this.showMyDialog(DIALOG_WAIT);

		BaseAgent.checkPassword(handler, this, password);

	}

	/**
	 * Unlike the re-sign-in logout, cancel keeps the stored account info. It only records
	 * STATUS_CANCEL with the current time, frees the lock and returns 30001004.
	 */
	private void clickCancel() {
		PrefUtil.setReqCheckPwdRecord(this, NetErrorUtil.STATUS_CANCEL,
				TimeInfoHelper.getCurrentTime());
		LockHelper.freeCheckPwdLock();
		this.setResult(30001004);
		ValidateDialogActivity.this.finish();
	}

	@Override
	public Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		// A two-button notice; dialogPositiveButtonListener and dialogNegativeButtonListener
		// decide what each button does.
		case DIALOG_TOKEN_NOT_EXIST_ERROR:
			dialog = DialogCreator.createMsgDialog(this,
					id,
					getString(R.string.dialog_need_relogin_title),
					getString(R.string.activity_login_account_not_exist),
					getString(R.string.dialog_tips_sure),
					getString(R.string.dialog_tips_cancel), true);
			break;
		case DIALOG_VALIDATE:// 验证密码
			setupView();
			initData();
			// The prompt cannot be cancelled, and its key listener swallows the first Back or
			// Search event, so only the buttons close it.
			dialog = new AlertDialog.Builder(this)
					.setIconAttribute(android.R.attr.alertDialogIcon)
					.setTitle(getString(R.string.dialog_check_other_title))
					.setView(view)
					.setCancelable(false)
					.setPositiveButton(R.string.dialog_tips_sure,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int whichButton) {
									setSuperDialogEnabled(dialog, false);
									clickSure(dialog);
								}
							})
					.setNegativeButton(R.string.dialog_tips_cancel,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int whichButton) {
									clickCancel();
								}
							}).create();
			WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
			lp.dimAmount = 0.5f;
			dialog.getWindow().setAttributes(lp);
			dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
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
	 * A missing user id or token clears stored account info and shows the token error notice
	 * instead of the prompt. Success frees the lock and returns 30001001, and SERVER_ERROR opens
	 * the retry dialog. Every other code shows a toast and reopens the prompt.
	 */
	public void verifyResult(ResultEntity resultEntity) {
		this.removeMyDialog(DIALOG_WAIT);
		int resultCode = resultEntity.getResultCode();
		switch (resultCode) {
		case NetErrorUtil.SSO_USERID_NOT_EXISTS:
		case NetErrorUtil.SSO_TOKEN_NOT_EXIST:
			StoreInfoProvider.cleanInfo(this);
			this.showMyDialog(DIALOG_TOKEN_NOT_EXIST_ERROR);
			return;
		case NetErrorUtil.STATUS_OK:
			this.removeMyDialog(DIALOG_VALIDATE);
			LockHelper.freeCheckPwdLock();
			Toast.makeText(ValidateDialogActivity.this,
					getString(R.string.dialog_check_validate_success),
					Toast.LENGTH_SHORT).show();
			this.setResult(30001001);
			ValidateDialogActivity.this.finish();
			return;
		case NetErrorUtil.SSO_PASSWORD_ERROR:
			Toast.makeText(ValidateDialogActivity.this,
					R.string.dialog_check_password_pwd_error, Toast.LENGTH_SHORT)
					.show();
			break;
		case NetErrorUtil.FMT_ERROR_PASSWORD:
			Toast.makeText(ValidateDialogActivity.this,
					R.string.dialog_check_password_pwd_format_error,
					Toast.LENGTH_SHORT).show();
			break;
		case NetErrorUtil.SERVER_ERROR:
			showMyDialog(DIALOG_SERVER_ERROR);
			return;
		default:
			// Prefers the server's own message and falls back to ErrorStringProvider's text for
			// the code.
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
		showMyDialog(DIALOG_VALIDATE);
	}

	/**
	 * Confirming the token notice records SSO_TOKEN_NOT_EXIST with the current time, frees the
	 * lock and returns 30003040. Confirming the server-error dialog retries the check.
	 */
	@Override
	public void dialogPositiveButtonListener(int dialogCode) {
		switch (dialogCode) {
		case DIALOG_SERVER_ERROR:
			clickValidate();
			break;
		case DIALOG_TOKEN_NOT_EXIST_ERROR:
			PrefUtil.setReqCheckPwdRecord(ValidateDialogActivity.this, NetErrorUtil.SSO_TOKEN_NOT_EXIST,
					TimeInfoHelper.getCurrentTime());
			LockHelper.freeCheckPwdLock();
			this.setResult(30003040);
			ValidateDialogActivity.this.finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Declining either follow-up dialog is handled as a cancel.
	 */
	@Override
	public void dialogNegativeButtonListener(int dialogCode) {
		switch (dialogCode) {
		case DIALOG_SERVER_ERROR:
			clickCancel();
			break;
		case DIALOG_TOKEN_NOT_EXIST_ERROR:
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
		case DIALOG_TOKEN_NOT_EXIST_ERROR:
			clickCancel();
			break;
		default:
			break;
		}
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
	 * Keyboard hiding failures are ignored. Empty input, or input with no PWD_PATTERN match, shows
	 * a toast and refocuses the field. Only valid input passes true to setSuperDialogEnabled and
	 * starts the check.
	 */
	private void clickSure(DialogInterface dialog) {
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
			clickValidate();
		}
	}

	/**
	 * Back cancels before the default handling runs, and Search is swallowed.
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
