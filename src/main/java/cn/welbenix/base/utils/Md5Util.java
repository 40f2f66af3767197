package cn.welbenix.base.utils;

/**
 * 描述 MD5 摘要
 */
public class Md5Util {

    /**
     * 32位小写十六进制的 MD5
     */
    public static String generate(String text) {
        return EncryptUtil.md5(text);
    }
}
