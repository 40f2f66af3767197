/*
 * Builds or adopts the chat screen's title bar and message list, then lets the chat screen fill
 * and steer them. initModule must run first: it fills the view fields either from views already in
 * the layout or from views it creates, and the list methods assume mChatListView is set by then.
 * The title and group-count setters skip any field that stayed null because a supplied layout
 * lacked its id.
 */
package jiguang.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.im.android.api.model.Conversation;
import jiguang.chat.adapter.ChattingListAdapter;
import jiguang.chat.utils.IdHelper;
import jiguang.chat.view.listview.DropDownListView;

/**
 * The chat screen's body: a title bar (return button, title, group member count) over the
 * message list. A layout may supply these with the ids jmui_return_btn, jmui_title,
 * jmui_group_num_tv and lv_chat; when it has no lv_chat, initModule makes the title bar and list.
 */
public class ChatView extends RelativeLayout {
    private DropDownListView mChatListView;
    private View mReturnBtn;
    private TextView mTitle;
    private TextView mGroupNumTv;
    private Conversation mConv;
    private float mDensity = 1f;

    public ChatView(Context context) {
        super(context);
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initModule(float density, int densityDpi) {
        // A zero or negative density falls back to 1, so px() still yields usable sizes.
        mDensity = density > 0 ? density : 1f;
        Context context = getContext();
        mChatListView = find("lv_chat");
        mReturnBtn = find("jmui_return_btn");
        mTitle = find("jmui_title");
        mGroupNumTv = find("jmui_group_num_tv");
        // A layout that supplies lv_chat keeps its own title views too, even when some of them are
        // missing, so those fields may stay null; nothing below is built.
        if (mChatListView != null) {
            return;
        }
        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setId(View.generateViewId());
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(0xFFFFFFFF);
        // This is both the bar height and the side of the square back button: at density 2 it is
        // 96 px, at 1.33 it is (int)(63.84 + 0.5) = 64.
        int h = px(48);
        TextView back = new TextView(context);
        back.setId(idOr("jmui_return_btn"));
        back.setText("<");
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        back.setGravity(Gravity.CENTER);
        titleBar.addView(back, new LinearLayout.LayoutParams(h, h));
        mReturnBtn = back;
        mTitle = new TextView(context);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitle.setSingleLine(true);
        // Zero width with weight 1 gives the title all the space left beside the back button and
        // the count.
        titleBar.addView(mTitle, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mGroupNumTv = new TextView(context);
        mGroupNumTv.setVisibility(GONE);
        titleBar.addView(mGroupNumTv, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, h));

        mChatListView = new DropDownListView(context);
        // idOr keeps the resource id when one exists, so lookups by that name elsewhere still find
        // the built list.
        mChatListView.setId(idOr("lv_chat"));
        mChatListView.setDivider(null);
        // Normal transcript mode makes the list follow new rows only while it already shows the
        // bottom.
        mChatListView.setTranscriptMode(DropDownListView.TRANSCRIPT_MODE_NORMAL);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The bar was given a generated id above so that this rule can place the list under it.
        lp.addRule(BELOW, titleBar.getId());
        addView(mChatListView, lp);
    }

    /** A view of this id inside the chat view, else elsewhere in the same layout. */
    @SuppressWarnings("unchecked")
    private <T extends View> T find(String name) {
        // 0 means the app has no id resource by that name, and the lookup gives up without
        // searching.
        int id = IdHelper.getViewID(getContext(), name);
        if (id == 0) {
            return null;
        }
        View v = findViewById(id);
        // The root view fallback finds views placed outside this one, such as a title bar that is
        // a sibling in the activity layout.
        return (T) (v != null ? v : getRootView().findViewById(id));
    }

    private int idOr(String name) {
        int id = IdHelper.getViewID(getContext(), name);
        // View.generateViewId gives an id that cannot clash with the app's resource ids.
        return id != 0 ? id : View.generateViewId();
    }

    private int px(int dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of cutting the
        // fraction.
        return (int) (dp * mDensity + 0.5f);
    }

    public void setListeners(OnClickListener listener) {
        if (mReturnBtn != null) {
            mReturnBtn.setOnClickListener(listener);
        }
    }

    public void setChatListAdapter(ChattingListAdapter adapter) {
        mChatListView.setAdapter(adapter);
    }

    public DropDownListView getListView() {
        return mChatListView;
    }

    public void setConversation(Conversation conv) {
        mConv = conv;
        // Only an empty title is filled, so a title set earlier with setChatTitle wins over the
        // conversation's title.
        if (mTitle != null && mTitle.getText().length() == 0 && conv != null) {
            mTitle.setText(conv.getTitle());
        }
    }

    public Conversation getConversation() {
        return mConv;
    }

    public void setChatTitle(String title) {
        if (mTitle != null) {
            mTitle.setText(title);
        }
    }

    public void setChatTitle(String title, int count) {
        setChatTitle(title);
        if (mGroupNumTv != null) {
            // A count of 5 shows as (5) next to the title.
            mGroupNumTv.setText("(" + count + ")");
            mGroupNumTv.setVisibility(VISIBLE);
        }
    }

    public void dismissGroupNum() {
        if (mGroupNumTv != null) {
            mGroupNumTv.setVisibility(GONE);
        }
    }

    /** Scrolls to the newest message once the list has laid out. */
    public void setToBottom() {
        // Posting waits until queued layout has run, so the rows of a freshly set adapter exist
        // before the selection moves.
        mChatListView.post(new Runnable() {
            @Override
            public void run() {
                // Because of the spinner header, the list's adapter is a wrapper whose count
                // includes that header: 3 messages give a count of 4 and a selection of index 3,
                // which is the last message.
                ListAdapter adapter = mChatListView.getAdapter();
                if (adapter != null && adapter.getCount() > 0) {
                    mChatListView.setSelection(adapter.getCount() - 1);
                }
            }
        });
    }

    public void setToPosition(int position) {
        // Positions count the header row as 0.
        mChatListView.setSelection(position);
    }
}
