package cn.welbenix.mapgo.data;

import java.util.ArrayList;
import java.util.List;

import cn.welbenix.mapgo.model.PublishRequest;

/**
 * A user's bubble feed, page by page: bubbles holds all pages shown, feeds the last page.
 */
public class BubbleQuery {

    public int page = 1;
    public boolean isRefresh = true;
    public List<PublishRequest> bubbles = new ArrayList<>();
    public List<PublishRequest> feeds = new ArrayList<>();
}
