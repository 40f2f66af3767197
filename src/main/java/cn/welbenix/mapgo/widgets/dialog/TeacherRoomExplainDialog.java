/*
 * Shows the room title as the dialog title and 直播时间： followed by the time as the message, with one
 * button that only closes it.
 */
package cn.welbenix.mapgo.widgets.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * 导师直播间说明: the room's title and the time it is live.
 */
public class TeacherRoomExplainDialog extends DialogFragment {

    /**
     * Both fields are read when the dialog is built, so set them before show().
     */
    private String title;
    private String time;

    public static TeacherRoomExplainDialog newInstance() {
        return new TeacherRoomExplainDialog();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setMessage("直播时间：" + (time == null ? "" : time))
                .setPositiveButton("知道了", null)
                .create();
    }
}
