package cn.welbenix.mapgo.Controller.Recorder;

/**
 * A video of the device, as the import screen lists it.
 */
public class VideoItem {

    public int id;
    public String filePath;
    public String title;
    public String mimeType;
    public String thumbnailPath;
    /** Length in milliseconds, and when it was added (seconds since the epoch). */
    public long duration;
    public long addTime;
    /** 0 for a video. */
    public int type;
    public boolean isSquare;
}
