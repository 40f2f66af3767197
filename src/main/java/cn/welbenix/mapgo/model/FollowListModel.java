package cn.welbenix.mapgo.model;

import java.util.ArrayList;
import java.util.List;

import cn.welbenix.mapgo.entity.FollowUser;

/**
 * The users of a fans or follow list.
 */
public class FollowListModel extends ListModel {

    public List<FollowUser> items = new ArrayList<>();
}
