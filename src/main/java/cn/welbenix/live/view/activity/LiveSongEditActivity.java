/*
 * Hosts the song-list editor and delegates everything to LiveSongEditVM, built from the content
 * binding and this activity. There is no extra lifecycle forwarding.
 */
package cn.welbenix.live.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.live.R;
import cn.welbenix.live.databinding.ActivityLiveSongEditBinding;
import cn.welbenix.live.vm.LiveSongEditVM;

/**
 * 歌单编辑: the anchor's song list, add and remove songs; all logic is in LiveSongEditVM.
 */
public class LiveSongEditActivity extends ComBaseActivity<ActivityLiveSongEditBinding, LiveSongEditVM> {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_live_song_edit;
    }

    @Override
    protected LiveSongEditVM createViewModel() {
        // The view model receives cvb and this activity.
        return new LiveSongEditVM(cvb, this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public String getStatName() {
        return "歌单编辑";
    }
}
