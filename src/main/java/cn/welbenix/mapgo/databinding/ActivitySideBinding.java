/*
 * Connects the side-panel layout to a SideVM. The back and filter images get click callbacks that
 * are created once in the constructor and tagged with source IDs 1 and 2. A click goes to
 * _internalCallbackOnClick, which reads mViewModel at click time and calls clickBack or
 * clickFilter if a view model is set. Because the view model is read lazily, only the
 * full-invalidate bit 0x2 reattaches listeners, and setViewModel needs no view updates. The
 * content frame is found by ID and exposed so callers can place content in it.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.SideVM;

/**
 * Implements the callback Listener so that both click wrappers route back into
 * _internalCallbackOnClick.
 */
public class ActivitySideBinding extends ViewDataBinding implements OnClickListener.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final FrameLayout flContair;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivFilter;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The two wrappers carry source IDs 1 and 2. They never change after construction, so one
     * attachment per invalidate is enough.
     */
    @Nullable
    private final View.OnClickListener mCallback518;
    @Nullable
    private final View.OnClickListener mCallback519;

    @Nullable
    private SideVM mViewModel;

    static {
        sIncludes = null;
        // The content frame has no binding tag, so this table maps its ID to bindings index 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_contair, 3);
    }

    public ActivitySideBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // The frame is found by ID rather than by tag, so it has no tag to clear, unlike the views
        // below.
        this.flContair = (android.widget.FrameLayout) bindings[3];
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.ivFilter = (android.widget.ImageView) bindings[2];
        this.ivFilter.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback518 = new OnClickListener(this, 1);
        // Both wrappers exist before invalidateAll schedules the first pass, so executeBindings
        // never attaches null.
        mCallback519 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (5 == variableId) {
            setViewModel((SideVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SideVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0x1, but executeBindings ignores it because the callbacks read mViewModel
            // when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public SideVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so only setViewModel or invalidateAll can cause a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only bit 0x2 matters here. For example, after setViewModel alone the flags are 0x1 and
        // this pass changes nothing.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivBack.setOnClickListener(mCallback518);
            this.ivFilter.setOnClickListener(mCallback519);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg) {
        // sourceId is the ID given when each wrapper was created. Any other value falls through
        // and does nothing.
        switch(sourceId) {
            case 1: {
                cn.welbenix.mapgo.vm.activity.SideVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Clicks that arrive before setViewModel, or after it is set to null, are dropped
                // without error.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickBack();
                }
                break;
            }
            case 2: {
                cn.welbenix.mapgo.vm.activity.SideVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The filter button handler, reached through the wrapper with source ID 2.
                    viewModel.clickFilter();
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivitySideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySideBinding)DataBindingUtil.<ActivitySideBinding>inflate(inflater, R.layout.activity_side, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySideBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag check applies.
        return bind(inflater.inflate(R.layout.activity_side, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySideBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not "layout/activity_side_0", and puts the actual tag in
        // the exception message.
        if (!"layout/activity_side_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySideBinding(bindingComponent, view);
    }
}
