/*
 * Layout that inflates R.layout.rc_camera into itself and keeps references to its video icon text
 * and its content frame. All four constructors run the same setup.
 */
package cn.welbenix.mapgo.widgets;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.mapgo.R;

public class MomentDetailLayout extends RelativeLayout {

    private static final int MODE_VIDEO = 1;
    /**
     * Evaluates to 2, one past MODE_VIDEO.
     */
    private static final int MODE_PHOTO = MODE_VIDEO + 1;

    private int currentMode;

    private TextView videoIconView;

    private FrameLayout contentView;

    public MomentDetailLayout(Context context) {
        super(context);
        initViews();
    }

    public MomentDetailLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MomentDetailLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MomentDetailLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }


    private void initViews() {
        View view = View.inflate(getContext(), R.layout.rc_camera, this);
        videoIconView = (TextView) view.findViewById(R.id.siv_video_icon);

        contentView = (FrameLayout) view.findViewById(R.id.fl_content);
    }

    public void reset() {

    }

    /**
     * Returns a new item view only for the value 7 and null for every other value, so callers must
     * check for null.
     */
    private View createItemView(int resId) {
        View view = null;
        switch (resId) {
            case 7:
                // Inflated without a parent, so the item has no layout params until it is added
                // somewhere.
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_photos_modify, null);
                break;
            default:
                break;
        }
        return view;
    }
}
