/*
 * One cell of a category grid: the constructor inflates the given layout into this view and looks
 * up its R.id.category_name text view, so that layout must contain the id. bind shows the name and
 * sets a click listener that passes the bound position on.
 */
package cn.welbenix.mapgo.Widget.recycler;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.welbenix.base.callback.ResultCallback;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.Widget.view.PhotoDialog;
import cn.welbenix.mapgo.model.Category;

/**
 * A music category of the category grid, in the given layout; a tap hands its position on.
 */
public class CategoryDialogAdapter extends PhotoDialog<Category> {

    private final TextView nameView;
    private final ResultCallback<Integer> onClick;

    public CategoryDialogAdapter(Context context, int layoutId, ResultCallback<Integer> onClick) {
        super(context);
        this.onClick = onClick;
        View view = View.inflate(context, layoutId, this);
        nameView = (TextView) view.findViewById(R.id.category_name);
    }

    @Override
    public void bind(int position, Category item) {
        nameView.setText(item.name);
        setOnClickListener(v -> onClick.onResult(position));
    }
}
