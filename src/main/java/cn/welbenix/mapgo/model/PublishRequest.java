package cn.welbenix.mapgo.model;

import java.io.Serializable;

/**
 * A bubble (a post with text and a picture or video) at a place on the map.
 */
public class PublishRequest implements Serializable {

    public long id;
    public long userId;
    public String nickname;
    public String avatar;
    /** 1 pictures, 2 video, 3 text and pictures. */
    public int type;
    public String content;
    public String thumbnail;
    public double latitude;
    public double longitude;
}
