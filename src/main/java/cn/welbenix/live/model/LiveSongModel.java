/*
 * Holds only a song name, set directly or through the constructor.
 */
package cn.welbenix.live.model;

/**
 * 作用:点歌model
 */
public class LiveSongModel {
    public String musicName;

    public LiveSongModel() {

    }

    public LiveSongModel(String musicName) {
        this.musicName = musicName;
    }
}
