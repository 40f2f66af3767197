/*
 * Switches a frame between its content and one of three state views: loading, empty or error. show
 * does this by flipping child visibility, and every other child of the frame counts as content.
 * Each state view is built once, on first use, and added to the current frame; the empty and error
 * views are image-over-text pairs from makeStateView. Texts and images can be set before or after
 * a view exists, because each setter stores the value and also updates a view already built.
 */
package cn.welbenix.base.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 多状态布局：内容、加载中、空数据、出错四种状态切换。
 * <p>
 * The children given in XML (or added later) are the content. The empty, error and loading views
 * are made on first use; tapping the error view calls the {@link OnRetryClickListener}.
 */
public class StateLayout extends FrameLayout {

    private LinearLayout emptyView;
    private View customEmptyView;
    private LinearLayout errorView;
    private ProgressBar loadingView;
    private ImageView emptyImage;
    private ImageView errorImage;
    private TextView emptyText;
    private TextView errorText;
    private String emptyDesc = "暂无数据";
    private String errorDesc = "加载失败，点击重试";
    private int emptyImgId;
    private int errorImgId;
    private OnRetryClickListener onRetryClickListener;
    /** Where the state views show, in place of its children: the whole layout, or the frame set (so a title bar stays). */
    private ViewGroup frame = this;

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showContent() {
        show(null);
    }

    public void showLoading() {
        if (loadingView == null) {
            loadingView = new ProgressBar(getContext());
            // Built and added once, then reused; later calls only change its visibility.
            frame.addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        show(loadingView);
    }

    public void showEmpty() {
        // A custom empty view, when one is set, replaces the built-in image and text.
        if (customEmptyView != null) {
            show(customEmptyView);
            return;
        }
        if (emptyView == null) {
            emptyView = makeStateView();
            // Relies on makeStateView's order: child 0 is the image and child 1 is the text.
            emptyImage = (ImageView) emptyView.getChildAt(0);
            emptyText = (TextView) emptyView.getChildAt(1);
        }
        emptyText.setText(emptyDesc);
        setImage(emptyImage, emptyImgId);
        show(emptyView);
    }

    public void showError() {
        if (errorView == null) {
            errorView = makeStateView();
            errorImage = (ImageView) errorView.getChildAt(0);
            errorText = (TextView) errorView.getChildAt(1);
            // The listener field is read at click time, so a retry listener set after the error
            // view exists still works.
            errorView.setOnClickListener(v -> {
                if (onRetryClickListener != null) {
                    onRetryClickListener.onRetryClick();
                }
            });
        }
        errorText.setText(errorDesc);
        setImage(errorImage, errorImgId);
        show(errorView);
    }

    private LinearLayout makeStateView() {
        LinearLayout view = new LinearLayout(getContext());
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER);
        view.addView(new ImageView(getContext()));
        TextView text = new TextView(getContext());
        text.setTextColor(Color.GRAY);
        text.setGravity(Gravity.CENTER);
        view.addView(text);
        // Added at full size, so a shown state view covers the whole frame.
        frame.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    private static void setImage(ImageView image, int resId) {
        // Resource id 0 means no image, so the image is hidden and only the text shows.
        if (resId != 0) {
            image.setImageResource(resId);
            image.setVisibility(VISIBLE);
        } else {
            image.setVisibility(GONE);
        }
    }

    /**
     * Shows the given state view and hides everything else; null shows the content.
     */
    private void show(View stateView) {
        for (int i = 0; i < frame.getChildCount(); i++) {
            View child = frame.getChildAt(i);
            // A child counts as a state view only if it is one of these four views. Views not yet
            // built are null and match nothing.
            boolean isState = child == emptyView || child == customEmptyView || child == errorView
                    || child == loadingView;
            if (stateView == null) {
                // Showing the content makes every non-state child visible, including any content
                // child the caller had hidden.
                child.setVisibility(isState ? GONE : VISIBLE);
            } else {
                child.setVisibility(child == stateView ? VISIBLE : GONE);
            }
        }
    }

    /**
     * Shows this view, instead of the image and text, when empty.
     */
    public void setEmptyView(View view) {
        if (customEmptyView != null) {
            // The old custom view leaves the frame. Passing null then falls back to the built-in
            // empty view.
            frame.removeView(customEmptyView);
        }
        customEmptyView = view;
        if (view != null) {
            // Added hidden, so it stays out of sight until showEmpty.
            view.setVisibility(GONE);
            frame.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setEmptyDesc(String emptyDesc) {
        this.emptyDesc = emptyDesc;
        if (emptyText != null) {
            emptyText.setText(emptyDesc);
        }
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
        if (errorText != null) {
            errorText.setText(errorDesc);
        }
    }

    public void setEmptyImgId(int emptyImgId) {
        this.emptyImgId = emptyImgId;
        if (emptyImage != null) {
            setImage(emptyImage, emptyImgId);
        }
    }

    public void setErrorImdId(int errorImgId) {
        this.errorImgId = errorImgId;
        if (errorImage != null) {
            setImage(errorImage, errorImgId);
        }
    }

    public void setStateFrame(ViewGroup frame) {
        this.frame = frame;
    }

    public void setOnRetryClickListener(OnRetryClickListener onRetryClickListener) {
        this.onRetryClickListener = onRetryClickListener;
    }

    public interface OnRetryClickListener {
        void onRetryClick();
    }
}
