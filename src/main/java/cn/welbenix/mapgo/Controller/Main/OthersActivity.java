/*
 * Shows another user's profile, chosen by the long extra under USER_ID_KEY, as a collapsing header
 * over a paged three-column grid of their posts, and lets the viewer follow or unfollow, block or
 * unblock, report, chat, or open their follow, fan and post lists. initView binds the views and
 * registers with EventBus, and initData must run after it because it attaches the adapter to
 * recyclerView. The profile and the feed arrive through ApiClient and BubbleDao callbacks that
 * fill the views. All handlers share targetUserId, userInfo and the paging state in listData.
 * Follow and blacklist changes post events that this activity also receives, so each change ends
 * in a fresh profile load, and a follow change also reloads the feed.
 */
package cn.welbenix.mapgo.Controller.Main;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.mapgo.app.AppState;
import cn.welbenix.mapgo.view.base.BaseActivity;
import cn.welbenix.mapgo.Controller.adapter.BubbleAdapter;
import cn.welbenix.mapgo.Dao.DialogBuilder;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.mapgo.utils.Session;
import cn.welbenix.mapgo.Dao.api.ApiClient;
import cn.welbenix.mapgo.Dao.api.BubbleDao;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.Controller.Message.ChatActivity;
import cn.welbenix.mapgo.Controller.Mine.BubbleListActivity;
import cn.welbenix.mapgo.Controller.Mine.FansListActivity;
import cn.welbenix.mapgo.Controller.Mine.FocusListActivity;
import cn.welbenix.mapgo.Widget.ActionSheetDialog;
import cn.welbenix.mapgo.Widget.bubble.BubbleListAdapter;
import cn.welbenix.mapgo.Widget.recyclerviewwithfooter.OnLoadMoreListener;
import cn.welbenix.mapgo.Widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import cn.welbenix.mapgo.data.BubbleQuery;
import cn.welbenix.mapgo.model.BubbleInfo;
import cn.welbenix.mapgo.model.event.BubbleRefreshEvent;
import cn.welbenix.mapgo.model.event.FocusStatusEvent;
import cn.welbenix.mapgo.model.event.UserFocusEvent;
import cn.welbenix.mapgo.util.BlurUtil;
import cn.welbenix.mapgo.util.DialogFactory;
import cn.welbenix.mapgo.util.DialogUtil;
import cn.welbenix.base.utils.StatusBarUtil;
import cn.welbenix.mapgo.util.LocationUtil;
import cn.welbenix.base.utils.ToastUtils;
import cn.jpush.im.android.eventbus.EventBus;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the refresh, click and load-more interfaces itself, so one instance handles the swipe
 * gesture, the header taps and the footer's paging request.
 */
public class OthersActivity extends BaseActivity<android.databinding.ViewDataBinding, cn.welbenix.base.vm.BaseVM> implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, OnLoadMoreListener {

    /**
     * Read with getLongExtra, so a missing extra gives user id 0, which is then used for every
     * request and navigation.
     */
    public static final String USER_ID_KEY = "userId";

    /**
     * focusButton gets one of the two focus listeners below to match the follow state, and
     * chatButton only gets its listener once the profile has loaded.
     */
    private TextView titleView, nameView, locationView,
            focusesCountView, focusedCountView, bubbleCountView, distanceView, focusButton, chatButton;
    private ImageView sexView, moreView, backView, scaleView;
    private LinearLayout infoLayout, focusesLayout, focusedLayout, bubbleLayout;
    private RoundedImageView avatarView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerViewWithFooter recyclerView;
    /**
     * Set once from the intent in initData; every profile, feed, follow, blacklist and report call
     * targets this id.
     */
    private long targetUserId;
    /**
     * Starts as an empty BubbleInfo so handlers can read it before the profile arrives. Each
     * successful load replaces it, and blacklistState and focusState are also patched locally
     * after actions.
     */
    private BubbleInfo userInfo;
    //关注按钮监听
    private View.OnClickListener focusClickListener, unfocusClickListener;
    //朋友圈
    private BubbleAdapter feedAdapter;
    /**
     * Holds the feed paging state (page, isRefresh) and the lists that the adapter and
     * onFeedsLoaded read. BubbleDao.queryFeeds fills it.
     */
    private BubbleQuery listData;
    //更多按钮
    private ActionSheetDialog moreMenu;
    /**
     * Built once in initData and reused, so the chosen report type stays selected between
     * openings.
     */
    private Dialog complainDialog;
    /**
     * Null until the profile loads; it is passed to BubbleListActivity as the user name extra.
     */
    private String userName;
    //举报类型
    private List<CheckBox> checkBoxes = new ArrayList<>();
    /**
     * Index into AppState.complainTypes for the report. It starts at 0 to match the sex box
     * being checked by default.
     */
    private int complainType = 0;
    private AppBarLayout appBarLayout;
    private Toolbar toolbar;
    private CoordinatorLayout rootLayout;
    private CollapsingToolbarLayout collapsingToolbarLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_others;
    }

    @Override
    public void initView() {
        // The isRegistered check keeps a repeated call from registering twice; onDestroy undoes
        // the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        appBarLayout = findView(R.id.mAppBarLayout);
        toolbar = findView(R.id.mToolbar);
        infoLayout = findView(R.id.ll_info);
        focusesLayout = findView(R.id.ll_focuses);
        focusedLayout = findView(R.id.ll_focused);
        bubbleLayout = findView(R.id.ll_bubble);
        titleView = findView(R.id.tv_title);
        nameView = findView(R.id.tv_name);
        locationView = findView(R.id.tv_location);
        focusesCountView = findView(R.id.tv_focuses);
        focusedCountView = findView(R.id.tv_focused);
        bubbleCountView = findView(R.id.tv_bubble);
        distanceView = findView(R.id.tv_distance);
        avatarView = findView(R.id.riv_avatar);
        focusButton = findView(R.id.tv_focus);
        chatButton = findView(R.id.tv_chat);
        backView = findView(R.id.iv_back);
        moreView = findView(R.id.iv_more);
        sexView = findView(R.id.iv_sex);
        scaleView = findView(R.id.iv_scale);
        swipeRefreshLayout = findView(R.id.swipeRefreshLayout);
        recyclerView = findView(R.id.rv_content);
        rootLayout = findView(R.id.root);
        collapsingToolbarLayout = findView(R.id.collapsing_toolbar_layout);

        // Must come after the findView calls, because both helpers touch toolbar, infoLayout,
        // rootLayout, collapsingToolbarLayout and appBarLayout.
        initStatusBar();
        setAppBarOffsetListener();

        swipeRefreshLayout.setColorSchemeResources(R.color.colorSwipeRefresh1,
                R.color.colorSwipeRefresh2, R.color.colorSwipeRefresh3,
                R.color.colorSwipeRefresh4, R.color.colorSwipeRefresh5,
                R.color.colorSwipeRefresh6);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Three columns; the footer set up next shows the load state and asks for more pages
        // through onLoadMore.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setupFooter();
        recyclerView.setOnLoadMoreListener(this);

        // The chat button is not wired here; onUserInfoLoaded attaches it, so chat does nothing
        // until the profile is known.
        backView.setOnClickListener(this);
        moreView.setOnClickListener(this);
        focusesLayout.setOnClickListener(this);
        focusedLayout.setOnClickListener(this);
        bubbleLayout.setOnClickListener(this);
        avatarView.setOnClickListener(this);
    }

    private void initStatusBar() {
        // Below API 21 the window and header keep their default layout.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //LOLLIPOP防止系统栏隐藏时内容区域大小发生变化
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // With a transparent status bar and content laid out beneath it, the header is shifted
            // by the bar height; for example, a 24 px bar turns a 56 px toolbar into 80 px.
            window.setStatusBarColor(Color.TRANSPARENT);
            // 修改Toolbar的高度
            ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
            layoutParams.height += StatusBarUtil.getStatusBarHeight(this);
            toolbar.setLayoutParams(layoutParams);

            // infoLayout keeps its own top padding plus the bar height, so the profile text starts
            // below the bar.
            infoLayout.setPadding(infoLayout.getPaddingLeft(), infoLayout.getPaddingTop() + StatusBarUtil.getStatusBarHeight(this), infoLayout.getPaddingRight(), infoLayout.getPaddingBottom());
            //设置根视图上边距
            rootLayout.setPadding(rootLayout.getPaddingLeft(), rootLayout.getPaddingTop() - StatusBarUtil.getStatusBarHeight(this), rootLayout.getPaddingRight(), rootLayout.getPaddingBottom());
            // Unlike the lines above, this sets the top padding to exactly the bar height instead
            // of adding to the current value.
            collapsingToolbarLayout.setPadding(collapsingToolbarLayout.getPaddingLeft(), StatusBarUtil.getStatusBarHeight(this), collapsingToolbarLayout.getPaddingRight(), collapsingToolbarLayout.getPaddingBottom());
        }
    }

    /**
     * focusClickListener and unfocusClickListener must exist before onUserInfoLoaded runs, because
     * it hands one of them to focusButton.
     */
    @Override
    public void initData() {
        userInfo = new BubbleInfo();
        targetUserId = getIntent().getLongExtra(USER_ID_KEY, 0);
        listData = new BubbleQuery();

        loadUserInfo();
        initFocusListener();
        initUnfocusListener();
        initComplainDialog();

        // The adapter gets createPopupAdapter as a factory. listData.bubbles is handed over only
        // here; later loads just call notifyDataSetChanged.
        feedAdapter = new BubbleAdapter<>(this::createPopupAdapter);
        feedAdapter.setData(listData.bubbles);
        recyclerView.setAdapter(feedAdapter);

        loadFeeds();
    }

    /**
     * Builds a popup adapter whose user-action callback opens this user's full post list.
     */
    Object createPopupAdapter() {
        return new BubbleListAdapter(this, this::onUserAction);
    }

    /**
     * The index is ignored. Every action opens BubbleListActivity for targetUserId with userName,
     * which is still null if the profile hasn't arrived.
     */
    void onUserAction(Integer index) {
        startActivity(new Intent(this, BubbleListActivity.class).putExtra(BubbleListActivity.EXTRA_USER_ID, targetUserId)
                .putExtra(BubbleListActivity.EXTRA_USER_NAME, userName));
    }

    /**
     * One handler for all header taps, chosen by view id; an id without a case does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.riv_avatar:
                // Previews a one-item list holding the avatar URL, starting at index 0. Before the
                // profile loads, this URL comes from the blank userInfo.
                Navigation.startPreview(new ArrayList<>(java.util.Collections.singletonList(userInfo.avatarUrl)), 0);
                break;
            case R.id.ll_focuses:
                // The follow list and the fan list below are both opened for targetUserId with
                // mode value 1.
                startActivity(new Intent(this, FocusListActivity.class).putExtra(FocusListActivity.KEY_USER_ID, targetUserId).putExtra(FocusListActivity.KEY_MODE, 1));
                break;
            case R.id.ll_focused:
                startActivity(new Intent(this, FansListActivity.class).putExtra(FansListActivity.KEY_USER_ID, targetUserId).putExtra(FansListActivity.KEY_MODE, 1));
                break;
            case R.id.ll_bubble:
                startActivity(new Intent(this, BubbleListActivity.class).putExtra(BubbleListActivity.EXTRA_USER_ID, targetUserId).putExtra(BubbleListActivity.EXTRA_USER_NAME, userName));
                break;
            case R.id.iv_more:
                showMoreMenu();
                break;
            case R.id.tv_chat:
                // ChatActivity takes the recipient as a string, so the long id is converted.
                startActivity(new Intent(this, ChatActivity.class).putExtra(ChatActivity.KEY_MESSAGE_TO, String.valueOf(targetUserId)));
                break;
        }
    }

    /**
     * Pull-to-refresh restarts at page 1 and sets isRefresh, so a failed refresh does not step the
     * page back in onFeedsLoaded.
     */
    @Override
    public void onRefresh() {
        listData.isRefresh = true;
        listData.page = 1;
        loadFeeds();
    }

    /**
     * Unregisters before the superclass teardown, so events stop arriving once the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request and is rolled back if the load fails.
        listData.page++;
        // For example, on page 2 this requests page 3; if that fails, onFeedsLoaded sets the page
        // back to 2.
        loadFeeds();
    }

    //初始化举报dialog
    private void initComplainDialog() {
        // The four rows act as a radio group. checkBoxes is filled in the same order as
        // complainType values 0 to 3, so the loop in the listener can uncheck every box except the
        // one at the chosen index.
        complainDialog = new Dialog(this);
        View view = View.inflate(this, R.layout.dialog_complain_user, null);
        RelativeLayout s, a, f, se;
        s = (RelativeLayout) view.findViewById(R.id.sex_message);
        a = (RelativeLayout) view.findViewById(R.id.trash_ad);
        f = (RelativeLayout) view.findViewById(R.id.false_message);
        se = (RelativeLayout) view.findViewById(R.id.sensitive_message);
        // The row and box views are copied into final locals so the anonymous listener can capture
        // them.
        final RelativeLayout sexLayout = s;
        final RelativeLayout adLayout = a;
        final RelativeLayout falseLayout = f;
        final RelativeLayout sensitiveLayout = se;
        view.findViewById(R.id.cancle).setOnClickListener(this::onComplainCancel);
        view.findViewById(R.id.commit).setOnClickListener(this::onComplainCommit);
        CheckBox sx, ax, fx, sex;
        sx = (CheckBox) view.findViewById(R.id.cb_sex);
        ax = (CheckBox) view.findViewById(R.id.cb_ad);
        fx = (CheckBox) view.findViewById(R.id.cb_fal);
        sex = (CheckBox) view.findViewById(R.id.cb_sen);
        checkBoxes.add(sx);
        checkBoxes.add(ax);
        checkBoxes.add(fx);
        checkBoxes.add(sex);
        sx.setChecked(true);
        final CheckBox sexBox = sx;
        final CheckBox adBox = ax;
        final CheckBox falseBox = fx;
        final CheckBox sensitiveBox = sex;
        View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped view is matched by identity against the four rows. A click on any
                // other view leaves complainType unchanged but still runs the unchecking loop.
                if (v == sexLayout) {
                    sexBox.setChecked(true);
                    complainType = 0;
                } else if (v == adLayout) {
                    adBox.setChecked(true);
                    complainType = 1;
                } else if (v == falseLayout) {
                    falseBox.setChecked(true);
                    complainType = 2;
                } else if (v == sensitiveLayout) {
                    sensitiveBox.setChecked(true);
                    complainType = 3;
                }
                // For example, tapping falseLayout sets complainType to 2, checks box 2 and
                // unchecks boxes 0, 1 and 3.
                for (int i = 0; i < checkBoxes.size(); i++) {
                    if (i != complainType)
                        checkBoxes.get(i).setChecked(false);
                }
            }
        };
        sexLayout.setOnClickListener(l);
        adLayout.setOnClickListener(l);
        falseLayout.setOnClickListener(l);
        sensitiveLayout.setOnClickListener(l);
        complainDialog.setContentView(view);
    }

    void onComplainCancel(View view) {
        complainDialog.dismiss();
    }

    /**
     * Sends the report with the type string at AppState.complainTypes[complainType]. It then
     * closes both the report dialog and the more menu, since the report dialog is opened from that
     * menu.
     */
    void onComplainCommit(View view) {
        complainUser(targetUserId, Session.getToken(),
                Session.getUserId(), AppState.complainTypes[complainType]);
        complainDialog.dismiss();
        moreMenu.dismiss();
    }

    //显示更多操作菜单
    private void showMoreMenu() {
        // The menu is built on the first show from the blacklistState at that moment, then cached.
        // The blacklist result handlers clear it, so the next show rebuilds it with the opposite
        // item.
        if (moreMenu == null) {
            initMoreMenu();
        }
        moreMenu.show();
    }

    private void initMoreMenu() {
        moreMenu = new ActionSheetDialog(this);
        // States 0 and 2 offer blocking and states 1 and 3 offer unblocking; any other value
        // leaves only the report item.
        if (userInfo.blacklistState == 0 || userInfo.blacklistState == 2) {
            moreMenu.addItem("加入黑名单", this::onBlacklistClick);
        } else if (userInfo.blacklistState == 1 || userInfo.blacklistState == 3) {
            moreMenu.addItem("解除黑名单", this::onRemoveBlacklistClick);
        }
        moreMenu.addItem("举报此用户", this::onComplainClick);
    }

    /**
     * Blocking starts right away with no confirmation, while unblocking asks first.
     */
    void onBlacklistClick(View view) {
        blacklistUser();
        moreMenu.dismiss();
    }

    void onRemoveBlacklistClick(View view) {
        // Only the positive button reaches removeBlacklist; the negative callback does nothing.
        DialogBuilder.builder()
                .setTitle("解除拉黑")
                .setMessage("确认要解除拉黑吗?")
                .setPositiveButton(getResources().getString(R.string.text_sure))
                .setPositiveClick(this::onRemoveBlacklistConfirm)
                .setNegativeButton(getResources().getString(R.string.text_cancel))
                .setNegativeClick(() -> { })
                .create().show(getSupportFragmentManager(), null);
        // The menu closes at once, whatever the user picks in the confirmation.
        moreMenu.dismiss();
    }

    void onRemoveBlacklistConfirm() {
        removeBlacklist();
    }

    void onComplainClick(View view) {
        showComplainDialog();
    }

    //拉黑
    private void blacklistUser() {
        // A loading dialog covers the request, and onBlacklistResult dismisses it whatever the
        // result.
        DialogUtil.show(DialogFactory.createLoading(this, ""));
        ApiClient.addBlacklist(Session.getUserId(), targetUserId, this::onBlacklistResult);
    }

    /**
     * Only result 1 counts as success. The state then moves from 0 to 1 or from 2 to 3, which
     * initMoreMenu and onFocusClick treat as blocked; other states stay as they are. The menu is
     * dropped so its item flips, and the BubbleRefreshEvent also reaches this activity's onEvent,
     * which reloads the profile.
     */
    void onBlacklistResult(Integer result) {
        DialogUtil.dismiss();
        if (result == 1) {
            ToastUtils.showShort("已拉黑");
            if (userInfo.blacklistState == 0) {
                userInfo.blacklistState = 1;
            } else if (userInfo.blacklistState == 2) {
                userInfo.blacklistState = 3;
            }
            moreMenu.dismiss();
            //更新菜单
            moreMenu = null;
            EventBus.getDefault().post(new BubbleRefreshEvent());
        } else {
            ToastUtils.showShort("拉黑失败了");
        }
    }

    //解除黑名单
    private void removeBlacklist() {
        DialogUtil.show(DialogFactory.createLoading(this, ""));
        ApiClient.removeBlacklist(targetUserId, this::onRemoveBlacklistResult);
    }

    /**
     * Mirrors onBlacklistResult. On result 1 the state moves from 1 to 0 or from 3 to 2, the menu
     * is dropped, and the posted BubbleRefreshEvent reloads the profile here.
     */
    void onRemoveBlacklistResult(Integer result) {
        DialogUtil.dismiss();
        if (result == 1) {
            ToastUtils.showShort("已解除拉黑");
            if (userInfo.blacklistState == 1) {
                userInfo.blacklistState = 0;
            } else if (userInfo.blacklistState == 3) {
                userInfo.blacklistState = 2;
            }
            moreMenu.dismiss();
            //更新菜单
            moreMenu = null;
            EventBus.getDefault().post(new BubbleRefreshEvent());
        } else {
            ToastUtils.showShort("解除拉黑失败了");
        }
    }


    //举报
    private void complainUser(long targetUserId, String token, long userId, String type) {
        // The result callback is static because it uses no activity state; it only closes the
        // loading dialog and shows a toast.
        DialogUtil.show(DialogFactory.createLoading(this, ""));
        ApiClient.complain(targetUserId, token, userId, type, OthersActivity::onComplainResult);
    }

    static void onComplainResult(Integer result) {
        DialogUtil.dismiss();
        // Any result other than 1 is shown as a failure.
        if (result == 1) {
            ToastUtils.showShort("举报成功");
        } else {
            ToastUtils.showShort("举报失败了");
        }
    }

    //显示举报弹窗
    private void showComplainDialog() {
        complainDialog.show();
    }

    //加载数据
    private void loadFeeds() {
        // Sends listData's current page and isRefresh, which callers set before calling; the
        // result arrives in onFeedsLoaded.
        BubbleDao.queryFeeds(listData, Session.getUserId(),
                targetUserId, this::onFeedsLoaded);
    }

    /**
     * Stops the refresh spinner on every outcome. On success, 20 entries in listData.feeds mark
     * the footer as having no more data, while 21 or more leave paging open; isRefresh is then
     * cleared. On failure, the page that onLoadMore advanced is stepped back, except during a
     * refresh or on page 1, so it never drops below 1.
     */
    void onFeedsLoaded(Integer result) {
        swipeRefreshLayout.setRefreshing(false);
        if (result == 1) {
            if (listData.feeds.size() < 21) {
                recyclerView.setNoMoreData();
            } else {
                recyclerView.setLoadComplete();
            }
            feedAdapter.notifyDataSetChanged();
            listData.isRefresh = false;
        } else {
            if (!listData.isRefresh && listData.page > 1) {
                listData.page--;
            }
            recyclerView.setLoadComplete();
        }
    }

    /**
     * Cross-fades the profile block and the toolbar title as the app bar collapses, using the
     * ratio |offset| / totalScrollRange.
     */
    public void setAppBarOffsetListener() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means fully expanded: the profile is fully shown and the title is
                // hidden.
                if (verticalOffset == 0) {
                    infoLayout.setAlpha(1);
                    infoLayout.setVisibility(View.VISIBLE);
                    titleView.setAlpha(0);
                    titleView.setVisibility(View.INVISIBLE);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    //AppBarLayout全折叠
                    infoLayout.setAlpha(0);
                    infoLayout.setVisibility(View.INVISIBLE);
                    titleView.setAlpha(1);
                    titleView.setVisibility(View.VISIBLE);
                } else {
                    // Both views are made visible again because each end state hides one of them.
                    if (infoLayout.getVisibility() != View.VISIBLE)
                        infoLayout.setVisibility(View.VISIBLE);
                    if (titleView.getVisibility() != View.VISIBLE) {
                        titleView.setVisibility(View.VISIBLE);
                    }
                    // For example, with a scroll range of 300 and an offset of -90 the ratio is
                    // 0.3, so infoLayout and scaleView get alpha 0.7 and the title gets 0.3.
                    infoLayout.setAlpha(1.0F - (float) (Math.abs(verticalOffset) * 1.0 / appBarLayout.getTotalScrollRange()));
                    scaleView.setAlpha(1.0F - (float) (Math.abs(verticalOffset) * 1.0 / appBarLayout.getTotalScrollRange()));
                    titleView.setAlpha((float) (Math.abs(verticalOffset) * 1.0 / appBarLayout.getTotalScrollRange()));
                }
            }
        });
    }

    //加载用户信息
    private void loadUserInfo() {
        // Called at start and after each BubbleRefreshEvent or matching UserFocusEvent; the
        // viewer's id is sent along with the target id.
        ApiClient.getUserInfo(targetUserId, Session.getUserId(), this::onUserInfoLoaded);
    }

    /**
     * Only result 1 updates anything; on failure the views and userInfo keep their previous
     * contents. The same avatar URL fills the avatar view and, loaded as a bitmap, the blurred
     * header background.
     */
    void onUserInfoLoaded(Integer result, BubbleInfo user) {
        if (result == 1) {
            ImageLoader.loadImage(avatarView, user.avatarUrl);
            ImageLoader.loadImage(this, user.avatarUrl, this::onBackgroundBitmap);
            ImageLoader.loadImage(avatarView, user.avatarUrl);
            userInfo = user;
            titleView.setText(user.nickname);
            nameView.setText(user.nickname);
            userName = user.nickname;
            // Any sex value other than 1 shows the female icon.
            if (user.sex == 1) {
                sexView.setImageResource(R.drawable.ic_male);
            } else {
                sexView.setImageResource(R.drawable.ic_female);
            }
            // With no location text, LocationUtil fills locationView from the coordinates instead.
            if (TextUtils.isEmpty(user.location)) {
                LocationUtil.setDistance(this, user.latitude, user.longitude, locationView);
            } else {
                locationView.setText(user.location);
            }
            // Concatenating with an empty string turns the counts into text.
            bubbleCountView.setText(user.bubbleCount + "");
            focusedCountView.setText(user.focusedCount + "");
            focusesCountView.setText(user.focusesCount + "");
            // Chat is enabled only here, after a successful load.
            chatButton.setOnClickListener(this);
            distanceView.setText(LocationUtil.getDistance(user.latitude, user.longitude));
            // focusState 1 shows the followed image and binds the unfollow listener; any other
            // value binds the follow listener.
            if (user.focusState == 1) {
                focusButton.setBackgroundResource(R.drawable.ic_other_focused);
                focusButton.setOnClickListener(unfocusClickListener);
                userInfo.focusState = 1;
            } else {
                focusButton.setBackgroundResource(R.drawable.ic_other_focus);
                focusButton.setOnClickListener(focusClickListener);
            }
        }
    }

    /**
     * A null bitmap leaves the background unchanged; otherwise scaleView shows the blurred copy.
     */
    void onBackgroundBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            scaleView.setImageBitmap(BlurUtil.blur(bitmap));
        }
    }

    //关注按钮监听1
    private void initFocusListener() {
        focusClickListener = this::onFocusClick;
    }

    /**
     * States 1 and 3 stop the follow locally with a toast, and no request is sent.
     */
    void onFocusClick(View v) {
        //判断是否已被拉黑
        if (userInfo.blacklistState == 1 || userInfo.blacklistState == 3) {
            ToastUtils.showShort("对方已被你拉黑，无法执行此操作");
        } else {
            ApiClient.focusUser(targetUserId, this::onFocusResult);
        }
    }

    /**
     * Result codes: 1 success, 5 blocked, 2 refused because of the other user's privacy setting, 3
     * duplicate submission, and anything else a general failure.
     */
    void onFocusResult(Integer result) {
        if (result == 1) {
            focusButton.setBackgroundResource(R.drawable.ic_other_focused);
            focusButton.setOnClickListener(unfocusClickListener);
            ToastUtils.showShort("关注成功啦");
            userInfo.focusState = 1;
            // The three events go to any subscriber, this activity included. BubbleRefreshEvent
            // and the matching UserFocusEvent make it reload the profile twice and the feed once.
            EventBus.getDefault().post(new BubbleRefreshEvent());
            EventBus.getDefault().post(new FocusStatusEvent(1, targetUserId));
            EventBus.getDefault().post(new UserFocusEvent(targetUserId));
        } else if (result == 5) {
            ToastUtils.showShort("对方已被你拉黑，无法执行此操作");
        } else if (result == 2) {
            ToastUtils.showShort("由于对方隐私设置，无法关注");
        } else if (result == 3) {
            ToastUtils.showShort("请勿重复提交");
        } else {
            ToastUtils.showShort("关注失败了");
        }
    }

    //关注按钮监听2
    private void initUnfocusListener() {
        unfocusClickListener = this::onUnfollowClick;
    }

    /**
     * The unfollow runs only when the confirmation's positive button calls unfocusUser.
     */
    void onUnfollowClick(View v) {
        DialogBuilder.builder()
                .setTitle("取消关注")
                .setMessage("确定要取消关注吗?")
                .setPositiveClick(this::unfocusUser)
                .setPositiveButton("确认")
                .setNegativeClick(() -> { })
                .setNegativeButton("取消")
                .create()
                .show(getSupportFragmentManager(), null);
    }

    //取关
    void unfocusUser() {
        // Unlike following, there is no local blacklist check and no loading dialog here.
        ApiClient.unfocusUser(targetUserId, this::onUnfocusResult);
    }

    /**
     * Failures are silent. On success the button reverts to the follow listener, the events carry
     * status 0, and userInfo is replaced by the profile reloads those events trigger here.
     */
    void onUnfocusResult(Integer result) {
        if (result == 1) {
            focusButton.setBackgroundResource(R.drawable.ic_other_focus);
            focusButton.setOnClickListener(focusClickListener);
            EventBus.getDefault().post(new BubbleRefreshEvent());
            EventBus.getDefault().post(new FocusStatusEvent(0, targetUserId));
            EventBus.getDefault().post(new UserFocusEvent(targetUserId));
        }
    }

    //泡泡界面刷新事件
    public void onEvent(BubbleRefreshEvent e) {
        // Any BubbleRefreshEvent, including one this activity posts, reloads the profile but
        // leaves the feed as it is.
        loadUserInfo();
    }

    /**
     * Uses the same paging reset as onRefresh before loading the feed.
     */
    public void onEvent(UserFocusEvent e) {
        // Only events for the user shown here reset paging and reload both the profile and the
        // feed.
        if (e.userId != targetUserId) {
            return;
        }
        targetUserId = e.userId;
        loadUserInfo();
        listData.isRefresh = true;
        listData.page = 1;
        loadFeeds();
    }
}
