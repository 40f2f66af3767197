/*
 * Full-screen page for picking a short-video cover. The view model, built from the binding and
 * this activity, does the work, and the activity only sets up the window. Before creation it drops
 * the title, goes full screen and keeps the display on.
 */
package cn.welbenix.video.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Window;
import android.view.WindowManager;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.video.R;
import cn.welbenix.video.databinding.VideoActivityShortVideoCoverPickBinding;
import cn.welbenix.video.vm.ShortVideoCoverPickVM;

/**
 * 类描述：短视频封面选择页面
 */
public class ShortVideoCoverPickActivity extends ComBaseActivity<VideoActivityShortVideoCoverPickBinding,
        ShortVideoCoverPickVM>
{


    @Override
    protected int getLayoutResId()
    {
        return R.layout.video_activity_short_video_cover_pick;
    }

    @Override
    protected ShortVideoCoverPickVM createViewModel()
    {
        return new ShortVideoCoverPickVM(cvb, this);
    }

    @Override
    protected void beforeOnCreate( @Nullable Bundle savedInstanceState )
    {
        super.beforeOnCreate( savedInstanceState );
        // Android rejects requestWindowFeature once content has been set, so this call belongs in
        // the hook that runs before the layout.
        requestWindowFeature( Window.FEATURE_NO_TITLE );
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN );
        getWindow().addFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );
    }


    /**
     * Empty, because nothing beyond the view model's setup is needed.
     */
    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState)
    {

    }

    @Override
    public String getStatName() {
        return "短视频封面选择页";
    }
}
