package cn.welbenix.video.event;

/**
 * Asks the music list to load again (after a network error); the same event as the app's
 * {@link cn.welbenix.mapgo.event.FreshEvent}.
 */
public class FreshEvent extends cn.welbenix.mapgo.event.FreshEvent {
}
