/*
 * Builds its content in code from one centred TextView with padding and a white background, sized
 * to wrap it. A click on the entry dismisses the popup first and then calls the listener, if one
 * is set, with position 0.
 */
package cn.welbenix.mapgo.widgets.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.welbenix.base.utils.UIUtils;

/**
 * Menu under the flash chat's "more" button with one entry, certification. Clicking it dismisses
 * the menu and hands position 0 to the listener.
 */
public class CertificatePopupWindow extends PopupWindow {

    private OnItemClickListener onItemClickListener;

    public CertificatePopupWindow(Activity activity, View anchor) {
        super(activity);
        TextView item = new TextView(activity);
        item.setText("认证");
        item.setTextSize(14);
        item.setTextColor(Color.parseColor("#333333"));
        item.setGravity(Gravity.CENTER);
        // Converts 12dp to pixels through UIUtils.dip2px and applies it on all four sides.
        int padding = UIUtils.dip2px(12);
        item.setPadding(padding, padding, padding, padding);
        item.setBackgroundColor(Color.WHITE);
        // Dismissal runs before the listener check, so the menu closes even when no listener is
        // set.
        item.setOnClickListener(v -> {
            dismiss();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(0);
            }
        });
        setContentView(item);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable, together with outside touchability and focus, lets a touch
        // outside the popup or the back key close it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The entry always reports position 0, since the menu has only one item.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
