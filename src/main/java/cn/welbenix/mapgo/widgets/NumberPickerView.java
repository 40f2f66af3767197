/*
 * A NumberPicker subclass that adds nothing: its three constructors forward their arguments to
 * NumberPicker, so range, displayed values and scrolling all come from the platform class.
 */
package cn.welbenix.mapgo.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * 滚轮选择器: picks one of its displayed values.
 */
public class NumberPickerView extends NumberPicker {

    public NumberPickerView(Context context) {
        super(context);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
