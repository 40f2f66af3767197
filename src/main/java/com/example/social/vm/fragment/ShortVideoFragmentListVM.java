/*
 * Drives a paged short-video feed inside a fragment. It fetches pages for the current category, or
 * a recommended list when the category id is -1, tags each row with a layout type by aspect ratio,
 * and fills the list the adapter shows. A scroll listener picks the row that should autoplay;
 * onScrolled and onScrollStateChanged share position_play and looperFlag to do this. Adapter
 * player callbacks swap cover and player views and drive a progress bar. The host fragment calls
 * onResume, onStop, chengeCategroy and onResult to pause, rebind or restart the shared player, and
 * upload listeners feed the observable progress fields.
 */
package com.example.social.vm.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.helpers.aroute.IntentRoute;
import cn.welbenix.base.helpers.other_helper.ShortVideoStatusHelper;
import cn.welbenix.base.helpers.other_helper.UMShareHelper;
import cn.welbenix.base.helpers.permission.PermissionChecker;
import cn.welbenix.base.model.ComModel;
import cn.welbenix.base.model.ShareModel;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.GuestJudgeUtils;
import cn.welbenix.base.utils.ShortVideoPublishUtils;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.utils.manager.PlayerProcessManager;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.widget.ProgressHUD;
import cn.welbenix.base.widget.dialog.BottomShareDialog;
import cn.welbenix.base.widget.dialog.ConfirmDialog;
import cn.welbenix.base.widget.dialog.OrderCancelDialog;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnRefreshLoadMoreListener;
import cn.welbenix.base.widget.video.MpVideoPlayerView;
import cn.welbenix.base.widget.video.VideoPlayerManager;

import com.example.social.R;
import com.example.social.app.Navigation;
import com.example.social.controller.adapter.brvah.BaseQuickAdapter;
import com.example.social.controller.adapter.brvah.BaseViewHolder;
import com.example.social.controller.adapter.video.ShortVideoHomeAdapter;
import com.example.social.controller.view.fragment.video.ShortVideoListPageFragment;
import com.example.social.dao.ShortVideoCMD;
import com.example.social.databinding.ShortVideoFragmentListBinding;
import com.example.social.impl.ShortVideoHomeOtherBusinessImpl;
import com.example.social.interfaces.IShortVideoPageOtherBusiness;
import com.example.social.manager.ShortVideoManager;
import com.example.social.manager.ShortVideoUploadManager;
import com.example.social.model.VideoCategoryModel;
import com.example.social.model.video.ShortVideoModel;
import com.example.social.sensors.video.ShortVideoSensorModel;
import com.example.social.sensors.video.ShortVideoSensorsManager;
import com.example.social.util.ScreenUtils;
import com.example.social.widget.CustomRoundImageView;
import com.example.social.widget.ProgressView;
import com.google.gson.Gson;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Receives the adapter's player events through OnPlayerListener, which is how it learns which
 * player view and model are live. The constructor wires the whole screen. detach has to be called
 * when the view model is dropped, so that the upload listeners added in the constructor are
 * removed again.
 */
public class ShortVideoFragmentListVM extends BaseRvVM implements ShortVideoHomeAdapter.OnPlayerListener {

    private ShortVideoFragmentListBinding mBinding;
    private ShortVideoListPageFragment mFragment;
    private View mRootView;
    private RecyclerView mRecyclerView;
    /**
     * Built over mDatas, so rows are changed in mDatas or through the adapter and then the adapter
     * is notified.
     */
    ShortVideoHomeAdapter adapter;
    /**
     * 1-based page of the latest request. Load-more raises it before fetching, and a failed or
     * empty load-more lowers it again, so after any finished request it points at the last page
     * that actually loaded.
     */
    private int currentPage = 1;
    /**
     * Backing list shared with the adapter. Page 1 clears it and pages after that append to it.
     */
    private List<ShortVideoModel> mDatas = new ArrayList<>();
    /**
     * Starts true. Each time scrolling settles it is set to false when the first visible row is 0
     * and to true otherwise. scrollTop does nothing while it is false.
     */
    private boolean isFastScrollTop = true;
    /**
     * Placeholder row shown when the list would otherwise be empty. It is created once: with type
     * 12 when offline or type 11 for an empty first page. Because it is only created while null,
     * it keeps whichever type it got first.
     */
    private ShortVideoModel noNetModel;
    /**
     * Tells the load callbacks whether to close the pull-to-refresh header or the load-more
     * footer, and whether a failed request should step currentPage back.
     */
    private boolean isRefresh;
    /**
     * Category stored by onSupportVisible. Refresh, load-more and the retry button all reload with
     * it.
     */
    private VideoCategoryModel currentCategory;
    /**
     * Shows or hides the publish button as scrolling starts and stops.
     */
    private IShortVideoPageOtherBusiness mIHomePagePublishDynamicIsVisible;
    /**
     * Bound to the layout and handed to the publish-button helper, which uses it for the button's
     * visibility.
     */
    public ObservableField<Boolean> isVisiblePublishDynamicField = new ObservableField<>(true);
    /**
     * Text shown in the upload ring: a preparing label, a percentage, or one of the status labels
     * from changePublishBtnState.
     */
    public ObservableField<String> progressNum = new ObservableField<>();
    public ObservableBoolean isProgresShow = new ObservableBoolean(false);
    /**
     * True selects the large ring style used while a percentage is shown. False selects the small
     * style used for the text labels.
     */
    public ObservableBoolean progressSizeLarge = new ObservableBoolean(true);
    /**
     * Player view of the row that last reported onStart. onStop, onResume, chengeCategroy and
     * onResult act on it only when it is non-null.
     */
    private MpVideoPlayerView currentPlayerView;
    private int position_firstVisible;
    private int position_lastVisible;
    /**
     * Adapter index of the row that should be playing. It starts at 0 and is reset to 0 by refresh
     * and scrollTop. The idle branch of the scroll listener moves it.
     */
    private int position_play = 0;
    /**
     * Request code passed with the camera, audio and storage permission request in dynamicPublish.
     */
    private static final int SHORT_VIDEO_REQUEST_CODE = 502;
    /**
     * Holds the subscription to the status-label timer started after an upload succeeds.
     */
    Disposable disposable;
    /**
     * A single dialog reused by the three publish prompts. Each prompt overwrites its text and
     * click handler before showing it, so only the most recent prompt's handler is active.
     */
    private OrderCancelDialog dialog;
    private int clickPosition;
    private ShortVideoModel mLocalModel;
    /**
     * 0 means no pending change of the playing row. onScrolled sets 2 when the playing row has
     * left more than half its height past the top, and 1 when it has left more than half past the
     * bottom. The idle branch reads the flag and resets it to 0.
     */
    private int looperFlag = 0;
    private Disposable subscribe;

    /**
     * The calls keep this order because setAdapterListener and setOnplayerListener dereference the
     * adapter, which exists only after initAdapter runs. The refresh setup needs the binding,
     * which is stored first.
     */
    public ShortVideoFragmentListVM(ShortVideoListPageFragment fragment, ShortVideoFragmentListBinding binding, View rootView) {
        this.mFragment = fragment;
        this.mBinding = binding;
        this.mRootView = rootView;
        mRecyclerView = mBinding.rvShortVideo;
        // The scroll listener and scrollTop cast the layout manager back to LinearLayoutManager,
        // so it has to stay a LinearLayoutManager.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mFragment.getContext()));
        initIHomePagePublishDynamicIsVisible();
        initAdapter();
        initRefreshLayout();
        setRecyclerViewListener();
        setAdapterListener();
        setUploadProgressListener();
        setOnplayerListener();
    }

    public ShortVideoFragmentListBinding getBinding() {
        return mBinding;
    }

    /**
     * Only the stored binding is replaced. mRecyclerView and the listeners set up in the
     * constructor still belong to the first binding.
     */
    public void setBinding(ShortVideoFragmentListBinding binding) {
        mBinding = binding;
    }

    private void initIHomePagePublishDynamicIsVisible() {
        // The helper gets the visibility field, the fragment and the publish button view. The
        // scroll listener then toggles the button through isPublishDynamicVisible.
        mIHomePagePublishDynamicIsVisible = new ShortVideoHomeOtherBusinessImpl(isVisiblePublishDynamicField, mFragment, mBinding.ivPublishDynamic);
    }

    private void setAdapterListener() {
        // Dispatches a tap on a row's child view by the id of the tapped view.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ShortVideoModel shortVideoModel = (ShortVideoModel) adapter.getItem(position);
                // A row with no model ignores the tap, so none of the handlers below sees a null
                // model.
                if (shortVideoModel == null) {
                    return;
                }
                int id = view.getId();
                // Runs before the id chain for every tap, but it only acts on the retry button,
                // which is why that id is absent from the chain.
                noNetRetry(view, shortVideoModel);
                if (id == R.id.iv_more) {
                    setIvMore(view, shortVideoModel);
                } else if (id == R.id.iv_common_avatar) {
                    setAvatar(view, shortVideoModel);
                } else if (id == R.id.iv_common_comment) {
                    setComment(view, shortVideoModel);
                } else if (view.getId() == R.id.iv_play_video || view.getId() == R.id.cl_name) {
                    playerView(view, shortVideoModel);
                } else if (id == R.id.tv_common_nick) {
                    // Tapping the nickname opens the same profile route as tapping the avatar.
                    setAvatar(view, shortVideoModel);
                }
            }
        });
        // When the adapter reports a stopped video, isVideoStop becomes false, so the next onStop
        // leaves the player running with mute turned off instead of stopping it.
        adapter.setOnVideoStopListener(new ShortVideoHomeAdapter.OnVideoStopListener() {
            @Override
            public void onVideoStop() {
                isVideoStop = false;
            }
        });
    }

    /**
     * Opens the immersive player with a one-element list holding only the tapped model, serialized
     * to JSON. Setting isVideoStop to false makes the coming onStop skip stopping this list's
     * player.
     */
    private void playerView(View view, ShortVideoModel model) {
        if (view.getId() == R.id.iv_play_video || view.getId() == R.id.cl_name) {
            isVideoStop = false;
            List<ShortVideoModel> lists = new ArrayList<>();
            lists.add(model);
            Navigation.enterVideoImmersionPlayList(1, 0, 0, new Gson().toJson(lists), 1);
        }
    }

    /**
     * Re-requests the current page of the current category. The model argument is not read.
     */
    private void noNetRetry(View view, ShortVideoModel model) {
        if (view.getId() == R.id.btn_error_retry) {
            getShortVideoData(currentCategory);
        }
    }

    /**
     * Guests are turned back before any state changes. For other users the row index is recorded,
     * and the shared player is unbound from this list before the details screen opens.
     */
    private void setComment(View view, ShortVideoModel shortVideoModel) {
        if (GuestJudgeUtils.checkGuest(BaseConfig.getCurrentActivity())) {
            return;
        }
        isVideoStop = false;
        clickPosition = adapter.getPosition(shortVideoModel);
        if (view.getId() == R.id.iv_common_comment) {
            VideoPlayerManager.get().unBindVideoPlayerView();
            Navigation.startShortVideoDetails(shortVideoModel.getVideoId(), shortVideoModel, "0", 2, 1, new Bundle());
        }
    }

    /**
     * Sets isVideoStop to true so that onStop stops this list's player while the profile screen is
     * shown. The route carries the author's user id.
     */
    private void setAvatar(View view, ShortVideoModel shortVideoModel) {
        if (GuestJudgeUtils.checkGuest(BaseConfig.getCurrentActivity())) {
            return;
        }
        isVideoStop = true;
        if (view.getId() == R.id.iv_common_avatar || view.getId() == R.id.tv_common_nick) {
            IntentRoute.getIntentRoute().withType(3).withExtra(String.valueOf(shortVideoModel.getUserId()))
                    .withExtra2("1").withExtra4("短视频首页").navigation();
        }
    }

    /**
     * Guests get no dialog. Everyone else gets the share sheet for this row.
     */
    private void setIvMore(View view, ShortVideoModel shortVideoModel) {
        if (GuestJudgeUtils.checkGuest(BaseConfig.getCurrentActivity())) {
            return;
        }
        showBottomShareDialog(shortVideoModel);
    }

    /**
     * mLocalModel keeps the clicked model for the share callback. When videoId is 0, share fields
     * and report ids come from it instead of the item itself. position is captured now, but a
     * delete removes the row that holds the deleted video id when it succeeds.
     */
    private void showBottomShareDialog(final ShortVideoModel shortVideoModel) {
        final Activity activity = mFragment.getActivity();
        mLocalModel = shortVideoModel;
        // The row index is taken when the dialog opens, not when an option is picked.
        int position = adapter.getPosition(shortVideoModel);
        final BottomShareDialog bottomShareDialog = BottomShareDialog.newInstance(new ReplyCommand<>(new Consumer<BottomShareDialog.BottomShareEnum>() {
            @Override
            public void accept(@NonNull BottomShareDialog.BottomShareEnum bottomShareEnum) {
                // Read when an option is picked. A zero id moves share fields and report ids over
                // to mLocalModel, as the method comment says.
                long videoId = shortVideoModel.getVideoId();
                ShareModel shareModel = new ShareModel();
                shareModel.setUrl(videoId != 0 ? shortVideoModel.getShareUrl() : mLocalModel.getShareUrl());
                // The title starts with the tapped item's nickname in both branches. Only the
                // appended share title switches source with videoId.
                shareModel.setTitle(videoId != 0 ? shortVideoModel.getNick() + shortVideoModel.getShareTitle() : shortVideoModel.getNick() + mLocalModel.getShareTitle());
                shareModel.setDescription(videoId != 0 ? shortVideoModel.getShareContent() : mLocalModel.getShareContent());
                shareModel.setImageUrl(videoId != 0 ? shortVideoModel.getCoverUrl() : mLocalModel.getCoverUrl());
                // Each share target calls the share helper with its platform constant and then
                // records a share event with that target's label. DELETE and REPORT record no
                // share event.
                switch (bottomShareEnum) {
                    case WEIXIN_FRIEND:
                        UMShareHelper.newInstance(activity).doShare(SHARE_MEDIA.WEIXIN, shareModel);
                        shareSensor(shortVideoModel, "微信");
                        break;
                    case WEIXIN_CIRCLE:
                        UMShareHelper.newInstance(activity).doShare(SHARE_MEDIA.WEIXIN_CIRCLE, shareModel);
                        shareSensor(shortVideoModel, "朋友圈");
                        break;
                    case QQ:
                        UMShareHelper.newInstance(activity).doShare(SHARE_MEDIA.QQ, shareModel);
                        shareSensor(shortVideoModel, "QQ");
                        break;
                    case SINA:
                        UMShareHelper.newInstance(activity).doShare(SHARE_MEDIA.SINA, shareModel);
                        shareSensor(shortVideoModel, "微博");
                        break;
                    case QZONE:
                        UMShareHelper.newInstance(activity).doShare(SHARE_MEDIA.QZONE, shareModel);
                        shareSensor(shortVideoModel, "QQ空间");
                        break;
                    case DELETE:
                        // With a zero id, DELETE does nothing and no confirmation appears.
                        if (videoId != 0) {
                            String deleteTitle = activity.getResources().getString(R.string.shortvideo_home_delete_title);
                            deleteDialogConfirm((int) videoId, "0", deleteTitle, position);
                        }
                        break;
                    case REPORT:
                        // Report route type 23. For a nonzero id it passes 101, the video id and
                        // 0. For a zero id it passes 4, mLocalModel's vId and 4.
                        IntentRoute.getIntentRoute().withType(23)
                                .withExtra(videoId != 0 ? String.valueOf(101) : String.valueOf(4))
                                .withExtra2(videoId != 0 ? String.valueOf(videoId) : String.valueOf(mLocalModel.getvId()))
                                .withExtra3(videoId != 0 ? String.valueOf(0) : String.valueOf(4))
                                .navigation();
                        break;
                    default:
                        break;
                }
            }
        }));
        // The dialog is shown before its items are configured, and the setters below run right
        // after show.
        bottomShareDialog.show(mFragment.getFragmentManager(), "BottomShareDialog");
        // Compares the item's author with the signed-in user. The author's own row gets only the
        // fifth bottom item plus the tool row, with setIsVisiblePaoPao(false). Other users' rows
        // get only the third bottom item.
        if (shortVideoModel.getUserId() == BaseConfig.getUserId()) {
            bottomShareDialog.setBottomItemVisiable(false, false, false,
                    false, true);
            bottomShareDialog.setIsVisiblePaoPao(false);
            bottomShareDialog.setToolVisible(true);
        } else {
            bottomShareDialog.setBottomItemVisiable(false, false, true, false, false);
        }
        // Share targets are made visible in both branches.
        bottomShareDialog.setShareVisiable(true);
    }

    private void deleteDialogConfirm(final int videoId, String issueLevel, String title, final int position) {
        // Confirming calls deleteShortVideo. A zero id is skipped here as well as in the share
        // callback. Cancelling runs nothing.
        ConfirmDialog.newInstance(title).confirm(new ReplyCommand(new Action() {
            @Override
            public void run() {
                if (videoId != 0)
                    deleteShortVideo(videoId, position);
            }
        })).showAllowingStateLoss(mFragment.getFragmentManager(), "delete_confirm_dialog");
    }

    /**
     * On success the row holding this video id is removed, and the whole list is redrawn.
     */
    private void deleteShortVideo(final int videoId, final int position) {
        // On error the server message is toasted and the list is left unchanged.
        ShortVideoCMD.shortVideoDelete(videoId, new BaseObserver<ComModel>() {

            @Override
            public void onNext2(ComModel result) {
                UIUtils.toastMessage("删除成功！");
                List<ShortVideoModel> data = adapter.getData();
                // Scans from the top and removes only the first row whose int-cast id equals
                // videoId. The caller cast the id to int too, so both sides are truncated the same
                // way. Rows with a null model are skipped.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i) != null && (int) data.get(i).getVideoId() == videoId) {
                        adapter.remove(i);
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError2(Throwable error) {
                UIUtils.toastMessage(error.getMessage());
            }
        });
    }

    private void setRecyclerViewListener() {
        // Together the two callbacks move autoplay: onScrolled marks the playing row as half gone
        // and records the direction, and onScrollStateChanged picks the new row once scrolling
        // stops.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The cast works because the constructor installs a LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                // On stopping, the adapter is told scrolling has ended, the publish button comes
                // back, and isFastScrollTop is updated from whether row 0 is the first visible
                // row.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Saved before the switch changes position_play, so the previous row can still
                    // be set to status 4 afterwards.
                    int oldPlayPosition = position_play;
                    adapter.setScrolling(false);
                    needRefreshItem = true;
                    mIHomePagePublishDynamicIsVisible.isPublishDynamicVisible(true);
                    if (firstVisibleItemPosition == 0) {
                        isFastScrollTop = false;
                    } else {
                        isFastScrollTop = true;
                    }
                    // SCROLL_STATE_IDLE is 0, so this test always passes inside the idle branch.
                    if (newState == 0) {
                        // A new row is chosen only when onScrolled set a direction. A scroll that
                        // never pushed the playing row half out of view leaves playback where it
                        // is.
                        if (looperFlag != 0) {
                            LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                            position_lastVisible = lm.findLastVisibleItemPosition();
                            position_firstVisible = lm.findFirstVisibleItemPosition();
                            switch (looperFlag) {
                                /**
                                 * looperFlag==1：手指向下拉，播放最后一个可见条目；若其底部超出屏幕过半，则播放上一个条目
                                 * **/
                                case 1:
                                    // Example: position_play is 3 and the last visible row is 3,
                                    // so row 2 plays. If the last visible row is 4, it plays
                                    // unless it overhangs the bottom by more than half.
                                    int lastVisibleTem = layoutManager.findLastVisibleItemPosition();
                                    /**
                                     * position_play==当前播放位置
                                     */
                                    if (lastVisibleTem == position_play) {
                                        position_play = position_play - 1;
                                    } else {
                                        position_play = lastVisibleTem;
                                        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                        View childTem = layoutManager.findViewByPosition(lastVisibleTem);
                                        if (childTem != null) {
                                            int[] recyclerViewPosition = ScreenUtils.getViewScreenLocation(mRecyclerView);
                                            // Bottom edge of the list on screen. Example: list top
                                            // 200 and height 1600 give 1800. A row at 1600 with
                                            // height 600 ends at 2200, and the overhang of 400 is
                                            // more than 300, so the row above plays.
                                            int yStartEndRoom = recyclerViewPosition[1] + mRecyclerView.getHeight();
                                            int[] viewLocation = ScreenUtils.getViewScreenLocation(childTem);
                                            int viewHeight = childTem.getHeight();
                                            int yStartEndItem = viewLocation[1] + viewHeight;
                                            if (yStartEndItem > yStartEndRoom) {
                                                if (yStartEndItem - yStartEndRoom > viewHeight * 1.0f / 2) {
                                                    position_play = lastVisibleTem - 1;
                                                }
                                            }
                                        }
                                    }
                                    break;
                                case 2:
                                    // Mirrors case 1 at the top edge. If the first visible row is
                                    // the playing row, the next row plays. Otherwise the first
                                    // visible row plays unless its top is cut off.
                                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                                    /**
                                     * looperFlag==2：手指向上拉，播放第一个可见条目；若其顶部超出屏幕过半，则播放下一个条目
                                     */
                                    if (firstVisibleItem == position_play) {
                                        position_play = position_play + 1;
                                    } else {
                                        position_play = firstVisibleItem;
                                        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                        View childTem = layoutManager.findViewByPosition(firstVisibleItem);
                                        if (childTem != null) {
                                            int[] recyclerViewPosition = ScreenUtils.getViewScreenLocation(mRecyclerView);
                                            int yStartRoom = recyclerViewPosition[1];
                                            int[] viewLocation = ScreenUtils.getViewScreenLocation(childTem);
                                            int yStartItem = viewLocation[1];
                                            int viewHeight = childTem.getHeight();
                                            // Example: list top 200 and row top -150 with height
                                            // 600. The cut-off part of 350 is at least 300, so the
                                            // following row plays. This test uses >= where case 1
                                            // uses >.
                                            if (yStartRoom >= yStartItem) {
                                                if (yStartRoom - yStartItem >= viewHeight * 1.0f / 2) {
                                                    position_play = firstVisibleItem + 1;
                                                }
                                            }
                                        }
                                    }
                                    break;
                            }
                            // Marks the old row with status 4 and the chosen row with status 1,
                            // the value this class also gives the first row on page load and in
                            // scrollTop. Both rows are then notified so the adapter rebinds them.
                            adapter.getData().get(oldPlayPosition).setPlayerStatus(4);
                            adapter.getData().get(position_play).setPlayerStatus(1);
                            adapter.notifyItemChanged(oldPlayPosition);
                            adapter.notifyItemChanged(position_play);
                            for (ShortVideoModel shortVideoModel : adapter.getData()) {
                                Log.i("test", "TAG滑动停止后mode的状态是-->>>" + shortVideoModel.getPlayerStatus());
                            }
                            // Clearing the flag keeps a later stop without a half-out event from
                            // moving playback again.
                            looperFlag = 0;
                        }
                    }
                } else {
                    // Dragging or settling puts the adapter in scrolling mode and hides the
                    // publish button.
                    adapter.setScrolling(true);
                    mIHomePagePublishDynamicIsVisible.isPublishDynamicVisible(false);
                }
            }

            @Override
            public void onScrolled(@android.support.annotation.NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                View playerView = layoutManager.findViewByPosition(position_play);
                if (playerView != null) {
                    //recyclerview的屏幕坐标
                    int yStartEndRoom = ScreenUtils.getViewScreenLocation(recyclerView)[1] + recyclerView.getHeight();
                    int yStartRoom = ScreenUtils.getViewScreenLocation(recyclerView)[1];
                    //条目的屏幕坐标
                    int[] viewLocation = ScreenUtils.getViewScreenLocation(playerView);
                    int viewHeight = playerView.getHeight();
                    int yStartEndItem = viewLocation[1] + playerView.getHeight();
                    // A positive dy moves content upward. Example: list top 300, row top 0, height
                    // 500. The 300 px cut off is more than 250, so the row gets status 0 and
                    // looperFlag becomes 2.
                    if (dy > 0) {//手指往上拉，屏幕显示下一条目，播放条目消失过半
                        if (yStartRoom > viewLocation[1]) {
                            if (yStartRoom - viewLocation[1] > viewHeight * 1.0f / 2) {
                                adapter.getData().get(position_play).setPlayerStatus(0);
                                looperFlag = 2;
                            }
                        }
                    } else if (dy < 0) {
                        if (yStartEndItem > yStartEndRoom) {
                            if (yStartEndItem - yStartEndRoom > viewHeight * 1.0f / 2) {
                                adapter.getData().get(position_play).setPlayerStatus(0);
                                looperFlag = 1;
                            }
                        }
                    }
                }
            }
        });

    }

    private void initRefreshLayout() {
        mBinding.refresh.setEnableRefresh(true);
        // Auto load-more lets the footer start onLoadMore on its own when the list reaches its
        // end.
        mBinding.refresh.setEnableAutoLoadMore(true);
        mBinding.refresh.setRefreshHeader(new ClassicsHeader(mFragment.getActivity()));
        mBinding.refresh.setRefreshFooter(new ClassicsFooter(mFragment.getActivity()));
        mBinding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@android.support.annotation.NonNull RefreshLayout refreshLayout) {
                // Load-more bumps the page before fetching. The page is stepped back when the
                // request fails or returns nothing.
                isRefresh = false;
                ++currentPage;
                getShortVideoData(currentCategory);
            }

            @Override
            public void onRefresh(@android.support.annotation.NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh clears saved play progress, resets every row to status 0 and
                // the play position to the first row before page 1 is requested again.
                PlayerProcessManager.getInstance().removeAllPlayerProcess();
                for (ShortVideoModel shortVideoModel : mDatas) {
                    shortVideoModel.setPlayerStatus(0);
                    shortVideoModel.setVideoProgress(0);
                }
                isRefresh = true;
                currentPage = 1;
                position_play = 0;
                getShortVideoData(currentCategory);
            }

        });
    }

    /**
     * The adapter is given mDatas itself, so the fetch callbacks fill the screen by changing that
     * list and notifying.
     */
    private void initAdapter() {
        adapter = new ShortVideoHomeAdapter(mDatas, mFragment);
        mRecyclerView.setAdapter(adapter);
    }

    private void getShortVideoData(final VideoCategoryModel model) {
        // Offline path: a placeholder row of type 12 is created only for an empty first page. The
        // placeholder is appended only while the list is empty and a placeholder exists.
        if (!BaseConfig.isNet()) {
            // The loading view and the HUD are hidden before the offline toast, so neither stays
            // on screen.
            mBinding.rlLoading.setVisibility(View.GONE);
            ProgressHUD.dismissIMHUD();
            ToastUtils.showCusBgMsgColorAndGravityToast("#4A4A4A", "#FFFFFF", Gravity.TOP, 0, UIUtils.dip2px(11), "网络异常请检查后重试");
            if (currentPage == 1 && adapter.getData().size() == 0 && noNetModel == null) {
                noNetModel = new ShortVideoModel();
                noNetModel.setItemType(12);
            }
            // Closes whichever indicator is running. A load-more that went from page 2 to 3 goes
            // back to 2, so the next attempt asks for page 3 again.
            if (isRefresh) {
                mBinding.refresh.finishRefresh();
            } else {
                mBinding.refresh.finishLoadMore();
                if (currentPage > 1) {
                    --currentPage;
                }
            }
            if (mDatas.isEmpty() && noNetModel != null) {
                mDatas.add(noNetModel);
            }
            // Hands the adapter the same list it already holds and then redraws everything.
            adapter.setNewData(mDatas);
            adapter.notifyDataSetChanged();
            return;
        }
        // model must be non-null, since its id is read here. A category id of -1 selects the
        // recommended list, and any other id is sent to the category endpoint.
        if (model.getCategoryId() == -1) {
            ShortVideoCMD.getRecommendVideoList(currentPage, new BaseObserver<List<ShortVideoModel>>() {
                @Override
                public void onNext2(List<ShortVideoModel> result) {
                    ProgressHUD.dismissIMHUD();
                    // Page 1 replaces the list. When BaseConfig.isIsWife() returns true, the first
                    // row starts with status 1.
                    if (currentPage == 1) {
                        mDatas.clear();
                        mBinding.rlLoading.setVisibility(View.GONE);
                        if (result != null && result.size() > 0) {
                            for (int i = 0; i < result.size(); i++) {
                                ShortVideoModel shortVideoModel = result.get(i);
                                if (BaseConfig.isIsWife()) {
                                    if (i == 0) {
                                        shortVideoModel.setPlayerStatus(1);
                                    }
                                }
                                int width = shortVideoModel.getWidth();
                                int height = shortVideoModel.getHeight();
                                // Type 10 for portrait or square videos, 9 for landscape. Example:
                                // 720 by 1280 gives 10, 1280 by 720 gives 9, and 1080 by 1080
                                // gives 10.
                                if (height >= width) {
                                    shortVideoModel.setItemType(10);
                                } else {
                                    shortVideoModel.setItemType(9);
                                }
                            }
                            mDatas.addAll(result);
                            // Page 1 replaces every row, so the whole list is redrawn.
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty first page shows the placeholder. A new one gets type 11,
                            // but one created earlier keeps its earlier type, such as 12.
                            if (noNetModel == null) {
                                noNetModel = new ShortVideoModel();
                                noNetModel.setItemType(11);
                            }
                            mDatas.add(noNetModel);
                            adapter.setNewData(mDatas);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty later page toasts and steps the page back. Example: page 4
                        // comes back empty, the page goes back to 3, and the next load-more asks
                        // for 4 again.
                        if (result == null || result.size() == 0) {
                            UIUtils.toastMessage("没有更多数据啦");
                            --currentPage;
                        } else {
                            for (int i = 0; i < result.size(); i++) {
                                ShortVideoModel shortVideoModel = result.get(i);
                                int width = shortVideoModel.getWidth();
                                int height = shortVideoModel.getHeight();
                                if (height >= width) {
                                    shortVideoModel.setItemType(10);
                                } else {
                                    shortVideoModel.setItemType(9);
                                }
                            }
                            mDatas.addAll(result);
                            // Example: 20 rows plus 10 new ones gives 30, so 10 rows are reported
                            // as inserted starting at index 20.
                            adapter.notifyItemRangeInserted(mDatas.size() - result.size(), result.size());
                        }
                    }
                }

                @Override
                public void onError2(Throwable error) {
                    UIUtils.toastMessage(error.getMessage());
                    // Only a failed load-more steps the page back. A refresh stays on page 1.
                    if (!isRefresh && currentPage > 1) {
                        --currentPage;
                    }
                    // onComplete is called directly so that the HUD and the refresh indicator are
                    // closed on the error path as well.
                    onComplete();
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    ProgressHUD.dismissIMHUD();
                    // Chooses the header or the footer from isRefresh, which the last refresh or
                    // load-more set.
                    if (isRefresh) {
                        mBinding.refresh.finishRefresh();
                    } else {
                        mBinding.refresh.finishLoadMore();
                    }
                }
            });
        } else {
            // Uses the same per-page handling as the recommended branch, with the category id sent
            // along with the page.
            ShortVideoCMD.getCategoryVideoList(currentPage, model.getCategoryId(), new BaseObserver<List<ShortVideoModel>>() {
                @Override
                public void onNext2(List<ShortVideoModel> result) {
                    ProgressHUD.dismissIMHUD();
                    if (currentPage == 1) {
                        mDatas.clear();
                        mBinding.rlLoading.setVisibility(View.GONE);
                        if (result != null && result.size() > 0) {
                            for (int i = 0; i < result.size(); i++) {
                                ShortVideoModel shortVideoModel = result.get(i);
                                if (BaseConfig.isIsWife()) {
                                    if (i == 0) {
                                        shortVideoModel.setPlayerStatus(1);
                                    }
                                }
                                int width = shortVideoModel.getWidth();
                                int height = shortVideoModel.getHeight();
                                if (height >= width) {
                                    shortVideoModel.setItemType(10);
                                } else {
                                    shortVideoModel.setItemType(9);
                                }
                            }
                            mDatas.addAll(result);
                            adapter.notifyDataSetChanged();
                        } else {
                            if (noNetModel == null) {
                                noNetModel = new ShortVideoModel();
                                noNetModel.setItemType(11);
                            }
                            mDatas.add(noNetModel);
                            adapter.setNewData(mDatas);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty later page of the category toasts and steps the page back, just
                        // as in the recommended branch.
                        if (result == null || result.size() == 0) {
                            UIUtils.toastMessage("没有更多数据啦");
                            --currentPage;
                        } else {
                            for (int i = 0; i < result.size(); i++) {
                                ShortVideoModel shortVideoModel = result.get(i);
                                int width = shortVideoModel.getWidth();
                                int height = shortVideoModel.getHeight();
                                if (height >= width) {
                                    shortVideoModel.setItemType(10);
                                } else {
                                    shortVideoModel.setItemType(9);
                                }
                            }
                            mDatas.addAll(result);
                            adapter.notifyItemRangeInserted(mDatas.size() - result.size(), result.size());
                        }
                    }
                }

                @Override
                public void onError2(Throwable error) {
                    UIUtils.toastMessage(error.getMessage());
                    // Same step-back rule as the recommended branch: refreshes keep page 1.
                    if (!isRefresh && currentPage > 1) {
                        --currentPage;
                    }
                    onComplete();
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    ProgressHUD.dismissIMHUD();
                    if (isRefresh) {
                        mBinding.refresh.finishRefresh();
                    } else {
                        mBinding.refresh.finishLoadMore();
                    }
                }
            });
        }
    }

    /**
     * Stores the category first, since refresh, load-more and retry reuse it. currentPage is not
     * reset here, so the request goes out for whatever page is current.
     */
    public void onSupportVisible(VideoCategoryModel model) {
        currentCategory = model;
        ProgressHUD.showIMLogin(mFragment.getActivity(), true, null);
        getShortVideoData(model);
    }

    public void scrollTop() {
        // Does nothing while the first row is already the first visible one.
        if (isFastScrollTop) {
            List<ShortVideoModel> data = adapter.getData();
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            // More than 10 rows down, the list jumps straight to the top. Closer than that, it
            // scrolls there smoothly.
            if (firstVisibleItemPosition > 10) {
                mRecyclerView.scrollToPosition(0);
            } else {
                mRecyclerView.smoothScrollToPosition(0);
            }
            // Gives row 0 status 1 and every other row status 0, then resets position_play and
            // looperFlag so a stop still pending from the jump does not move playback.
            for (int i = 0; i < data.size(); i++) {
                if (i == 0) {
                    data.get(0).setPlayerStatus(1);
                } else {
                    data.get(i).setPlayerStatus(0);
                }
            }
            position_play = 0;
            looperFlag = 0;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Read by onStop: true stops the player and false leaves it running. onResume sets it back to
     * true every time.
     */
    public boolean isVideoStop = true;
    /**
     * This list's tab index, -1 until set. onStop and onResume act only when it equals currentTab.
     */
    private int position = -1;


    /**
     * Shows the small ring with the preparing label before any percentage arrives.
     */
    private void onProgressStart() {
        isProgresShow.set(true);
        progressSizeLarge.set(false);
        progressNum.set("准备中");
    }


    /**
     * Example: 42 shows "42%" in the large ring style and sets the ring to 42.
     */
    public void receiveProgress(int progress) {
        isProgresShow.set(true);
        progressSizeLarge.set(true);
        progressNum.set(progress + "%");
        mBinding.circleProgressbar.setProgress(progress);
    }

    private void onProgressFinish() {

    }


    private boolean needRefreshItem = true;
    /**
     * Kept in a field so that detach can remove the same instance that was added.
     */
    private ShortVideoUploadManager.UploadProgressListener progressListener = new ShortVideoUploadManager.UploadProgressListener() {
        @Override
        public void onStart() {
            onProgressStart();
        }

        @Override
        public void onProgress(int progress) {

            receiveProgress(progress);
        }

        @Override
        public void onFinish() {
            onProgressFinish();
        }
    };


    /**
     * Success starts the timed status labels. Error hides the ring, restores the large style and
     * empties the ring.
     */
    private ShortVideoUploadManager.ResultListener resultListener = new ShortVideoUploadManager.ResultListener() {
        @Override
        public void onSucess() {
            changePublishBtnState();
        }

        @Override
        public void onError() {
            isProgresShow.set(false);
            progressSizeLarge.set(true);
            mBinding.circleProgressbar.setProgress(0);
        }

        @Override
        public void onComplete() {

        }
    };


    /**
     * intervalRange(0, 3, 0, 2 s) emits 0, 1 and 2 at 0, 2 and 4 seconds and then completes. Value
     * 0 sets the success label, 1 sets the review label, 2 changes nothing, and completion at
     * about 4 seconds hides the ring.
     */
    private void changePublishBtnState() {
        isProgresShow.set(true);
        mBinding.circleProgressbar.setProgress(0);
        progressSizeLarge.set(false);
        disposable = Flowable.intervalRange(0, 3, 0, 2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())               //设置被观察者线程，说明：创建被观察者 & 事件产生的线程
                .observeOn(AndroidSchedulers.mainThread())  //设置观察者线程，说明：订阅者接收 被观察者 发送事件的 线程
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long aLong) throws Exception {
                        if (aLong == 0) {
                            progressNum.set("上传成功");
                        } else if (aLong == 1) {
                            progressNum.set("审核中");
                        }
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        isProgresShow.set(false);
                        progressSizeLarge.set(true);
                    }
                }).subscribe();

    }

    /**
     * Listeners are added to static upload managers. detach removes them.
     */
    private void setUploadProgressListener() {
        ShortVideoUploadManager.addUploadProgressListener(progressListener);
        ShortVideoUploadManager.addResultListener(resultListener);
    }

    /**
     * Removes exactly the instances registered in the constructor. This works because the
     * listeners are fields, not new objects made at each call.
     */
    @Override
    public void detach() {
        super.detach();
        ShortVideoUploadManager.removeUploadProgressListener(progressListener);
        ShortVideoUploadManager.removeResultListener(resultListener);
    }

    /**
     * The publish type and the top activity are set before the guest check, so they change for
     * guests too. Without all four permissions the request is made and nothing is routed, and the
     * user has to tap again.
     */
    public void dynamicPublish() {
        ShortVideoManager.getInstance().setType(1);
        ShortVideoPublishUtils.setActivity(ActivityUtils.peek());
        if (GuestJudgeUtils.checkGuest(BaseConfig.getCurrentActivity())) {
            return;
        }
        if (checkPermission()) {
            // Routes by the saved publish state. States 0, 2 and 7 record a post click and open
            // route 30. State 3 asks about an unfinished edit, 4 about an unfinished publish, and
            // 5 and 6 about a failed one. Any other state opens route 30 without recording a
            // click.
            switch (getCacheOrFailVideo()) {
                case 0:
                case 2:
                case 7:
                    ShortVideoSensorModel shortVideoSensorModel = new ShortVideoSensorModel();
                    shortVideoSensorModel.setSource("短视频首页");
                    ShortVideoSensorsManager.clickPostShortVideos(shortVideoSensorModel);
                    IntentRoute.getIntentRoute().withType(30).navigation();
                    isVideoStop = true;
                    break;
                case 3:
                    isFromEdit();
                    break;
                case 4:
                    hasNoPulishVideo();
                    break;
                case 5:
                case 6:
                    hasFailVideo();
                    break;
                default:
                    IntentRoute.getIntentRoute().withType(30).navigation();
                    isVideoStop = true;
                    break;
            }
        } else {
            PermissionChecker.requestPermissions(mFragment.getActivity(), SHORT_VIDEO_REQUEST_CODE, new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
    }

    private boolean checkPermission() {
        // True only when camera, audio, read-storage and write-storage are all granted.
        return PermissionChecker.hasPermissions(mFragment.getActivity(), Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }

    private int getCacheOrFailVideo() {
        // Returns the publish state saved by ShortVideoStatusHelper, which drives the switch in
        // dynamicPublish.
        return ShortVideoStatusHelper.getParam();
    }

    private boolean hasFailVideo() {
        if (dialog == null) {
            dialog = OrderCancelDialog.newInstance();
        }
        // Choice 0 clears the saved publish model and resets the state to 0. Choice 1 opens route
        // 301 and calls setIsCrash(true). Both dismiss the shared dialog field.
        dialog.setStrContent("您有发布失败的短视频未处理,\n是否重新发布？");
        dialog.setStrCancel("放弃");
        dialog.setStrComfirm("去发布");
        dialog.setOnDialogClick(new OrderCancelDialog.OnDialogClick() {
            @Override
            public void onClick(OrderCancelDialog dlg, int which) {
                switch (which) {
                    case 0:
                        ShortVideoStatusHelper.clearPublishModel();
                        ShortVideoStatusHelper.saveParam(0);
                        dialog.dismiss();
                        break;
                    case 1: {
                        IntentRoute.getIntentRoute().withType(301).navigation();
                        ShortVideoStatusHelper.setIsCrash(true);
                        dialog.dismiss();
                        break;
                    }
                    default:
                        break;
                }
            }
        });
        dialog.show(mFragment.getFragmentManager(), "publish");
        return true;
    }

    private boolean hasNoPulishVideo() {
        if (dialog == null) {
            dialog = OrderCancelDialog.newInstance();
        }
        // Choice 0 discards the saved work and opens route 30. Choice 1 resumes through route 301
        // with setIsCrash(true). Both set isVideoStop so this list's player stops while away.
        dialog.setStrContent("上次视频发布未完成,\n是否继续？");
        dialog.setStrComfirm("继续");
        dialog.setStrCancel("重拍");
        dialog.setOnDialogClick(new OrderCancelDialog.OnDialogClick() {
            @Override
            public void onClick(OrderCancelDialog dlg, int which) {
                switch (which) {
                    case 0: {
                        dialog.dismiss();
                        ShortVideoStatusHelper.clearPublishModel();
                        ShortVideoStatusHelper.saveParam(0);
                        IntentRoute.getIntentRoute().withType(30).navigation();
                        isVideoStop = true;
                        break;
                    }
                    case 1: {
                        dialog.dismiss();
                        IntentRoute.getIntentRoute().withType(301).navigation();
                        isVideoStop = true;
                        ShortVideoStatusHelper.setIsCrash(true);
                        break;
                    }
                    default:
                        break;
                }
            }
        });
        dialog.show(mFragment.getFragmentManager(), "publish");
        return true;
    }

    private boolean isFromEdit() {
        if (dialog == null) {
            dialog = OrderCancelDialog.newInstance();
        }
        // Works like the unfinished-publish prompt, except that continuing opens route 34 and the
        // dialog is shown with the tag edit.
        dialog.setStrContent("上次视频编辑未完成,\n是否继续？");
        dialog.setStrCancel("重拍");
        dialog.setStrComfirm("继续");
        dialog.setOnDialogClick(new OrderCancelDialog.OnDialogClick() {
            @Override
            public void onClick(OrderCancelDialog dlg, int which) {
                switch (which) {
                    case 0:
                        dialog.dismiss();
                        ShortVideoStatusHelper.clearPublishModel();
                        ShortVideoStatusHelper.saveParam(0);
                        IntentRoute.getIntentRoute().withType(30).navigation();
                        isVideoStop = true;
                        break;
                    case 1:
                        dialog.dismiss();
                        IntentRoute.getIntentRoute().withType(34).navigation();
                        isVideoStop = true;
                        ShortVideoStatusHelper.setIsCrash(true);
                        break;
                    default:
                        break;
                }
            }
        });
        dialog.show(mFragment.getFragmentManager(), "edit");
        return true;
    }

    private void setOnplayerListener() {
        adapter.setOnPlayerListener(this);

    }

    /**
     * Play icon of the row that last started. onResume hides it again.
     */
    private ImageView currentPlay;

    @Override
    public void onStart(MpVideoPlayerView player, final BaseViewHolder helper, ShortVideoModel item) {
        currentPlayerView = player;
        currentPlay = helper.getView(R.id.iv_play);
        VideoPlayerManager.get().setMuteMode(true);
        CustomRoundImageView ivCover = helper.getView(R.id.iv_cover);
        ImageView ivPlay = helper.getView(R.id.iv_play);
        ivCover.setVisibility(View.GONE);
        ivPlay.setVisibility(View.GONE);
        currentPlayerView.setVisibility(View.VISIBLE);
        currentPlayModel = item;
    }

    /**
     * Model of the row that last started. chengeCategroy reads its address, and onDestroy clears
     * it.
     */
    private ShortVideoModel currentPlayModel;

    @Override
    public void onCompletion(MpVideoPlayerView player, BaseViewHolder helper, ShortVideoModel item) {
        PlayerProcessManager.getInstance().removePlayerProcess(item.getVideoUrl());
        ProgressView iv_head = helper.getView(R.id.pb);
        iv_head.setMaxCount(0);
        iv_head.setCurrentCount(0);
        CustomRoundImageView ivCover = helper.getView(R.id.iv_cover);
        ImageView ivPlay = helper.getView(R.id.iv_play);
        ivCover.setVisibility(View.VISIBLE);
        ivPlay.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCurrentProcess(MpVideoPlayerView player, BaseViewHolder helper, ShortVideoModel item, int progress) {
        // The bar's maximum is the shared player's duration cast to int, and its current value is
        // the reported progress. The cover and icon are hidden again on every tick.
        long duration = VideoPlayerManager.get().getAliyunVodPlayer().getDuration();
        ProgressView iv_head = helper.getView(R.id.pb);
        iv_head.setMaxCount((int) duration);
        iv_head.setCurrentCount(progress);
        CustomRoundImageView ivCover = helper.getView(R.id.iv_cover);
        ImageView ivPlay = helper.getView(R.id.iv_play);
        ivCover.setVisibility(View.GONE);
        ivPlay.setVisibility(View.GONE);
    }

    @Override
    public void onError(MpVideoPlayerView player, BaseViewHolder helper, ShortVideoModel item, int code, String msg) {
        // Only the row's status goes to 0. Its views are left as they are.
        item.setPlayerStatus(0);
    }

    public void onDestroy() {
        // Releases the shared player and clears every saved progress entry, so nothing carries
        // over after this screen is gone.
        VideoPlayerManager.get().release();
        if (currentPlayModel != null) {
            currentPlayModel = null;
        }
        PlayerProcessManager.getInstance().removeAllPlayerProcess();
    }

    public void onStop() {
        // Acts only while this list is the selected tab. With isVideoStop false, mute is turned
        // off and the player keeps running. With it true, mute is turned back on and the player is
        // stopped.
        if (position == currentTab) {
            VideoPlayerManager.get().setMuteMode(false);
            if (currentPlayerView != null) {
                if (isVideoStop) {
                    VideoPlayerManager.get().setMuteMode(true);
                    currentPlayerView.onStop();
                }
            }
        }
    }

    public void onResume() {
        if (position == currentTab) {
            if (currentPlayerView != null) {
                currentPlayerView.togglePlayView(false);
                // Reads the row at position_play from mDatas.
                ShortVideoModel model = mDatas.get(position_play);
                if (model != null) {
                    // If the shared player still holds this row's address, this list's view is
                    // rebound and playback restarts when it has stopped. Otherwise the row is
                    // given status 1 and notified so the adapter rebinds it.
                    if (!TextUtils.isEmpty(VideoPlayerManager.get().getPlayUrl()) && VideoPlayerManager.get().getPlayUrl().equals(model.getVideoUrl())) {
                        VideoPlayerManager.get().reBindVideoPlayerView(currentPlayerView);
                        if (!VideoPlayerManager.get().isPlayerPlaying()) {
                            VideoPlayerManager.get().startPlay(model.getVideoUrl());
                        }
                        if (isVideoStop) {
                            currentPlayerView.onResume(false);
                        }
                    } else {
                        model.setPlayerStatus(1);
                        adapter.notifyItemChanged(position_play);
                    }
                    if (currentPlay != null) {
                        currentPlay.setVisibility(View.GONE);
                    }
                }
            }
        }
        // Runs for every tab, so any pause request from before the screen went to the background
        // is cleared and mute is turned on again.
        isVideoStop = true;
        VideoPlayerManager.get().setMuteMode(true);
    }

    private int currentTab;

    /**
     * Redraws the list and stores which tab this list is and which tab is selected. That pair
     * gates onStop and onResume.
     */
    public void chengeCategroy(int position, int currentTab) {
        adapter.notifyDataSetChanged();
        this.position = position;
        this.currentTab = currentTab;
        if (currentPlayerView != null) {
            currentPlayerView.onStop();
            Log.i("test", "chengeCategroy切换时候当前播放model" + currentPlayModel.getNick());
            VideoPlayerManager.get().unBindVideoPlayerView();
            // The view is rebound 150 ms after unbinding, posted through the player view.
            currentPlayerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    VideoPlayerManager.get().reBindVideoPlayerView(currentPlayerView);
                }
            }, 150);
            String videoUrl = currentPlayModel.getVideoUrl();
            String playUrl = VideoPlayerManager.get().getPlayUrl();
            // A remembered address is started only when the shared player has a non-empty address
            // that differs from it. An empty address starts nothing.
            if (!TextUtils.isEmpty(playUrl)) {
                if (!videoUrl.equals(playUrl)) {
                    VideoPlayerManager.get().startPlay(videoUrl);
                }
            }
        }
    }

    public void onResult(int requestCode, int resultCode, Intent data) {
        // A result with no intent is ignored for every request code, including those that never
        // read the intent.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 1006: {
                // Returning from request 1006 with result 1007 rebinds the shared player to this
                // list's view, when one exists.
                if (resultCode == 1007) {
                    if (currentPlayerView != null) {
                        VideoPlayerManager.get().reBindVideoPlayerView(currentPlayerView);
                    }
                }
                break;
            }
            case 1008: {
                break;
            }
            case 2000:
                switch (resultCode) {
                    case 1007:
                        String videoUrl = data.getStringExtra("extra_video_url");
                        // The address is null when the extra is absent or no video had played; a
                        // missing address is treated like an empty one and nothing is restarted.
                        if (TextUtils.isEmpty(videoUrl)) {
                            return;
                        }
                        // The returned address is played only when this list has a player view:
                        // the player is prepared, set to autoplay and started.
                        if (currentPlayerView != null) {
                            VideoPlayerManager.get().prepare();
                            VideoPlayerManager.get().setAutoPlay(true);
                            VideoPlayerManager.get().startPlay(videoUrl);
                        }
                        break;
                }
                break;
            default:
                break;
        }
    }

    public void setNetWorkState(int state) {
        // Passes the network state to the adapter, which reacts to it.
        adapter.netChange(state);
    }

    public boolean isVideoStop() {
        return isVideoStop;
    }

    public void setVideoStop(boolean videoStop) {
        isVideoStop = videoStop;
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
    }

    /**
     * Sets the tab index that onStop and onResume compare with currentTab.
     */
    public void setPosition(int position) {
        this.position = position;
    }


    /**
     * A null model records nothing. Otherwise the author id, the nickname and the share label are
     * recorded as one share event.
     */
    private void shareSensor(ShortVideoModel shortVideoModel, String shareType) {
        if (shortVideoModel != null) {
            ShortVideoSensorModel shortVideoSensorModel = new ShortVideoSensorModel();
            shortVideoSensorModel.setCreatorID(String.valueOf(shortVideoModel.getUserId()));
            shortVideoSensorModel.setCreatorName(shortVideoModel.getNick());
            shortVideoSensorModel.setShareType(shareType);
            ShortVideoSensorsManager.shareShortVideos(shortVideoSensorModel);
        }
    }

}
