/*
 * Replaces io.rong.imkit.fragment.ConversationFragment of the Rong IM / IMKit 2.x (io.rong), which no registry serves.
 */
package io.rong.imkit.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * Stand-in for Rong IMKit's ConversationFragment: the messages of the conversation named by its
 * activity's data uri (…/conversation/&lt;type&gt;?targetId=&lt;id&gt;) above the plugin input. Opening
 * it marks the conversation read; a tap on a message goes to RongIM's behaviour listener.
 */
public class ConversationFragment extends Fragment {
    private MessageListAdapter adapter;
    private RongExtension extension;
    private Conversation.ConversationType type = Conversation.ConversationType.PRIVATE;
    private String targetId;

    public MessageListAdapter onResolveAdapter(Context context) {
        return new MessageListAdapter(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri data = getActivity() == null ? null : getActivity().getIntent().getData();
        if (data != null) {
            targetId = data.getQueryParameter("targetId");
            String name = data.getLastPathSegment();
            for (Conversation.ConversationType t : Conversation.ConversationType.values()) {
                if (t.getName().equalsIgnoreCase(name)) {
                    type = t;
                }
            }
        }
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(inflater.getContext());
        adapter = onResolveAdapter(inflater.getContext());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RongIM.ConversationBehaviorListener l = RongIM.getConversationBehaviorListener();
                if (l != null) {
                    l.onMessageClick(view.getContext(), view, adapter.getItem(position).getMessage());
                }
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        extension = new RongExtension(inflater.getContext(), this, type, targetId,
                new DefaultExtensionModule().getPluginModules(type));
        root.addView(extension);
        return root;
    }

    /**
     * The list is filled only here, so messages sent or received while the screen stays open show
     * up only at the next resume, unlike IMKit's fragment, which adds them as they arrive.
     */
    @Override
    public void onResume() {
        super.onResume();
        Conversation c = targetId == null ? null : RongIMClient.conversation(type, targetId);
        List<UIMessage> list = new ArrayList<>();
        if (c != null) {
            c.setUnreadMessageCount(0);
            for (Message m : c.getMessages()) {
                list.add(UIMessage.obtain(m));
            }
        }
        adapter.setMessages(list);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (extension == null || !extension.onActivityPluginResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
