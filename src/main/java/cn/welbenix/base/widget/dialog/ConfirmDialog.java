/*
 * Builds an AlertDialog from the content kept in the fragment's arguments. Its 取消 and 确定 buttons
 * run the commands set through the chained cancel and confirm calls. Neither command runs when the
 * dialog closes without a button press.
 */
package cn.welbenix.base.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

import cn.welbenix.base.command.ReplyCommand;

/**
 * 确认弹窗：一段提示文字，“取消”和“确定”两个按钮；确定时执行 {@link #confirm(ReplyCommand)} 给的命令。
 */
public class ConfirmDialog extends DialogFragment {

    private static final String KEY_CONTENT = "content";

    private ReplyCommand confirmCommand;
    private ReplyCommand cancelCommand;

    public static ConfirmDialog newInstance(String content) {
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle args = new Bundle();
        args.putString(KEY_CONTENT, content);
        dialog.setArguments(args);
        return dialog;
    }

    public ConfirmDialog confirm(ReplyCommand command) {
        this.confirmCommand = command;
        return this;
    }

    public ConfirmDialog cancel(ReplyCommand command) {
        this.cancelCommand = command;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without arguments the message is empty.
        String content = getArguments() == null ? "" : getArguments().getString(KEY_CONTENT);
        return new AlertDialog.Builder(getContext())
                .setMessage(content)
                .setNegativeButton("取消", (dialog, which) -> {
                    if (cancelCommand != null) {
                        cancelCommand.execute();
                    }
                })
                .setPositiveButton("确定", (dialog, which) -> {
                    if (confirmCommand != null) {
                        confirmCommand.execute();
                    }
                })
                .create();
    }

    /**
     * Shows the dialog even after the host has saved its state.
     */
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        // Adds the fragment in a transaction committed with commitAllowingStateLoss, so it does
        // not throw after state was saved, but the add is not part of that saved state.
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }
}
