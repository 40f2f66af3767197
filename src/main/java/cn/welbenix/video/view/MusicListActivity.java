/*
 * Screen that lists music and passes bus events to its view model on the main thread. It registers
 * on the default EventBus after creation and unregisters on destroy. A music event, a refresh
 * event and a stop event each map to one view-model call. The shared MediaPlayUtils player is
 * paused when the screen leaves the foreground and released when it is destroyed.
 */
package cn.welbenix.video.view;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.video.R;
import cn.welbenix.video.databinding.ActivityMusiclistBinding;
import cn.welbenix.video.event.FreshEvent;
import cn.welbenix.video.event.MusicEvent;
import cn.welbenix.video.event.StopMusicEvent;
import cn.welbenix.video.utils.MediaPlayUtils;
import cn.welbenix.video.vm.MusicListActivityVM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicListActivity extends ComBaseActivity<ActivityMusiclistBinding, MusicListActivityVM>
{
    @Override
    protected int getLayoutResId()
    {
        return R.layout.activity_musiclist;
    }

    @Override
    protected MusicListActivityVM createViewModel()
    {
        return new MusicListActivityVM( cvb, this );
    }

    @Override
    protected void afterOnCreate( @Nullable Bundle savedInstanceState )
    {
        // This must be paired with the unregister in onDestroy, or the bus keeps delivering to,
        // and holding, a destroyed activity.
        EventBus.getDefault().register( this );
    }

    @Subscribe( threadMode = ThreadMode.MAIN)
    public void onEvent( MusicEvent event)
    {
        viewModel.musicOperate( event.getModel() );
    }

    @Subscribe( threadMode = ThreadMode.MAIN)
    public void onEvent( FreshEvent event )
    {
        viewModel.refereshData();
    }

    @Subscribe( threadMode = ThreadMode.MAIN )
    public void onEvent( StopMusicEvent event )
    {
        viewModel.stopOtherMusic();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // The player is a shared instance, so pausing here stops the sound while another screen is
        // in front.
        MediaPlayUtils.getInstance().pause();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister( this );
        MediaPlayUtils.getInstance().release();
        // The view model's own release runs last, after the bus and the player have been let go.
        viewModel.releaseTime();
    }

    @Override
    public String getStatName()
    {
        return "选择歌曲";
    }
}
