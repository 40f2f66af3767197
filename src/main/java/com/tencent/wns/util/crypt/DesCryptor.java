/*
 * Encrypts and decrypts byte arrays with DES using a key derived from the device instead of a
 * stored one. encrypt and decrypt call the overridden getKey, which joins the Wi-Fi MAC address,
 * the lowercase device name and the manufacturer string's hash code. The static helpers turn those
 * bytes into a DES key and run the cipher; any failure is logged and gives null.
 */
package com.tencent.wns.util.crypt;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.tencent.base.util.SecureRandomUtils;
import com.tencent.wns.debug.WnsLog;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesCryptor extends Cryptor {
	Context context = null;

	public DesCryptor(Context ctx) {
		// The stored key is null because getKey is overridden and never reads the field, so setKey
		// has no effect on encryption.
		super(ENC.FDES, null);
		this.context = ctx;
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
		byte[] mix = {0, 1, 2, 3, 4, 5};
		// A null MAC from WifiInfo becomes the text "null" through string concatenation. With no
		// context the MAC part is "", so device "Foo" with manufacturer hash 42 gives the key text
		// "foo42".
		String hash = getMacAddress() + getDeviceMixInfo();
		if (null != hash) {
			mix = hash.getBytes();
		}
		return mix;
	}

	private String getMacAddress() {
		String macAddress = "";
		if (null != context) {
			WifiManager wifiMan = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			if (wifiMan != null) {
				WifiInfo wifiInf = wifiMan.getConnectionInfo();
				if (null != wifiInf) {
					macAddress = wifiInf.getMacAddress();
				}
			}
		}
		return macAddress;
	}

	private String getDeviceMixInfo() {
		final String manufactory = Build.MANUFACTURER;
		final String checkCode = (Build.DEVICE.toLowerCase() + manufactory
				.hashCode());
		return checkCode;
	}

	private static SecretKey getDesKey(byte[] ivkey) {
		SecretKey key = null;
		try {
			// DESKeySpec uses the first 8 bytes of ivkey and throws if fewer are given; the catch
			// then makes the key null.
			DESKeySpec des = new DESKeySpec(ivkey);
			key = SecretKeyFactory.getInstance("DES").generateSecret(des);
		} catch (Exception ex) {
			key = null;
		}
		return key;
	}

	public static byte[] desEncrypt(byte[] data, byte[] ivkey) {
		byte[] encrypt = null;
		try {
			SecureRandom random = SecureRandomUtils.createSecureRandom();
			// The transformation names no mode or padding, so the provider's defaults apply, and
			// they must match between encryption and decryption.
			Cipher cipher = Cipher.getInstance("DES");
			// A null key from getDesKey makes init throw, and the catch turns that into a null
			// result.
			cipher.init(Cipher.ENCRYPT_MODE, getDesKey(ivkey), random);
			encrypt = cipher.doFinal(data);
		} catch (Exception err) {
			WnsLog.e("DesCryptor", "desEncrypt failed", err);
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
			WnsLog.e("DesCryptor", "desDecrypt failed", err);
			decrypt = null;
		}

		return decrypt;
	}
}
