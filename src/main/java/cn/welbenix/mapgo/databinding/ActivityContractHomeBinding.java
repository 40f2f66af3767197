/*
 * Connects the activity_contract_home layout to a ContractHomeVM view model. The constructor maps
 * the inflated view tree into typed fields, creates six click callbacks and queues a first full
 * pass. When an observable on the view model changes, onFieldChange sets that field's bit in
 * mDirtyFlags; setViewModel sets bit 0x200 and invalidateAll sets 0x400. executeBindings takes and
 * clears those bits under the lock, re-reads only the affected view model members, re-registers
 * them, and pushes images, visibility and the RecyclerView adapter to the views. Clicks come back
 * through _internalCallbackOnClick, which calls view model actions by source id.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Implementing the click Listener interface lets each callback object hand clicks back to this
 * binding with only an integer source id, so one dispatch method serves all six clickable views.
 */
public class ActivityContractHomeBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included sub-layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Holds views that have ids but no binding expressions, mapped to bindings-array slots 12
        // to 20 after the tagged views in slots 0 to 11; 21 slots in all, which matches the count
        // the constructor passes to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.welbenix.mapgo.R.id.ns_welfare_view, 12);
        sViewsWithIds.put(cn.welbenix.mapgo.R.id.ll_constraint, 13);
        sViewsWithIds.put(cn.welbenix.mapgo.R.id.iv_top_bg, 14);
        sViewsWithIds.put(cn.welbenix.mapgo.R.id.square_banner_clips, 15);
        sViewsWithIds.put(cn.welbenix.mapgo.R.id.indicator, 16);
        sViewsWithIds.put(cn.welbenix.mapgo.R.id.guideline, 17);
        sViewsWithIds.put(cn.welbenix.mapgo.R.id.tv_emotion_title, 18);
        sViewsWithIds.put(cn.welbenix.mapgo.R.id.toolbar_bg, 19);
        sViewsWithIds.put(cn.welbenix.mapgo.R.id.toolbar, 20);
    }
    // views
    @NonNull
    public final android.support.v7.widget.CardView cvAction1;
    @NonNull
    public final android.support.v7.widget.CardView cvAction2;
    @NonNull
    public final android.support.v7.widget.CardView cvAction3;
    @NonNull
    public final android.view.View guideline;
    @NonNull
    public final android.widget.LinearLayout indicator;
    @NonNull
    public final android.widget.ImageView ivAction1;
    @NonNull
    public final android.widget.ImageView ivAction2;
    @NonNull
    public final android.widget.ImageView ivAction3;
    @NonNull
    public final android.widget.ImageView ivSpecialPrice;
    @NonNull
    public final android.widget.ImageView ivTopBg;
    @NonNull
    public final android.widget.ImageView ivVoiceArea;
    @NonNull
    public final android.support.constraint.ConstraintLayout llConstraint;
    /**
     * The root FrameLayout, bindings slot 0; it is held only so its binding tag can be cleared.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Image in slot 11 whose source follows viewModel.url, whose visibility follows
     * viewModel.isShow, and which fires click source id 6.
     */
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    public final android.support.v4.widget.NestedScrollView nsWelfareView;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvContractTypeList;
    @NonNull
    public final android.support.v4.view.ViewPager squareBannerClips;
    @NonNull
    public final android.widget.RelativeLayout squareRelativelayout;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.view.View toolbarBg;
    @NonNull
    public final android.widget.TextView tvEmotionTitle;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.activity.contract.ContractHomeVM mViewModel;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback55;
    /**
     * Field suffixes do not match source ids: mCallback52 to mCallback57 carry ids 1 to 6 in
     * order. Only the id chooses the action in _internalCallbackOnClick, so rewiring a view means
     * changing the callback passed in executeBindings, not the field name.
     */
    @Nullable
    private final View.OnClickListener mCallback56;
    @Nullable
    private final View.OnClickListener mCallback52;
    @Nullable
    private final View.OnClickListener mCallback54;
    @Nullable
    private final View.OnClickListener mCallback53;
    @Nullable
    private final View.OnClickListener mCallback57;

    /**
     * Expects a root inflated from activity_contract_home; the static bind methods check its tag
     * before calling here.
     */
    public ActivityContractHomeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the number of observable slots, local ids 0 to 8, that onFieldChange and
        // updateRegistration use.
        super(bindingComponent, root, 9);
        // Walks the view tree once and fills a 21-slot array. Tagged views land at their tag
        // index, and views listed in sViewsWithIds land at the mapped slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.cvAction1 = (android.support.v7.widget.CardView) bindings[4];
        // Clears the binding tag that mapBindings used to find this view, so the tag is free for
        // app code; views taken from sViewsWithIds carry no such tag and are not cleared.
        this.cvAction1.setTag(null);
        this.cvAction2 = (android.support.v7.widget.CardView) bindings[6];
        this.cvAction2.setTag(null);
        this.cvAction3 = (android.support.v7.widget.CardView) bindings[8];
        this.cvAction3.setTag(null);
        this.guideline = (android.view.View) bindings[17];
        this.indicator = (android.widget.LinearLayout) bindings[16];
        this.ivAction1 = (android.widget.ImageView) bindings[5];
        this.ivAction1.setTag(null);
        this.ivAction2 = (android.widget.ImageView) bindings[7];
        this.ivAction2.setTag(null);
        this.ivAction3 = (android.widget.ImageView) bindings[9];
        this.ivAction3.setTag(null);
        this.ivSpecialPrice = (android.widget.ImageView) bindings[2];
        this.ivSpecialPrice.setTag(null);
        this.ivTopBg = (android.widget.ImageView) bindings[14];
        this.ivVoiceArea = (android.widget.ImageView) bindings[3];
        this.ivVoiceArea.setTag(null);
        this.llConstraint = (android.support.constraint.ConstraintLayout) bindings[13];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.nsWelfareView = (android.support.v4.widget.NestedScrollView) bindings[12];
        this.rvContractTypeList = (android.support.v7.widget.RecyclerView) bindings[10];
        this.rvContractTypeList.setTag(null);
        this.squareBannerClips = (android.support.v4.view.ViewPager) bindings[15];
        this.squareRelativelayout = (android.widget.RelativeLayout) bindings[1];
        this.squareRelativelayout.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[20];
        this.toolbarBg = (android.view.View) bindings[19];
        this.tvEmotionTitle = (android.widget.TextView) bindings[18];
        // Marks the root so later lookups on it return this binding.
        setRootTag(root);
        // listeners
        mCallback55 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback56 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback52 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback54 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback53 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback57 = new android.databinding.generated.callback.OnClickListener(this, 6);
        // Sets only bit 0x400 before any view model exists, so the first pass installs the click
        // listeners and layout manager and binds null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x400 is inside every read mask, for example 0x601
                // and 0x700, so this one bit makes the next pass re-read and re-bind everything.
                mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings instead of running it now; repeated calls before the pass runs
        // merge into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including 0x400 before the first pass, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 5 is the only one this layout declares. Any other id returns false so a caller
     * can tell the variable was not accepted. A value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.activity.contract.ContractHomeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * May be null; every read in executeBindings then yields null or false, so images get null
     * URLs and both visibility-bound views become GONE.
     */
    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.activity.contract.ContractHomeVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 appears in every read mask, so swapping the view model re-reads all its
            // fields and re-registers them against the new instance.
            mDirtyFlags |= 0x200L;
        }
        // Reports the change to observers of this binding under the same id 5 that setVariable
        // accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.activity.contract.ContractHomeVM getViewModel() {
        return mViewModel;
    }

    /**
     * localFieldId is the first argument given to updateRegistration in executeBindings, so the
     * case numbers here and the slot numbers there must stay in step. A true result lets the base
     * class schedule a rebind; false means the change is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMBannerThreeUrlField((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelUrl((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelMBannerTwoUrlField((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelMBannerOneUrlField((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsShowTopBanner((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelFirstBlockUrlField((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelSecondBlockUrlField((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelIsShow((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelItems((ObservableList<cn.welbenix.mapgo.vm.activity.contract.ContractTypeListItemVM>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only when fieldId is 0, the id an ObservableField sends for a whole-value change. Bit
     * 0x1 gates the re-read of mBannerThreeUrlField and the ivAction3 image.
     */
    private boolean onChangeViewModelMBannerThreeUrlField(ObservableField<String> ViewModelMBannerThreeUrlField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    /**
     * Bit 0x2 drives the re-read of viewModel.url and the mboundView11 image.
     */
    private boolean onChangeViewModelUrl(ObservableField<String> ViewModelUrl, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    /**
     * Bit 0x4 drives the re-read of mBannerTwoUrlField and the ivAction2 image.
     */
    private boolean onChangeViewModelMBannerTwoUrlField(ObservableField<String> ViewModelMBannerTwoUrlField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    /**
     * Bit 0x8 drives the re-read of mBannerOneUrlField and the ivAction1 image.
     */
    private boolean onChangeViewModelMBannerOneUrlField(ObservableField<String> ViewModelMBannerOneUrlField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    /**
     * Bit 0x10 drives the visibility of squareRelativelayout.
     */
    private boolean onChangeViewModelIsShowTopBanner(ObservableBoolean ViewModelIsShowTopBanner, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    /**
     * Bit 0x20 drives the rounded image on ivSpecialPrice.
     */
    private boolean onChangeViewModelFirstBlockUrlField(ObservableField<String> ViewModelFirstBlockUrlField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    /**
     * Bit 0x40 drives the rounded image on ivVoiceArea.
     */
    private boolean onChangeViewModelSecondBlockUrlField(ObservableField<String> ViewModelSecondBlockUrlField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    /**
     * Bit 0x80 drives the visibility of mboundView11.
     */
    private boolean onChangeViewModelIsShow(ObservableBoolean ViewModelIsShow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }
    /**
     * Bit 0x100 makes executeBindings pass the list and its adapter settings to the RecyclerView
     * again.
     */
    private boolean onChangeViewModelItems(ObservableList<cn.welbenix.mapgo.vm.activity.contract.ContractTypeListItemVM> ViewModelItems, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives mid-pass sets a new
        // bit for the next pass instead of being wiped out when this pass ends.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMBannerThreeUrlFieldGet = null;
        java.lang.String viewModelUrlGet = null;
        java.lang.String viewModelMBannerTwoUrlFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelMBannerOneUrlField = null;
        int viewModelIsShowTopBannerViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean viewModelIsShowTopBanner = null;
        java.lang.String viewModelFirstBlockUrlFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelSecondBlockUrlField = null;
        java.lang.String viewModelSecondBlockUrlFieldGet = null;
        java.lang.String viewModelMBannerOneUrlFieldGet = null;
        boolean viewModelIsShowTopBannerGet = false;
        // Reads the view model once so every branch below works on the same instance, even if
        // setViewModel runs on another thread mid-pass.
        cn.welbenix.mapgo.vm.activity.contract.ContractHomeVM viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelMBannerThreeUrlField = null;
        android.databinding.ObservableField<java.lang.String> viewModelUrl = null;
        android.databinding.ObservableField<java.lang.String> viewModelMBannerTwoUrlField = null;
        android.databinding.ObservableField<java.lang.String> viewModelFirstBlockUrlField = null;
        int viewModelIsShowViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean viewModelIsShow = null;
        boolean viewModelIsShowGet = false;
        me.tatarka.bindingcollectionadapter2.OnItemBind viewModelItemBinding = null;
        cn.welbenix.base.vm.LoggingRecyclerViewAdapter viewModelAdapter = null;
        android.databinding.ObservableList viewModelItems = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds viewModelItemIds = null;
        me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding viewModelItemDataBinding = null;

        // 0x7ff covers bits 0 to 10, every bit that outside code can set; bits 0x800 and up are
        // only ever set on the local copy below.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 is field bit 0x1 plus the view model bit 0x200 plus the full-invalidate bit
            // 0x400. For example, if only mBannerOneUrlField changed, dirtyFlags is 0x8, so only
            // the 0x608 branches run and the other images are left alone.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mBannerThreeUrlField
                        viewModelMBannerThreeUrlField = viewModel.mBannerThreeUrlField;
                    }
                    // Runs even when the field is null, so a listener left on an old field object
                    // is dropped and the slot holds only the current one.
                    updateRegistration(0, viewModelMBannerThreeUrlField);


                    if (viewModelMBannerThreeUrlField != null) {
                        // read viewModel.mBannerThreeUrlField.get()
                        viewModelMBannerThreeUrlFieldGet = viewModelMBannerThreeUrlField.get();
                    }
            }
            // Gated by bit 0x2, the view model bit and the invalidate bit.
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.url
                        viewModelUrl = viewModel.url;
                    }
                    // Registers viewModel.url in slot 1 so its changes arrive at
                    // onChangeViewModelUrl.
                    updateRegistration(1, viewModelUrl);


                    if (viewModelUrl != null) {
                        // read viewModel.url.get()
                        viewModelUrlGet = viewModelUrl.get();
                    }
            }
            // Gated by bit 0x4, the view model bit and the invalidate bit.
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mBannerTwoUrlField
                        viewModelMBannerTwoUrlField = viewModel.mBannerTwoUrlField;
                    }
                    updateRegistration(2, viewModelMBannerTwoUrlField);


                    if (viewModelMBannerTwoUrlField != null) {
                        // read viewModel.mBannerTwoUrlField.get()
                        viewModelMBannerTwoUrlFieldGet = viewModelMBannerTwoUrlField.get();
                    }
            }
            // Gated by bit 0x8, the view model bit and the invalidate bit.
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mBannerOneUrlField
                        viewModelMBannerOneUrlField = viewModel.mBannerOneUrlField;
                    }
                    updateRegistration(3, viewModelMBannerOneUrlField);


                    if (viewModelMBannerOneUrlField != null) {
                        // read viewModel.mBannerOneUrlField.get()
                        viewModelMBannerOneUrlFieldGet = viewModelMBannerOneUrlField.get();
                    }
            }
            // 0x700 is the items bit plus the view model and invalidate bits. itemBinding,
            // adapter, itemIds and itemDataBinding are read only here and are not observed, so
            // replacing them on a live view model has no effect until items changes or the view
            // model is set again.
            if ((dirtyFlags & 0x700L) != 0) {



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
                    // Only the list itself is registered; a change to its contents reaches
                    // onChangeViewModelItems through slot 8.
                    updateRegistration(8, viewModelItems);
            }
            if ((dirtyFlags & 0x610L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isShowTopBanner
                        viewModelIsShowTopBanner = viewModel.isShowTopBanner;
                    }
                    updateRegistration(4, viewModelIsShowTopBanner);


                    if (viewModelIsShowTopBanner != null) {
                        // read viewModel.isShowTopBanner.get()
                        viewModelIsShowTopBannerGet = viewModelIsShowTopBanner.get();
                    }
                // Records which visibility branch was chosen, but only in the local flags copy;
                // mDirtyFlags is not touched.
                if((dirtyFlags & 0x610L) != 0) {
                    if(viewModelIsShowTopBannerGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.isShowTopBanner.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowTopBannerViewVISIBLEViewGONE = ((viewModelIsShowTopBannerGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Gated by bit 0x20, the view model bit and the invalidate bit.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstBlockUrlField
                        viewModelFirstBlockUrlField = viewModel.firstBlockUrlField;
                    }
                    updateRegistration(5, viewModelFirstBlockUrlField);


                    if (viewModelFirstBlockUrlField != null) {
                        // read viewModel.firstBlockUrlField.get()
                        viewModelFirstBlockUrlFieldGet = viewModelFirstBlockUrlField.get();
                    }
            }
            // Gated by bit 0x40, the view model bit and the invalidate bit.
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondBlockUrlField
                        viewModelSecondBlockUrlField = viewModel.secondBlockUrlField;
                    }
                    updateRegistration(6, viewModelSecondBlockUrlField);


                    if (viewModelSecondBlockUrlField != null) {
                        // read viewModel.secondBlockUrlField.get()
                        viewModelSecondBlockUrlFieldGet = viewModelSecondBlockUrlField.get();
                    }
            }
            // Gated by bit 0x80, the view model bit and the invalidate bit.
            if ((dirtyFlags & 0x680L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isShow
                        viewModelIsShow = viewModel.isShow;
                    }
                    updateRegistration(7, viewModelIsShow);


                    if (viewModelIsShow != null) {
                        // read viewModel.isShow.get()
                        viewModelIsShowGet = viewModelIsShow.get();
                    }
                // As with the banner, the chosen branch is noted only on the local copy.
                if((dirtyFlags & 0x680L) != 0) {
                    if(viewModelIsShowGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.isShow.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowViewVISIBLEViewGONE = ((viewModelIsShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // Runs only when bit 0x400 is set, that is after invalidateAll. Setting a new view model
        // does not re-attach these listeners; they need no re-attaching because each callback
        // reads mViewModel at click time.
        if ((dirtyFlags & 0x400L) != 0) {

            // cvAction1 to cvAction3 get source ids 3, 4 and 5, which become middleBannerClick
            // indexes 0, 1 and 2.
            this.cvAction1.setOnClickListener(mCallback54);
            this.cvAction2.setOnClickListener(mCallback55);
            this.cvAction3.setOnClickListener(mCallback56);
            this.ivSpecialPrice.setOnClickListener(mCallback52);
            this.ivVoiceArea.setOnClickListener(mCallback53);
            this.mboundView11.setOnClickListener(mCallback57);
            // Installs a linear layout manager before any adapter can be set below in the same
            // pass.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.rvContractTypeList, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // The two null drawables leave the image loader without a placeholder or an error
            // image.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.ivAction1, viewModelMBannerOneUrlFieldGet, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.ivAction2, viewModelMBannerTwoUrlFieldGet, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // ivAction3 shows the third banner URL, just as ivAction1 shows the first and
            // ivAction2 the second.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.ivAction3, viewModelMBannerThreeUrlFieldGet, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // Same loader pattern as the action images, but through the app's rounded-image
            // adapter, with one null drawable and three fixed numeric arguments.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setRoundImage(this.ivSpecialPrice, viewModelFirstBlockUrlFieldGet, (android.graphics.drawable.Drawable) null, 1, 0, 0);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setRoundImage(this.ivVoiceArea, viewModelSecondBlockUrlFieldGet, (android.graphics.drawable.Drawable) null, 1, 0, 0);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // mboundView11 is driven by two fields: isShow sets its visibility here and url sets
            // its image below, each under its own bit.
            this.mboundView11.setVisibility(viewModelIsShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.mboundView11, viewModelUrlGet, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // All arguments are null when the view model is null; when only items changed, the
            // same adapter settings are passed again along with the current list.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvContractTypeList, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, viewModelItemIds, /* viewHolderFactory */ (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, viewModelItemDataBinding);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // Uses the value worked out under mask 0x610, so the banner area shows only while
            // isShowTopBanner is true.
            this.squareRelativelayout.setVisibility(viewModelIsShowTopBannerViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        cn.welbenix.mapgo.vm.activity.contract.ContractHomeVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source ids map as follows: 1 ivSpecialPrice calls secondKill, 2 ivVoiceArea calls
        // seiYuu, 3 to 5 the cards call middleBannerClick with 0 to 2, and 6 mboundView11 calls
        // gotoEntry. A click with no view model set does nothing.
        switch(sourceId) {
            // Id 4 is cvAction2, the second card, so the index passed is 1.
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.middleBannerClick(1);
                }
                break;
            }
            // Id 5 is cvAction3, so the index passed is 2.
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.middleBannerClick(2);
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.secondKill();
                }
                break;
            }
            // Id 3 is cvAction1, so the index passed is 0.
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.middleBannerClick(0);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.seiYuu();
                }
                break;
            }
            case 6: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.gotoEntry();
                }
                break;
            }
        }
    }
    /**
     * Uses the process-wide default binding component.
     */
    @NonNull
    public static ActivityContractHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Goes through DataBindingUtil, so the view can be attached to root when attachToRoot is true
     * and the tag check in bind is handled there.
     */
    @NonNull
    public static ActivityContractHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityContractHomeBinding)android.databinding.DataBindingUtil.<ActivityContractHomeBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_contract_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityContractHomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and passes the new tree to bind, which checks its tag.
     */
    @NonNull
    public static ActivityContractHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_contract_home, null, false), bindingComponent);
    }
    /**
     * Uses the default component, as the inflate overloads without a component do.
     */
    @NonNull
    public static ActivityContractHomeBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityContractHomeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout, or one with no tag, fails here. A null tag fails equals
        // and appears as "null" in the message.
        if (!"layout/activity_contract_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityContractHomeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.mBannerThreeUrlField
        flag 1 (0x2L): viewModel.url
        flag 2 (0x4L): viewModel.mBannerTwoUrlField
        flag 3 (0x8L): viewModel.mBannerOneUrlField
        flag 4 (0x10L): viewModel.isShowTopBanner
        flag 5 (0x20L): viewModel.firstBlockUrlField
        flag 6 (0x40L): viewModel.secondBlockUrlField
        flag 7 (0x80L): viewModel.isShow
        flag 8 (0x100L): viewModel.items
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
        flag 11 (0x800L): viewModel.isShow.get() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.isShow.get() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.isShowTopBanner.get() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.isShowTopBanner.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
