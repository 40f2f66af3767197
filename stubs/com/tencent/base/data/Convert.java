// Stand-in for the WNS SDK's base library (com.tencent.base.data.Convert), which no registry
// serves: conversions between numbers, IPv4 addresses, text and big-endian bytes.
package com.tencent.base.data;

import java.nio.charset.Charset;

public final class Convert {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private Convert() {
    }

    public static byte[] intToBytes(int value) {
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    public static byte[] shortToBytes(short value) {
        return new byte[]{(byte) (value >>> 8), (byte) value};
    }

    public static byte[] longToBytes(long value) {
        byte[] bytes = new byte[8];
        for (int i = 7; i >= 0; i--) {
            bytes[i] = (byte) value;
            value >>>= 8;
        }
        return bytes;
    }

    public static int bytesToInt(byte[] bytes) {
        return bytesToInt(bytes, 0);
    }

    public static int bytesToInt(byte[] bytes, int offset) {
        return ((bytes[offset] & 0xFF) << 24) | ((bytes[offset + 1] & 0xFF) << 16)
                | ((bytes[offset + 2] & 0xFF) << 8) | (bytes[offset + 3] & 0xFF);
    }

    public static long bytesToUint(byte[] bytes, int offset) {
        return bytesToInt(bytes, offset) & 0xFFFFFFFFL;
    }

    public static short bytesToShort(byte[] bytes) {
        return bytesToShort(bytes, 0);
    }

    public static short bytesToShort(byte[] bytes, int offset) {
        return (short) (((bytes[offset] & 0xFF) << 8) | (bytes[offset + 1] & 0xFF));
    }

    /** a.b.c.d of four address bytes. */
    public static String IPv4ToStr(byte[] ip) {
        if (ip == null || ip.length != 4) {
            return null;
        }
        return (ip[0] & 0xFF) + "." + (ip[1] & 0xFF) + "." + (ip[2] & 0xFF) + "." + (ip[3] & 0xFF);
    }

    /** The four address bytes of a.b.c.d; null if it is not an IPv4 address. */
    public static byte[] strToIPv4(String ip) {
        if (ip == null) {
            return null;
        }
        String[] parts = ip.trim().split("\\.");
        if (parts.length != 4) {
            return null;
        }
        byte[] bytes = new byte[4];
        try {
            for (int i = 0; i < 4; i++) {
                int part = Integer.parseInt(parts[i]);
                if (part < 0 || part > 255) {
                    return null;
                }
                bytes[i] = (byte) part;
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return bytes;
    }

    /** a.b.c.d of an address held with its first byte lowest. */
    public static String intToIPv4_Reverse(int ip) {
        return (ip & 0xFF) + "." + ((ip >>> 8) & 0xFF) + "." + ((ip >>> 16) & 0xFF) + "." + ((ip >>> 24) & 0xFF);
    }

    public static String bytesToHexStr(byte[] bytes) {
        return bytes == null ? null : bytesToHexStr(bytes, bytes.length);
    }

    /** Hex of the first length bytes. */
    public static String bytesToHexStr(byte[] bytes, int length) {
        if (bytes == null) {
            return null;
        }
        int n = Math.min(length, bytes.length);
        StringBuilder sb = new StringBuilder(n * 2);
        for (int i = 0; i < n; i++) {
            sb.append(HEX[(bytes[i] >> 4) & 0xF]).append(HEX[bytes[i] & 0xF]);
        }
        return sb.toString();
    }

    public static byte[] hexStrToBytes(String hex) {
        if (hex == null || hex.length() % 2 != 0) {
            return null;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int hi = Character.digit(hex.charAt(2 * i), 16);
            int lo = Character.digit(hex.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                return null;
            }
            bytes[i] = (byte) ((hi << 4) | lo);
        }
        return bytes;
    }

    public static String bytesToStr(byte[] bytes) {
        return bytes == null ? null : new String(bytes, Charset.forName("UTF-8"));
    }

    public static String bytesToASCIIString(byte[] bytes) {
        return bytes == null ? null : bytesToASCIIString(bytes, bytes.length);
    }

    /** The first length bytes as US-ASCII text. */
    public static String bytesToASCIIString(byte[] bytes, int length) {
        if (bytes == null) {
            return null;
        }
        return new String(bytes, 0, Math.min(length, bytes.length), Charset.forName("US-ASCII"));
    }
}
