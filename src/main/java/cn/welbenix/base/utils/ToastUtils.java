/*
 * Shows toasts from any thread. Each entry point ends in runOnMain, which runs the Toast code
 * inline on the main thread and otherwise posts it to a Handler bound to the main looper. The
 * plain toasts go through show, which UIUtils also calls; show drops a null context, or a null or
 * empty message, without showing anything.
 */
package cn.welbenix.base.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import cn.welbenix.base.config.BaseConfig;

/**
 * 描述 吐司工具，可在任意线程调用，在主线程显示
 */
public class ToastUtils {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static void showShort(String msg) {
        show(BaseConfig.getContext(), msg, Toast.LENGTH_SHORT);
    }

    /**
     * context.getString resolves the id on the calling thread, before show runs.
     */
    public static void showShort(int resId) {
        Context context = BaseConfig.getContext();
        show(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        show(BaseConfig.getContext(), msg, Toast.LENGTH_LONG);
    }

    public static void showLong(String msg, Context context) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    /**
     * 自定义背景色、文字颜色和位置的吐司
     */
    public static void showCusBgMsgColorAndGravityToast(final String bgColor, final String msgColor, final int gravity,
                                                        final int xOffset, final int yOffset, final String msg) {
        // Colors are strings for Color.parseColor, such as "#CC000000"; a string it cannot parse
        // throws inside the runnable on the main thread.
        final Context context = BaseConfig.getContext();
        runOnMain(new Runnable() {
            @Override
            public void run() {
                TextView textView = new TextView(context);
                // Padding is 12dp left and right and 6dp top and bottom, and the corner radius is
                // also 12dp; at density 3 these are 36 px, 18 px and 36 px.
                int padding = UIUtils.dip2px(context, 12);
                textView.setPadding(padding, padding / 2, padding, padding / 2);
                textView.setText(msg);
                textView.setTextColor(Color.parseColor(msgColor));
                GradientDrawable background = new GradientDrawable();
                background.setColor(Color.parseColor(bgColor));
                background.setCornerRadius(padding);
                textView.setBackground(background);
                Toast toast = new Toast(context);
                toast.setView(textView);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setGravity(gravity, xOffset, yOffset);
                toast.show();
            }
        });
    }

    static void show(final Context context, final String msg, final int duration) {
        // A message of only spaces passes this check and is shown.
        if (context == null || msg == null || msg.isEmpty()) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, duration).show();
            }
        });
    }

    private static void runOnMain(Runnable runnable) {
        // On the main thread the toast is shown before the call returns; from other threads it is
        // shown when the main looper runs the post.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }
}
