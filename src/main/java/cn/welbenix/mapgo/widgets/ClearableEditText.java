/*
 * Extends EditText with a clear icon in the right compound drawable slot. The icon shows only
 * while the field is focused, clearing is enabled and the text is not empty. A touch released
 * within the icon's horizontal band empties the text and notifies an OnTextClearListener. The view
 * registers itself through super as its own touch, focus and text listener. Listeners set from
 * outside are stored and called after its own handling, and whether the right slot is non-null is
 * the only record of the icon's visibility.
 */
package cn.welbenix.mapgo.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import cn.welbenix.mapgo.R;

/**
 * 功能：带清除文字功能的EditText
 */
public class ClearableEditText extends EditText implements
        View.OnTouchListener,
        View.OnFocusChangeListener,
        TextWatcher {

    /**
     * 删除按钮的引用
     */
    private Drawable closeDrawable;
    /**
     * 外部设置的焦点变化监听
     */
    private View.OnFocusChangeListener onFocusChangeListener;

    /**
     * 外部设置的触摸监听
     */
    private View.OnTouchListener onTouchListener;

    /**
     * 是否允许清空
     */
    private boolean isClearableEnabled = true;

    /**
     * Extra width in raw pixels, not dp, left of the icon that still counts as a hit on it,
     * because event X values are in pixels.
     */
    private static final int EXTRA_TOUCH_SPACE = 50;

    /**
     * 默认清除图标
     */
    @DrawableRes
    private static final int DEFAULT_CLEARABLE_CLOSE_RES_ID = R.drawable.ic_clear;

    public ClearableEditText(Context context) {
        this(context, null);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        //获取EditText的DrawableRight，假如没有设置我们就使用默认的图片;
        closeDrawable = getCompoundDrawables()[2];
        if (closeDrawable == null) {
            closeDrawable = getResources().getDrawable(DEFAULT_CLEARABLE_CLOSE_RES_ID);
        }
        closeDrawable.setBounds(0, 0, closeDrawable.getIntrinsicWidth(), closeDrawable.getIntrinsicHeight());
        //默认设置隐藏图标
        setClearIconVisible(false);
        //设置触摸和焦点改变的监听
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        //设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }

    /**
     * Both enabling and disabling hide the icon; after enabling, the next focus gain or text
     * change shows it again.
     */
    public void setClearEnabled(boolean isClearableEnabled) {
        this.isClearableEnabled = isClearableEnabled;
        setClearIconVisible(false);
    }

    private OnTextClearListener onTextClearListener;

    public void setOnClearTextListener(OnTextClearListener onTextClearListener) {
        this.onTextClearListener = onTextClearListener;
    }

    /**
     * 保存外部的触摸监听，由onTouch转发
     */
    @Override
    public void setOnTouchListener(View.OnTouchListener l) {
        onTouchListener = l;
    }

    /**
     * 保存外部的焦点监听，由onFocusChange转发
     */
    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener f) {
        onFocusChangeListener = f;
    }

    /**
     * 当ClearableEditText焦点发生变化的时候，判断里面字符串长度，
     * 设置清除图标的显示与隐藏
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // When clearing is disabled the icon is left as it is, but the outside focus listener is
        // still called below.
        if (isClearableEnabled) {
            if (hasFocus) {
                setClearIconVisible(getText() != null && getText().length() > 0);
            } else {
                setClearIconVisible(false);
            }
        }
        if (onFocusChangeListener != null) {
            onFocusChangeListener.onFocusChange(v, hasFocus);
        }
    }

    /**
     * 用抬起时的位置模拟点击清除图标：
     * 按下位置在 EditText的宽度 - 图标的宽度 - 额外触摸间距 右侧就算点击了图标，竖直方向没有考虑
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (isClearableEnabled) {
            // A hidden icon leaves the right slot null, so touches over that area never clear text
            // while the icon is hidden.
            if (getCompoundDrawables()[2] != null) {
                // Example: width 600 and icon width 48 give a threshold of 600 - 48 - 50 = 502, so
                // only touches with x above 502 count.
                boolean touchable = event.getX() > (getWidth() - closeDrawable.getIntrinsicWidth() - EXTRA_TOUCH_SPACE);
                if (touchable && event.getAction() == MotionEvent.ACTION_UP) {
                    // This triggers onTextChanged with empty text, which hides the icon again.
                    setText("");
                    if (onTextClearListener != null) {
                        onTextClearListener.clearText();
                    }
                    // The clearing ACTION_UP returns before the outside touch listener is reached,
                    // and returning false lets EditText's own touch handling still run.
                    return false;
                }
            }
        }

        if (onTouchListener != null) {
            return onTouchListener.onTouch(v, event);
        }
        return false;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * 输入内容变化时判断是否显示清除图标
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Changes while unfocused do not touch the icon; onFocusChange decides when focus arrives.
        if (!isClearableEnabled) return;
        if (isFocused()) {
            setClearIconVisible(getText() != null && getText().length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 设置删除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     */
    private void setClearIconVisible(boolean isVisible) {
        // 显示状态未变化则直接返回
        boolean wasVisible = getCompoundDrawables()[2] != null;
        // Skipping the update when nothing changed avoids resetting the compound drawables on
        // every keystroke.
        if (isVisible == wasVisible) {
            return;
        }
        // 设置删除按钮的显示状态
        setCompoundDrawablesWithIntrinsicBounds(
                getCompoundDrawables()[0],
                getCompoundDrawables()[1],
                isVisible ? closeDrawable : null,
                getCompoundDrawables()[3]);
    }

    /**
     * Called only after a touch on the icon has cleared the text, not after other text changes.
     */
    public interface OnTextClearListener {
        void clearText();
    }
}
