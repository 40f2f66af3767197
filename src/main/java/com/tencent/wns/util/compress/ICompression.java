package com.tencent.wns.util.compress;

/**
 * A way of compressing packet bodies; null when it fails.
 */
public interface ICompression {

    byte[] compress(byte[] data);

    byte[] decompress(byte[] data);
}
