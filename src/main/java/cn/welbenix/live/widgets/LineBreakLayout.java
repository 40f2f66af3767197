/*
 * Lays out label TextViews created by setLabels in wrapping rows. onMeasure and onLayout walk the
 * children by the same rule, so the measured height matches where the children are placed.
 * Selection lives only on the child views: a tap marks the tapped label selected and red, clears
 * the others, then reports the label's text.
 */
package cn.welbenix.live.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.welbenix.base.utils.UIUtils;

import java.util.List;

/**
 * Flow layout of text labels placed left to right, wrapping to a new row when the next one no
 * longer fits. One label can be selected at a time; a tap selects it and tells the listener.
 */
public class LineBreakLayout extends ViewGroup {

    /**
     * 10dp in pixels. It is the gap between labels and between rows, and also the labels'
     * horizontal padding (half of it vertically).
     */
    private final int space = UIUtils.dip2px(10);
    private OnSelectedListener onSelectedListener;

    public LineBreakLayout(Context context) {
        this(context, null);
    }

    public LineBreakLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces all labels. A null list leaves the layout empty, and the listener given here is the
     * one every label's click reports to.
     */
    public void setLabels(List<String> labels, OnSelectedListener listener) {
        this.onSelectedListener = listener;
        removeAllViews();
        if (labels == null) return;
        for (final String label : labels) {
            TextView textView = new TextView(getContext());
            textView.setText(label);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(space, space / 2, space, space / 2);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(v);
                    if (onSelectedListener != null) onSelectedListener.onSelected(label);
                }
            });
            addView(textView);
        }
    }

    private void select(View selected) {
        // Walks every child and casts it to TextView, so the layout relies on holding only the
        // labels that setLabels adds.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(child == selected);
            ((TextView) child).setTextColor(child == selected ? Color.parseColor("#FF5A5A") : Color.parseColor("#333333"));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // Children get their sizes from the layout's specs before the rows are counted.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Wraps only when the row already holds a label. For example, with maxWidth 300, space
            // 20 and labels 120px wide, the first two fit (x reaches 280) and the third would end
            // at 400, so it starts a new row. A label wider than the row sits alone on its row
            // instead of leaving an empty one.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + space;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + space;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // Height is the top of the last row, plus its tallest label, plus padding; with no
        // children it is just the padding.
        int height = y + rowHeight + getPaddingTop() + getPaddingBottom();
        // Width always takes the spec's size, while the height is resolved against the spec.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Same wrap test as onMeasure; the two must stay identical, or labels would be placed
            // below the measured height.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + space;
                rowHeight = 0;
            }
            int left = getPaddingLeft() + x;
            int top = getPaddingTop() + y;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + space;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }

    public interface OnSelectedListener {
        void onSelected(String text);
    }
}
