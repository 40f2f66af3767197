/*
 * Renders the messages of one ChatConversation as plain padded TextViews for a ListView. Messages
 * the signed-in user sent are aligned to the end and received ones to the start. getCount and
 * getItem read the conversation's list afresh on every call, so the adapter keeps no copy and
 * shows whatever the conversation holds when the list redraws. Each message shows as its text, a
 * prefixed address, or a fixed label.
 */
package cn.welbenix.mapgo.Controller.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.jpush.im.android.api.content.LocationContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.model.Message;
import cn.welbenix.base.utils.DisplayUtils;
import cn.welbenix.mapgo.chat.ChatConversation;

/**
 * The messages of the open chat, the user's own on the right: text as it is, pictures and places
 * as a word.
 */
public class MessageAdapter extends BaseAdapter {

    private final Context context;
    private final ChatConversation conversation;
    private final FragmentManager fragmentManager;

    public MessageAdapter(Context context, ChatConversation conversation, FragmentManager fragmentManager) {
        this.context = context;
        this.conversation = conversation;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public int getCount() {
        return conversation.getMessages().size();
    }

    @Override
    public Message getItem(int position) {
        return conversation.getMessages().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the message's own id, so ids follow messages rather than positions.
        return getItem(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled TextView is reused, and anything else, including null on first layout, gets a
        // new one. For this reason padding, gravity and text are all set on every call, or a
        // reused view would keep the previous message's look.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int padding = DisplayUtils.dp2px(context, 10);
        view.setPadding(padding, padding, padding, padding);
        Message message = getItem(position);
        // MessageDirect.send marks a message the signed-in user sent.
        view.setGravity(message.getDirect() == MessageDirect.send ? Gravity.END : Gravity.START);
        MessageContent content = message.getContent();
        if (content instanceof TextContent) {
            view.setText(((TextContent) content).getText());
        } else if (content instanceof LocationContent) {
            view.setText("[位置] " + ((LocationContent) content).getAddress());
        } else {
            // Every content type other than text and location falls to this fixed label, not only
            // pictures.
            view.setText("[图片]");
        }
        return view;
    }
}
