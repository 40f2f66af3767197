/*
 * Connects two text views to a TribeHomeEmptyVM so that tapping the first calls goJoin and tapping
 * the second calls goCreate. setViewModel stores the model, sets dirty bit 0 and requests a
 * rebind. executeBindings takes and clears the bits under the lock, points two reusable listener
 * objects at the model and sets them on the views. No observable field is registered, so only
 * setViewModel and invalidateAll lead to a rebind. The static inflate and bind overloads create
 * instances, and bind checks the root tag first.
 */
package cn.welbenix.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.live.R;

/**
 * Binds fragment_tribe_empty: the two actions of a user without a tribe, join (goJoin) and create
 * (goCreate).
 */
public class FragmentTribeEmptyBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because every held view carries an expression and is found by its tag; none is
        // looked up by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private cn.welbenix.live.vm.tribe.TribeHomeEmptyVM mViewModel;
    // listeners
    private OnClickListenerImpl mViewModelGoJoinAndroidViewViewOnClickListener;
    /**
     * Both listener fields are created on the first pass with a non-null model and then reused;
     * each pass only swaps the model inside through setValue.
     */
    private OnClickListenerImpl1 mViewModelGoCreateAndroidViewViewOnClickListener;

    public FragmentTribeEmptyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable slots, which is why onFieldChange returns false.
        super(bindingComponent, root, 0);
        // Three slots: the root and the two clickable text views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        // All three views were found by binding tag, so each tag is cleared after mapping.
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so a full invalidation re-applies both listeners.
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
            setViewModel((cn.welbenix.live.vm.tribe.TribeHomeEmptyVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.live.vm.tribe.TribeHomeEmptyVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 also matches 0x3; either bit leads to the same full pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 5 changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public cn.welbenix.live.vm.tribe.TribeHomeEmptyVM getViewModel() {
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
        cn.welbenix.live.vm.tribe.TribeHomeEmptyVM viewModel = mViewModel;
        android.view.View.OnClickListener viewModelGoJoinAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelGoCreateAndroidViewViewOnClickListener = null;
        // With a null model both listener locals stay null, so the calls below remove the click
        // listeners from both views.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // viewModel::goJoin
                    if (this.mViewModelGoJoinAndroidViewViewOnClickListener == null) {
                        this.mViewModelGoJoinAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the same object, or null for a null model, so its result
                    // can go straight to setOnClickListener.
                    viewModelGoJoinAndroidViewViewOnClickListener = this.mViewModelGoJoinAndroidViewViewOnClickListener.setValue(viewModel);
                    // viewModel::goCreate
                    if (this.mViewModelGoCreateAndroidViewViewOnClickListener == null) {
                        this.mViewModelGoCreateAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    viewModelGoCreateAndroidViewViewOnClickListener = this.mViewModelGoCreateAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(viewModelGoJoinAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView2.setOnClickListener(viewModelGoCreateAndroidViewViewOnClickListener);
        }
    }

    /**
     * Holds a model and forwards each click to its goJoin; the object is kept across passes and
     * only its value changes.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private cn.welbenix.live.vm.tribe.TribeHomeEmptyVM value;
        public OnClickListenerImpl setValue(cn.welbenix.live.vm.tribe.TribeHomeEmptyVM value) {
            this.value = value;
            // Returning null for a null model lets the binding clear the view's listener rather
            // than keep one whose click would call through a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is read at click time, so the model from the latest pass is the one called.
            this.value.goJoin();
        }
    }

    /**
     * Same scheme as OnClickListenerImpl, but clicks go to goCreate.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private cn.welbenix.live.vm.tribe.TribeHomeEmptyVM value;
        public OnClickListenerImpl1 setValue(cn.welbenix.live.vm.tribe.TribeHomeEmptyVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goCreate();
        }
    }

    @NonNull
    public static FragmentTribeEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTribeEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and constructs this binding for its root.
        return DataBindingUtil.<FragmentTribeEmptyBinding>inflate(inflater, R.layout.fragment_tribe_empty, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTribeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTribeEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.fragment_tribe_empty, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTribeEmptyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTribeEmptyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root tag for any other layout means the views would not match the casts, so
        // construction is refused.
        if (!"layout/fragment_tribe_empty_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTribeEmptyBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
