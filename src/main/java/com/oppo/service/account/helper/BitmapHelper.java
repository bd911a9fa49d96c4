/*
 * Loads an avatar from a file and crops a bitmap to a circle.
 */
package com.oppo.service.account.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

public class BitmapHelper {

	/**
	 * 读取头像文件
	 */
	public static Bitmap getUserAvatar(String path) {
		return BitmapFactory.decodeFile(path);
	}

	/**
	 * 圆形头像
	 */
	public static Bitmap getRoundedAvatar(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		// The side is the shorter edge and the CLAMP shader is anchored at the top-left, so a
		// 200x100 bitmap becomes 100x100 showing its left square; pixels outside the circle stay
		// transparent.
		int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
		Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		new Canvas(output).drawCircle(size / 2f, size / 2f, size / 2f, paint);
		return output;
	}
}
