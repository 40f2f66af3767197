/*
 * Wraps a symmetric cipher whose algorithm and transformation names come from the class's string
 * table. encrypt and decrypt convert text to and from Base64 with no line wraps, using a
 * 16-character key whose bytes also serve as the IV. decryptBytes decrypts raw bytes without an
 * IV. encryptPacket builds its key from a seed taken from ConfigSource or from setSeed, then
 * encrypts everything after a 24-byte header; the derived key is also stored for getToken.
 */
package cn.jiguang.ald.task.crypto;

import android.util.Base64;

import cn.jiguang.ald.c.cache.ConfigSource;
import cn.jiguang.ald.device.DeviceInfo;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class Crypto {

    /**
     * Holds the key from the most recent deriveToken call; it keeps its initial value until
     * encryptPacket runs with type 0 or 1.
     */
    private static String token = "";
    /**
     * Used as the key seed only when encryptPacket is called with type 0; it is widened to long
     * before derivation.
     */
    private static int seed = 0;

    static {
        String[] decoded = new String[7];
        decoded[0] = decode("");
        decoded[1] = decode("");
        decoded[2] = decode("");
        decoded[3] = decode("");
        decoded[4] = decode("");
        decoded[5] = decode("");
        decoded[6] = decode("");
        strings = decoded;
    }

    // Reverses the XOR obfuscation of the string table
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int i = 0;
        do {
            int key;
            switch (i % 5) {
                case 0:
                    key = 79;
                    break;
                case 1:
                    key = 58;
                    break;
                case 2:
                    key = 122;
                    break;
                case 3:
                    key = 112;
                    break;
                default:
                    key = 85;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        } while (i < chars.length);
        return new String(chars).intern();
    }

    private static final String[] strings;

    public static String getToken() {
        return token;
    }

    private static String deriveToken(long seedValue) {

        // The key text is the prefix strings[3] followed by getLastDigits' number, passed to
        // DeviceInfo.digestToHex. The assignment also updates token as a side effect.
        final String tokens = new StringBuilder(strings[3]).append(getLastDigits(seedValue)).toString();

        return token = DeviceInfo.digestToHex(tokens);
    }

    private static String getLastDigits(long seedValue) {
        String seedText = String.valueOf(seedValue);
        int len = seedText.length();
        int lastTwoDigits;
        // Takes the last two characters of the decimal text, or the whole text if it has one
        // character; only the last digit then picks the case. Example: seed 1234 gives 34, and 34
        // % 10 = 4, so the result is 13 * 1234 + 1234 % 96 = 16042 + 82 = "16124".
        if (len >= 2) {
            lastTwoDigits = Integer.parseInt(seedText.substring(len - 2, len));
        } else {
            lastTwoDigits = Integer.parseInt(seedText);
        }

        // A negative seed gives a negative remainder. Seed -7 gives "-7", and -7 % 10 = -7, which
        // falls to default and uses the same formula as case 0.
        switch (lastTwoDigits % 10) {
            case 0:
                return String.valueOf(8 * seedValue + seedValue % 74);

            case 1:
                return String.valueOf(5 * seedValue + seedValue % 88);

            case 2:
                return String.valueOf(23 * seedValue + seedValue % 15);

            case 3:
                return String.valueOf(3 * seedValue + seedValue % 73);

            case 4:
                return String.valueOf(13 * seedValue + seedValue % 96);

            case 5:
                return String.valueOf(17 * seedValue + seedValue % 49);

            case 6:
                return String.valueOf(7 * seedValue + seedValue % 68);

            case 7:
                return String.valueOf(31 * seedValue + seedValue % 39);

            case 8:
                return String.valueOf(29 * seedValue + seedValue % 41);

            case 9:
                return String.valueOf(37 * seedValue + seedValue % 91);

            default:
                return String.valueOf(8 * seedValue + seedValue % 74);
        }
    }

    public static String encrypt(String sSrc, String sKey) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Length is counted in chars; any key that is not 16 chars returns null, while cipher
        // errors are thrown to the caller.
        if (sKey.length() != 16) {
            return null;
        }

        byte[] raw = sKey.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, strings[2]);
        Cipher cipher = Cipher.getInstance(strings[1]);
        byte[] advBytes = sKey.getBytes();
        IvParameterSpec iv = new IvParameterSpec(advBytes);

        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
        byte[] encrypted = cipher.doFinal(sSrc.getBytes());

        return Base64.encodeToString(encrypted, Base64.NO_WRAP);

    }

    public static void setSeed(int value) {
        seed = value;
    }

    public static byte[] decryptBytes(String sKey, byte[] encryptedData) {
        try {
            // Unlike encrypt, the key is encoded with the charset named in strings[5] and no IV is
            // given; any failure returns null.
            byte[] raw = sKey.getBytes(strings[5]);
            SecretKeySpec skeySpec = new SecretKeySpec(raw, strings[2]);
            Cipher cipher = Cipher.getInstance(strings[6]);

            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            return cipher.doFinal(encryptedData);

        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Keeps the 24-byte header in plain form, encrypts the body and writes the
     * new total length into the first two header bytes with the high bit set.
     */
    public static byte[] encryptPacket(byte[] data, int enCryType) {
        int headerLen = 24;
        // data must hold at least 24 bytes; shorter input makes bodyLen negative, and the
        // allocation throws before the try block.
        int bodyLen = data.length - headerLen;
        byte[] header = new byte[headerLen];
        byte[] body = new byte[bodyLen];

        System.arraycopy(data, 0, header, 0, headerLen);
        System.arraycopy(data, headerLen, body, 0, bodyLen);

        String key = "";
        // Type 1 seeds the key from ConfigSource and type 0 from the value set by setSeed; any
        // other type leaves key at its initial value.
        if (enCryType == 1) {
            key = deriveToken(ConfigSource.getKeySeed());
        } else if (enCryType == 0) {
            key = deriveToken(seed);
        }

        byte[] result = null;
        try {
            byte[] raw = key.getBytes(strings[5]);
            SecretKeySpec skeySpec = new SecretKeySpec(raw, strings[2]);
            Cipher cipher = Cipher.getInstance(strings[4]);

            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            byte[] encryptBody = cipher.doFinal(body);

            int count = headerLen + encryptBody.length;
            result = new byte[count];

            System.arraycopy(header, 0, result, 0, headerLen);
            System.arraycopy(encryptBody, 0, result, headerLen, encryptBody.length);

            // The first two bytes are overwritten with the new total length, high byte first, and
            // then the top bit of the first byte is set. Example: a 40-byte encrypted body gives
            // count 64, so bytes 0 and 1 become 0x80 and 0x40.
            result[0] = (byte) ((count >>> 8) & 0xFF);
            result[1] = (byte) (count & 0xFF);
            result[0] |= -128;
            return result;
        } catch (Exception e) {
            // Failures are printed rather than thrown; if one happens before result is allocated,
            // null is returned.
            e.printStackTrace();
            return result;
        }
    }

    public static String decrypt(String base64EncryptedString, String sKey) {
        if (sKey == null) {
            return null;
        }
        try {
            // A null key or one that is not 16 chars returns null, and so does any decoding or
            // cipher failure caught below.
            if (sKey.length() != 16) {
                return null;
            }
            // The key bytes use the charset named in strings[0], while the IV bytes below use the
            // default charset.
            byte[] raw = sKey.getBytes(strings[0]);
            SecretKeySpec oSpec = new SecretKeySpec(raw, strings[2]);
            Cipher oCipher = Cipher.getInstance(strings[1]);

            byte[] advBytes = sKey.getBytes();
            IvParameterSpec iv = new IvParameterSpec(advBytes);

            oCipher.init(Cipher.DECRYPT_MODE, oSpec, iv);

            byte[] decryptedBytes = Base64.decode(base64EncryptedString, Base64.NO_WRAP);
            byte[] decrypted = oCipher.doFinal(decryptedBytes);

            // The decrypted bytes are turned into text with the platform default charset.
            return new String(decrypted);

        } catch (Exception ex) {
            return null;
        }

    }
}
