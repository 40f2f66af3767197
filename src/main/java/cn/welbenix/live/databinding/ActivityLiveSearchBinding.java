/*
 * Binds the activity_live_search layout to a LiveSearchVM: the constructor pulls views out of the
 * mapped bindings array into fields, and executeBindings turns the view model's observable
 * booleans into view visibilities and feeds its item list to the RecyclerView adapter. Pending
 * work is tracked as bits in mDirtyFlags, which invalidateAll, setViewModel and the onChange
 * handlers set under the instance lock. executeBindings takes and clears those bits in one step,
 * then updates only the views whose bits are set. Two click listeners send their source id to
 * _internalCallbackOnClick, which calls finish() or historyClear() on the view model. Instances
 * come from the static inflate and bind factories, which check the root view's tag before
 * constructing.
 */
package cn.welbenix.live.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Implements the click Listener so that both OnClickListener wrappers created in the constructor
 * call back into this instance with their source id.
 */
public class ActivityLiveSearchBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings resolves only this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots in the bindings array for views that are looked up by id but
     * take no binding expression. Slots 10 to 12 come after the tagged views 0 to 9, which is why
     * mapBindings sizes the array at 13.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The three id-only views (relaHeader, searchView, refreshSearch) are not given
        // setTag(null) in the constructor, because their tags were never binding tags.
        sViewsWithIds.put(cn.welbenix.live.R.id.rela_header, 10);
        sViewsWithIds.put(cn.welbenix.live.R.id.search_view, 11);
        sViewsWithIds.put(cn.welbenix.live.R.id.refresh_search, 12);
    }

    // views
    @NonNull
    public final com.example.library.AutoFlowLayout flowHistory;
    /**
     * Visibility follows isHistoryContentShow (true gives VISIBLE, false or null gives GONE).
     */
    @NonNull
    public final android.support.constraint.ConstraintLayout layoutHead;
    /**
     * Root of the layout (slot 0); it has no binding of its own.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Clicking this image fires source id 1, which calls viewModel.finish().
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Visibility follows isNomoreShow.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    public final cn.welbenix.base.widget.refresh.SmartRefreshLayout refreshSearch;
    @NonNull
    public final android.widget.RelativeLayout relaHeader;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvLiveSearch;
    @NonNull
    public final android.support.v7.widget.SearchView searchView;
    /**
     * Visibility follows isCommendTitletShow.
     */
    @NonNull
    public final android.widget.TextView tvCommend;
    /**
     * Hidden when isEmptyShow is true. A click fires source id 2, which calls
     * viewModel.historyClear().
     */
    @NonNull
    public final android.widget.TextView tvHistoryClear;
    @NonNull
    public final android.widget.TextView tvHistorySearch;
    /**
     * Shown only while isEmptyShow is true, so it is the opposite of the history views.
     */
    @NonNull
    public final android.widget.FrameLayout viewEmpty;
    // variables
    @Nullable
    private cn.welbenix.live.vm.LiveSearchVM mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback526;
    /**
     * mCallback526 (source id 1) and this listener (source id 2) are created once. They are
     * attached only on a full invalidate (flag 0x80) and read mViewModel only when clicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback527;
    // dirty flags, see the flag mapping at the end of the class
    private long mDirtyFlags = -1L;

    /**
     * The 6 passed to super reserves six observable slots, matching localFieldId 0 to 5 in
     * onFieldChange and the updateRegistration calls in executeBindings.
     */
    public ActivityLiveSearchBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.flowHistory = (com.example.library.AutoFlowLayout) bindings[5];
        // Clearing the binding tag on each tagged view leaves View.getTag free for application use
        // once the view has been mapped.
        this.flowHistory.setTag(null);
        this.layoutHead = (android.support.constraint.ConstraintLayout) bindings[2];
        this.layoutHead.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.refreshSearch = (cn.welbenix.base.widget.refresh.SmartRefreshLayout) bindings[12];
        this.relaHeader = (android.widget.RelativeLayout) bindings[10];
        this.rvLiveSearch = (android.support.v7.widget.RecyclerView) bindings[8];
        this.rvLiveSearch.setTag(null);
        this.searchView = (android.support.v7.widget.SearchView) bindings[11];
        this.tvCommend = (android.widget.TextView) bindings[7];
        this.tvCommend.setTag(null);
        this.tvHistoryClear = (android.widget.TextView) bindings[4];
        this.tvHistoryClear.setTag(null);
        this.tvHistorySearch = (android.widget.TextView) bindings[3];
        this.tvHistorySearch.setTag(null);
        this.viewEmpty = (android.widget.FrameLayout) bindings[6];
        this.viewEmpty.setTag(null);
        // Tags the root with this binding, so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback526 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 are the values switched on in _internalCallbackOnClick.
        mCallback527 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Schedules the first full binding pass, which is also the only pass that attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 7 (0x80). Every mask tested in executeBindings includes 0x80, so
                // a full invalidate recomputes and reapplies every view, and the listener block
                // (mask 0x80 alone) runs only here.
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings instead of running it inline. Several flag changes before the
        // next frame are merged into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is still waiting for executeBindings to consume it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the view model's variable id. Any other id returns false, so a caller setting
        // variables generically can tell this layout does not use it.
        if (5 == variableId) {
            setViewModel((cn.welbenix.live.vm.LiveSearchVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.live.vm.LiveSearchVM ViewModel) {
        // The field is assigned before the flag is set, so the pass that follows reads the new
        // instance. Flag 0x40 belongs to every mask except the listener-only one, so a new view
        // model re-reads all six observables and moves the registrations over to them.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding that variable id 5 changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.live.vm.LiveSearchVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 isNomoreShow, 1 isEmptyShow, 2
        // isHistoryContentShow, 3 isRvShow, 4 items, 5 isCommendTitletShow. Returning true means a
        // dirty bit was set and a rebind is wanted. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNomoreShow((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsEmptyShow((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsHistoryContentShow((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsRvShow((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelItems((android.databinding.ObservableList<cn.welbenix.live.vm.listitem.LiveSearchRecommendItemVM>) object, fieldId);
            case 5 :
                return onChangeViewModelIsCommendTitletShow((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsNomoreShow(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsNomoreShow, int fieldId) {
        // Only a whole-object change (BR._all) marks the flag. Any other property id returns false
        // and causes no rebind.
        if (fieldId != cn.welbenix.live.BR._all) {
            return false;
        }
        synchronized(this) {
            // Flag 0 drives the mboundView9 visibility through mask 0xc1.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelIsEmptyShow(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsEmptyShow, int fieldId) {
        if (fieldId != cn.welbenix.live.BR._all) {
            return false;
        }
        synchronized(this) {
            // Flag 1 drives the history views and viewEmpty through mask 0xc2.
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewModelIsHistoryContentShow(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsHistoryContentShow, int fieldId) {
        if (fieldId != cn.welbenix.live.BR._all) {
            return false;
        }
        synchronized(this) {
            // Flag 2 drives layoutHead through mask 0xc4.
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeViewModelIsRvShow(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsRvShow, int fieldId) {
        if (fieldId != cn.welbenix.live.BR._all) {
            return false;
        }
        synchronized(this) {
            // Flag 3 drives rvLiveSearch visibility through mask 0xc8.
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList<cn.welbenix.live.vm.listitem.LiveSearchRecommendItemVM> ViewModelItems, int fieldId) {
        if (fieldId != cn.welbenix.live.BR._all) {
            return false;
        }
        synchronized(this) {
            // Flag 4 makes the adapter inputs get re-read and reapplied through mask 0xd0.
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeViewModelIsCommendTitletShow(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsCommendTitletShow, int fieldId) {
        if (fieldId != cn.welbenix.live.BR._all) {
            return false;
        }
        synchronized(this) {
            // Flag 5 drives tvCommend through mask 0xe0.
            mDirtyFlags |= 0x20L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are read only when the block that computes them has run, because each
        // view update below tests the same mask as its compute block.
        int viewModelIsHistoryContentShowViewVISIBLEViewGONE = 0;
        cn.welbenix.base.vm.LoggingRecyclerViewAdapter viewModelAdapter = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds viewModelItemIds = null;
        int viewModelIsRvShowViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelIsNomoreShowGetValue = false;
        int viewModelIsCommendTitletShowViewVISIBLEViewGONE = 0;
        int viewModelIsEmptyShowViewVISIBLEViewGONE = 0;
        // A local copy, so one pass works against a single view model even if setViewModel runs
        // meanwhile.
        cn.welbenix.live.vm.LiveSearchVM viewModel = mViewModel;
        int viewModelIsEmptyShowViewGONEViewVISIBLE = 0;
        me.tatarka.bindingcollectionadapter2.OnItemBind<cn.welbenix.live.vm.listitem.LiveSearchRecommendItemVM> viewModelItemBinding = null;
        android.databinding.ObservableList<cn.welbenix.live.vm.listitem.LiveSearchRecommendItemVM> viewModelItems = null;
        me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding viewModelItemDataBinding = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsNomoreShow = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsEmptyShow = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsHistoryContentShow = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsRvShow = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsCommendTitletShow = null;
        java.lang.Boolean viewModelIsEmptyShowGetValue = false;
        java.lang.Boolean viewModelIsRvShowGetValue = false;
        java.lang.Boolean viewModelIsCommendTitletShowGetValue = false;
        java.lang.Boolean viewModelIsHistoryContentShowGetValue = false;
        int viewModelIsNomoreShowViewVISIBLEViewGONE = 0;

        // 0xff covers flags 0 to 7, so nothing is computed when no bit is set.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is 0x80, 0x40 and 0x01 together: a full invalidate, a new view model, or a
            // change to isNomoreShow.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNomoreShow
                        viewModelIsNomoreShow = viewModel.isNomoreShow;
                    }
                    // Moves the slot-0 listener to the current field. Passing null, when the view
                    // model or the field is null, drops the old listener.
                    updateRegistration(0, viewModelIsNomoreShow);


                    if (viewModelIsNomoreShow != null) {
                        viewModelIsNomoreShowGetValue = viewModelIsNomoreShow.get();
                    }
                    else {
                        // The null is kept; safeUnbox below turns it into false.
                        viewModelIsNomoreShowGetValue = null;
                    }


                        boolean androidDatabindingViewDataBindingSafeUnboxViewModelIsNomoreShowGet = android.databinding.ViewDataBinding.safeUnbox(viewModelIsNomoreShowGetValue);
                if ((dirtyFlags & 0xc1L) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxViewModelIsNomoreShowGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // For example, get() returning true gives View.VISIBLE. Returning false, or
                    // having no view model, gives View.GONE.
                    viewModelIsNomoreShowViewVISIBLEViewGONE = ((androidDatabindingViewDataBindingSafeUnboxViewModelIsNomoreShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));



            }
            // 0xd0 is 0x80, 0x40 and 0x10. itemBinding, adapter, itemIds and itemDataBinding are
            // not observed, so changing only those fields takes effect after the items list
            // changes, setViewModel is called, or a full invalidate.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.adapter;
                        // read viewModel.itemIds
                        viewModelItemIds = viewModel.itemIds;
                        // read viewModel.items
                        viewModelItems = viewModel.items;
                        // read viewModel.itemDataBinding
                        viewModelItemDataBinding = viewModel.itemDataBinding;
                    }
                    // Slot 4 listens on the items ObservableList, so list changes mark flag 0x10.
                    updateRegistration(4, viewModelItems);
            }
            // 0xc2: a full invalidate, a new view model, or a change to isEmptyShow.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEmptyShow
                        viewModelIsEmptyShow = viewModel.isEmptyShow;
                    }
                    updateRegistration(1, viewModelIsEmptyShow);


                    if (viewModelIsEmptyShow != null) {
                        viewModelIsEmptyShowGetValue = viewModelIsEmptyShow.get();
                    }
                    else {
                        viewModelIsEmptyShowGetValue = null;
                    }


                        boolean androidDatabindingViewDataBindingSafeUnboxViewModelIsEmptyShowGet = android.databinding.ViewDataBinding.safeUnbox(viewModelIsEmptyShowGetValue);
                if ((dirtyFlags & 0xc2L) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxViewModelIsEmptyShowGet) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }

                    viewModelIsEmptyShowViewVISIBLEViewGONE = ((androidDatabindingViewDataBindingSafeUnboxViewModelIsEmptyShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // The reverse mapping for the history views. For example, isEmptyShow true
                    // makes this GONE while viewEmpty becomes VISIBLE. A null value gives false,
                    // so history shows and viewEmpty is hidden.
                    viewModelIsEmptyShowViewGONEViewVISIBLE = ((androidDatabindingViewDataBindingSafeUnboxViewModelIsEmptyShowGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));



            }
            // 0xc4: a full invalidate, a new view model, or a change to isHistoryContentShow.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isHistoryContentShow
                        viewModelIsHistoryContentShow = viewModel.isHistoryContentShow;
                    }
                    updateRegistration(2, viewModelIsHistoryContentShow);


                    if (viewModelIsHistoryContentShow != null) {
                        viewModelIsHistoryContentShowGetValue = viewModelIsHistoryContentShow.get();
                    }
                    else {
                        viewModelIsHistoryContentShowGetValue = null;
                    }


                        boolean androidDatabindingViewDataBindingSafeUnboxViewModelIsHistoryContentShowGet = android.databinding.ViewDataBinding.safeUnbox(viewModelIsHistoryContentShowGetValue);
                if ((dirtyFlags & 0xc4L) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxViewModelIsHistoryContentShowGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                    viewModelIsHistoryContentShowViewVISIBLEViewGONE = ((androidDatabindingViewDataBindingSafeUnboxViewModelIsHistoryContentShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));



            }
            // 0xc8: a full invalidate, a new view model, or a change to isRvShow.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRvShow
                        viewModelIsRvShow = viewModel.isRvShow;
                    }
                    updateRegistration(3, viewModelIsRvShow);


                    if (viewModelIsRvShow != null) {
                        viewModelIsRvShowGetValue = viewModelIsRvShow.get();
                    }
                    else {
                        viewModelIsRvShowGetValue = null;
                    }


                        boolean androidDatabindingViewDataBindingSafeUnboxViewModelIsRvShowGet = android.databinding.ViewDataBinding.safeUnbox(viewModelIsRvShowGetValue);
                if ((dirtyFlags & 0xc8L) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxViewModelIsRvShowGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                    viewModelIsRvShowViewVISIBLEViewGONE = ((androidDatabindingViewDataBindingSafeUnboxViewModelIsRvShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));



            }
            // 0xe0: a full invalidate, a new view model, or a change to isCommendTitletShow.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCommendTitletShow
                        viewModelIsCommendTitletShow = viewModel.isCommendTitletShow;
                    }
                    updateRegistration(5, viewModelIsCommendTitletShow);


                    if (viewModelIsCommendTitletShow != null) {
                        viewModelIsCommendTitletShowGetValue = viewModelIsCommendTitletShow.get();
                    }
                    else {
                        viewModelIsCommendTitletShowGetValue = null;
                    }


                        boolean androidDatabindingViewDataBindingSafeUnboxViewModelIsCommendTitletShowGet = android.databinding.ViewDataBinding.safeUnbox(viewModelIsCommendTitletShowGetValue);
                if ((dirtyFlags & 0xe0L) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxViewModelIsCommendTitletShowGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                    viewModelIsCommendTitletShowViewVISIBLEViewGONE = ((androidDatabindingViewDataBindingSafeUnboxViewModelIsCommendTitletShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));



            }

        }
        // flowHistory, tvHistoryClear and tvHistorySearch always share one visibility, and
        // viewEmpty always takes the opposite one.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.flowHistory.setVisibility(viewModelIsEmptyShowViewGONEViewVISIBLE);
            this.tvHistoryClear.setVisibility(viewModelIsEmptyShowViewGONEViewVISIBLE);
            this.tvHistorySearch.setVisibility(viewModelIsEmptyShowViewGONEViewVISIBLE);
            this.viewEmpty.setVisibility(viewModelIsEmptyShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.layoutHead.setVisibility(viewModelIsHistoryContentShowViewVISIBLEViewGONE);
        }
        // Runs only on a full invalidate. Replacing the view model does not reattach the
        // listeners, which is not needed because they read mViewModel when clicked.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView1.setOnClickListener(mCallback526);
            this.tvHistoryClear.setOnClickListener(mCallback527);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView9.setVisibility(viewModelIsNomoreShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.rvLiveSearch.setVisibility(viewModelIsRvShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Hands the item binding, list, adapter, ids and item data binding to the
            // collection-adapter library, with no ViewHolderFactory. All of them are null when
            // there is no view model.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvLiveSearch, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, viewModelItemIds, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, viewModelItemDataBinding);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.tvCommend.setVisibility(viewModelIsCommendTitletShowViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelNonNull2 = false;
        // localize variables for thread safety
        cn.welbenix.live.vm.LiveSearchVM viewModel = mViewModel;
        boolean viewModelNonNull = false;


        switch(sourceId) {
            // Source id 1 is mboundView1. The call is skipped when no view model is set.
            case 1: {
                // viewModel != null
                viewModelNonNull = (viewModel) != (null);
                if (viewModelNonNull) {



                    viewModel.finish();
                }
                break;
            }
            // Source id 2 is tvHistoryClear. It is also ignored when there is no view model.
            case 2: {
                // viewModel != null
                viewModelNonNull2 = (viewModel) != (null);
                if (viewModelNonNull2) {



                    viewModel.historyClear();
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityLiveSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLiveSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding. It can attach the result to
        // root.
        return android.databinding.DataBindingUtil.<ActivityLiveSearchBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_live_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLiveSearchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLiveSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, which checks the tag.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_live_search, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLiveSearchBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLiveSearchBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the layout's binding tag. Any other view, including one with no tag,
        // throws with the tag it found.
        if (!"layout/activity_live_search_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLiveSearchBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isNomoreShow
        flag 1 (0x2L): viewModel.isEmptyShow
        flag 2 (0x4L): viewModel.isHistoryContentShow
        flag 3 (0x8L): viewModel.isRvShow
        flag 4 (0x10L): viewModel.items
        flag 5 (0x20L): viewModel.isCommendTitletShow
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
