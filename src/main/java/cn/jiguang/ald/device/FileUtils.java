/*
 * Reads text lines from a stream and packs files and directory trees into a zip archive. Both
 * depend on the four-entry strings table, which the static block fills. It supplies the charset
 * names used for reading lines and for re-encoding zip entry names, and the tag passed to
 * LogHelper.errorOnly.
 */
package cn.jiguang.ald.device;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import cn.jiguang.ald.log.LogHelper;

public final class FileUtils {

    /**
     * Returns the non-blank lines, trimmed, in their original order. On a read error it logs and
     * returns the lines read so far, so the result is never null.
     */
    public static ArrayList<String> readLines(final InputStream inputStream) {
        final ArrayList<String> localContent = new ArrayList<>();

        InputStreamReader builder = null;
        BufferedReader reader = null;
        try {
            builder = new InputStreamReader(inputStream, strings[3]);
            reader = new BufferedReader(builder, 2048);
            String value;
            while ((value = reader.readLine()) != null) {
                value = value.trim();
                if (!"".equals(value)) {
                    localContent.add(value);
                }
            }
            reader.close();
        } catch (Exception ex) {
            LogHelper.errorOnly(strings[2], ex.getMessage());
        } finally {
            // Closing the BufferedReader also closes the reader it wraps. The finally block closes
            // the InputStreamReader again so it is released even when reading fails.
            if (builder != null) {
                try {
                    builder.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return localContent;
    }

    /**
     * Adds parentFile under parentPath, recursing into directories. Starting from zipFiles' empty
     * path, a top-level directory A holding b/c.jpg yields the entry A/b/c.jpg, joined by
     * File.separator. An empty directory adds no entry.
     */
    private static void addToZip(final File parentFile, final ZipOutputStream zipOutputStream, String parentPath) throws IOException {
        //传入上级目录的名字，譬如A
        parentPath = parentPath
                + (parentPath.trim().length() == 0 ? "" : File.separator)
                + parentFile.getName();
        //parentPath =  A/childBaseDir
        parentPath = new String(parentPath.getBytes(strings[1]), strings[0]);
        if (parentFile.isDirectory()) {
            final File[] children = parentFile.listFiles();
            // listFiles gives null when the directory cannot be listed; the directory is then
            // skipped.
            if (children == null) return;
            //如果是文件夹，遍历孩子列表
            for (final File child : children) {
                //递归孩子文件，就是说，这个地方parentPath再次被下一层级的addToZip调用，譬如A/childBaseDir/grandChildBaseDir
                addToZip(child, zipOutputStream, parentPath);
            }
        } else {
            //如果不是文件夹，那就是文件，压缩它
            final byte[] buffer = new byte[1024 * 1024];
            // Each file is copied through a 1 MB buffer into its own entry, and that entry is
            // flushed and closed before the next putNextEntry.
            final BufferedInputStream inputStream = new BufferedInputStream(new FileInputStream(parentFile), 1024 * 1024);
            //parentPath最终返回的结构，譬如A/childBaseDir/grandChildBaseDir/xxx.jpg
            final ZipEntry zipEntry = new ZipEntry(parentPath);
            zipOutputStream.putNextEntry(zipEntry);
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                zipOutputStream.write(buffer, 0, length);
            }
            inputStream.close();
            zipOutputStream.flush();
            zipOutputStream.closeEntry();
        }
    }

    /**
     * Each file or directory in the collection lands at the archive root under its own name. An
     * empty collection still writes an empty archive, and dest is overwritten.
     */
    public static void zipFiles(final Collection<File> files, final File dest) throws IOException {
        final ZipOutputStream zipOutputStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(dest), 1024 * 1024));
        for (final File file : files) {
            addToZip(file, zipOutputStream, "");
        }
        zipOutputStream.close();
    }

    /**
     * Slots 0 and 1 are the charsets used to rebuild zip entry names, slot 2 is the log tag, and
     * slot 3 is the charset for readLines.
     */
    private static final String[] strings;
    //解码混淆过的字符串常量
    static {
        // Fills the four slots in turn. Each string's characters are XORed with the key picked by
        // pos % 5, and the switch on index stores the result in slot 0, 1, 2 and finally 3 before
        // leaving the loop.
        final String[] _tmp = new String[4];
        String t = "";
        int index = -1;
        int index2 = 0;
        outer:
        for (;;) {
            final char[] value = t.toCharArray();
            final int length = value.length;
            int pos = 0;
            boolean decodeNext = length <= 1;
            while (true) {
                if (decodeNext) {
                    int mask1 = 0;
                    switch (pos % 5) {
                        case 0:
                            mask1 = 43;
                            break;
                        case 1:
                            mask1 = 19;
                            break;
                        case 2:
                            mask1 = 93;
                            break;
                        case 3:
                            mask1 = 80;
                            break;
                        case 4:
                            mask1 = 96;
                            break;
                    }
                    value[pos] = ((char) (value[pos] ^ mask1));
                    pos++;
                    decodeNext = false;
                    continue;
                }
                if (length <= pos) {
                    String tmpVal = new String(value).intern();
                    switch (index) {
                        default:
                            _tmp[index2] = tmpVal;
                            t = "";
                            index2 = 1;
                            index = 0;
                            continue outer;
                        case 0:
                            _tmp[index2] = tmpVal;
                            t = "";
                            index2 = 2;
                            index = 1;
                            continue outer;
                        case 1:
                            _tmp[index2] = tmpVal;
                            t = "";
                            index2 = 3;
                            index = 2;
                            continue outer;
                        case 2:
                            _tmp[index2] = tmpVal;
                            break outer;
                    }
                }
                decodeNext = true;
            }
        }
        strings = _tmp;
    }
}
