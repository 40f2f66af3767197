/*
 * Binds a list item with two round images, two text labels, clickable areas and two included
 * sub-layouts to a PaoPaoCircleListVM. View-model replacement, full invalidation and changes in
 * six watched observables each set a bit in mDirtyFlags under the object's lock and schedule a
 * rebind. executeBindings then takes and clears the mask, rereads only the view-model values whose
 * bits are set and updates only the matching views. The two included bindings get the view model
 * or its commentVM and are bound at the end of each pass, after this layout's views. Clicks on
 * four views go to one dispatcher, which forwards them to whichever view model is current at click
 * time.
 */
package cn.welbenix.mapgo.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.ViewBindingAdapter;
import cn.welbenix.mapgo.vm.list.PaoPaoCircleListVM;

/**
 * Also acts as the listener for its own four click stubs, which report their numeric id back to
 * _internalCallbackOnClick.
 */
public class ActivityPpCircleItemPicTwoBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Both included layouts sit under view index 1 (mboundView1), and their bindings land in
        // slots 13 and 14 of the 15-slot array built in the constructor.
        sIncludes.setIncludes(1,
                new String[] {"activity_pp_circle_commont_info", "include_others_info_comment"},
                new int[] {13, 14},
                new int[] {R.layout.activity_pp_circle_commont_info, R.layout.include_others_info_comment});
        // With no id table, every view below is found through its binding tag alone.
        sViewsWithIds = null;
    }

    /**
     * The only public view; it shows the first image URL as a round image.
     */
    @NonNull
    public final ImageView ivPic;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final FrameLayout mboundView2;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final FrameLayout mboundView6;
    @NonNull
    private final ImageView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final ImageView mboundView9;
    @NonNull
    private final LinearLayout mboundView10;
    /**
     * Taken from binding slot 13, not slot 11, and given the whole view model rather than a part
     * of it.
     */
    @Nullable
    private final ActivityPpCircleCommontInfoBinding mboundView11;
    @NonNull
    private final TextView mboundView111;
    @NonNull
    private final TextView mboundView12;
    /**
     * Taken from binding slot 14; it receives viewModel.commentVM, and its root is hidden while
     * isDiscoverFields is true.
     */
    @Nullable
    private final IncludeOthersInfoCommentBinding mboundView13;
    /**
     * Four click stubs with ids 4, 3, 2 and 1; they are attached to views once and read mViewModel
     * only when clicked, so replacing the view model needs no new listeners.
     */
    @Nullable
    private final View.OnClickListener mCallback276;
    @Nullable
    private final View.OnClickListener mCallback275;
    @Nullable
    private final View.OnClickListener mCallback274;
    @Nullable
    private final View.OnClickListener mCallback273;
    @Nullable
    private PaoPaoCircleListVM mViewModel;
    /**
     * Starts with every bit set; bits 0 to 5 mark the six observables, 0x40 a replaced view model,
     * and 0x80 a full rebind that every refresh mask below includes.
     */
    private long mDirtyFlags = -1;

    public ActivityPpCircleItemPicTwoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of observable slots, matching registrations 0 to 5 in
        // executeBindings and the cases in onFieldChange.
        super(bindingComponent, root, 6);
        // mapBindings walks the inflated tree and fills the 15 slots with the tagged views and the
        // two include bindings.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.ivPic = (ImageView) bindings[3];
        // Each tag is cleared once its view is captured, so the tag no longer needs to identify
        // the view.
        this.ivPic.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ActivityPpCircleCommontInfoBinding) bindings[13];
        // Registering the include as contained lets this binding drive its lifecycle and
        // pending-binding checks.
        setContainedBinding(this.mboundView11);
        this.mboundView111 = (TextView) bindings[11];
        this.mboundView111.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (IncludeOthersInfoCommentBinding) bindings[14];
        setContainedBinding(this.mboundView13);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        // The root tag links this binding to its root view.
        setRootTag(root);
        // listeners
        this.mCallback276 = new OnClickListener(this, 4);
        this.mCallback275 = new OnClickListener(this, 3);
        this.mCallback274 = new OnClickListener(this, 2);
        this.mCallback273 = new OnClickListener(this, 1);
        // Schedules the first full pass, so listeners and every value are applied before the item
        // is first shown.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x80 replaces any pending bits; that loses nothing, because 0x80 alone
            // passes every refresh mask in executeBindings.
            mDirtyFlags = 0x80L;
        }
        // The includes are invalidated too, so they also redraw completely on their next pass.
        mboundView11.invalidateAll();
        mboundView13.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if this layout or either include still has dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false and changes nothing.
        if (5 == variableId) {
            setViewModel((PaoPaoCircleListVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PaoPaoCircleListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x40 is in every refresh mask, so a new view model rereads all six observables
            // and rebinds both includes.
            mDirtyFlags |= 0x40L;
        }
        // Observers of this binding are told that property 5 changed.
        notifyPropertyChanged(5);
        // The views are not updated here; the rebind happens later in executeBindings.
        super.requestRebind();
    }

    @Nullable
    public PaoPaoCircleListVM getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes get the same owner, so they follow the same lifecycle as this layout.
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, so slot 0 is isShowContract
        // and slot 5 is skillsTwoNameFields.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsShowContract((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelFirstImageUrl((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelSecondImageUrl((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelIsDiscoverFields((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelSkillsOneNameFields((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelSkillsTwoNameFields((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsShowContract(ObservableBoolean ViewModelIsShowContract, int fieldId) {
        // Only fieldId 0, a change of the whole observable, marks bit 0x1; any other id returns
        // false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFirstImageUrl(ObservableField<String> ViewModelFirstImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSecondImageUrl(ObservableField<String> ViewModelSecondImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsDiscoverFields(ObservableBoolean ViewModelIsDiscoverFields, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSkillsOneNameFields(ObservableField<String> ViewModelSkillsOneNameFields, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSkillsTwoNameFields(ObservableField<String> ViewModelSkillsTwoNameFields, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSkillsTwoNameFieldsGet = null;
        java.lang.String viewModelSkillsOneNameFieldsGet = null;
        int isDiscoverFieldsViewGONEViewVISIBLE = 0;
        cn.welbenix.mapgo.vm.include.IncludeOthersInfoCommentVM viewModelCommentVM = null;
        int viewModelIsShowContractViewVISIBLEViewGONE = 0;
        boolean viewModelIsDiscoverFieldsGet = false;
        java.lang.String viewModelFirstImageUrlGet = null;
        boolean viewModelIsShowContractGet = false;
        java.lang.String viewModelSecondImageUrlGet = null;
        cn.welbenix.mapgo.vm.list.PaoPaoCircleListVM viewModel = mViewModel;
        int viewModelIsShowContractViewGONEViewVISIBLE = 0;
        ObservableBoolean viewModelIsShowContract = null;
        ObservableField<String> viewModelFirstImageUrl = null;
        ObservableField<String> viewModelSecondImageUrl = null;
        ObservableBoolean viewModelIsDiscoverFields = null;
        ObservableField<String> viewModelSkillsOneNameFields = null;
        ObservableField<String> viewModelSkillsTwoNameFields = null;

        // 0xff covers bits 0 to 7, so nothing is reread when only bits above them are set.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is isShowContract plus the view-model and full-rebind bits; for example a mask
            // of 0x01 passes this test but fails 0xc2, so only the visibility values are rebuilt.
            if ((dirtyFlags & 0xc1L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isShowContract
                            viewModelIsShowContract = viewModel.isShowContract;
                        }
                        // Re-registering moves the listener to the current observable, or removes
                        // it when the view model or its field is null.
                        updateRegistration(0, viewModelIsShowContract);


                        // A null view model or field leaves the value false, which hides the
                        // contract-dependent views.
                        if (viewModelIsShowContract != null) {
                            // read viewModel.isShowContract.get()
                            viewModelIsShowContractGet = viewModelIsShowContract.get();
                        }
                        if((dirtyFlags & 0xc1L) != 0) {
                            if(viewModelIsShowContractGet) {
                                    dirtyFlags |= 0x200L;
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                                    dirtyFlags |= 0x400L;
                            }
                        }
                    // true gives VISIBLE and false gives GONE; both locals are built by the same
                    // rule.
                    if(viewModelIsShowContractGet) {
                        viewModelIsShowContractViewVISIBLEViewGONE = View.VISIBLE;
                    } else {
                        viewModelIsShowContractViewVISIBLEViewGONE = View.GONE;
                    }
                    if(viewModelIsShowContractGet) {
                        viewModelIsShowContractViewGONEViewVISIBLE = View.VISIBLE;
                    } else {
                        viewModelIsShowContractViewGONEViewVISIBLE = View.GONE;
                    }
            }
            // A change only in firstImageUrl sets bit 0x2, so the mask is 0x02 and only the first
            // image is reloaded.
            if ((dirtyFlags & 0xc2L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.firstImageUrl
                            viewModelFirstImageUrl = viewModel.firstImageUrl;
                        }
                        updateRegistration(1, viewModelFirstImageUrl);


                        if (viewModelFirstImageUrl != null) {
                            // read viewModel.firstImageUrl.get()
                            viewModelFirstImageUrlGet = viewModelFirstImageUrl.get();
                        }
            }
            if ((dirtyFlags & 0xc4L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.secondImageUrl
                            viewModelSecondImageUrl = viewModel.secondImageUrl;
                        }
                        updateRegistration(2, viewModelSecondImageUrl);


                        if (viewModelSecondImageUrl != null) {
                            // read viewModel.secondImageUrl.get()
                            viewModelSecondImageUrlGet = viewModelSecondImageUrl.get();
                        }
            }
            // commentVM is a plain field with no registration, so it is reread only when the view
            // model is replaced or a full rebind runs.
            if ((dirtyFlags & 0xc0L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.commentVM
                            viewModelCommentVM = viewModel.commentVM;
                        }
            }
            if ((dirtyFlags & 0xc8L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.isDiscoverFields
                            viewModelIsDiscoverFields = viewModel.isDiscoverFields;
                        }
                        // Slot 3 routes later changes of isDiscoverFields to bit 0x8.
                        updateRegistration(3, viewModelIsDiscoverFields);


                        if (viewModelIsDiscoverFields != null) {
                            // read viewModel.isDiscoverFields.get()
                            viewModelIsDiscoverFieldsGet = viewModelIsDiscoverFields.get();
                        }
                        if((dirtyFlags & 0xc8L) != 0) {
                            if(viewModelIsDiscoverFieldsGet) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }
                    // The rule is reversed here: true gives GONE and false gives VISIBLE, so a
                    // null view model leaves the comment include shown.
                    if(viewModelIsDiscoverFieldsGet) {
                        isDiscoverFieldsViewGONEViewVISIBLE = View.GONE;
                    } else {
                        isDiscoverFieldsViewGONEViewVISIBLE = View.VISIBLE;
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.skillsOneNameFields
                            viewModelSkillsOneNameFields = viewModel.skillsOneNameFields;
                        }
                        // Slot 4 routes later changes of this label to bit 0x10, which refreshes
                        // mboundView4.
                        updateRegistration(4, viewModelSkillsOneNameFields);


                        if (viewModelSkillsOneNameFields != null) {
                            // read viewModel.skillsOneNameFields.get()
                            viewModelSkillsOneNameFieldsGet = viewModelSkillsOneNameFields.get();
                        }
            }
            if ((dirtyFlags & 0xe0L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.skillsTwoNameFields
                            viewModelSkillsTwoNameFields = viewModel.skillsTwoNameFields;
                        }
                        // Slot 5 routes later changes of this label to bit 0x20, which refreshes
                        // mboundView8.
                        updateRegistration(5, viewModelSkillsTwoNameFields);


                        if (viewModelSkillsTwoNameFields != null) {
                            // read viewModel.skillsTwoNameFields.get()
                            viewModelSkillsTwoNameFieldsGet = viewModelSkillsTwoNameFields.get();
                        }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc2L) != 0) {
            // The first URL is drawn into ivPic; with a null view model the URL passed is null.
            ViewBindingAdapter.setRoundImage(this.ivPic, viewModelFirstImageUrlGet, (Drawable) null, 2, 0, 0);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // One flag drives five views: mboundView10 and the four first-image and label views
            // all get the same visibility.
            this.mboundView10.setVisibility(viewModelIsShowContractViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(viewModelIsShowContractViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(viewModelIsShowContractViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(viewModelIsShowContractViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(viewModelIsShowContractViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The view model goes to one include and its commentVM to the other, whenever the view
            // model is replaced or a full rebind runs.
            this.mboundView11.setViewModel(viewModel);
            this.mboundView13.setViewModel(viewModelCommentVM);
        }
        // Listeners are attached only on a full rebind, because the stub objects never change.
        if ((dirtyFlags & 0x80L) != 0) {
            this.mboundView111.setOnClickListener(mCallback275);
            this.mboundView12.setOnClickListener(mCallback276);
            this.mboundView2.setOnClickListener(mCallback273);
            this.mboundView6.setOnClickListener(mCallback274);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // The visibility is set on the include's root, so the entire included layout appears
            // or disappears at once.
            this.mboundView13.getRoot().setVisibility(isDiscoverFieldsViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // The first skill name is shown in mboundView4, the label whose visibility the
            // contract flag controls above.
            TextViewBindingAdapter.setText(this.mboundView4, viewModelSkillsOneNameFieldsGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // The second URL goes into mboundView7 in the same way the first goes into ivPic.
            ViewBindingAdapter.setRoundImage(this.mboundView7, viewModelSecondImageUrlGet, (Drawable) null, 2, 0, 0);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, viewModelSkillsTwoNameFieldsGet);
        }
        // The includes are bound after their view models are set above, so they draw from the new
        // values in the same pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView13);
    }
    // Listener Stub Implementations

    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        boolean viewModelNotNull = false;
        // mViewModel is read once into a local, so a change to the field during the click cannot
        // switch models between the null check and the call.
        cn.welbenix.mapgo.vm.list.PaoPaoCircleListVM viewModel = mViewModel;
        // localize variables for thread safety
        // viewModel != null
        viewModelNotNull = (viewModel) != (null);
            switch(sourceId) {
                // id 1 belongs to mboundView2 and forwards index 0; with no view model, a click
                // does nothing.
                case 1: {

                    if(viewModelNotNull) {
                        // read ViewModel.itemClick(0)
                        viewModel.itemClick(0);
                    }
                    break;
                }
                // id 2 belongs to mboundView6 and forwards index 1, next to the second image.
                case 2: {

                    if(viewModelNotNull) {
                        // read ViewModel.itemClick(1)
                        viewModel.itemClick(1);
                    }
                    break;
                }
                // id 3 is mboundView111's click.
                case 3: {

                    if(viewModelNotNull) {
                        // read ViewModel.clickReward()
                        viewModel.clickReward();
                    }
                    break;
                }
                // id 4 is mboundView12's click.
                case 4: {

                    if(viewModelNotNull) {
                        // read ViewModel.clickContractPeople()
                        viewModel.clickContractPeople();
                    }
                    break;
                }
            }
    }
    @NonNull
    public static ActivityPpCircleItemPicTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPpCircleItemPicTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The layout is inflated through DataBindingUtil, which both inflates and binds it.
        return DataBindingUtil.<ActivityPpCircleItemPicTwoBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_pp_circle_item_pic_two, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPpCircleItemPicTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPpCircleItemPicTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and no attachment, then binds the new view with the given
        // component.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_pp_circle_item_pic_two, null, false), component);
    }
    @NonNull
    public static ActivityPpCircleItemPicTwoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPpCircleItemPicTwoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The root's tag must equal this layout's marker; a view from any other layout throws
        // instead of being cast to the wrong views.
        if (!"layout/activity_pp_circle_item_pic_two_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPpCircleItemPicTwoBinding(component, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isShowContract
        flag 1 (0x2L): viewModel.firstImageUrl
        flag 2 (0x4L): viewModel.secondImageUrl
        flag 3 (0x8L): viewModel.isDiscoverFields
        flag 4 (0x10L): viewModel.skillsOneNameFields
        flag 5 (0x20L): viewModel.skillsTwoNameFields
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): !viewModel.isShowContract
        flag 9 (0x200L): viewModel.isShowContract
        flag 10 (0x400L): !viewModel.isShowContract
        flag 11 (0x800L): viewModel.isShowContract
        flag 12 (0x1000L): !viewModel.isDiscoverFields
        flag 13 (0x2000L): viewModel.isDiscoverFields
    flag mapping end*/
}
