package cn.welbenix.video.event;

/**
 * Asks the music list to stop the music being tried.
 */
public class StopMusicEvent {
}
