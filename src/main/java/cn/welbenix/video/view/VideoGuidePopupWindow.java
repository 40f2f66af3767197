/*
 * Full-screen guide overlay built on BasePopupWindow. doInitView sizes it to fill the parent and
 * makes it non-focusable. doInitData wires three views, the content area and two back images, so
 * that a tap on any of them dismisses the popup. Each tap is also reported to the SensorsData
 * auto-track helper.
 */
package cn.welbenix.video.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.welbenix.base.view.base.BasePopupWindow;
import cn.welbenix.video.R;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class VideoGuidePopupWindow extends BasePopupWindow {
    public VideoGuidePopupWindow(Context context) {
        super(context);
    }

    @Override
    public int thisLayout() {
        return R.layout.video_popup_guide_new;
    }

    @Override
    public void doInitView() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // When not focusable, the popup does not take key events, so the back key still reaches
        // the window underneath.
        setFocusable(false);
    }

    @Override
    public void doInitData() {
        // Lookups run against the base class's view field. If an id is missing, findViewById
        // returns null and the following setOnClickListener throws.
        ConstraintLayout contentLayout = (ConstraintLayout) view.findViewById(R.id.cons_content);
        ImageView ivBackA = (ImageView) view.findViewById(R.id.iv_btn_back);
        ImageView ivBackB = (ImageView) view.findViewById(R.id.iv_btn_back2);
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The popup is dismissed first, then the click is tracked, and all three listeners
                // behave the same way.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ivBackA.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ivBackB.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }



}
