/*
 * Binds the course-purchase layout to a BuyCourseActivityVM and exposes the tab layout and view
 * pager as public fields for the activity to configure. Instances come from the static inflate and
 * bind methods. The constructor maps the views, creates a single click listener and invalidates,
 * so the first executeBindings attaches that listener to the ImageView. A click reaches
 * _internalCallbackOnClick, which calls clickBack on whatever view model is set at that time.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.audiocourse.BuyCourseActivityVM;

public class ActivityBuycourseBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // xtab and view_pager have ids but no binding expression, so they take slots 2 and 3,
        // after the root (0) and the ImageView (1).
        sViewsWithIds.put(R.id.xtab, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout boundLinearLayout;
    @NonNull
    private final android.widget.ImageView boundImageView;
    @NonNull
    public final cn.welbenix.base.widget.TabViewPager viewPager;
    @NonNull
    public final cn.welbenix.live.widgets.xtablayout.XTabLayout xtab;
    // variables
    @Nullable
    private BuyCourseActivityVM mViewModel;
    // listeners
    @Nullable
    private final View.OnClickListener mClickBackListener;
    // Dirty flag value to track merged dirty bits.
    private long mDirtyFlags = -1;
    public ActivityBuycourseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 4-slot array is indexed as in the casts below; only the root and the ImageView were
        // located by tag, so only those two get setTag(null).
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.boundLinearLayout = (android.widget.LinearLayout) bindings[0]; 
        this.boundLinearLayout.setTag(null);
        this.boundImageView = (android.widget.ImageView) bindings[1]; 
        this.boundImageView.setTag(null);
        this.viewPager = (cn.welbenix.base.widget.TabViewPager) bindings[3]; 
        this.xtab = (cn.welbenix.live.widgets.xtablayout.XTabLayout) bindings[2]; 
        setRootTag(root);
        // listeners
        mClickBackListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The single listener uses source id 1; the callback ignores the id, so any further
        // listener routed to it would also trigger clickBack.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1 with the invalidate-all bit 0x2, the only bit
                // executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, from construction until executeBindings clears
            // them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than 5 is refused with false; a non-BuyCourseActivityVM object
        // under id 5 fails the cast.
        if (5 == variableId) {
            setViewModel((BuyCourseActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BuyCourseActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model change and the next line forces a rebind, but no
            // binding reads the bit, because clickBack is looked up on mViewModel at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public BuyCourseActivityVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock: flags set later by another thread trigger a fresh
            // rebind rather than merging into this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BuyCourseActivityVM viewModel = mViewModel;
        // Setting the listener only on a full invalidation means later view model swaps leave the
        // ImageView untouched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.boundImageView.setOnClickListener(mClickBackListener);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        BuyCourseActivityVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // mViewModel is read once, so the check and clickBack act on the same object; a null view
        // model turns the click into a no-op.
        viewModelJavaLangObjectNull = (viewModel) != (null);


        if (viewModelJavaLangObjectNull) {
            viewModel.clickBack();
        }
    }
    @NonNull
    public static ActivityBuycourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBuycourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBuycourseBinding)DataBindingUtil.<ActivityBuycourseBinding>inflate(inflater, R.layout.activity_buycourse, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBuycourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBuycourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then validated and wrapped by bind.
        return bind(inflater.inflate(R.layout.activity_buycourse, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBuycourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBuycourseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // bind accepts only a root tagged for this layout; anything else throws a RuntimeException
        // naming the tag found.
        if (!"layout/activity_buycourse_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBuycourseBinding(bindingComponent, view);
    }
}
