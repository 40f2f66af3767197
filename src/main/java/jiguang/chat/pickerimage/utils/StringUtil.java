package jiguang.chat.pickerimage.utils;

import java.util.UUID;

public class StringUtil {
    /** A random UUID as 32 hex digits, for unique file names. */
    public static String get32UUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
