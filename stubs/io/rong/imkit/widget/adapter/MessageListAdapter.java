/*
 * Replaces io.rong.imkit.widget.adapter.MessageListAdapter of the Rong IM / IMKit 2.x (io.rong), which no registry serves.
 */
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;

/**
 * Stand-in for Rong IMKit's MessageListAdapter: the rows of a conversation screen, each with the
 * sender's portrait (left for others, right for the connected user), name and content. Each row's
 * tag is its ViewHolder; subclasses adjust a row in bindView.
 */
public class MessageListAdapter extends BaseAdapter {
    private final Context context;
    private final List<UIMessage> messages = new ArrayList<>();

    public MessageListAdapter(Context context) {
        this.context = context;
    }

    public void setMessages(List<UIMessage> list) {
        messages.clear();
        messages.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public UIMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return messages.get(position).getMessage().getMessageId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView != null ? convertView : newView(context, position, parent);
        bindView(v, position, messages.get(position));
        return v;
    }

    protected View newView(Context context, int position, ViewGroup group) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        ViewHolder h = new ViewHolder();
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        h.leftIconView = new AsyncImageView(context);
        h.rightIconView = new AsyncImageView(context);
        LinearLayout middle = new LinearLayout(context);
        middle.setOrientation(LinearLayout.VERTICAL);
        h.nameView = new TextView(context);
        h.contentView = new TextView(context);
        middle.addView(h.nameView);
        middle.addView(h.contentView);
        row.addView(h.leftIconView, new LinearLayout.LayoutParams(size, size));
        row.addView(middle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        row.addView(h.rightIconView, new LinearLayout.LayoutParams(size, size));
        row.setTag(h);
        return row;
    }

    protected void bindView(View v, int position, UIMessage data) {
        ViewHolder h = (ViewHolder) v.getTag();
        boolean mine = data.getSenderUserId() != null && data.getSenderUserId().equals(RongIMClient.getCurrentUserId());
        h.leftIconView.setVisibility(mine ? View.GONE : View.VISIBLE);
        h.rightIconView.setVisibility(mine ? View.VISIBLE : View.GONE);
        UserInfo user = RongUserInfoManager.getInstance().getUserInfo(data.getSenderUserId());
        AsyncImageView icon = mine ? h.rightIconView : h.leftIconView;
        icon.setAvatar(user != null ? user.getPortraitUri() : null);
        h.nameView.setVisibility(View.VISIBLE);
        h.nameView.setText(user != null && user.getName() != null ? user.getName() : data.getSenderUserId());
        h.nameView.setGravity(mine ? Gravity.END : Gravity.START);
        h.contentView.setGravity(mine ? Gravity.END : Gravity.START);
        h.contentView.setText(describe(data.getContent()));
    }

    /**
     * Content becomes a short text label in this stub, unlike IMKit's adapter, which draws each
     * message type through its own item provider, such as the picture itself for an image.
     */
    private static String describe(MessageContent content) {
        if (content instanceof LocationMessage) {
            return "[位置] " + ((LocationMessage) content).getPoi();
        }
        if (content instanceof ImageMessage) {
            return "[图片]";
        }
        return "[消息]";
    }

    public static class ViewHolder {
        public AsyncImageView leftIconView;
        public AsyncImageView rightIconView;
        public TextView nameView;
        public TextView contentView;
    }
}
