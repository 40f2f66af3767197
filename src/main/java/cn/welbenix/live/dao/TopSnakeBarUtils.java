/*
 * Shows a TSnackbar anchored to a given view. Callers pass either a text string or a string
 * resource id.
 */
package cn.welbenix.live.dao;

import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.View;

import cn.welbenix.live.R;
import cn.welbenix.live.widgets.topSnakebar.TSnackbar;

public class TopSnakeBarUtils {

    public static void showMessage(View view, String msg){
        TSnackbar snackbar = TSnackbar.make(view, msg, -1);
        snackbar.show();
    }

    /**
     * Only this resource-id overload styles the bar, with yellow text, button-size text and
     * centred gravity. The String overload and showPrompt use TSnackbar's defaults.
     */
    public static void showMessage(View view, @StringRes int msg){
        TSnackbar snackbar = TSnackbar.make(view, msg, -1);
        snackbar.setTextColor(R.color.yellow);
        snackbar.setTextSize(R.dimen.text_button);
        snackbar.setGravity(Gravity.CENTER);
        snackbar.show();
    }
    public static void showPrompt(View view, @StringRes int msg){
        TSnackbar snackbar = TSnackbar.make(view, msg, -1);
        snackbar.show();
    }
}
