package cn.welbenix.live.utils;

import android.app.Activity;
import android.widget.EditText;

import cn.welbenix.base.utils.EditUtils;

/**
 * 软键盘: shows it for an input box, and closes it when it is up; the work is
 * {@link EditUtils}'s.
 */
public class KeyboardUtil {

    public static void showKeyboard(Activity activity, EditText editText) {
        editText.requestFocus();
        EditUtils.showSoftInput(activity, editText);
    }

    public static void closeKeyboardIfShown(Activity activity) {
        if (activity != null && EditUtils.isSoftInputVisible(activity)) {
            EditUtils.hideSoftInput(activity);
        }
    }
}
