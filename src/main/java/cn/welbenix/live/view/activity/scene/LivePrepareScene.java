/*
 * Drives the go-live preparation screen. After inflation the constructor finds the close, cover,
 * title, effect, song and confirm views and routes their clicks through onClick. Close finishes
 * the activity returned by ActivityUtils.peek(), cover opens a photo picker dialog, effect shows a
 * LiveEffectWindow set from outside, song navigates to song editing, and confirm hands the title
 * input to switchListener. setCover and setSongState let the owner push a picked cover and the
 * song-request choice back into the screen and Session.
 */
package cn.welbenix.live.view.activity.scene;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.transition.R;
import android.support.v4.app.FragmentActivity;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.live.BaseScene;
import cn.welbenix.live.NavigationUtils;
import cn.welbenix.live.dao.Session;
import cn.welbenix.live.model.LiveRoomModel;
import cn.welbenix.live.view.widgets.BottomPhotoPickDialog;
import cn.welbenix.live.view.window.LiveEffectWindow;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * summary:开播准备（封面、标题、特效、歌单），点击开播后由 switchListener 收到标题输入框
 */
public class LivePrepareScene extends BaseScene implements View.OnClickListener {

    private ImageView iv_close;
    private ImageView iv_cover;
    private EditText et_title;
    private View iv_effect;
    private TextView tv_song;
    private View btn_confirm;

    private LiveEffectWindow liveEffectWindow;
    private LiveRoomModel liveRoomModel;

    /**
     * Caches one scene per layout id in a SparseArray stored as a tag on sceneRoot. A second call
     * with the same root and id returns the existing scene, with its views and listeners, instead
     * of inflating again.
     */
    @NonNull
    public static LivePrepareScene getSceneForLayout(@NonNull ViewGroup sceneRoot, @LayoutRes int layoutId,
                                                     @NonNull Context context) {
        SparseArray<LivePrepareScene> scenes = (SparseArray<LivePrepareScene>) sceneRoot.getTag(R.id
                .transition_scene_layoutid_cache);
        if (scenes == null) {
            scenes = new SparseArray<>();
            sceneRoot.setTag(R.id.transition_scene_layoutid_cache, scenes);
        }
        LivePrepareScene scene = scenes.get(layoutId);
        if (scene != null) {
            return scene;
        } else {
            scene = new LivePrepareScene(sceneRoot, layoutId, context);
            scenes.put(layoutId, scene);
            return scene;
        }
    }

    private LivePrepareScene(ViewGroup sceneRoot, int layout, Context context) {
        this(sceneRoot, LayoutInflater.from(context).inflate(layout, sceneRoot, false));
    }

    private LivePrepareScene(@NonNull ViewGroup sceneRoot, @NonNull View layout) {
        super(sceneRoot, layout);
        // Views are looked up here, right after the base class has taken the inflated layout,
        // because every later method reads these fields.
        initView();
    }

    private void initView() {
        iv_close = mSceneView.findViewById(cn.welbenix.live.R.id.iv_close);
        iv_cover = mSceneView.findViewById(cn.welbenix.live.R.id.iv_cover);
        et_title = mSceneView.findViewById(cn.welbenix.live.R.id.et_title);
        iv_effect = mSceneView.findViewById(cn.welbenix.live.R.id.iv_effect);
        tv_song = mSceneView.findViewById(cn.welbenix.live.R.id.tv_song);
        btn_confirm = mSceneView.findViewById(cn.welbenix.live.R.id.btn_confirm);
        // The null checks let a layout leave out any of these views; a missing view simply gets no
        // click handling.
        for (View view : new View[]{iv_close, iv_cover, iv_effect, tv_song, btn_confirm}) {
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // One handler serves all five views by id, and other ids fall through to tracking only.
        // The cover branch casts the view's context to FragmentActivity, so the scene must be
        // inflated with a FragmentActivity context.
        int id = v.getId();
        if (id == cn.welbenix.live.R.id.iv_close) {
            ActivityUtils.peek().finish();
        } else if (id == cn.welbenix.live.R.id.iv_cover) {
            // The picked photo comes back to the activity, which hands it to the view model.
            BottomPhotoPickDialog.newInstance().show(((FragmentActivity) mSceneView.getContext())
                    .getSupportFragmentManager(), "bottomPhotoPickDialog");
        } else if (id == cn.welbenix.live.R.id.iv_effect) {
            // Nothing happens until setLiveEffectWindow has supplied a window.
            if (liveEffectWindow != null) {
                liveEffectWindow.showAtLocation(mSceneView, Gravity.BOTTOM, 0, 0);
            }
        } else if (id == cn.welbenix.live.R.id.tv_song) {
            NavigationUtils.jumpToSongEdit();
        } else if (id == cn.welbenix.live.R.id.btn_confirm) {
            // The listener reads the title from the view it gets, so the title input is passed.
            if (switchListener != null && et_title != null) {
                switchListener.onSwitch(et_title);
            }
        }
        // Tracking runs after whichever branch ran, including close, so each click is recorded.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setLiveEffectWindow(LiveEffectWindow liveEffectWindow) {
        this.liveEffectWindow = liveEffectWindow;
    }

    public void setLiveRoomModel(LiveRoomModel liveRoomModel) {
        this.liveRoomModel = liveRoomModel;
    }

    /**
     * The song list entry shows for every anchor; whether viewers may ask for songs is kept, so
     * that going live sends it.
     */
    public void setSongState(boolean isEdit) {
        // Only Session is written; the screen itself does not change.
        Session.setLiveSong(isEdit);
    }

    /**
     * Takes a local file path or a URL.
     */
    public void setCover(String cover) {
        if (iv_cover != null) {
            // Skipped when the layout has no cover view. 8 is the corner value passed to the
            // round-image loader.
            ImageLoader.loadRoundImage(iv_cover, cover, 8);
        }
    }
}
