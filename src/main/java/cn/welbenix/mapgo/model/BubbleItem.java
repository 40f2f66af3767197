package cn.welbenix.mapgo.model;

import java.io.Serializable;

/**
 * One picture of a bubble: its address, or a local path.
 */
public class BubbleItem implements Serializable {

    public String url;

    public BubbleItem(String url) {
        this.url = url;
    }
}
