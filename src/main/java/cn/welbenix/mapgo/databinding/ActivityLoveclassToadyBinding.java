/*
 * Connects the activity_loveclass_toady layout to a LoveClassTodayActivityVM. A click on the image
 * view at index 1 goes to the view model's clickFinish. The RecyclerView shows the view model's
 * items through its adapter, item binding and item ids. A new view model from setViewModel, or a
 * change in the observed items list, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object lock and pushes into the
 * views only what the bits call for. The static inflate and bind methods create instances, and
 * bind refuses a root view whose tag names any other layout.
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
import cn.welbenix.mapgo.vm.activity.emotion.LoveClassTodayActivityVM;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class ActivityLoveclassToadyBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings walks only this layout's own views.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The refresh layout is found by resource id rather than by tag, and it takes index 3 in
        // the bindings array, after the tagged views at 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rf_layout, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    public final android.support.v7.widget.RecyclerView rcvList;
    @NonNull
    public final cn.welbenix.base.widget.refresh.SmartRefreshLayout rfLayout;
    // variables
    @Nullable
    private LoveClassTodayActivityVM mViewModel;

    // OnClickListener Callbacks
    @Nullable
    private final android.view.View.OnClickListener mClickCallback;
    // runtime
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLoveclassToadyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observable slot, slot 0, which executeBindings fills with
        // the items list through updateRegistration.
        super(bindingComponent, root, 1);
        // Collects four views: the tagged views at indices 0 to 2, plus the refresh layout at
        // index 3, found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tagged view has its tag cleared once it has been found. rfLayout keeps its tag
        // because it was located by id.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.rcvList = (android.support.v7.widget.RecyclerView) bindings[2];
        this.rcvList.setTag(null);
        this.rfLayout = (cn.welbenix.base.widget.refresh.SmartRefreshLayout) bindings[3];
        setRootTag(root);
        // listeners
        mClickCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones start value with the 0x4 bit, so the first executeBindings also
        // attaches the one-time listener and layout manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so pending 0x1 or 0x2 bits are dropped. Nothing is
            // lost, because 0x4 alone passes the 0x7 test that rereads every view model field.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including one set by a list change, counts as pending until
            // executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is handled. Any other id leaves the binding untouched and returns
        // false, and a value of the wrong type fails the cast.
        if (5 == variableId) {
            setViewModel((LoveClassTodayActivityVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable LoveClassTodayActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 makes the next executeBindings reread adapter, itemBinding, itemIds and
            // items from the new view model, or leave them null if it is null.
            mDirtyFlags |= 0x2L;
        }
        // Announces that id 5 changed to observers of this binding, then schedules the rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public LoveClassTodayActivityVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the items list registered in executeBindings, and any other slot is
                // ignored.
                return onChangeViewModelItems((ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableList ViewModelItems, int fieldId) {
        // Only field id 0 marks the list dirty, and returning true tells the base class that a
        // rebind is needed.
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
            // Snapshots and clears the flags in one locked step. A change that arrives during the
            // bind therefore sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.welbenix.base.vm.LoggingRecyclerViewAdapter viewModelAdapter = null;
        OnItemBind viewModelItemBinding = null;
        cn.welbenix.mapgo.vm.activity.emotion.LoveClassTodayActivityVM viewModel = mViewModel;
        ObservableList viewModelItems = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds viewModelItemIds = null;

        // 0x7 covers all three flags, so a list change, a new view model or the initial bind each
        // rereads the four fields.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model the four locals stay null, and those nulls are what reach
                // updateRegistration and setAdapter below.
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
                // Moves observation slot 0 to the list just read, so later changes to that list
                // reach onFieldChange and set flag 0x1.
                updateRegistration(0, viewModelItems);
        }
        // Runs only after the constructor or invalidateAll. The click listener and the linear
        // wrap-content layout manager do not depend on the view model, so later changes do not
        // reattach them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mClickCallback);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.rcvList, me.tatarka.bindingcollectionadapter2.LayoutManagers.linearWrapContent());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Reapplied after any change, with the view holder factory and item data binding left
            // null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rcvList, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, viewModelItemIds, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding) null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // viewModel
        cn.welbenix.mapgo.vm.activity.emotion.LoveClassTodayActivityVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local, so it cannot become null between the check and the
        // call. With no view model the click does nothing, and sourceId is not consulted since
        // only callback 1 exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.clickFinish();
        }
    }
    @NonNull
    public static ActivityLoveclassToadyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component and defers to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoveclassToadyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the optional parent and returns the binding for
        // its root.
        return (ActivityLoveclassToadyBinding)DataBindingUtil.<ActivityLoveclassToadyBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_loveclass_toady, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLoveclassToadyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoveclassToadyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then routes the root through bind for the
        // tag check.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_loveclass_toady, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLoveclassToadyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoveclassToadyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other tag, or none, throws RuntimeException
        // before a binding is built.
        if (!"layout/activity_loveclass_toady_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoveclassToadyBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
