/*
 * Binds the activity_square_search_second layout to a SquareSearchSecondVM and keeps typed
 * references to its views. It also makes clicks on the search-result row and on the title call the
 * view model's BackToSquare. The inflate and bind factories check the root tag and call the
 * constructor, which maps the views into fields and calls invalidateAll. setViewModel and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock, then reapplies the two listeners. No observable fields
 * are watched, so only a new view model or a full invalidation causes work.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.SquareSearchSecondVM;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ActivitySquareSearchSecondBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding tag to their slot in the array built by mapBindings.
     * Slots 0 to 2 hold the tagged root, result row and title, so these start at 3 and the array
     * has 10 entries.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_square_search_commend, 3);
        sViewsWithIds.put(R.id.coordinator, 4);
        sViewsWithIds.put(R.id.app_bar, 5);
        sViewsWithIds.put(R.id.ca_toolbar_layout, 6);
        sViewsWithIds.put(R.id.ll_tab, 7);
        sViewsWithIds.put(R.id.tab_layout, 8);
        sViewsWithIds.put(R.id.view_pager, 9);
    }

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CollapsingToolbarLayout caToolbarLayout;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final ImageView ivSquareSearchCommend;
    @NonNull
    public final LinearLayout llTab;
    @Nullable
    private SquareSearchSecondVM mViewModel;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Created once by executeBindings and reused after that; later rebinds only change the view
     * model it forwards to.
     */
    private OnClickListenerImpl mViewModelBackToSquareAndroidViewViewOnClickListener;
    @NonNull
    public final RelativeLayout rlSearchResultRl;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tvSquareSecondTitle;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Bit 0x1 marks a new view model and 0x2 a full invalidation. The constructor's invalidateAll
     * replaces the initial -1 with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivitySquareSearchSecondBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[5];
        this.caToolbarLayout = (CollapsingToolbarLayout) bindings[6];
        this.coordinator = (CoordinatorLayout) bindings[4];
        this.ivSquareSearchCommend = (ImageView) bindings[3];
        this.llTab = (LinearLayout) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlSearchResultRl = (RelativeLayout) bindings[1];
        this.rlSearchResultRl.setTag(null);
        this.tabLayout = (TabLayout) bindings[8];
        this.tvSquareSecondTitle = (TextView) bindings[2];
        this.tvSquareSecondTitle.setTag(null);
        this.viewPager = (ViewPager) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 is dropped. The next pass still does
            // all its work because its mask 0x3 covers both bits.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 5 is the id this binding uses for its view model, the same one passed to
        // notifyPropertyChanged. Any other id returns false to tell the caller this layout has no
        // such variable.
        if (5 == variableId) {
            setViewModel((SquareSearchSecondVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The model (null allowed) is stored before 0x1 is set, so the rebind reads the new value. A
     * null model clears both click listeners on the next pass.
     */
    public void setViewModel(@Nullable SquareSearchSecondVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public SquareSearchSecondVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every id, because the constructor registered 0 observed fields.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed together under the lock. A setViewModel that runs during
        // this pass therefore sets fresh bits and gets its own rebind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SquareSearchSecondVM viewModel = mViewModel;
        android.view.View.OnClickListener viewModelBackToSquareAndroidViewViewOnClickListener = null;
        // Runs for either bit. Example: setViewModel(vm) gives dirtyFlags 0x1, and 0x1 & 0x3 is
        // nonzero, so both views get a listener pointing at vm. If vm is null, the local listener
        // stays null and both listeners are removed.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3) != 0 && viewModel != null) {
                if (mViewModelBackToSquareAndroidViewViewOnClickListener == null) {
                    mViewModelBackToSquareAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                viewModelBackToSquareAndroidViewViewOnClickListener = mViewModelBackToSquareAndroidViewViewOnClickListener.setValue(viewModel);
            }
            this.rlSearchResultRl.setOnClickListener(viewModelBackToSquareAndroidViewViewOnClickListener);
            this.tvSquareSecondTitle.setOnClickListener(viewModelBackToSquareAndroidViewViewOnClickListener);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private SquareSearchSecondVM value;

        public OnClickListenerImpl setValue(SquareSearchSecondVM value) {
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener, which clears the listener.
            return value == null ? null : this;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            // Calls BackToSquare with the clicked view, then reports the click to the Sensors Data
            // tracker.
            this.value.BackToSquare(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }

    @NonNull
    public static ActivitySquareSearchSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySquareSearchSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySquareSearchSecondBinding) DataBindingUtil.<ActivitySquareSearchSecondBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_square_search_second, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySquareSearchSecondBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySquareSearchSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes the result to bind for the tag check.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_square_search_second, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySquareSearchSecondBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySquareSearchSecondBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag. Any other view, including an untagged one,
        // fails with a RuntimeException.
        if (!"layout/activity_square_search_second_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySquareSearchSecondBinding(bindingComponent, view);
    }

}
