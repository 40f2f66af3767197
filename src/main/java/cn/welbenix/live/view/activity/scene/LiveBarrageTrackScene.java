/*
 * Shows users' "mask" messages as right-to-left scrolling danmaku over the live view. The
 * constructor finds the DanmakuView and posts setup until after layout, when its size is known;
 * the posted code sizes the track, configures a DanmakuContext and prepares the view with an empty
 * source. addDanmaKu gets the message's background skin, reusing a weakly held bitmap per URL or
 * downloading it, then makeDanmaku loads a circular avatar sized from that background and adds a
 * live danmaku tagged with the model. Tapping a danmaku whose model has a positive user id opens a
 * user details window; onPause, onResume, clear and onDestroy forward lifecycle to the view.
 */
package cn.welbenix.live.view.activity.scene;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.transition.R;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.base.OnImageLoadFinishListener;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.utils.ImageUtil;
import cn.welbenix.live.BaseScene;
import cn.welbenix.live.dao.LiveCMD;
import cn.welbenix.live.model.LiveMaskModel;
import cn.welbenix.live.view.activity.live.BackgroundCacheStuffer;
import cn.welbenix.live.view.window.UserDetailsPopWindow;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

import okhttp3.ResponseBody;

public class LiveBarrageTrackScene extends BaseScene {

    private DanmakuView dv_mask;
    private DanmakuContext danmakuContext;
    private Disposable disposable;
    private CompositeDisposable downloadDisposables = new CompositeDisposable();
    private Point maskPoint;
    /**
     * Skins are held weakly by background URL so unused bitmaps can be collected; an entry can
     * therefore exist with a cleared referent, which is why addDanmaKu checks both the entry and
     * its referent.
     */
    private HashMap<String, WeakReference<Bitmap>> maskSkinMap = new HashMap<>();

    @NonNull
    public static LiveBarrageTrackScene getSceneForLayout(@NonNull ViewGroup sceneRoot,
                                                          @LayoutRes int layoutId,
                                                          @NonNull Context context) {
        SparseArray<LiveBarrageTrackScene> scenes = (SparseArray<LiveBarrageTrackScene>)
                sceneRoot.getTag(R.id.transition_scene_layoutid_cache);
        if (scenes == null) {
            scenes = new SparseArray<>();
            sceneRoot.setTag(R.id.transition_scene_layoutid_cache, scenes);
        }
        LiveBarrageTrackScene scene = scenes.get(layoutId);
        if (scene != null) {
            return scene;
        }
        scene = new LiveBarrageTrackScene(sceneRoot, layoutId, context);
        scenes.put(layoutId, scene);
        return scene;
    }

    private LiveBarrageTrackScene(@NonNull ViewGroup sceneRoot, @NonNull View layout) {
        super(sceneRoot, layout);
        initView();
        initMask();
    }

    private LiveBarrageTrackScene(ViewGroup sceneRoot, int layoutId, Context context) {
        this(sceneRoot, LayoutInflater.from(context).inflate(layoutId, sceneRoot, false));
    }


    private void initView() {
        dv_mask = (DanmakuView) mSceneView.findViewById(cn.welbenix.live.R.id.dv_mask);
    }

    private void initMask() {
        // Posting defers setup until the view has been laid out, since width and height are 0
        // before then; danmakuContext stays null until this runnable runs, and makeDanmaku depends
        // on it.
        dv_mask.post(new Runnable() {
            @Override
            public void run() {
                maskPoint = new Point();
                maskPoint.x = dv_mask.getWidth();
                // Track height is capped at 300 px and the margin is half the cut-off part, with 5
                // as the floor: a measured height of 500 gives y 300 and margin 100, while 200
                // gives y 200, a difference of 0 and margin 5.
                maskPoint.y = dv_mask.getMeasuredHeight() <= 300 ? dv_mask.getMeasuredHeight() : 300;
                int margin = Math.abs(maskPoint.y - dv_mask.getMeasuredHeight()) > 5 ?
                        Math.abs(maskPoint.y - dv_mask.getMeasuredHeight()) / 2 : 5;
                // 设置最大显示行数
                Map<Integer, Integer> maxLinesPair = new HashMap<>();
                // Both scrolling directions are limited to two lines; fixed types are not given a
                // limit here.
                maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 2); // 滚动弹幕最大显示2行
                maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_LR, 2);
                // 设置是否禁止重叠
                HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<Integer, Boolean>();
                // All four listed types map to true in the map passed to preventOverlapping.
                overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_BOTTOM, true);
                overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
                overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);
                overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_LR, true);
                danmakuContext = DanmakuContext.create();
                // Stroke style width 3, duplicate merging and 1.5x scroll speed are set;
                // BackgroundCacheStuffer is given the computed track size, and
                // mCacheStufferAdapter receives its draw and release callbacks.
                danmakuContext.setDanmakuStyle(IDisplayer.DANMAKU_STYLE_STROKEN, 3).setDuplicateMergingEnabled(true)
                        .setScrollSpeedFactor(1.5f).setCacheStuffer(new BackgroundCacheStuffer(dv_mask.getContext(), maskPoint), mCacheStufferAdapter)
                        .setMaximumLines(maxLinesPair)
                        .preventOverlapping(overlappingEnablePair).setDanmakuMargin(margin);
                dv_mask.setCallback(new DrawHandler.Callback() {
                    @Override
                    public void prepared() {
                        // Playback starts only after prepare completes, so added danmaku are not
                        // drawn before the view is ready.
                        dv_mask.start();
                    }

                    @Override
                    public void updateTimer(DanmakuTimer timer) {

                    }

                    @Override
                    public void danmakuShown(BaseDanmaku danmaku) {

                    }

                    @Override
                    public void drawingFinished() {

                    }
                });
                dv_mask.setOnDanmakuClickListener(new IDanmakuView.OnDanmakuClickListener() {
                    @Override
                    public boolean onDanmakuClick(IDanmakus danmakus) {
                        // The first danmaku's tag is assumed to be a LiveMaskModel, as makeDanmaku
                        // sets it; ids of 0 or below open nothing, yet true is returned either
                        // way, so the tap is always consumed.
                        if (danmakus.first() != null && danmakus.first().tag != null
                                && ((LiveMaskModel) danmakus.first().tag).user_id > 0) {
                            UserDetailsPopWindow userDetailsPopWindow = new UserDetailsPopWindow(dv_mask.getContext(),
                                    ((LiveMaskModel) danmakus.first().tag).user_id);
                            userDetailsPopWindow.showAtLocation(dv_mask, Gravity.BOTTOM, 0, 0);
                        }
                        return true;
                    }

                    @Override
                    public boolean onDanmakuLongClick(IDanmakus danmakus) {
                        return false;
                    }

                    @Override
                    public boolean onViewClick(IDanmakuView view) {
                        return false;
                    }
                });
                // The parser returns an empty collection because there is no preloaded content;
                // every item arrives live through addDanmaKu.
                dv_mask.prepare(new BaseDanmakuParser() {

                    @Override
                    protected IDanmakus parse() {
                        return new Danmakus();
                    }
                }, danmakuContext);
                dv_mask.enableDanmakuDrawingCache(true);

            }
        });

    }


    public void addDanmaKu(final LiveMaskModel maskModel) {
        // A cached skin whose bitmap is still alive is used at once, skipping the download.
        if (maskSkinMap.get(maskModel.backgroundUrl) != null && maskSkinMap.get(maskModel.backgroundUrl).get() != null) {
            makeDanmaku(maskSkinMap.get(maskModel.backgroundUrl).get(), maskModel);
        } else {
            LiveCMD.downloadFile(maskModel.backgroundUrl, new Observer<ResponseBody>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Every download's subscription is collected, so onDestroy disposes all of
                    // them.
                    disposable = d;
                    downloadDisposables.add(d);
                }

                @Override
                public void onNext(ResponseBody response) {
                    try {
                        InputStream is = response.byteStream();
                        Bitmap backgroundSkin = BitmapFactory.decodeStream(is);
                        // If the body is not a decodable image, nothing is cached or shown; the
                        // finally block still closes the response.
                        if (backgroundSkin == null) {
                            return;
                        }
                        // The skin is cached before the danmaku is built so later messages with
                        // the same URL skip the download.
                        maskSkinMap.put(maskModel.backgroundUrl, new WeakReference<>(backgroundSkin));
                        makeDanmaku(backgroundSkin, maskModel);
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        response.close();
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    private void makeDanmaku(final Bitmap backgroundBitmap, final LiveMaskModel maskModel) {
        // The avatar is requested as a square whose side is the background height minus twice the
        // two paddings, so it fits inside the skin: a 100 px background with paddings summing to
        // 10 gives 80 x 80.
        ImageLoader.loadCircleImage(BaseConfig.getContext(), ImageUtil.getSpecificNewUrl(maskModel.avatar,
                backgroundBitmap.getHeight() - (BackgroundCacheStuffer.PADDING_BACKGROUND + BackgroundCacheStuffer.PADDING) * 2,
                backgroundBitmap.getHeight() - (BackgroundCacheStuffer.PADDING_BACKGROUND + BackgroundCacheStuffer.PADDING) * 2), new OnImageLoadFinishListener() {
            @Override
            public void onFinish(Bitmap bitmap) {
                // onDestroy sets dv_mask to null, so an avatar load finishing after destruction is
                // dropped here.
                if (dv_mask == null) {
                    return;
                }
                maskModel.avatarBitmap = bitmap;
                maskModel.backgroundBitmap = backgroundBitmap;
                BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
                if (danmaku != null) {
                    danmaku.tag = maskModel;
                    // The current user's own messages get priority 1 and all others 0.
                    danmaku.priority = (byte) (maskModel.user_id == BaseConfig.getUserId() ? 1 : 0);  // 可能会被各种过滤器过滤并隐藏显示
                    danmaku.isLive = true;
                    // Stamping the view's current time makes the danmaku enter the screen right
                    // away instead of waiting for a later timeline position.
                    danmaku.setTime(dv_mask.getCurrentTime());
                    dv_mask.addDanmaku(danmaku);
                }
            }
        });
    }


    /**
     * Bridges the cache stuffer to this view: when a danmaku is ready to draw it is invalidated so
     * the cached image is redrawn, and when it is released its avatar bitmap is recycled. The
     * background bitmap is left alone, since the same one is shared with other danmaku through
     * maskSkinMap.
     */
    private BaseCacheStuffer.Proxy mCacheStufferAdapter = new BaseCacheStuffer.Proxy() {

        @Override
        public void prepareDrawing(final BaseDanmaku danmaku, boolean fromWorkerThread) {
            if (danmaku != null && dv_mask != null) {
                dv_mask.invalidateDanmaku(danmaku, false);
            }
        }

        @Override
        public void releaseResource(BaseDanmaku danmaku) {
            LiveMaskModel maskModel = (LiveMaskModel) danmaku.tag;
            if (maskModel.avatarBitmap != null && !maskModel.avatarBitmap.isRecycled()) {
                maskModel.avatarBitmap.recycle();
            }
        }
    };


    public void onPause() {
        // Pausing is skipped until the view is prepared, which happens only after the posted setup
        // has run.
        if (dv_mask != null && dv_mask.isPrepared()) {
            dv_mask.pause(); // 同步暂停
        }
    }

    public void onResume() {
        // Resume applies only to a prepared view that is currently paused, so calling it without a
        // prior onPause does nothing.
        if (dv_mask != null && dv_mask.isPrepared() && dv_mask.isPaused()) {
            dv_mask.resume();
        }
    }

    public void clear() {
        if (dv_mask != null) {
            // Only danmaku already on screen are removed; the view stays prepared and keeps
            // accepting new ones.
            dv_mask.clearDanmakusOnScreen(); // 清除屏幕上弹幕
        }
    }

    public void onDestroy() {
        if (dv_mask != null) {
            // Release happens before nulling, and the null then makes pending avatar callbacks and
            // the cache proxy skip the released view.
            dv_mask.release(); // 同步销毁
            dv_mask = null;
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Disposing the composite cancels every tracked download, and RxJava disposes at once any
        // subscription added to it afterwards.
        downloadDisposables.dispose();
    }
}
