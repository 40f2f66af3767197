/*
 * Builds one child view per adapter item, each with zero width and weight 1, so in horizontal
 * orientation they share the width equally. All children are rebuilt when the registered
 * observer's onChanged fires. Item clicks go to one optional listener along with that item's mood
 * and dot image views, its item and its index.
 */
package cn.welbenix.mapgo.widgets.linear;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.welbenix.mapgo.R;

public class LinearLayoutForListView extends LinearLayout{

    public LinearLayoutForListView(Context context) {
        super(context);
    }

    public LinearLayoutForListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearLayoutForListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private LinearAdapter adapter;
    /**
     * Clears first so that a data change replaces the children rather than appending a second set
     * after the old ones.
     */
    private DataObserver dataObserver = new DataObserver() {
        @Override
        public void onChanged() {
            removeAllViews();
            refreshViews();
        }
    };

    public void setAdapter(LinearAdapter adapter) {
        this.adapter = adapter;
        adapter.registerDataObserver(dataObserver);
        removeAllViews();
        refreshViews();
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Reads the count, the view and the item from the adapter for each index, and does nothing
     * while no adapter is set.
     */
    private void refreshViews() {
        if (adapter != null){
            for (int i = 0; i < adapter.getCount(); i++) {
                View view = adapter.getView(i);
                ImageView moodView = view.findViewById(R.id.iv_mood);
                ImageView dotView = view.findViewById(R.id.iv_dot);
                final Object item = adapter.getItem(i);
                final int position = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null){
                            // The listener is read at click time, so one set after the views were
                            // built still receives clicks; moodView or dotView is null if the item
                            // layout lacks that id.
                            onItemClickListener.onItemClick(moodView, dotView, item, position);
                        }
                    }
                });
                addView(view, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
        }
    }

    public interface OnItemClickListener{
        void onItemClick(View moodView, View dotView, Object item, int position);
    }


}
