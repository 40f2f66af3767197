package cn.welbenix.mapgo.Widget.item;

import android.content.Context;
import android.widget.TextView;

import java.util.List;

import cn.welbenix.base.utils.DisplayUtils;
import cn.welbenix.mapgo.model.CommentModel;

/**
 * A comment of a bubble ("name: text", or "name 回复 other: text" for a reply); the placeholder row
 * says that there is none yet.
 */
public class CommentItemView extends ItemView<CommentModel> {

    private final TextView textView;
    private final List<CommentModel> comments;

    public CommentItemView(Context context, List<CommentModel> comments) {
        super(context);
        this.comments = comments;
        textView = new TextView(context);
        int padding = DisplayUtils.dp2px(context, 12);
        textView.setPadding(padding, padding, padding, padding);
        addView(textView);
    }

    @Override
    public void bind(int position, CommentModel item) {
        if (item.isPlaceholder) {
            textView.setText("还没有评论，快来抢沙发");
        } else if (item.replyName == null || item.replyName.isEmpty()) {
            textView.setText(item.nickname + ": " + item.content);
        } else {
            textView.setText(item.nickname + " 回复 " + item.replyName + ": " + item.content);
        }
    }
}
