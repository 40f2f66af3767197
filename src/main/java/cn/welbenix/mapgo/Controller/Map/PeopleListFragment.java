package cn.welbenix.mapgo.Controller.Map;

import java.util.List;

import cn.welbenix.mapgo.model.LoginResponse;
import cn.welbenix.mapgo.store.SearchStore;

/**
 * The nearby people of the map's list screen. It lists what the map found last (SearchStore.userList).
 */
public class PeopleListFragment extends NearbyListFragment<LoginResponse> {

    @Override
    protected List<LoginResponse> items() {
        return SearchStore.userList;
    }

    @Override
    protected String text(LoginResponse item) {
        return item.nickname;
    }
}
