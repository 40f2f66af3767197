/*
 * Runs a full-screen, vertically paged list of short videos in which one item at a time is
 * highlighted and set to player status 1 while the others get status 4. The list starts from JSON
 * passed in the launching Intent and grows page by page through ShortVideoCMD as the user nears
 * its end. Two scroll listeners and the adapter's player callbacks pick the current item, stored
 * in position_play, and most hand-offs go through changeHighLightPosition, which also starts the
 * next page load. mList, position_play and the flags looperFlag, isLooper and flingFlag are shared
 * by all of these paths. The host activity must forward its lifecycle, result and network events
 * to the matching public methods here.
 */
package com.example.social.vm.activity.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.helpers.gravitysnaphelper.GravityPagerSnapHelper;
import cn.welbenix.base.helpers.gravitysnaphelper.ScreenUtils;
import cn.welbenix.base.helpers.other_helper.UMShareHelper;
import cn.welbenix.base.model.ComModel;
import cn.welbenix.base.model.ShareModel;
import cn.welbenix.base.network.exception.ApiException;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.GuestJudgeUtils;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.utils.manager.PlayerProcessManager;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.vm.LceVM;
import cn.welbenix.base.widget.dialog.BottomShareDialog;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.video.MpVideoPlayerView;
import cn.welbenix.base.widget.video.VideoPlayerManager;

import com.example.social.R;
import com.example.social.app.Navigation;
import com.example.social.controller.adapter.VideoImmersionPlayAdapter;
import com.example.social.controller.adapter.brvah.BaseQuickAdapter;
import com.example.social.controller.view.activity.video.VideoImmersionPlayListActivity;
import com.example.social.dao.HomePageCMD;
import com.example.social.dao.ShortVideoCMD;
import com.example.social.databinding.VideoActivityImmersionPlayListBinding;
import com.example.social.event.Back2ThemeEvent;
import com.example.social.helper.TopScollLinearLayoutManager;
import com.example.social.manager.ShortVideoReadManager;
import com.example.social.model.TopicSupportModel;
import com.example.social.model.video.ShortVideoModel;
import com.example.social.sensors.video.ShortVideoSensorModel;
import com.example.social.sensors.video.ShortVideoSensorsManager;
import com.example.social.util.IntentUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Extends LceVM, from which it inherits currentPageBase, isRefreshBase, getDataBase and the
 * refresh helpers used below.
 */
public class VideoImmersionPlayListVM extends LceVM {
    private ComBaseActivity activity;
    private VideoActivityImmersionPlayListBinding binding;
    private GravityPagerSnapHelper gravityPagerSnapHelper;
    private VideoImmersionPlayAdapter mAdapter; //Adapter

    /**
     * Index into mList of the current item; changed by changeHighLightPosition, by the scroll
     * listener and by the from == 2 launch path.
     */
    private int position_play = 0;   // 选中的positon
    /**
     * When false, onScrolled returns at once and the idle handling is skipped; dragging and the
     * player's onStart set it back to true.
     */
    private boolean isLooper = true;//用于控制递归调用
    /**
     * Set by onScrolled while the current item changes, read and reset to 0 when scrolling goes
     * idle; only value 1 triggers extra work there.
     */
    private int looperFlag = 0;//0 stop 1pre 2next

    /**
     * Chooses the setup branch in getIntentExtra and the exit branch in finish, and is sent with
     * every page request.
     */
    private int from;//列表来源
    private long beUserId;  //TA的个人主页ID
    private String videoHomePlayUrl; //首页短视频进播放的时候跳转
    private String videoHomeEnterUrl; //首页短视频进播放的时候跳转
    /**
     * Kept as the inverse of the empty view state by toggleEmptyView; onBaseRefresh clears it.
     */
    private boolean hasNext = true;
    /**
     * Sent to getVideoPlayList; the first item's id for launch sources 0, 1 and 3, and 0 for
     * source 2.
     */
    private long videoId; //当前item videoId
    /**
     * onStop stops the shared player only while this is true; it is cleared before leaving for
     * full-screen, details or a non-releasing finish, and restored in onResume.
     */
    public boolean isVideoStop = true;
    /**
     * Passed to the adapter at construction; the code changes entries here and then calls the
     * adapter's notify methods.
     */
    private List<ShortVideoModel> mList ;
    private static final int TYPE_CLICK_CONTENT = 0;  //点击内容和播放量
    private static final int TYPE_CLICK_COMMENT = 1;  //点击评论和评论量
    /**
     * Becomes true once a page request completes; netChange ignores events until then.
     */
    public boolean isRegister;
    /**
     * Makes netChange attach its layout listeners only on the first call that passes the
     * isRegister check.
     */
    private boolean isNetLayoutListened;


    public VideoImmersionPlayListVM(VideoActivityImmersionPlayListBinding binding, ComBaseActivity
            activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onViewModelCreated() {
        super.onViewModelCreated();
        initView();
        initListener();

        // Missing extras default to source 0, position 0, user id 0 and page 1.
        int from = activity.getIntent().getIntExtra("VIDEO_LIST_IMMERSION_FROM", 0);
        int position = activity.getIntent().getIntExtra("VIDEO_LIST_IMMERSION_POSITION", 0);
        long beUserId = activity.getIntent().getLongExtra("VIDEO_LIST_IMMERSION_USERID", 0);
        int pageNum = activity.getIntent().getIntExtra("VIDEO_LIST_IMMERSION_PAGENUM", 1);
        String jsonModel = activity.getIntent().getStringExtra("VIDEO_LIST_IMMERSION_MODEL");
        getIntentExtra(from, position, beUserId, jsonModel, pageNum);
    }


    private void initView() {
        mList = new ArrayList<>();
        initBaseRefresh(activity, binding.refreshVideoImmersion);
        binding.refreshVideoImmersion.setEnableAutoLoadMore(true);
        // Pull-to-refresh is off and auto load-more is on, so the list only grows at the bottom.
        binding.refreshVideoImmersion.setEnableRefresh(false);
        mAdapter = new VideoImmersionPlayAdapter(mList);
        binding.rvVideoImmersion.setLayoutManager(new TopScollLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        binding.rvVideoImmersion.setAdapter(mAdapter);
    }


    //绑定事件
    private void initListener() {

        // Dispatches by the clicked child view's id; the position is saved in clickPosition first,
        // because enterVideoDetails uses it to find the item's player view.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                clickPosition = position;
                int id = view.getId();
                ShortVideoModel shortVideoModel = mList.get(position);

                if (id == R.id.view_mask) {
                    // Tapping an item's mask makes that item the current one and smooth-scrolls it
                    // to the top.
                    changeHighLightPosition(position_play, position, true);
                } else if (id == R.id.iv_avatar || id == R.id.tv_nick) {
                    enterOtherHomepage(String.valueOf(shortVideoModel.getUserId()));
                } else if (id == R.id.tv_focus) {
                    addFocus(shortVideoModel.getUserId(), position);
                } else if (id == R.id.tv_description) {
                    enterVideoDetails(shortVideoModel.getVideoId(), shortVideoModel.getDynamicId(), TYPE_CLICK_CONTENT);
                } else if (id == R.id.iv_share || id == R.id.tv_share) {
                    shareVideo(shortVideoModel);
                } else if (id == R.id.tv_praise_num || id == R.id.iv_praise) {
                    clickPraise(shortVideoModel.getVideoId(), shortVideoModel.getDynamicId(), position);
                } else if (id == R.id.tv_view_num || id == R.id.iv_view) {
                    enterVideoDetails(shortVideoModel.getVideoId(), shortVideoModel.getDynamicId(), TYPE_CLICK_CONTENT);
                } else if (id == R.id.tv_comment_num || id == R.id.iv_comment) {
                    enterVideoDetails(shortVideoModel.getVideoId(), shortVideoModel.getDynamicId(), TYPE_CLICK_COMMENT);
                }
            }
        });

        mAdapter.setOnVideoPlayerListener(new VideoImmersionPlayAdapter.OnVideoPlayerListener() {
            @Override
            public void onStart(int position) {
                isLooper=true;//矯正
                // Each started video id is recorded so that the later uploadReads calls can report
                // it.
                ShortVideoReadManager.addVideoId(mList.get(position).getVideoId());
            }

            @Override
            public void onCompletion(int position_play) {
                Log.d("qhm", "onCompletion");
                int listSize = mList.size();
                // Advances only if a next item exists: with 5 items, finishing index 3 moves to 4,
                // while finishing index 4 shows the end-of-list toast.
                if (listSize > (position_play + 1)) {
                    changeHighLightPosition(position_play, position_play + 1, true);
                } else {
                    ToastUtils.showCusBgMsgColorAndGravityToast("#4A4A4A", "#FFFFFF", Gravity.TOP, 0, UIUtils.dip2px(68), "好嗨呦～视频被你看光光了");
                }
            }

            @Override
            public void onDoubleTap(int position) {
                ShortVideoModel shortVideoModel = mList.get(position);
                clickPraise(shortVideoModel.getVideoId(), shortVideoModel.getDynamicId(), position);
            }

            @Override
            public void onError(int position_play, int code, String msg) {
                // On error code 4004, playback skips to the next item when that index exists.
                if (code == 4004 && position_play + 1 < mList.size()) {
                    changeHighLightPosition(position_play, position_play + 1, true);
                }
            }

            @Override
            public void OnScreenJump(int position) {
                // Cleared so that onStop does not stop the shared player while the full-screen
                // player screen takes over.
                isVideoStop = false;//矯正

                ShortVideoSensorModel shortVideoSensorModel = new ShortVideoSensorModel();
                shortVideoSensorModel.setCreatorID(mList.get(position).getUserId() + "");
                shortVideoSensorModel.setCreatorName(mList.get(position).getNick());
                shortVideoSensorModel.setSource("短视频列表页");
                ShortVideoSensorsManager.fullscreenPlay(shortVideoSensorModel);

                Navigation.startVideoPlayer(activity, mList.get(position).getVideoUrl(),
                        mList.get(position).getWidth(), mList.get(position).getHeight());
            }
        });
        // Clearing first means the two listeners added below are not stacked on older ones; the
        // snap helper is attached after the clear.
        binding.rvVideoImmersion.clearOnScrollListeners();
        // Top gravity makes each fling or drag settle with one item aligned to the list's top
        // edge.
        gravityPagerSnapHelper = new GravityPagerSnapHelper(Gravity.TOP);
        gravityPagerSnapHelper.attachToRecyclerView(binding.rvVideoImmersion);
        binding.rvVideoImmersion.addOnScrollListener(onScrollListener);
        binding.rvVideoImmersion.addOnScrollListener(viraborListener);

        mAdapter.bindToRecyclerView(binding.rvVideoImmersion);
    }

    /**
     * Follows the user's own scrolling and moves the highlight when the current item has moved far
     * enough out of view.
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // SETTLING marks a fling; a new DRAGGING clears that mark and re-enables the isLooper
            // gate.
            if(newState==RecyclerView.SCROLL_STATE_SETTLING){
                Log.e("TAGlnx", "onScrollStateChanged: fling");
                flingFlag=true;
            }else if(newState==RecyclerView.SCROLL_STATE_DRAGGING){
                Log.e("TAGlnx", "onScrollStateChanged: "+newState);
                isLooper=true;
                flingFlag=false;
            }

            // At rest after an upward fling (looperFlag 1), the first visible item becomes current
            // and is snapped to; any non-zero looperFlag is reset here.
            if (newState == RecyclerView.SCROLL_STATE_IDLE&&isLooper&&looperFlag!=0) {
                //RecyclerView的LayoutManager,这里使用的是LinearLayoutManager,所以用LinearLayoutManager接收
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if(looperFlag==1){
                    if(flingFlag){
                        int prePosition = position_play;
                        position_play = layoutManager.findFirstVisibleItemPosition();

                        mList.get(position_play).setPlayerStatus(1);
                        mList.get(position_play).setHighLight(true);
                        changeHighLightPosition(prePosition, position_play, true);
                    }
                }


                looperFlag=0;
            }

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Skips all measuring while the isLooper gate is closed.
            if(!isLooper)
                return;

            //得到当前的移动的LayoutManager
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            //获取当前播放的Item
            View itemView = linearLayoutManager.findViewByPosition(position_play);
            // Measures only when the current item's view is laid out; index 1 of
            // getViewScreenLocation is the on-screen y coordinate.
            if (itemView != null) {
                int screenLocationY = ScreenUtils.getViewScreenLocation(binding.rvVideoImmersion)[1];
                //vlistH为recyclerview高度（屏幕位置）
                int vlistH = screenLocationY + binding.rvVideoImmersion.getHeight();
                int itemLocationY = ScreenUtils.getViewScreenLocation(itemView)[1];
                int itemViewH = itemView.getHeight();
                //itemBH为item底部位置

                int itemBH = itemLocationY + itemViewH;
                // For positive dy, the next item becomes current once the current one's top has
                // passed the list top by at least half its height: list top 200, item top -320 and
                // height 1000 give 520 >= 500.
                if (dy > 0) {
                    //已划过的屏幕占视频一半，即切换到下一个
                    if((screenLocationY>=itemLocationY)&&(screenLocationY - itemLocationY >= itemViewH * 1.0F / 2)){
                        int prePosition = position_play;

                        mList.get(position_play).setPlayerStatus(4);
                        mList.get(position_play).setHighLight(false);
                        looperFlag=2;
                        position_play += 1;
                        mList.get(position_play).setPlayerStatus(1);
                        mList.get(position_play).setHighLight(true);

                        // isScroll is false here, so no smooth scroll is started and the snap
                        // helper alone settles the list.
                        changeHighLightPosition(prePosition, position_play, false);
                    }
                } else if (dy < 0) {
                    // During an upward fling the current item is only paused and looperFlag is set
                    // to 1; the new current item is chosen when scrolling goes idle.
                    if(flingFlag) {
                        mList.get(position_play).setPlayerStatus(4);
                        mList.get(position_play).setHighLight(false);
                        looperFlag=1;
                    }
                    else
                    {
                        //底部超出列表超过视频一半，即切换到上一个
                        if(itemBH>vlistH){
                            // For an upward drag, the previous item becomes current once the
                            // current item's bottom lies more than half its height below the list
                            // bottom: list bottom 1900, item bottom 2450 and height 1000 give 550
                            // > 500.
                            if(itemBH-vlistH>itemViewH * 1.0F / 2){
                                int prePosition = position_play;

                                mList.get(position_play).setPlayerStatus(4);
                                mList.get(position_play).setHighLight(false);
                                looperFlag=1;
                                position_play -= 1;
                                mList.get(position_play).setPlayerStatus(1);
                                mList.get(position_play).setHighLight(true);

                                changeHighLightPosition(prePosition, position_play, false);
                            }
                        }
                    }

                }
            }

        }
    };
    /**
     * Written by onScrollStateChanged and read by both the onScrolled and idle branches of the
     * listener above.
     */
    private boolean flingFlag=false;

    /**
     * Gives a short vibration as each new item reaches the top of the list.
     */
    private RecyclerView.OnScrollListener viraborListener = new RecyclerView.OnScrollListener() {
        // Index of the last item that caused a vibration; it starts at 0, so item 0 triggers only
        // after another index has.
        int vPostion;
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            //得到当前的移动的LayoutManager
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int i = linearLayoutManager.findFirstVisibleItemPosition();
            //获取屏幕显示的第一个Item，即滑动位置最上面的Item
            View itemView = linearLayoutManager.findViewByPosition(i);
            if (itemView != null) {
                int vlistTopH = ScreenUtils.getViewScreenLocation(binding.rvVideoImmersion)[1];
                int itemTopH = ScreenUtils.getViewScreenLocation(itemView)[1];
                //itemOffset为第一个item顶部超出列表顶部的距离
                int itemOffset = vlistTopH - itemTopH;
                Log.e("TAG123", "onScrolled: " + String.valueOf(itemOffset));
                // Vibrates when the first visible index differs from the last one and its top is
                // at most 30 px above the list top; items whose top lies below the list top give a
                // negative offset and also count.
                if (itemOffset <= 30 && vPostion != i) {
                    vibrate(30);
                    vPostion = i;
                }
            }

        }
    };


    /**
     * Sets the launch state, merges the passed list into mList, highlights the starting item and
     * then requests the current page.
     */
    public void getIntentExtra(int from, int position, long beUserId, String jsonModel,
                               int pagenum) {

        this.from = from;
        this.beUserId = beUserId;

        // A page number of 0 or less leaves the inherited currentPageBase unchanged; page 1 or
        // lower is treated as a refresh rather than a load-more.
        if (pagenum > 0)
            this.currentPageBase = pagenum;

        if (pagenum <= 1) {
            isRefreshBase = true;
        } else {
            isRefreshBase = false;
        }
        // Gson returns null for null JSON input, in which case mList stays unchanged.
        ArrayList<ShortVideoModel> videoModels = new Gson().fromJson(jsonModel,
                new TypeToken<List<ShortVideoModel>>() {
                }.getType());

        if (videoModels != null) {
            mList.addAll(videoModels);

            // A single item gets item type 0; otherwise only the last item gets item type 2.
            if (mList.size() == 1) {
                mList.get(0).setItemType(0);
            }else {
                mList.get(mList.size() - 1).setItemType(2);
            }
        }

        // Every branch reads mList by index, so the passed JSON must hold at least one item, and
        // for source 2 at least position + 1 items.
        switch (from) {
            //跳轉到第一個
            case 0:
                mList.get(0).setHighLight(true);
                mList.get(0).setPlayerStatus(1);
                this.videoId = mList.get(0).getVideoId();
                mAdapter.notifyDataSetChanged();
                break;
            //請求當前videoid周邊數據 第一個置為當前視頻
            case 1:
                // Stores the URL the shared player is on now and the URL of the first item.
                videoHomePlayUrl = VideoPlayerManager.get().getPlayUrl();
                videoHomeEnterUrl = mList.get(0).getVideoUrl();
                mList.get(0).setHighLight(true);
                mList.get(0).setPlayerStatus(1);
                this.videoId = mList.get(0).getVideoId();
                mAdapter.notifyDataSetChanged();
                break;
            //指定position
            case 2:
                // Starts at the given index, sends videoId 0 with the request and jumps the list
                // to that index without animation.
                mList.get(position).setHighLight(true);
                mList.get(position).setPlayerStatus(1);
                this.position_play = position;
                this.videoId = 0;
                mAdapter.notifyDataSetChanged();
                binding.rvVideoImmersion.scrollToPosition(position);
                break;
            case 3:
                videoHomePlayUrl = VideoPlayerManager.get().getPlayUrl();
                videoHomeEnterUrl = mList.get(0).getVideoUrl();

                mList.get(0).setHighLight(true);
                mList.get(0).setPlayerStatus(1);

                // Restores the playback progress saved for the first item's URL.
                int videoProcess = PlayerProcessManager.getInstance().getPlayerProcess(mList.get(0).getVideoUrl());
                mList.get(0).setVideoProgress(videoProcess);
                this.videoId = mList.get(0).getVideoId();
                mAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }

        // Requests the page set above, which is appended to the entries taken from the Intent.
        getDataBase();
    }


    /**
     * Reports read video ids on refresh and clears hasNext.
     */
    @Override
    protected void onBaseRefresh(RefreshLayout refreshlayout) {
        super.onBaseRefresh(refreshlayout);
        hasNext = false;
        ShortVideoReadManager.uploadReads();
    }

    @Override
    protected void onBaseLoadMore(RefreshLayout refreshlayout) {
        super.onBaseLoadMore(refreshlayout);
        // Each load-more also reports the video ids read so far.
        ShortVideoReadManager.uploadReads();
    }

    //get data
    @Override
    protected void getDataBase() {
        super.getDataBase();
        // Sends the page number, the user id, the anchor video id and the launch source with each
        // request.
        ShortVideoCMD.getVideoPlayList(currentPageBase, beUserId, videoId, from, new BaseObserver<List<ShortVideoModel>>() {

            @Override
            public void onNext2(List<ShortVideoModel> videoModels) {
                // A null page ends the refresh without changing the list.
                if (videoModels == null) {
                    finishBaseRefresh(binding.refreshVideoImmersion);
                    return;
                }
                // An empty page shows the empty view; when this was a load-more and the current
                // item is the last one, the end-of-list toast appears.
                if (videoModels.size() == 0) {
                    toggleEmptyView(true);

                    if (!isRefreshBase) {
                        int mListSize = mList.size();
                        if (position_play == (mListSize - 1)) {
                            ToastUtils.showCusBgMsgColorAndGravityToast("#4A4A4A", "#FFFFFF", Gravity.TOP, 0, UIUtils.dip2px(68), "好嗨呦～视频被你看光光了");
                        }
                    }
                } else {
                    toggleEmptyView(false);
                    mList.addAll(videoModels);
                    // The insert start is the new size minus the added count: 12 items plus 12 new
                    // ones notifies 12 items from index 12. The empty view is then set to shown
                    // again, which also clears hasNext.
                    mAdapter.notifyItemRangeInserted(mList.size() - videoModels.size(), videoModels.size());
                    toggleEmptyView(true);
                }
            }

            @Override
            public void onError2(Throwable e) {
                // Steps the page back so that the next load asks for the same page again; calling
                // onComplete also ends the refresh indicator and sets isRegister.
                --currentPageBase;
                ToastUtils.showCusBgMsgColorAndGravityToast("#4A4A4A", "#FFFFFF", Gravity.TOP, 0, UIUtils.dip2px(68), e.getMessage());
                onComplete();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                finishBaseRefresh(binding.refreshVideoImmersion);
                isRegister=true;
            }
        });
    }

    /**
     * Reports read video ids, then leaves in one of two ways depending on the launch source before
     * finishing the activity.
     */
    public void finish() {
        ShortVideoReadManager.uploadReads();
        if (2 == from || 0 == from) {
            // Sources 0 and 2 unbind and release the shared player.
            VideoPlayerManager.get().unBindVideoPlayerView();
            VideoPlayerManager.get().release();
        } else {
            // Other sources only unbind, save the first item's progress and return result 1009
            // with the playing state; source 3 also posts a Back2ThemeEvent with type 105.
            isVideoStop = false;
            VideoPlayerManager.get().unBindVideoPlayerView();
            if (from == 3) {
                Back2ThemeEvent event = new Back2ThemeEvent();
                event.setFromType(105);
                EventBus.getDefault().post(event);
            }
            PlayerProcessManager.getInstance().savePlayerProcess(mList.get(0).getVideoUrl(),
                    mList.get(0).getVideoProgress());
            Intent data = new Intent();
            data.putExtra("extra_videoplay_state", VideoPlayerManager.get().isPlaying());//是否播放中
            activity.setResult(1009, data);
        }
        activity.finish();
    }

    /**
     * @param position
     * @param nextPosition 可以相等 ,强制刷新
     * @param isScroll
     */
    private void changeHighLightPosition(int position, int nextPosition, boolean isScroll) {
        Log.d("qhm", "changeHighLightPosition");
        Log.d("qhm", "position == " + position);
        Log.d("qhm", "nextPosition == " + nextPosition);
        // With isScroll, both scroll listeners are removed before the smooth scroll starts and are
        // added again near the end of this method.
        if (isScroll) {
            binding.rvVideoImmersion.removeOnScrollListener(onScrollListener);
            binding.rvVideoImmersion.removeOnScrollListener(viraborListener);
            gravityPagerSnapHelper.smoothScrollToPosition(nextPosition);
        }

        mList.get(position).setHighLight(false);
        mList.get(position).setPlayerStatus(4);
        mList.get(nextPosition).setHighLight(true);
        mList.get(nextPosition).setPlayerStatus(1);

        // The adapter is told about the two changed rows after 100 ms, using the positions passed
        // to this method.
        binding.rvVideoImmersion.postDelayed(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyByPosition(position, nextPosition);
            }
        }, 100);


        position_play = nextPosition;

        if (isScroll) {
            binding.rvVideoImmersion.addOnScrollListener(onScrollListener);
            binding.rvVideoImmersion.addOnScrollListener(viraborListener);
        }


        // Loads the next page only when moving forward, the list holds at least currentPageBase *
        // 12 items and fewer than 5 remain from nextPosition: page 2, 24 items and nextPosition 20
        // leave 4, so page 3 is requested. After the increment, 24 < 36 blocks repeat requests
        // until more items arrive.
        if (mList.size() >= (currentPageBase * 12)) {
            if (nextPosition > position) {
                //离结尾距离小于5
                if (mList.size() - nextPosition < 5) {
                    currentPageBase++;
                    isRefreshBase = false;
                    getDataBase();
                }
            }
        }

    }


    /**
     * Keeps hasNext as the inverse of whether the empty view is shown.
     */
    private void toggleEmptyView(boolean show) {
        mAdapter.toggleEmptyView(show);
        hasNext = !show;
    }

    private void enterOtherHomepage(String zegoId) {
        // Guests are stopped here before navigation.
        if (GuestJudgeUtils.checkGuest(activity)) {
            return;
        }

        Navigation.startMineHome(zegoId, "短视频列表页");
    }

    /**
     * Follows the item's author after the guest check; a success marks the item as followed,
     * updates its row, shows a toast and logs the follow.
     */
    private void addFocus(final long userId, int position) {

        if (GuestJudgeUtils.checkGuest(activity)) {
            return;
        }

        HomePageCMD.focus(String.valueOf(userId), new BaseObserver<ComModel>() {
            @Override
            public void onNext2(ComModel model) {
                ToastUtils.showCusBgMsgColorAndGravityToast("#4A4A4A", "#FFFFFF", Gravity.TOP,
                        0, UIUtils.dip2px(68), "关注成功");
                mList.get(position).setIsFocus(1);
                mAdapter.changeFocus(position);
                ShortVideoSensorModel shortVideoSensorModel = new ShortVideoSensorModel();
                shortVideoSensorModel.setCreatorID(String.valueOf(mList.get(position).getUserId()));
                shortVideoSensorModel.setCreatorName(mList.get(position).getNick());
                shortVideoSensorModel.setAttentionEntrance("短视频列表");
                ShortVideoSensorsManager.addAttention(shortVideoSensorModel);
            }

            @Override
            public void onError2(Throwable e) {
                ApiException apiException = (ApiException) e;
                // Error code 10017 also marks the item as followed; the error message is shown as
                // a toast in every error case.
                if (apiException.getCode() == 10017) {
                    mList.get(position).setIsFocus(1);
                    mAdapter.changeFocus(position);
                }
                ToastUtils.showCusBgMsgColorAndGravityToast("#4A4A4A", "#FFFFFF", Gravity.TOP,
                        0, UIUtils.dip2px(68), e.getMessage());
            }
        });
    }

    /**
     * Set on each child click so that enterVideoDetails can find the clicked item's player view.
     */
    private int clickPosition;

    /**
     * Opens the details screen with a shared-element transition from the clicked item's player
     * view; if that view cannot be found, nothing opens.
     */
    private void enterVideoDetails(long videoId, long dynamicId, int type) {
        if (GuestJudgeUtils.checkGuest(activity)) {
            return;
        }
        isVideoStop = false;//矯正
        MpVideoPlayerView alphaLeftView = (MpVideoPlayerView) mAdapter.getViewByPosition(clickPosition, R.id.view_mpvideo_player);

        if (alphaLeftView != null) {
            Bundle bundle = IntentUtils.getTransitionBundle((VideoImmersionPlayListActivity) activity, alphaLeftView, activity.getResources().getString(R.string.transition_name));
            // Content clicks pass 1 and comment clicks pass 2 as the third argument.
            if (type == TYPE_CLICK_CONTENT) {
                Navigation.startShortVideoDetails(videoId, dynamicId + "", 1, 2, bundle);
            } else {
                Navigation.startShortVideoDetails(videoId, dynamicId + "", 2, 2, bundle);
            }
        }
    }


    /**
     * 分享
     *
     * @param shortVideoModel
     */
    private void shareVideo(final ShortVideoModel shortVideoModel) {
        if (GuestJudgeUtils.checkGuest(activity)) {
            return;
        }

        BottomShareDialog shareDialog = BottomShareDialog.newInstance(new ReplyCommand<>(new Consumer<BottomShareDialog.BottomShareEnum>() {
            @Override
            public void accept(@NonNull BottomShareDialog.BottomShareEnum bottomShareEnum) {
                ShareModel shareModel = new ShareModel();
                shareModel.setUrl(shortVideoModel.getShareUrl());
                shareModel.setTitle(shortVideoModel.getNick() + shortVideoModel.getShareTitle());
                shareModel.setDescription(shortVideoModel.getShareContent());
                shareModel.setImageUrl(shortVideoModel.getCoverUrl());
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
                }

            }
        }));
        shareDialog.show(activity.getSupportFragmentManager(), "BottomShareDialog");
        //是否可见
        if (shortVideoModel.getUserId() == BaseConfig.getUserId()) {
            shareDialog.setBottomItemVisiable(false, false, false, false, false);
            shareDialog.setIsVisiblePaoPao(false);
            shareDialog.setToolVisible(false);
        } else {
            shareDialog.setBottomItemVisiable(false, false, false, false, false);
            shareDialog.setToolVisible(false);
        }
        shareDialog.setShareVisiable(true);
    }

    /**
     * A positive videoId uses the short-video praise call; otherwise the dynamic-support call is
     * made with dynamicId.
     */
    private void clickPraise(long videoId, long dynamicId, int position) {
        if (videoId > 0) {
            ShortVideoCMD.shortVideoPraise(videoId, new BaseObserver<ComModel>() {
                @Override
                public void onNext2(ComModel model) {
                    mAdapter.changePraise(position);
                    ShortVideoSensorModel shortVideoSensorModel = new ShortVideoSensorModel();
                    shortVideoSensorModel.setCreatorID(mList.get(position).getUserId() + "");
                    shortVideoSensorModel.setCreatorName(mList.get(position).getNick());
                    shortVideoSensorModel.setSource("短视频列表页");
                    ShortVideoSensorsManager.likeShortVideos(shortVideoSensorModel);
                }

                @Override
                public void onError2(Throwable e) {
                    ApiException apiException = (ApiException) e;
                    // Error code 2001 still toggles the row's praise state; the error message is
                    // shown in every error case.
                    if (apiException.getCode() == 2001) {
                        mAdapter.changePraise(position);
                    }
                    ToastUtils.showCusBgMsgColorAndGravityToast("#4A4A4A", "#FFFFFF", Gravity.TOP, 0, UIUtils.dip2px(68), e.getMessage());
                }
            });
        } else {
            HomePageCMD.discoverSupport("1", dynamicId + "", new BaseObserver<TopicSupportModel>() {
                @Override
                public void onNext2(TopicSupportModel model) {
                    mAdapter.changePraise(position);
                    ShortVideoSensorModel shortVideoSensorModel = new ShortVideoSensorModel();
                    shortVideoSensorModel.setCreatorID(mList.get(position).getUserId() + "");
                    shortVideoSensorModel.setCreatorName(mList.get(position).getNick());
                    shortVideoSensorModel.setSource("短视频列表页");
                    ShortVideoSensorsManager.likeShortVideos(shortVideoSensorModel);
                }

                @Override
                public void onError2(Throwable e) {
                    ApiException apiException = (ApiException) e;
                    if (apiException.getCode() == 2001) {
                        mAdapter.changePraise(position);
                    }
                    ToastUtils.showCusBgMsgColorAndGravityToast("#4A4A4A", "#FFFFFF", Gravity.TOP, 0, UIUtils.dip2px(68), e.getMessage());
                }
            });
        }
    }

    /**
     * 震动
     */
    private void vibrate(long milliseconds) {
        // Does nothing if the vibrator service is not available.
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(milliseconds);
        }
    }


    /**
     * Ignored until the first page request completes; the status reaches the adapter only when
     * this screen's activity is at the top of the ActivityUtils stack.
     */
    public void netChange(int netStatus) {

        if(!isRegister)
            return;

        if (ActivityUtils.peek() instanceof VideoImmersionPlayListActivity)
            mAdapter.netChange(netStatus);

        if (isNetLayoutListened)
            return;
        isNetLayoutListened = true;

        binding.rvVideoImmersion.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

            }
        });

        binding.rvVideoImmersion.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

            }
        });
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {

            // Results 1006 and 1007 from these two requests rebind the shared player to the
            // current item's view; if it is playing already nothing more happens, otherwise a true
            // state (the default) starts the current URL again and a false state resumes it.
            case 1005:
                if (resultCode == 1006) {
                    if (data == null) {
                        return;
                    }
                    boolean isStart = data.getBooleanExtra("extra_videoplay_state", true);
                    MpVideoPlayerView alphaLeftView = (MpVideoPlayerView) mAdapter.getViewByPosition(position_play, R.id.view_mpvideo_player);
                    if (alphaLeftView != null) {
                        VideoPlayerManager.get().reBindVideoPlayerView(alphaLeftView);
                        //若在播放中，则不处理
                        if (VideoPlayerManager.get().isPlayerPlaying()) {
                            return;
                        }
                        if (isStart)
                            VideoPlayerManager.get().startPlay(VideoPlayerManager.get().getPlayUrl());
                        else
                            VideoPlayerManager.get().start();
                    }
                }
                break;

            case 1006:
                if (resultCode == 1007) {
                    if (data == null) {
                        return;
                    }

                    boolean isStart = data.getBooleanExtra("extra_videoplay_state", true);
                    MpVideoPlayerView alphaLeftView = (MpVideoPlayerView) mAdapter.getViewByPosition(position_play, R.id.view_mpvideo_player);
                    if (alphaLeftView != null) {
                        VideoPlayerManager.get().reBindVideoPlayerView(alphaLeftView);

                        //若在播放中，则不处理
                        if (VideoPlayerManager.get().isPlayerPlaying()) {
                            return;
                        }
                        if (isStart)
                            VideoPlayerManager.get().startPlay(VideoPlayerManager.get().getPlayUrl());
                        else
                            VideoPlayerManager.get().start();
                    }
                }
                break;

            // Prepares the player, turns on autoplay, then rebinds the player and starts playback
            // for each item whose status is 1.
            case 9876:

                VideoPlayerManager.get().prepare();
                VideoPlayerManager.get().setAutoPlay(true);

                for(int i=0;i<mList.size();i++){
                    if(mList.get(i).getPlayerStatus()!=1)
                        continue;
                    MpVideoPlayerView itemVideo = (MpVideoPlayerView) mAdapter.getViewByPosition(i, R.id.view_mpvideo_player);
                    VideoPlayerManager.get().reBindVideoPlayerView(itemVideo);
                    VideoPlayerManager.get().startPlay(mList.get(i).getVideoUrl());
                }
                break;
            default:
                break;

        }
    }

    public void onResume() {
        // Re-arms onStop's player stop; screens that keep the player running clear this flag
        // before they open.
        isVideoStop = true;
        VideoPlayerManager.get().onVideoPlayerResume(false);
        if (VideoPlayerManager.get().getMpVideoPlayerView() != null) {
            VideoPlayerManager.get().getMpVideoPlayerView().togglePlayView(false);
        }
        ShortVideoSensorsManager.leaveShortVideosListStart();
        ShortVideoSensorsManager.browseShortVideosList();
    }

    public void onPause() {
        ShortVideoSensorsManager.leaveShortVideosListEnd();
    }

    public void onStop() {
        if (isVideoStop) {
            VideoPlayerManager.get().onVideoPlayerStop();
        }
    }

    //短視頻分享統計
    private void shareSensor(ShortVideoModel shortVideoModel, String shareType) {
        // A null model sends no share event.
        if (shortVideoModel != null) {
            ShortVideoSensorModel shortVideoSensorModel = new ShortVideoSensorModel();
            shortVideoSensorModel.setCreatorID(shortVideoModel.getUserId() + "");
            shortVideoSensorModel.setCreatorName(shortVideoModel.getNick());
            shortVideoSensorModel.setShareType(shareType);
            ShortVideoSensorsManager.shareShortVideos(shortVideoSensorModel);
        }

    }


}
