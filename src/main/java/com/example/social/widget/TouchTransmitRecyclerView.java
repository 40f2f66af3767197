/*
 * Reports touch start and end to one callback from dispatchTouchEvent, before the RecyclerView
 * handles the event, and never changes that handling.
 */
package com.example.social.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A RecyclerView that tells its page when the user's finger is on it and when it lifts (e.g. to
 * stop a carousel's timer while it is touched).
 */
public class TouchTransmitRecyclerView extends RecyclerView {

    public interface ITouchEventCallBack {
        void callBack(boolean isTouch);
    }

    /**
     * Null until set, in which case events are only forwarded; setting it again replaces the
     * earlier callback.
     */
    private ITouchEventCallBack touchEventCallBack;

    public TouchTransmitRecyclerView(Context context) {
        super(context);
    }

    public TouchTransmitRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchTransmitRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTouchEventCallBack(ITouchEventCallBack touchEventCallBack) {
        this.touchEventCallBack = touchEventCallBack;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (touchEventCallBack != null) {
            // getActionMasked strips the pointer index, so an extra finger's pointer down or up
            // reports nothing. Only the first finger down and the final up or a cancel are
            // reported.
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    touchEventCallBack.callBack(true);
                    break;
                case MotionEvent.ACTION_UP:
                // A cancel counts as a release too, so when a parent takes over the gesture, false
                // is still reported.
                case MotionEvent.ACTION_CANCEL:
                    touchEventCallBack.callBack(false);
                    break;
                default:
                    break;
            }
        }
        // Every event is passed on, so scrolling and the children's clicks keep working.
        return super.dispatchTouchEvent(ev);
    }
}
