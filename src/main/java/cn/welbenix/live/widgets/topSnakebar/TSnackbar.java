/*
 * Builds a plain TextView message and adds it at the top of a parent found from any view in the
 * window. Unless the message is indefinite, a delay posted on that TextView removes it again. make
 * picks the parent and styles the text, the setters adjust it before show, and dismiss can be
 * called at any time, including after the timed removal.
 */
package cn.welbenix.live.widgets.topSnakebar;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A message bar that drops in at the top of the screen and goes away by itself. It is laid over
 * the content view of the window that holds the given view.
 */
public class TSnackbar {

    /**
     * Duration codes for make: LENGTH_INDEFINITE stays until dismiss and LENGTH_LONG waits
     * LONG_DURATION_MS. Every other value, including any positive number, waits SHORT_DURATION_MS.
     */
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private static final int SHORT_DURATION_MS = 1500;
    private static final int LONG_DURATION_MS = 2750;

    private final ViewGroup parent;
    private final TextView messageView;
    private final int duration;

    private TSnackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        messageView = new TextView(parent.getContext());
        messageView.setText(text);
        messageView.setTextColor(Color.WHITE);
        messageView.setBackgroundColor(0xCC333333);
        messageView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        // 12dp converted to pixels with the parent's display metrics, used as padding on all
        // sides.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                parent.getResources().getDisplayMetrics());
        messageView.setPadding(padding, padding, padding, padding);
    }

    public static TSnackbar make(@NonNull View view, @NonNull CharSequence text, int duration) {
        return new TSnackbar(findParent(view), text, duration);
    }

    public static TSnackbar make(@NonNull View view, @StringRes int resId, int duration) {
        // Resolves the string resource with the view's resources and then uses the text overload.
        return make(view, view.getResources().getText(resId), duration);
    }

    /**
     * The window's content view, or else the root of the view's hierarchy.
     */
    private static ViewGroup findParent(View view) {
        View content = view.getRootView().findViewById(android.R.id.content);
        if (content instanceof ViewGroup) {
            return (ViewGroup) content;
        }
        // Falls back to the root view when no content view is found; the view's own parent is used
        // only if the root is not a ViewGroup.
        View root = view.getRootView();
        return root instanceof ViewGroup ? (ViewGroup) root : (ViewGroup) view.getParent();
    }

    /**
     * @param colorRes a colour resource
     */
    public TSnackbar setTextColor(int colorRes) {
        messageView.setTextColor(messageView.getResources().getColor(colorRes));
        return this;
    }

    /**
     * @param dimenRes a dimension resource, in pixels once resolved
     */
    public TSnackbar setTextSize(int dimenRes) {
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, messageView.getResources().getDimension(dimenRes));
        return this;
    }

    public TSnackbar setGravity(int gravity) {
        messageView.setGravity(gravity);
        return this;
    }

    public void show() {
        // Full width, as tall as its text, and pinned to the top of the parent.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        // Each show adds the same TextView, and adding a view that already has a parent throws, so
        // show is called once per TSnackbar.
        parent.addView(messageView, lp);
        if (duration != LENGTH_INDEFINITE) {
            messageView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, duration == LENGTH_LONG ? LONG_DURATION_MS : SHORT_DURATION_MS);
        }
    }

    public void dismiss() {
        // Removes the message only while it is still in the parent, so a timed dismiss after a
        // manual one does nothing.
        if (messageView.getParent() == parent) {
            parent.removeView(messageView);
        }
    }
}
