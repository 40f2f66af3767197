package cn.welbenix.mapgo.entity;

import java.util.ArrayList;
import java.util.List;

import cn.welbenix.mapgo.model.GameItem;

/**
 * The games of the game list, loaded in one page.
 */
public class GameListModel {

    public List<GameItem> items = new ArrayList<>();
    private boolean refresh = true;
    private boolean noMore;

    public boolean hasNoMore() {
        return noMore;
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
    }

    /** Whether the next load replaces the games (true) or adds to them. */
    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
