/*
 * Wraps the item_order_complain_image layout so an OrderComplainImageListVM can drive it, and its
 * one bound behaviour is a tap handler on ivReason. setViewModel or invalidateAll set a dirty bit
 * and request a rebind. executeBindings later takes and clears the bits under the lock, then
 * attaches the click listener or removes it. The static inflate and bind methods are the entry
 * points, and bind checks the root view's layout tag before it builds the binding.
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

/**
 * Binds item_order_complain_image: one complaint picture (or the add tile); a tap goes to itemClick.
 */
public class ItemOrderComplainImageBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Neither table is needed: the layout includes no other layouts, and every view it maps is
        // a bound one.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.ImageView ivReason;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.list.OrderComplainImageListVM mViewModel;
    // listeners
    private OnClickListenerImpl mViewModelItemClickAndroidViewViewOnClickListener;

    public ItemOrderComplainImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 2 sizes the array for the root LinearLayout at index 0 and ivReason at index
        // 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.ivReason = (android.widget.ImageView) bindings[1];
        // Clears the tag mapBindings used to find the view, which frees the tag for other use.
        this.ivReason.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings pass installs the listener even
        // when no view model has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. executeBindings tests 0x3, so this bit or the
                // view-model bit (0x1) alone is enough to refresh the listener.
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
        // Only id 5 (viewModel) belongs to this layout; any other id returns false so the caller
        // knows the variable was not taken.
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.list.OrderComplainImageListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.list.OrderComplainImageListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 marks the view model as replaced; it falls inside the 0x3 mask, so the next pass
            // re-points the listener at the new model.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 5 that setVariable accepts, so observers of this binding see the
        // viewModel property change.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public cn.welbenix.mapgo.vm.list.OrderComplainImageListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered here, so a field change never dirties this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared in one locked step, so a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.welbenix.mapgo.vm.list.OrderComplainImageListVM viewModel = mViewModel;
        android.view.View.OnClickListener viewModelItemClickAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x3L) != 0) {
                // A null model leaves the local listener null, and the setOnClickListener call
                // below then removes any earlier tap handler.
                if (viewModel != null) {
                    // viewModel::itemClick
                    if (this.mViewModelItemClickAndroidViewViewOnClickListener == null) {
                        // A single listener object is reused across rebinds, and setValue only
                        // re-points it at the current model.
                        this.mViewModelItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewModelItemClickAndroidViewViewOnClickListener = this.mViewModelItemClickAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivReason.setOnClickListener(viewModelItemClickAndroidViewViewOnClickListener);
        }
    }

    /**
     * Forwards a click to the stored view model's itemClick.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private cn.welbenix.mapgo.vm.list.OrderComplainImageListVM value;
        public OnClickListenerImpl setValue(cn.welbenix.mapgo.vm.list.OrderComplainImageListVM value) {
            this.value = value;
            // Returning null for a null model lets the caller install no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.itemClick();
        }
    }

    @NonNull
    public static ItemOrderComplainImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderComplainImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemOrderComplainImageBinding>inflate(inflater, R.layout.item_order_complain_image, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemOrderComplainImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderComplainImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the new root through bind for
        // the tag check.
        return bind(inflater.inflate(R.layout.item_order_complain_image, null, false), bindingComponent);
    }

    @NonNull
    public static ItemOrderComplainImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderComplainImageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // For example, a view inflated from another layout carries another tag, and this throws
        // rather than casting the wrong views.
        if (!"layout/item_order_complain_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderComplainImageBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
