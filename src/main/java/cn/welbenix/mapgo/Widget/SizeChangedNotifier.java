package cn.welbenix.mapgo.Widget;

import android.view.View;

/**
 * A view that tells a listener when its size changes.
 */
public interface SizeChangedNotifier {

    interface SizeChangedListener {
        void onSizeChanged(View view, int w, int h, int oldw, int oldh);
    }

    void setOnSizeChangedListener(SizeChangedListener listener);
}
