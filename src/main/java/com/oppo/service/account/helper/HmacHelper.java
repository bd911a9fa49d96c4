/*
 * Computes HMAC-MD5 signatures as hex; any failure, including a null key or null data, is logged
 * and gives "".
 */
package com.oppo.service.account.helper;

import com.oppo.service.account.util.LogUtil;
import com.oppo.service.account.util.Utilities;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacHelper {

	/**
	 * HMAC-MD5 of data under key, as lower-case hex
	 */
	public static String signMD5(String data, String key) {
		try {
			Mac mac = Mac.getInstance("HmacMD5");
			mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacMD5"));
			return Utilities.toHex(mac.doFinal(data.getBytes("UTF-8")));
		} catch (Exception e) {
			LogUtil.e(e);
			return "";
		}
	}

	public static String hmacSign(String key, String data) {
		// Swaps the argument order: the key comes first here but second in signMD5.
		return signMD5(data, key);
	}
}
