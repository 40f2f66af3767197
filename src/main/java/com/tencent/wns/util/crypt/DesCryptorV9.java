/*
 * Encrypts and decrypts byte arrays with DES, using a key built from a random value kept in shared
 * preferences followed by the uin string. On first use getDeviceSecurity makes that value from a
 * secure random long and commits it, so later calls and later runs reuse it. Without a context the
 * key falls back to the uin bytes alone. The static helpers build the DES key and run the cipher,
 * logging failures and returning null.
 */
package com.tencent.wns.util.crypt;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.base.util.SecureRandomUtils;
import com.tencent.wns.debug.WnsLog;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesCryptorV9 extends Cryptor {
	Context context = null;
	/**
	 * The constructor replaces this default with its argument, which may be null.
	 */
	String uin = "10000";

	public DesCryptorV9(Context ctx, String uin) {
		super(ENC.FDES, null);
		this.context = ctx;
		this.uin = uin;
	}

	public byte[] encrypt(byte[] data) {
		if (data == null) {
			return null;
		}
			return desEncrypt(data, this.getKey());
	}

	public byte[] decrypt(byte[] data) {
		if (data == null) {
			return null;
		}

		return desDecrypt(data, this.getKey());
	}

	public byte[] getKey() {
		return getDeviceSecurity();
	}

	protected byte[] getDeviceSecurity() {

		if (null != this.context) {
			SharedPreferences mPref = context.getSharedPreferences(
					"wns.config.start", 0);
			if (null != mPref) {
				String timeString = mPref.getString("config.hashtime", "");
				// An empty result covers both a missing entry and a stored empty string.
				if (TextUtils.isEmpty(timeString)) {
					SecureRandom r = SecureRandomUtils.createSecureRandom();
					// Example: a long of -42 becomes "-42", so with uin "10000" the key text is
					// "-4210000".
					timeString = String.valueOf(r.nextLong());
					SharedPreferences.Editor mEditor = mPref.edit();
					mEditor.putString("config.hashtime", timeString);
					mEditor.commit();
				}
				// Only the first 8 bytes reach DESKeySpec, so when the stored string has 8 or more
				// characters the uin does not change the key.
				return (timeString + uin).getBytes();
			}
		}

		// A uin shorter than 8 bytes, such as "10000", makes DESKeySpec throw, so encrypt and
		// decrypt then return null.
		return ((this.uin != null) ? this.uin : "HASHASHASHASH").getBytes();
	}

	/**
	 * Synchronized on the class, so concurrent key builds run one at a time.
	 */
	private synchronized static SecretKey getDesKey(byte[] ivkey) {
		SecretKey key = null;
		try {
			DESKeySpec des = new DESKeySpec(ivkey);
			key = SecretKeyFactory.getInstance("DES").generateSecret(des);
		} catch (Exception ex) {
			WnsLog.e("DES", "GET KEY FAILED :(", ex);
			key = null;
		}
		return key;
	}

	public static byte[] desEncrypt(byte[] data, byte[] ivkey) {
		byte[] encrypt = null;
		try {
			SecureRandom random = SecureRandomUtils.createSecureRandom();
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.ENCRYPT_MODE, getDesKey(ivkey), random);
			encrypt = cipher.doFinal(data);
		} catch (Exception err) {
			WnsLog.e("DES", "CRYPT FAILED :(", err);
			encrypt = null;
		}
		return encrypt;
	}

	public static byte[] desDecrypt(byte[] data, byte[] ivkey) {
		byte[] decrypt = null;
		try {
			SecureRandom random = SecureRandomUtils.createSecureRandom();
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, getDesKey(ivkey), random);
			decrypt = cipher.doFinal(data);
		} catch (Exception err) {
			WnsLog.e("DES", "DECRYPT FAILED :(", err);
			decrypt = null;
		}
		return decrypt;
	}
}
