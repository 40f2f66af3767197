/*
 * A chat input bar built from one inflated layout: an emoji toggle button, a text field that
 * accepts emoji, a send button and a three-page emoji pager. The toggle button switches between
 * showing the pager and returning to the keyboard, recording the choice in emoticonVisible and
 * swapping the button icon. Touching or clicking the text field hides the pager. Showing the pager
 * is delayed by 150 ms and tied to emotionShowToken, so a hideEmotion call in the meantime cancels
 * it. Emoji taps write into the text field, and send hands the trimmed text to a SendListener.
 */
package cn.welbenix.mapgo.Widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import cn.welbenix.mapgo.Controller.adapter.EmojiconGridAdapter;
import cn.welbenix.mapgo.Controller.adapter.EmotionPagerAdapter;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.util.DelayUtil;
import cn.welbenix.base.utils.DisplayUtils;
import cn.welbenix.mapgo.util.callback.LoadMoreCallback;

import com.rockerhieu.emojicon.EmojiconEditText;
import com.rockerhieu.emojicon.emoji.Emojicon;
import com.rockerhieu.emojicon.emoji.Nature;
import com.rockerhieu.emojicon.emoji.Objects;
import com.rockerhieu.emojicon.emoji.People;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UCEmojiTextInputView extends FrameLayout {
    ImageButton emoticonButton;
    public Context context;
    public EmojiconEditText inputEditText;
    ViewPager emotionPager;
    Button sendButton;
    ImageButton addMoreButton;
    private SendListener sendListener;
    /**
     * True while the pager is meant to be showing; getStatus reports it.
     */
    private boolean emoticonVisible;
    /**
     * Set only through setHasKeyBoard; toggleEmotion reads it to choose the button icon.
     */
    private boolean hasKeyboard;
    /**
     * Generation counter: each hideEmotion bumps it, and a delayed show runs only if the value is
     * unchanged since the show was scheduled.
     */
    private int emotionShowToken;
    /**
     * onEmoticonShow is run from showKeyboard, and onKeyboardShow is run from showEmotion.
     */
    private LoadMoreCallback onEmoticonShow;
    private LoadMoreCallback onKeyboardShow;

    public UCEmojiTextInputView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public UCEmojiTextInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public UCEmojiTextInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public void setEmoticonListeners(LoadMoreCallback onEmoticonShow, LoadMoreCallback onKeyboardShow) {
        this.onEmoticonShow = onEmoticonShow;
        this.onKeyboardShow = onKeyboardShow;
    }

    private void initView() {
        // Passing this as the parent attaches the layout's content directly inside this view.
        View inflater = LayoutInflater.from(getContext()).inflate(R.layout.in_message_input, this);
        emoticonButton = (ImageButton) inflater.findViewById(R.id.ibtn_emoticon);
        emoticonButton.setOnClickListener(this::onEmoticonClick);

        sendButton = (Button)inflater.findViewById(R.id.btn_message_send);
        sendButton.setOnClickListener(this::onSendClick);

        emotionPager = (ViewPager) inflater.findViewById(R.id.vp_message_emotion);
        LayoutParams layoutParams = (LayoutParams) emotionPager.getLayoutParams();
        // The pager is fixed at 260 dp, converted to pixels for the current screen.
        layoutParams.height = DisplayUtils.dp2px(context, 260.0f);
        emotionPager.setLayoutParams(layoutParams);

        addMoreButton = (ImageButton) inflater.findViewById(R.id.ibtn_add_more);
        // The add-more button is hidden and the send button is shown, whatever the layout's
        // defaults are.
        addMoreButton.setVisibility(View.GONE);

        sendButton = (Button)inflater.findViewById(R.id.btn_message_send);
        sendButton.setVisibility(View.VISIBLE);

        inputEditText = (EmojiconEditText)inflater.findViewById(R.id.et_message_input);

        inputEditText.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch to the text field, so it still focuses and
                // opens the keyboard as usual.
                hideEmotion();
                emoticonButton.setImageResource(R.drawable.chat_icon_face);
                return false;
            }
        });

        //监听输入框
        inputEditText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                emoticonButton.setImageResource(R.drawable.chat_icon_face);
                hideEmotion();
            }
        });

        // The three pages are in fixed order, People, Objects and Nature, and each ends with a
        // delete cell.
        List<View> views = new ArrayList<>();
        views.add(createEmotionGrid(1));
        views.add(createEmotionGrid(2));
        views.add(createEmotionGrid(3));
        EmotionPagerAdapter emotionAdapter = new EmotionPagerAdapter(views);
        emotionPager.setAdapter(emotionAdapter);
    }

    void onEmoticonClick(View view) {
        // Passes false, so the flag is flipped by toggleEmotion itself rather than by the show
        // methods.
        toggleEmotion(true);
    }

    void onSendClick(View view){
        // The trimmed text is sent even when it is empty; clearing the field is left to the caller
        // through clearInput.
        if (sendListener != null) sendListener.onSend(inputEditText.getText().toString().trim());
    }

    public void setOnSendListener(SendListener listener) {
        sendListener = listener;
    }

    public void setText(String text) {
        inputEditText.setText(text);
    }

    public void setHint(String hint) {
        inputEditText.setHint(hint);
    }

    public void setHasKeyBoard(boolean hasKeyBoard) {
        hasKeyboard = hasKeyBoard;
    }

    public void clearInput(){
        inputEditText.setText("");
    }

    /**
     * Resets the flag even when the pager is not shown, and drops any pending delayed show.
     */
    public void hideEmotion() {
        emoticonVisible = false;
        // Bumping the token makes a show that is still waiting in postShowEmotion find a different
        // value and skip itself.
        emotionShowToken++;
        // isShown also requires every ancestor to be visible and attached; when it is false, the
        // pager is left as it is.
        if (emotionPager.isShown()) {
            hideEmotionPager();
        }
    }

    /**
     * With fromUser true this also records that the pager is closed; with false the flag is left
     * to the caller, as toggleEmotion does.
     */
    public void showKeyboard(boolean fromUser) {
        if (fromUser) {
            emoticonVisible = false;
        }
        hideEmotionPager();
        emoticonButton.setImageResource(R.drawable.chat_icon_face);
        if (onEmoticonShow != null) {
            onEmoticonShow.onLoadMore();
        }
    }

    public void showEmotion(boolean fromUser) {
        if (fromUser) {
            emoticonVisible = true;
        }
        postShowEmotion();
        emoticonButton.setImageResource(R.drawable.chat_icon_keyboard);
        if (onKeyboardShow != null) {
            onKeyboardShow.onLoadMore();
        }
    }

    public boolean getStatus() {
        return emoticonVisible;
    }

    private void postShowEmotion() {
        final int token = emotionShowToken;
        // Example: showEmotion is called, then hideEmotion 100 ms later; the token goes from n to
        // n+1, so at 150 ms the check fails and the pager stays hidden.
        DelayUtil.runDelayed(150, () -> {
            if (token == emotionShowToken) {
                showEmotionPager();
            }
        });//延时执行emoji表情
    }
    void showEmotionPager(){
        emotionPager.setVisibility(View.VISIBLE);
    }

    private void hideEmotionPager() {
        emotionPager.setVisibility(View.GONE);
    }

    /**
     * @param fromUser 是否有用户主动操作
     */
    public void toggleEmotion(boolean fromUser) {
        // Only the icon depends on hasKeyboard; the branch below decides by emoticonVisible alone.
        if (hasKeyboard) {
            emoticonButton.setImageResource(R.drawable.chat_icon_face);
        } else {
            emoticonButton.setImageResource(R.drawable.chat_icon_keyboard);
        }

        // The choice uses the state before the flip: visible means go back to the keyboard, hidden
        // means show the pager, and the flag is then inverted to match.
        if (emoticonVisible) {
            showKeyboard(false);
        } else {
            showEmotion(false);
        }
        emoticonVisible = !emoticonVisible;
    }

    /**
     * 生成表情界面
     */
    private View createEmotionGrid(int page) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.in_exp_grid_view, null, false);

        UCExpandGridView gvEmojicon = (UCExpandGridView) v.findViewById(R.id.uc_grid_view);
        gvEmojicon.setOnItemClickListener(this::onEmojiItemClick);

        // 自定义表情资源
        List<Emojicon> emojiCons = new ArrayList<>();

        // Any other page number gives a grid holding only the delete cell.
        if (page == 1) {
            emojiCons.addAll(Arrays.asList(People.DATA));
        } else if (page == 2) {
            emojiCons.addAll(Arrays.asList(Objects.DATA));
        } else if (page == 3) {
            emojiCons.addAll(Arrays.asList(Nature.DATA));
        }

        // 添加删除按钮
        emojiCons.add(new Emojicon("delete"));
        EmojiconGridAdapter adapter = new EmojiconGridAdapter(getContext(), 1, emojiCons);
        gvEmojicon.setAdapter(adapter);
        return v;
    }

    /**
     * 表情点击的监听事件
     */
    void onEmojiItemClick(AdapterView parent, View view, int position,long id){

        Emojicon emojiCon = (Emojicon) parent.getItemAtPosition(position);
        // Emoji text is appended at the end of the field, not at the cursor.
        if (!"delete".equals(emojiCon.getEmoji())) {
            inputEditText.append(emojiCon.getEmoji());
        } else {// 如果是删除按钮
            // Action 0 is ACTION_DOWN, so this KEYCODE_DEL event makes the field delete the
            // character before the cursor, as Backspace would.
            KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.KEYCODE_ENDCALL);
            inputEditText.dispatchKeyEvent(event);
        }
    }

    /**
     * Receives the trimmed field text when send is tapped.
     */
    public interface SendListener {
        void onSend(String content);
    }
}
