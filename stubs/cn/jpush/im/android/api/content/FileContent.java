/*
 * Replaces cn.jpush.im.android.api.content.FileContent of the JMessage IM SDK (cn.jpush.im, the customised build the app uses), which no registry serves.
 */
package cn.jpush.im.android.api.content;

import java.io.File;
import java.io.FileNotFoundException;

import cn.jpush.im.android.api.enums.ContentType;

/** Stand-in for JMessage's FileContent: a local file sent as it is. */
public class FileContent extends MessageContent {
    private final File file;

    public FileContent(File file) throws FileNotFoundException {
        if (file == null || !file.isFile()) {
            throw new FileNotFoundException(String.valueOf(file));
        }
        this.file = file;
    }

    public String getLocalPath() {
        return file.getAbsolutePath();
    }

    public String getFileName() {
        return file.getName();
    }

    public long getFileSize() {
        return file.length();
    }

    @Override
    public ContentType getContentType() {
        return ContentType.file;
    }
}
