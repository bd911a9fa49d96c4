/*
 * Checks strings for emptiness and hashes bytes with MD5, giving lower-case hex; a digest failure
 * is logged and gives "".
 */
package com.oppo.service.account.util;

import java.security.MessageDigest;

public class Utilities {

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * MD5 of the bytes, as lower-case hex
	 */
	public static String getMD5(byte[] data) {
		try {
			return toHex(MessageDigest.getInstance("MD5").digest(data));
		} catch (Exception e) {
			LogUtil.e(e);
			return "";
		}
	}

	public static String toHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			// Writes two digits per byte: -1 gives "ff" and 10 gives "0a", so MD5's 16 bytes give
			// 32 characters.
			sb.append(String.format("%02x", b & 0xff));
		}
		return sb.toString();
	}
}
