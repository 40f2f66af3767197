package cn.welbenix.mapgo.widgets.dialog.discover;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import cn.welbenix.base.command.ReplyCommand;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题/评论的操作弹窗. The type says whose item it is and so which actions it offers; the chosen
 * action goes to the listener as its index: 0 回复TA, 1 删除 (or 举报 on someone else's item),
 * 2 取消匿名.
 * <ul>
 * <li>type 1: one's own anonymous item: reply, delete, remove anonymity</li>
 * <li>type 2: one's own item: reply, delete</li>
 * <li>type 3: someone else's comment: reply, report</li>
 * <li>type 4: someone else's card: report</li>
 * </ul>
 * Reply is left out after {@code setShowReplyTa(false)}.
 */
public class TopicDetailsReplyDialog extends DialogFragment {

    public static final int ACTION_REPLY = 0;
    public static final int ACTION_DELETE_OR_REPORT = 1;
    public static final int ACTION_REMOVE_ANONYMOUS = 2;

    private int type;
    private boolean showReplyTa = true;
    private ReplyCommand<Integer> listener;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setShowReplyTa(boolean showReplyTa) {
        this.showReplyTa = showReplyTa;
    }

    public void setListener(ReplyCommand<Integer> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final List<Integer> actions = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        if (showReplyTa && type != 4) {
            actions.add(ACTION_REPLY);
            labels.add("回复TA");
        }
        actions.add(ACTION_DELETE_OR_REPORT);
        labels.add(type == 3 || type == 4 ? "举报" : "删除");
        if (type == 1) {
            actions.add(ACTION_REMOVE_ANONYMOUS);
            labels.add("取消匿名");
        }
        return new AlertDialog.Builder(getContext())
                .setItems(labels.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            try {
                                listener.execute(actions.get(which));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }
}
