package cn.welbenix.mapgo.data;

import java.util.ArrayList;
import java.util.List;

import cn.welbenix.mapgo.model.NoticeItem;

/**
 * The last page of system notices, and the id where the next page starts.
 */
public class SystemListModel {

    public static long nextId;
    /** The last page loaded, from 1. */
    public int page;
    private List<NoticeItem> notices = new ArrayList<>();

    public List<NoticeItem> getNotices() {
        return notices;
    }

    public void setNotices(List<NoticeItem> notices) {
        this.notices = notices;
    }
}
