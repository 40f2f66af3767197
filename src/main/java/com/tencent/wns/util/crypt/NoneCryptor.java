/*
 * Passes data through unchanged in both directions, returning the same array, and reports ENC.NONE
 * as its type.
 */
package com.tencent.wns.util.crypt;

public class NoneCryptor extends Cryptor {
	public NoneCryptor() {
		super(ENC.NONE, null);
	}

	@Override
	public byte[] encrypt(byte[] data) {
		return data;
	}

	@Override
	public byte[] decrypt(byte[] data) {
		return data;
	}
}
