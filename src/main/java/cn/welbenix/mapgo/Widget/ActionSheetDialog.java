/*
 * Builds a vertical sheet in code with no title and places it at the bottom of the window, full
 * width and only as tall as its content. Rows added later go into an inner container above the
 * fixed cancel row. Each row is a centred, padded text view that runs the given click listener.
 */
package cn.welbenix.mapgo.Widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.base.utils.DisplayUtils;

/**
 * A sheet of actions at the bottom of the screen, one row each, with a cancel row below them.
 */
public class ActionSheetDialog extends Dialog {

    /**
     * Holds the added action rows; it sits above the cancel row, so every item appears above
     * Cancel.
     */
    private final LinearLayout items;

    public ActionSheetDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        root.addView(items);
        root.addView(createRow("取消", v -> dismiss()));
        setContentView(root);
        Window window = getWindow();
        // getWindow can return null, so the bottom placement and sizing are skipped in that case.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Returns the dialog so that several addItem calls can be chained before show.
     */
    public ActionSheetDialog addItem(String text, View.OnClickListener listener) {
        items.addView(createRow(text, listener));
        return this;
    }

    private TextView createRow(String text, View.OnClickListener listener) {
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        // Applies 14dp of padding on all four sides, converted to pixels for the current screen
        // density.
        int padding = DisplayUtils.dp2px(getContext(), 14);
        row.setPadding(padding, padding, padding, padding);
        row.setOnClickListener(listener);
        return row;
    }
}
