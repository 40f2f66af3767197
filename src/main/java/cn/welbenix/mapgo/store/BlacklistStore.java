package cn.welbenix.mapgo.store;

import java.util.ArrayList;
import java.util.List;

import cn.welbenix.mapgo.entity.FollowUser;

/**
 * The users the signed-in user blocked.
 */
public class BlacklistStore extends ListStore {

    public List<FollowUser> items = new ArrayList<>();
}
