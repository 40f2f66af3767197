package cn.welbenix.mapgo.util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * The loading dialogs of the older screens: a spinner with an optional message, which back
 * closes.
 */
public class DialogFactory {

    public static Dialog createLoading(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setIndeterminate(true);
        dialog.setMessage(message);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static Dialog create(Context context, String message) {
        return createLoading(context, message);
    }

    public static Dialog createLoadingDialog(Context context, String message) {
        return createLoading(context, message);
    }
}
