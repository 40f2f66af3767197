/*
 * A frame with a full-size VideoView at the bottom and the subclass's layout inflated over it. A
 * click pauses while playing and starts only after setUp has stored a URL; setUp also sets the
 * title as the content description and passes the parsed URL to the VideoView.
 */
package cn.welbenix.mapgo.Widget.mediaPlayer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * A video player: the video, with the subclass's layout over it; setUp gives it what to play, and
 * a tap starts or pauses it.
 */
public abstract class VideoPlayerBase extends FrameLayout {

    protected VideoView videoView;
    protected String url;
    protected String title;

    public VideoPlayerBase(Context context) {
        super(context);
        init(context);
    }

    public VideoPlayerBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // getLayoutId runs inside the constructor, before the subclass's own fields are assigned,
        // so it should return a constant layout id.
        View.inflate(context, getLayoutId(), this);
        setOnClickListener(v -> {
            if (videoView.isPlaying()) {
                videoView.pause();
            } else if (this.url != null) {
                videoView.start();
            }
        });
    }

    public abstract int getLayoutId();

    public void setUp(String url, String title) {
        this.url = url;
        this.title = title;
        setContentDescription(title);
        videoView.setVideoURI(Uri.parse(url));
    }
}
