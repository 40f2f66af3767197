/*
 * Wraps a list of picture strings. The setter stores the list reference it is given, and the
 * getter returns that same list.
 */
package cn.welbenix.mapgo.model.mine;

import java.util.List;

public class PicList {
    private List<String> pictures;

    public List<String> getPictures() {
        return pictures;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }
}
