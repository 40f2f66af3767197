/*
 * Builds a two-button AlertDialog from fields that the chainable setters fill before the dialog is
 * shown. The negative button runs cancelCommand and the positive button runs confirmCommand. A
 * null command just lets its button close the dialog. The title appears only when it is non-empty.
 * The button texts default to 确定 and 取消 unless the two-argument confirm or cancel replaces them.
 */
package cn.welbenix.mapgo.widgets.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import cn.welbenix.base.command.ReplyCommand;

/**
 * 确认弹窗（app 内的名字）：提示文字和“取消”“确定”两个按钮，按钮文字可换；选了哪个按钮，就执行
 * 调用方给那个按钮的命令。It is a {@link cn.welbenix.base.widget.dialog.ConfirmDialog} whose
 * title, content and button texts can be set.
 */
public class ConfirmDialog extends cn.welbenix.base.widget.dialog.ConfirmDialog {

    private String title;
    private String content;
    private String confirmText = "确定";
    private String cancelText = "取消";
    private ReplyCommand confirmCommand;
    private ReplyCommand cancelCommand;

    /**
     * Sets only the message, so the title stays unset and no title row is shown.
     */
    public static ConfirmDialog newInstance(String content) {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setContent(content);
        return dialog;
    }

    public ConfirmDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ConfirmDialog setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * @param force true when the user must pick a button: back and taps outside do not close it
     */
    public ConfirmDialog setContent(String content, boolean force) {
        // Delegates to the one-argument setContent after setting cancelable, so the call still
        // returns this for chaining.
        setCancelable(!force);
        return setContent(content);
    }

    @Override
    public ConfirmDialog confirm(ReplyCommand command) {
        this.confirmCommand = command;
        return this;
    }

    /**
     * Replaces the button text, then stores the command through the one-argument form.
     */
    public ConfirmDialog confirm(String text, ReplyCommand command) {
        this.confirmText = text;
        return confirm(command);
    }

    @Override
    public ConfirmDialog cancel(ReplyCommand command) {
        this.cancelCommand = command;
        return this;
    }

    /**
     * Same pattern as confirm(String, ReplyCommand): the text is set first, then the command is
     * stored.
     */
    public ConfirmDialog cancel(String text, ReplyCommand command) {
        this.cancelText = text;
        return cancel(command);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Every field is read here, when the dialog is created, so the setters must run before
        // show().
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                .setMessage(content)
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (cancelCommand != null) {
                            cancelCommand.execute();
                        }
                    }
                })
                .setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (confirmCommand != null) {
                            confirmCommand.execute();
                        }
                    }
                });
        // TextUtils.isEmpty treats null and "" alike, so an unset title leaves the dialog without
        // a title row.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        return builder.create();
    }
}
