/*
 * Binds the income detail screen's views to a MyIncomeDetailVM. It looks the views up once,
 * watches seven observable fields of the view model, and copies their values into text, visibility
 * and a RecyclerView adapter. Every change goes through mDirtyFlags: setViewModel, invalidateAll
 * and onFieldChange set bits under a lock and ask for a rebind. executeBindings then takes and
 * clears those bits and refreshes only the views whose masks match. Back and recharge clicks come
 * back through _internalCallbackOnClick and call the view model's finish and clickRecharge.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.base.widget.refresh.SmartRefreshLayout;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.order.BalanceBillListVM;
import cn.welbenix.mapgo.vm.activity.order.MyIncomeDetailVM;

/**
 * Implements the click callback so the two OnClickListener objects made in the constructor,
 * carrying ids 1 and 2, route their clicks back into this binding.
 */
public class ActivityMyIncomeDetailBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry no binding expression are found by id. The values are their slots in the
     * array mapBindings returns, so they land at indices 8 to 10, after the tagged views at 0 to
     * 7.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rela_header, 8);
        sViewsWithIds.put(R.id.cons_head, 9);
        sViewsWithIds.put(R.id.refresh_income_detail, 10);
    }
    @NonNull
    public final ConstraintLayout consHead;
    @NonNull
    public final ImageView ivRecharge;
    @NonNull
    public final SmartRefreshLayout refreshIncomeDetail;
    @NonNull
    public final RelativeLayout relaHeader;
    @NonNull
    public final TextView tvNumIncomeDetail;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    private final ConstraintLayout mConsRoot;
    @NonNull
    private final ImageView mIvBack;
    @NonNull
    private final TextView mTvReviewOrder;
    @NonNull
    private final TextView mTvReview;
    @NonNull
    private final RecyclerView mRvItems;
    @Nullable
    private final android.view.View.OnClickListener mOnBackClick;
    @Nullable
    private final android.view.View.OnClickListener mOnRechargeClick;
    @Nullable
    private MyIncomeDetailVM mViewModel;
    /**
     * One bit per source of change: 0x1 count, 0x2 title, 0x4 isReviewShow, 0x8 isReviewOrderShow,
     * 0x10 items, 0x20 review, 0x40 isOrder, 0x80 the view model itself and 0x100 a full rebind.
     * It starts with every bit set, and the constructor's invalidateAll then replaces that with
     * 0x100.
     */
    private long mDirtyFlags = -1L;

    public ActivityMyIncomeDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the number of observable slots, matching localFieldId 0 to 6 in onFieldChange
        // and the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 7);
        // mapBindings walks the 11-view tree once. Tagged views come back at the index in their
        // tag, and id-listed views come back at the index from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.consHead = (ConstraintLayout) bindings[9];
        this.ivRecharge = (ImageView) bindings[5];
        // Clears the lookup tag now that the view is held in a field; the views found by id
        // (consHead, relaHeader, refreshIncomeDetail) are left as they are.
        this.ivRecharge.setTag(null);
        this.mConsRoot = (ConstraintLayout) bindings[0];
        this.mConsRoot.setTag(null);
        this.mIvBack = (ImageView) bindings[1];
        this.mIvBack.setTag(null);
        this.mTvReviewOrder = (TextView) bindings[4];
        this.mTvReviewOrder.setTag(null);
        this.mTvReview = (TextView) bindings[6];
        this.mTvReview.setTag(null);
        this.mRvItems = (RecyclerView) bindings[7];
        this.mRvItems.setTag(null);
        this.refreshIncomeDetail = (SmartRefreshLayout) bindings[10];
        this.relaHeader = (RelativeLayout) bindings[8];
        this.tvNumIncomeDetail = (TextView) bindings[2];
        this.tvNumIncomeDetail.setTag(null);
        this.tvTitle = (TextView) bindings[3];
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // listeners
        mOnBackClick = new android.databinding.generated.callback.OnClickListener(this, 1);
        mOnRechargeClick = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings sets the listeners, the layout
        // manager and all values, even when no view model is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask tested in executeBindings, so this one bit forces
                // every view to refresh. It overwrites any pending bits rather than adding to
                // them.
                mDirtyFlags = 0x100L;
        }
        // Asks the base class to schedule executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use, so a bit set on another thread is
        // seen.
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
        // Only variable id 5 is accepted. Any other id leaves the binding untouched and returns
        // false, so the caller knows the variable is not part of this layout. A value of the wrong
        // type for id 5 throws ClassCastException.
        if (5 == variableId) {
            setViewModel((MyIncomeDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MyIncomeDetailVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 appears in every per-field mask, so a new view model makes the next pass
            // re-read all seven fields. It also moves each registration from the old model's
            // observables to the new ones.
            mDirtyFlags |= 0x80L;
        }
        // Tells property listeners on this binding that the view model variable changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public MyIncomeDetailVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, which fixes
        // what object is and which dirty bit to set. An unknown slot returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCount((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsReviewShow((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsReviewOrderShow((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelItems((ObservableList<BalanceBillListVM>) object, fieldId);
            case 5 :
                return onChangeViewModelReview((ObservableField<CharSequence>) object, fieldId);
            case 6 :
                return onChangeViewModelIsOrder((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCount(ObservableField<String> ViewModelCount, int fieldId) {
        // Only fieldId 0 is treated as a change to the observed value. Any other id returns false
        // and leaves the flags alone, and the handlers below follow the same rule, each with its
        // own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsReviewShow(ObservableField<Boolean> ViewModelIsReviewShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsReviewOrderShow(ObservableField<Boolean> ViewModelIsReviewOrderShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableList<BalanceBillListVM> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReview(ObservableField<CharSequence> ViewModelReview, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsOrder(ObservableField<Boolean> ViewModelIsOrder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A change that arrives while the views are
        // being updated then sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsOrderViewGONEViewVISIBLE = 0;
        java.lang.String viewModelCountGet = null;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass viewModelItemBinding = null;
        int viewModelIsReviewShowViewVISIBLEViewGONE = 0;
        java.lang.CharSequence viewModelReviewGet = null;
        boolean viewModelIsOrderGetValue = false;
        boolean viewModelIsReviewShowGetValue = false;
        boolean viewModelIsReviewOrderShowGetValue = false;
        int viewModelIsReviewOrderShowViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTitleGet = null;
        cn.welbenix.base.vm.LoggingRecyclerViewAdapter viewModelAdapter = null;
        android.databinding.ObservableField<java.lang.String> viewModelCount = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        // Reads mViewModel once so the whole pass uses one model even if setViewModel runs
        // meanwhile. With a null model, every value below keeps its default of null, false or 0.
        cn.welbenix.mapgo.vm.activity.order.MyIncomeDetailVM viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsReviewShow = null;
        java.lang.Boolean viewModelIsReviewShowGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsReviewOrderShow = null;
        java.lang.Boolean viewModelIsReviewOrderShowGet = null;
        android.databinding.ObservableList<cn.welbenix.mapgo.vm.activity.order.BalanceBillListVM> viewModelItems = null;
        android.databinding.ObservableField<java.lang.CharSequence> viewModelReview = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsOrder = null;
        java.lang.Boolean viewModelIsOrderGet = null;

        // 0x1ff covers the nine change bits, and each inner block tests its own bit combined with
        // 0x80 and 0x100. Example: after title.set(...), the flags are 0x2, so 0x2 & 0x182 runs
        // the title block while 0x2 & 0x181 skips the count block.
        if ((dirtyFlags & 0x1ffL) != 0) {

                if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.count
                        viewModelCount = viewModel.count;
                    }
                    // Runs even when the model is null. Re-registering points the listener at the
                    // current ObservableField, or drops it when that is null, so later sets on it
                    // reach onFieldChange slot 0.
                    updateRegistration(0, viewModelCount);

                    if (viewModelCount != null) {
                        // read viewModel.count.get()
                        viewModelCountGet = viewModelCount.get();
                    }
                }
                if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(1, viewModelTitle);

                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
                }
                if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isReviewShow
                        viewModelIsReviewShow = viewModel.isReviewShow;
                    }
                    updateRegistration(2, viewModelIsReviewShow);

                    // If isReviewShow is null or holds null, safeUnbox yields false and the review
                    // view ends up GONE.
                    if (viewModelIsReviewShow != null) {
                        // read viewModel.isReviewShow.get()
                        viewModelIsReviewShowGet = viewModelIsReviewShow.get();
                    }


                        // read safeUnbox(viewModel.isReviewShow.get())
                        viewModelIsReviewShowGetValue = android.databinding.ViewDataBinding.safeUnbox(viewModelIsReviewShowGet);

                    // The extra bits set here go only into the local copy of the flags and record
                    // which branch of the visibility choice was taken.
                    if((dirtyFlags & 0x184L) != 0) {
                        if(viewModelIsReviewShowGetValue) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                    // read safeUnbox(viewModel.isReviewShow.get()) ? View.VISIBLE : View.GONE
                    viewModelIsReviewShowViewVISIBLEViewGONE = ((viewModelIsReviewShowGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // itemBinding and adapter are read here but not observed; only items is
                // registered. Replacing itemBinding or adapter on the model therefore takes effect
                // only after setViewModel or invalidateAll.
                if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.adapter;
                        // read viewModel.items
                        viewModelItems = viewModel.items;
                    }
                    updateRegistration(4, viewModelItems);
                }
                // Same null rule as for isReviewShow: a missing or null value hides
                // mTvReviewOrder.
                if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isReviewOrderShow
                        viewModelIsReviewOrderShow = viewModel.isReviewOrderShow;
                    }
                    updateRegistration(3, viewModelIsReviewOrderShow);

                    if (viewModelIsReviewOrderShow != null) {
                        // read viewModel.isReviewOrderShow.get()
                        viewModelIsReviewOrderShowGet = viewModelIsReviewOrderShow.get();
                    }


                        // read safeUnbox(viewModel.isReviewOrderShow.get())
                        viewModelIsReviewOrderShowGetValue = android.databinding.ViewDataBinding.safeUnbox(viewModelIsReviewOrderShowGet);

                    // read safeUnbox(viewModel.isReviewOrderShow.get()) ? View.VISIBLE : View.GONE
                    viewModelIsReviewOrderShowViewVISIBLEViewGONE = ((viewModelIsReviewOrderShowGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    if((dirtyFlags & 0x188L) != 0) {
                        if(viewModelIsReviewOrderShowGetValue) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                }
                if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.review
                        viewModelReview = viewModel.review;
                    }
                    updateRegistration(5, viewModelReview);

                    if (viewModelReview != null) {
                        // read viewModel.review.get()
                        viewModelReviewGet = viewModelReview.get();
                    }
                }
                // The visibility here is inverted: true gives GONE, while false or null gives
                // VISIBLE.
                if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isOrder
                        viewModelIsOrder = viewModel.isOrder;
                    }
                    updateRegistration(6, viewModelIsOrder);

                    if (viewModelIsOrder != null) {
                        // read viewModel.isOrder.get()
                        viewModelIsOrderGet = viewModelIsOrder.get();
                    }


                        // read safeUnbox(viewModel.isOrder.get())
                        viewModelIsOrderGetValue = android.databinding.ViewDataBinding.safeUnbox(viewModelIsOrderGet);

                    if((dirtyFlags & 0x1c0L) != 0) {
                        if(viewModelIsOrderGetValue) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                    // recharge button and count are hidden while showing orders
                    viewModelIsOrderViewGONEViewVISIBLE = ((viewModelIsOrderGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }

        // The listeners and the linear layout manager depend on no view model value, so they are
        // set only on a full rebind and never on ordinary field changes.
        if ((dirtyFlags & 0x100L) != 0) {

            this.ivRecharge.setOnClickListener(mOnRechargeClick);
            this.mIvBack.setOnClickListener(mOnBackClick);
            me.tatarka.bindingcollectionadapter2.LayoutManagers.LayoutManagerFactory mboundView7RecyclerViewlayoutManagerLinear1 = ((me.tatarka.bindingcollectionadapter2.LayoutManagers.LayoutManagerFactory) (me.tatarka.bindingcollectionadapter2.LayoutManagers.linear()));

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(mRvItems, mboundView7RecyclerViewlayoutManagerLinear1);
        }
        // One computed value drives both the recharge icon and the income count.
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.ivRecharge.setVisibility(viewModelIsOrderViewGONEViewVISIBLE);


            this.tvNumIncomeDetail.setVisibility(viewModelIsOrderViewGONEViewVISIBLE);
        }
        // The same review text goes to both review views. Which of the two is seen is decided
        // separately by the 0x188 and 0x184 blocks.
        if ((dirtyFlags & 0x1a0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTvReviewOrder, viewModelReviewGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTvReview, viewModelReviewGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.mTvReviewOrder.setVisibility(viewModelIsReviewOrderShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.mTvReview.setVisibility(viewModelIsReviewShowViewVISIBLEViewGONE);
        }
        // Runs again whenever the list, the model or everything is dirty, so the RecyclerView
        // always gets the current items list with the model's itemBinding and adapter.
        if ((dirtyFlags & 0x190L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mRvItems, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, ((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null), ((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null), ((me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding) null));
        }
        if ((dirtyFlags & 0x181L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumIncomeDetail, viewModelCountGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mViewModel once per click; when no view model is set, the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                cn.welbenix.mapgo.vm.activity.order.MyIncomeDetailVM viewModel = mViewModel;
                if (viewModel != null) {

                    viewModel.finish();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                cn.welbenix.mapgo.vm.activity.order.MyIncomeDetailVM viewModel = mViewModel;
                if (viewModel != null) {

                    viewModel.clickRecharge();
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityMyIncomeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyIncomeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding, attaching it to root only
        // when attachToRoot is true.
        return (ActivityMyIncomeDetailBinding)DataBindingUtil.<ActivityMyIncomeDetailBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_my_income_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyIncomeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyIncomeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds the root, which goes through the tag check in
        // bind.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_my_income_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMyIncomeDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyIncomeDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must name this layout. A view inflated from another layout is rejected with
        // a RuntimeException before the constructor casts its children.
        if (!"layout/activity_my_income_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyIncomeDetailBinding(bindingComponent, view);
    }
}
