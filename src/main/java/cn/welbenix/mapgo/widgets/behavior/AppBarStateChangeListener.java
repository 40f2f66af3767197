/*
 * Classifies each AppBarLayout offset: 0 is expanded, at or past the total scroll range is
 * collapsed, and anything in between is the middle state. The subclass's onStateChanged is called
 * only when that class differs from the last one.
 */
package cn.welbenix.mapgo.widgets.behavior;

import android.support.design.widget.AppBarLayout;

/**
 * Turns the offset changes of an AppBarLayout into its states, and reports each change of state
 * once.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        /**
         * 展开
         */
        EXPANDED,
        /**
         * 折叠
         */
        COLLAPSED,
        /**
         * 中间状态
         */
        IDLE
    }

    /**
     * The state starts as IDLE, so a first offset in the middle reports nothing, while a first
     * offset at either end reports at once.
     */
    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        State state;
        if (offset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != mCurrentState) {
            mCurrentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
