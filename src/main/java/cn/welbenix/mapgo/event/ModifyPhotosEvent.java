package cn.welbenix.mapgo.event;

import java.util.ArrayList;

import cn.welbenix.mapgo.dao.MediaInfo;

/**
 * Posted after the photo wall was saved, with the photos it now holds.
 */
public class ModifyPhotosEvent {

    private ArrayList<MediaInfo> mediaInfos;

    public ArrayList<MediaInfo> getMediaInfos() {
        return mediaInfos;
    }

    public void setMediaInfos(ArrayList<MediaInfo> mediaInfos) {
        this.mediaInfos = mediaInfos;
    }
}
