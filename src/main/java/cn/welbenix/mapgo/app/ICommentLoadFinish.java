/*
 * Callback for a finished comment load or a clicked comment.
 */
package cn.welbenix.mapgo.app;

import cn.welbenix.mapgo.model.main.CommentModel;

public interface ICommentLoadFinish {
    void loadFinish(boolean loadMore);
    void onItemClick(CommentModel model);
}
