/*
 * Lays out the chat keyboard's extra actions as text cells and posts one event per tap. TITLES and
 * FLAGS are parallel arrays: the cell at an index shows that title and sends that flag.
 */
package jiguang.chat.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import cn.jpush.im.android.eventbus.EventBus;
import jiguang.chat.utils.event.ImageEvent;

/**
 * The "more" panel of the chat keyboard: picture, camera, location and gift. A tap posts an
 * ImageEvent with the item's flag to the IM event receivers (the chat screen).
 */
public class SimpleAppsGridView extends GridView {
    private static final String[] TITLES = {"图片", "拍照", "位置", "礼物"};
    private static final int[] FLAGS = {1, 2, 3, 8};

    public SimpleAppsGridView(Context context) {
        super(context);
        // Four columns for four titles keep every action on one row.
        setNumColumns(4);
        // 16 dp, truncated rather than rounded, is used for the padding on all sides and for the
        // gap between rows.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setVerticalSpacing(pad);
        setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public Object getItem(int position) {
                return TITLES[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                // A recycled cell is reused, and its click listener is replaced below so that it
                // sends the flag of its current position, not the one it was first made for.
                TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
                tv.setText(TITLES[position]);
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new ImageEvent(FLAGS[position]));
                    }
                });
                return tv;
            }
        });
    }
}
