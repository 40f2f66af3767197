/*
 * Full-screen help popup that shows a title and a body text and closes when its root view is
 * tapped; callers show it and then fill it with initData.
 */
package cn.welbenix.live.view.window;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.welbenix.base.view.base.BasePopupWindow;
import cn.welbenix.live.R;

public class LiveRoomHelpWindow extends BasePopupWindow {
    private FrameLayout fl_root_view;
    private TextView tv_help_title;
    private TextView tv_help_content;


    public LiveRoomHelpWindow(Context context) {
        super(context);
    }

    @Override
    public int thisLayout() {
        return R.layout.pop_live_room_help;
    }

    @Override
    public void doInitView() {
        fl_root_view = fv(R.id.fl_root_view);
        tv_help_title = fv(R.id.tv_help_title);
        tv_help_content = fv(R.id.tv_help_content);
    }

    @Override
    public void doInitData() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // With clipping off, the full-size window may extend past the screen edges.
        setClippingEnabled(false);
        // The root fills the whole window, so a tap anywhere that no child consumes dismisses it.
        fl_root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    /**
     * Replaces both texts; it can be called after showAtLocation, as LivePKPrepareWindow does.
     */
    public void initData(String title, String content) {
        tv_help_title.setText(title);
        tv_help_content.setText(content);
    }
}
