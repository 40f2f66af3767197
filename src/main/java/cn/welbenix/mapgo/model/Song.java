package cn.welbenix.mapgo.model;

import java.io.Serializable;

import cn.welbenix.mapgo.Controller.Recorder.PlayState;

/**
 * A piece of background music for a video, and whether it is being listened to.
 */
public class Song implements Serializable {

    public long id;
    public String name;
    public String author;
    public String url;
    public PlayState playState = PlayState.PAUSE;
    public boolean playing;
}
