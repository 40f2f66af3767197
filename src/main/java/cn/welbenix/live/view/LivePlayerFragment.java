/*
 * Plays a live stream behind a blurred copy of the anchor's picture, which is loaded from a URL in
 * the arguments. The player manager is told when the page goes to the background and comes back,
 * and play restarts on each resume. The player is destroyed with the fragment. Split-screen and
 * normal start calls from the host are forwarded to the view model.
 */
package cn.welbenix.live.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.base.OnImageLoadFinishListener;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.view.base.ComBaseFragment;
import cn.welbenix.live.LivePlayerManager;
import cn.welbenix.live.R;
import cn.welbenix.live.databinding.FragmentLivePlayerBinding;
import cn.welbenix.live.model.LiveCommentModel;
import cn.welbenix.live.model.LivePlayModel;
import cn.welbenix.live.model.MessageWheatModel;
import cn.welbenix.live.utils.BitmapUtils;
import cn.welbenix.live.vm.LivePlayerVM;

public class LivePlayerFragment extends ComBaseFragment<FragmentLivePlayerBinding, LivePlayerVM> {
    private String pictureUrl;

    /**
     * Sets no arguments, yet afterOnCreateView reads picture_url from them, so the caller must
     * attach an argument bundle before the fragment is shown.
     */
    public static LivePlayerFragment newInstance() {

        LivePlayerFragment fragment = new LivePlayerFragment();

        return fragment;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_live_player;
    }

    @Override
    protected LivePlayerVM createViewModel() {
        return new LivePlayerVM(cvb,this);
    }



    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        pictureUrl = getArguments().getString("picture_url");
        // The load finishes asynchronously, so the fragment may already be detached. The callback
        // then returns without touching the view model, as it also does when loading produced no
        // bitmap.
        ImageLoader.loadImage(getActivity(), pictureUrl, new OnImageLoadFinishListener() {
            @Override
            public void onFinish(Bitmap bitmap) {
                if (getActivity()==null||bitmap==null) return;
                Bitmap blurBitmap = BitmapUtils.blur(getActivity(), bitmap, 25, 0.6f);
                viewModel.initAnchorPhoto(blurBitmap);
            }
        });
    }

    @Override
    public String getStatName() {
        return "直播播放页面";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LivePlayerManager.get().destroyPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Play restarts on every resume, including the first, and the background flag set in
        // onPause is cleared.
        LivePlayerManager.get().restartPlay();
        LivePlayerManager.get().setBackground(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        LivePlayerManager.get().setBackground(true);
    }

    public void startSplitScreen(String pullUrl){
        viewModel.startSplitScreen(pullUrl);

    }
    public void stopSplitScreen(LivePlayModel livePlayModel){
        viewModel.stopSplitScreen(livePlayModel);
    }
    public void normalStart(LiveCommentModel liveCommentModel){
        // Only the pull URL of the comment model is used.
        viewModel.normalStart(liveCommentModel.pullUrl);
    }

    public void startSplitScreenPush(MessageWheatModel messageWheatModel){
        viewModel.startSplitScreenPush(messageWheatModel);
    }
    public boolean isSplitScreenPush(){
        return viewModel.isSplitScreenPush();
    }
    public void setSplitScreenPushFinish(){
        viewModel.setSplitScreenPushFinish();
    }

}
