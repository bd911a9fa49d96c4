/*
 * Keeps one string per app in a private internal file named from a fixed prefix plus the caller's
 * package name. Each public method first refreshes the static package name so getFileName targets
 * the right file. Writing deletes the old file first, so reads return only the latest write.
 */
package com.oppo.service.account.helper;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * 一个小型的文件缓存类
 */
public class FileInfoHelper {
	private static String PACKAGE_NAME = "";

	/**
	 * 新写入数据会覆盖掉原有的数据
	 */
	public static boolean appendInfo(Context context, String sb) {
		boolean isSave = false;
		FileOutputStream output = null;
		try {
			PACKAGE_NAME = ApkInfoHelper.getPackageName(context);
			// Deleting first means the append mode below starts from an empty file.
			cleanInfo(context);

			output = context.openFileOutput(getFileName(),
					Context.MODE_APPEND | Context.MODE_PRIVATE);
			output.write(sb.getBytes());
			output.flush();
			output.close();
			isSave = true;
		} catch (Exception e) {
			isSave = false;
		}
		return isSave;
	}

	/**
	 * 默认只有一条缓存数据
	 */
	public static String getInfo(Context context) {
		String sb = "";
		FileInputStream input = null;
		try {
			PACKAGE_NAME = ApkInfoHelper.getPackageName(context);
			input = context.openFileInput(getFileName());
			byte[] arrayOfByte = new byte[1024 * 16];
			sb = "";
			int len = 0;
			// Chunks are decoded separately with the default charset and joined together; a
			// missing file or a read error yields an empty string.
			while ((len = input.read(arrayOfByte)) != -1) {
				sb += new String(arrayOfByte, 0, len);
			}
			input.close();
		} catch (Exception e) {
			sb = "";
		}
		return sb;
	}

	/**
	 * 清空保存的缓存
	 */
	public static boolean cleanInfo(Context context) {
		boolean isSave = false;
		try {
			PACKAGE_NAME = ApkInfoHelper.getPackageName(context);
			context.deleteFile(getFileName());
			isSave = true;
		} catch (Exception e) {
			isSave = false;
		}
		return isSave;
	}

	private static String getFileName() {
		return "oppo_stat_cached_file_" + PACKAGE_NAME;
	}
}
