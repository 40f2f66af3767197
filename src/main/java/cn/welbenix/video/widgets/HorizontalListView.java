package cn.welbenix.video.widgets;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A list laid out from left to right (the crop page's thumbnail strip). Each scroll reports the
 * strip's total horizontal offset and the scroll state to its {@link OnScrollCallBack}.
 */
public class HorizontalListView extends RecyclerView {

    public interface OnScrollCallBack {
        /**
         * @param distanceTime how far the strip is scrolled from its start, in pixels
         * @param type         the scroll state, one of RecyclerView's SCROLL_STATE_ values
         */
        void onScrollDistance(Long distanceTime, int type);
    }

    private OnScrollCallBack onScrollCallBack;
    private long offset;

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                offset += dx;
                if (onScrollCallBack != null) {
                    onScrollCallBack.onScrollDistance(offset, getScrollState());
                }
            }
        });
    }

    public void setOnScrollCallBack(OnScrollCallBack onScrollCallBack) {
        this.onScrollCallBack = onScrollCallBack;
    }
}
