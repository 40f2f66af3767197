package cn.welbenix.video.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of choices with the selected one in the middle and its neighbours beside it. A swipe moves
 * the selection by one item the other way; a tap on a neighbour selects it. Each change of the
 * selection made by the user goes to the {@link OnSelectedListener}. Subclasses draw the items.
 */
public abstract class ScrollPickerView<T> extends View {

    public interface OnSelectedListener {
        void onSelected(ScrollPickerView scrollPickerView, int position);
    }

    private final List<T> data = new ArrayList<>();
    private int selectedPosition;
    private OnSelectedListener onSelectedListener;
    private final int touchSlop;
    private float downX;

    public ScrollPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setData(List<? extends T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        if (selectedPosition >= data.size()) {
            selectedPosition = 0;
        }
        invalidate();
    }

    public List<T> getData() {
        return data;
    }

    /**
     * Selects without telling the listener; out of range positions are ignored.
     */
    public void setSelectedPosition(int position) {
        if (position < 0 || position >= data.size()) {
            return;
        }
        selectedPosition = position;
        invalidate();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    /**
     * Width given to one item; the selected one is centred on the view.
     */
    protected int getItemWidth() {
        return getWidth() / 4;
    }

    /**
     * Draws the item at position centred on centerX; selected tells whether it is the chosen one.
     */
    protected abstract void drawItem(Canvas canvas, T item, int position, boolean selected, float centerX, float centerY);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        int itemWidth = getItemWidth();
        for (int i = 0; i < data.size(); i++) {
            float x = centerX + (i - selectedPosition) * itemWidth;
            if (x + itemWidth / 2f < 0 || x - itemWidth / 2f > getWidth()) {
                continue;
            }
            drawItem(canvas, data.get(i), i, i == selectedPosition, x, centerY);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                int target;
                if (Math.abs(dx) > touchSlop) {
                    target = selectedPosition + (dx < 0 ? 1 : -1);
                } else {
                    target = selectedPosition + Math.round((event.getX() - getWidth() / 2f) / getItemWidth());
                    performClick();
                }
                select(target);
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void select(int position) {
        position = Math.max(0, Math.min(data.size() - 1, position));
        if (position == selectedPosition) {
            return;
        }
        selectedPosition = position;
        invalidate();
        if (onSelectedListener != null) {
            onSelectedListener.onSelected(this, position);
        }
    }
}
