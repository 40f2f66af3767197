/*
 * Binds the activity_loveclasspage layout to a LoveClassPageActivityVM. The view model drives a
 * RecyclerView at index 2 through its adapter, itemBinding, itemIds and items fields, and clicks
 * on the image view at index 1 call clickFinish. Three dirty bits record pending work: 0x1 for a
 * change inside the observed items list, 0x2 for a new view model, and 0x4 for the initial bind or
 * invalidateAll. executeBindings clears them under the lock and reapplies the adapter for any bit,
 * but attaches the listener and layout manager only for 0x4. The inflate overloads end in bind,
 * which checks the root tag before construction.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.emotion.LoveClassPageActivityVM;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class ActivityLoveclasspageBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * No included layouts are declared for this layout.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The refresh layout is looked up by id and fills slot 3 of the bindings array, after the
        // tagged views 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rf_layout, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView2;
    @NonNull
    public final cn.welbenix.base.widget.refresh.SmartRefreshLayout rfLayout;
    // variables
    @Nullable
    private LoveClassPageActivityVM mViewModel;

    // OnClickListener Callbacks
    @Nullable
    private final android.view.View.OnClickListener mClickCallback;
    // runtime
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLoveclasspageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observable slot; slot 0 later tracks the view model's items list.
        super(bindingComponent, root, 1);
        // Gathers four views: indices 0 to 2 by tag and index 3 by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag that located each tagged view is cleared. rfLayout was found by id and keeps its
        // tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.support.v7.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.rfLayout = (cn.welbenix.base.widget.refresh.SmartRefreshLayout) bindings[3];
        setRootTag(root);
        // listeners
        mClickCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets the 0x4 bit in place of the all-ones start value, so the first pass attaches the
        // click listener and layout manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than merges pending bits. This is harmless, since 0x4 already
            // satisfies the 0x7 check that rereads the view model.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means some bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the only one accepted; other ids return false with no effect.
        if (5 == variableId) {
            setViewModel((LoveClassPageActivityVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable LoveClassPageActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread all four view model fields, which stay null when
            // the new view model is null.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners on this binding about id 5, then requests the rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public LoveClassPageActivityVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the items list, is observed; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableList ViewModelItems, int fieldId) {
        // Only field id 0 sets bit 0x1, and returning true tells the base class a rebind is
        // needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset happen under one lock, so a change that lands mid-bind leaves new
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.welbenix.base.vm.LoggingRecyclerViewAdapter viewModelAdapter = null;
        OnItemBind viewModelItemBinding = null;
        cn.welbenix.mapgo.vm.activity.emotion.LoveClassPageActivityVM viewModel = mViewModel;
        ObservableList viewModelItems = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds viewModelItemIds = null;

        // Every flag falls inside 0x7, so any pending change reloads the view model fields.
        if ((dirtyFlags & 0x7L) != 0) {



                // A null view model leaves all four locals null, and those nulls are passed on
                // below.
                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.itemIds
                    viewModelItemIds = viewModel.itemIds;
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }
                // Points observation slot 0 at the current list, so its changes reach
                // onFieldChange.
                updateRegistration(0, viewModelItems);
        }
        // Limited to the initial bind or invalidateAll. The listener and the linear wrap-content
        // layout manager are independent of the view model.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mClickCallback);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView2, me.tatarka.bindingcollectionadapter2.LayoutManagers.linearWrapContent());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on any change, passing a null view holder factory and a null item data binding.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, viewModelItemIds, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding) null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // viewModel
        cn.welbenix.mapgo.vm.activity.emotion.LoveClassPageActivityVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is copied to a local before the check, so the call uses the same
        // reference that was checked; a null view model makes the click a no-op.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.clickFinish();
        }
    }
    @NonNull
    public static ActivityLoveclasspageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component with the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoveclasspageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_loveclasspage into the optional parent and returns its
        // binding.
        return (ActivityLoveclasspageBinding)DataBindingUtil.<ActivityLoveclasspageBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_loveclasspage, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLoveclasspageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoveclasspageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then hands the root to bind.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_loveclasspage, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLoveclasspageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoveclasspageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's throws RuntimeException, so no binding is made for
        // the wrong view.
        if (!"layout/activity_loveclasspage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoveclasspageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
