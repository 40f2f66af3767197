/*
 * Shows and hides the soft keyboard through InputMethodManager and checks text typed into EditText
 * fields. Keyboard height is derived from the decor view as root height minus the bottom of the
 * visible window frame, and a gap of 200 px or less counts as 0. The registered listener re-reads
 * that height on every global layout of the content view and calls back only when it changes. The
 * three check*NotEmpty methods and checkNotEmpty share one trimmed non-empty test; isMobile and
 * isPwd match fixed patterns.
 */
package cn.welbenix.base.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 描述 输入框工具：软键盘显示和隐藏，输入内容的校验
 */
public class EditUtils {

    /**
     * 软键盘高度超过这个值（px）才算显示
     */
    private static final int SOFT_INPUT_MIN_HEIGHT = 200;

    /**
     * Only exactly 11 digits starting with 1 pass, because matches() must consume the whole
     * string.
     */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    /**
     * 6至12位英文加数字
     */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,12}$");

    public interface OnSoftInputChangedListener {
        /**
         * @param height 软键盘高度，隐藏时为 0
         */
        void onSoftInputChanged(int height);
    }

    public static void showSoftInput(Context context, View view) {
        // A view that can't take focus can't receive keyboard input, so focusability is forced on
        // before requestFocus.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, unlike an implicit
            // show.
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }
    }

    public static void hideSoftInput(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view still supplies the window token needed to hide
            // the keyboard.
            view = activity.getWindow().getDecorView();
        }
        hideSoftInput(activity, view);
    }

    public static void hideSoftInput(View view) {
        hideSoftInput(view.getContext(), view);
    }

    public static void hideSoftInput(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hiding works by window token, so any view attached to the same window will do.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isSoftInputVisible(Activity activity) {
        return getSoftInputHeight(activity) > 0;
    }

    /**
     * 监听软键盘高度的变化
     */
    public static void registerSoftInputChangedListener(final Activity activity, final OnSoftInputChangedListener listener) {
        final View content = activity.findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Seeded with the height at registration, so the first layout pass fires only if the
            // height has already changed.
            private int lastHeight = getSoftInputHeight(activity);

            @Override
            public void onGlobalLayout() {
                int height = getSoftInputHeight(activity);
                if (height != lastHeight) {
                    lastHeight = height;
                    listener.onSoftInputChanged(height);
                }
            }
        });
    }

    private static int getSoftInputHeight(Activity activity) {
        if (activity == null) {
            return 0;
        }
        View decorView = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decorView.getWindowVisibleDisplayFrame(visible);
        // For example, a root of 2340 with a visible bottom of 1500 gives 840; a 120-px gap from a
        // navigation bar is reported as 0 because it is not above 200.
        int height = decorView.getRootView().getHeight() - visible.bottom;
        return height > SOFT_INPUT_MIN_HEIGHT ? height : 0;
    }

    private static boolean hasText(EditText editText) {
        // Because of the trim, input of only spaces counts as empty; a null field also counts as
        // empty.
        return editText != null && editText.getText().toString().trim().length() > 0;
    }

    public static boolean checkPhoneNotEmpty(EditText editText) {
        return hasText(editText);
    }

    public static boolean checkPWDNotEmpty(EditText editText) {
        return hasText(editText);
    }

    public static boolean checkCodeNotEmpty(EditText editText) {
        return hasText(editText);
    }

    /**
     * 所有输入框都有内容
     */
    public static boolean checkNotEmpty(List<EditText> editTexts) {
        // An empty list passes and returns true; a null list throws NullPointerException.
        for (EditText editText : editTexts) {
            if (!hasText(editText)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 11位、1开头的手机号
     */
    public static boolean isMobile(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    /**
     * 6至12位，英文和数字都要有
     */
    public static boolean isPwd(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    /**
     * 连续的空行合成一个换行
     */
    public static String replacehang(String text) {
        if (text == null) {
            return null;
        }
        // Each run of two or more newlines, with only whitespace between them, becomes one "\n".
        // For example, "a\n\n\nb" and "a\r\n  \r\nb" both become "a\nb", while a single line break
        // is left alone.
        return text.replaceAll("(\\r?\\n\\s*)+\\r?\\n", "\n");
    }
}
