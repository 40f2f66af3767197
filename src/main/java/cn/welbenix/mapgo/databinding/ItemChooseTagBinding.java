/*
 * Shows one foldable group of the tag picker for a TagChooseListVM. nameField, drawField and
 * isShowState are observed in slots 0 to 2 (dirty bits 0x1, 0x2 and 0x4); the model is 0x8, and a
 * full rebind is 0x10. executeBindings reads and registers just the fields whose masks hit. It
 * then sets the text, the icon, the RecyclerView's visibility and, on a new model, its adapter. A
 * click on the inner LinearLayout goes through mCallback1 to _internalCallbackOnClick, which hands
 * the current model to its own clickFirsTAG.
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
 * Binds one skill group of the tag picker to a TagChooseListVM: its name and fold mark (a click on
 * them folds or unfolds the group), and its skills while unfolded.
 */
public class ItemChooseTagBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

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
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView4;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.list.TagChooseListVM mViewModel;
    // OnClickListeners for single click
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemChooseTagBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 observer slots, matching the 0 to 2 range that onFieldChange accepts.
        super(bindingComponent, root, 3);
        // 5 views by index: root LinearLayout at 0, inner LinearLayout at 1, TextView at 2,
        // ImageView at 3 and RecyclerView at 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.support.v7.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // mCallback1 is created before this call, so the first full pass can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 hits every mask below (0x19, 0x1a, 0x1c, 0x18 and 0x10 itself), so a full
                // pass sets all views. It is the only case that attaches the click listener and
                // the grid layout manager.
                mDirtyFlags = 0x10L;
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
        // Only id 5 is taken; a value of another type under that id throws ClassCastException.
        // Other ids return false.
        boolean variableSet = true;
        // 5: viewModel
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.list.TagChooseListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.list.TagChooseListVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x8 is in 0x19, 0x1a, 0x1c and 0x18, so a new model refreshes the name, icon,
            // visibility and adapter. It does not touch the listener or the layout manager.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.list.TagChooseListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot index matches the updateRegistration index used in executeBindings.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        // Example: isShowState changes in slot 2 and sets 1L << 2 = 0x4. Only the 0x1c mask
        // matches, so only the RecyclerView's visibility is reapplied.
        synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are swapped for zero under the setters' lock, so bits set during the pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.welbenix.mapgo.vm.list.TagChooseListVM viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelNameField = null;
        java.lang.String viewModelNameFieldGet = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelDrawField = null;
        java.lang.Integer viewModelDrawFieldGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsShowState = null;
        java.lang.Boolean viewModelIsShowStateGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.nameField
                    viewModelNameField = viewModel.nameField;
                }
                // Slot 0 now points at the current model's nameField, or at nothing when there is
                // no model.
                updateRegistration(0, viewModelNameField);
                if (viewModelNameField != null) {
                    viewModelNameFieldGet = viewModelNameField.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.drawField
                    viewModelDrawField = viewModel.drawField;
                }
                updateRegistration(1, viewModelDrawField);
                if (viewModelDrawField != null) {
                    viewModelDrawFieldGet = viewModelDrawField.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isShowState
                    viewModelIsShowState = viewModel.isShowState;
                }
                updateRegistration(2, viewModelIsShowState);
                if (viewModelIsShowState != null) {
                    viewModelIsShowStateGet = viewModelIsShowState.get();
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener is attached on a full rebind only. The callback fetches mViewModel when
            // clicked, so swapping models needs no new listener.
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelNameFieldGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // A null icon id, from no model or an unset drawField, skips the call, since unboxing
            // null would throw NullPointerException. The ImageView then keeps its previous image.
            if (viewModelDrawFieldGet != null) {
                this.mboundView3.setImageResource(viewModelDrawFieldGet);
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // grid(4) gives a span count of 4, and it is set only on a full rebind.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView4, me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(4));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // This step needs a model; with none, the adapter and items already set stay in place.
            if (viewModel != null) {
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView4, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModel.itemBinding), viewModel.items, null, null, null, null);
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // safeUnbox turns a null isShowState into false, so the RecyclerView is GONE unless
            // the field holds true.
            this.mboundView4.setVisibility(ViewDataBinding.safeUnbox(viewModelIsShowStateGet) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        cn.welbenix.mapgo.vm.list.TagChooseListVM viewModel = mViewModel;
        // Clicks with no model are dropped. Source id 1 belongs to mCallback1, the only click
        // source here, and the model passes itself to clickFirsTAG.
        if (viewModel != null) {
            switch(sourceId) {
                case 1: {
                    viewModel.clickFirsTAG(viewModel);
                    break;
                }
            }
        }
    }

    @NonNull
    public static ItemChooseTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChooseTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemChooseTagBinding) DataBindingUtil.inflate(inflater, R.layout.item_choose_tag, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemChooseTagBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChooseTagBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's marker tag; a missing tag also throws.
        if (!"layout/item_choose_tag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChooseTagBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.nameField
        flag 1 (0x2L): viewModel.drawField
        flag 2 (0x4L): viewModel.isShowState
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
