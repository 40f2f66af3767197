package cn.welbenix.mapgo.utils;

import com.example.social.util.UIUtils;

/**
 * View helpers.
 */
public class ViewUtils {

    /**
     * True for a click that follows the last accepted click too closely to be a new one; the app
     * shares one click clock, {@link UIUtils#isFastClick()}.
     */
    public static boolean isFastClick() {
        return UIUtils.isFastClick();
    }
}
