/*
 * A dialog with a centred, rounded dark panel holding a spinner and an optional message line, on a
 * transparent, lightly dimmed window. The static helpers build each box through create. The shared
 * box and the chat-login box are kept in static fields so a later call can close them, and showing
 * either kind first closes the previous box of that kind. safeDismiss swallows the error raised
 * when the box's window is already gone.
 */
package cn.welbenix.base.widget;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中提示框：屏幕中间一个转圈，可带一行文字。
 * <p>
 * {@link #show} keeps one shared box that {@link #dismissHUD()} closes; {@link #showIMLogin} keeps
 * another, for the chat login, that {@link #dismissIMHUD()} closes. {@link #showAlways} returns a
 * box that only its caller closes.
 */
public class ProgressHUD extends Dialog {

    private static ProgressHUD sHUD;
    private static ProgressHUD sIMHUD;

    private final TextView messageView;

    public ProgressHUD(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        // Converts 20 dp of padding to pixels, e.g. 40 px at density 2. The message sits half that
        // distance below the spinner.
        int padding = (int) (20 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(8 * density);
        root.setBackground(background);
        root.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setPadding(0, padding / 2, 0, 0);
        // Stays hidden until setMessage gets non-empty text, so a box with no message shows only
        // the spinner.
        messageView.setVisibility(View.GONE);
        root.addView(messageView);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
            window.setDimAmount(0.2f);
        }
        // A tap outside the box never closes it. Whether back closes it is set per box by create's
        // cancelable flag.
        setCanceledOnTouchOutside(false);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    private static ProgressHUD create(Context context, CharSequence message, boolean cancelable,
                                      DialogInterface.OnCancelListener cancelListener) {
        ProgressHUD hud = new ProgressHUD(context);
        hud.setMessage(message);
        hud.setCancelable(cancelable);
        hud.setOnCancelListener(cancelListener);
        // A box shows in an activity's window, as on a phone: the application's context has none.
        if (!(context instanceof Application) && (!(context instanceof Activity) || !((Activity) context).isFinishing())) {
            hud.show();
        }
        return hud;
    }

    /**
     * Shows the shared box, closing the one shown before.
     */
    public static ProgressHUD show(Context context, CharSequence message, boolean cancelable,
                                   DialogInterface.OnCancelListener cancelListener) {
        // Closes and forgets any earlier shared box first, so only one shared box is tracked. A
        // box from showAlways is never touched here.
        dismissHUD();
        sHUD = create(context, message, cancelable, cancelListener);
        return sHUD;
    }

    /**
     * Shows a box of its own, which {@link #dismissHUD()} leaves open.
     */
    public static ProgressHUD showAlways(Context context, boolean cancelable,
                                         DialogInterface.OnCancelListener cancelListener) {
        return create(context, null, cancelable, cancelListener);
    }

    public static ProgressHUD showIMLogin(Context context, boolean cancelable,
                                          DialogInterface.OnCancelListener cancelListener) {
        dismissIMHUD();
        sIMHUD = create(context, null, cancelable, cancelListener);
        return sIMHUD;
    }

    public static void dismissHUD() {
        if (sHUD != null) {
            safeDismiss(sHUD);
            // The field is cleared even when the box was not showing, so a second dismissHUD call
            // does nothing.
            sHUD = null;
        }
    }

    public static void dismissIMHUD() {
        if (sIMHUD != null) {
            safeDismiss(sIMHUD);
            sIMHUD = null;
        }
    }

    private static void safeDismiss(ProgressHUD hud) {
        try {
            // A box that never showed, such as one built for a finishing activity, is skipped.
            if (hud.isShowing()) {
                hud.dismiss();
            }
        } catch (IllegalArgumentException e) {
            // The window went with its activity.
        }
    }
}
