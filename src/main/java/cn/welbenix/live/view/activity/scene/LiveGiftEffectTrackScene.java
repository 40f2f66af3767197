/*
 * Plays gift SVGA effects one at a time and queues messages that arrive while one is playing.
 * addGiftEffect either starts playback or appends the message to a FIFO cache. The SVGA onFinished
 * callback, or a failure on both load paths, calls removeGiftEffect, which drops the playing entry
 * and starts the next cached one. Each playback first tries a local .svga file whose directory
 * depends on giftType and data.doubleHit, then falls back to the message's gift_effect value.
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

import cn.welbenix.live.BaseScene;
import cn.welbenix.live.dao.LiveEffectManager;
import cn.welbenix.live.model.LiveMessageModel;
import cn.welbenix.live.utils.LiveFileUtils;
import cn.welbenix.live.utils.MaoPaoGiftFileUtils;
import cn.welbenix.live.utils.SoundUtils;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LiveGiftEffectTrackScene extends BaseScene {

    private SVGAImageView svg_view;
    private List<LiveMessageModel> giftEffectCacheList = new ArrayList<>();
    /**
     * The message now playing; at most one entry, which startSvgAnimator reads at index 0.
     */
    private List<LiveMessageModel> giftEffectList = new ArrayList<>();
    /**
     * Selects the file source: 0 uses LiveFileUtils' gift directory, and any other value uses
     * MaoPaoGiftFileUtils' path. It is read each time a playback starts, so a change applies from
     * the next gift on.
     */
    private int giftType = 0;

    @NonNull
    public static LiveGiftEffectTrackScene getSceneForLayout(@NonNull ViewGroup sceneRoot,
                                                             @LayoutRes int layoutId, @NonNull Context context) {
        SparseArray<LiveGiftEffectTrackScene> scenes;
        // Uses the same per-root, per-layoutId cache as the car scene, stored under the same tag
        // key.
        scenes = (SparseArray<LiveGiftEffectTrackScene>) sceneRoot.getTag(R.id.transition_scene_layoutid_cache);
        if (scenes == null) {
            scenes = new SparseArray<>();
            sceneRoot.setTag(R.id.transition_scene_layoutid_cache, scenes);
        }
        LiveGiftEffectTrackScene scene = scenes.get(layoutId);
        if (scene != null) {
            return scene;
        } else {
            scene = new LiveGiftEffectTrackScene(sceneRoot, layoutId, context);
            scenes.put(layoutId, scene);
            return scene;
        }
    }

    private LiveGiftEffectTrackScene(@NonNull ViewGroup sceneRoot, @NonNull View sceneView) {
        super(sceneRoot, sceneView);
        initView();
    }

    private LiveGiftEffectTrackScene(ViewGroup sceneRoot, int layoutId, Context context) {
        this(sceneRoot, LayoutInflater.from(context).inflate(layoutId, sceneRoot, false));
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    private void initView() {
        svg_view = (SVGAImageView) mSceneView.findViewById(cn.welbenix.live.R.id.svg_view);
        svg_view.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                removeGiftEffect();
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });
    }

    /**
     * There is no sender check here: every message is either played at once or cached.
     */
    public void addGiftEffect(LiveMessageModel liveMessageModel) {
        if (giftEffectList.size() > 0) {
            giftEffectCacheList.add(liveMessageModel);
        } else {
            giftEffectList.add(liveMessageModel);
            startSvgAnimator();
        }
    }

    private void removeGiftEffect() {
        if (giftEffectList.size() > 0) {
            giftEffectList.remove(0);
            if (giftEffectCacheList.size() > 0) {
                LiveMessageModel liveMessageModel = giftEffectCacheList.remove(0);
                addGiftEffect(liveMessageModel);
            }
        }
    }

    /**
     * 开始svga动画
     */
    private void startSvgAnimator() {
        final LiveMessageModel liveMessageModel = giftEffectList.get(0);
        String tempPath = null;
        // Example with gift_id 12 and giftType 0: doubleHit 1 gives the gift path, then the
        // LIVE_GIFT_999 folder, then 12.svga; otherwise the path is the gift path, then 12, then
        // 12.svga. Any other giftType uses the MaoPao path plus 12.svga in both cases.
        if (liveMessageModel.data.doubleHit == 1) {
            if (giftType == 0)
                tempPath = LiveFileUtils.getLiveGiftPath() + File.separator + LiveFileUtils.LIVE_GIFT_999;
            else
                tempPath = MaoPaoGiftFileUtils.getMAOPAOGiftPath();
        } else {
            if (giftType == 0)
                tempPath = LiveFileUtils.getLiveGiftPath() + File.separator + liveMessageModel.data.gift_id;
            else
                tempPath = MaoPaoGiftFileUtils.getMAOPAOGiftPath();
        }
        final String filePath = tempPath + File.separator + liveMessageModel.data.gift_id + ".svga";
        final String resDir = tempPath;
        // On failure, the second overload is tried with data.gift_effect instead of dropping the
        // gift.
        LiveEffectManager.get().startSvgAnimator(mSceneView.getContext(), giftType, filePath, String.valueOf(liveMessageModel.data.gift_id), new LiveEffectManager.SvgAnimatorPlayListener() {
            @Override
            public void onPlaySuccess(SVGADrawable svgaDrawable) {
                svg_view.setImageDrawable(svgaDrawable);
                svg_view.startAnimation();
                // The sound is loaded only for gifts whose doubleHit is not 1, and it comes from
                // the same directory, named after gift_id with an .mp3 extension.
                if (liveMessageModel.data.doubleHit != 1)
                    SoundUtils.load(resDir + File.separator + liveMessageModel.data.gift_id + ".mp3");
            }

            @Override
            public void onPlayFailed() {
                startSvgAnimatorFromNet(liveMessageModel);
            }
        });
    }

    /**
     * This is the last attempt; if it also fails, removeGiftEffect skips the message so the queue
     * keeps moving.
     */
    private void startSvgAnimatorFromNet(LiveMessageModel liveMessageModel) {
        LiveEffectManager.get().startSvgAnimator(mSceneView.getContext(), liveMessageModel.data.gift_effect, new LiveEffectManager.SvgAnimatorPlayListener() {
            @Override
            public void onPlaySuccess(SVGADrawable svgaDrawable) {
                svg_view.setImageDrawable(svgaDrawable);
                svg_view.startAnimation();
            }

            @Override
            public void onPlayFailed() {
                removeGiftEffect();
            }
        });
    }

    /**
     * Besides dropping queued gifts and stopping the view, this releases the sound loaded through
     * SoundUtils in onPlaySuccess.
     */
    public void onDestroy() {
        giftEffectCacheList.clear();
        svg_view.stopAnimation(true);
        SoundUtils.release();
    }

}
