/*
 * A transition Scene built from a root ViewGroup and a ready content View, which it keeps for
 * subclasses; it is also a lifecycle observer. Once it is added to a Lifecycle, each event reaches
 * onLifecycleChanged and the hook for that event. Only the create hook does anything, and that is
 * to log; the others are empty places for subclasses to override.
 */
package cn.welbenix.live;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.annotation.NonNull;
import android.support.transition.Scene;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

/**
 * describe:场景封装
 */

public class BaseScene extends Scene implements LifecycleObserver
{
    protected View mSceneView;

    /**
     * The parameter named layoutId is a View, not a resource id; it goes to Scene as the content
     * and is also kept in mSceneView.
     */
    public BaseScene(@NonNull ViewGroup sceneRoot, @NonNull View layoutId)
    {
        super(sceneRoot, layoutId);
        mSceneView = layoutId;
    }

    /**
     * Kept in a protected field for subclasses and set only through setSwitchListener.
     */
    protected OnSceneSwitchListener switchListener;

    public void setSwitchListener(OnSceneSwitchListener switchListener)
    {
        this.switchListener = switchListener;
    }

    public interface OnSceneSwitchListener
    {
        void onSwitch(View layoutId);
    }

    /**
     * Runs on every lifecycle event, in addition to the hook for that event, and receives the
     * event itself.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    protected void onLifecycleChanged(@NotNull LifecycleOwner owner, @NotNull Lifecycle.Event event)
    {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    protected void onCreate(@NotNull LifecycleOwner owner)
    {
        Log.e("BaseScene", "create");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void onStart(@NotNull LifecycleOwner owner)
    {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    protected void onResume(@NotNull LifecycleOwner owner)
    {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    protected void onPause(@NotNull LifecycleOwner owner)
    {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    protected void onStop(@NotNull LifecycleOwner owner)
    {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected void onDestroy(@NotNull LifecycleOwner owner)
    {

    }
}
