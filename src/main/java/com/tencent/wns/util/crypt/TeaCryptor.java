/*
 * Encrypts and decrypts with the library cryptor routine, resolving the key on every call through
 * getSecretKey. That key is the stored key, or else the device's Android ID string, or else
 * EMPTY_BYTES. It is then padded with zeros or cut to exactly 16 bytes.
 */
package com.tencent.wns.util.crypt;

import android.provider.Settings;

import com.tencent.base.Global;
import com.tencent.wns.debug.WnsLog;

import java.util.Arrays;

import oicq.wlogin_sdk.tools.cryptor;

public class TeaCryptor extends Cryptor {

	protected static final byte[] EMPTY_BYTES = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

	public TeaCryptor(byte encType, byte[] key) {
		super(encType, key);
	}

	public TeaCryptor() {
		super(ENC.TEA, null);
	}

	public TeaCryptor(byte[] key) {
		super(ENC.TEA, key);
	}

	@Override
	public byte[] encrypt(byte[] data) {
		if (data == null) {
			return null;
		}
		return cryptor.encrypt(data, 0, data.length, getSecretKey());
	}

	@Override
	public byte[] decrypt(byte[] data) {
		if (data == null) {
			return null;
		}
		return cryptor.decrypt(data, 0, data.length, getSecretKey());
	}

	protected byte[] getSecretKey() {
		try {
			byte[] data = getKey();
			if (data == null) {
				// With no stored key, as after the no-argument constructor, the Android ID is
				// used; any exception in that lookup is logged and yields null.
				data = getDeviceKey();
			}
			if (data == null) {
				return EMPTY_BYTES;
			}
			if (data.length != 16) {
				// copyOf makes a new array, so the stored key is left as it was. Example: a
				// 10-byte key gains 6 zero bytes, and a 20-byte key keeps its first 16.
				data = Arrays.copyOf(data, 16);
			}

			return data;
		} catch (Exception e) {
			WnsLog.e("cryptor", "getSecretKey failed,do something", e);
		}

		// Reached only when an exception occurs above; the caller still gets a 16-byte key instead
		// of an error.
		return EMPTY_BYTES;
	}

	protected byte[] getDeviceKey() {
		try {
			String androidId = Settings.Secure
					.getString(Global.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
			if (androidId != null) {
				return androidId.getBytes();
			}
		} catch (Exception e) {
			WnsLog.e("cryptor", "getDeviceKey failed,do something", e);
		}
		return null;
	}
}
