/*
 * Holds one song request for the anchor's list: the requester's id, the song name and a nick.
 */
package cn.welbenix.live.model;

/**
 * 作用:求点歌列表主播model
 */
public class LiveSongListAnchorModel {

    public long audienceId;
    public String musicName;
    public String nick;

}
