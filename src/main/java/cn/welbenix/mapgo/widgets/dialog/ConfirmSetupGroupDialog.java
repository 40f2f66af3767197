/*
 * Asks one fixed 确定/取消 question and reports the button pressed to the caller's listener as a
 * number. Each button calls the listener once, if one is set, and the dialog closes either way.
 * Closing it with back or a tap outside calls nothing.
 */
package cn.welbenix.mapgo.widgets.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * Asks before a group is created: button 0 creates it, button 1 goes back to editing. The choice
 * goes to the listener.
 */
public class ConfirmSetupGroupDialog extends DialogFragment {

    /**
     * position is 0 for 确定 and 1 for 取消.
     */
    public interface IClickListener {
        void click(int position);
    }

    private IClickListener clickListener;

    public static ConfirmSetupGroupDialog newInstance() {
        return new ConfirmSetupGroupDialog();
    }

    /**
     * Set this before the user can tap. With a null listener, both buttons only close the dialog.
     */
    public void setClickListener(IClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getContext())
                .setMessage("确定创建群组吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (clickListener != null) {
                            clickListener.click(0);
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (clickListener != null) {
                            clickListener.click(1);
                        }
                    }
                })
                .create();
    }
}
