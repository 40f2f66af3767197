/*
 * Plays a looping video for the detail screen in an IjkVideoView and lets a tap on the root layout
 * pause or resume it. isPlay starts true, and the prepared callback starts playback only while the
 * fragment is visible and isPlay is still set, seeking to the position saved by the last pause.
 * pause stores the current position in ms before pausing, and resume seeks back to it before
 * starting.
 */
package cn.welbenix.mapgo.vm.fragment.flashchat;

import android.databinding.ObservableBoolean;
import android.util.Log;
import android.view.View;

import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.mapgo.databinding.FragmentFlashchatVideodetailsBinding;
import cn.welbenix.mapgo.view.activity.flashchat.FlashChatDetailsActivity;
import cn.welbenix.mapgo.view.fragment.flashchat.FlashChatVideoDetailsFragment;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 闪聊视频详情Fragment
 */
public class FlashChatVideoDetailsFragmentVM extends BaseVM {
    private FragmentFlashchatVideodetailsBinding binding;
    private FlashChatVideoDetailsFragment fragment;
    public final ObservableBoolean isPlay = new ObservableBoolean(true);
    private int videoCurrentIndex = 0;

    public FlashChatVideoDetailsFragmentVM(FragmentFlashchatVideodetailsBinding binding, FlashChatVideoDetailsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
        getData();
    }

    private void getData() {
        binding.ijkVideoView.setVideoPath(fragment.resouce);
        binding.ijkVideoView.canPause();
        binding.ijkVideoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                // When this check fails the video stays prepared but idle, and only resume can
                // start it afterwards.
                if (fragment.getUserVisibleHint() && isPlay.get()) {
                    iMediaPlayer.seekTo(videoCurrentIndex);
                    iMediaPlayer.setLooping(true);
                     Log.i("VideoDetails","do this onPrepared---->>>" + fragment.getUserVisibleHint() + "--");
                    if (fragment.getUserVisibleHint()) {
                        ((FlashChatDetailsActivity) fragment.getActivity()).setButtonState(true);
                        iMediaPlayer.start();
                    }
                }
            }
        });
        binding.ijkVideoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
               Log.i("VideoDetails","do this setOnCompletionListener---->>>"
                       + fragment.getUserVisibleHint() + "--");
                // Clearing the saved position as well as seeking keeps a later resume from jumping
                // back to an old point.
                videoCurrentIndex = 0;
                iMediaPlayer.seekTo(videoCurrentIndex);
            }
        });
        binding.flRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isPlay, not the view's own state, decides the toggle, so it must stay in step
                // with every pause and resume.
                if (isPlay.get()) {
                    pause();
                } else {
                    resume();
                }
            }
        });
    }

    public void pause() {
        videoCurrentIndex = binding.ijkVideoView.getCurrentPosition();
        Log.i("VideoDetails","do this --->>>" + videoCurrentIndex);
        binding.ijkVideoView.pause();
        isPlay.set(false);
    }

    public void resume() {
        Log.i("VideoDetails","do this --->>>1111-- " + videoCurrentIndex);
        // The guard stops a resume while the video runs from seeking back to a stale saved
        // position.
        if (!binding.ijkVideoView.isPlaying()) {
            Log.i("VideoDetails","do this resume---->>>" + fragment.getUserVisibleHint() + "--");
            binding.ijkVideoView.seekTo(videoCurrentIndex);
            binding.ijkVideoView.start();
            isPlay.set(true);
        }
    }
}
