/*
 * Binds the item_city layout to a CityListVM. The row's text shows the view model's userNameField,
 * and a click on the row passes the view model to its own focusTag method. Three things set a bit
 * in mDirtyFlags and ask for a rebind: setting the view model, invalidateAll, and a change
 * reported by the observed string field. executeBindings then takes and clears those bits under
 * the object's lock and updates only the views that depend on them. Bit 0 is the observed field,
 * bit 1 the view model and bit 2 the full refresh.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;

/**
 * Binds one city of the region picker to a CityListVM; a click chooses it.
 */
public class ItemCityBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null, so mapBindings gets no included layouts and no views that are found by id
     * alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The only TextView in the row; its text is the one value read from the view model.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.list.CityListVM mViewModel;
    // OnClickListeners for single click
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mDirtyFlags starts with every bit set, but the invalidateAll at the end of this constructor
     * replaces it with 0x4 before any binding pass runs.
     */
    public ItemCityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots; slot 0 is later used for userNameField.
        super(bindingComponent, root, 1);
        // The 2 is the number of mapped views: index 0 is the root LinearLayout and index 1 its
        // TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each mapped view's tag is cleared once it has been picked up, and setRootTag then stores
        // this binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The click listener with source id 1 must exist before this call, because the full pass
        // it requests attaches that listener to the root under bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs; 0x4 lies inside the 0x7 mask, so the next pass
                // rereads the field, sets the text and also attaches the listener.
                mDirtyFlags = 0x4L;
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
        // 5: viewModel
        if (5 == variableId) {
            // The cast throws ClassCastException if an object of another type is passed for id 5;
            // any other id changes nothing and returns false.
            setViewModel((cn.welbenix.mapgo.vm.list.CityListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.list.CityListVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 reruns the text binding but not the listener, which only a 0x4 pass sets.
            mDirtyFlags |= 0x2L;
        }
        // Only the notification and the rebind request happen here; the views change later, in
        // executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.list.CityListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot index matches the updateRegistration index used in executeBindings.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 0) {
            return false;
        }
        synchronized(this) {
                // Only slot 0 passes the check above, so this sets 0x1. For example, a new
                // userNameField value marks 0x1: 0x1 & 0x7 rereads and resets the text, while 0x1
                // & 0x4 is 0, so the listener is left as it was.
                mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means a change marked while this pass runs stays set
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.welbenix.mapgo.vm.list.CityListVM viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelUserNameField = null;
        java.lang.String viewModelUserNameFieldGet = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x7L) != 0) {
                // With a null view model the field stays null, slot 0 is registered with null so
                // no earlier field is still watched, and the TextView gets null text.
                if (viewModel != null) {
                    // read viewModel.userNameField
                    viewModelUserNameField = viewModel.userNameField;
                }
                updateRegistration(0, viewModelUserNameField);
                if (viewModelUserNameField != null) {
                    viewModelUserNameFieldGet = viewModelUserNameField.get();
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only a full refresh attaches the listener; clicks then come back through
            // _internalCallbackOnClick with source id 1.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelUserNameFieldGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        cn.welbenix.mapgo.vm.list.CityListVM viewModel = mViewModel;
        // A click that arrives while no view model is set does nothing.
        if (viewModel != null) {
            switch(sourceId) {
                case 1: {
                    viewModel.focusTag(viewModel);
                    break;
                }
            }
        }
    }

    @NonNull
    public static ItemCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemCityBinding) DataBindingUtil.inflate(inflater, R.layout.item_city, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag equals the item_city layout marker is accepted; any other tag,
        // null included, throws.
        if (!"layout/item_city_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCityBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.userNameField
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
