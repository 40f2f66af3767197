/*
 * Shows the red-packet rules inside the live room. Instances are cached per layout id on the scene
 * root's tag in the same way as the create scene. Tapping the title reports the tapped view to the
 * inherited switchListener and blocks taps for 200 ms. setRule renders rule text given as HTML.
 */
package cn.welbenix.live.view.activity.scene;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.transition.R;
import android.text.Html;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.welbenix.live.BaseScene;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * summary:红包规则说明
 */
public class RedPacketRuleScene extends BaseScene {

    private TextView tv_title;
    private TextView tv_rule;

    @NonNull
    public static RedPacketRuleScene getSceneForLayout(@NonNull ViewGroup sceneRoot, @LayoutRes int layoutId,
                                                       @NonNull Context context) {
        // Uses the same tag key as RedPacketCreateScene, so scenes of both kinds on one root share
        // this array and are told apart only by layout id.
        SparseArray<RedPacketRuleScene> scenes = (SparseArray<RedPacketRuleScene>) sceneRoot.getTag(R.id
                .transition_scene_layoutid_cache);
        if (scenes == null) {
            scenes = new SparseArray<>();
            sceneRoot.setTag(R.id.transition_scene_layoutid_cache, scenes);
        }
        RedPacketRuleScene scene = scenes.get(layoutId);
        if (scene != null) {
            return scene;
        } else {
            scene = new RedPacketRuleScene(sceneRoot, layoutId, context);
            scenes.put(layoutId, scene);
            return scene;
        }
    }

    private RedPacketRuleScene(ViewGroup sceneRoot, int layout, Context context) {
        this(sceneRoot, LayoutInflater.from(context).inflate(layout, sceneRoot, false));
    }

    private RedPacketRuleScene(@NonNull ViewGroup sceneRoot, @NonNull View layout) {
        super(sceneRoot, layout);
        initView();
    }

    private void initView() {
        tv_title = mSceneView.findViewById(cn.welbenix.live.R.id.tv_title);
        tv_rule = mSceneView.findViewById(cn.welbenix.live.R.id.tv_rule);
        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The title is disabled before onSwitch runs and re-enabled 200 ms later, so a
                // double tap switches only once.
                tv_title.setEnabled(false);
                if (switchListener != null) {
                    switchListener.onSwitch(v);
                }
                tv_title.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tv_title.setEnabled(true);
                    }
                }, 200);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setRule(String rule){
        // The rule string is parsed as HTML, so markup in it becomes styled text rather than
        // showing literally.
        tv_rule.setText(Html.fromHtml(rule));
    }
}
