package cn.welbenix.mapgo.Widget.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.welbenix.base.utils.DisplayUtils;
import cn.welbenix.mapgo.util.callback.LoadMoreCallback;

/**
 * The last row of a list: it shows that more is loading, and asks for it each time it comes on
 * screen.
 */
public class LoadingFooter extends FrameLayout {

    private final LoadMoreCallback onShown;

    public LoadingFooter(Context context, LoadMoreCallback onShown) {
        super(context);
        this.onShown = onShown;
        TextView textView = new TextView(context);
        textView.setText("正在加载...");
        textView.setGravity(Gravity.CENTER);
        int padding = DisplayUtils.dp2px(context, 12);
        textView.setPadding(padding, padding, padding, padding);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onShown.onLoadMore();
    }
}
