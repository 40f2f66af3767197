/*
 * Caches a string as a UTF-8 file in the app's private storage and reads the whole file back.
 * saveHomePageData writes the text and replaces any earlier content under that name.
 * readHomePageData returns the text, or null, for the same file name, so a read only finds what an
 * earlier save under that name stored.
 */
package com.example.social.util;

import android.content.Context;

import cn.welbenix.base.widget.ProgressHUD;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;

/**
 * 文件工具类
 *
 */
public class FileUtils {

    private static final String TAG = "FileUtils ";

    /**
     * 首页数据缓存
     */
    public static void saveHomePageData(Context context, String fileName, String data) {

        // A null context ends the save without writing anything and without reporting an error.
        if (context == null) {
            return;
        }
        try {
            File file = new File(fileName);
            // Whether or not this delete runs, MODE_PRIVATE opens the file to overwrite rather
            // than append, so the file ends up holding only this data.
            if (file.exists()) {
                context.deleteFile(fileName);
            }

            //根据上下文的方式返回一个输出流
            FileOutputStream outStream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            // The text is encoded as UTF-8, the same charset readHomePageData decodes with.
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outStream, "UTF-8");
            //写入内容
            try {
                // A failed write is only printed; the streams are still flushed and closed
                // afterwards.
                outputStreamWriter.write(data);
            } catch (IOException e) {
                e.printStackTrace();
            }

            //刷新并关闭连接
            outputStreamWriter.flush();
            outStream.flush();
            outStream.close();
            outputStreamWriter.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 首页数据读取
     */
    public static String readHomePageData(Context context, String fileName) {

        // A null context yields null, the same result as a file that cannot be read.
        if (context == null) {
            return null;
        }

        try {
            File file = new File(fileName);
            FileInputStream inputStream = context.openFileInput(fileName);
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
            // The file is read in chunks until the end of the stream.
            StringBuilder builder = new StringBuilder();
            char[] buffer = new char[1024];
            int count;
            // read returns -1 only at end of stream, and each pass appends just the count chars it
            // filled; for example, 2500 chars arrive as 1024, 1024 and 452.
            while ((count = inputStreamReader.read(buffer)) != -1) {
                builder.append(buffer, 0, count);
            }
            inputStreamReader.close();
            inputStream.close();
            return builder.toString();
        } catch (IOException e) {
            // Any IOException lands here, including FileNotFoundException for a name that was
            // never saved; the IM progress HUD is dismissed and the method falls through to return
            // null.
            e.getStackTrace();
            ProgressHUD.dismissIMHUD();
        }

        return null;
    }
}
