/*
 * Shows a four-digit code as four text boxes filled from one EditText stacked on top of them. The
 * input's text and background are transparent and its cursor is hidden, so the user types into it
 * but sees only the boxes. Its watcher passes each change to onCodeChanged, which drops any error
 * look, copies one character into each box, calls the change listener and, at four characters, the
 * finish listener. setErrorBg swaps every box's background and records the state, so the next edit
 * brings the saved backgrounds back.
 */
package cn.welbenix.mapgo.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 验证码输入框: a row of boxes, one digit each. The digits are typed into one hidden input over
 * the boxes; each change is reported, and once every box is filled the whole code is handed to
 * the finish listener. {@link #setErrorBg} marks the boxes after a wrong code until the user types
 * again.
 */
public class VerificationCodeView extends FrameLayout {

    public interface OnCodeFinishListener {
        void onComplete(String content);
    }

    public interface OnCodeChangeListener {
        void onChange();
    }

    /**
     * Sets both the number of boxes and, through the length filter, the longest code the input
     * accepts.
     */
    private static final int CODE_LENGTH = 4;

    private final TextView[] boxes = new TextView[CODE_LENGTH];
    private final EditText input;
    private final Drawable[] normalBackgrounds = new Drawable[CODE_LENGTH];
    private boolean showingError;
    private OnCodeFinishListener onCodeFinishListener;
    private OnCodeChangeListener onCodeChangeListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            box.setTextColor(Color.parseColor("#333333"));
            row.addView(box, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            boxes[i] = box;
            // Each box's default background is kept here so that setErrorBg(…, false) can restore
            // it.
            normalBackgrounds[i] = box.getBackground();
        }
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        input.setBackgroundColor(Color.TRANSPARENT);
        input.setTextColor(Color.TRANSPARENT);
        input.setCursorVisible(false);
        // The input is added after the row, so it lies on top of the boxes and receives the
        // touches.
        addView(input, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onCodeChanged(s.toString());
            }
        });
    }

    private void onCodeChanged(String code) {
        if (showingError) {
            // The error look is dropped on any edit, deletions included, before the boxes are
            // refilled. errorBgRes is not read when error is false, so 0 is passed.
            setErrorBg(0, false);
        }
        for (int i = 0; i < CODE_LENGTH; i++) {
            // Boxes past the end of the code are blanked, so deleting a digit empties its box. For
            // example, the code "42" fills boxes 0 and 1 and clears boxes 2 and 3.
            boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
        }
        if (onCodeChangeListener != null) {
            onCodeChangeListener.onChange();
        }
        // The finish listener fires each time the text reaches four characters, for example again
        // after a digit is deleted and retyped. The length filter keeps the text from going past
        // four.
        if (code.length() == CODE_LENGTH && onCodeFinishListener != null) {
            onCodeFinishListener.onComplete(code);
        }
    }

    public void setOnCodeFinishListener(OnCodeFinishListener onCodeFinishListener) {
        this.onCodeFinishListener = onCodeFinishListener;
    }

    public void setOnCodeChangeListener(OnCodeChangeListener onCodeChangeListener) {
        this.onCodeChangeListener = onCodeChangeListener;
    }

    /**
     * @param error true: every box gets the error background; false: the boxes look as before
     */
    public void setErrorBg(int errorBgRes, boolean error) {
        showingError = error;
        for (int i = 0; i < CODE_LENGTH; i++) {
            // The error drawable is looked up afresh for each box, so no Drawable instance is
            // shared between the boxes.
            boxes[i].setBackground(error ? ContextCompat.getDrawable(getContext(), errorBgRes) : normalBackgrounds[i]);
        }
    }
}
