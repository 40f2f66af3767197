/*
 * Shows one horn broadcast at a time in a banner that slides in from the left, and queues the
 * rest. addBroadcast shows a broadcast at once when the banner is free, or when the current one
 * has been up at least 5 seconds with nothing queued; otherwise it queues it. notify fills the
 * views, records addHornTime and schedules a check through HornHandler every 5 seconds.
 * removeBroadcast keeps a broadcast up to 10 seconds when nothing is waiting, then
 * checkBroadcastCache shows the next queued one or slides the banner out.
 */
package cn.welbenix.live.view.activity.scene;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.transition.R;
import android.support.v4.view.ViewCompat;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.live.BaseScene;
import cn.welbenix.live.model.LiveCommentModel;
import cn.welbenix.live.widgets.live.LiveHornBackgroundView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LiveHornTrackScene extends BaseScene {

    private static final int WHAT_BROADCAST_ADD = 200;

    private LiveHornBackgroundView uc_horn_back_view;
    private ImageView iv_user_avatar;
    private TextView tv_user_name;
    private TextView tv_content;

    /**
     * Holds at most one entry, the broadcast on screen, since addBroadcast removes the old one
     * before adding and removeBroadcast empties it.
     */
    private List<LiveCommentModel> hornList = new ArrayList<>();
    private List<LiveCommentModel> hornCacheList = new ArrayList<>();

    /**
     * When the current broadcast was shown; the 5 s and 10 s limits are measured from it.
     */
    private long addHornTime;

    private HornHandler hornHandler = new HornHandler(this);

    private LiveHornTrackScene(@NonNull ViewGroup sceneRoot, @NonNull View layout) {
        super(sceneRoot, layout);
        initView();
    }

    //实例化Scene
    @NonNull
    public static LiveHornTrackScene getSceneForLayout(@NonNull ViewGroup sceneRoot, @LayoutRes int layoutResId,
                                                       @NonNull Context context) {
        SparseArray sceneTag = (SparseArray) sceneRoot.getTag(R.id.transition_scene_layoutid_cache);
        if (sceneTag == null) {
            sceneTag = new SparseArray<>();
            sceneRoot.setTag(R.id.transition_scene_layoutid_cache, sceneTag);
        }

        LiveHornTrackScene scene = (LiveHornTrackScene) sceneTag.get(layoutResId);
        if (scene != null) {
            return scene;
        } else {
            scene = new LiveHornTrackScene(sceneRoot, layoutResId, context);
            sceneTag.put(layoutResId, scene);
            return scene;
        }
    }

    private LiveHornTrackScene(ViewGroup sceneRoot, int layoutResId, Context context) {
        this(sceneRoot, LayoutInflater.from(context).inflate(layoutResId, sceneRoot, false));
    }

    private void initView() {
        uc_horn_back_view = mSceneView.findViewById(cn.welbenix.live.R.id.uc_horn_back_view);
        iv_user_avatar = mSceneView.findViewById(cn.welbenix.live.R.id.iv_user_avatar);
        tv_user_name = mSceneView.findViewById(cn.welbenix.live.R.id.tv_user_name);
        tv_content = mSceneView.findViewById(cn.welbenix.live.R.id.tv_content);

        // Starts hidden 500 dp to the left; notify slides it in.
        mSceneView.setTranslationX(-UIUtils.dip2px(500));
    }

    public void addBroadcast(LiveCommentModel model) {
        if (hornList.size() > 0) {
            // A non-empty queue makes new broadcasts wait as well, so arrival order is kept.
            if (hornCacheList.size() > 0 || System.currentTimeMillis() - addHornTime < 5000) {
                hornCacheList.add(model);
                return;
            } else {
                hornList.remove(0);
            }
        }

        // Drops the pending check of the replaced broadcast so notify starts a fresh 5 s timer.
        hornHandler.removeMessages(WHAT_BROADCAST_ADD);
        hornList.add(model);
        notify(0);
    }

    public void removeBroadcast() {
        // Example: shown at t=0 with nothing queued; the check at 5000 reschedules, and the one at
        // 10000 removes it. If something is queued, the check at 5000 moves on at once.
        if (hornCacheList.size() == 0 && System.currentTimeMillis() - addHornTime < 10000) {
            hornHandler.sendEmptyMessageDelayed(WHAT_BROADCAST_ADD, 5000);
            return;
        }

        if (hornList.size() > 0) {
            hornList.remove(0);
            checkBroadcastCache();
        } else {
            checkBroadcastCache();
        }
    }

    private void checkBroadcastCache() {
        // Runs later on the view's queue; the banner is empty by then, so addBroadcast shows the
        // next broadcast at once.
        tv_content.post(new Runnable() {
            @Override
            public void run() {
                if (hornCacheList.size() > 0) {
                    addBroadcast(hornCacheList.remove(0));
                } else {
                    ViewCompat.animate(mSceneView).cancel();
                    ViewCompat.animate(mSceneView).translationX(-UIUtils.dip2px(500)).setDuration(300).start();
                }
            }
        });
    }

    private void notify(int index) {
        // Slides in only when not already in place, so replacing a shown broadcast does not replay
        // the entry.
        if (mSceneView.getTranslationX() != 0f) {
            ViewCompat.animate(mSceneView).cancel();
            ViewCompat.animate(mSceneView).translationX(0).setDuration(300).start();
        }

        addHornTime = System.currentTimeMillis();
        hornHandler.sendEmptyMessageDelayed(WHAT_BROADCAST_ADD, 5000);
        ImageLoader.loadCircleImage(iv_user_avatar.getContext(), iv_user_avatar, hornList.get(index).sender_photo_url);
        tv_user_name.setText(String.format(Locale.getDefault(), "%1$s：", hornList.get(index).nick));
        tv_content.setText(hornList.get(index).content);
        tv_content.post(new Runnable() {
            @Override
            public void run() {
                // Read in a posted task rather than during this call, then sizes the background to
                // avatar, name and content plus 30 dp.
                uc_horn_back_view.getLayoutParams().width = iv_user_avatar.getWidth() + tv_user_name.getWidth() + tv_content.getWidth() + UIUtils.dip2px(30);
                uc_horn_back_view.requestLayout();
            }
        });
    }

    /**
     * Holds only a weak reference, so pending checks don't keep the scene reachable; if it is
     * gone, the message is ignored.
     */
    private static class HornHandler extends Handler {
        WeakReference<LiveHornTrackScene> sceneReference;

        HornHandler(LiveHornTrackScene scene) {
            sceneReference = new WeakReference<>(scene);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == WHAT_BROADCAST_ADD && sceneReference.get() != null) {
                sceneReference.get().removeBroadcast();
            }
        }
    }

}
