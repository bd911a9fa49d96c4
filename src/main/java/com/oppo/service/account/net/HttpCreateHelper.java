/*
 * Sends one JSON POST per call to the URL chosen by the method number, with the system and user
 * headers from HeaderProvider. Each call makes a new DefaultHttpClient and blocks in execute until
 * the response arrives, so it must run off the main thread.
 */
package com.oppo.service.account.net;

import android.content.Context;

import com.oppo.service.account.provider.HeaderProvider;
import com.oppo.service.account.provider.URLProvider;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;

public class HttpCreateHelper {

    private Context mContext;

    public HttpCreateHelper(Context context) {
        mContext = context;
    }

    /**
     * POST data to the interface of method, with the Ext-System / Ext-USER headers
     */
    public HttpResponse excuteHttpRequest(int method, String data) throws IOException {
        HttpPost post = new HttpPost(URLProvider.getUrl(mContext, method));
        post.setHeader(HeaderProvider.HEADER_SYSTEM, HeaderProvider.getExtSystem(mContext));
        post.setHeader(HeaderProvider.HEADER_USER, HeaderProvider.getExtUser(mContext));
        post.setEntity(new StringEntity(data, "UTF-8"));
        // Because this header is set explicitly, the client does not add the entity's own
        // text/plain type.
        post.setHeader("Content-Type", "application/json; charset=UTF-8");
        return new DefaultHttpClient().execute(post);
    }
}
