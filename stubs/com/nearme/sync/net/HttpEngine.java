/*
 * Stand-in for the maker's sync library (not part of this app): posts the Facebook access token to
 * the account server's "facebook" interface, which exchanges it for an account (username, password,
 * fbfirstlogin), and returns the server's response.
 */
package com.nearme.sync.net;

import android.content.Context;

import com.oppo.service.account.provider.URLProvider;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

public class HttpEngine {

	public HttpResponse makeRequest_forfacebook(HttpEntity entity, Context context) throws IOException {
		String url = URLProvider.getUrl(context, URLProvider.SERVICE_LOGIN_FACEBOOK);
		HttpPost post = new HttpPost(url.substring(0, url.lastIndexOf('/') + 1) + "facebook");
		post.setEntity(entity);
		return new DefaultHttpClient().execute(post);
	}
}
