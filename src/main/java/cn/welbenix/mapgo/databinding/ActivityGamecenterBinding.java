/*
 * Binds the game center layout to a GameCenterActivityVM with a single click handler: the image at
 * slot 1 calls the view model's clickFinish. No observables are registered, so a rebind only
 * attaches that listener. Bit 0x1 marks a new view model and bit 0x2 a full invalidate, and only
 * 0x2 leads executeBindings to touch a view.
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

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.GameCenterActivityVM;

public class ActivityGamecenterBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both views are found by their layout tags, so no id lookup table is needed.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // variables
    @Nullable
    private GameCenterActivityVM mViewModel;
    // dirty flags
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallbackFinish;

    public ActivityGamecenterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots: nothing in the view model is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackFinish = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Full-rebind bit; the first executeBindings after construction uses it to attach
                // the click listener.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((GameCenterActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable GameCenterActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only marks the view model as changed. No view shows its data, and the click callback
            // reads mViewModel at click time, so nothing has to be rebound for the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public GameCenterActivityVM getViewModel() {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.welbenix.mapgo.vm.activity.GameCenterActivityVM viewModel = mViewModel;

        // Only the full-rebind bit reattaches the listener; a pass started only by setViewModel
        // leaves the views as they are.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallbackFinish);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        cn.welbenix.mapgo.vm.activity.GameCenterActivityVM viewModel = mViewModel;

        // The view model is read once, so a click made while it is null is dropped, and a later
        // setViewModel takes effect on the next click.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.clickFinish();
        }
    }
    @NonNull
    public static ActivityGamecenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGamecenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityGamecenterBinding)DataBindingUtil.<ActivityGamecenterBinding>inflate(inflater, R.layout.activity_gamecenter, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityGamecenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGamecenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_gamecenter, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityGamecenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGamecenterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root view without this layout's tag, including one with a null tag, throws a
        // RuntimeException instead of being bound.
        if (!"layout/activity_gamecenter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGamecenterBinding(bindingComponent, view);
    }
}
