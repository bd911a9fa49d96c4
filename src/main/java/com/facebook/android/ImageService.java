/*
 * Opens the URL's stream, decodes it into a Bitmap and closes the stream even if decoding throws;
 * undecodable data gives null.
 */
package com.facebook.android;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ImageService {

	/**
	 * 下载并解码图片
	 */
	public static Bitmap getImage(URL url) throws IOException {
		InputStream input = url.openStream();
		try {
			return BitmapFactory.decodeStream(input);
		} finally {
			input.close();
		}
	}
}
