/*
 * Builds a dialog anchored to the bottom of the screen. Its content is a bar with cancel on the
 * left, a title in the middle and confirm on the right, over a horizontal row of NumberPicker
 * columns. Subclasses add their columns through addWheel after calling super, because the row
 * exists only once this constructor has run. Confirm runs the subclass's onSubmit and then closes
 * the dialog, while cancel only closes it. setWheelItems is the one shared way a column gets its
 * texts.
 */
package cn.welbenix.base.widget.pickview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 底部弹出的滚轮选择器外壳：顶栏（取消、标题、确定）加一排滚轮列。
 */
abstract class BasePickerView {

    protected final Context context;
    protected final Dialog dialog;
    protected final LinearLayout wheels;
    private final TextView titleView;

    BasePickerView(Context context) {
        this.context = context;
        float density = context.getResources().getDisplayMetrics().density;
        // Fifteen density-independent pixels turned into pixels: at density 2.0 this gives 30 px,
        // used on all four sides of each bar text.
        int padding = (int) (15 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        RelativeLayout bar = new RelativeLayout(context);
        TextView cancel = makeBarButton("取消", padding);
        cancel.setOnClickListener(v -> dismiss());
        RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        bar.addView(cancel, cancelParams);
        // The title uses the same helper so its height matches the two buttons, then is made black
        // so it stands apart from their accent color.
        titleView = makeBarButton("", padding);
        titleView.setTextColor(Color.BLACK);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        bar.addView(titleView, titleParams);
        TextView submit = makeBarButton("确定", padding);
        // onSubmit runs before dismiss, so the listener gets the picked values first and the
        // dialog closes after.
        submit.setOnClickListener(v -> {
            onSubmit();
            dismiss();
        });
        RelativeLayout.LayoutParams submitParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        submitParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        bar.addView(submit, submitParams);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        // getWindow may return null, hence the check; the window then spans the full width at the
        // bottom and is only as tall as its content.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView makeBarButton(String text, int padding) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(16);
        view.setTextColor(Color.parseColor("#FF5A5F"));
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    protected NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(context);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values are picked by scrolling rather than typed.
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Width 0 with weight 1 splits the row evenly among the visible wheels: three wheels get a
        // third each, and a GONE wheel takes no share.
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /**
     * Puts these texts in the wheel, keeping the selection where it still fits. An empty list hides
     * the wheel.
     */
    protected static void setWheelItems(NumberPicker wheel, List<String> items) {
        // Clearing the texts first keeps the range and the text array from being out of step while
        // the range changes below.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        // An empty list leaves the range at 0..0, so the wheel's value reads 0, and hides the
        // wheel.
        if (items.isEmpty()) {
            wheel.setMaxValue(0);
            wheel.setVisibility(View.GONE);
            return;
        }
        wheel.setVisibility(View.VISIBLE);
        // The old position is read before the range shrinks: at position 30 with 28 new items it
        // becomes 27, the last item.
        int value = Math.min(wheel.getValue(), items.size() - 1);
        wheel.setMaxValue(items.size() - 1);
        wheel.setDisplayedValues(items.toArray(new String[0]));
        // The value is set after the texts so it points into the new array.
        wheel.setValue(value);
    }

    /**
     * The confirm button was tapped: hand the picked value to the listener.
     */
    protected abstract void onSubmit();

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Passed straight to the dialog, so it decides whether back can close the picker without
     * confirm.
     */
    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
