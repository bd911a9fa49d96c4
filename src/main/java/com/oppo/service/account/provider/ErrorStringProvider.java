/*
 * Turns numeric result codes from the account server, and HTTP status codes, into localized
 * messages for display. Both methods read string resources through the given Context, so it must
 * be non-null. Codes with their own resource get a fixed text. Other codes go into a generic
 * template that has the code formatted into it, so the user still sees which number came back.
 */
package com.oppo.service.account.provider;

import android.content.Context;

import com.oppo.service.account.R;
import com.oppo.service.account.util.NetErrorUtil;

public class ErrorStringProvider {

	/**
	 * Maps a NetErrorUtil result code to a message. Every case label must be a distinct
	 * compile-time constant, or the switch will not compile, so a new NetErrorUtil code that
	 * shares a value with an existing one cannot simply be added here. Any code not listed reaches
	 * the default branch and gets the generic template, so an unknown server code is shown as that
	 * template with its number rather than failing.
	 */
	public static String getErrorMsg(Context mContext, int resultCode) {
		String errorMsg;
		switch(resultCode){
			case NetErrorUtil.STATUS_OK:
				errorMsg = mContext.getString(R.string.error_tips_status_ok);
				break;
			case NetErrorUtil.STATUS_ERROR:
				errorMsg = mContext.getString(R.string.error_tips_status_error);
				break;
				
				
			case NetErrorUtil.OUT_OF_RANGE:
				errorMsg = mContext.getString(R.string.error_tips_out_of_range);
				break;
				
				
			case NetErrorUtil.NEED_USERNAME:
				errorMsg = mContext.getString(R.string.error_tips_need_username);
				break;
			case NetErrorUtil.NEED_EMAIL:
				errorMsg = mContext.getString(R.string.error_tips_need_email);
				break;
			case NetErrorUtil.NEED_MOBILE:
				errorMsg = mContext.getString(R.string.error_tips_need_mobile);
				break;
			case NetErrorUtil.NEED_PASSWORD:
				errorMsg = mContext.getString(R.string.error_tips_need_password);
				break;			
				
				
			case NetErrorUtil.FMT_ERROR_USERNAME:
				errorMsg = mContext.getString(R.string.error_tips_fmt_error_username);
				break;
			case NetErrorUtil.FMT_ERROR_EMAIL:
				errorMsg = mContext.getString(R.string.error_tips_fmt_error_email);
				break;
			case NetErrorUtil.FMT_ERROR_MOBILE:
				errorMsg = mContext.getString(R.string.error_tips_fmt_error_mobile);
				break;
			case NetErrorUtil.FMT_ERROR_PASSWORD:
				errorMsg = mContext.getString(R.string.error_tips_fmt_error_password);
				break;
				
				
				
			// This code has no dedicated text and passes resultCode as the format argument, giving
			// the same output as the default branch. For example, an IDENTIFY_ERROR code is shown
			// as the generic template with that code filled in.
			case NetErrorUtil.IDENTIFY_ERROR:
				errorMsg = mContext.getString(R.string.error_tips_usual, resultCode);
				break;
				
				
			case NetErrorUtil.NEED_PARAM:
				errorMsg = mContext.getString(R.string.error_tips_usual, resultCode);
				break;
				
				
			case NetErrorUtil.FMT_ERROR:
				errorMsg = mContext.getString(R.string.error_tips_usual, resultCode);
				break;


			// The stacked labels fall through to one assignment, so all four codes share the
			// generic template with their own number.
			case NetErrorUtil.SSO_SESSION_NOT_EXIST:
			case NetErrorUtil.SSO_LIBRARY_NOT_EXIST:
			case NetErrorUtil.SSO_SMS_SEND_FAILED:
			case NetErrorUtil.SSO_SAFTYQUESTION_SAME_QST:
				errorMsg = mContext.getString(R.string.error_tips_usual, resultCode);
				break;


			case NetErrorUtil.SSO_APPLICATION_KEY_ERROR:
				errorMsg = mContext.getString(R.string.error_tips_sso_application_key_error);
				break;	
			case NetErrorUtil.SSO_DUPLICATE_USER_ERROR:
				errorMsg = mContext.getString(R.string.error_tips_sso_duplicate_user_error);
				break;
			case NetErrorUtil.SSO_DUPLICATE_EMAIL_ERROR:
				errorMsg = mContext.getString(R.string.error_tips_sso_duplicate_email_error);
				break;
			case NetErrorUtil.SSO_DUPLICATE_MOBILE_ERROR:
				errorMsg = mContext.getString(R.string.error_tips_sso_duplicate_mobile_error);
				break;
				
			case NetErrorUtil.SSO_USERNAME_NOT_EXIST:
				errorMsg = mContext.getString(R.string.error_tips_sso_username_not_exist);
				break;
			case NetErrorUtil.SSO_EMAIL_NOT_EXIST:
				errorMsg = mContext.getString(R.string.error_tips_sso_email_not_exist);
				break;
			case NetErrorUtil.SSO_MOBILE_NOT_EXIST:
				errorMsg = mContext.getString(R.string.error_tips_sso_mobile_not_exist);
				break;
			case NetErrorUtil.SSO_PASSWORD_ERROR:
				errorMsg = mContext.getString(R.string.error_tips_sso_password_error);
				break;
			case NetErrorUtil.SSO_ACCOUNT_IS_LOCKED:
				errorMsg = mContext.getString(R.string.error_tips_sso_account_is_locked);
				break;
			case NetErrorUtil.SSO_ACCOUNT_IS_OLDLOCK:
				errorMsg = mContext.getString(R.string.error_tips_sso_account_is_oldlock);
				break;
			case NetErrorUtil.SSO_ACCOUNT_IS_DENIED:
				errorMsg = mContext.getString(R.string.error_tips_sso_account_is_denied);
				break;
			case NetErrorUtil.SSO_ACCOUNT_EXCEPTION:
				errorMsg = mContext.getString(R.string.error_tips_sso_account_exception);
				break;
			case NetErrorUtil.SSO_ACCOUNT_NOT_ACTIVED:
				errorMsg = mContext.getString(R.string.error_tips_sso_account_not_actived);
				break;
				
				
			case NetErrorUtil.SSO_USERID_NOT_EXISTS:
				errorMsg = mContext.getString(R.string.error_tips_sso_userid_not_exists);
				break;
				
				
				
			// Parse and verification failures reach the user the same way as unknown codes: the
			// generic template with the code filled in.
			case NetErrorUtil.COMMON_ERROR:
			case NetErrorUtil.XML_PARSE_ERROR:
			case NetErrorUtil.VERIFYCODE_ERROR:
				errorMsg = mContext.getString(R.string.error_tips_usual, resultCode);
				break;
			case NetErrorUtil.SERVER_ERROR:
				errorMsg = mContext.getString(R.string.error_tips_usual, resultCode);
			break;
			case NetErrorUtil.SERVER_NOT_SURPORT_VER:
				errorMsg = mContext.getString(R.string.error_tips_server_not_surport_ver);
			break;

			default:
				errorMsg = mContext.getString(R.string.error_tips_usual,  resultCode);
				break;		
		}
		return errorMsg;
	}
	
	
	/**
	 * Maps an HTTP status to a message. Status 200 keeps the initial empty string, so callers get
	 * "" rather than null on success and can test for emptiness. Statuses 401 and 422 share the
	 * account-failed text, and any other status, for example 500, is formatted into the generic
	 * template.
	 */
	public static String getStatusErrorMsg(Context mContext, int status) {
		String errorMsg = "";
		switch(status){
		case 200:
			break;
		case 401:
			errorMsg = mContext.getString(R.string.error_tips_account_failed);
			break;
		case 422:
			errorMsg = mContext.getString(R.string.error_tips_account_failed);
			break;
		default:
			errorMsg = mContext.getString(R.string.error_tips_usual, status);
			break;
		}
		return errorMsg;
	}

}
