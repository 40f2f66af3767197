/*
 * Builds a detached mask item view off-screen so it can be painted straight onto a Canvas instead
 * of being added to a layout. The constructor inflates the layout, keeps the avatar, name and
 * content views for callers to fill in, and measures and lays out the tree once. draw then renders
 * the whole tree, and the width and height getters report the size from that single measurement.
 */
package cn.welbenix.live.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.live.R;

import java.lang.ref.WeakReference;

public class LiveMaskView {
    private float width;
    private float height;

    private View rootView;
    WeakReference<View> viewReference;
    WeakReference<ImageView> avatarReference;
    WeakReference<TextView> nameReference;
    WeakReference<TextView> contentReference;

    public LiveMaskView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_mask_item, null);
        ImageView avatarView = (ImageView) view.findViewById(R.id.iv_mask_avatar);
        TextView nameView = (TextView) view.findViewById(R.id.tv_mask_name);
        TextView contentView = (TextView) view.findViewById(R.id.tv_mask_content);
        rootView = view;
        viewReference = new WeakReference<View>(view);
        avatarReference = new WeakReference<ImageView>(avatarView);
        nameReference = new WeakReference<TextView>(nameView);
        contentReference = new WeakReference<TextView>(contentView);

        // A measure spec of 0 is UNSPECIFIED, so the view sizes itself to its content; layout then
        // places it at the origin with that size, since no parent will do so.
        view.measure(0, 0);
        width = view.getMeasuredWidth();
        height = view.getMeasuredHeight();
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * The views are held through weak references, but the root view is kept strongly, so
     * they stay reachable for the life of this object.
     */
    public ImageView getAvatarView() {
        return avatarReference.get();
    }

    public TextView getNameView() {
        return nameReference.get();
    }

    public TextView getContentView() {
        return contentReference.get();
    }

    /**
     * Taken once in the constructor; setting text or images later does not change it.
     */
    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public void draw(Canvas canvas) {
        // The view was laid out at (0, 0), so it is drawn from the canvas's current origin.
        if (viewReference.get() != null) {
            viewReference.get().draw(canvas);
        }
    }
}
