/*
 * Shows a list of users titled 粉丝 for the user id passed in the intent, using the hooks that
 * BaseListActivity calls. createModel builds the FollowListModel. createAdapter shows that model's
 * items as FollowItemView rows. loadData asks ApiClient to fill the model, using the intent's mode
 * to pick the call. The list reloads when the "fans" EventBusHelper topic fires or when the
 * EventBus delivers a BubbleRefreshEvent. Tapping a row opens the signed-in user's own page or the
 * tapped user's page.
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
import cn.welbenix.mapgo.util.DialogUtil;
import cn.welbenix.mapgo.util.EventBusHelper;
import cn.welbenix.mapgo.util.callback.LoadMoreCallback;
import cn.welbenix.base.callback.ResultCallback;
import cn.jpush.im.android.eventbus.EventBus;

/**
 * 粉丝列表
 */
public class FansListActivity extends BaseListActivity {
    /**
     * Value of the KEY_MODE extra; it is also the default when the extra is absent.
     */
    public static final int MODE_MY_FANS = 0;
    public static final int MODE_OTHER_FANS = 1;
    public static final String KEY_USER_ID = "userID";
    public static final String KEY_MODE = "mode";

    private Intent intent;
    private UCTitleBar titleBar;
    /**
     * Created in createModel. loadData hands it to ApiClient to fill, and createAdapter shows its
     * items list, so createModel must run before either of them.
     */
    private FollowListModel adapter;

    private long userId;
    private int mode;

    @Override
    protected void initView() {
        titleBar = (UCTitleBar) findView(R.id.title_bar);
        titleBar.setTitle("粉丝");
        titleBar.setBackListener(this::onBackClick);

        // Any post on the "fans" topic reloads the list; onRefresh ignores the payload.
        EventBusHelper.subscribe("fans", "", this::onRefresh);
        // The check avoids a second registration if initView runs again; onDestroy uses the same
        // guard when unregistering.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);

        }
        super.initView();
    }

    void onBackClick(View view) {
        finish();
    }

    void onRefresh(Object[] stickEvent) {
        refresh();
    }

    @Override
    protected void initData() {
        intent = getIntent();
        // Defaults to 0 when the extra is missing, and that 0 is then sent to the API.
        userId = intent.getLongExtra(KEY_USER_ID, 0);
        // The mode must be set here, before any loadData call, because loadData branches on it.
        mode = intent.getIntExtra(KEY_MODE, MODE_MY_FANS);
        // Adds this activity to the app-wide MainApp.activityList.
        MainApp.activityList.add(this);
        super.initData();

    }

    @Override
    public BubbleAdapter createAdapter() {
        final BubbleAdapter bubbleAdapter = new BubbleAdapter<>(this::createItemView);
        // The adapter shows the model's items list, so rows appear as soon as ApiClient fills the
        // model.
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
        // If the tapped row is the signed-in user, their own page opens instead of OthersActivity.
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
     * 获取用户粉丝
     *
     * @param resultCallback
     * @param moreCallback
     */
    @Override
    public void loadData(ResultCallback<Integer> resultCallback, LoadMoreCallback moreCallback) {
        // Only the two MODE constants load anything; any other mode value leaves the list empty.
        if (mode == MODE_MY_FANS) {
            ApiClient.getFans(adapter, userId, resultCallback, moreCallback);
        } else if (mode == MODE_OTHER_FANS) {
            // The other-user call gets the session user id plus the target id, and no load-more
            // callback.
            ApiClient.getUserFans(adapter, Session.getUserId()
                    , userId, resultCallback);

            // The dialog is dismissed as soon as the request is sent, not when the result arrives.
            DialogUtil.dismiss();
        }
    }

    /**
     * No-op: this screen shows no progress indicator of its own.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public boolean isLoadMoreEnabled() {
        // Load-more is off, so a single loadData call makes up the whole list.
        return false;
    }

    @Override
    public void showEmptyView() {

        TextView emptyView = (TextView) findViewById(R.id.empty_view);
        emptyView.setText("多冒泡，就有粉丝了呢");
        // Puts the no_follow drawable above the empty-state text.
        emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_follow, 0, 0);
    }

    /**
     * 刷新列表
     **/
    public void onEvent(BubbleRefreshEvent event) {
        // The EventBus registered in initView calls this for each posted BubbleRefreshEvent.
        refresh();
    }

    @Override
    protected void onDestroy() {
        // Unregisters only if registered, to match the guard in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

}
