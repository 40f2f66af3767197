/*
 * Shows a mood screen driven by a MapgoMoodPresenter, and takes a MapgoGeoModel through its
 * arguments. On setup it binds a keyboard listener that scrolls the container, sets the bubble
 * manager position to 1, registers on EventBus and posts two container events. onDestroyView
 * removes the listener, unregisters, and posts the two events MapgoLocationFragment posts on its
 * own setup. A container event of type 23 replays the panel's slide-in animation. showInfoFragment
 * moves on to MapgoInfoFragment when there is no presenter or the presenter reports it is ready.
 */
package cn.welbenix.mapgo.view.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import cn.welbenix.base.presenter.BasePresenter;
import cn.welbenix.base.utils.DensityUtil;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.component.map.MapgoBubbleManager;
import cn.welbenix.mapgo.event.MapgoContainerEvent;
import cn.welbenix.mapgo.databinding.MapgoMoodBinding;
import cn.welbenix.mapgo.presenter.fragment.MapgoMoodPresenter;
import cn.welbenix.mapgo.model.MapgoGeoModel;
import cn.welbenix.mapgo.view.base.BaseFragment;

import com.aliyun.common.utils.L;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MapgoMoodFragment extends BaseFragment {

    /**
     * Read back from the arguments in onAttach; it stays null when no arguments were set.
     */
    private MapgoGeoModel geoModel;
    /**
     * Total scroll applied to the keyboard root, kept across layout passes and reset to 0 when the
     * keyboard height test fails.
     */
    private int scrollOffset = 0;
    private View keyboardRoot;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;

    @Override
    protected BasePresenter onCreatePresenter() {
        return createPresenter();
    }

    /**
     * Stores the model under the key geoModel, the same key onAttach reads back.
     */
    public static MapgoMoodFragment newInstance(MapgoGeoModel geoModel) {
        MapgoMoodFragment fragment = new MapgoMoodFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("geoModel", geoModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before the view is created, so geoModel is already set by the time of
        // setup.
        Bundle bundle = getArguments();
        if (bundle != null) {
            geoModel = (MapgoGeoModel) bundle.getSerializable("geoModel");
        }
    }

    @Override
    public String getPageName() {
        return "冒个泡第二步-选个心情";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mapgo_mood;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        L.d("yf","MapgoMoodFragment onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected MapgoMoodPresenter createPresenter() {
        return new MapgoMoodPresenter((MapgoMoodBinding) dataBinding, this);
    }


    @Override
    protected void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Bound before the EventBus calls; it needs only the binding, which exists by now.
        bindScrollOnKeyboard(((MapgoMoodBinding)dataBinding).scrollContainer, ((MapgoMoodBinding)dataBinding).keyboardAnchor);
        MapgoBubbleManager.getInstance().setPosition(1);
        EventBus.getDefault().register(this);
        // These are the same events MapgoInfoFragment posts from its onDestroyView.
        EventBus.getDefault().post(new MapgoContainerEvent(7));
        EventBus.getDefault().post(new MapgoContainerEvent(20, 1));
    }


    public void showInfoFragment() {
        // With no presenter the check is skipped and navigation goes ahead. Otherwise
        // isReadyForNext decides, and a false result does nothing.
        if (basePresenter == null || ((MapgoMoodPresenter) basePresenter).isReadyForNext()) {
            // Reuses an instance already in the stack when there is one.
            Fragment fragment = findFragment(MapgoInfoFragment.class);
            if (fragment == null) {
                fragment = MapgoInfoFragment.newInstance();
            }
            // The four animations are enter, exit, pop enter and pop exit: going forward slides in
            // from the right, and going back slides in from the left.
            extraTransaction()
                    .setCustomAnimations(R.anim.in_from_right, R.anim.out_to_left, R.anim.in_from_left, R.anim.out_to_right)
                    .start((me.yokeyword.fragmentation.ISupportFragment) fragment);
        }
    }

    /**
     * No thread mode is set, so delivery is on the posting thread. Posting to moodPanel runs the
     * animation on the UI thread, after any pending layout.
     */
    @Subscribe
    public void onEvent(MapgoContainerEvent event) {
        switch (event.getType()) {
            case 23:
                ((MapgoMoodBinding)dataBinding).moodPanel.post(this::playEntranceAnimation);
                break;
        }
    }

    /**
     * Moves the panel 432dp down, converted by DensityUtil, then animates it back to 0 over 400
     * ms, so it slides up from below.
     */
    void playEntranceAnimation() {
        ((MapgoMoodBinding)dataBinding).moodPanel.setTranslationY(DensityUtil.dip2px(432.0F));
        ((MapgoMoodBinding)dataBinding).moodPanel.animate().translationY(0).setDuration(400).start();
    }

    @Override
    public void b_(@Nullable Bundle savedInstanceState) {
        // Only asks the presenter to load its data; the null check covers a presenter that was
        // never created.
        if (basePresenter != null) {
            ((MapgoMoodPresenter) basePresenter).loadData();
        }
    }

    // Scrolls the root up so the anchor stays above the soft keyboard.
    private void bindScrollOnKeyboard(final View root, final View anchor) {
        keyboardRoot = root;
        keyboardListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                root.getWindowVisibleDisplayFrame(r);
                // A height difference above 150 pixels is taken as the keyboard being open.
                int heightDiff = root.getRootView().getHeight() - r.bottom;
                if (heightDiff > 150) {
                    int[] location = new int[2];
                    anchor.getLocationInWindow(location);
                    int y = location[1] + anchor.getHeight();
                    // No extra margin is added here, so the anchor's bottom lines up with the
                    // visible bottom. Example: visible bottom 1100 and anchor bottom 1200 with
                    // offset 0 give 100; a negative result is clamped to 0.
                    scrollOffset = Math.max(0, y - r.bottom + scrollOffset);
                } else {
                    scrollOffset = 0;
                }
                // Runs on every layout pass; offset 0 restores the unscrolled position once the
                // keyboard closes.
                root.scrollTo(0, scrollOffset);
            }
        };
        root.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
    }

    @Override
    public void onDestroyView() {
        // The listener is removed before super.onDestroyView. The fields are cleared either way,
        // so a new view binds its own listener.
        if (keyboardRoot != null && keyboardListener != null) {
            keyboardRoot.getViewTreeObserver().removeGlobalOnLayoutListener(keyboardListener);
        }
        keyboardRoot = null;
        keyboardListener = null;
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Posted after unregistering, so this fragment does not receive them. They match the
        // events MapgoLocationFragment posts on setup.
        EventBus.getDefault().post(new MapgoContainerEvent(8));
        EventBus.getDefault().post(new MapgoContainerEvent(20, 0));
    }
}
