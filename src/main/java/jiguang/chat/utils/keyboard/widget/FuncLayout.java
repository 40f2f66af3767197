/*
 * Keeps function views in a sparse array by key and shows at most one of them, switching its own
 * visibility and each child's. currentFunc together with the layout's visibility decides what
 * isShowing reports. showFuncView and hideAllFuncView keep both in step and notify every
 * registered listener.
 */
package jiguang.chat.utils.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The panel below the chat input that shows one function view at a time (emoticons or the
 * "more" apps) and tells its listeners when it opens or closes.
 */
public class FuncLayout extends FrameLayout {
    public static final int FUNC_EMOTICON = 1;
    public static final int FUNC_APPS = 2;

    public interface OnFuncKeyBoardListener {
        void OnFuncPop(int height);

        void OnFuncClose();
    }

    private final List<OnFuncKeyBoardListener> listeners = new ArrayList<>();
    private final android.util.SparseArray<View> funcViews = new android.util.SparseArray<>();
    /**
     * Key of the shown view, or 0 when the panel is closed; neither key constant is 0.
     */
    private int currentFunc;

    public FuncLayout(Context context) {
        this(context, null);
    }

    public FuncLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts closed, so isShowing is false for every key until a view is shown.
        setVisibility(GONE);
    }

    public void addFuncView(int key, View view) {
        View old = funcViews.get(key);
        // A second view for the same key replaces the first, and every new view starts hidden.
        if (old != null) {
            removeView(old);
        }
        funcViews.put(key, view);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addOnKeyBoardListener(OnFuncKeyBoardListener listener) {
        listeners.add(listener);
    }

    public boolean isShowing(int key) {
        return getVisibility() == VISIBLE && currentFunc == key;
    }

    /** Shows the function view of this key, or closes the panel when it is already showing. */
    public void toggleFuncView(int key) {
        if (isShowing(key)) {
            hideAllFuncView();
        } else {
            showFuncView(key);
        }
    }

    public void showFuncView(int key) {
        View view = funcViews.get(key);
        // A key with no view added leaves the panel as it is.
        if (view == null) {
            return;
        }
        for (int i = 0; i < funcViews.size(); i++) {
            funcViews.valueAt(i).setVisibility(funcViews.keyAt(i) == key ? VISIBLE : GONE);
        }
        currentFunc = key;
        setVisibility(VISIBLE);
        for (OnFuncKeyBoardListener l : listeners) {
            // getHeight is the height from the last layout pass, so it can be 0 the first time the
            // panel opens.
            l.OnFuncPop(getHeight());
        }
    }

    public void hideAllFuncView() {
        // Returns early when already closed, so listeners hear OnFuncClose only once per opening.
        if (getVisibility() != VISIBLE) {
            return;
        }
        setVisibility(GONE);
        currentFunc = 0;
        for (OnFuncKeyBoardListener l : listeners) {
            l.OnFuncClose();
        }
    }
}
