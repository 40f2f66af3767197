/*
 * Turns the end compound drawable, captured at construction, into a clear button. A text watcher
 * and focus changes both call updateClearIcon, which puts the drawable back or removes it.
 * onTouchEvent treats a release over the drawable's area as a clear, and the setText("") it calls
 * fires the watcher again, which hides the icon.
 */
package cn.welbenix.mapgo.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 带清除按钮的输入框: the drawable at its end (drawableRight in the layout) shows while there is
 * text and the box has focus; tapping it clears the text.
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 is the right-hand drawable. It is read only here, because updateClearIcon later
        // takes it off the view and after that only this field holds it.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable != null) {
            // setCompoundDrawables draws a drawable with whatever bounds it already has, so they
            // are set to the intrinsic size before it is ever put back.
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        updateClearIcon();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A release clears the text only while the icon is shown and when x lies within the icon's
        // width left of the right padding. For example, with width 600, padding 20 and an icon 40
        // wide, any x above 540 clears.
        if (event.getAction() == MotionEvent.ACTION_UP && clearDrawable != null && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void updateClearIcon() {
        if (clearDrawable == null) {
            return;
        }
        boolean visible = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }
}
