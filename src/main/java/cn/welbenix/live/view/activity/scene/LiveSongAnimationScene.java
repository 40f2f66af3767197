/*
 * Queues song request messages and shows them one at a time in a single text view. addSongInfo
 * appends a message and tries to show it. showNext takes the head of the queue when nothing is
 * showing, and nextRunnable, posted on the scene view after SHOW_TIME, clears isShowing and moves
 * on. The scene hides itself when the queue runs dry, and onDestroy empties the queue and cancels
 * the pending step.
 */
package cn.welbenix.live.view.activity.scene;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.transition.R;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.welbenix.live.BaseScene;
import cn.welbenix.live.model.LiveMessageModel;

import java.util.ArrayList;
import java.util.List;

/**
 * summary:点歌提示，点歌消息排队依次展示，每条停留 SHOW_TIME 毫秒
 */
public class LiveSongAnimationScene extends BaseScene {

    private static final long SHOW_TIME = 3000;

    private TextView tv_song_name;
    private List<LiveMessageModel> songList = new ArrayList<>();
    /**
     * True from the moment a message is shown until nextRunnable or onDestroy clears it, so a new
     * message cannot cut the current one short.
     */
    private boolean isShowing;

    private Runnable nextRunnable = new Runnable() {
        @Override
        public void run() {
            isShowing = false;
            showNext();
        }
    };

    @NonNull
    public static LiveSongAnimationScene getSceneForLayout(@NonNull ViewGroup sceneRoot, @LayoutRes int layoutId,
                                                           @NonNull Context context) {
        SparseArray<LiveSongAnimationScene> scenes = (SparseArray<LiveSongAnimationScene>) sceneRoot.getTag(R.id
                .transition_scene_layoutid_cache);
        if (scenes == null) {
            scenes = new SparseArray<>();
            sceneRoot.setTag(R.id.transition_scene_layoutid_cache, scenes);
        }
        LiveSongAnimationScene scene = scenes.get(layoutId);
        if (scene != null) {
            return scene;
        } else {
            scene = new LiveSongAnimationScene(sceneRoot, layoutId, context);
            scenes.put(layoutId, scene);
            return scene;
        }
    }

    private LiveSongAnimationScene(ViewGroup sceneRoot, int layout, Context context) {
        this(sceneRoot, LayoutInflater.from(context).inflate(layout, sceneRoot, false));
    }

    private LiveSongAnimationScene(@NonNull ViewGroup sceneRoot, @NonNull View layout) {
        super(sceneRoot, layout);
        initView();
    }

    private void initView() {
        tv_song_name = mSceneView.findViewById(cn.welbenix.live.R.id.tv_song_name);
        // A layout without tv_song_name gets a plain TextView appended to the root, which must
        // then be a ViewGroup.
        if (tv_song_name == null) {
            tv_song_name = new TextView(mSceneView.getContext());
            ((ViewGroup) mSceneView).addView(tv_song_name);
        }
        mSceneView.setVisibility(View.GONE);
    }

    /**
     * Takes a song message (type 24 or 25); it shows after the ones already queued.
     */
    public void addSongInfo(LiveMessageModel messageModel) {
        songList.add(messageModel);
        // With messages A, B and C added together, A shows at once, B at 3000 ms and C at 6000 ms,
        // and the scene hides at 9000 ms.
        showNext();
    }

    private void showNext() {
        if (isShowing) {
            return;
        }
        if (songList.isEmpty()) {
            mSceneView.setVisibility(View.GONE);
            return;
        }
        isShowing = true;
        LiveMessageModel messageModel = songList.remove(0);
        // messageModel.data must be non-null. nick, receiver_nick and musicName fill the format in
        // that order.
        tv_song_name.setText(String.format("%1$s → %2$s《%3$s》", messageModel.data.nick,
                messageModel.data.receiver_nick, messageModel.data.musicName));
        mSceneView.setVisibility(View.VISIBLE);
        mSceneView.postDelayed(nextRunnable, SHOW_TIME);
    }

    /**
     * Drops the queue and hides the current song, e.g. when the room is left.
     */
    public void onDestroy() {
        songList.clear();
        // Removing the pending runnable stops a delayed showNext from making the scene visible
        // again after the queue is cleared.
        mSceneView.removeCallbacks(nextRunnable);
        isShowing = false;
        mSceneView.setVisibility(View.GONE);
    }
}
