package com.example.social.util;

import android.app.Activity;

import cn.welbenix.base.utils.EditUtils;
import cn.welbenix.base.widget.facelib.ui.FaceRelativeLayout;

/**
 * 软键盘: whether it is up, closing it, and closing the whole input (keyboard and face panel)
 * after a comment was sent; the keyboard work is {@link EditUtils}'s.
 */
public class KeyboardUtil {

    public static boolean isKeyboardVisible(Activity activity) {
        return EditUtils.isSoftInputVisible(activity);
    }

    public static void hideKeyboard(Activity activity) {
        EditUtils.hideSoftInput(activity);
    }

    public static void closeKeyboardIfShown(Activity activity) {
        if (activity != null && isKeyboardVisible(activity)) {
            hideKeyboard(activity);
        }
    }

    /**
     * Closes what the input left open: the face panel, if shown, and the keyboard.
     */
    public static void checkSofKeyBoardCloseSelf(FaceRelativeLayout faceLayout, Activity activity) {
        if (faceLayout != null && !faceLayout.isGoneFaceView) {
            faceLayout.hideFaceView();
        }
        closeKeyboardIfShown(activity);
    }
}
