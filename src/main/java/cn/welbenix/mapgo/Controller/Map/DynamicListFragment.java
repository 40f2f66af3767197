package cn.welbenix.mapgo.Controller.Map;

import java.util.List;

import cn.welbenix.mapgo.model.PublishRequest;
import cn.welbenix.mapgo.store.SearchStore;

/**
 * The nearby posts of the map's list screen. It lists what the map found last (SearchStore.dynamicList).
 */
public class DynamicListFragment extends NearbyListFragment<PublishRequest> {

    @Override
    protected List<PublishRequest> items() {
        return SearchStore.dynamicList;
    }

    @Override
    protected String text(PublishRequest item) {
        return item.nickname + ": " + item.content;
    }
}
