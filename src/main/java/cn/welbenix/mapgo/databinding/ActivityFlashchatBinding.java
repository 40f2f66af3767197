/*
 * Binds the flash-chat screen's views to a FlashChatActivityVM. The constructor finds seven views,
 * wires three click listeners and marks everything dirty, so the first pass sets every view.
 * Setting the view model, or a change in one of its four observed fields (isHasCertificate,
 * isShowError, isOnLineStatus, items), ORs a bit into mDirtyFlags and schedules a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views whose
 * inputs changed. Clicks come back through _internalCallbackOnClick, which sends each source id to
 * a view-model method, and the static inflate and bind helpers are how callers obtain an instance.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.flashchat.FlashChatActivityVM;

/**
 * DataBinder for the layout file R.layout.activity_flashchat.
 */
public class ActivityFlashchatBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no binding expression. rf_layout is stored at slot 6 of the
     * bindings array, which is why rfLayout is the only view whose tag the constructor leaves
     * alone.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rf_layout, 6);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout flContari;
    @NonNull
    public final android.widget.ImageView ivMore;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    public final android.support.v7.widget.RecyclerView rcvList;
    @NonNull
    public final cn.welbenix.base.widget.refresh.SmartRefreshLayout rfLayout;
    /**
     * The three listeners each carry a source id (mCallback646 is 1, mCallback647 is 2,
     * mCallback648 is 3), and _internalCallbackOnClick switches on that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback647;
    @Nullable
    private final android.view.View.OnClickListener mCallback648;
    @Nullable
    private final android.view.View.OnClickListener mCallback646;

    // variables
    @Nullable
    private FlashChatActivityVM mViewModel;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * The 4 passed to super is the number of observable slots (0 to 3) used by updateRegistration
     * and onFieldChange. mapBindings collects 7 views into an array indexed the way the casts
     * below expect.
     */
    public ActivityFlashchatBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.flContari = (android.widget.FrameLayout) bindings[5];
        // Clears the binding tag that mapBindings used to locate this view. The same is done for
        // every bound view except rfLayout.
        this.flContari.setTag(null);
        this.ivMore = (android.widget.ImageView) bindings[2];
        this.ivMore.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.rcvList = (android.support.v7.widget.RecyclerView) bindings[4];
        this.rcvList.setTag(null);
        this.rfLayout = (cn.welbenix.base.widget.refresh.SmartRefreshLayout) bindings[6];
        setRootTag(root);
        // listeners
        mCallback647 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // The source id given here must match the case in _internalCallbackOnClick, or the click
        // would reach the wrong view-model method.
        mCallback648 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback646 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Without this call nothing would be bound until the model changed, because every update
        // mask in executeBindings includes the invalidation bit 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 alone is enough: each mask in executeBindings contains 0x20, so
                // every view group rebinds on the next pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including bits set by field changes that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is accepted, the same id that setViewModel reports through
        // notifyPropertyChanged. Any other id returns false, telling the caller this layout has no
        // such variable.
        if (5 == variableId) {
            setViewModel((FlashChatActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FlashChatActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of all four update masks, so a new model causes every field to be
            // re-read and every observable slot to be re-registered on the new model's objects.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public FlashChatActivityVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is
        // isHasCertificate, 1 is isShowError, 2 is isOnLineStatus and 3 is items. Returning true
        // asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsHasCertificate((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowError((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsOnLineStatus((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelItems((android.databinding.ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsHasCertificate(android.databinding.ObservableBoolean ViewModelIsHasCertificate, int fieldId) {
        // Only fieldId 0 marks the certificate bit 0x1; any other id returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowError(android.databinding.ObservableBoolean ViewModelIsShowError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsOnLineStatus(android.databinding.ObservableBoolean ViewModelIsOnLineStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step. A change that arrives during this
        // pass then sets fresh bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelIsOnLineStatusIcFreeViewModelIsOnLineStatusIcBusy = null;
        android.databinding.ObservableBoolean viewModelIsHasCertificate = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind viewModelItemBinding = null;
        boolean viewModelIsShowError = false;
        int viewModelIsHasCertificateViewVISIBLEViewGONE = 0;
        FlashChatActivityVM viewModel = mViewModel;
        cn.welbenix.base.vm.LoggingRecyclerViewAdapter viewModelAdapter = null;
        int viewModelIsShowErrorViewVISIBLEViewGONE = 0;
        int viewModelIsShowErrorViewINVISIBLEViewVISIBLE = 0;
        android.databinding.ObservableList viewModelItems = null;
        android.databinding.ObservableBoolean viewModelIsOnLineStatus = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds viewModelItemIds = null;
        android.databinding.ObservableBoolean viewModelIsShowError1 = null;

        // 0x3f is the union of all six input bits, so this outer check skips the reads only when
        // nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 means a certificate change (0x1), a new model (0x10) or full invalidation
            // (0x20).
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isHasCertificate
                        viewModelIsHasCertificate = viewModel.isHasCertificate;
                    }
                    // Registering on every pass keeps slot 0 attached to the current model's
                    // object. When the model is null, null is passed instead.
                    updateRegistration(0, viewModelIsHasCertificate);


                    if ((dirtyFlags & 0x31L) != 0) {
                        // read viewModel.isHasCertificate.get()
                        boolean viewModelIsHasCertificateGet = ((viewModelIsHasCertificate != null) ? viewModelIsHasCertificate.get() : false);
                        if((dirtyFlags & 0x31L) != 0) {
                            if(viewModelIsHasCertificateGet) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }


                        // read viewModel.isHasCertificate.get() ? View.VISIBLE : View.GONE
                        viewModelIsHasCertificateViewVISIBLEViewGONE = (viewModelIsHasCertificateGet) ? android.view.View.VISIBLE : android.view.View.GONE;
                    }
            }
            // 0x38 means an items change (0x8), a new model or invalidation. itemBinding, adapter
            // and itemIds are plain fields read only here. Changing one of them alone triggers no
            // rebind until the model is set again or invalidateAll runs.
            if ((dirtyFlags & 0x38L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.adapter;
                        // read viewModel.items
                        viewModelItems = viewModel.items;
                        // read viewModel.itemIds
                        viewModelItemIds = viewModel.itemIds;
                    }
                    // Slot 3 watches the list itself, so changes reported by the ObservableList
                    // set bit 0x8 through onChangeViewModelItems.
                    updateRegistration(3, viewModelItems);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowError
                        viewModelIsShowError1 = viewModel.isShowError;
                    }
                    updateRegistration(1, viewModelIsShowError1);


                    if ((dirtyFlags & 0x32L) != 0) {
                        // read viewModel.isShowError.get()
                        viewModelIsShowError = ((viewModelIsShowError1 != null) ? viewModelIsShowError1.get() : false);
                        if((dirtyFlags & 0x32L) != 0) {
                            if(viewModelIsShowError) {
                                    dirtyFlags |= 0x800L;
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                                    dirtyFlags |= 0x1000L;
                            }
                        }


                        // read viewModel.isShowError ? View.VISIBLE : View.GONE
                        viewModelIsShowErrorViewVISIBLEViewGONE = ((viewModelIsShowError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read viewModel.isShowError ? View.INVISIBLE : View.VISIBLE
                        viewModelIsShowErrorViewINVISIBLEViewVISIBLE = ((viewModelIsShowError) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isOnLineStatus
                        viewModelIsOnLineStatus = viewModel.isOnLineStatus;
                    }
                    updateRegistration(2, viewModelIsOnLineStatus);


                    // True selects ic_free and false or a missing field selects ic_busy. The
                    // drawable is loaded through mboundView3, the image it is set on.
                    if ((dirtyFlags & 0x34L) != 0) {
                        // read viewModel.isOnLineStatus.get()
                        boolean viewModelIsOnLineStatusGet = ((viewModelIsOnLineStatus != null) ? viewModelIsOnLineStatus.get() : false);
                        if((dirtyFlags & 0x34L) != 0) {
                            if(viewModelIsOnLineStatusGet) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }




                        // read viewModel.isOnLineStatus ? @drawable/ic_free : @drawable/ic_busy
                        viewModelIsOnLineStatusIcFreeViewModelIsOnLineStatusIcBusy = getDrawableFromResource(mboundView3, ((viewModelIsOnLineStatusGet) ? R.drawable.ic_free : R.drawable.ic_busy));
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            // Both visibilities come from the single isShowError value computed above, so they
            // always change together.
            this.flContari.setVisibility(viewModelIsShowErrorViewVISIBLEViewGONE);
            this.rcvList.setVisibility(viewModelIsShowErrorViewINVISIBLEViewVISIBLE);
        }
        // The click listeners and the two-column grid layout manager depend on no model value.
        // They are applied only when bit 0x20 is set, which happens on the first pass after
        // construction and after each invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            this.ivMore.setOnClickListener(mCallback647);
            this.mboundView1.setOnClickListener(mCallback646);
            this.mboundView3.setOnClickListener(mCallback648);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.rcvList, me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(2));
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // mboundView3 takes its image from isOnLineStatus and its visibility from
            // isHasCertificate. The separate masks mean a change in one does not redo the other.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, viewModelIsOnLineStatusIcFreeViewModelIsOnLineStatusIcBusy);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView3.setVisibility(viewModelIsHasCertificateViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Rebinds the list's adapter, items and item ids together. When the model is null all
            // of them are null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rcvList, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, viewModelItemIds, null, null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        FlashChatActivityVM viewModel = mViewModel;

        // Source ids match the constructor: 1 is mboundView1 and calls clickFinish, 2 is ivMore
        // and calls clickCertification, 3 is mboundView3 and calls clickToggle. A click before a
        // model is set does nothing.
        switch(sourceId) {
            case 2: {
                if (viewModel != null) {
                    viewModel.clickCertification();
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    viewModel.clickToggle();
                }
                break;
            }
            case 1: {
                if (viewModel != null) {
                    viewModel.clickFinish();
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityFlashchatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; otherwise the same as the four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFlashchatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.activity_flashchat and attaches the result to root
        // only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ActivityFlashchatBinding>inflate(inflater, R.layout.activity_flashchat, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFlashchatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFlashchatBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the layout-tag check still applies.
        return bind(inflater.inflate(R.layout.activity_flashchat, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityFlashchatBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFlashchatBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root of this layout carries the tag "layout/activity_flashchat_0". A view inflated
        // from any other layout fails this check and causes a RuntimeException that names the tag
        // found.
        if (!"layout/activity_flashchat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFlashchatBinding(bindingComponent, view);
    }
}
