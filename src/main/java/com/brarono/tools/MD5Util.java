/*
 * Computes the MD5 of a string's UTF-8 bytes as lowercase hex; null or blank input returns null.
 */
package com.brarono.tools;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

	final static String ALGORITHM_MD5 = "md5";

	public static String md5(String input) {
		return digest(input, ALGORITHM_MD5);
	}

	private static String digest(String input, String algorithm) {
		String result = null;

		if (input != null && !"".equals(input.trim())) {
			// A blank algorithm falls back to MD5; digest names are case-insensitive, so "md5"
			// resolves.
			if (algorithm == null || "".equals(algorithm.trim())) {
				algorithm = ALGORITHM_MD5;
			}

			MessageDigest messageDigest;
			try {
				messageDigest = MessageDigest.getInstance(algorithm);
				messageDigest.update(input.getBytes("UTF8"));
				// Either checked exception is printed and leaves the result null.
				result = toHex(messageDigest.digest());
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	private static String toHex(byte[] data) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < data.length; i++) {
			// Adding 0x100 forces three hex digits, and substring keeps the last two. Byte 0x0A
			// gives "10a" → "0a", and byte -1 gives "1ff" → "ff", so MD5's 16 bytes give 32
			// characters.
			sb.append(Integer.toHexString(0x100 + (data[i] & 0xFF))
					.substring(1, 3));
		}
		return sb.toString();
	}
}
