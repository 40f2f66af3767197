package cn.welbenix.mapgo.entity;

import java.io.Serializable;

/**
 * A bubble as it is forwarded: its own text and media and, when it is itself a forward
 * (forwardFlag 1), the original bubble.
 */
public class PublishRequest implements Serializable {

    public long bubbleId;
    public int type;
    public String nickname;
    public String avatar;
    public String content;
    public String imageUrl;
    public String videoUrl;
    public String coverUrl;
    public String[] images = new String[1];
    public int forwardFlag;
    public PublishRequest original;
}
