/*
 * Carries a list of CommentModel entries on top of the memberless CommonModel base. The list is
 * null until set, and the getter returns it unchanged.
 */
package cn.welbenix.mapgo.model.main;

import cn.welbenix.mapgo.model.message.CommonModel;

import java.util.List;

public class DynamicCommentModel extends CommonModel {
    private List<CommentModel> dynamicComments;

    public List<CommentModel> getDynamicComments() {
        return dynamicComments;
    }

    public void setDynamicComments(List<CommentModel> dynamicComments) {
        this.dynamicComments = dynamicComments;
    }
}
