/*
 * BaseEvent holding a list of URL strings that it never returns as null.
 */
package cn.welbenix.mapgo.event;

import java.util.ArrayList;
import java.util.List;

public class CourseListEvent extends BaseEvent {
    private List<String> listUrl;

    /**
     * A null list falls back to a fresh empty list on each call, so items added to that list are
     * not kept.
     */
    public List<String> getListUrl() {
        if (listUrl == null) {
            return new ArrayList<>();
        }
        return listUrl;
    }

    /**
     * Stores the caller's list itself, so later changes to it show through getListUrl.
     */
    public void setListUrl(List<String> listUrl) {
        this.listUrl = listUrl;
    }
}
