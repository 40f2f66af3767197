/*
 * The constructor wires a ListView to an ArrayAdapter backed by the conversations field, then
 * registers with the fragment's lifecycle and the IM event bus. Resume and incoming-message events
 * all call refresh, which refills that same list from JMessageClient, sorts it and notifies the
 * adapter. Because the adapter and the click listener wrap the field itself, the list is changed
 * in place and never replaced. The event receiver is unregistered on the fragment's destroy event.
 */
package cn.welbenix.mapgo.presenter.fragment;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.LocationContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.welbenix.base.presenter.BasePresenter;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.databinding.MessageBinding;
import cn.welbenix.mapgo.view.fragment.MessageFragment;
import jiguang.chat.adapter.ChattingListAdapter;

/**
 * Presenter of the messages tab ({@link MessageFragment}): lists the chat conversations of the
 * logged-in IM account, newest first, with each one's latest message (a custom one as the chat
 * shows it), and opens the chat of a one-to-one conversation when it is tapped. The list is read
 * again whenever the tab resumes and when a message arrives.
 */
public class MessagePresenter extends BasePresenter implements LifecycleObserver {

    private final Activity activity;
    private final MessageFragment fragment;
    private final MessageBinding binding;
    /**
     * Backing list shared with the adapter and the click listener; a ListView position indexes
     * straight into it.
     */
    private final List<Conversation> conversations = new ArrayList<>();
    /**
     * Stays null when the constructor returns early, and refresh then does nothing.
     */
    private ArrayAdapter<Conversation> adapter;

    public MessagePresenter(Activity activity, MessageFragment fragment, MessageBinding binding) {
        this.activity = activity;
        this.fragment = fragment;
        this.binding = binding;
        // Without an activity or binding there are no views to fill, so no adapter is made and
        // nothing is registered.
        if (activity == null || binding == null) {
            return;
        }
        ListView list = binding.getRoot().findViewById(R.id.conversation_list);
        // simple_list_item_2 has text1 and text2; the default getView writes the item's toString
        // into text1, which the override then replaces with the title.
        adapter = new ArrayAdapter<Conversation>(activity, android.R.layout.simple_list_item_2, android.R.id.text1, conversations) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                Conversation conversation = getItem(position);
                ((TextView) row.findViewById(android.R.id.text1)).setText(conversation.getTitle());
                ((TextView) row.findViewById(android.R.id.text2)).setText(summary(conversation.getLatestMessage()));
                return row;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            Conversation conversation = conversations.get(position);
            // Only one-to-one conversations open a chat; taps on any other conversation type do
            // nothing.
            if (conversation.getType() == ConversationType.single) {
                Navigation.startJChat(conversation.getTitle(), conversation.getTargetId());
            }
        });
        // Observing the lifecycle makes the annotated onResume and onDestroy run with the
        // fragment; onDestroy undoes the receiver registration that follows.
        fragment.getLifecycle().addObserver(this);
        JMessageClient.registerEventReceiver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {
        refresh();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        JMessageClient.unRegisterEventReceiver(this);
    }

    /** A message for this account arrived. */
    public void onEventMainThread(MessageEvent event) {
        refresh();
    }

    /** What reached this account while it was logged out arrived with its login. */
    public void onEventMainThread(OfflineMessageEvent event) {
        refresh();
    }

    /**
     * Reads the conversation list again once the fragment is still attached.
     */
    public void refresh() {
        // Events may arrive after the fragment is detached; then the list is left untouched.
        if (activity == null || !fragment.isAdded() || binding == null || adapter == null) {
            return;
        }
        conversations.clear();
        List<Conversation> all = JMessageClient.getConversationList();
        if (all != null) {
            conversations.addAll(all);
        }
        // Newest first because b is compared with a: a conversation last active at 200 sorts
        // before one at 100.
        conversations.sort((a, b) -> Long.compare(b.getLastMsgDate(), a.getLastMsgDate()));
        adapter.notifyDataSetChanged();
    }

    /**
     * Text messages give their text, custom ones the chat list's wording, location messages a tag
     * plus the address, image and voice messages a fixed tag, and a null message or other content
     * an empty string.
     */
    private static String summary(Message message) {
        if (message != null && message.getContent() instanceof TextContent) {
            return ((TextContent) message.getContent()).getText();
        }
        if (message != null && message.getContent() instanceof CustomContent) {
            return ChattingListAdapter.customText((CustomContent) message.getContent());
        }
        if (message != null && message.getContent() instanceof LocationContent) {
            return "[位置] " + ((LocationContent) message.getContent()).getAddress();
        }
        if (message != null && message.getContent() instanceof ImageContent) {
            return "[图片]";
        }
        if (message != null && message.getContent() instanceof VoiceContent) {
            return "[语音]";
        }
        return "";
    }
}
