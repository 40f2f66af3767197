package cn.welbenix.mapgo.Widget.view;

import android.content.Context;

import cn.welbenix.mapgo.Widget.item.ItemView;

/**
 * A row that shows a picture with its texts, such as a conversation or a music category.
 */
public abstract class PhotoDialog<T> extends ItemView<T> {

    public PhotoDialog(Context context) {
        super(context);
    }
}
