package cn.welbenix.mapgo.store;

import java.util.ArrayList;
import java.util.List;

import cn.welbenix.mapgo.model.CommentModel;
import cn.welbenix.mapgo.model.UserVideoModel;

/**
 * A bubble and its comments as they come in page by page: lastId is the id of the last comment
 * loaded, where the next page starts (0 for the first page).
 */
public class CommentStore {

    /** Kinds of load: from the start again, or the next page. */
    public int refreshType = 1;
    public int loadMoreType = 2;

    public UserVideoModel bubble = new UserVideoModel();
    public long lastId;
    /** The last page of comments loaded, from 1. */
    public int page;
    private List<CommentModel> comments = new ArrayList<>();

    /** The last page that came back. */
    public List<CommentModel> getComments() {
        return comments;
    }

    public void setComments(List<CommentModel> comments) {
        this.comments = comments;
    }
}
