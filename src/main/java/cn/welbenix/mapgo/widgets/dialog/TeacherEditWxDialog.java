/*
 * Builds a single-line text box inside an AlertDialog. On 发送, it trims the text and passes it to
 * the command given to newInstance. Blank input shows a toast and does not call the command. An
 * exception from the command is caught and printed, so the tap does not crash.
 */
package cn.welbenix.mapgo.widgets.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.EditText;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.utils.UIUtils;

/**
 * Asks the teacher for a WeChat id to send to the room; the id typed reaches the caller's
 * command. An empty id is refused.
 */
public class TeacherEditWxDialog extends DialogFragment {

    /**
     * Set only through newInstance. A dialog created any other way has no command, so 发送 then does
     * nothing for non-blank input.
     */
    private ReplyCommand<String> command;
    /**
     * The room's chat group and the room the id is sent to.
     */
    private String chatId;
    private long roomId;

    public static TeacherEditWxDialog newInstance(ReplyCommand<String> command) {
        TeacherEditWxDialog dialog = new TeacherEditWxDialog();
        dialog.command = command;
        return dialog;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final EditText input = new EditText(getContext());
        // Single-line, so the Enter key cannot add a newline to the id.
        input.setSingleLine();
        input.setHint("请输入微信号");
        return new AlertDialog.Builder(getContext())
                .setTitle("发送微信号")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("发送", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // trim() drops surrounding spaces, so input made only of spaces counts as
                        // empty.
                        String wx = input.getText().toString().trim();
                        // The positive button still closes the dialog on this path, so the user
                        // must open it again to retry.
                        if (TextUtils.isEmpty(wx)) {
                            UIUtils.toastMessage("请输入微信号");
                            return;
                        }
                        if (command != null) {
                            // Any exception from the command is printed and swallowed, so the
                            // caller gets no error signal.
                            try {
                                command.execute(wx);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                })
                .create();
    }
}
