package cn.welbenix.mapgo.Controller.Map;

import java.util.List;

import cn.welbenix.mapgo.model.UserVideoModel;
import cn.welbenix.mapgo.store.SearchStore;

/**
 * The nearby videos of the map's list screen. It lists what the map found last (SearchStore.videoList).
 */
public class VideoListFragment extends NearbyListFragment<UserVideoModel> {

    @Override
    protected List<UserVideoModel> items() {
        return SearchStore.videoList;
    }

    @Override
    protected String text(UserVideoModel item) {
        return item.nickname + ": " + item.text;
    }
}
