/*
 * Encrypts and decrypts with the library cryptor routine, using a fixed 16-byte key set in the
 * constructor and tagged ENC.EMPTY. The key is read straight from the field, so setKey replaces
 * it. Null input returns null without calling the library.
 */
package com.tencent.wns.util.crypt;

import oicq.wlogin_sdk.tools.cryptor;

public class EmptyCryptor extends Cryptor {
	
	public EmptyCryptor() {
		super(ENC.EMPTY, new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 });
	}
	
	@Override
	public byte[] encrypt(byte[] data) {
		if (data == null) {
			return null;
		}
		return cryptor.encrypt(data, 0, data.length, key);
	}

	@Override
	public byte[] decrypt(byte[] data) {
		if (data == null) {
			return null;
		}
		return cryptor.decrypt(data, 0, data.length, key);
	}

}
