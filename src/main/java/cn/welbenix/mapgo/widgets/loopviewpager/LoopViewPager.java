/*
 * Wraps the caller's PagerAdapter in a LoopPagerAdapter and starts at a fixed index inside the
 * wrapper. When scrolling settles at index 0 it jumps back to the middle of the wrapper's range,
 * so swiping seems endless. A Handler posts a message every interval milliseconds that advances
 * one page while autoScrollEnabled is true. Touch, pausing, stopAutoPlay and window detach cancel
 * that message, and touch release, unpausing and reattach repost it after a full interval.
 * ViewPager delivers page events only to internalPageListener, which records the selected index
 * and relays each event to the single user listener and then to every added listener.
 */
package cn.welbenix.mapgo.widgets.loopviewpager;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;

public class LoopViewPager extends ViewPager{

    /**
     * Cleared while a finger is down or while paused; a message arriving while it is false neither
     * advances nor reposts.
     */
    private boolean autoScrollEnabled = true;
    private int currentPosition;
    /**
     * Listeners passed to addOnPageChangeListener are kept here instead of being registered with
     * ViewPager; the list is created on the first add.
     */
    private ArrayList<OnPageChangeListener> pageListeners;
    private OnPageChangeListener userPageListener;
    /**
     * The caller's adapter, which getAdapter returns in place of the wrapper that is actually
     * installed.
     */
    private PagerAdapter adapter;
    private LoopPagerAdapter loopAdapter;
    private OnPageChangeListener internalPageListener = new InternalPageListener();

    private boolean autoPlay = true;
    private int interval = 3000;
    private Handler autoScrollHandler;
    private LoopScroller scroller;
    /**
     * Set on detach, so onAttachedToWindow re-registers and reposts only after a real detach and
     * not on the first attach.
     */
    private boolean detached;

    public LoopViewPager(Context context) {
        this(context, null);
    }

    public LoopViewPager(Context context, AttributeSet attrs){
        super(context, attrs);
        // Calls super directly because this class's addOnPageChangeListener only stores into
        // pageListeners.
        super.addOnPageChangeListener(internalPageListener);
        // Starts the handler with the defaults, true and 3000, so the first advance is due three
        // seconds after construction.
        configureAutoPlay(autoPlay, interval);

    }

    public void setScroller(LoopScroller scroller){
        this.scroller = scroller;
    }

    /**
     * 重新附加到窗口时恢复页面监听和自动轮播
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (detached){
            if (internalPageListener != null){
                super.addOnPageChangeListener(internalPageListener);
            }
            if (autoScrollHandler != null) {
                // Drops any pending message before posting, so only one advance is ever scheduled.
                autoScrollHandler.removeCallbacksAndMessages(null);
                autoScrollHandler.sendEmptyMessageDelayed(0, interval);
            }
            detached = false;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (internalPageListener != null){
            super.removeOnPageChangeListener(internalPageListener);
        }
        if (autoScrollHandler != null) {
            autoScrollHandler.removeCallbacksAndMessages(null);
        }
        detached = true;

    }


    //保存并恢复当前位置

    @Override
    public Parcelable onSaveInstanceState() {
        // Wraps the ViewPager state and the wrapper index under two keys that
        // onRestoreInstanceState reads back.
        Bundle bundle = new Bundle();
        bundle.putParcelable("superState", super.onSaveInstanceState());
        bundle.putInt("currentPosition", currentPosition);
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable("superState"));
            currentPosition = bundle.getInt("currentPosition");
        } else {
            super.onRestoreInstanceState(state);
        }
        // Also runs for a state that is not a Bundle, using whatever currentPosition already
        // holds.
        setCurrentItem(currentPosition);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        loopAdapter = new LoopPagerAdapter(adapter);
        super.setAdapter(loopAdapter);
        // The index is in the wrapper's range, not in the caller's adapter's range.
        setCurrentItem(1073741823, false);
    }

    @Override
    public PagerAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        // Does not call super; events still arrive only through the internal listener, which
        // forwards them to this one.
        userPageListener = listener;

    }

    @Override
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        if (pageListeners == null){
            pageListeners = new ArrayList<>();
        }
        pageListeners.add(listener);
    }

    @Override
    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        if (pageListeners != null){
            pageListeners.remove(listener);
        }
    }

    /**
     * Enabling with an existing handler drops its pending message and restarts the countdown with
     * the new interval. Disabling discards the handler, which turns off the touch handling in
     * dispatchTouchEvent and makes stopAutoPlay and setAutoScrollPaused do nothing.
     */
    public void configureAutoPlay(boolean autoPlay, int interval) {
        this.autoPlay = autoPlay;
        this.interval = interval;
        if(this.autoPlay){
            if(autoScrollHandler == null){
                autoScrollHandler = new AutoScrollHandler();
                autoScrollHandler.sendEmptyMessageDelayed(0, interval);
            }else{
                autoScrollHandler.removeCallbacksAndMessages(null);
                autoScrollHandler.sendEmptyMessageDelayed(0, this.interval);
    
            }
        }else{
            if(autoScrollHandler != null){
                autoScrollHandler.removeCallbacksAndMessages(null);
                autoScrollHandler = null;
            }
        }
    
    }

    /**
     * Cancels the pending advance but keeps the handler and autoScrollEnabled, so a later touch
     * release or reattach starts the chain again.
     */
    public void stopAutoPlay() {
        if (autoScrollHandler != null) {
            autoScrollHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(autoScrollHandler == null){
            return super.dispatchTouchEvent(ev);
        }else{
            // Down and move both stop advancing and pass true to the scroller's setUserTouching;
            // up and cancel resume.
            switch (ev.getAction()){
                case MotionEvent.ACTION_DOWN:
                    autoScrollEnabled = false;
                    scroller.setUserTouching(true);
                case MotionEvent.ACTION_MOVE:
                    autoScrollEnabled = false;
                    scroller.setUserTouching(true);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Reposts the full interval so a page never flips right after a swipe. CANCEL
                    // is handled like UP, so auto scroll resumes either way.
                    autoScrollHandler.removeCallbacksAndMessages(null);
                    autoScrollHandler.sendEmptyMessageDelayed(0, interval);
                    autoScrollEnabled = true;
            }
            return super.dispatchTouchEvent(ev);
        }
    }
    /**
     * Pausing clears autoScrollEnabled, so a message reposted on reattach does nothing; only a
     * touch release or unpausing enables advancing again.
     */
    public void setAutoScrollPaused(boolean paused) {
        if (autoScrollHandler != null) {
            if (paused) {
                autoScrollHandler.removeCallbacksAndMessages(null);
                autoScrollEnabled = false;
            } else {
                autoScrollHandler.removeCallbacksAndMessages(null);
                autoScrollHandler.sendEmptyMessageDelayed(0, interval);
                autoScrollEnabled = true;
            }
        }
    }
    private class AutoScrollHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // A message that arrives while disabled is dropped, which ends the chain until
            // something reposts.
            if (autoScrollEnabled) {
                // Passes false before the animated one-page step, since this move comes from the
                // timer and not from a finger.
                scroller.setUserTouching(false);
                setCurrentItem(getCurrentItem() + 1);
                sendEmptyMessageDelayed(0, interval);
            }
        }
    }
    
    private class InternalPageListener implements OnPageChangeListener{
        @Override
        public void onPageScrolled(int i, float v, int i1) {
            if(userPageListener != null){
                userPageListener.onPageScrolled(i, v, i1);
    
            }
            if(pageListeners != null){
                int listSize = pageListeners.size();
                for (int i2 = 0; i2 < listSize; i2++) {
                    OnPageChangeListener listener = pageListeners.get(i2);
                    if(listener != null){
                        listener.onPageScrolled(i, v, i1);
                    }
                }
            }
        }
    
        @Override
        public void onPageSelected(int i) {
            // Stored so that onSaveInstanceState can save the wrapper index.
            currentPosition = i;
            if(userPageListener != null){
                userPageListener.onPageSelected(i);
            }
    
            if(pageListeners != null){
                int listSize = pageListeners.size();
                for (int i2 = 0; i2 < listSize; i2++) {
                    OnPageChangeListener listener = pageListeners.get(i2);
                    if(listener != null){
                        listener.onPageSelected(i);
                    }
                }
            }
        }
    
        @Override
        public void onPageScrollStateChanged(int i) {
            // Reads the wrapper index held by ViewPager.
            int curr = LoopViewPager.super.getCurrentItem();
            // For example, with a wrapper count of 100, settling on index 0 jumps without
            // animation to 50, which leaves room to swipe backward again.
            if( i == ViewPager.SCROLL_STATE_IDLE && curr == 0){
                //停在第一项时，跳回中间位置
                setCurrentItem(loopAdapter.getCount() / 2, false);
            }
            if( i == ViewPager.SCROLL_STATE_IDLE && curr == loopAdapter.getCount()){
                //停在末端时，跳回中间位置
                setCurrentItem(loopAdapter.getCount() / 2, false);
            }
            // Listeners receive the idle state only after any jump above has been made.
            if(userPageListener != null){
                userPageListener.onPageScrollStateChanged(i);
            }
    
            if(pageListeners != null){
                int listSize = pageListeners.size();
                for (int i2 = 0; i2 < listSize; i2++) {
                    OnPageChangeListener listener = pageListeners.get(i2);
                    if(listener != null){
                        listener.onPageScrollStateChanged(i);
                    }
                }
            }
        }
    }
}
