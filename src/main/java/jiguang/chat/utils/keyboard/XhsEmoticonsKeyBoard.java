/*
 * Builds the chat input bar entirely in code and wires its keys to a FuncLayout panel below it.
 * The voice/text key swaps the text field and the hold-to-talk button, which share one weighted
 * slot. The emoticon and "more" keys open or close their panel through toggleFunc, which first
 * hides the soft keyboard and returns to text mode. The screen supplies the panel views through
 * setAdapter and addFuncView, and uses switchFunInput and reset to move between panel and typing.
 */
package jiguang.chat.utils.keyboard;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import jiguang.chat.utils.IdHelper;
import jiguang.chat.utils.keyboard.adapter.PageSetAdapter;
import jiguang.chat.utils.keyboard.data.EmoticonEntity;
import jiguang.chat.utils.keyboard.widget.EmoticonsEditText;
import jiguang.chat.utils.keyboard.widget.FuncLayout;
import jiguang.chat.utils.keyboard.widget.RecordVoiceButton;

/**
 * The chat input bar: voice/text switch, text input (or hold-to-talk button), emoticon key,
 * "more" key and send button, over a panel that shows the emoticons or the "more" apps. The send
 * button replaces the "more" key while there is text.
 */
public class XhsEmoticonsKeyBoard extends LinearLayout {
    private final TextView btnVoiceOrText;
    private final EmoticonsEditText etChat;
    private final RecordVoiceButton btnVoice;
    private final TextView btnFace;
    private final TextView btnMultimedia;
    private final Button btnSend;
    private final FuncLayout funcLayout;
    /**
     * The view given to setFunctionOrInputShow; it stays null until then, and setFunctionShow does
     * nothing while it is null.
     */
    private View functionOrInput;

    public XhsEmoticonsKeyBoard(Context context) {
        this(context, null);
    }

    public XhsEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFF5F5F5);
        int pad = px(6);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(pad, pad, pad, pad);

        btnVoiceOrText = key(context, "语音");
        int voiceId = IdHelper.getViewID(context, "btn_voice_or_text");
        // getViewID gives 0 when the module has no id resource of that name, so a generated id is
        // used instead.
        btnVoiceOrText.setId(voiceId != 0 ? voiceId : View.generateViewId());
        bar.addView(btnVoiceOrText);

        etChat = new EmoticonsEditText(context);
        etChat.setMaxLines(4);
        // The text field and the voice button both take width 0 and weight 1, so whichever one is
        // visible fills the space the keys leave.
        bar.addView(etChat, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        btnVoice = new RecordVoiceButton(context);
        btnVoice.setVisibility(GONE);
        bar.addView(btnVoice, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        btnFace = key(context, "表情");
        bar.addView(btnFace);
        btnMultimedia = key(context, "+");
        bar.addView(btnMultimedia);
        btnSend = new Button(context);
        btnSend.setText("发送");
        // Hidden until the input has text; the text watcher then swaps it with the "more" key.
        btnSend.setVisibility(GONE);
        bar.addView(btnSend);
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        funcLayout = new FuncLayout(context);
        addView(funcLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        btnVoiceOrText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVideoText();
            }
        });
        btnFace.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFunc(FuncLayout.FUNC_EMOTICON);
            }
        });
        btnMultimedia.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFunc(FuncLayout.FUNC_APPS);
            }
        });
        etChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty input shows the "more" key and any text shows the send button, so the
                // two never show together.
                boolean hasText = s.length() > 0;
                btnSend.setVisibility(hasText ? VISIBLE : GONE);
                btnMultimedia.setVisibility(hasText ? GONE : VISIBLE);
            }
        });
        etChat.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Giving focus to the text field closes any open panel, which also tells the
                // panel's listeners through OnFuncClose.
                if (hasFocus) {
                    funcLayout.hideAllFuncView();
                }
            }
        });
    }

    private TextView key(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(px(8), px(6), px(8), px(6));
        return tv;
    }

    /**
     * Rounds dp to pixels at the screen density: at density 1.5, px(6) is (int) 9.5, which is 9.
     */
    private int px(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The soft keyboard is hidden and voice mode left only when this panel is not already showing;
     * toggleFuncView then opens the panel, or closes it if it was showing.
     */
    private void toggleFunc(int key) {
        if (!funcLayout.isShowing(key)) {
            hideSoftInput();
            if (btnVoice.getVisibility() == VISIBLE) {
                showTextInput();
            }
        }
        funcLayout.toggleFuncView(key);
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etChat.getWindowToken(), 0);
        }
    }

    /**
     * Only swaps visibility and the key's label; focus and the soft keyboard are left to the
     * caller.
     */
    private void showTextInput() {
        btnVoice.setVisibility(GONE);
        etChat.setVisibility(VISIBLE);
        btnVoiceOrText.setText("语音");
    }

    /** The emoticons the emoticon panel offers, taps going to the adapter's listener. */
    public void setAdapter(final PageSetAdapter adapter) {
        // This is the adapter's own list, and the grid reads it again each time it counts or binds
        // items.
        final List<EmoticonEntity> emoticons = adapter.getEmoticons();
        GridView grid = new GridView(getContext());
        grid.setNumColumns(7);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // Adds one cell for the delete key after the emoticons: with 30 emoji there are 31
                // cells, the last at position 30, filling five rows of seven.
                return emoticons.size() + 1;
            }

            @Override
            public Object getItem(int position) {
                return position < emoticons.size() ? emoticons.get(position) : null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                // Reuses the recycled cell when there is one, otherwise makes a new key-styled
                // one.
                TextView tv = convertView instanceof TextView ? (TextView) convertView : key(parent.getContext(), "");
                final boolean isDel = position == emoticons.size();
                tv.setText(isDel ? "⌫" : emoticons.get(position).getContent());
                // The listener is set again at each bind because a recycled cell may now stand for
                // another position.
                tv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no listener, taps on the grid do nothing.
                        if (adapter.getListener() != null) {
                            // The delete key passes a null emoticon and true for isDelBtn; the
                            // other cells pass their EmoticonEntity.
                            adapter.getListener().onEmoticonClick(isDel ? null : emoticons.get(position),
                                    adapter.getActionType(), isDel);
                        }
                    }
                });
                return tv;
            }
        });
        // Replaces any emoticon grid set before, since FuncLayout removes the old view of a key.
        funcLayout.addFuncView(FuncLayout.FUNC_EMOTICON, grid);
    }

    /** The "more" panel's view. */
    public void addFuncView(View view) {
        funcLayout.addFuncView(FuncLayout.FUNC_APPS, view);
    }

    public void addOnFuncKeyBoardListener(FuncLayout.OnFuncKeyBoardListener listener) {
        funcLayout.addOnKeyBoardListener(listener);
    }

    public EmoticonsEditText getEtChat() {
        return etChat;
    }

    public Button getBtnSend() {
        return btnSend;
    }

    public RecordVoiceButton getBtnVoice() {
        return btnVoice;
    }

    public View getVoiceOrText() {
        return btnVoiceOrText;
    }

    /** Switches between typing and hold-to-talk. */
    public void setVideoText() {
        // Switching to voice also hides the keyboard and any panel; switching back to text asks
        // for focus, which then closes any panel through the focus listener.
        if (etChat.getVisibility() == VISIBLE) {
            hideSoftInput();
            funcLayout.hideAllFuncView();
            etChat.setVisibility(GONE);
            btnVoice.setVisibility(VISIBLE);
            btnVoiceOrText.setText("键盘");
        } else {
            showTextInput();
            etChat.requestFocus();
        }
    }

    /** A view of the screen that switches between the "more" panel and typing; it shows above the input bar. */
    public void setFunctionOrInputShow(View view) {
        functionOrInput = view;
        // Index 0 puts the view above the input bar; each call adds one more view, and the field
        // keeps only the latest.
        addView(view, 0);
    }

    public View getFunctionOrInput() {
        return functionOrInput;
    }

    public void setFunctionShow() {
        if (functionOrInput != null) {
            functionOrInput.setVisibility(VISIBLE);
        }
    }

    public void switchFunInput() {
        // With the "more" panel open, this closes it and returns to typing with the soft keyboard
        // shown; otherwise it opens the panel through toggleFunc, which hides the keyboard.
        if (funcLayout.isShowing(FuncLayout.FUNC_APPS)) {
            funcLayout.hideAllFuncView();
            showTextInput();
            etChat.requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(etChat, 0);
            }
        } else {
            toggleFunc(FuncLayout.FUNC_APPS);
        }
    }

    /** Closes the soft keyboard and any open panel. */
    public void reset() {
        hideSoftInput();
        funcLayout.hideAllFuncView();
    }
}
