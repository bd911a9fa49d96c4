/*
 * Stand-in for the Facebook SDK (a sign-in service, not rebuilt). authorize() starts Facebook's
 * authorize screen for a result; that screen belongs to the Facebook app and is not part of this
 * project (under tests the result is delivered by the test). The RESULT_OK data carries the access
 * token and the profile (name, picture URL) that AsyncFacebookRunner then answers for "me".
 */
package com.facebook.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class Facebook {

	public static final String AUTHORIZE_ACTION = "com.facebook.android.AUTHORIZE";
	public static final String TOKEN = "access_token";
	public static final String NAME = "name";
	public static final String PICTURE = "picture";

	public interface DialogListener {
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}

	private final String appId;
	private DialogListener listener;
	private String accessToken;
	private Bundle profile = new Bundle();

	public Facebook(String appId) {
		this.appId = appId;
	}

	public void authorize(Activity activity, String[] permissions, int activityCode, DialogListener listener) {
		this.listener = listener;
		Intent intent = new Intent(AUTHORIZE_ACTION);
		intent.putExtra("client_id", appId);
		intent.putExtra("scope", permissions);
		activity.startActivityForResult(intent, activityCode);
	}

	public void authorizeCallback(int requestCode, int resultCode, Intent data) {
		String token = data == null ? null : data.getStringExtra(TOKEN);
		if (resultCode != Activity.RESULT_OK || token == null || token.length() == 0) {
			listener.onCancel();
			return;
		}
		accessToken = token;
		profile = data.getExtras();
		listener.onComplete(profile);
	}

	public String getAccessToken() {
		return accessToken;
	}

	Bundle getProfile() {
		return profile;
	}
}
