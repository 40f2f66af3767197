package cn.welbenix.video.event;

/**
 * Posted when a user logs in: the app sets up the short-video folders of the user who logged in.
 */
public class CopyShortVideoFile {
}
