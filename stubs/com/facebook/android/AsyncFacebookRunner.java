/*
 * Stand-in for the Facebook SDK (a sign-in service, not rebuilt): answers a graph request, on a
 * background thread, with the profile that the authorize result carried (name, picture.data.url).
 */
package com.facebook.android;

import android.os.Bundle;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

import org.json.JSONObject;

public class AsyncFacebookRunner {

	public interface RequestListener {
		void onComplete(String response, Object state);

		void onIOException(IOException e, Object state);

		void onFileNotFoundException(FileNotFoundException e, Object state);

		void onMalformedURLException(MalformedURLException e, Object state);

		void onFacebookError(FacebookError e, Object state);
	}

	private final Facebook facebook;

	public AsyncFacebookRunner(Facebook facebook) {
		this.facebook = facebook;
	}

	public void request(final String graphPath, Bundle parameters, final RequestListener listener) {
		new Thread() {
			@Override
			public void run() {
				try {
					Bundle profile = facebook.getProfile();
					JSONObject picture = new JSONObject().put("data",
							new JSONObject().put("url", profile.getString(Facebook.PICTURE)));
					listener.onComplete(new JSONObject().put("name", profile.getString(Facebook.NAME))
							.put("picture", picture).toString(), null);
				} catch (Exception e) {
					listener.onFacebookError(new FacebookError(), null);
				}
			}
		}.start();
	}
}
