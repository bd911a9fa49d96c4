/*
 * Reacts to the "com.oppo.usercenter.modify.name" broadcast only while StoreInfoProvider reports a
 * login. It saves the receiving context in a field and posts an empty message to its handler; the
 * handler later reads a token from the user-center account content provider and passes it to
 * StoreInfoProvider.storeInfo. The context field is the state that carries the call from onReceive
 * to the handler.
 */
package com.oppo.service.account.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.oppo.service.account.provider.StoreInfoProvider;
import com.oppo.service.account.util.Constants;
import com.oppo.service.account.util.LogUtil;
import com.oppo.service.account.util.Utilities;

public class UpdateNameReceiver extends BroadcastReceiver{
	/**
	 * Assigned in onReceive just before the message is sent, because handleMessage reads it rather
	 * than receiving it in the message.
	 */
	private Context context=null;
	private Handler handler = new Handler() {
		
		@Override
		public void handleMessage(Message msg) {
			String token = getToken(context);
			// storeInfo is only called with a non-empty token.
			if (!Utilities.isEmpty(token)) {
				StoreInfoProvider.storeInfo(context, token);
			}
		}
	};

	@Override
	public void onReceive(Context context, Intent intent) {
		LogUtil.e(Constants.LOG_TAG, "receive");
		if (StoreInfoProvider.isLogin(context)) {
			if ("com.oppo.usercenter.modify.name".equals(intent.getAction())) {
				this.context=context;
				handler.sendMessage(new Message());
			}
		}
		
	}
	/**
	 * Returns the first column of the first row of the account provider, or "" when that value is
	 * empty; a failed query or read is logged and leaves token at its initial "".
	 */
	private String getToken(Context context) {
		String token = "";
		Cursor cur = null;
		try {
			cur=context.getContentResolver().query(Uri.parse("content://com.oppo.usercenter.accountinfos"), null, null, null, null);
			cur.moveToFirst();
			token=cur.getString(0);
			if(Utilities.isEmpty(token)){
				return "";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{try {
			cur.close();
		} catch (Exception e) {
		}}
		return token;
	}
}
