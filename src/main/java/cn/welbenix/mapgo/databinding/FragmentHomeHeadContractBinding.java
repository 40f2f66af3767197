/*
 * Binds a list view model to a header block made of an included header row, two images and a
 * two-column `RecyclerView`. The included header binding receives the view model's nested header
 * view model. Each image's source comes from a string field and its visibility from a boolean
 * field. The list is driven by the `items`, `itemBind` and `adapter` values through
 * bindingcollectionadapter2. Clicks on the two images call `fawnSentimentClick` and `MultiClick`.
 * It uses the same dirty-bit scheme as the header binding, with seven tracked bits. It also
 * cascades `invalidateAll`, pending checks and lifecycle owner to the included binding, and runs
 * that binding's pending work at the end of its own pass.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.R;

public class FragmentHomeHeadContractBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the five binding slots. The root (index 0) includes the header row layout,
        // whose binding is stored in slot 4.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"fragment_home_common_item_head"},
            new int[] {4},
            new int[] {cn.welbenix.mapgo.R.layout.fragment_home_common_item_head});
        // No views are looked up by id; every bound view is found by tag.
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final cn.welbenix.mapgo.databinding.FragmentHomeCommonItemHeadBinding mboundView0;
    /**
     * The root `LinearLayout`, named `mboundView01` because `mboundView0` already holds the
     * included binding.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.list.home.HomeFrameContractListVM mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback528;
    @Nullable
    private final android.view.View.OnClickListener mCallback529;

    /**
     * The `5` passed to `super` is the number of listener slots (0 to 4, matching
     * `onFieldChange`). The bindings array holds the root at 0, the two images at 1 and 3, the
     * `RecyclerView` at 2 and the included binding at 4.
     */
    public FragmentHomeHeadContractBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (cn.welbenix.mapgo.databinding.FragmentHomeCommonItemHeadBinding) bindings[4];
        // Attaches the included binding to this one as its container, before the first rebind
        // pushes a view model into it.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.support.v7.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback528 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback529 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Sets every binding pending, including the included one.
        invalidateAll();
    }

    /**
     * Bit 0x40 is part of every read mask, so it forces a full refresh and the one-time view
     * setup. The included binding is invalidated as well so its views also refill.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * Also reports pending work when only the included binding has unapplied changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 5 is accepted; any other id returns false without side effects.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.list.home.HomeFrameContractListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 appears in every read mask (0x61, 0x62, 0x60, 0x64, 0x68, 0x70). A new view model,
     * including null, therefore re-reads everything and also passes its nested header view model
     * to the child.
     */
    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.list.home.HomeFrameContractListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.list.home.HomeFrameContractListVM getViewModel() {
        return mViewModel;
    }

    /**
     * Forwards the owner so the included binding gets the same lifecycle owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Set LifecycleOwner on included layouts
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slots 0 to 4 match the `updateRegistration` calls in `executeBindings`: hall picture, items,
     * emotion picture, and the two visibility fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContractHallPicField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelItems((android.databinding.ObservableList<ListVM>) object, fieldId);
            case 2 :
                return onChangeViewModelEmotionPicField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsVisibleEmotionPicField((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsVisibleContractHallPicField((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only property id 0 sets bit 0x1; any other id is ignored.
     */
    private boolean onChangeViewModelContractHallPicField(android.databinding.ObservableField<java.lang.String> ViewModelContractHallPicField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A notification with id 0 on the registered `items` list sets 0x2, which makes the adapter
     * setter run again with the current list.
     */
    private boolean onChangeViewModelItems(android.databinding.ObservableList<ListVM> ViewModelItems, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 marks the emotion picture string; only property id 0 counts.
     */
    private boolean onChangeViewModelEmotionPicField(android.databinding.ObservableField<java.lang.String> ViewModelEmotionPicField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 marks the emotion picture visibility; only property id 0 counts.
     */
    private boolean onChangeViewModelIsVisibleEmotionPicField(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsVisibleEmotionPicField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10 marks the hall picture visibility; only property id 0 counts.
     */
    private boolean onChangeViewModelIsVisibleContractHallPicField(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsVisibleContractHallPicField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Takes and clears the mask under the lock, reads only the dirty properties, then applies them
     * to views and finishes with the included binding.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsVisibleEmotionPicFieldViewVISIBLEViewGONE = 0;
        java.lang.String viewModelContractHallPicFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelContractHallPicField = null;
        cn.welbenix.mapgo.vm.list.home.HomeFrameContractListVM viewModel = mViewModel;
        cn.welbenix.base.vm.LoggingRecyclerViewAdapter viewModelAdapter = null;
        cn.welbenix.mapgo.vm.include.home.IncludeHomeFragmentCommonItemHeadVM viewModelMIncludeHomeFragmentCommonItemHeadVM = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<ListVM> viewModelItemBind = null;
        android.databinding.ObservableField<java.lang.String> viewModelEmotionPicField = null;
        java.lang.String viewModelEmotionPicFieldGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsVisibleEmotionPicField = null;
        boolean viewModelIsVisibleEmotionPicFieldGet = false;
        int viewModelIsVisibleContractHallPicFieldViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsVisibleContractHallPicField = null;
        boolean viewModelIsVisibleContractHallPicFieldGet = false;
        android.databinding.ObservableList<ListVM> viewModelItems = null;

        // 0x7f is bits 0 to 6, the union of every field, view model and full-refresh flag.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is hall picture (0x1), view model (0x20) and full refresh (0x40).
            if ((dirtyFlags & 0x61L) != 0) {
                    // read viewModel != null ? viewModel.contractHallPicField : null
                    viewModelContractHallPicField = (viewModel != null) ? viewModel.contractHallPicField : null;
                    updateRegistration(0, viewModelContractHallPicField);


                    // read viewModel.contractHallPicField.get()
                    viewModelContractHallPicFieldGet = (viewModelContractHallPicField != null) ? viewModelContractHallPicField.get() : null;
            }
            // 0x62 covers items. `adapter` and `itemBind` are read in the same step, but only
            // `items` gets a listener. A change to the other two is picked up only when the view
            // model is set again or all bindings are invalidated.
            if ((dirtyFlags & 0x62L) != 0) {







                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                    // read viewModel.itemBind
                    viewModelItemBind = viewModel.itemBind;
                }
                // With a null view model this registers null, so slot 1 no longer follows any
                // earlier list.
                updateRegistration(1, viewModelItems);
            }
            // 0x60 has no field bit, so the nested header view model is re-read only on a new view
            // model or a full refresh. Reassigning that field on the same view model does not
            // reach the child.
            if ((dirtyFlags & 0x60L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mIncludeHomeFragmentCommonItemHeadVM
                    viewModelMIncludeHomeFragmentCommonItemHeadVM = viewModel.mIncludeHomeFragmentCommonItemHeadVM;
                }
            }
            // 0x64 is emotion picture (0x4), view model and full refresh.
            if ((dirtyFlags & 0x64L) != 0) {

                    // read viewModel != null ? viewModel.emotionPicField : null
                    viewModelEmotionPicField = (viewModel != null) ? viewModel.emotionPicField : null;
                    updateRegistration(2, viewModelEmotionPicField);


                    // read viewModel.emotionPicField.get()
                    viewModelEmotionPicFieldGet = (viewModelEmotionPicField != null) ? viewModelEmotionPicField.get() : null;
            }
            // 0x68 is emotion visibility (0x8), view model and full refresh. `safeUnbox` turns a
            // missing or null Boolean into false. For example, a null field gives false, and
            // `mboundView1` becomes `GONE`.
            if ((dirtyFlags & 0x68L) != 0) {

                    // read viewModel != null ? viewModel.isVisibleEmotionPicField : null
                    viewModelIsVisibleEmotionPicField = (viewModel != null) ? viewModel.isVisibleEmotionPicField : null;
                    updateRegistration(3, viewModelIsVisibleEmotionPicField);


                    // read viewModel.isVisibleEmotionPicField.get()
                    viewModelIsVisibleEmotionPicFieldGet = android.databinding.ViewDataBinding.safeUnbox((viewModelIsVisibleEmotionPicField != null) ? viewModelIsVisibleEmotionPicField.get() : null);
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelIsVisibleEmotionPicFieldGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.isVisibleEmotionPicField.get() ? View.VISIBLE : View.GONE
                    viewModelIsVisibleEmotionPicFieldViewVISIBLEViewGONE = ((viewModelIsVisibleEmotionPicFieldGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x70 is hall picture visibility (0x10), view model and full refresh. A null value
            // also gives false, so `mboundView3` becomes `GONE`.
            if ((dirtyFlags & 0x70L) != 0) {

                    // read viewModel != null ? viewModel.isVisibleContractHallPicField : null
                    viewModelIsVisibleContractHallPicField = (viewModel != null) ? viewModel.isVisibleContractHallPicField : null;
                    updateRegistration(4, viewModelIsVisibleContractHallPicField);


                    // read viewModel.isVisibleContractHallPicField.get()
                    viewModelIsVisibleContractHallPicFieldGet = android.databinding.ViewDataBinding.safeUnbox((viewModelIsVisibleContractHallPicField != null) ? viewModelIsVisibleContractHallPicField.get() : null);
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelIsVisibleContractHallPicFieldGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.isVisibleContractHallPicField.get() ? View.VISIBLE : View.GONE
                    viewModelIsVisibleContractHallPicFieldViewVISIBLEViewGONE = ((viewModelIsVisibleContractHallPicFieldGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {

            // Passes the nested view model, or null, to the child; the child's own `setViewModel`
            // marks its fields dirty.
            this.mboundView0.setViewModel(viewModelMIncludeHomeFragmentCommonItemHeadVM);
        }
        // Done only on a full refresh. It attaches the two click callbacks and installs item
        // decoration `gridDivider(2, 4, false)` and a 2-span grid layout manager.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView1.setOnClickListener(mCallback528);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setItemDecoration(this.mboundView2, me.tatarka.bindingcollectionadapter2.ItemDecorations.gridDivider(2, 4, false));
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView2, me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(2));
            this.mboundView3.setOnClickListener(mCallback529);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Visibility and image source are separate dirty paths; the image is still loaded when
            // the view is `GONE`.
            this.mboundView1.setVisibility(viewModelIsVisibleEmotionPicFieldViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Hands the emotion picture string to the `setImage` adapter with both `Drawable`
            // arguments null.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.mboundView1, viewModelEmotionPicFieldGet, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // `toItemBinding` wraps `itemBind`. The setter receives the current `items` list and
            // the view model's own adapter; the item-id, view-holder-factory and final arguments
            // are null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBind), viewModelItems, viewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<? super ListVM>) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding<? super android.databinding.ViewDataBinding>) null);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Uses the VISIBLE or GONE value computed from the hall picture flag.
            this.mboundView3.setVisibility(viewModelIsVisibleContractHallPicFieldViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Hands the hall picture string to `setImage` with null `Drawable` arguments.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.mboundView3, viewModelContractHallPicFieldGet, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null);
        }
        // Runs the child's pending bindings in this same pass, after `setViewModel` above, so the
        // included header views reflect the new nested view model now.
        executeBindingsOn(mboundView0);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cn.welbenix.mapgo.vm.list.home.HomeFrameContractListVM viewModel = mViewModel;



        // Case 1 is a click on the emotion image and case 2 a click on the hall image. Each case
        // re-checks the local view model copy, and a click with no view model does nothing.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.fawnSentimentClick();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.MultiClick();
                }
                break;
            }
        }
    }

    /**
     * Uses the default binding component.
     */
    @NonNull
    public static FragmentHomeHeadContractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeHeadContractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // `DataBindingUtil` picks the binding type for this layout; the cast relies on that.
        return (FragmentHomeHeadContractBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_home_head_contract, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomeHeadContractBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeHeadContractBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates the root tag in `bind`.
        return bind(inflater.inflate(R.layout.fragment_home_head_contract, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentHomeHeadContractBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeHeadContractBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout; otherwise it throws a `RuntimeException`
        // naming the tag found.
        if (!"layout/fragment_home_head_contract_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeHeadContractBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.contractHallPicField
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel.emotionPicField
        flag 3 (0x8L): viewModel.isVisibleEmotionPicField
        flag 4 (0x10L): viewModel.isVisibleContractHallPicField
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): GONE
        flag 8 (0x100L): VISIBLE
        flag 9 (0x200L): GONE
        flag 10 (0x400L): VISIBLE
    flag mapping end*/
    //end
}
