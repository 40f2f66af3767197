// Stand-in for DanmakuFlameMaster (master.flame.danmaku), which no registry serves:
// the view. It keeps the danmakus added, runs the clock between start and pause, hands each new
// danmaku to the cache stuffer's proxy and reports it shown; it draws nothing itself, so a touch hits no danmaku.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View implements IDanmakuView {

    private DrawHandler.Callback callback;
    private OnDanmakuClickListener clickListener;
    private DanmakuContext config;
    private IDanmakus danmakus = new Danmakus();
    private boolean prepared;
    private boolean paused = true;
    private long startedAt;
    private long playedTime;
    private boolean drawingCache;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A touch hits no danmaku (none is drawn): the view keeps it only if the listener takes it, else it falls through. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return event.getActionMasked() == MotionEvent.ACTION_DOWN && clickListener != null && clickListener.onViewClick(this);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    public void setOnDanmakuClickListener(OnDanmakuClickListener listener) {
        clickListener = listener;
    }

    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        this.config = config;
        // Here the parser runs at once on the calling thread; the library loads the danmakus on
        // its own drawing thread.
        IDanmakus parsed = parser.getDanmakus();
        danmakus = parsed != null ? parsed : new Danmakus();
        post(new Runnable() {
            @Override
            public void run() {
                prepared = true;
                if (callback != null) {
                    callback.prepared();
                }
            }
        });
    }

    public boolean isPrepared() {
        return prepared;
    }

    public void enableDanmakuDrawingCache(boolean enable) {
        // Here the flag is only stored and nothing reads it; the library uses it to choose cached
        // drawing.
        drawingCache = enable;
    }

    public void start() {
        playedTime = 0;
        resume();
    }

    public void pause() {
        if (!paused) {
            playedTime = getCurrentTime();
            paused = true;
        }
    }

    public void resume() {
        if (paused) {
            startedAt = SystemClock.uptimeMillis();
            paused = false;
        }
    }

    public boolean isPaused() {
        return paused;
    }

    public long getCurrentTime() {
        return paused ? playedTime : playedTime + SystemClock.uptimeMillis() - startedAt;
    }

    public void addDanmaku(BaseDanmaku item) {
        danmakus.addItem(item);
        if (config != null && config.cacheStuffer != null && config.cacheStuffer.getProxy() != null) {
            config.cacheStuffer.getProxy().prepareDrawing(item, false);
        }
        if (callback != null) {
            callback.danmakuShown(item);
        }
    }

    public void invalidateDanmaku(BaseDanmaku item, boolean remeasure) {
        // Here the item and remeasure are ignored; the library re-measures and redraws that one
        // danmaku.
        invalidate();
    }

    public void clearDanmakusOnScreen() {
        danmakus.clear();
        invalidate();
    }

    public void release() {
        pause();
        danmakus.clear();
        prepared = false;
        if (config != null && config.cacheStuffer != null) {
            config.cacheStuffer.clearCaches();
        }
    }
}
