package com.example.social.helper;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard of an activity comes up or goes down, with its height.
 */
public class KeyboardChangeHelper {

    public interface KeyBoardListener {
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }

    private final View rootView;
    private boolean showing;

    public KeyboardChangeHelper(Activity activity) {
        rootView = activity.getWindow().getDecorView();
    }

    public void setKeyBoardListener(final KeyBoardListener listener) {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int rootHeight = rootView.getHeight();
                int keyboardHeight = rootHeight - r.bottom;
                // More than a quarter of the window hidden is taken as the keyboard being up.
                boolean show = keyboardHeight > rootHeight / 4;
                if (show != showing) {
                    showing = show;
                    listener.onKeyboardChange(show, show ? keyboardHeight : 0);
                }
            }
        });
    }
}
