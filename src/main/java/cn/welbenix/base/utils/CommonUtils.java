/*
 * Reads a whole asset file into a UTF-8 string and returns an empty string when the asset can't be
 * opened or read.
 */
package cn.welbenix.base.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 描述 通用工具
 */
public class CommonUtils {

    /**
     * 读取 assets 目录下的 json 文件，读不出时为空串
     */
    public static String getJson(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies the stream in 8 KB chunks until read signals end of stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // Decoding only after all bytes are gathered keeps multi-byte UTF-8 characters that
            // straddle a chunk edge intact.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
