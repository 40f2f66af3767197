/*
 * Lists the signed-in user's blacklist through the BaseListActivity hooks. createStore builds a
 * BlacklistStore, createAdapter binds a BubbleAdapter to that store's items and makes one
 * BlacklistItemView per row, and loadData asks ApiClient to fill the store for Session's user id.
 * The list reloads through refresh() whenever a "blacklist" event arrives via EventBusHelper or a
 * BubbleRefreshEvent reaches onEvent. Load-more is switched off, so a single load holds the whole
 * list.
 */
package cn.welbenix.mapgo.Controller.Mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.welbenix.mapgo.app.MainApp;
import cn.welbenix.mapgo.Controller.BaseListActivity;
import cn.welbenix.mapgo.Controller.adapter.BubbleAdapter;
import cn.welbenix.mapgo.utils.Session;
import cn.welbenix.mapgo.Dao.api.ApiClient;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.Widget.UCTitleBar;
import cn.welbenix.mapgo.Widget.item.BlacklistItemView;
import cn.welbenix.mapgo.model.event.BubbleRefreshEvent;
import cn.welbenix.mapgo.store.BlacklistStore;
import cn.welbenix.mapgo.store.ListStore;
import cn.welbenix.mapgo.util.EventBusHelper;
import cn.welbenix.mapgo.util.callback.LoadMoreCallback;
import cn.welbenix.base.callback.ResultCallback;

public class BlacklistActivity extends BaseListActivity {

    private UCTitleBar titleBar;

    /**
     * listview数据
     */
    private BlacklistStore blacklistStore;

    @Override
    protected void initView() {
        titleBar = (UCTitleBar) findView(R.id.title_bar);
        titleBar.setTitle("黑名单");
        titleBar.setBackListener(this::onBackClick);
        // Any event published under "blacklist" triggers a full refresh, whatever arguments it
        // carries.
        EventBusHelper.subscribe("blacklist", "", this::onBlacklistChanged);
        titleBar.showDivider();
        super.initView();
    }

    void onBackClick(View v) {
        finish();
    }

    void onBlacklistChanged(Object[] objects) {
        refresh();
    }

    private Intent intent;
    private long userId;
    //模式
    private int mode;
    public static final int MODE_MINE = 0;
    public static final int MODE_OTHER = 1;

    @Override
    protected void initData() {
        intent = getIntent();
        // Missing extras give userId 0 and mode MODE_MINE.
        userId = intent.getLongExtra("userID", 0);
        mode = intent.getIntExtra("mode", MODE_MINE);
        // The activity is added to MainApp's shared activity list before the base class starts
        // loading.
        MainApp.activityList.add(this);
        super.initData();
    }

    @Override
    public BubbleAdapter createAdapter() {
        BubbleAdapter adapter = new BubbleAdapter<>(this::createItemView);
        // Reads blacklistStore, which only createStore assigns, so createStore must run before
        // this method or the call fails with a null store.
        adapter.setData(blacklistStore.items);
        return adapter;
    }

    Object createItemView() {
        return new BlacklistItemView(this, null);
    }

    @Override
    public ListStore createStore() {
        blacklistStore = new BlacklistStore();
        return blacklistStore;
    }

    @Override
    public void loadData(ResultCallback<Integer> callback, LoadMoreCallback loadMoreCallback) {
        // The id is taken from Session, and results come back to the base class through the two
        // callbacks.
        ApiClient.loadBlacklist(blacklistStore, Session.getUserId().longValue(), callback, loadMoreCallback);
    }

    @Override
    public void onListRefreshed() {

    }

    @Override
    public void onListLoadedMore() {

    }

    @Override
    public boolean isLoadMoreEnabled() {
        // Returning false keeps the base list from asking for further pages.
        return false;
    }

    @Override
    public void setupEmptyView() {
        // Called by the base list to style its empty placeholder with this page's text and icon.
        TextView emptyView = (TextView) findViewById(R.id.empty_view);
        emptyView.setText("黑名单为空");
        emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_follow, 0, 0);
    }

    public void onEvent(BubbleRefreshEvent refreshEvent) {

        refresh();
    }
}
