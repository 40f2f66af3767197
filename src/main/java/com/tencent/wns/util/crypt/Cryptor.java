/*
 * Defines the shared base for byte-array ciphers: each subclass holds a type code from ENC and a
 * key, and implements encrypt and decrypt over whole arrays.
 */
package com.tencent.wns.util.crypt;

public abstract class Cryptor {

	private static final String TAG = Cryptor.class.getName();

	byte encType = ENC.NONE;
	/**
	 * Subclasses may override getKey so that this field is not the key in use; the DES subclasses
	 * derive their key elsewhere and leave it null.
	 */
	byte[] key = null;

	public Cryptor(byte encType, byte[] key) {
		this.encType = encType;
		this.key = key;
	}

	public byte getEncType() {
		return encType;
	}

	public byte[] getKey() {
		return key;
	}

	public void setKey(byte[] key) {
		this.key = key;
	}

	abstract public byte[] encrypt(byte[] data);

	abstract public byte[] decrypt(byte[] data);

	public static final class ENC {
		// 不加密
		public static final byte NONE = 0;

		public static final byte B2 = 1;
		// 空密钥的TEA加密
		public static final byte EMPTY = 2;

		public static final byte ST = 3;
		// FDES加密,参见com.tencent.wns.util.crypt.DesCryptor
		public static final byte FDES = 4;
		// 密钥加密
		public static final byte SECRET_KEY = 5;
		
		public static final byte TEA = 6;
	}

}
