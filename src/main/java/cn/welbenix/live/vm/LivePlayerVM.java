/*
 * Switches a live-viewing screen between full-screen playback of one pulled stream and a
 * split-screen layout where the pulled stream sits beside the local camera push. The constructor
 * builds a player and a pusher and registers the player, the video view and a first-frame listener
 * with the LivePlayerManager singleton. startSplitScreen, stopSplitScreen and normalStart resize
 * and slide flVideoView through its FrameLayout params and translationX. startSplitScreenPush and
 * stopSplitScreenPush toggle isPushing, which the other methods read to pick a layout. Every size
 * is taken from flCapture.getWidth(), so these calls only give real sizes after flCapture has been
 * laid out; before that the width is 0.
 */
package cn.welbenix.live.vm;

import android.graphics.Bitmap;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.live.LivePlayerManager;
import cn.welbenix.live.LivePushManger;
import cn.welbenix.live.R;
import cn.welbenix.live.databinding.FragmentLivePlayerBinding;
import cn.welbenix.live.model.LivePlayModel;
import cn.welbenix.live.model.MessageWheatModel;
import cn.welbenix.live.view.LivePlayerFragment;

import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLivePusher;

public class LivePlayerVM extends BaseVM {
    private FragmentLivePlayerBinding binding;
    private LivePlayerFragment mLivePlayerFragment;

    /**
     * Bitmap given by initAnchorPhoto; normalStart puts it back on ivAnchor after the split-screen
     * paths have swapped in waiting drawables. It stays null until initAnchorPhoto is called.
     */
    private Bitmap anchorPhoto;
    /**
     * Kept in a field so the same listener instance stays referenced after being added to
     * LivePlayerManager.
     */
    private LivePlayerManager.LivePlayListenerAdapter pkAdapter;
    private TXLivePlayer mTXLivePlayer;
    private TXLivePusher mTXLivePusher;

    /**
     * True from startSplitScreenPush until stopSplitScreenPush or setSplitScreenPushFinish.
     * startSplitScreen and stopSplitScreen read it to decide whether the push view takes half the
     * screen.
     */
    private boolean isPushing;

    /**
     * Runs initData at once, so the binding and the fragment's activity must already be available
     * when the view model is built.
     */
    public LivePlayerVM(FragmentLivePlayerBinding binding, LivePlayerFragment fragment) {
        this.binding = binding;
        this.mLivePlayerFragment = fragment;
        initData();
    }

    /**
     * Creates the player and pusher from the fragment's activity, then hands the video view, a
     * fromType of 0, the player and pkAdapter to the LivePlayerManager singleton. The pusher is
     * only passed on later, in startSplitScreenPush.
     */
    private void initData(){
        mTXLivePlayer = new TXLivePlayer(mLivePlayerFragment.getActivity());
        mTXLivePusher = new TXLivePusher(mLivePlayerFragment.getActivity());

        pkAdapter = new LivePlayerManager.LivePlayListenerAdapter() {
            // Once the first video frame arrives, hides both covers of the PK scene (when one
            // exists) and the anchor placeholder, so the real video shows through.
            @Override
            public void onFirstFrame() {
                if (LivePlayerManager.get().getLiveWheatPKScene() != null){
                    LivePlayerManager.get().getLiveWheatPKScene().hideCoverLeft();
                    LivePlayerManager.get().getLiveWheatPKScene().hideCoverRight();
                }
                 binding.ivAnchor.setVisibility(View.GONE);
            }

            // Hides the PK covers as soon as playback begins, but leaves ivAnchor visible until
            // onFirstFrame.
            @Override
            public void onPlayBegin() {
                if (LivePlayerManager.get().getLiveWheatPKScene() != null){
                    LivePlayerManager.get().getLiveWheatPKScene().hideCoverLeft();
                    LivePlayerManager.get().getLiveWheatPKScene().hideCoverRight();
                }
            }

            @Override
            public void onPlayLoading() {
                super.onPlayLoading();
            }
        };
        LivePlayerManager.get().setTXCloudVideoView(binding.videoView);
        LivePlayerManager.get().setFromType(0);
        LivePlayerManager.get().setTXLivePlayer(mTXLivePlayer);
        LivePlayerManager.get().addLivePlayListenerAdapter(pkAdapter);
    }

    /**
     * Shows the photo at once and keeps it so normalStart can show it again.
     */
    public void initAnchorPhoto(Bitmap anchorPhoto){
        this.anchorPhoto = anchorPhoto;
        binding.ivAnchor.setImageBitmap(anchorPhoto);
    }

    /**
     * 开始分屏
     * @param pullUrl
     */
    public void startSplitScreen(String pullUrl){
        // When the local push is live, slides the push view left by half the capture width (for
        // example 1080 gives -540) and shows it. Otherwise the push view is hidden.
        if (isPushing){
            ViewCompat.animate(binding.videoViewPush).setDuration(200)
                    .translationX(-binding.flCapture.getWidth()/2)
                    .start();
            binding.videoViewPush.setVisibility(View.VISIBLE);
        }else {
            binding.videoViewPush.setVisibility(View.GONE);
        }
        // The top margin is 144dp, plus the notch height on notched screens. The same rule is
        // repeated in every split layout below.
        ViewGroup.LayoutParams layoutParams = binding.flVideoView.getLayoutParams();
        ((FrameLayout.LayoutParams)layoutParams).topMargin = UIUtils.hasNotchInScreen(binding.flVideoView.getContext())?
                UIUtils.dip2px(144) + UIUtils.getNotchHeight(binding.flVideoView.getContext())
                :UIUtils.dip2px(144);
        // The pulled stream takes the full capture width, with a height from
        // FormatUtils.getLivePKHeight. The waiting placeholder stays on top until pkAdapter's
        // onFirstFrame hides it.
        layoutParams.width = binding.flCapture.getWidth();
        layoutParams.height = FormatUtils.getLivePKHeight(layoutParams.width);
        binding.flVideoView.setLayoutParams(layoutParams);
        binding.ivAnchor.setVisibility(View.VISIBLE);
        binding.ivAnchor.setImageResource(R.drawable.bg_live_wait_double);

        LivePlayerManager.get().startPlay(pullUrl);
    }

    /**
     * 停止分屏
     */
    public void stopSplitScreen(LivePlayModel livePlayModel){
        // Shows the placeholder before any branch runs, so each path starts with ivAnchor visible.
        // normalStart hides it again only when pullUrl is empty.
        binding.ivAnchor.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = binding.flVideoView.getLayoutParams();
        final FrameLayout.LayoutParams contentParams = (FrameLayout.LayoutParams) layoutParams;
        // The layout depends on whether this device is pushing, on wheatNum, and on whether
        // flVideoView is still slid sideways. A slid view is first animated back over 200ms, and
        // its resize is done in the animation's end callback.
        if (isPushing){
            if (binding.flVideoView.getTranslationX() !=0 ){
                ViewCompat.animate(binding.flVideoView).setDuration(200)
                        .translationX(0)
                        .setListener(new ViewPropertyAnimatorListenerAdapter(){
                            @Override
                            public void onAnimationEnd(View view) {
                                super.onAnimationEnd(view);
                                // This callback runs after the rest of stopSplitScreen has already
                                // finished. By then stopSplitScreenPush may have cleared
                                // isPushing, which is why the push view visibility is set again
                                // here.
                                if (livePlayModel.wheatNum == 0){
                                    normalStart(livePlayModel.pullUrl);
                                    binding.videoViewPush.setVisibility(isPushing?View.VISIBLE:View.GONE);
                                    return;
                                }
                                contentParams.width = binding.flCapture.getWidth();
                                contentParams.height = FormatUtils.getLivePKHeight(binding.flCapture.getWidth());
                                contentParams.topMargin = UIUtils.hasNotchInScreen(binding.flCapture.getContext()) ? UIUtils.dip2px(144) + UIUtils.getNotchHeight(mLivePlayerFragment.getContext()) : UIUtils.dip2px(144);
                                binding.flVideoView.setLayoutParams(contentParams);
                                binding.ivAnchor.setVisibility(View.VISIBLE);
                                binding.ivAnchor.setImageResource(R.drawable.bg_live_wait_double);
                                if (!TextUtils.isEmpty(livePlayModel.pullUrl)){
                                    LivePlayerManager.get().switchPlay(livePlayModel.pullUrl);
                                }
                            }
                        })
                        .start();
            }else {
                // When nothing has to slide back, the layout is applied at once. With wheatNum 0
                // it returns to single full-screen playback.
                if (livePlayModel.wheatNum == 0){
                    normalStart(livePlayModel.pullUrl);
                }else {
                    // If livePlayModel belongs to the current user, the pulled stream takes the
                    // full width. Otherwise it takes the left half beside the push view and shows
                    // the single-width placeholder.
                    if (livePlayModel.user_id == BaseConfig.getUserId()){
                        contentParams.width = binding.flCapture.getWidth();
                        contentParams.height = FormatUtils.getLivePKHeight(binding.flCapture.getWidth());
                        contentParams.topMargin = UIUtils.hasNotchInScreen(binding.flCapture.getContext()) ? UIUtils.dip2px(144) + UIUtils.getNotchHeight(mLivePlayerFragment.getContext()) : UIUtils.dip2px(144);
                        binding.flVideoView.setLayoutParams(contentParams);
                        binding.ivAnchor.setVisibility(View.VISIBLE);
                        binding.ivAnchor.setImageResource(R.drawable.bg_live_wait_double);
                    }else {
                        contentParams.width = binding.flCapture.getWidth()/2;
                        contentParams.height = FormatUtils.getLivePKHeight(binding.flCapture.getWidth());
                        contentParams.topMargin = UIUtils.hasNotchInScreen(binding.flCapture.getContext()) ? UIUtils.dip2px(144) + UIUtils.getNotchHeight(mLivePlayerFragment.getContext()) : UIUtils.dip2px(144);
                        binding.flVideoView.setLayoutParams(contentParams);
                        binding.ivAnchor.setVisibility(View.VISIBLE);
                        binding.ivAnchor.setImageResource(R.drawable.bg_live_wait_single);
                    }
                    if (!TextUtils.isEmpty(livePlayModel.pullUrl)){
                        LivePlayerManager.get().switchPlay(livePlayModel.pullUrl);
                    }
                }
            }
            // Puts the push view back at its unslid position after startSplitScreen shifted it.
            if (binding.videoViewPush.getTranslationX() !=0 ){
                ViewCompat.animate(binding.videoViewPush).setDuration(200)
                        .translationX(0)
                        .start();
            }
        }else {
            // When not pushing, a wheatNum of 1 keeps a full-width split layout and switches to
            // the new URL. Every other count falls back to normalStart.
            if (binding.flVideoView.getTranslationX() !=0 ){
                ViewCompat.animate(binding.flVideoView).setDuration(200)
                        .translationX(0)
                        .setListener(new ViewPropertyAnimatorListenerAdapter(){
                            @Override
                            public void onAnimationEnd(View view) {
                                super.onAnimationEnd(view);
                                if (livePlayModel.wheatNum == 1){
                                    contentParams.width = binding.flCapture.getWidth();
                                    contentParams.height = FormatUtils.getLivePKHeight(binding.flCapture.getWidth());
                                    contentParams.topMargin = UIUtils.hasNotchInScreen(binding.flCapture.getContext()) ? UIUtils.dip2px(144) + UIUtils.getNotchHeight(mLivePlayerFragment.getContext()) : UIUtils.dip2px(144);
                                    binding.flVideoView.setLayoutParams(contentParams);
                                    binding.ivAnchor.setVisibility(View.VISIBLE);
                                    binding.ivAnchor.setImageResource(R.drawable.bg_live_wait_double);
                                    if (!TextUtils.isEmpty(livePlayModel.pullUrl)){
                                        LivePlayerManager.get().switchPlay(livePlayModel.pullUrl);
                                    }
                                }else {
                                    normalStart(livePlayModel.pullUrl);
                                }
                            }
                        })
                        .start();
            }else {
                normalStart(livePlayModel.pullUrl);
            }
        }
        // Runs synchronously, before any pending animation callback. If this model belongs to the
        // current user, the push is torn down and isPushing becomes false.
        if (livePlayModel.user_id == BaseConfig.getUserId()){
            stopSplitScreenPush();
        }
        // Sets push-view visibility from isPushing after the possible stop above.
        binding.videoViewPush.setVisibility(isPushing?View.VISIBLE:View.GONE);
    }

    /**
     * Restores single full-screen playback: flVideoView fills flCapture with no top margin. Any
     * translation is animated back over 200ms first, but switchPlay and the placeholder changes
     * below happen at once, without waiting for the resize.
     */
    public void normalStart(String  pullUrl){
        ViewGroup.LayoutParams layoutParams = binding.flVideoView.getLayoutParams();
        final FrameLayout.LayoutParams contentParams = (FrameLayout.LayoutParams) layoutParams;
        if (binding.flVideoView.getTranslationX() !=0 ){
            ViewCompat.animate(binding.flVideoView).setDuration(200)
                    .translationX(0)
                    .setListener(new ViewPropertyAnimatorListenerAdapter(){
                        @Override
                        public void onAnimationEnd(View view) {
                            super.onAnimationEnd(view);
                            contentParams.topMargin = 0;
                            contentParams.width = binding.flCapture.getWidth();
                            contentParams.height = binding.flCapture.getHeight();
                            binding.flVideoView.setLayoutParams(contentParams);
                        }
                    })
                    .start();
        }else {
            contentParams.topMargin = 0;
            contentParams.width = binding.flCapture.getWidth();
            contentParams.height = binding.flCapture.getHeight();
            binding.flVideoView.setLayoutParams(contentParams);
        }
        // An empty or null pullUrl hides the placeholder and starts no playback. Otherwise
        // ivAnchor covers the view until the new stream's first frame.
        if (!TextUtils.isEmpty(pullUrl)){
            binding.ivAnchor.setVisibility(View.VISIBLE);
            LivePlayerManager.get().switchPlay(pullUrl);
        }else {
            binding.ivAnchor.setVisibility(View.GONE);
        }
        // Only restores the anchor photo if initAnchorPhoto supplied one. Otherwise whichever
        // drawable was last set stays on ivAnchor.
        if (anchorPhoto != null){
            binding.ivAnchor.setImageBitmap(anchorPhoto);
        }
        binding.videoViewPush.setVisibility(View.GONE);
    }

    /**
     * Sets isPushing before any layout work, so calls made while the animations run already see
     * the push as active. With wheatNum 1, the pulled stream is reset to the left half (single
     * placeholder). With any other count, it slides left by half the capture width and then widens
     * to full width (double placeholder).
     */
    public void startSplitScreenPush(MessageWheatModel messageWheatModel){
        isPushing = true;
        ViewGroup.LayoutParams layoutParams = binding.flVideoView.getLayoutParams();
        final FrameLayout.LayoutParams captureParams = (FrameLayout.LayoutParams) layoutParams;
        if (messageWheatModel.wheatNum == 1){
            if (binding.flVideoView.getTranslationX() !=0 ){
                ViewCompat.animate(binding.flVideoView).setDuration(200)
                        .translationX(0)
                        .setListener(new ViewPropertyAnimatorListenerAdapter(){
                            @Override
                            public void onAnimationEnd(View view) {
                                super.onAnimationEnd(view);
                                captureParams.width = binding.flCapture.getWidth()/2;
                                captureParams.height = FormatUtils.getLivePKHeight(binding.flCapture.getWidth());
                                captureParams.topMargin = UIUtils.hasNotchInScreen(binding.flCapture.getContext()) ? UIUtils.dip2px(144) + UIUtils.getNotchHeight(mLivePlayerFragment.getContext()) : UIUtils.dip2px(144);
                                binding.flVideoView.setLayoutParams(captureParams);
                                binding.ivAnchor.setImageResource(R.drawable.bg_live_wait_single);
                            }
                        }).start();
            }else {
                captureParams.width = binding.flCapture.getWidth()/2;
                captureParams.height = FormatUtils.getLivePKHeight(binding.flCapture.getWidth());
                captureParams.topMargin = UIUtils.hasNotchInScreen(binding.flCapture.getContext()) ? UIUtils.dip2px(144) + UIUtils.getNotchHeight(mLivePlayerFragment.getContext()) : UIUtils.dip2px(144);
                binding.flVideoView.setLayoutParams(captureParams);
                binding.ivAnchor.setImageResource(R.drawable.bg_live_wait_single);
            }
        }else {
            ViewCompat.animate(binding.flVideoView).setDuration(200)
                    .translationX(-binding.flCapture.getWidth()/2)
                    .setListener(new ViewPropertyAnimatorListenerAdapter(){
                        @Override
                        public void onAnimationEnd(View view) {
                            super.onAnimationEnd(view);
                            captureParams.width = binding.flCapture.getWidth();
                            captureParams.height = FormatUtils.getLivePKHeight(binding.flCapture.getWidth());
                            captureParams.topMargin = UIUtils.hasNotchInScreen(binding.flCapture.getContext()) ? UIUtils.dip2px(144) + UIUtils.getNotchHeight(mLivePlayerFragment.getContext()) : UIUtils.dip2px(144);
                            binding.flVideoView.setLayoutParams(captureParams);
                            binding.ivAnchor.setImageResource(R.drawable.bg_live_wait_double);
                        }
                    })
                    .start();
        }

        // The push view's translation is reset without animation, then the view is sized to half
        // the capture width with the same PK height and top margin as the pulled stream.
        if (binding.videoViewPush.getTranslationX() !=0 ){
            binding.videoViewPush.setTranslationX(0);
        }
        ViewGroup.LayoutParams pushParams = binding.videoViewPush.getLayoutParams();
        ((FrameLayout.LayoutParams)pushParams).width = binding.flCapture.getWidth()/2;
        ((FrameLayout.LayoutParams)pushParams).height = FormatUtils.getLivePKHeight(binding.flCapture.getWidth());
        ((FrameLayout.LayoutParams)pushParams).topMargin = UIUtils.hasNotchInScreen(binding.flCapture.getContext()) ? UIUtils.dip2px(144) + UIUtils.getNotchHeight(mLivePlayerFragment.getContext()) : UIUtils.dip2px(144);
        binding.videoViewPush.setLayoutParams(pushParams);
        binding.videoViewPush.setVisibility(View.VISIBLE);

        // The view and pusher must be set on LivePushManger before startPreView and startPush,
        // which run in that order. The PK config value 2 is passed as given.
        LivePushManger.get().setTXCloudVideoView(binding.videoViewPush);
        LivePushManger.get().setTXLivePusher(mTXLivePusher);
        LivePushManger.get().setPkConfig(2);

        LivePushManger.get().startPreView();
        LivePushManger.get().startPush(messageWheatModel.pushUrl);
    }

    /**
     * Clears the flag and destroys the push through LivePushManger. The layout is left for
     * stopSplitScreen or normalStart to reset.
     */
    public void stopSplitScreenPush(){
        isPushing = false;
        LivePushManger.get().destroyPush();
    }

    /**
     * Reports the flag only; it does not ask the pusher whether it is still streaming.
     */
    public boolean isSplitScreenPush() {
        return isPushing;
    }

    /**
     * Clears the flag without calling destroyPush. This suits a push that has already ended
     * elsewhere; the pusher itself is left untouched.
     */
    public void setSplitScreenPushFinish(){
        isPushing = false;
    }
}
