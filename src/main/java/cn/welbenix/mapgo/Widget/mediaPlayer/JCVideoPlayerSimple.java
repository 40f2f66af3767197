/*
 * A video player built on VideoPlayerBase that supplies its own layout resource and hands setup
 * with the URL and title straight to the base class.
 */
package cn.welbenix.mapgo.Widget.mediaPlayer;

import android.content.Context;
import android.util.AttributeSet;

import cn.welbenix.mapgo.R;

public class JCVideoPlayerSimple extends VideoPlayerBase {

    public JCVideoPlayerSimple(Context context) {
        super(context);
    }

    public JCVideoPlayerSimple(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_video_player;
    }


    @Override
    public void setUp(String url, String title) {
        super.setUp(url, title);

    }
}
