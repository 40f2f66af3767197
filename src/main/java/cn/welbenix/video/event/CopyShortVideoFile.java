package cn.welbenix.video.event;

/**
 * Posted when a user logs in: the short-video files kept for the previous user may be copied for this one.
 */
public class CopyShortVideoFile {
}
