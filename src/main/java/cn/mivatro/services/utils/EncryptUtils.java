/*
 * Provides password-based AES-GCM encryption, an MD5 hex digest, and hex conversions between
 * strings and bytes. The public encrypt draws a random 16-byte salt and derives a 128-bit key with
 * PBKDF2 (10000 iterations). The private encrypt then prepends a random 12-byte nonce, so the
 * output layout is salt, nonce, then ciphertext with a 128-bit tag. decrypt splits the input at
 * those same offsets.
 */
package cn.mivatro.services.utils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtils {

	/**
	 * Returns the 32-character lowercase hex MD5 of the string's default-charset bytes;
	 * StringUtil.valid decides which inputs are rejected.
	 */
	public static String md5Encrypt(String arg) throws Exception {
		if(!StringUtil.valid(arg)){
			throw new Exception("null value");
		}
		MessageDigest md;
		md = MessageDigest.getInstance("MD5");
		md.update(arg.getBytes());
		byte b[] = md.digest();

		int i;

		StringBuffer buf = new StringBuffer("");
		for (int offset = 0; offset < b.length; offset++) {
			// Bytes are signed, so -1 becomes 255 ("ff"); values below 16 get a leading zero so
			// each byte takes two digits, e.g. 10 gives "0a".
			i = b[offset];
			if (i < 0)
				i += 256;
			if (i < 16)
				buf.append("0");
			buf.append(Integer.toHexString(i));
		}
		return buf.toString();
	}

	public static byte[] encrypt(String password, byte[] cleartext)
			throws Exception {
		byte[] salt = new byte[16];
		new SecureRandom().nextBytes(salt);
		byte[] rawKey = getRawKey(password.toCharArray(), salt);
		byte[] result = encrypt(rawKey, (byte[]) cleartext);
		return ByteBuffer.allocate(salt.length + result.length).put(salt).put(result).array();
	}

	/**
	 * Expects the salt at 0..15, the nonce at 16..27, then ciphertext and tag; a wrong password or
	 * altered data fails the GCM tag check, and doFinal throws.
	 */
	public static byte[] decrypt(String password, byte[] encrypted)
			throws Exception {
		byte[] rawKey = getRawKey(password.toCharArray(), Arrays.copyOf(encrypted, 16));
		byte[] result = decrypt(rawKey, Arrays.copyOfRange(encrypted, 16, encrypted.length));
		return result;
	}

	private static byte[] getRawKey(char[] seed, byte[] salt) throws Exception {
		SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
		byte[] raw = factory.generateSecret(new PBEKeySpec(seed, salt, 10000, 128)).getEncoded();
		return raw;
	}

	private static byte[] encrypt(byte[] raw, byte[] clear) throws Exception {
		SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
		byte[] iv = new byte[12];
		new SecureRandom().nextBytes(iv);
		Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
		cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new GCMParameterSpec(128, iv));
		byte[] encrypted = cipher.doFinal(clear);
		return ByteBuffer.allocate(iv.length + encrypted.length).put(iv).put(encrypted).array();
	}

	private static byte[] decrypt(byte[] raw, byte[] encrypted)
			throws Exception {
		SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
		Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
		cipher.init(Cipher.DECRYPT_MODE, skeySpec, new GCMParameterSpec(128, encrypted, 0, 12));
		byte[] decrypted = cipher.doFinal(encrypted, 12, encrypted.length - 12);
		return decrypted;
	}

	public static String toHex(String txt) {
		return toHex(txt.getBytes());
	}

	public static String fromHex(String hex) {
		return new String(toByte(hex));
	}

	/**
	 * Parses two hex digits per byte in either case; a trailing odd character is ignored, e.g.
	 * "0aF" yields the single byte 0x0A.
	 */
	public static byte[] toByte(String hexString) {
		int len = hexString.length() / 2;
		byte[] result = new byte[len];
		for (int i = 0; i < len; i++)
			result[i] = Integer
					.valueOf(hexString.substring(2 * i, 2 * i + 2), 16)
					.byteValue();
		return result;
	}

	public static String toHex(byte[] buf) {
		if (buf == null)
			return "";
		StringBuffer result = new StringBuffer(2 * buf.length);
		for (int i = 0; i < buf.length; i++) {
			appendHex(result, buf[i]);
		}
		return result.toString();
	}

	private final static String HEX = "0123456789ABCDEF";

	private static void appendHex(StringBuffer sb, byte b) {
		// The 0x0f mask after the shift drops sign extension, so byte -1 gives "FF".
		sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
	}
}
