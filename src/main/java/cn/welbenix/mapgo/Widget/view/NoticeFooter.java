/*
 * Shows one notice as three stacked texts. The constructor builds a padded vertical column of
 * title, content and time, and bind copies the item's three fields into them.
 */
package cn.welbenix.mapgo.Widget.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import cn.welbenix.base.utils.DisplayUtils;
import cn.welbenix.mapgo.Widget.item.ItemView;
import cn.welbenix.mapgo.model.NoticeItem;

/**
 * A system notice: its title, text and time.
 */
public class NoticeFooter extends ItemView<NoticeItem> {

    private final TextView titleView;
    private final TextView contentView;
    private final TextView timeView;
    private final List<NoticeItem> notices;

    public NoticeFooter(Context context, List<NoticeItem> notices, int defStyleAttr) {
        super(context, null, defStyleAttr);
        this.notices = notices;
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        int padding = DisplayUtils.dp2px(context, 12);
        column.setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        contentView = new TextView(context);
        timeView = new TextView(context);
        column.addView(titleView);
        column.addView(contentView);
        column.addView(timeView);
        addView(column);
    }

    @Override
    public void bind(int position, NoticeItem item) {
        // All three views are set on every bind, so a reused view shows only the current item's
        // values.
        titleView.setText(item.title);
        contentView.setText(item.content);
        timeView.setText(item.time);
    }
}
