/*
 * Implements ICompression with compress and decompress methods that return null for any input.
 */
package com.tencent.wns.util.compress;

public class SnappyCompression implements ICompression {

	private static String TAG = SnappyCompression.class.getName();
	
	@Override
	public byte[] compress(byte[] data) {
		return null;
	}

	@Override
	public byte[] decompress(byte[] data) {
		return null;
	}

}
