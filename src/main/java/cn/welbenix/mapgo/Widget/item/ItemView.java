package cn.welbenix.mapgo.Widget.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A row of a list (BubbleAdapter, ConversationAdapter): the adapter makes one per row and binds
 * the row's data to it.
 */
public abstract class ItemView<T> extends FrameLayout {

    public ItemView(Context context) {
        super(context);
    }

    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void bind(int position, T item);
}
