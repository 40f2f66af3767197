/*
 * Shows one message chosen by the success flag, 分享成功 or 分享失败, with a single 知道了 button that only
 * closes it.
 */
package cn.welbenix.mapgo.widgets.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * Tells how sharing to a friend ended: sent, or not sent.
 */
public class InsideShareStateDialog extends DialogFragment {

    /**
     * Defaults to false, so a dialog shown without setSuccess(true) reports failure.
     */
    private boolean success;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getContext())
                .setMessage(success ? "分享成功" : "分享失败")
                .setPositiveButton("知道了", null)
                .create();
    }
}
