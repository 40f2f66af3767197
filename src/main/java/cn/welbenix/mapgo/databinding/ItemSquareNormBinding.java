/*
 * Keeps the twelve views of the item_square_norm list row in step with one SquareListVM: its
 * seventeen observable fields drive the texts, the show/hide states and one text colour, and two
 * click listeners forward taps back to the view model. Each change reaches the views in two steps.
 * setViewModel, invalidateAll or a change callback from one of the observables first sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits, rereads
 * only the matching fields, re-registers for their changes and writes only the views they feed.
 * The static inflate and bind methods are the ways to get an instance, and bind refuses any view
 * whose tag is not the layout's root tag.
 */
package cn.welbenix.mapgo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * All state changes and view writes run through the dirty-flag word below, so any new bound field
 * needs its own bit, its own onFieldChange case, its own read block in executeBindings and its own
 * apply block.
 */
public class ItemSquareNormBinding extends android.databinding.ViewDataBinding {

    /**
     * Passed to mapBindings as null, so this layout pulls in no included layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Passed to mapBindings as null, so the bindings array holds only the twelve views at indexes
     * 0 to 11 that the constructor reads back.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Created on the first rebind that has a view model and then reused; each later rebind only
     * points it at the current view model through setValue.
     */
    private OnClickListenerImpl mViewModelGroupClickAndroidViewViewOnClickListener;
    /**
     * Same reuse rule as the group listener, but for the tap on the whole row held in mboundView0.
     */
    private OnClickListenerImpl1 mViewModelItemClickAndroidViewViewOnClickListener;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows the text of wordsField; dirty bit 0x10.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Shows the text of stateField (bit 0x80), takes its text colour from getColor() on the view
     * model and is shown or hidden by isShowState (bit 0x8000).
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Receives the group click listener and is shown or hidden by isShowGroup (bit 0x10000).
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Shows the text of distanceField; dirty bit 0x20.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Shows the text of BeginTimeField; dirty bit 0x200.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * A container with no text of its own, only shown or hidden by isShowType (bit 0x100).
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Text from commendType (bit 0x800), visibility from isShowCommendType (bit 0x8).
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Text from fristType (bit 0x4), visibility from isShowfristType (bit 0x2000).
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Text from secondType (bit 0x1), visibility from isShowSecondType (bit 0x400).
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Text from thirdType (bit 0x4000), visibility from isShowthirdType (bit 0x1000).
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Text from enjotNumber (bit 0x40), visibility from isShowPeople (bit 0x2).
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.list.SquareListVM mViewModel;
    // one bit per observed field; 0x20000 marks the view model itself, 0x40000 a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 17 passed to the superclass is the number of observable slots; each slot number matches
     * one case of onFieldChange and one updateRegistration call.
     */
    public ItemSquareNormBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 17);
        // Finds the twelve bound views under the root; the index each view lands at is the digit
        // in its field name, so bindings[0] is the root row itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once it has been captured here, leaving the tags free for
        // other use; this repeats for every bound view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so the view can be mapped back to it later.
        setRootTag(root);
        // Forces a complete first pass: the all-ones starting value of mDirtyFlags is replaced by
        // the full-rebind bit, and a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any bits already pending are dropped; this is harmless
        // because 0x40000 alone makes every read and apply block in executeBindings run.
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        // Only schedules work; the views change later, when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use. Any set bit counts as pending,
        // including a lone field bit set by a change callback.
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
        // Variable id 5 is the only one this layout knows. For any other id nothing is stored and
        // false is returned so the caller can tell the variable does not belong here.
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.list.SquareListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Storing a new view model sets only the 0x20000 bit, yet every block in executeBindings also
     * tests that bit, so the next pass rereads all seventeen fields and the listeners.
     */
    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.list.SquareListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        // Tells observers of this binding that variable 5 changed before the rebind is queued.
        notifyPropertyChanged(5);
        // Queues the pass that swaps the observable registrations over to the new view model's
        // fields.
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.list.SquareListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so each case casts the object back
        // to the observable type registered in that slot; an unknown slot returns false and
        // changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSecondType((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowPeople((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelFristType((android.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowCommendType((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelWordsField((android.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelDistanceField((android.databinding.ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelEnjotNumber((android.databinding.ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelStateField((android.databinding.ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelIsShowType((android.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelBeginTimeField((android.databinding.ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeViewModelIsShowSecondType((android.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelCommendType((android.databinding.ObservableField<String>) object, fieldId);
            case 12 :
                return onChangeViewModelIsShowthirdType((android.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelIsShowfristType((android.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelThirdType((android.databinding.ObservableField<String>) object, fieldId);
            case 15 :
                return onChangeViewModelIsShowState((android.databinding.ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeViewModelIsShowGroup((android.databinding.ObservableBoolean) object, fieldId);
        }
        // Returning false reports that this change did not dirty the binding.
        return false;
    }
    private boolean onChangeViewModelSecondType(android.databinding.ObservableField<String> ViewModelSecondType, int fieldId) {
        // Only a notification with fieldId 0 is acted on. It sets the bit 1 shifted left by the
        // slot number (slot 0 gives 0x1), and returning true tells the caller a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 gives bit 0x2, which feeds only the visibility of mboundView9.
     */
    private boolean onChangeViewModelIsShowPeople(android.databinding.ObservableBoolean ViewModelIsShowPeople, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFristType(android.databinding.ObservableField<String> ViewModelFristType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowCommendType(android.databinding.ObservableBoolean ViewModelIsShowCommendType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 gives bit 0x10, which feeds only the text of mboundView1.
     */
    private boolean onChangeViewModelWordsField(android.databinding.ObservableField<String> ViewModelWordsField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDistanceField(android.databinding.ObservableField<String> ViewModelDistanceField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnjotNumber(android.databinding.ObservableField<String> ViewModelEnjotNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateField(android.databinding.ObservableField<String> ViewModelStateField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowType(android.databinding.ObservableBoolean ViewModelIsShowType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBeginTimeField(android.databinding.ObservableField<String> ViewModelBeginTimeField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowSecondType(android.databinding.ObservableBoolean ViewModelIsShowSecondType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCommendType(android.databinding.ObservableField<String> ViewModelCommendType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowthirdType(android.databinding.ObservableBoolean ViewModelIsShowthirdType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowfristType(android.databinding.ObservableBoolean ViewModelIsShowfristType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThirdType(android.databinding.ObservableField<String> ViewModelThirdType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 gives bit 0x8000. For example, a change to isShowState sets 0x8000; the next pass
     * enters only the 0x68000 read block and the 0x68000 apply block, so only mboundView10's
     * visibility is written.
     */
    private boolean onChangeViewModelIsShowState(android.databinding.ObservableBoolean ViewModelIsShowState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 is the last one, bit 0x10000; the bits above it belong to the view model and to full
     * rebinds.
     */
    private boolean onChangeViewModelIsShowGroup(android.databinding.ObservableBoolean ViewModelIsShowGroup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means any change that arrives while the
        // views are being written sets a fresh bit and gets its own later pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<String> viewModelSecondType = null;
        java.lang.String viewModelEnjotNumberGet = null;
        android.databinding.ObservableBoolean viewModelIsShowPeople = null;
        boolean viewModelIsShowPeopleGet = false;
        int viewModelIsShowPeopleViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<String> viewModelDistanceField = null;
        android.databinding.ObservableBoolean viewModelIsShowCommendType = null;
        java.lang.String viewModelCommendTypeGet = null;
        boolean viewModelIsShowCommendTypeGet = false;
        int viewModelIsShowCommendTypeViewVISIBLEViewGONE = 0;
        boolean viewModelIsShowStateGet = false;
        int viewModelIsShowStateViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean viewModelIsShowType = null;
        boolean viewModelIsShowTypeGet = false;
        int viewModelIsShowTypeViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean viewModelIsShowSecondType = null;
        java.lang.String viewModelBeginTimeFieldGet = null;
        boolean viewModelIsShowSecondTypeGet = false;
        int viewModelIsShowSecondTypeViewVISIBLEViewGONE = 0;
        boolean viewModelIsShowGroupGet = false;
        int viewModelIsShowGroupViewVISIBLEViewGONE = 0;
        java.lang.String viewModelWordsFieldGet = null;
        // Read once into a local, so one pass uses a single view model even if setViewModel is
        // called meanwhile. When it is null, every value below keeps its default: null text, GONE
        // visibility, colour 0 and no click listeners.
        cn.welbenix.mapgo.vm.list.SquareListVM viewModel = mViewModel;
        android.databinding.ObservableField<String> viewModelEnjotNumber = null;
        java.lang.String viewModelDistanceFieldGet = null;
        java.lang.String viewModelThirdTypeGet = null;
        java.lang.String viewModelStateFieldGet = null;
        android.databinding.ObservableBoolean viewModelIsShowthirdType = null;
        java.lang.String viewModelFristTypeGet = null;
        OnClickListenerImpl viewModelGroupClickAndroidViewViewOnClickListener = null;
        int viewModelGetColor = 0;
        OnClickListenerImpl1 viewModelItemClickAndroidViewViewOnClickListener = null;
        java.lang.String viewModelSecondTypeGet = null;
        android.databinding.ObservableField<String> viewModelCommendType = null;
        android.databinding.ObservableField<String> viewModelBeginTimeField = null;
        android.databinding.ObservableField<String> viewModelStateField = null;
        android.databinding.ObservableBoolean viewModelIsShowGroup = null;
        android.databinding.ObservableBoolean viewModelIsShowState = null;
        android.databinding.ObservableBoolean viewModelIsShowfristType = null;
        boolean viewModelIsShowthirdTypeGet = false;
        int viewModelIsShowthirdTypeViewVISIBLEViewGONE = 0;
        boolean viewModelIsShowfristTypeGet = false;
        int viewModelIsShowfristTypeViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<String> viewModelWordsField = null;
        android.databinding.ObservableField<String> viewModelThirdType = null;
        android.databinding.ObservableField<String> viewModelFristType = null;

        // 0x7ffff covers the seventeen field bits plus the view-model and full-rebind bits. When
        // none is set the read phase is skipped and the values stay at their defaults, and the
        // apply phase then writes nothing, since each of its tests also falls within this mask.
        if ((dirtyFlags & 0x7ffffL) != 0) {


            // Each read block tests its own field bit together with 0x60000. A new view model or a
            // full rebind therefore rereads every field, while a single change rereads one field
            // only.
            if ((dirtyFlags & 0x60001L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.secondType
                        viewModelSecondType = viewModel.secondType;
                    }
                    // Points slot 0 at the current secondType observable so its later changes come
                    // back through onFieldChange case 0; the same pattern repeats with slots 1 to
                    // 16 below.
                    updateRegistration(0, viewModelSecondType);


                    // A view model whose secondType is null leaves the text null, and the same
                    // holds for every other field.
                    if (viewModelSecondType != null) {
                        // read ViewModel.secondType.get()
                        viewModelSecondTypeGet = viewModelSecondType.get();
                    }
            }
            // isShowPeople maps to VISIBLE when true and GONE when false, so a null field or null
            // view model hides mboundView9.
            if ((dirtyFlags & 0x60002L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isShowPeople
                        viewModelIsShowPeople = viewModel.isShowPeople;
                    }
                    updateRegistration(1, viewModelIsShowPeople);


                    if (viewModelIsShowPeople != null) {
                        // read ViewModel.isShowPeople.get()
                        viewModelIsShowPeopleGet = viewModelIsShowPeople.get();
                    }
                if((dirtyFlags & 0x60002L) != 0) {
                    if(viewModelIsShowPeopleGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // read ViewModel.isShowPeople.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowPeopleViewVISIBLEViewGONE = ((viewModelIsShowPeopleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x60004L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.fristType
                        viewModelFristType = viewModel.fristType;
                    }
                    updateRegistration(2, viewModelFristType);


                    if (viewModelFristType != null) {
                        // read ViewModel.fristType.get()
                        viewModelFristTypeGet = viewModelFristType.get();
                    }
            }
            if ((dirtyFlags & 0x60008L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isShowCommendType
                        viewModelIsShowCommendType = viewModel.isShowCommendType;
                    }
                    updateRegistration(3, viewModelIsShowCommendType);


                    if (viewModelIsShowCommendType != null) {
                        // read ViewModel.isShowCommendType.get()
                        viewModelIsShowCommendTypeGet = viewModelIsShowCommendType.get();
                    }
                if((dirtyFlags & 0x60008L) != 0) {
                    if(viewModelIsShowCommendTypeGet) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                    // read ViewModel.isShowCommendType.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowCommendTypeViewVISIBLEViewGONE = ((viewModelIsShowCommendTypeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x60010L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.wordsField
                        viewModelWordsField = viewModel.wordsField;
                    }
                    updateRegistration(4, viewModelWordsField);


                    if (viewModelWordsField != null) {
                        // read ViewModel.wordsField.get()
                        viewModelWordsFieldGet = viewModelWordsField.get();
                    }
            }
            // Tests no field bit, so the listeners and the colour are refreshed only after
            // setViewModel or invalidateAll. getColor() is a plain method, not an observable, so a
            // later change of its result reaches mboundView10 only on such a pass.
            if ((dirtyFlags & 0x60000L) != 0) {

                    // The cached listener is created on first use, and setValue points it at this
                    // view model and returns it. Because the branch runs only for a non-null view
                    // model, a null view model leaves the local listener null.
                    if (viewModel != null) {
                        // read ViewModel::GroupClick
                        viewModelGroupClickAndroidViewViewOnClickListener = (((mViewModelGroupClickAndroidViewViewOnClickListener == null) ? (mViewModelGroupClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelGroupClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read ViewModel.getColor()
                        viewModelGetColor = viewModel.getColor();
                        // read ViewModel::itemClick
                        viewModelItemClickAndroidViewViewOnClickListener = (((mViewModelItemClickAndroidViewViewOnClickListener == null) ? (mViewModelItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelItemClickAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            // distanceField follows the same read pattern as the other text fields: slot 5, bit
            // 0x20.
            if ((dirtyFlags & 0x60020L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.distanceField
                        viewModelDistanceField = viewModel.distanceField;
                    }
                    updateRegistration(5, viewModelDistanceField);


                    if (viewModelDistanceField != null) {
                        // read ViewModel.distanceField.get()
                        viewModelDistanceFieldGet = viewModelDistanceField.get();
                    }
            }
            if ((dirtyFlags & 0x60040L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.enjotNumber
                        viewModelEnjotNumber = viewModel.enjotNumber;
                    }
                    updateRegistration(6, viewModelEnjotNumber);


                    if (viewModelEnjotNumber != null) {
                        // read ViewModel.enjotNumber.get()
                        viewModelEnjotNumberGet = viewModelEnjotNumber.get();
                    }
            }
            if ((dirtyFlags & 0x60080L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.stateField
                        viewModelStateField = viewModel.stateField;
                    }
                    updateRegistration(7, viewModelStateField);


                    if (viewModelStateField != null) {
                        // read ViewModel.stateField.get()
                        viewModelStateFieldGet = viewModelStateField.get();
                    }
            }
            if ((dirtyFlags & 0x60100L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isShowType
                        viewModelIsShowType = viewModel.isShowType;
                    }
                    updateRegistration(8, viewModelIsShowType);


                    if (viewModelIsShowType != null) {
                        // read ViewModel.isShowType.get()
                        viewModelIsShowTypeGet = viewModelIsShowType.get();
                    }
                if((dirtyFlags & 0x60100L) != 0) {
                    if(viewModelIsShowTypeGet) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                    // read ViewModel.isShowType.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowTypeViewVISIBLEViewGONE = ((viewModelIsShowTypeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // BeginTimeField uses slot 9 and bit 0x200 and feeds only mboundView3.
            if ((dirtyFlags & 0x60200L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.BeginTimeField
                        viewModelBeginTimeField = viewModel.BeginTimeField;
                    }
                    updateRegistration(9, viewModelBeginTimeField);


                    if (viewModelBeginTimeField != null) {
                        // read ViewModel.BeginTimeField.get()
                        viewModelBeginTimeFieldGet = viewModelBeginTimeField.get();
                    }
            }
            if ((dirtyFlags & 0x60400L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isShowSecondType
                        viewModelIsShowSecondType = viewModel.isShowSecondType;
                    }
                    updateRegistration(10, viewModelIsShowSecondType);


                    if (viewModelIsShowSecondType != null) {
                        // read ViewModel.isShowSecondType.get()
                        viewModelIsShowSecondTypeGet = viewModelIsShowSecondType.get();
                    }
                if((dirtyFlags & 0x60400L) != 0) {
                    if(viewModelIsShowSecondTypeGet) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                    // read ViewModel.isShowSecondType.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowSecondTypeViewVISIBLEViewGONE = ((viewModelIsShowSecondTypeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x60800L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.commendType
                        viewModelCommendType = viewModel.commendType;
                    }
                    updateRegistration(11, viewModelCommendType);


                    if (viewModelCommendType != null) {
                        // read ViewModel.commendType.get()
                        viewModelCommendTypeGet = viewModelCommendType.get();
                    }
            }
            if ((dirtyFlags & 0x61000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isShowthirdType
                        viewModelIsShowthirdType = viewModel.isShowthirdType;
                    }
                    updateRegistration(12, viewModelIsShowthirdType);


                    if (viewModelIsShowthirdType != null) {
                        // read ViewModel.isShowthirdType.get()
                        viewModelIsShowthirdTypeGet = viewModelIsShowthirdType.get();
                    }
                if((dirtyFlags & 0x61000L) != 0) {
                    if(viewModelIsShowthirdTypeGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                    // read ViewModel.isShowthirdType.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowthirdTypeViewVISIBLEViewGONE = ((viewModelIsShowthirdTypeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x62000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isShowfristType
                        viewModelIsShowfristType = viewModel.isShowfristType;
                    }
                    updateRegistration(13, viewModelIsShowfristType);


                    if (viewModelIsShowfristType != null) {
                        // read ViewModel.isShowfristType.get()
                        viewModelIsShowfristTypeGet = viewModelIsShowfristType.get();
                    }
                if((dirtyFlags & 0x62000L) != 0) {
                    if(viewModelIsShowfristTypeGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                    // read ViewModel.isShowfristType.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowfristTypeViewVISIBLEViewGONE = ((viewModelIsShowfristTypeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x64000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.thirdType
                        viewModelThirdType = viewModel.thirdType;
                    }
                    updateRegistration(14, viewModelThirdType);


                    if (viewModelThirdType != null) {
                        // read ViewModel.thirdType.get()
                        viewModelThirdTypeGet = viewModelThirdType.get();
                    }
            }
            if ((dirtyFlags & 0x68000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isShowState
                        viewModelIsShowState = viewModel.isShowState;
                    }
                    updateRegistration(15, viewModelIsShowState);


                    if (viewModelIsShowState != null) {
                        // read ViewModel.isShowState.get()
                        viewModelIsShowStateGet = viewModelIsShowState.get();
                    }
                if((dirtyFlags & 0x68000L) != 0) {
                    if(viewModelIsShowStateGet) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                    // read ViewModel.isShowState.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowStateViewVISIBLEViewGONE = ((viewModelIsShowStateGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // isShowGroup is slot 16, so its mask is 0x10000 plus 0x60000, giving 0x70000.
            if ((dirtyFlags & 0x70000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isShowGroup
                        viewModelIsShowGroup = viewModel.isShowGroup;
                    }
                    updateRegistration(16, viewModelIsShowGroup);


                    if (viewModelIsShowGroup != null) {
                        // read ViewModel.isShowGroup.get()
                        viewModelIsShowGroupGet = viewModelIsShowGroup.get();
                    }
                if((dirtyFlags & 0x70000L) != 0) {
                    if(viewModelIsShowGroupGet) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                    // read ViewModel.isShowGroup.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowGroupViewVISIBLEViewGONE = ((viewModelIsShowGroupGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Apply phase: each view is written only when one of the bits it depends on was set, and
        // it uses the values read above. The same bit tests guarantee each value was read in this
        // pass and is not a stale default.
        if ((dirtyFlags & 0x60000L) != 0) {

            // The row-level tap handler; with no view model this becomes null, which removes any
            // earlier listener.
            this.mboundView0.setOnClickListener(viewModelItemClickAndroidViewViewOnClickListener);
            // Written together with the listeners because the colour is read only under the
            // 0x60000 bits.
            this.mboundView10.setTextColor(viewModelGetColor);
            // Only the mboundView11 view carries the group click; its visibility is set separately
            // from isShowGroup below.
            this.mboundView11.setOnClickListener(viewModelGroupClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x60010L) != 0) {

            // Goes through TextViewBindingAdapter.setText instead of calling setText directly, and
            // the same holds for every text write below.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelWordsFieldGet);
        }
        if ((dirtyFlags & 0x60080L) != 0) {

            // mboundView10 is written by three separate blocks (colour, text and visibility), each
            // guarded by its own bits, so a state text change leaves the colour alone.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelStateFieldGet);
        }
        if ((dirtyFlags & 0x68000L) != 0) {

            this.mboundView10.setVisibility(viewModelIsShowStateViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70000L) != 0) {

            this.mboundView11.setVisibility(viewModelIsShowGroupViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60020L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDistanceFieldGet);
        }
        if ((dirtyFlags & 0x60200L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelBeginTimeFieldGet);
        }
        if ((dirtyFlags & 0x60100L) != 0) {

            // The whole mboundView4 container follows isShowType and has no text of its own in
            // this binding.
            this.mboundView4.setVisibility(viewModelIsShowTypeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60800L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelCommendTypeGet);
        }
        if ((dirtyFlags & 0x60008L) != 0) {

            this.mboundView5.setVisibility(viewModelIsShowCommendTypeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60004L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelFristTypeGet);
        }
        if ((dirtyFlags & 0x62000L) != 0) {

            this.mboundView6.setVisibility(viewModelIsShowfristTypeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelSecondTypeGet);
        }
        if ((dirtyFlags & 0x60400L) != 0) {

            this.mboundView7.setVisibility(viewModelIsShowSecondTypeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelThirdTypeGet);
        }
        if ((dirtyFlags & 0x61000L) != 0) {

            this.mboundView8.setVisibility(viewModelIsShowthirdTypeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60040L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelEnjotNumberGet);
        }
        if ((dirtyFlags & 0x60002L) != 0) {

            // The enjotNumber text and the isShowPeople visibility use different bits, so either
            // one can update mboundView9 without the other.
            this.mboundView9.setVisibility(viewModelIsShowPeopleViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The view model to call on click; it is replaced on each pass that refreshes the
         * listeners, and the cached instance is not rebuilt.
         */
        private cn.welbenix.mapgo.vm.list.SquareListVM value;
        /**
         * Returning null for a null view model lets the caller install no listener at all, rather
         * than one with nothing to call.
         */
        public OnClickListenerImpl setValue(cn.welbenix.mapgo.vm.list.SquareListVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to GroupClick on the view model.
            // SensorsDataAutoTrackHelper.trackViewOnClick runs only after it returns, so an
            // exception from the handler skips the tracking call.
            this.value.GroupClick(arg0); 
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        /**
         * Holds the view model for the row tap, with the same replacement rules as the group
         * listener's value.
         */
        private cn.welbenix.mapgo.vm.list.SquareListVM value;
        public OnClickListenerImpl1 setValue(cn.welbenix.mapgo.vm.list.SquareListVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // Forwards the tapped row to itemClick, then hands the view to
            // SensorsDataAutoTrackHelper.trackViewOnClick, in the same order as the group
            // listener.
            this.value.itemClick(arg0); 
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }

    /**
     * Uses the default binding component; root and attachToRoot have the usual LayoutInflater
     * meaning.
     */
    @NonNull
    public static ItemSquareNormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSquareNormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the item_square_norm layout and builds the binding through its
        // own mapping, which in turn reaches this class's constructor.
        return android.databinding.DataBindingUtil.<ItemSquareNormBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.item_square_norm, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSquareNormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then binds the result; the caller must add
     * the returned root view to a parent itself.
     */
    @NonNull
    public static ItemSquareNormBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.item_square_norm, null, false), bindingComponent);
    }
    @NonNull
    public static ItemSquareNormBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Builds a binding around a view that was inflated already, taking its bindingComponent from
     * the caller.
     */
    @NonNull
    public static ItemSquareNormBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly the tag layout/item_square_norm_0. Any other tag, or none,
        // throws a RuntimeException that includes the tag found, before any view is mapped.
        if (!"layout/item_square_norm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the views and schedules the first full rebind, so the views show
        // nothing useful until a view model is set and a pass runs.
        return new ItemSquareNormBinding(bindingComponent, view);
    }
}
