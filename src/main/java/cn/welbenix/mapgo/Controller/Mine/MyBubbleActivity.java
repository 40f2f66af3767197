/*
 * Shows the signed-in user's profile header and a paged three-column grid of their bubbles.
 * initViews finds the views, fits the layout under a transparent status bar and wires the refresh,
 * load-more and click listeners. initData then reads the user id from the session, loads the
 * profile and requests the first page through BubbleDao. All paging state lives in bubbleQuery,
 * which is shared by onRefresh, onLoadMore, onBubblesLoaded and the adapter. A BubbleRefreshEvent
 * from EventBus resets paging and reloads both the profile and the list.
 */
package cn.welbenix.mapgo.Controller.Mine;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.mapgo.App;
import cn.welbenix.mapgo.Navigator;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.Controller.BaseActivity;
import cn.welbenix.mapgo.Controller.adapter.BubbleAdapter;
import cn.welbenix.mapgo.Dao.ImageCountPrefs;
import cn.welbenix.mapgo.Dao.ImageLoader;
import cn.welbenix.mapgo.Dao.UserSession;
import cn.welbenix.mapgo.Dao.api.ApiClient;
import cn.welbenix.mapgo.Dao.api.BubbleDao;
import cn.welbenix.mapgo.Widget.ActionSheetDialog;
import cn.welbenix.mapgo.Widget.adapter.BubbleListAdapter;
import cn.welbenix.mapgo.Widget.recyclerviewwithfooter.OnLoadMoreListener;
import cn.welbenix.mapgo.Widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import cn.welbenix.mapgo.model.BubbleInfo;
import cn.welbenix.mapgo.model.event.BubbleRefreshEvent;
import cn.welbenix.mapgo.query.BubbleQuery;
import cn.welbenix.mapgo.util.BlurUtil;
import cn.welbenix.mapgo.util.DisplayUtil;
import cn.jpush.im.android.eventbus.EventBus;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的冒泡列表
 */
public class MyBubbleActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, OnLoadMoreListener {
    public static final String EXTRA_USER_ID = "userId";
    public static final String EXTRA_CHANGE = "change";
    private CoordinatorLayout rootLayout;
    private AppBarLayout appBarLayout;
    private CollapsingToolbarLayout collapsingToolbar;
    private Toolbar toolbar;
    private RecyclerViewWithFooter recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private BubbleAdapter adapter;

    /**
     * Gets the blurred avatar in onAvatarLoaded and fades together with the user info block as the
     * app bar collapses.
     */
    private ImageView scaleView;//模糊背景

    private ImageView backButton;
    private TextView titleView;//标题
    private ImageView moreButton;
    //用户信息
    private LinearLayout infoLayout;
    private RoundedImageView avatarView;
    private TextView nameView;
    private TextView locationView;
    private ImageView sexView;
    private TextView focusesCountView, focusedCountView, bubbleCountView;
    private LinearLayout focusesLayout, focusedLayout, bubbleLayout;
    /**
     * Holds page, refresh flag and item lists; its items list is what the adapter shows, and its
     * page is moved by refresh, load-more and failure rollback.
     */
    private BubbleQuery bubbleQuery;
    /**
     * Taken from the session in initData, so the profile and bubbles shown are the signed-in
     * user's own; also passed to every navigation call.
     */
    private long userId;
    /**
     * Stays null until onUserInfoLoaded succeeds, so tapping the bubble count before then passes a
     * null nickname on.
     */
    private String nickname;

    private ActionSheetDialog loadingView;
    private Dialog dialog;
    private BubbleInfo bubbleInfo;

    private List<CheckBox> checkBoxes = new ArrayList<CheckBox>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_bubble;
    }

    @Override
    public void initViews() {
        // The guard keeps a second initViews call from registering twice; onDestroy undoes this
        // registration.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        appBarLayout = (AppBarLayout) findView(R.id.mAppBarLayout);
        toolbar = (Toolbar) findView(R.id.mToolbar);
        infoLayout = (LinearLayout) findView(R.id.ll_info);

        focusesLayout = (LinearLayout) findView(R.id.ll_focuses);
        focusedLayout = (LinearLayout) findView(R.id.ll_focused);
        bubbleLayout = (LinearLayout) findView(R.id.ll_bubble);

        titleView = (TextView) findView(R.id.tv_title);
        nameView = (TextView) findView(R.id.tv_name);
        locationView = (TextView) findView(R.id.tv_location);
        focusesCountView = (TextView) findView(R.id.tv_focuses);
        focusedCountView = (TextView) findView(R.id.tv_focused);
        bubbleCountView = (TextView) findView(R.id.tv_bubble);
        avatarView = (RoundedImageView) findView(R.id.riv_avatar);
        backButton = (ImageView) findView(R.id.iv_back);
        moreButton = (ImageView) findView(R.id.iv_more);
        sexView = (ImageView) findView(R.id.iv_sex);

        scaleView = (ImageView) findView(R.id.iv_scale);
        refreshLayout = (SwipeRefreshLayout) findView(R.id.swipeRefreshLayout);
        recyclerView = (RecyclerViewWithFooter) findView(R.id.rv_content);
        rootLayout = (CoordinatorLayout) findView(R.id.root);
        collapsingToolbar = (CollapsingToolbarLayout) findView(R.id.collapsing_toolbar_layout);

        // Must run after the toolbar, info block, root and collapsing toolbar are found, because
        // it reads and rewrites their layout params and padding.
        adjustStatusBar();
        setupAppBarListener();

        //刷新监听,footer设置
        refreshLayout.setColorSchemeResources(R.color.colorSwipeRefresh1, R.color.colorSwipeRefresh2,
                R.color.colorSwipeRefresh3, R.color.colorSwipeRefresh4, R.color.colorSwipeRefresh5, R.color.colorSwipeRefresh6);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        // The footer set up here is switched between end and loading states by onBubblesLoaded.
        recyclerView.initFooter();
        recyclerView.setOnLoadMoreListener(this);

        backButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        focusesLayout.setOnClickListener(this);
        focusedLayout.setOnClickListener(this);
        bubbleLayout.setOnClickListener(this);
    }

    /**
     * 调节透明status bar
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void adjustStatusBar() {
        // Below API 21 nothing is changed and the default status bar and layout stay as they are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Together these steps let content draw behind the status bar and make the bar itself
            // transparent.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);

            ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
            // Grows the toolbar by the status bar height so its contents clear the bar, e.g. a 56
            // px toolbar with a 24 px bar becomes 80 px.
            layoutParams.height += DisplayUtil.getStatusBarHeight(this);
            toolbar.setLayoutParams(layoutParams);
            infoLayout.setPadding(infoLayout.getPaddingLeft(), infoLayout.getPaddingTop() + DisplayUtil.getStatusBarHeight(this),
                    infoLayout.getPaddingRight(), infoLayout.getPaddingBottom());

            // The root's top padding is reduced by the bar height, pulling the layout up under the
            // transparent bar.
            rootLayout.setPadding(rootLayout.getPaddingLeft(), rootLayout.getPaddingTop() - DisplayUtil.getStatusBarHeight(this),
                    rootLayout.getPaddingRight(), rootLayout.getPaddingBottom());
            // Unlike the lines above, this sets the top padding to the bar height rather than
            // adding to it.
            collapsingToolbar.setPadding(collapsingToolbar.getPaddingLeft(), DisplayUtil.getStatusBarHeight(this),
                    collapsingToolbar.getPaddingRight(), collapsingToolbar.getPaddingBottom());
        }
    }

    @Override
    public void initData() {
        userId = UserSession.getUserId();
        bubbleQuery = new BubbleQuery();
        loadUserInfo();
        // The adapter is given bubbleQuery.items, so later loads only need notifyDataSetChanged
        // instead of new data.
        adapter = new BubbleAdapter<>(this::createAdapter);
        adapter.setData(bubbleQuery.items);
        recyclerView.setAdapter(adapter);
        loadBubbles();
    }

    /**
     * Factory handed to BubbleAdapter; each created list adapter opens the detail screen when an
     * item is tapped.
     */
    Object createAdapter() {
        return new BubbleListAdapter(this, this::openBubbleList);
    }

    void openBubbleList(Integer index) {
        // Passes the shared query and the tapped index so the detail screen starts at that bubble.
        Navigator.toBubbleDetail(this, bubbleQuery, 3, userId, index, null, 0L, 2);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_focuses:
                Navigator.toFocusesList(this, userId, 1);
                break;
            case R.id.ll_focused:
                Navigator.toFocusedList(this, userId, 1);
                break;
            case R.id.ll_bubble:
                Navigator.toBubbleList(this, userId, nickname);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Setting refresh marks this load as a reload from page 1, which also stops
        // onBubblesLoaded from rolling the page back if it fails.
        bubbleQuery.refresh = true;
        bubbleQuery.page = 1;
        loadBubbles();
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request; a failed load rolls it back.
        bubbleQuery.page++;
        loadBubbles();
    }

    private void loadBubbles() {
        // The first id is the viewer from the session, the second the user whose bubbles are
        // listed; here both come from the session.
        BubbleDao.getUserBubbles(bubbleQuery, UserSession.getUserId(), userId, this::onBubblesLoaded);
    }

    void onBubblesLoaded(Integer count) {
        refreshLayout.setRefreshing(false);
        // A count of 1 is treated as success; any other value is a failure and leaves the adapter
        // untouched.
        if (count == 1) {
            // Fewer than 21 loaded items ends paging, e.g. 15 calls setEnd while 21 keeps the
            // footer loading for another page.
            if (bubbleQuery.loadedItems.size() < 21) {
                recyclerView.setEnd();
            } else {
                recyclerView.setLoading();
            }
            // The refresh flag is cleared only on success.
            bubbleQuery.refresh = false;
            adapter.notifyDataSetChanged();
        } else if (!bubbleQuery.refresh && bubbleQuery.page > 1) {
            // Undoes the increment from onLoadMore, e.g. a failed page 3 goes back to 2; page 1 is
            // never decremented.
            bubbleQuery.page--;
        }
    }

    public void setupAppBarListener() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // Offset is 0 when fully expanded and grows negative as the bar collapses.
                if (offset == 0) {
                    //展开
                    infoLayout.setAlpha(1.0f);
                    scaleView.setAlpha(1.0f);
                    infoLayout.setVisibility(View.VISIBLE);

                    titleView.setAlpha(0);
                    titleView.setVisibility(View.INVISIBLE);
                } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
                    //收缩
                    infoLayout.setAlpha(0.0f);
                    scaleView.setAlpha(0.0f);
                    infoLayout.setVisibility(View.INVISIBLE);

                    titleView.setAlpha(1.0f);
                    titleView.setVisibility(View.VISIBLE);
                } else {
                    // Restores visibility that the two extreme states may have set to invisible.
                    if (infoLayout.getVisibility() != View.VISIBLE) {
                        infoLayout.setVisibility(View.VISIBLE);
                    }
                    if (titleView.getVisibility() != View.VISIBLE) {
                        titleView.setVisibility(View.VISIBLE);
                    }
                    // Linear crossfade, e.g. range 300 and offset -150 give the info block and
                    // background 0.5 and the title 0.5.
                    infoLayout.setAlpha(1.0f - (float) (Math.abs(offset) * (1.0) / appBarLayout.getTotalScrollRange()));
                    scaleView.setAlpha(1.0f - (float) (Math.abs(offset) * (1.0) / appBarLayout.getTotalScrollRange()));
                    titleView.setAlpha((float) (Math.abs(offset) * (1.0) / appBarLayout.getTotalScrollRange()));
                }
            }
        });
    }

    private void loadUserInfo() {
        // Viewer id from the session and the profile's own id; the result arrives in
        // onUserInfoLoaded.
        ApiClient.getUserInfo(userId, UserSession.getUserId(), this::onUserInfoLoaded);
    }

    void onUserInfoLoaded(Integer result, BubbleInfo bubbleInfo) {
        // Only a result of 1 updates the header; on any other result the views keep their previous
        // content.
        if (result == 1) {
            ImageLoader.load(this, avatarView, bubbleInfo.avatarUrl);
            // The avatar is also fetched as a bitmap so it can be blurred into the header
            // background.
            ImageLoader.loadBitmap(bubbleInfo.avatarUrl, this::onAvatarLoaded);
            ImageLoader.load(App.getInstance(), avatarView, bubbleInfo.avatarUrl);
            this.bubbleInfo = bubbleInfo;
            titleView.setText(bubbleInfo.nickname);
            nameView.setText(bubbleInfo.nickname);
            nickname = bubbleInfo.nickname;
            // A sex of 1 shows the male icon; every other value shows the female icon.
            if (bubbleInfo.sex == 1) {
                sexView.setImageResource(R.drawable.ic_male);
            } else {
                sexView.setImageResource(R.drawable.ic_female);
            }
            // The location text comes from the stored "cityname" preference, not from the loaded
            // profile.
            locationView.setText(ImageCountPrefs.getString("cityname"));
            bubbleCountView.setText(bubbleInfo.bubbleCount + "");
            focusedCountView.setText(bubbleInfo.focusedCount + "");
            focusesCountView.setText(bubbleInfo.focusesCount + "");
        }

    }

    void onAvatarLoaded(Bitmap bitmap) {
        // A null bitmap leaves the background image as it was.
        if (bitmap != null) {
            scaleView.setImageBitmap(BlurUtil.blur(bitmap));
        }
    }

    /**
     * Called by EventBus when a BubbleRefreshEvent is posted; starts again at page 1 and reloads
     * both the header and the list.
     */
    public void onEvent(BubbleRefreshEvent event) {
        bubbleQuery.refresh = true;
        bubbleQuery.page = 1;
        loadUserInfo();
        loadBubbles();
    }
}
