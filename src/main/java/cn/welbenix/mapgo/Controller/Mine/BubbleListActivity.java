/*
 * Lists the bubbles of one user in pages of 20. When the intent's user id differs from the
 * signed-in user, queryType becomes 0, the title shows the owner's name and the publish button is
 * hidden; otherwise that button opens a popup with video and image-text publish entries. Every
 * load goes through requestBubbles, which the loading flag guards and which uses lastBubbleId as
 * the cursor. store.refresh is set true before first-page loads and false before load-more. Each
 * onResume posts a BubbleRefreshEvent and subscribes to "refresh" events, which restart from the
 * first page.
 */
package cn.welbenix.mapgo.Controller.Mine;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.welbenix.mapgo.view.base.BaseActivity;
import cn.welbenix.mapgo.Controller.adapter.BubbleListAdapter;
import cn.welbenix.mapgo.Dao.ImageCountPrefs;
import cn.welbenix.mapgo.utils.Session;
import cn.welbenix.mapgo.Dao.api.BubbleDao;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.Widget.UCLoadMoreListview;
import cn.welbenix.mapgo.Widget.UCSwipeRefreshLayout;
import cn.welbenix.mapgo.model.PublishRequest;
import cn.welbenix.mapgo.model.event.BubbleRefreshEvent;
import cn.welbenix.mapgo.store.SearchStore;
import cn.welbenix.base.utils.DisplayUtils;
import cn.welbenix.mapgo.util.EventBusHelper;
import cn.jpush.im.android.eventbus.EventBus;

import com.statusbar.helper.StatusBarHelper;

import java.util.ArrayList;
import java.util.List;

public class BubbleListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private ImageView backButton;
    private TextView titleText;
    private ImageView sendButton;
    private UCSwipeRefreshLayout swipeRefresh;
    private UCLoadMoreListview listView;
    private PopupWindow popupWindow;

    private TextView emptyText;
    private LinearLayout emptyLayout;
    public static final String EXTRA_USER_ID = "userId";
    public static final String EXTRA_USER_NAME = "userName";
    public static final String EXTRA_REFRESH = "refresh";
    /**
     * 查询类型：查看他人气泡时为0
     */
    private int queryType = 1;
    /**
     * 最后一个气泡ID
     */
    private long lastBubbleId = 0;
    /**
     * 每页数量
     */
    private int pageSize = 20;

    private List<PublishRequest> bubbles;
    private BubbleListAdapter adapter;
    private SearchStore store;
    private long userId;
    private String userName;
    /**
     * True while a request is in flight; requestBubbles ignores calls until the result clears it.
     */
    private boolean loading = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bubblelist;
    }

    @Override
    protected void initView() {
        backButton = (ImageView) findView(R.id.iv_back);
        titleText = (TextView) findView(R.id.tv_title);
        sendButton = (ImageView) findView(R.id.iv_send);
        swipeRefresh = (UCSwipeRefreshLayout) findView(R.id.swipeRefreshLayout);
        listView = (UCLoadMoreListview) findView(R.id.lv_more);
        emptyText = (TextView) findView(R.id.tv_empty);
        emptyLayout = (LinearLayout) findView(R.id.ll_empty);
    }

    @Override
    protected void initData() {
        StatusBarHelper.setColor(this, Color.WHITE, true);
        userId = getIntent().getLongExtra(EXTRA_USER_ID, 0);
        userName = getIntent().getStringExtra(EXTRA_USER_NAME);
        if (userId != Session.getUserId().longValue()) {
            queryType = 0;
            titleText.setText(userName + "的气泡");
            sendButton.setVisibility(View.INVISIBLE);
        }
        bubbles = new ArrayList<>();
        store = new SearchStore();
        // bubbles is reassigned to the list the store returns, and the adapter below is built on
        // that reference.
        bubbles = store.getBubbles();
        adapter = new BubbleListAdapter(this, bubbles, ImageCountPrefs.itemWidth);
        listView.setAdapter(adapter);
        // The adapter reports an empty list through this callback, which shows the empty layout.
        adapter.setOnEmptyListener(this::onListEmpty);
        listView.setLoadCallback(this::loadMore);

        //弹出的布局
        final View popupView = LayoutInflater.from(this).inflate(R.layout.in_2item_popuwindow, null);
        ImageView videoButton = (ImageView) popupView.findViewById(R.id.iv_video);
        videoButton.setOnClickListener(this::onVideoClick);
        ImageView imgTextButton = (ImageView) popupView.findViewById(R.id.iv_imgtext);
        imgTextButton.setOnClickListener(this::onImageTextClick);
        backButton.setOnClickListener(this::onBackClick);
        // The popup is built again on every tap of the send button.
        sendButton.setOnClickListener(v -> showPopup(popupView, v));
        swipeRefresh.setOnRefreshListener(this);

        //刷新状态
        store.refresh = true;
        requestBubbles();
    }

    void onListEmpty(Object v) {
        showEmpty(true);
    }

    void loadMore() {
        // Load-more continues from the cursor the store kept from the last result.
        lastBubbleId = store.lastId;
        store.refresh = false;
        requestBubbles();
    }

    void onVideoClick(View v) {
        Navigation.startCamera();
        popupWindow.dismiss();
    }

    void onImageTextClick(View v) {
        Navigation.startDynamicPublish();
        popupWindow.dismiss();
    }

    void onBackClick(View v) {
        finish();
    }

    void showPopup(View popupView, View v) {
        // The popup is 108 by 90 dp and focusable. With outside touch enabled and a non-null
        // background, a tap outside closes it.
        popupWindow = new PopupWindow(popupView, DisplayUtils.dp2px(this, 108.0F), DisplayUtils.dp2px(this, 90.0F), true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Anchored below the send button, shifted 20 dp left and 2 dp up.
        popupWindow.showAsDropDown(sendButton, DisplayUtils.dp2px(this, -20.0F), DisplayUtils.dp2px(this, -2.0F));
    }

    @Override
    public void onRefresh() {
        lastBubbleId = 0;
        store.refresh = true;
        requestBubbles();
    }

    private void requestBubbles() {
        // For example, a pull-to-refresh during a pending load-more does nothing, and its spinner
        // is cleared when the pending result returns.
        if (!loading) {
            loading = true;
            BubbleDao.loadBubbles(store, userId, queryType, lastBubbleId, pageSize, this::onBubblesLoaded);
        }
    }

    void onBubblesLoaded(Integer code) {
        swipeRefresh.setRefreshing(false);
        // The flag is cleared before the code is checked, so a failed load still allows a retry.
        loading = false;
        if (code == 1) {
            // Emptiness is judged on the whole list, while the load-more decision below uses only
            // the latest page: 20 items enable it, 13 disable it.
            if (bubbles.size() == 0) {
                //显示空布局
                showEmpty(true);
            } else {
                //隐藏空布局
                showEmpty(false);
            }
            //更新LV
            if (store.pageItems.size() < pageSize) {
                listView.disableLoadMore();
            } else {
                listView.enableLoadMore();
            }
            adapter.notifyDataSetChanged();
        }
    }

    public void showEmpty(boolean show) {
        if (show) {
            this.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            this.emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume posts a new BubbleRefreshEvent to the default EventBus and subscribes again
        // to "refresh" events.
        EventBus.getDefault().post(new BubbleRefreshEvent());
        EventBusHelper.subscribe(EXTRA_REFRESH, "", this::onRefreshEvent);
    }

    void onRefreshEvent(Object[] objects) {
        // This resets store.lastId and lastBubbleId, the cursor that requestBubbles sends.
        store.lastId = 0;
        lastBubbleId = 0;
        store.refresh = true;
        requestBubbles();
    }
}
