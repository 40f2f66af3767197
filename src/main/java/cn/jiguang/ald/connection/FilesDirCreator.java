/*
 * Background thread that creates one fixed subdirectory inside the app's files directory when it
 * is absent. The directory name is decoded once, when the class loads.
 */
package cn.jiguang.ald.connection;

import android.content.Context;

import java.io.File;

final class FilesDirCreator extends Thread {
    final Context context;
    /**
     * A single decoded directory name rather than a table, since this class needs only one string.
     */
    private static final String strings;

    // XOR-decodes the directory name
    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int pos = 0;
        // The do-while XORs one character per pass, using a key chosen by the character's index
        // modulo 5 (82, 66, 83, 42, 117). It stops once pos reaches the length.
        if (length <= 1 || length > pos) {
            do {
                int next = pos;
                while (true) {
                    char ch = chars[pos];
                    int key;
                    switch (next % 5) {
                        case 0:
                            key = 82;
                            break;
                        case 1:
                            key = 66;
                            break;
                        case 2:
                            key = 83;
                            break;
                        case 3:
                            key = 42;
                            break;
                        default:
                            key = 117;
                            break;
                    }
                    chars[pos] = (char) (ch ^ key);
                    next++;
                    if (length != 0) {
                        break;
                    }
                    pos = length;
                }
                pos = next;
            } while (length > pos);
        }
        strings = new String(chars).intern();
    }

    FilesDirCreator(Context context) {
        super();
        this.context = context;
    }

    @Override
    public final void run() {
        File filesDir = this.context.getFilesDir();
        // A null files directory ends the thread without creating anything.
        if(filesDir == null) {
            return;
        }

        File file = new File(filesDir, FilesDirCreator.strings);
        // mkdirs also creates any missing parent directories. An existing file or directory with
        // that name is left as it is.
        if(!file.exists()) {
            file.mkdirs();
            return;
        }

        return;
    }
}
