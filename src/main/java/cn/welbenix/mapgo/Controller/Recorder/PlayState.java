package cn.welbenix.mapgo.Controller.Recorder;

/**
 * Where the preview of a song or video stands.
 */
public enum PlayState {
    LOADING,
    PAUSE,
    PLAY
}
