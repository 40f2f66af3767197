/*
 * Feeds every touch the list passes in, both intercepted and handled ones, to one gesture
 * detector. The detector's single taps and long presses become calls to the two abstract methods,
 * with the holder of the row under the finger. Subclasses supply those two methods. Rows are found
 * from the event's coordinates at the moment the gesture is recognised, not when the touch began.
 */
package cn.welbenix.mapgo.adapter.modifyitem;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Tells taps and long presses on the rows of a RecyclerView, with the row's view holder. Touches
 * outside any row are ignored; the list keeps handling every touch itself.
 */
public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private final GestureDetectorCompat mGestureDetector;
    private final RecyclerView recyclerView;

    public OnRecyclerItemClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        mGestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new ItemTouchHelperGestureListener());
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
        // Returning false never claims the gesture for this listener, so the list's scrolling and
        // the rows' own clicks keep working while the detector only watches.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public abstract void onItemClick(RecyclerView.ViewHolder vh);

    public abstract void onItemLongClick(RecyclerView.ViewHolder vh);

    private class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            RecyclerView.ViewHolder vh = findRow(e);
            if (vh != null) {
                onItemClick(vh);
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            RecyclerView.ViewHolder vh = findRow(e);
            if (vh != null) {
                onItemLongClick(vh);
            }
        }

        private RecyclerView.ViewHolder findRow(MotionEvent e) {
            // The event's coordinates are relative to the list, which is what findChildViewUnder
            // expects. A touch in the padding or in a gap between rows finds no child, and no
            // callback is made.
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            return child == null ? null : recyclerView.getChildViewHolder(child);
        }
    }
}
