package cn.welbenix.mapgo.widgets.dialog;

import cn.welbenix.base.command.ReplyCommand;

/**
 * 确认弹窗 with a question as its text (e.g. whether to leave a page with unsaved input): a
 * {@link ConfirmDialog} whose calls chain as CommentDialog.
 */
public class CommentDialog extends ConfirmDialog {

    public static CommentDialog newInstance() {
        return new CommentDialog();
    }

    /**
     * The question the dialog asks.
     */
    public CommentDialog title(String title) {
        setContent(title);
        return this;
    }

    public CommentDialog comfirm(ReplyCommand command) {
        confirm(command);
        return this;
    }

    @Override
    public CommentDialog cancel(ReplyCommand command) {
        super.cancel(command);
        return this;
    }
}
