/*
 * Builder collects the titles, the anchor and the point, and create() hands them to the private
 * constructor, which builds the row and shows the popup at once. The click and dismiss callbacks
 * read the listener through that captured Builder. isShowing tells whether the menu is still up.
 */
package jiguang.chat.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A small dark menu of entries in a row, popped up over a message at a point of the screen
 * (centred on x, its top at y). A tap on an entry reports its title and index and closes it.
 */
public class TipView {

    public interface OnItemClickListener {
        /**
         * This is called with the tapped title and its index in add order; dismiss() runs whenever
         * the popup closes, whether by a tap on an entry or otherwise.
         */
        void onItemClick(String item, int id);

        void dismiss();
    }

    private final PopupWindow popup;

    private TipView(Builder b) {
        LinearLayout row = new LinearLayout(b.context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setBackgroundColor(0xE6333333);
        int pad = dp(b.context, 10);
        for (int i = 0; i < b.items.size(); i++) {
            final int index = i;
            final String title = b.items.get(i).getTitle();
            TextView tv = new TextView(b.context);
            tv.setText(title);
            tv.setTextColor(Color.WHITE);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // Entries get 10 dp at the sides and half of that above and below.
            tv.setPadding(pad, pad / 2, pad, pad / 2);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing first also fires the dismiss listener set below, so a tap brings the
                    // listener's dismiss() as well as onItemClick.
                    popup.dismiss();
                    if (b.listener != null) {
                        b.listener.onItemClick(title, index);
                    }
                }
            });
            row.addView(tv);
        }
        // Focusable, so the popup takes key input and the back key can close it.
        popup = new PopupWindow(row, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable, even a transparent one, is what lets touches outside close the
        // popup together with setOutsideTouchable.
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (b.listener != null) {
                    b.listener.dismiss();
                }
            }
        });
        // The row is measured before it is shown to get its width: with x at 500 and a width of
        // 200, the menu's left edge lands at 400.
        row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popup.showAtLocation(b.anchor, Gravity.NO_GRAVITY, b.x - row.getMeasuredWidth() / 2, b.y);
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    private static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static class Builder {
        private final Context context;
        private final View anchor;
        private final int x;
        private final int y;
        private final List<TipItem> items = new ArrayList<>();
        private OnItemClickListener listener;

        /**
         * The anchor only supplies the window that showAtLocation puts the popup in.
         */
        public Builder(Context context, ViewGroup anchor, int x, int y) {
            this.context = context;
            this.anchor = anchor;
            this.x = x;
            this.y = y;
        }

        public Builder addItem(TipItem item) {
            items.add(item);
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public TipView create() {
            return new TipView(this);
        }
    }
}
