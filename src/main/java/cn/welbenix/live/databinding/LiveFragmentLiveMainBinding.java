/*
 * Binds the main live screen: a header with three clickable images, plus a state layout, tab
 * layout and view pager exposed as public fields for callers to drive. The constructor finds views
 * by binding index, wraps one click listener per image with ids 1 to 3, and requests a full bind;
 * executeBindings attaches those listeners only on that full invalidation. A click routes back
 * through _internalCallbackOnClick, which reads the current view model at click time and calls its
 * search, ranking or live action. No observable fields are registered, so view model changes never
 * update views.
 */
package cn.welbenix.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.welbenix.base.widget.StateLayout;
import cn.welbenix.base.widget.tabLayout.TabLayout;
import cn.welbenix.live.R;
import cn.welbenix.live.vm.LiveMainVM;

public class LiveFragmentLiveMainBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These four views carry ids rather than binding tags; the map tells mapBindings to place
        // them at indices 4 to 7, after the root at 0 and the three tagged images at 1 to 3.
        sViewsWithIds.put(R.id.rela_header, 4);
        sViewsWithIds.put(R.id.state, 5);
        sViewsWithIds.put(R.id.tab, 6);
        sViewsWithIds.put(R.id.viewPager, 7);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TabLayout tab;
    @Nullable
    private final android.view.View.OnClickListener mCallbackLive;
    @NonNull
    private final ImageView imageView1;
    @Nullable
    private final android.view.View.OnClickListener mCallbackSearch;
    @NonNull
    private final ImageView imageView2;
    @Nullable
    private final android.view.View.OnClickListener mCallbackRanking;
    @NonNull
    private final ImageView imageView3;
    @Nullable
    private LiveMainVM mViewModel;
    @NonNull
    public final StateLayout state;
    @NonNull
    public final RelativeLayout relaHeader;
    @NonNull
    public final ViewPager viewPager;

    public LiveFragmentLiveMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.imageView1 = (ImageView) bindings[1];
        this.imageView1.setTag(null);
        this.imageView2 = (ImageView) bindings[2];
        this.imageView2.setTag(null);
        this.imageView3 = (ImageView) bindings[3];
        this.imageView3.setTag(null);
        this.relaHeader = (RelativeLayout) bindings[4];
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.state = (StateLayout) bindings[5];
        this.tab = (TabLayout) bindings[6];
        this.viewPager = (ViewPager) bindings[7];
        setRootTag(root);
        // listeners
        mCallbackLive = new OnClickListener(this, 3);
        mCallbackSearch = new OnClickListener(this, 1);
        mCallbackRanking = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that makes executeBindings attach the click listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is accepted; any other id returns false.
        if (5 == variableId) {
            setViewModel((LiveMainVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LiveMainVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 does not match the 0x2 test in executeBindings, so a new view model rebinds
            // nothing; the listeners need no update because they read mViewModel only when
            // clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public LiveMainVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared together under the lock so one set by another thread
            // meanwhile survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.welbenix.live.vm.LiveMainVM viewModel = mViewModel;
        // The listeners are fixed objects, so attaching them once per full invalidation is enough.
        if ((dirtyFlags & 0x2L) != 0) {
            this.imageView1.setOnClickListener(mCallbackSearch);
            this.imageView2.setOnClickListener(mCallbackRanking);
            this.imageView3.setOnClickListener(mCallbackLive);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the wrapper built in the constructor: imageView1 gives 1, imageView2
        // gives 2, imageView3 gives 3.
        switch(sourceId) {
            case 1: {
                // viewModel.startSearch()
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.welbenix.live.vm.LiveMainVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click before a view model is set, or after it is cleared to null, does
                // nothing.
                if (viewModelJavaLangObjectNull) {



                    viewModel.startSearch();
                }
                break;
            }
            case 2: {
                // viewModel.startRanking()
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.welbenix.live.vm.LiveMainVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.startRanking();
                }
                break;
            }
            case 3: {
                // viewModel.startLive()
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.welbenix.live.vm.LiveMainVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.startLive();
                }
                break;
            }
        }
    }

    @NonNull
    public static LiveFragmentLiveMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LiveFragmentLiveMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding; root supplies layout
        // parameters and becomes the parent only when attachToRoot is true.
        return (LiveFragmentLiveMainBinding) DataBindingUtil.inflate(inflater, cn.welbenix.mapgo.R.layout.live_fragment_live_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LiveFragmentLiveMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LiveFragmentLiveMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated detached, without parent layout parameters, then bound.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.live_fragment_live_main, null, false), bindingComponent);
    }
    @NonNull
    public static LiveFragmentLiveMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LiveFragmentLiveMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views not inflated from this layout, since the constructor's casts depend on its
        // view order.
        if (!"layout/live_fragment_live_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LiveFragmentLiveMainBinding(bindingComponent, view);
    }
}
