/*
 * Holds a like count and a list of OnedayUserModel entries for one response, plus whatever
 * BaseModel adds; values are only stored and read back through the setters and getters.
 */
package cn.welbenix.mapgo.model.oneday;

import cn.welbenix.base.app.BaseModel;

import java.util.List;

public class OnedayGetCardModel extends BaseModel {

    private int likeCount;
    private List<OnedayUserModel> userList;

    public List<OnedayUserModel> getUserList() {
        return userList;
    }

    public void setUserList(List<OnedayUserModel> userList) {
        this.userList = userList;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }
}
