/*
 * Shows a list of users titled 关注 for the user id in the intent, using the same BaseListActivity
 * hooks. createModel's FollowListModel is filled by loadData and shown through createAdapter as
 * FollowItemView rows. In MODE_MY_FOCUS, loadData fetches through ApiClient.getFocus with a
 * load-more callback. In MODE_OTHER_FOCUS it passes both the session user id and the target id.
 * The list reloads on a BubbleRefreshEvent from the EventBus and on posts to the "fans"
 * EventBusHelper topic.
 */
package cn.welbenix.mapgo.Controller.Mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.welbenix.mapgo.app.MainApp;
import cn.welbenix.mapgo.Controller.BaseListActivity;
import cn.welbenix.mapgo.Controller.Main.OthersActivity;
import cn.welbenix.mapgo.Controller.adapter.BubbleAdapter;
import cn.welbenix.mapgo.utils.Session;
import cn.welbenix.mapgo.Dao.api.ApiClient;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.Widget.UCTitleBar;
import cn.welbenix.mapgo.Widget.item.FollowItemView;
import cn.welbenix.mapgo.entity.FollowUser;
import cn.welbenix.mapgo.entity.event.BubbleRefreshEvent;
import cn.welbenix.mapgo.model.FollowListModel;
import cn.welbenix.mapgo.model.ListModel;
import cn.welbenix.mapgo.util.EventBusHelper;
import cn.welbenix.mapgo.util.callback.LoadMoreCallback;
import cn.welbenix.base.callback.ResultCallback;
import cn.jpush.im.android.eventbus.EventBus;

/**
 * 关注列表界面
 * 自己关注的和其他人关注的
 */
public class FocusListActivity extends BaseListActivity {
    /**
     * Value of the KEY_MODE extra, and the default when that extra is missing.
     */
    public static final int MODE_MY_FOCUS = 0;
    public static final int MODE_OTHER_FOCUS = 1;
    public static final String KEY_USER_ID = "userID";
    public static final String KEY_MODE = "mode";

    private Intent intent;
    private UCTitleBar titleBar;
    /**
     * createModel creates it; loadData fills it and createAdapter shares its items, so createModel
     * has to run before either.
     */
    private FollowListModel adapter;

    private long userId;
    private int mode;

    @Override
    protected void initView() {
        // Registers for BubbleRefreshEvent before the base view setup; onDestroy undoes this.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);

        }
        titleBar = (UCTitleBar) findView(R.id.title_bar);
        titleBar.setTitle("关注");
        titleBar.setBackListener(this::onBackClick);
        super.initView();
    }

    void onBackClick(View view) {
        finish();
    }

    @Override
    protected void initData() {
        intent = getIntent();
        // A missing extra yields 0, which is still passed to the API.
        userId = intent.getLongExtra(KEY_USER_ID, 0);
        mode = intent.getIntExtra(KEY_MODE, MODE_MY_FOCUS);
        // Records this activity in the app-wide MainApp.activityList.
        MainApp.activityList.add(this);
        // Subscribes to the same "fans" topic as the fans list, so one post reloads both screens.
        EventBusHelper.subscribe("fans", "", this::onRefresh);
        super.initData();

    }

    void onRefresh(Object[] stickEvent) {
        // Ignores the payload and reloads the whole list.
        refresh();
    }

    @Override
    public BubbleAdapter createAdapter() {
        final BubbleAdapter bubbleAdapter = new BubbleAdapter<>(this::createItemView);
        // The adapter shows the model's own items list, so filled data appears without copying.
        bubbleAdapter.setItems(adapter.items);
        return bubbleAdapter;

    }

    /**
     * 创建列表项
     */
    Object createItemView() {
        return new FollowItemView(this, this::onFollowChanged);
    }

    /**
     * 点击用户跳转主页
     *
     * @param event
     */
    void onFollowChanged(FollowUser event) {
        // If the tapped row is the signed-in user, their own page opens; any other user opens
        // OthersActivity with their id.
        if (event.userId == Session.getUserId()
                ) {
            Navigation.startMyBubble();
        } else {
            startActivity(new Intent(this, OthersActivity.class).putExtra(OthersActivity.USER_ID_KEY, event.userId)
            );
        }
    }

    @Override
    public ListModel createModel() {
        adapter = new FollowListModel();
        return adapter;
    }

    /**
     * 获取用户关注
     *
     * @param resultCallback
     * @param moreCallback
     */
    @Override
    public void loadData(ResultCallback<Integer> resultCallback, LoadMoreCallback moreCallback) {
        // A mode other than the two constants issues no request, so the list stays empty.
        if (mode == MODE_MY_FOCUS) {
            ApiClient.getFocus(adapter, userId, resultCallback, moreCallback);
        } else if (mode == MODE_OTHER_FOCUS) {
            ApiClient.getUserFocus(adapter, Session.getUserId()
                    , userId, resultCallback);
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public boolean isLoadMoreEnabled() {
        // Load-more is disabled, so the first page is the whole list.
        return false;
    }

    @Override
    public void showEmptyView() {
        TextView emptyView = (TextView) findViewById(R.id.empty_view);
        emptyView.setText("还没有关注任何\"泡友\"呢");
        // Shows the no_follow drawable above the empty-state text.
        emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_follow, 0, 0);
    }

    /**
     * 刷新列表
     **/
    public void onEvent(BubbleRefreshEvent event) {
        // The EventBus calls this for each BubbleRefreshEvent while the activity is registered.
        refresh();
    }

    @Override
    protected void onDestroy() {
        // Unregisters without checking, relying on initView having registered this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
