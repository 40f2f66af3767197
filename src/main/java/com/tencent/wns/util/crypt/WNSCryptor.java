/*
 * Encrypts and decrypts with the library cryptor routine, using the type code and key the caller
 * supplies. The key is read through getKey on each call, so setKey takes effect at once. Null
 * input returns null.
 */
package com.tencent.wns.util.crypt;

import oicq.wlogin_sdk.tools.cryptor;

public class WNSCryptor extends Cryptor {

	public WNSCryptor(byte encType, byte[] key) {
		super(encType, key);
	}

	@Override
	public byte[] encrypt(byte[] data) {
		if (data == null) {
			return null;
		}
		return cryptor.encrypt(data, 0, data.length, this.getKey());
	}

	@Override
	public byte[] decrypt(byte[] data) {
		if (data == null) {
			return null;
		}
		return cryptor.decrypt(data, 0, data.length, this.getKey());
	}

}
