/*
 * RecyclerView with nested scrolling switched off: both constructors call init right after super,
 * so the view scrolls by itself and does not hand scroll deltas to a nested-scrolling parent.
 */
package cn.welbenix.mapgo.widgets.recyclerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView with nested scrolling turned off.
 */
public class NestedScrollingNoEnabledRecyclerView extends RecyclerView {

    public NestedScrollingNoEnabledRecyclerView(Context context) {
        super(context);
        init();
    }

    public NestedScrollingNoEnabledRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init(){
        setNestedScrollingEnabled(false);
    }
}
