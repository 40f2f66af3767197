package cn.welbenix.mapgo.data;

import java.util.ArrayList;
import java.util.List;

import cn.welbenix.mapgo.model.CommentModel;

/**
 * The replies to the user, newest first, paged by the id of the last one shown.
 */
public class ReplyListModel {

    public List<CommentModel> replies = new ArrayList<>();
    /** The last page that came back. */
    public List<CommentModel> pageItems = new ArrayList<>();
    public long lastId;
    /** The last page loaded, from 1. */
    public int page;
    /** Set while the list is loaded from the start again; the next page then replaces it. */
    public boolean refreshing;
}
