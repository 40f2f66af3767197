/*
 * Builds its whole screen in code: a vertical LinearLayout that stacks three 56dp text rows at the
 * bottom over a dimmed backdrop. A row that has a page to open starts it through
 * ActivityUtils.push and then finishes this menu, so the menu does not stay behind the new page.
 */
package cn.welbenix.base.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.mapgo.view.activity.map.DynamicPublishActivity;
import cn.welbenix.video.view.record.VideoRecordActivity;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * 发布菜单：发布动态（图文）或拍摄短视频
 * <p>
 * The extra "extra_sensor_source" names the page that opened the menu; it is handed on to the
 * dynamic publish page. A tap outside the choices closes the menu.
 */
public class PublishMenuActivity extends RxAppCompatActivity {

    public static final String EXTRA_SENSOR_SOURCE = "extra_sensor_source";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here and captured by the publish row's listener; it is null when the caller
        // set no such extra.
        final String source = getIntent().getStringExtra(EXTRA_SENSOR_SOURCE);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // An ARGB color: black with alpha 0xCC, which is 204 of 255, or about 80 percent opaque.
        root.setBackgroundColor(0xCC000000);
        // The rows handle their own clicks, so this listener sees only taps on the backdrop around
        // them.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        root.addView(menuItem("发布动态", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Only this row forwards the source; the video row starts VideoRecordActivity with
                // no extras.
                intent.putExtra(EXTRA_SENSOR_SOURCE, source);
                ActivityUtils.push(DynamicPublishActivity.class, intent);
                finish();
            }
        }));
        root.addView(menuItem("拍短视频", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.push(VideoRecordActivity.class);
                finish();
            }
        }));
        root.addView(menuItem("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }));
        setContentView(root);
    }

    private TextView menuItem(String text, View.OnClickListener listener) {
        TextView item = new TextView(this);
        item.setText(text);
        item.setTextColor(Color.WHITE);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        item.setGravity(Gravity.CENTER);
        // 56dp is converted to pixels by density, for example 168 px at density 3, while the text
        // size stays 17sp.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
        item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        item.setOnClickListener(listener);
        return item;
    }
}
