package com.oppo.service.account.provider;

import android.content.Context;

import com.oppo.service.account.R;

public class ErrorStringProvider {

	public static String getErrorMsg(Context mContext, int resultCode) {
		String errorMsg;
		switch(resultCode){
			case 1001:
				errorMsg = mContext.getString(R.string.error_tips_status_ok);
				break;
			case 1002:
				errorMsg = mContext.getString(R.string.error_tips_status_error);
				break;
				
				
			case 1600:
				errorMsg = mContext.getString(R.string.error_tips_out_of_range);
				break;
				
				
			case 1401:
				errorMsg = mContext.getString(R.string.error_tips_need_username);
				break;
			case 1402:
				errorMsg = mContext.getString(R.string.error_tips_need_email);
				break;
			case 1403:
				errorMsg = mContext.getString(R.string.error_tips_need_mobile);
				break;
			case 1404:
				errorMsg = mContext.getString(R.string.error_tips_need_password);
				break;			
				
				
			case 1501:
				errorMsg = mContext.getString(R.string.error_tips_fmt_error_username);
				break;
			case 1502:
				errorMsg = mContext.getString(R.string.error_tips_fmt_error_email);
				break;
			case 1503:
				errorMsg = mContext.getString(R.string.error_tips_fmt_error_mobile);
				break;
			case 1504:
				errorMsg = mContext.getString(R.string.error_tips_fmt_error_password);
				break;
				
				
				
			case 1200:
				errorMsg = mContext.getString(R.string.error_tips_usual, resultCode);
				break;
				
				
			case 1400:
				errorMsg = mContext.getString(R.string.error_tips_usual, resultCode);
				break;
				
				
			case 1500:
				errorMsg = mContext.getString(R.string.error_tips_usual, resultCode);
				break;


			case 3009:
			case 3021:
			case 3022:
			case 3106:
				errorMsg = mContext.getString(R.string.error_tips_usual, resultCode);
				break;


			case 3001:
				errorMsg = mContext.getString(R.string.error_tips_sso_application_key_error);
				break;	
			case 3002:
				errorMsg = mContext.getString(R.string.error_tips_sso_duplicate_user_error);
				break;
			case 3003:
				errorMsg = mContext.getString(R.string.error_tips_sso_duplicate_email_error);
				break;
			case 3004:
				errorMsg = mContext.getString(R.string.error_tips_sso_duplicate_mobile_error);
				break;
				
			case 3005:
				errorMsg = mContext.getString(R.string.error_tips_sso_username_not_exist);
				break;
			case 3006:
				errorMsg = mContext.getString(R.string.error_tips_sso_email_not_exist);
				break;
			case 3007:
				errorMsg = mContext.getString(R.string.error_tips_sso_mobile_not_exist);
				break;
			case 3008:
				errorMsg = mContext.getString(R.string.error_tips_sso_password_error);
				break;
			case 3010:
				errorMsg = mContext.getString(R.string.error_tips_sso_account_is_locked);
				break;
			case 3011:
				errorMsg = mContext.getString(R.string.error_tips_sso_account_is_oldlock);
				break;
			case 3012:
				errorMsg = mContext.getString(R.string.error_tips_sso_account_is_denied);
				break;
			case 3013:
				errorMsg = mContext.getString(R.string.error_tips_sso_account_exception);
				break;
			case 3015:
				errorMsg = mContext.getString(R.string.error_tips_sso_account_not_actived);
				break;
				
				
			case 3031:
				errorMsg = mContext.getString(R.string.error_tips_sso_userid_not_exists);
				break;
				
				
				
			case 4000:
			case 4001:
			case 4002:
				errorMsg = mContext.getString(R.string.error_tips_usual, resultCode);
				break;
			case 5001:
				errorMsg = mContext.getString(R.string.error_tips_usual, resultCode);
			break;
			case 5002:
				errorMsg = mContext.getString(R.string.error_tips_server_not_surport_ver);
			break;

			default:
				errorMsg = mContext.getString(R.string.error_tips_usual,  resultCode);
				break;		
		}
		return errorMsg;
	}
	
	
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
