/*
 * Keeps an in-memory list of the IM client's one-to-one conversations for a list screen.
 * loadConversations rebuilds the list from the client and keeps only conversations of type single.
 * sortConversations then orders the list by last message date, newest first. updateConversation
 * and removeConversation change the list in place and ask the given adapter to redraw.
 * getConversations returns the live list itself, so any adapter given that list shares its storage
 * with this model.
 */
package cn.welbenix.mapgo.data;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;

/**
 * The user's single chats, newest first, as the message screen lists them.
 */
public class ConversationListModel {

    private final List<Conversation> conversations = new ArrayList<>();

    public List<Conversation> getConversations() {
        return conversations;
    }

    public Conversation getConversation(int position) {
        return conversations.get(position);
    }

    /**
     * Loads the single chats from the IM client again.
     */
    public void loadConversations() {
        // The list is cleared first so that repeated loads never duplicate entries; if the client
        // returns null, the list stays empty.
        conversations.clear();
        List<Conversation> all = cn.jpush.im.android.api.JMessageClient.getConversationList();
        if (all != null) {
            for (Conversation conversation : all) {
                if (conversation.getType() == ConversationType.single) {
                    conversations.add(conversation);
                }
            }
        }
    }

    public void sortConversations() {
        Collections.sort(conversations, (a, b) -> Long.compare(b.getLastMsgDate(), a.getLastMsgDate()));
    }

    /**
     * A chat got a message: it moves to the top.
     */
    public void updateConversation(Conversation conversation, BaseAdapter adapter) {
        // Matches by target id rather than by object identity, so a new Conversation object for
        // the same chat replaces the old entry; only the first match is removed, and if none
        // matches the conversation is just added at the top.
        for (int i = 0; i < conversations.size(); i++) {
            if (conversations.get(i).getTargetId().equals(conversation.getTargetId())) {
                conversations.remove(i);
                break;
            }
        }
        conversations.add(0, conversation);
        adapter.notifyDataSetChanged();
    }

    /**
     * Deletes the chat's messages and takes it off the list.
     */
    public void removeConversation(int position, BaseAdapter adapter) {
        // A position that is out of range does nothing instead of throwing, for example a stale
        // position taken before the list changed.
        if (position < 0 || position >= conversations.size()) {
            return;
        }
        conversations.remove(position).deleteAllMessage();
        adapter.notifyDataSetChanged();
    }

    public int getUnreadCount() {
        int count = 0;
        for (Conversation conversation : conversations) {
            count += conversation.getUnReadMsgCnt();
        }
        return count;
    }
}
