package cn.welbenix.mapgo.widgets.imageclip;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

/**
 * The clipping layout of the image clip page (activity_image_clip), under the name the layout
 * uses; the work is done by {@link cn.welbenix.mapgo.Widget.clipphoto.ClipImageLayout}.
 */
public class ClipImageLayout extends cn.welbenix.mapgo.Widget.clipphoto.ClipImageLayout {

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 截图
     */
    public Bitmap clip() {
        return getClippedBitmap();
    }
}
