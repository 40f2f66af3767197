/*
 * Builds one cell of a feed grid in code: a column padded by 2 dp with a picture over at most two
 * lines of text. bind fills both from a PublishRequest and sets a click listener that passes the
 * bound position to the callback given at construction.
 */
package cn.welbenix.mapgo.Widget.bubble;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.base.callback.ResultCallback;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.utils.DisplayUtils;
import cn.welbenix.mapgo.Widget.item.ItemView;
import cn.welbenix.mapgo.model.PublishRequest;

/**
 * A bubble of a user's feed grid: its picture and text; a tap hands its position on.
 */
public class BubbleListAdapter extends ItemView<PublishRequest> {

    private final ImageView imageView;
    private final TextView textView;
    private final ResultCallback<Integer> onClick;

    public BubbleListAdapter(Context context, ResultCallback<Integer> onClick) {
        super(context);
        this.onClick = onClick;
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        int padding = DisplayUtils.dp2px(context, 2);
        column.setPadding(padding, padding, padding, padding);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The picture is 120 dp tall and as wide as the column, cropped to fill, so every picture
        // takes the same height whatever the thumbnail's shape.
        column.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DisplayUtils.dp2px(context, 120)));
        textView = new TextView(context);
        textView.setMaxLines(2);
        column.addView(textView);
        addView(column);
    }

    @Override
    public void bind(int position, PublishRequest item) {
        ImageLoader.loadImage(imageView, item.thumbnail);
        textView.setText(item.content);
        // Replaced on every bind, so a reused cell reports the position it was last bound to.
        setOnClickListener(v -> onClick.onResult(position));
    }
}
