// Stand-in for the WtLogin (QQ sign-in) SDK (oicq.wlogin_sdk.tools.cryptor), which no registry
// serves: symmetric encryption with a 16-byte key, here the TEA block cipher (16 rounds) in CBC
// mode with a random first block and the data length in front; decrypt answers null when the key
// or the data do not fit.
package oicq.wlogin_sdk.tools;

import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.Arrays;

public class cryptor {

    private static final int DELTA = 0x9E3779B9;
    private static final int ROUNDS = 16;
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * The SDK's cryptor uses QQ's TEA layout (a pad-count byte, random salt and seven trailing
     * zero bytes), while this stub writes an 8-byte random block and a 4-byte length instead, so
     * neither can decrypt what the other encrypts.
     */
    public static byte[] encrypt(byte[] data, int offset, int length, byte[] key) {
        int[] k = key(key);
        if (k == null || data == null) {
            return null;
        }
        int padded = ((4 + length + 7) / 8) * 8;
        ByteBuffer plain = ByteBuffer.allocate(8 + padded);
        byte[] iv = new byte[8];
        RANDOM.nextBytes(iv);
        plain.put(iv).putInt(length).put(data, offset, length);
        byte[] in = plain.array();
        byte[] out = new byte[in.length];
        long prev = 0;
        for (int i = 0; i < in.length; i += 8) {
            long block = ByteBuffer.wrap(in, i, 8).getLong() ^ prev;
            prev = encipher(block, k);
            ByteBuffer.wrap(out, i, 8).putLong(prev);
        }
        return out;
    }

    public static byte[] decrypt(byte[] data, int offset, int length, byte[] key) {
        int[] k = key(key);
        if (k == null || data == null || length < 16 || length % 8 != 0) {
            return null;
        }
        byte[] plain = new byte[length];
        long prev = 0;
        for (int i = 0; i < length; i += 8) {
            long block = ByteBuffer.wrap(data, offset + i, 8).getLong();
            ByteBuffer.wrap(plain, i, 8).putLong(decipher(block, k) ^ prev);
            prev = block;
        }
        int n = ByteBuffer.wrap(plain, 8, 4).getInt();
        if (n < 0 || 12 + n > length || length - (12 + n) >= 8) {
            return null;
        }
        return Arrays.copyOfRange(plain, 12, 12 + n);
    }

    private static int[] key(byte[] key) {
        if (key == null || key.length < 16) {
            return null;
        }
        ByteBuffer b = ByteBuffer.wrap(key, 0, 16);
        return new int[]{b.getInt(), b.getInt(), b.getInt(), b.getInt()};
    }

    private static long encipher(long block, int[] k) {
        int y = (int) (block >>> 32);
        int z = (int) block;
        int sum = 0;
        for (int i = 0; i < ROUNDS; i++) {
            sum += DELTA;
            y += ((z << 4) + k[0]) ^ (z + sum) ^ ((z >>> 5) + k[1]);
            z += ((y << 4) + k[2]) ^ (y + sum) ^ ((y >>> 5) + k[3]);
        }
        return ((long) y << 32) | (z & 0xFFFFFFFFL);
    }

    private static long decipher(long block, int[] k) {
        int y = (int) (block >>> 32);
        int z = (int) block;
        int sum = DELTA * ROUNDS;
        for (int i = 0; i < ROUNDS; i++) {
            z -= ((y << 4) + k[2]) ^ (y + sum) ^ ((y >>> 5) + k[3]);
            y -= ((z << 4) + k[0]) ^ (z + sum) ^ ((z >>> 5) + k[1]);
            sum -= DELTA;
        }
        return ((long) y << 32) | (z & 0xFFFFFFFFL);
    }
}
