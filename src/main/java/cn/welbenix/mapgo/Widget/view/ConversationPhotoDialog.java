/*
 * Builds one row of the chat list in code and fills it from a JMessage Conversation in bind. The
 * constructor lays out a horizontal row: a 44 dp avatar, then a vertical column with the title
 * above the last-message text, then the unread count. bind only sets texts and the avatar on these
 * views, which are kept in fields and reused for each conversation the row shows.
 */
package cn.welbenix.mapgo.Widget.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.utils.DisplayUtils;

/**
 * A chat of the message list: the other user's avatar and name, the last message, and the unread
 * count.
 */
public class ConversationPhotoDialog extends PhotoDialog<Conversation> {

    private final ImageView avatarView;
    private final TextView titleView;
    private final TextView messageView;
    private final TextView unreadView;

    public ConversationPhotoDialog(Context context) {
        super(context);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int padding = DisplayUtils.dp2px(context, 12);
        row.setPadding(padding, padding, padding, padding);
        avatarView = new ImageView(context);
        int size = DisplayUtils.dp2px(context, 44);
        row.addView(avatarView, new LinearLayout.LayoutParams(size, size));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(padding, 0, padding, 0);
        titleView = new TextView(context);
        messageView = new TextView(context);
        texts.addView(titleView);
        texts.addView(messageView);
        // Width 0 with weight 1 gives the text column all the width left between the avatar and
        // the unread count, so a long title cannot push the count out of the row.
        row.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        unreadView = new TextView(context);
        row.addView(unreadView);
        addView(row);
    }

    @Override
    public void bind(int position, Conversation item) {
        titleView.setText(item.getTitle());
        Message latest = item.getLatestMessage();
        // Only a text message shows its text. A null latest message, or any other content type,
        // sets an empty line, so a reused row never keeps the previous conversation's text.
        messageView.setText(latest != null && latest.getContent() instanceof TextContent
                ? ((TextContent) latest.getContent()).getText() : "");
        int unread = item.getUnReadMsgCnt();
        // A count of zero sets an empty string instead of "0", so the count shows only when there
        // are unread messages.
        unreadView.setText(unread > 0 ? String.valueOf(unread) : "");
        Object target = item.getTargetInfo();
        // When the target is not a UserInfo, null is passed as the avatar file, so the loader is
        // still called and the view is rebound on every bind.
        ImageLoader.loadCircleImage(getContext(), avatarView,
                target instanceof UserInfo ? ((UserInfo) target).getAvatarFile() : null);
    }
}
