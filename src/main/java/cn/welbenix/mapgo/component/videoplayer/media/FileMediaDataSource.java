/*
 * Lets the ijkplayer library read a local file at any offset it asks for. The length is read once
 * in the constructor, each readAt seeks and then reads, and close releases the file handle.
 */
package cn.welbenix.mapgo.component.videoplayer.media;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

/**
 * A local video file handed to the player as a data source, read at the offsets it asks for.
 */
public class FileMediaDataSource implements IMediaDataSource {

    private RandomAccessFile file;
    private final long size;

    public FileMediaDataSource(File file) throws IOException {
        this.file = new RandomAccessFile(file, "r");
        this.size = this.file.length();
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
        // Returns -1 at or past the end so the player sees end of file; for a 100-byte file,
        // position 100 yields -1.
        if (position >= this.size) {
            return -1;
        }
        file.seek(position);
        return file.read(buffer, offset, size);
    }

    @Override
    public long getSize() throws IOException {
        return size;
    }

    @Override
    public void close() throws IOException {
        if (file != null) {
            // The handle is set to null after closing, so a second close does nothing.
            file.close();
            file = null;
        }
    }
}
