package cn.welbenix.mapgo.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Tells the listener when the soft keyboard comes up or goes down, and its height: the screen's
 * content is then shorter than the window by more than a quarter of it.
 */
public class KeyboardWatcher {

    public interface Listener {
        void onKeyboardChanged(boolean shown, int keyboardHeight);
    }

    private final View rootView;
    private Listener listener;
    private boolean shown;

    public KeyboardWatcher(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this::onLayout);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private void onLayout() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int height = rootView.getHeight() - visible.bottom;
        boolean nowShown = height > rootView.getHeight() / 4;
        if (nowShown != shown) {
            shown = nowShown;
            if (listener != null) {
                listener.onKeyboardChanged(shown, nowShown ? height : 0);
            }
        }
    }
}
