/*
 * Shows one screen driven by a MapgoInfoPresenter, built over the inflated binding. Loading,
 * refreshes, back presses, picked images and activity results are each passed to the presenter
 * behind a null check. On view setup it registers on the default EventBus, sets the bubble manager
 * position to 2 and posts a container event, and it posts that event again whenever the fragment
 * is un-hidden. A global layout listener scrolls the container so a keyboard anchor stays visible.
 * onDestroyView undoes this setup: it removes the listener, posts the two events MapgoMoodFragment
 * posts on its own setup, and unregisters.
 */
package cn.welbenix.mapgo.view.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import cn.welbenix.base.presenter.BasePresenter;
import cn.welbenix.base.utils.DensityUtil;
import cn.welbenix.base.utils.LogUtils;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.component.map.MapgoBubbleManager;
import cn.welbenix.mapgo.event.ImageEvent;
import cn.welbenix.mapgo.event.MapgoContainerEvent;
import cn.welbenix.mapgo.databinding.MapgoInfoBinding;
import cn.welbenix.mapgo.presenter.fragment.MapgoInfoPresenter;
import cn.welbenix.mapgo.view.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MapgoInfoFragment extends BaseFragment {
    /**
     * Total vertical scroll applied to the keyboard root. It is kept across layout passes because
     * each pass adds to it, and it goes back to 0 once the keyboard height test fails.
     */
    private int keyboardScrollOffset = 0;

    /**
     * Root the listener was added to; it is kept with the listener below so onDestroyView can
     * remove exactly that listener from the same observer.
     */
    private View keyboardRoot;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;


    @Override
    protected BasePresenter onCreatePresenter() {
        return createPresenter();
    }

    public static MapgoInfoFragment newInstance() {
        return new MapgoInfoFragment();
    }

    @Override
    public String getPageName() {
        return "冒个泡第三步-活动信息";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mapgo_info;
    }

    /**
     * Casts dataBinding to MapgoInfoBinding, so the base class must have inflated
     * fragment_mapgo_info before it asks for the presenter.
     */
    protected MapgoInfoPresenter createPresenter() {
        return new MapgoInfoPresenter(this, (MapgoInfoBinding) dataBinding);
    }

    @Override
    protected void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered here and unregistered at the end of onDestroyView, so onEvent only gets
        // ImageEvents while a view exists.
        EventBus.getDefault().register(this);
        MapgoBubbleManager.getInstance().setPosition(2);
        // onHiddenChanged posts this same event when the fragment is shown again, and
        // onDestroyView posts (20, 1) in its place.
        EventBus.getDefault().post(new MapgoContainerEvent(20, 2));

        // The keyboard listener is added once, here, and is removed in onDestroyView. A new view
        // in a later initView gets its own listener.
        bindScrollOnKeyboard(((MapgoInfoBinding) dataBinding).scrollContainer, ((MapgoInfoBinding) dataBinding).keyboardAnchor);
    }

    // Scrolls the root up so the anchor stays above the soft keyboard.
    private void bindScrollOnKeyboard(final View root, final View anchor) {
        // Both fields are overwritten on each call, so only the latest listener can be removed
        // later.
        keyboardRoot = root;
        keyboardListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                root.getWindowVisibleDisplayFrame(r);
                // Height of the root view minus the bottom of the visible frame; a difference
                // above 150 pixels is taken as the keyboard being open.
                int heightDiff = root.getRootView().getHeight() - r.bottom;
                if (heightDiff > 150) {
                    int[] location = new int[2];
                    anchor.getLocationInWindow(location);
                    int y = location[1] + anchor.getHeight();
                    // Adding the previous offset makes this a total scroll rather than a step,
                    // since the anchor is measured where it now sits. Example: visible bottom
                    // 1100, anchor top 1000 and height 200 give y 1200, so starting from offset 0
                    // the value is 100.
                    keyboardScrollOffset = y - r.bottom + keyboardScrollOffset;
                    int padding = DensityUtil.dip2px(20.0F);
                    // Adds a 20dp margin converted by DensityUtil, then clamps at 0 so a negative
                    // scroll is never set. In the example above the offset becomes 100 plus that
                    // margin.
                    keyboardScrollOffset = Math.max(0, keyboardScrollOffset + padding);
                } else {
                    keyboardScrollOffset = 0;
                }
                // Runs on every layout pass, including when the keyboard is closed; there offset 0
                // restores the unscrolled position.
                root.scrollTo(0, keyboardScrollOffset);
            }
        };
        root.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
    }


    /**
     * Calls super first, so the base setup runs before the presenter loads its data.
     */
    @Override
    public void b_(@Nullable Bundle savedInstanceState) {
        super.b_(savedInstanceState);
        if (basePresenter != null) {
            ((MapgoInfoPresenter) basePresenter).loadData();
        }
    }

    /**
     * Entry point for a refresh requested from outside; it does nothing until the presenter
     * exists.
     */
    public void refreshInfo() {
        if (basePresenter != null) {
            ((MapgoInfoPresenter) basePresenter).refresh();
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Let the presenter consume the back press first.
        if (basePresenter != null && ((MapgoInfoPresenter) basePresenter).shouldInterceptBack()) {
            ((MapgoInfoPresenter) basePresenter).handleBack();
            // Returning true ends the back press here, so the base class handling is skipped.
            return true;
        } else {
            return super.onBackPressedSupport();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to visible re-posts the container event; hiding posts nothing.
        if (!hidden) {
            LogUtils.d("yf", "InfoFragment visible");
            EventBus.getDefault().post(new MapgoContainerEvent(20, 2));
        }
    }


    /**
     * No thread mode is set, so the event is delivered on the posting thread. Only type 10 is
     * handled: its payload is cast to String, and every other type is ignored.
     */
    @Subscribe
    public void onEvent(ImageEvent event) {
        switch (event.getType()) {
            case 10:
                if (basePresenter != null) {
                    ((MapgoInfoPresenter) basePresenter).onImageSelected((String) event.getObject());
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (basePresenter != null) {
            ((MapgoInfoPresenter) basePresenter).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        // When the observer is no longer alive, removal is skipped, but the fields are still
        // cleared so a later initView binds a fresh listener.
        if (keyboardRoot != null && keyboardListener != null) {
            ViewTreeObserver observer = keyboardRoot.getViewTreeObserver();
            if (observer.isAlive()) {
                observer.removeGlobalOnLayoutListener(keyboardListener);
            }
            keyboardRoot = null;
            keyboardListener = null;
        }
        super.onDestroyView();
        // These are the events MapgoMoodFragment posts from its initView, sent again as this view
        // goes away.
        EventBus.getDefault().post(new MapgoContainerEvent(7));
        EventBus.getDefault().post(new MapgoContainerEvent(20, 1));
        EventBus.getDefault().unregister(this);
    }
}
