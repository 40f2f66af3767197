package cn.welbenix.live.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.Banner;

/**
 * The picture banner at the top and in the middle of a live topic list.
 */
public class LiveBanner extends Banner {

    public LiveBanner(Context context) {
        super(context);
    }

    public LiveBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
