package cn.welbenix.mapgo.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.component.videoplayer.ijk.IjkMediaManagerImpl;
import cn.welbenix.mapgo.component.videoplayer.ijk.IjkMediaManagerImplControl;
import cn.welbenix.mapgo.databinding.ActivityVideoListBinding;
import cn.welbenix.mapgo.model.VideoListItemModel;
import cn.welbenix.mapgo.vm.activity.VideoListVM;

/**
 * desc   : 技能视频列表 / 视频动态详情. "video_id" and "beUserId" select the videos; with
 * "is_details" the page shows one video dynamic ("map_origin_type" tells where it was opened).
 * <p>
 * The page owns one media manager, registered under {@link #getKey()}; the players and the view
 * model find it under that key, and it calls back into this page for sharing, rewards, booking and
 * the end of playback.
 */
public class VideoListActivity extends ComBaseActivity<ActivityVideoListBinding, VideoListVM> {

    private String key;
    private String videoId;
    private String beUserId;
    private boolean isDetails;
    private int originType;
    /**
     * The no-network view, inflated from its stub the first time it is needed.
     */
    private View mView;

    @Override
    protected void getBundle() {
        videoId = getIntent().getStringExtra("video_id");
        beUserId = getIntent().getStringExtra("beUserId");
        isDetails = getIntent().getBooleanExtra("is_details", false);
        originType = getIntent().getIntExtra("map_origin_type", 0);

        key = getClass().getSimpleName() + System.identityHashCode(this);
        IjkMediaManagerImpl mediaManager = new IjkMediaManagerImpl();
        mediaManager.setActivity(this);
        IjkMediaManagerImplControl.getInstance().addIjkMediaManagerImpl(key, mediaManager);
    }

    @Override
    protected VideoListVM createViewModel() {
        return new VideoListVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        viewModel.videoId = videoId;
        viewModel.beUserId = beUserId;
        viewModel.setType(originType);
        if (isDetails) {
            viewModel.getVideoDetails(0);
        } else {
            viewModel.getData(0);
        }
    }

    /**
     * @return the key under which this page's media manager and player are registered
     */
    public String getKey() {
        return key;
    }

    public View getmView() {
        return mView;
    }

    /**
     * Shows the no-network view in place of the videos.
     */
    public void showNoNetSub(int type) {
        if (mView == null && cvb.viewStubNoNet.getViewStub() != null) {
            mView = cvb.viewStubNoNet.getViewStub().inflate();
        }
        if (mView != null) {
            mView.setVisibility(View.VISIBLE);
        }
    }

    public void showVideoCheckNetDialog() {
        viewModel.showVideoCheckNetDialog();
    }

    public void shareVideo(VideoListItemModel model) {
        viewModel.shareVideo(model);
    }

    public void Reward(VideoListItemModel model) {
        viewModel.Reward(model);
    }

    public void changeSamll() {
        viewModel.changeSmall();
    }

    public void gotoYueTa(String userId, String skillLabel, VideoListItemModel model) {
        viewModel.gotoYurTa(userId, skillLabel, model);
    }

    public void againPlayVideo() {
        viewModel.againPlayVideo();
    }

    public void autoPlayNextVideo() {
        viewModel.autoPlayNextVideo();
    }

    /**
     * Playback asked to leave: in small mode this only expands the player.
     */
    public void deStory() {
        viewModel.destroy();
    }

    /**
     * Keeps the screen on while a video plays.
     */
    public void addFlagScreen() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void clearFlagScreen() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewModel.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        viewModel.stop();
    }

    @Override
    public void onBackPressedSupport() {
        viewModel.destroy();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        IjkMediaManagerImplControl.getInstance().removeIjkMediaManagerImpl(key);
        IjkMediaManagerImplControl.getInstance().removeIjkVideoViewDefault(key);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_video_list;
    }

    @Override
    public String getStatName() {
        return "视频列表";
    }
}
