/*
 * Binds the activity_emotiondetails layout to an EmotionClassDetailsActivityVM and keeps the views
 * in step with it. The constructor takes the views out of the inflated hierarchy, makes six click
 * listeners and marks everything dirty. When a registered observable field of the view model
 * changes, onFieldChange sets that field's bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears the bits under the lock, re-reads only the dirty values
 * and pushes text, visibility and the list adapter to the views. Clicks come back through
 * _internalCallbackOnClick, which calls a view model method chosen by the listener's id; the
 * static inflate and bind methods build instances and check the root view's tag.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.base.vm.LoggingRecyclerViewAdapter;
import cn.welbenix.base.widget.refresh.SmartRefreshLayout;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.emotion.EmotionClassDetailsActivityVM;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

/**
 * A single instance holds the view references, the current view model and a bit set of pending
 * work; all reads and writes of mDirtyFlags are made while synchronized on this instance.
 */
public class ActivityEmotiondetailsBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null and looks only for tagged views and the ids
     * listed below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that carry no binding expression, so
     * mapBindings can find them by id.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 15 and 16 follow the tagged views in slots 0 to 14, which is why the array passed
        // to mapBindings has 17 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rf_fresh, 15);
        sViewsWithIds.put(R.id.rl_turn_white, 16);
    }

    @NonNull
    public final ImageView ivShareEmotion;
    @NonNull
    public final ImageView ivTurnBlack;
    @NonNull
    public final LinearLayout llBuyer;
    @NonNull
    public final LinearLayout llTeacher;
    /**
     * Each callback field wraps this binding with a source id, and that id, not the number in the
     * field name, picks the case in _internalCallbackOnClick; for example mCallback94 carries id 4
     * and mCallback91 carries id 1.
     */
    @Nullable
    private final View.OnClickListener mCallback94;
    @Nullable
    private final View.OnClickListener mCallback95;
    @Nullable
    private final View.OnClickListener mCallback92;
    @Nullable
    private final View.OnClickListener mCallback93;
    @Nullable
    private final View.OnClickListener mCallback91;
    @Nullable
    private final View.OnClickListener mCallback96;
    /**
     * Root of the layout, found at slot 0; the root tag is set on it later by setRootTag.
     */
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final LinearLayout mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    public final RecyclerView rcvLayout;
    @NonNull
    public final SmartRefreshLayout rfFresh;
    @NonNull
    public final RelativeLayout rlTurnWhite;
    // variables
    @Nullable
    private EmotionClassDetailsActivityVM mViewModel;
    // dirty flags, see the flag mapping at the end of the class
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Called only through bind, after the layout has been inflated; the view model is null until
     * setViewModel runs, so the first pass binds empty text and null-derived visibilities.
     */
    public ActivityEmotiondetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the number of observable slots this binding can listen to, matching local field
        // ids 0 to 7 in onFieldChange and updateRegistration.
        super(bindingComponent, root, 8);
        // Returns an array indexed by each view's slot: 0 to 14 come from the binding tags in the
        // layout, 15 and 16 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.ivShareEmotion = (ImageView) bindings[3];
        // Tagged views have their binding tag cleared once captured; rfFresh and rlTurnWhite are
        // found by id, so their tags are left alone.
        this.ivShareEmotion.setTag(null);
        this.ivTurnBlack = (ImageView) bindings[2];
        this.ivTurnBlack.setTag(null);
        this.llBuyer = (LinearLayout) bindings[4];
        this.llBuyer.setTag(null);
        this.llTeacher = (LinearLayout) bindings[9];
        this.llTeacher.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.rcvLayout = (RecyclerView) bindings[1];
        this.rcvLayout.setTag(null);
        this.rfFresh = (SmartRefreshLayout) bindings[15];
        this.rlTurnWhite = (RelativeLayout) bindings[16];
        // Marks the root so this binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback94 = new OnClickListener(this, 4);
        // The ids 1 to 6 handed to these listeners are the cases of the switch in
        // _internalCallbackOnClick.
        mCallback95 = new OnClickListener(this, 5);
        mCallback92 = new OnClickListener(this, 2);
        mCallback93 = new OnClickListener(this, 3);
        mCallback91 = new OnClickListener(this, 1);
        mCallback96 = new OnClickListener(this, 6);
        // Sets up the first full pass; the all-ones start value of mDirtyFlags is replaced here by
        // the single invalidate-all bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x200L;
        }
        // Schedules executeBindings rather than running it now, so several invalidations before
        // the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5: viewModel
        if (5 == variableId) {
            setViewModel((EmotionClassDetailsActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null: executeBindings then reads no fields, unregisters every slot, shows empty text
     * and uses the false branch of each visibility choice.
     */
    public void setViewModel(@Nullable EmotionClassDetailsActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x100 is part of every view-model mask (0x301 to 0x380), so a new view model
            // re-reads and re-registers all eight observables; it does not set 0x200, so the
            // listeners and layout manager are not set again.
            mDirtyFlags |= 0x100L;
        }
        // Lets anything observing this binding learn that the viewModel variable changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public EmotionClassDetailsActivityVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAountField((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsTeacherField((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsChangedField((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelTimeLeftTeacherField((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelBuyTimeField((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelItems((ObservableList) object, fieldId);
            case 6 :
                return onChangeViewModelIsShowBottomField((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelTeacherTextField((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the change of the whole value, marks the field dirty; a change reported with
     * any other property id is ignored and returns false.
     */
    private boolean onChangeViewModelAountField(ObservableField<String> ViewModelAountField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTeacherField(ObservableBoolean ViewModelIsTeacherField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsChangedField(ObservableBoolean ViewModelIsChangedField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeLeftTeacherField(ObservableField<String> ViewModelTimeLeftTeacherField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBuyTimeField(ObservableField<String> ViewModelBuyTimeField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * The list slot works the same way: only fieldId 0 marks bit 0x20, which makes executeBindings
     * pass the list to the RecyclerView adapter again.
     */
    private boolean onChangeViewModelItems(ObservableList ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowBottomField(ObservableBoolean ViewModelIsShowBottomField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTeacherTextField(ObservableField<String> ViewModelTeacherTextField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once so that every block in this pass works on the same object
        // even if setViewModel runs meanwhile.
        EmotionClassDetailsActivityVM viewModel = mViewModel;
        ObservableField<String> viewModelAountField = null;
        String viewModelAountFieldGet = null;
        ObservableBoolean viewModelIsTeacherField = null;
        boolean viewModelIsTeacherFieldGet = false;
        int viewModelIsTeacherFieldViewGONEViewVISIBLE = 0;
        int viewModelIsTeacherFieldViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelIsChangedField = null;
        boolean viewModelIsChangedFieldGet = false;
        int viewModelIsChangedFieldViewVISIBLEViewGONE = 0;
        OnItemBind viewModelItemBinding = null;
        LoggingRecyclerViewAdapter viewModelAdapter = null;
        BindingRecyclerViewAdapter.ItemIds viewModelItemIds = null;
        ObservableList viewModelItems = null;
        ObservableField<String> viewModelTimeLeftTeacherField = null;
        String viewModelTimeLeftTeacherFieldGet = null;
        ObservableField<String> viewModelBuyTimeField = null;
        String viewModelBuyTimeFieldGet = null;
        ObservableBoolean viewModelIsShowBottomField = null;
        boolean viewModelIsShowBottomFieldGet = false;
        int viewModelIsShowBottomFieldViewVISIBLEViewGONE = 0;
        ObservableField<String> viewModelTeacherTextField = null;
        String viewModelTeacherTextFieldGet = null;

        // 0x3ff covers bits 0 to 9: the eight field bits, the view-model bit and the
        // invalidate-all bit; bits 10 and up are only ever set on the local copy below.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 is the aountField bit plus the view-model and invalidate-all bits; for example
            // aountField.set(...) marks only 0x1, so this block and the mboundView7 text update
            // run and the other blocks are skipped.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.aountField
                        viewModelAountField = viewModel.aountField;
                    }
                    // Moves listener slot 0 to whichever field object is current, dropping the old
                    // one; with a null view model the field is null and the slot is left
                    // unregistered.
                    updateRegistration(0, viewModelAountField);


                    if (viewModelAountField != null) {
                        // read viewModel.aountField.get()
                        viewModelAountFieldGet = viewModelAountField.get();
                    }
            }
            // When isTeacherField is true, llBuyer becomes GONE and llTeacher VISIBLE, and the
            // reverse when it is false or missing, so exactly one of the two panels shows.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isTeacherField
                        viewModelIsTeacherField = viewModel.isTeacherField;
                    }
                    updateRegistration(1, viewModelIsTeacherField);


                    if (viewModelIsTeacherField != null) {
                        // read viewModel.isTeacherField.get()
                        viewModelIsTeacherFieldGet = viewModelIsTeacherField.get();
                    }
                // The inner test repeats the outer mask and always holds here; it records on the
                // local flags which branch of the visibility choice was taken.
                if((dirtyFlags & 0x302L) != 0) {
                    if(viewModelIsTeacherFieldGet) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.isTeacherField.get() ? View.GONE : View.VISIBLE
                    viewModelIsTeacherFieldViewGONEViewVISIBLE = viewModelIsTeacherFieldGet ? android.view.View.GONE : android.view.View.VISIBLE;
                    // read viewModel.isTeacherField.get() ? View.VISIBLE : View.GONE
                    viewModelIsTeacherFieldViewVISIBLEViewGONE = viewModelIsTeacherFieldGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // isChangedField drives the visibility of two text views at once, mboundView12 and
            // mboundView8.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isChangedField
                        viewModelIsChangedField = viewModel.isChangedField;
                    }
                    updateRegistration(2, viewModelIsChangedField);


                    if (viewModelIsChangedField != null) {
                        // read viewModel.isChangedField.get()
                        viewModelIsChangedFieldGet = viewModelIsChangedField.get();
                    }
                if((dirtyFlags & 0x304L) != 0) {
                    if(viewModelIsChangedFieldGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.isChangedField.get() ? View.VISIBLE : View.GONE
                    viewModelIsChangedFieldViewVISIBLEViewGONE = viewModelIsChangedFieldGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Only items is observed (slot 5); itemBinding, adapter and itemIds are read again
            // whenever the list or the view model changes, but a change to one of them alone does
            // not trigger a rebind.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.adapter;
                        // read viewModel.itemIds
                        viewModelItemIds = viewModel.itemIds;
                        // read viewModel.items
                        viewModelItems = viewModel.items;
                    }
                    // Registering the list means a change reported on it with id 0 marks 0x20 and
                    // the adapter is set again with the current values.
                    updateRegistration(5, viewModelItems);
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeLeftTeacherField
                        viewModelTimeLeftTeacherField = viewModel.timeLeftTeacherField;
                    }
                    updateRegistration(3, viewModelTimeLeftTeacherField);


                    if (viewModelTimeLeftTeacherField != null) {
                        // read viewModel.timeLeftTeacherField.get()
                        viewModelTimeLeftTeacherFieldGet = viewModelTimeLeftTeacherField.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buyTimeField
                        viewModelBuyTimeField = viewModel.buyTimeField;
                    }
                    updateRegistration(4, viewModelBuyTimeField);


                    if (viewModelBuyTimeField != null) {
                        // read viewModel.buyTimeField.get()
                        viewModelBuyTimeFieldGet = viewModelBuyTimeField.get();
                    }
            }
            // isShowBottomField controls both bottom views, mboundView10 and mboundView13, with
            // one shared visibility value.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowBottomField
                        viewModelIsShowBottomField = viewModel.isShowBottomField;
                    }
                    updateRegistration(6, viewModelIsShowBottomField);


                    if (viewModelIsShowBottomField != null) {
                        // read viewModel.isShowBottomField.get()
                        viewModelIsShowBottomFieldGet = viewModelIsShowBottomField.get();
                    }
                if((dirtyFlags & 0x340L) != 0) {
                    if(viewModelIsShowBottomFieldGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read viewModel.isShowBottomField.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowBottomFieldViewVISIBLEViewGONE = viewModelIsShowBottomFieldGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.teacherTextField
                        viewModelTeacherTextField = viewModel.teacherTextField;
                    }
                    updateRegistration(7, viewModelTeacherTextField);


                    if (viewModelTeacherTextField != null) {
                        // read viewModel.teacherTextField.get()
                        viewModelTeacherTextFieldGet = viewModelTeacherTextField.get();
                    }
            }
        }
        // Runs only on invalidateAll, not on setViewModel: the listeners need no re-binding
        // because they read mViewModel at click time, and the RecyclerView gets a linear layout
        // manager with wrap-content sizing once.
        if ((dirtyFlags & 0x200L) != 0) {

            this.ivShareEmotion.setOnClickListener(mCallback92);
            this.ivTurnBlack.setOnClickListener(mCallback91);
            this.mboundView10.setOnClickListener(mCallback95);
            this.mboundView14.setOnClickListener(mCallback96);
            this.mboundView5.setOnClickListener(mCallback93);
            this.mboundView6.setOnClickListener(mCallback94);
            BindingRecyclerViewAdapters.setLayoutManager(this.rcvLayout, LayoutManagers.linearWrapContent());
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // Gets opposite visibility values from the same boolean, so the buyer and teacher
            // panels never show together.
            this.llBuyer.setVisibility(viewModelIsTeacherFieldViewGONEViewVISIBLE);
            this.llTeacher.setVisibility(viewModelIsTeacherFieldViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // Both bottom views share one visibility value, so they always appear and disappear
            // together.
            this.mboundView10.setVisibility(viewModelIsShowBottomFieldViewVISIBLEViewGONE);
            this.mboundView13.setVisibility(viewModelIsShowBottomFieldViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // A null string from a missing view model or field is passed straight to the TextView
            // adapter.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelTeacherTextFieldGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // mboundView12 takes its text from timeLeftTeacherField but its visibility from
            // isChangedField, so the two are updated by separate blocks with separate masks.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelTimeLeftTeacherFieldGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.mboundView12.setVisibility(viewModelIsChangedFieldViewVISIBLEViewGONE);
            // mboundView8 likewise shows buyTimeField text but is shown or hidden by
            // isChangedField.
            this.mboundView8.setVisibility(viewModelIsChangedFieldViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelAountFieldGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelBuyTimeFieldGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // Passes the item binding, the observed list, the view model's adapter and item ids to
            // the RecyclerView, with no view holder factory and no item data binding.
            BindingRecyclerViewAdapters.setAdapter(this.rcvLayout, BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, viewModelItemIds, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (IItemDataBinding<?>) null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel
        cn.welbenix.mapgo.vm.activity.emotion.EmotionClassDetailsActivityVM viewModel = mViewModel;

        // Source ids map to views and actions as follows: 1 ivTurnBlack calls clickFinish, 2
        // ivShareEmotion calls clickShare, 3 mboundView5 calls clickByBuyFirst, 4 mboundView6
        // calls clickByBuySecond, 5 mboundView10 calls clickByTeacherFirst, and 6 mboundView14
        // calls clickByTeacherSecond; with no view model set, a click does nothing.
        switch(sourceId) {
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {

                    viewModel.clickByBuySecond();

                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.clickByTeacherFirst();

                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {

                    viewModel.clickShare();

                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {

                    viewModel.clickByBuyFirst();

                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.clickFinish();

                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {

                    viewModel.clickByTeacherSecond();

                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityEmotiondetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEmotiondetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding through the registered
        // binding for this layout id, so the cast holds for this layout.
        return (ActivityEmotiondetailsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_emotiondetails, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityEmotiondetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root view's layout parameters from the XML are not
        // applied against any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEmotiondetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflation is done without a parent and the result goes through bind, so the tag check
        // below also covers this path.
        return bind(inflater.inflate(R.layout.activity_emotiondetails, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityEmotiondetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEmotiondetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // bind accepts only the root view of this layout, whose tag is set when the layout is
        // inflated; any other view, including one with a null tag, makes it throw a
        // RuntimeException that shows the tag it found.
        if (!"layout/activity_emotiondetails_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEmotiondetailsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.aountField
        flag 1 (0x2L): viewModel.isTeacherField
        flag 2 (0x4L): viewModel.isChangedField
        flag 3 (0x8L): viewModel.timeLeftTeacherField
        flag 4 (0x10L): viewModel.buyTimeField
        flag 5 (0x20L): viewModel.items
        flag 6 (0x40L): viewModel.isShowBottomField
        flag 7 (0x80L): viewModel.teacherTextField
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): viewModel.isTeacherField.get() ? View.GONE : View.VISIBLE
        flag 11 (0x800L): viewModel.isTeacherField.get() ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): viewModel.isTeacherField.get() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.isTeacherField.get() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.isChangedField.get() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.isChangedField.get() ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): viewModel.isShowBottomField.get() ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): viewModel.isShowBottomField.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
