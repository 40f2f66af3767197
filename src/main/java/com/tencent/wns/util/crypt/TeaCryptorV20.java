/*
 * Extends the TEA cryptor by scrambling the resolved key bytes before they are padded or cut to 16
 * bytes. encrypt, decrypt and the key fallbacks are inherited unchanged.
 */
package com.tencent.wns.util.crypt;

import com.tencent.wns.debug.WnsLog;

import java.util.Arrays;

public class TeaCryptorV20 extends TeaCryptor {

    public TeaCryptorV20(byte encType, byte[] key) {
        super(encType, key);
    }

    public TeaCryptorV20() {
        super(ENC.TEA, null);
    }

    public TeaCryptorV20(byte[] key) {
        super(ENC.TEA, key);
    }

    @Override
    public byte[] getSecretKey() {
        try {
            byte[] data = getKey();
            if (data == null) {
                data = getDeviceKey();
            }
            if (data == null) {
                return EMPTY_BYTES;
            }
            // mix a copy so the stored key stays unchanged between calls
            data = Arrays.copyOf(data, data.length);
            // 简单混淆
            int octl_key = data.length / 2;
            // Each byte becomes (middle byte * byte) % 127 in int arithmetic, and the middle byte
            // is reread on each pass. Example with {2,3,4,5} and middle index 2: 8, 12, then 16;
            // at i=3 the middle is already 16, so 16*5%127 gives 80. Negative bytes give negative
            // remainders.
            for (int i = 0; i < data.length; i++) {
                byte newKey = data[octl_key];
                data[i] = (byte) (newKey * data[i] % 127);
            }
            if (data.length != 16) {
                data = Arrays.copyOf(data, 16);
            }

            return data;
        } catch (Exception e) {
            WnsLog.e("cryptor", "getSecretKey failed,do something", e);
        }

        return EMPTY_BYTES;
    }
}
