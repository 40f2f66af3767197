/*
 * Holds one song in the user's list, with its price, state and selection flag.
 */
package cn.welbenix.live.model;

/**
 * 作用:点歌列表用户model
 */
public class LiveSongListUserModel {

    public String musicName;
    public int musicPrice;
    public int isState;
    public boolean isSelect;

}
