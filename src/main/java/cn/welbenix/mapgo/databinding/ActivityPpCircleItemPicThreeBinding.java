/*
 * Binds one list-card layout to a PaoPaoCircleListVM through the Android data binding library: the
 * constructor collects the card's views and three included child bindings, and executeBindings
 * pushes view-model state into them. Changes arrive as bits in mDirtyFlags, set by invalidateAll,
 * setViewModel or the two registered ObservableBoolean fields. executeBindings clears those bits
 * atomically and uses masks to pick which parts to refresh. It then passes the view model and its
 * mediaVM and commentVM to the children, and updates two visibilities. Two click listeners route
 * back through _internalCallbackOnClick to the view model's clickReward and clickContractPeople.
 */
package cn.welbenix.mapgo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.mapgo.R;

public class ActivityPpCircleItemPicThreeBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots: indexes 0 to 4 are this layout's own views and 5 to 7 are the
        // included layouts.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        // The three included layouts sit inside the view at index 1, contentLayout, and land in
        // slots 5, 6 and 7 in the listed order.
        sIncludes.setIncludes(1, 
            new String[] {"activity_pp_circle_commont_info", "include_media_three", "include_others_info_comment"},
            new int[] {5, 6, 7},
            new int[] {R.layout.activity_pp_circle_commont_info,
                R.layout.include_media_three,
                R.layout.include_others_info_comment});
        // No views are looked up by id, so every view reference comes from the tagged slots.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.support.v7.widget.CardView cardView;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @Nullable
    private final cn.welbenix.mapgo.databinding.ActivityPpCircleCommontInfoBinding commontInfoBinding;
    @Nullable
    private final cn.welbenix.mapgo.databinding.IncludeMediaThreeBinding mediaBinding;
    @Nullable
    private final cn.welbenix.mapgo.databinding.IncludeOthersInfoCommentBinding commentBinding;
    @NonNull
    private final android.widget.LinearLayout contractLayout;
    @NonNull
    private final android.widget.TextView rewardText;
    @NonNull
    private final android.widget.TextView contractPeopleText;
    @Nullable
    private final android.view.View.OnClickListener contractPeopleClickListener;
    @Nullable
    private final android.view.View.OnClickListener rewardClickListener;

    @Nullable
    private cn.welbenix.mapgo.vm.list.PaoPaoCircleListVM mViewModel;

    // Dirty Flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 2 passed to super reserves two local observable slots; these are the ids that
     * updateRegistration uses for isShowContract (0) and isDiscoverFields (1).
     */
    public ActivityPpCircleItemPicThreeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        // Clearing the layout tags here and below leaves only the root tag, which bind later
        // checks.
        this.cardView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.commontInfoBinding = (cn.welbenix.mapgo.databinding.ActivityPpCircleCommontInfoBinding) bindings[5];
        // Registering each included binding as contained lets the base class treat it as part of
        // this binding.
        setContainedBinding(this.commontInfoBinding);
        this.mediaBinding = (cn.welbenix.mapgo.databinding.IncludeMediaThreeBinding) bindings[6];
        setContainedBinding(this.mediaBinding);
        this.commentBinding = (cn.welbenix.mapgo.databinding.IncludeOthersInfoCommentBinding) bindings[7];
        setContainedBinding(this.commentBinding);
        this.contractLayout = (android.widget.LinearLayout) bindings[2];
        this.contractLayout.setTag(null);
        this.rewardText = (android.widget.TextView) bindings[3];
        this.rewardText.setTag(null);
        this.contractPeopleText = (android.widget.TextView) bindings[4];
        this.contractPeopleText.setTag(null);
        setRootTag(root);
        // listeners
        contractPeopleClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // The ids 1 and 2 given here are the sourceId values that _internalCallbackOnClick
        // switches on.
        rewardClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Setting every bit at once forces a full first bind, including attaching these listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 stands for "rebind everything". The masks in executeBindings all include
                // it, so every branch runs on the next pass.
                mDirtyFlags = 0x8L;
        }
        // Children are invalidated too, because their own dirty flags are separate from this one.
        commontInfoBinding.invalidateAll();
        mediaBinding.invalidateAll();
        commentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit here, or in any child, means the view does not yet show current
            // data.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commontInfoBinding.hasPendingBindings()) {
            return true;
        }
        if (mediaBinding.hasPendingBindings()) {
            return true;
        }
        if (commentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the only one accepted. Any other id returns false so the caller knows
        // it was not consumed.
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.list.PaoPaoCircleListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.list.PaoPaoCircleListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks a new view model. It falls inside the 0xd, 0xc and 0xe masks, so both
            // visibilities and all three child models are recomputed.
            mDirtyFlags |= 0x4L;
        }
        // The 5 here matches the id that setVariable routes to setViewModel.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.list.PaoPaoCircleListVM getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Children get the same owner, so the whole card follows one lifecycle.
        commontInfoBinding.setLifecycleOwner(lifecycleOwner);
        mediaBinding.setLifecycleOwner(lifecycleOwner);
        commentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for isShowContract and 1 for
        // isDiscoverFields.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowContract((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsDiscoverFields((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsShowContract(android.databinding.ObservableBoolean ViewModelIsShowContract, int fieldId) {
        // An ObservableBoolean reports a change of its value as fieldId 0. Other ids are ignored
        // and return false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDiscoverFields(android.databinding.ObservableBoolean ViewModelIsDiscoverFields, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset inside the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsShowContractGetViewVISIBLEViewGONE = 0;
        cn.welbenix.mapgo.vm.list.PaoPaoCircleListVM viewModel = mViewModel;
        int viewModelIsDiscoverFieldsGetViewGONEViewVISIBLE = 0;
        cn.welbenix.mapgo.vm.include.IncludeMediaVM viewModelMediaVM = null;
        android.databinding.ObservableBoolean viewModelIsShowContract = null;
        android.databinding.ObservableBoolean viewModelIsDiscoverFields = null;
        cn.welbenix.mapgo.vm.include.IncludeOthersInfoCommentVM viewModelCommentVM = null;
        boolean viewModelIsShowContractGet = false;
        boolean viewModelIsDiscoverFieldsGet = false;

        // Mask 0xf covers the four change bits. Otherwise no view-model value is read at all.
        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd covers an isShowContract change, a new view model and invalidateAll. For
            // example, flags 0x1 run only this branch and the contractLayout update below.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowContract
                        viewModelIsShowContract = viewModel.isShowContract;
                    }
                    // This registers the current ObservableBoolean, or null, in slot 0, so later
                    // changes to it come back through onFieldChange.
                    updateRegistration(0, viewModelIsShowContract);


                    // With no view model or a null field the value stays false, so contractLayout
                    // becomes GONE.
                    if (viewModelIsShowContract != null) {
                        // read viewModel.isShowContract.get()
                        viewModelIsShowContractGet = viewModelIsShowContract.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsShowContractGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read viewModel.isShowContract.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowContractGetViewVISIBLEViewGONE = ((viewModelIsShowContractGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xc is only set by a new view model or invalidateAll. A change to either
            // boolean alone does not reread mediaVM or commentVM.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mediaVM
                        viewModelMediaVM = viewModel.mediaVM;
                        // read viewModel.commentVM
                        viewModelCommentVM = viewModel.commentVM;
                    }
            }
            // Mask 0xe covers an isDiscoverFields change, a new view model and invalidateAll.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isDiscoverFields
                        viewModelIsDiscoverFields = viewModel.isDiscoverFields;
                    }
                    // Slot 1 tracks isDiscoverFields the same way slot 0 tracks isShowContract.
                    updateRegistration(1, viewModelIsDiscoverFields);


                    if (viewModelIsDiscoverFields != null) {
                        // read viewModel.isDiscoverFields.get()
                        viewModelIsDiscoverFieldsGet = viewModelIsDiscoverFields.get();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelIsDiscoverFieldsGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read viewModel.isDiscoverFields.get() ? View.GONE : View.VISIBLE
                    viewModelIsDiscoverFieldsGetViewGONEViewVISIBLE = ((viewModelIsDiscoverFieldsGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The first child receives the whole list view model, not a sub-model like the other
            // two.
            this.commontInfoBinding.setViewModel(viewModel);
            this.mediaBinding.setViewModel(viewModelMediaVM);
            this.commentBinding.setViewModel(viewModelCommentVM);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Visibility is set on the included layout's root, so the whole comment block shows or
            // hides together.
            this.commentBinding.getRoot().setVisibility(viewModelIsDiscoverFieldsGetViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.contractLayout.setVisibility(viewModelIsShowContractGetViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full invalidate (0x8), because the listener objects
        // never change after construction.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rewardText.setOnClickListener(rewardClickListener);
            this.contractPeopleText.setOnClickListener(contractPeopleClickListener);
        }
        // Children run their own pending bindings after they receive new models, so their views
        // match this pass.
        executeBindingsOn(commontInfoBinding);
        executeBindingsOn(mediaBinding);
        executeBindingsOn(commentBinding);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.welbenix.mapgo.vm.list.PaoPaoCircleListVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // sourceId 2 comes from the listener on contractPeopleText.
                    viewModel.clickContractPeople();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.welbenix.mapgo.vm.list.PaoPaoCircleListVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // sourceId 1 comes from the listener on rewardText.
                    viewModel.clickReward();
                }
                break;
            }
        }
    }

    @NonNull
    public static ActivityPpCircleItemPicThreeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the library's default component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPpCircleItemPicThreeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflating through DataBindingUtil returns the binding already linked to the new view
        // tree.
        return (ActivityPpCircleItemPicThreeBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_pp_circle_item_pic_three, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPpCircleItemPicThreeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPpCircleItemPicThreeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated detached, with a null parent, and then bound by checking its root
        // tag.
        return bind(inflater.inflate(R.layout.activity_pp_circle_item_pic_three, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPpCircleItemPicThreeBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPpCircleItemPicThreeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag can be bound. Any other view, including one with
        // no tag, throws before a binding is built.
        if (!"layout/activity_pp_circle_item_pic_three_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPpCircleItemPicThreeBinding(bindingComponent, view);
    }
}
