package jiguang.chat.utils.imagepicker.bean;

import java.io.Serializable;

/** A picture picked from the device: its path, name and size. */
public class ImageItem implements Serializable {
    public String name;
    public String path;
    public long size;

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageItem && path != null && path.equals(((ImageItem) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
