/*
 * Binds one item_square_text row to a SquareListVM by pushing its observable strings and booleans
 * into twelve text, image and layout views, and routing two click handlers back to the model. Each
 * observable the row reads has its own bit in mDirtyFlags, and two more bits mean "new view model"
 * and "refresh everything". Change callbacks from the observables only set bits and request a
 * rebind. executeBindings then takes and clears the bits, re-reads only the flagged values,
 * re-points the listeners at the current observables, and updates only the views tied to those
 * values. setViewModel or invalidateAll must run before the views reflect a model.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.ViewBindingAdapter;
import cn.welbenix.mapgo.vm.list.SquareListVM;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Holds the root LinearLayout (mboundView0, clickable as a whole row) and twelve child views
 * indexed 1 to 12 by their position in the layout's binding array.
 */
public class ItemSquareTextBinding extends ViewDataBinding  {

    /**
     * The layout has no included sub-layouts and no views published by id, so every bound view is
     * a private field reachable only through this class.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Text from wordsField.
     */
    @NonNull
    private final TextView mboundView1;
    /**
     * Text from enjotNumber, shown or hidden by isShowPeople.
     */
    @NonNull
    private final TextView mboundView10;
    /**
     * Text from stateField, text colour from the model's getColor(), shown or hidden by
     * isShowState.
     */
    @NonNull
    private final TextView mboundView11;
    /**
     * Takes the GroupClick listener and is shown or hidden by isShowGroup.
     */
    @NonNull
    private final TextView mboundView12;
    /**
     * Text from distanceField.
     */
    @NonNull
    private final TextView mboundView2;
    /**
     * Text from BeginTimeField.
     */
    @NonNull
    private final TextView mboundView3;
    /**
     * Image loaded from imageUrlField through ViewBindingAdapter.setRoundImage.
     */
    @NonNull
    private final ImageView mboundView4;
    /**
     * Container whose visibility follows isShowType, so hiding it hides whatever it wraps.
     */
    @NonNull
    private final LinearLayout mboundView5;
    /**
     * Text from commendType, shown or hidden by isShowCommendType.
     */
    @NonNull
    private final TextView mboundView6;
    /**
     * Text from fristType, shown or hidden by isShowfristType.
     */
    @NonNull
    private final TextView mboundView7;
    /**
     * Text from secondType, shown or hidden by isShowSecondType.
     */
    @NonNull
    private final TextView mboundView8;
    /**
     * Text from thirdType, shown or hidden by isShowthirdType.
     */
    @NonNull
    private final TextView mboundView9;
    // variables
    @Nullable
    private SquareListVM mViewModel;
    /**
     * Listener object created on the first bind that has a model and reused afterwards. Each
     * rebind only swaps the view model it forwards to, so no new listener is allocated per row
     * refresh.
     */
    private OnClickListenerImpl mViewModelGroupClickAndroidViewViewOnClickListener;
    /**
     * Same reuse scheme as the group listener, but this one forwards taps on the whole row to the
     * model's itemClick.
     */
    private OnClickListenerImpl1 mViewModelItemClickAndroidViewViewOnClickListener;

    /**
     * Called when an observable registered through updateRegistration reports a change.
     * localFieldId is the index that was passed to updateRegistration in executeBindings, so both
     * numberings must stay in step; for example, index 0 is always secondType and maps to dirty
     * bit 0x1.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts to the type registered under that index. Registering a different
        // observable type at an index without changing its case here would fail with a
        // ClassCastException at change time.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSecondType((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowPeople((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelFristType((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowCommendType((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelWordsField((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelDistanceField((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelEnjotNumber((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelStateField((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelImageUrlField((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelIsShowType((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelBeginTimeField((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeViewModelIsShowSecondType((ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelCommendType((ObservableField<String>) object, fieldId);
            case 13 :
                return onChangeViewModelIsShowthirdType((ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelIsShowfristType((ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeViewModelThirdType((ObservableField<String>) object, fieldId);
            case 16 :
                return onChangeViewModelIsShowState((ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeViewModelIsShowGroup((ObservableBoolean) object, fieldId);
        }
        // An index with no case returns false, which tells the caller nothing here needs
        // rebinding.
        return false;
    }
    /**
     * fieldId 0 is the whole-value change that ObservableField and ObservableBoolean report from
     * set(). Only that event marks bit 0x1 and returns true, which lets the base class schedule a
     * rebind. Every other fieldId is ignored. The handlers below follow the same pattern, each
     * with its own bit.
     */
    private boolean onChangeViewModelSecondType(ObservableField<String> ViewModelSecondType, int fieldId) {
        if (fieldId == 0) {
            // Callbacks may arrive off the main thread, and executeBindings reads and clears the
            // flags under the same lock, so a bit set here is never lost between the read and the
            // clear.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2, so the next pass recomputes only the visibility of mboundView10.
     */
    private boolean onChangeViewModelIsShowPeople(ObservableBoolean ViewModelIsShowPeople, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFristType(ObservableField<String> ViewModelFristType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowCommendType(ObservableBoolean ViewModelIsShowCommendType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWordsField(ObservableField<String> ViewModelWordsField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDistanceField(ObservableField<String> ViewModelDistanceField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnjotNumber(ObservableField<String> ViewModelEnjotNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x80, so only mboundView11's text is refreshed. Its colour is refreshed only on a
     * new model or a full invalidation.
     */
    private boolean onChangeViewModelStateField(ObservableField<String> ViewModelStateField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x100, which makes the next pass reload the row image from the current URL.
     */
    private boolean onChangeViewModelImageUrlField(ObservableField<String> ViewModelImageUrlField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowType(ObservableBoolean ViewModelIsShowType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBeginTimeField(ObservableField<String> ViewModelBeginTimeField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowSecondType(ObservableBoolean ViewModelIsShowSecondType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCommendType(ObservableField<String> ViewModelCommendType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowthirdType(ObservableBoolean ViewModelIsShowthirdType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowfristType(ObservableBoolean ViewModelIsShowfristType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThirdType(ObservableField<String> ViewModelThirdType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowState(ObservableBoolean ViewModelIsShowState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x20000, the highest per-observable bit. Together with the two model-level bits
     * this keeps every flag inside the 0xfffff mask tested at the start of executeBindings.
     */
    private boolean onChangeViewModelIsShowGroup(ObservableBoolean ViewModelIsShowGroup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * One bit per observable (bits 0 to 17), plus bit 18 for a new view model and bit 19 for
     * invalidateAll. Starting at -1L sets every bit, and the constructor then narrows it to
     * 0x80000 through invalidateAll. Zero means the views already match the model.
     */
    private long mDirtyFlags = -1L;
    public ItemSquareTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the number of observable slots, matching indexes 0 to 17 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 18);
        // 13 is the number of bound views, root index 0 through index 12. The cast targets below
        // must match the view types at those indexes in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags placed on bound views by the layout are cleared once they have been used to
        // find the views. Only the root keeps its link, through setRootTag below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first rebind fills every view, even before a model is
        // set. With no model, text is null, visibility is GONE and listeners are null.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags. Bit 0x80000 alone passes every mask checked in
     * executeBindings, because each mask includes 0xc0000.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, that is, after a change callback, setViewModel or invalidateAll
     * and before the next executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used by code that knows only the variable id. Id 5 is the one setViewModel
     * announces through notifyPropertyChanged, and any other id is left unset and reported as
     * false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((SquareListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null. A null model binds null text, GONE visibility and no click listeners on the
     * next pass.
     */
    public void setViewModel(@Nullable SquareListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40000 is part of every section mask, so swapping the model re-reads every
            // observable and re-registers the listeners on the new model's fields.
            mDirtyFlags |= 0x40000L;
        }
        // Lets code observing this binding learn that the variable with id 5 changed.
        notifyPropertyChanged(5);
        // The views are updated later, when the base class runs executeBindings, not during this
        // call.
        super.requestRebind();
    }
    @Nullable
    public SquareListVM getViewModel() {
        return mViewModel;
    }

    /**
     * Runs on the rebind the base class schedules. It works from a snapshot of the flags, so a
     * change that arrives mid-pass sets fresh bits and triggers another pass instead of being
     * overwritten.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The local copy may gain extra high bits below while branches are chosen. Those bits
            // never reach mDirtyFlags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSecondTypeGet = null;
        java.lang.String viewModelThirdTypeGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelEnjotNumber = null;
        android.databinding.ObservableField<java.lang.String> viewModelThirdType = null;
        android.databinding.ObservableField<java.lang.String> viewModelFristType = null;
        java.lang.String viewModelFristTypeGet = null;
        boolean viewModelIsShowCommendTypeGet = false;
        java.lang.String viewModelCommendTypeGet = null;
        int viewModelIsShowCommendTypeViewGONEViewVISIBLE = 0;
        int viewModelIsShowTypeViewGONEViewVISIBLE = 0;
        boolean viewModelIsShowGroupGet = false;
        java.lang.String viewModelEnjotNumberGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelSecondType = null;
        android.databinding.ObservableField<java.lang.String> viewModelCommendType = null;
        android.databinding.ObservableField<java.lang.String> viewModelWordsField = null;
        boolean viewModelIsShowthirdTypeGet = false;
        boolean viewModelIsShowPeopleGet = false;
        android.databinding.ObservableField<java.lang.String> viewModelBeginTimeField = null;
        int viewModelIsShowfristTypeViewVISIBLEViewGONE = 0;
        int viewModelIsShowPeopletViewVISIBLEViewGONE = 0;
        java.lang.String viewModelStateFieldGet = null;
        boolean viewModelIsShowStateGet = false;
        boolean viewModelIsShowTypeGet = false;
        boolean viewModelIsShowSecondTypeGet = false;
        OnClickListenerImpl viewModelGroupClickAndroidViewViewOnClickListener = null;
        int viewModelColor = 0;
        OnClickListenerImpl1 viewModelItemClickAndroidViewViewOnClickListener = null;
        int viewModelIsShowSecondTypeViewGONEViewVISIBLE = 0;
        android.databinding.ObservableField<java.lang.String> viewModelStateField = null;
        android.databinding.ObservableBoolean viewModelIsShowSecondType = null;
        java.lang.String viewModelDistanceFieldGet = null;
        int viewModelIsShowGroupViewGONEViewVISIBLE = 0;
        int viewModelIsShowthirdTypeViewVISIBLEViewGONE = 0;
        java.lang.String viewModelBeginTimeFieldGet = null;
        android.databinding.ObservableBoolean viewModelIsShowfristType = null;
        android.databinding.ObservableField<java.lang.String> viewModelImageUrlField = null;
        android.databinding.ObservableField<java.lang.String> viewModelDistanceField = null;
        boolean viewModelIsShowfristTypeGet = false;
        android.databinding.ObservableBoolean viewModelIsShowthirdType = null;
        android.databinding.ObservableBoolean viewModelIsShowCommendType = null;
        android.databinding.ObservableBoolean viewModelIsShowPeople = null;
        android.databinding.ObservableBoolean viewModelIsShowGroup = null;
        android.databinding.ObservableBoolean viewModelIsShowState = null;
        android.databinding.ObservableBoolean viewModelIsShowType = null;
        java.lang.String viewModelImageUrlFieldGet = null;
        java.lang.String viewModelWordsFieldGet = null;
        int viewModelIsShowStateViewGONEViewVISIBLE = 0;
        // The model is read once into a local, so the whole pass binds against one model even if
        // setViewModel runs concurrently.
        SquareListVM viewModel = mViewModel;

        // 0xfffff covers bits 0 to 19. If only high branch bits were set, nothing is read or
        // written.
        if ((dirtyFlags & 0xfffffL) != 0) {


            // 0xc0001 is bit 0 plus the two model-level bits. After secondType.set(...) only 0x1
            // is set, so this block and the mboundView8 text update run, while blocks such as
            // 0xc0002 are skipped.
            if ((dirtyFlags & 0xc0001L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.secondType
                        viewModelSecondType = viewModel.secondType;
                    }
                    // Moves the listener at index 0 onto the current secondType, dropping any
                    // older one. Passing null, as happens when the model is null, leaves nothing
                    // observed at that index.
                    updateRegistration(0, viewModelSecondType);


                    // The field itself may be null even when the model is not. In that case the
                    // text stays null.
                    if (viewModelSecondType != null) {
                        // read ViewModel.secondType.get()
                        viewModelSecondTypeGet = viewModelSecondType.get();
                    }
            }
            // Same read, register and get sequence for isShowPeople. A null model or field leaves
            // the flag false, which turns into GONE.
            if ((dirtyFlags & 0xc0002L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isShowPeople
                        viewModelIsShowPeople = viewModel.isShowPeople;
                    }
                    updateRegistration(1, viewModelIsShowPeople);


                    if (viewModelIsShowPeople != null) {
                        // read ViewModel.isShowPeople.get()
                        viewModelIsShowPeopleGet = viewModelIsShowPeople.get();
                    }
                // Records in the local flag copy which branch of the visibility choice was taken,
                // using bits above 0xfffff.
                if((dirtyFlags & 0xc0002L) != 0) {
                    if(viewModelIsShowPeopleGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read ViewModel.isShowPeople.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowPeopletViewVISIBLEViewGONE = ((viewModelIsShowPeopleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc0004L) != 0) {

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
            if ((dirtyFlags & 0xc0008L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isShowCommendType
                        viewModelIsShowCommendType = viewModel.isShowCommendType;
                    }
                    updateRegistration(3, viewModelIsShowCommendType);


                    if (viewModelIsShowCommendType != null) {
                        // read ViewModel.isShowCommendType.get()
                        viewModelIsShowCommendTypeGet = viewModelIsShowCommendType.get();
                    }
                if((dirtyFlags & 0xc0008L) != 0) {
                    if(viewModelIsShowCommendTypeGet) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }


                    // read ViewModel.isShowCommendType.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowCommendTypeViewGONEViewVISIBLE = ((viewModelIsShowCommendTypeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc0010L) != 0) {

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
            // Colour and click handlers are re-read only when the model changes or everything is
            // invalidated. A model whose getColor() result changes later keeps the old colour
            // until one of those happens.
            if ((dirtyFlags & 0xc0000L) != 0) {



                    // Creates the group listener on first use, then points it at the current
                    // model. setValue returns the listener itself, which is non-null here because
                    // the model is non-null.
                    if (viewModel != null) {
                        // read ViewModel::GroupClick
                        viewModelGroupClickAndroidViewViewOnClickListener = (((mViewModelGroupClickAndroidViewViewOnClickListener == null) ? (mViewModelGroupClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelGroupClickAndroidViewViewOnClickListener).setValue(viewModel ));
                        // read ViewModel.color
                        viewModelColor = viewModel.getColor();
                    }

                    // The row listener follows the same reuse. When the model is null this block
                    // is skipped, so the local stays null and the row loses its click handler.
                    if (viewModel != null) {
                        // read ViewModel::itemClick
                        viewModelItemClickAndroidViewViewOnClickListener = (((mViewModelItemClickAndroidViewViewOnClickListener == null) ? (mViewModelItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelItemClickAndroidViewViewOnClickListener).setValue(viewModel ));
                    }
            }
            if ((dirtyFlags & 0xc0020L) != 0) {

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
            if ((dirtyFlags & 0xc0040L) != 0) {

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
            if ((dirtyFlags & 0xc0080L) != 0) {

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
            // The image URL is read as a plain string and handed to setRoundImage further down. A
            // null field or model passes a null URL.
            if ((dirtyFlags & 0xc0100L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.imageUrlField
                        viewModelImageUrlField = viewModel.imageUrlField;
                    }
                    updateRegistration(8, viewModelImageUrlField);


                    if (viewModelImageUrlField != null) {
                        // read ViewModel.imageUrlField.get()
                        viewModelImageUrlFieldGet = viewModelImageUrlField.get();
                    }
            }
            if ((dirtyFlags & 0xc0200L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isShowType
                        viewModelIsShowType = viewModel.isShowType;
                    }
                    updateRegistration(9, viewModelIsShowType);


                    if (viewModelIsShowType != null) {
                        // read ViewModel.isShowType.get()
                        viewModelIsShowTypeGet = viewModelIsShowType.get();
                    }
                if((dirtyFlags & 0xc0200L) != 0) {
                    if(viewModelIsShowTypeGet) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }


                    // read ViewModel.isShowType.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowTypeViewGONEViewVISIBLE = ((viewModelIsShowTypeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc0400L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.BeginTimeField
                        viewModelBeginTimeField = viewModel.BeginTimeField;
                    }
                    updateRegistration(10, viewModelBeginTimeField);


                    if (viewModelBeginTimeField != null) {
                        // read ViewModel.BeginTimeField.get()
                        viewModelBeginTimeFieldGet = viewModelBeginTimeField.get();
                    }
            }
            if ((dirtyFlags & 0xc0800L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isShowSecondType
                        viewModelIsShowSecondType = viewModel.isShowSecondType;
                    }
                    updateRegistration(11, viewModelIsShowSecondType);


                    if (viewModelIsShowSecondType != null) {
                        // read ViewModel.isShowSecondType.get()
                        viewModelIsShowSecondTypeGet = viewModelIsShowSecondType.get();
                    }
                if((dirtyFlags & 0xc0800L) != 0) {
                    if(viewModelIsShowSecondTypeGet) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }


                    // read ViewModel.isShowSecondType.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowSecondTypeViewGONEViewVISIBLE = ((viewModelIsShowSecondTypeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc1000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.commendType
                        viewModelCommendType = viewModel.commendType;
                    }
                    updateRegistration(12, viewModelCommendType);


                    if (viewModelCommendType != null) {
                        // read ViewModel.commendType.get()
                        viewModelCommendTypeGet = viewModelCommendType.get();
                    }
            }
            if ((dirtyFlags & 0xc2000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isShowthirdType
                        viewModelIsShowthirdType = viewModel.isShowthirdType;
                    }
                    updateRegistration(13, viewModelIsShowthirdType);


                    if (viewModelIsShowthirdType != null) {
                        // read ViewModel.isShowthirdType.get()
                        viewModelIsShowthirdTypeGet = viewModelIsShowthirdType.get();
                    }
                if((dirtyFlags & 0xc2000L) != 0) {
                    if(viewModelIsShowthirdTypeGet) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // read ViewModel.isShowthirdType.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowthirdTypeViewVISIBLEViewGONE = ((viewModelIsShowthirdTypeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc4000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isShowfristType
                        viewModelIsShowfristType = viewModel.isShowfristType;
                    }
                    updateRegistration(14, viewModelIsShowfristType);


                    if (viewModelIsShowfristType != null) {
                        // read ViewModel.isShowfristType.get()
                        viewModelIsShowfristTypeGet = viewModelIsShowfristType.get();
                    }
                if((dirtyFlags & 0xc4000L) != 0) {
                    if(viewModelIsShowfristTypeGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read ViewModel.isShowfristType.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowfristTypeViewVISIBLEViewGONE = ((viewModelIsShowfristTypeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc8000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.thirdType
                        viewModelThirdType = viewModel.thirdType;
                    }
                    updateRegistration(15, viewModelThirdType);


                    if (viewModelThirdType != null) {
                        // read ViewModel.thirdType.get()
                        viewModelThirdTypeGet = viewModelThirdType.get();
                    }
            }
            // 0xd0000 is bit 16 (isShowState) together with 0xc0000, the same pattern as the other
            // masks, written differently because bit 16 falls in the same hex digit.
            if ((dirtyFlags & 0xd0000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isShowState
                        viewModelIsShowState = viewModel.isShowState;
                    }
                    updateRegistration(16, viewModelIsShowState);


                    if (viewModelIsShowState != null) {
                        // read ViewModel.isShowState.get()
                        viewModelIsShowStateGet = viewModelIsShowState.get();
                    }
                if((dirtyFlags & 0xd0000L) != 0) {
                    if(viewModelIsShowStateGet) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read ViewModel.isShowState.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowStateViewGONEViewVISIBLE = ((viewModelIsShowStateGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe0000 combines bit 17 (isShowGroup) with 0xc0000.
            if ((dirtyFlags & 0xe0000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isShowGroup
                        viewModelIsShowGroup = viewModel.isShowGroup;
                    }
                    updateRegistration(17, viewModelIsShowGroup);


                    if (viewModelIsShowGroup != null) {
                        // read ViewModel.isShowGroup.get()
                        viewModelIsShowGroupGet = viewModelIsShowGroup.get();
                    }
                if((dirtyFlags & 0xe0000L) != 0) {
                    if(viewModelIsShowGroupGet) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }


                    // read ViewModel.isShowGroup.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowGroupViewGONEViewVISIBLE = ((viewModelIsShowGroupGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // View writes follow, each guarded by the same mask that produced its value, so a view is
        // touched only when its source was re-read in this pass.
        if ((dirtyFlags & 0xc0000L) != 0) {

            // A null listener here removes the row's click handling.
            this.mboundView0.setOnClickListener(viewModelItemClickAndroidViewViewOnClickListener);
            this.mboundView11.setTextColor(viewModelColor);
            this.mboundView12.setOnClickListener(viewModelGroupClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc0010L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelWordsFieldGet);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView10, viewModelEnjotNumberGet);
        }
        // mboundView10 is written twice under separate masks, so a text change does not reset its
        // visibility and vice versa.
        if ((dirtyFlags & 0xc0002L) != 0) {

            this.mboundView10.setVisibility(viewModelIsShowPeopletViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView11, viewModelStateFieldGet);
        }
        // mboundView11 gets text, colour and visibility from three separate masks.
        if ((dirtyFlags & 0xd0000L) != 0) {

            this.mboundView11.setVisibility(viewModelIsShowStateViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xe0000L) != 0) {

            this.mboundView12.setVisibility(viewModelIsShowGroupViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelDistanceFieldGet);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, viewModelBeginTimeFieldGet);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {

            // Only the URL comes from the model. The remaining arguments are fixed for every row.
            ViewBindingAdapter.setRoundImage(this.mboundView4, viewModelImageUrlFieldGet, (Drawable) null, 3, 0, 0);
        }
        // Visibility is applied to the mboundView5 container, while the children inside it keep
        // their own visibility settings.
        if ((dirtyFlags & 0xc0200L) != 0) {

            this.mboundView5.setVisibility(viewModelIsShowTypeViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc1000L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, viewModelCommendTypeGet);
        }
        if ((dirtyFlags & 0xc0008L) != 0) {

            this.mboundView6.setVisibility(viewModelIsShowCommendTypeViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView7, viewModelFristTypeGet);
        }
        if ((dirtyFlags & 0xc4000L) != 0) {

            this.mboundView7.setVisibility(viewModelIsShowfristTypeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView8, viewModelSecondTypeGet);
        }
        if ((dirtyFlags & 0xc0800L) != 0) {

            this.mboundView8.setVisibility(viewModelIsShowSecondTypeViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView9, viewModelThirdTypeGet);
        }
        if ((dirtyFlags & 0xc2000L) != 0) {

            this.mboundView9.setVisibility(viewModelIsShowthirdTypeViewVISIBLEViewGONE);
        }
    }

    /**
     * Inflates using the default binding component. attachToRoot decides whether the row is added
     * to root at once or only uses root for layout parameters.
     */
    @NonNull
    public static ItemSquareTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSquareTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes R.layout.item_square_text produces this binding class through
        // DataBindingUtil.
        return (ItemSquareTextBinding) DataBindingUtil.inflate(inflater, R.layout.item_square_text, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSquareTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSquareTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout parameters from a container, and
        // then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.item_square_text, null, false), bindingComponent);
    }
    @NonNull
    public static ItemSquareTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an already inflated view. The view must be the root of item_square_text.
     */
    @NonNull
    public static ItemSquareTextBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag marks which layout the view came from. Any other view, or one already bound
        // (whose tag the constructor cleared), fails here with a RuntimeException naming the tag
        // found.
        if (!"layout/item_square_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSquareTextBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
        public static class OnClickListenerImpl implements android.view.View.OnClickListener{
            /**
             * The model this listener forwards to. It is replaced on each rebind with a model.
             */
            private SquareListVM value;
        /**
         * Returning null for a null model lets the caller hand that null straight to
         * setOnClickListener, clearing the handler.
         */
        public OnClickListenerImpl setValue(SquareListVM value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            // The model's GroupClick runs first and SensorsDataAutoTrackHelper.trackViewOnClick
            // runs second, so an exception from the model skips the tracking call.
            this.value.GroupClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
        public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
            private SquareListVM value;
        /**
         * Same null-or-self return as OnClickListenerImpl.setValue.
         */
        public OnClickListenerImpl1 setValue(SquareListVM value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            // Forwards row taps to the model's itemClick, then records the click with
            // SensorsDataAutoTrackHelper, in that order.
            this.value.itemClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.secondType
        flag 1 (0x2L): viewModel.isShowPeople
        flag 2 (0x4L): viewModel.fristType
        flag 3 (0x8L): viewModel.isShowCommendType
        flag 4 (0x10L): viewModel.wordsField
        flag 5 (0x20L): viewModel.distanceField
        flag 6 (0x40L): viewModel.enjotNumber
        flag 7 (0x80L): viewModel.stateField
        flag 8 (0x100L): viewModel.imageUrlField
        flag 9 (0x200L): viewModel.isShowType
        flag 10 (0x400L): viewModel.BeginTimeField
        flag 11 (0x800L): viewModel.isShowSecondType
        flag 12 (0x1000L): viewModel.commendType
        flag 13 (0x2000L): viewModel.isShowthirdType
        flag 14 (0x4000L): viewModel.isShowfristType
        flag 15 (0x8000L): viewModel.thirdType
        flag 16 (0x10000L): viewModel.isShowState
        flag 17 (0x20000L): viewModel.isShowGroup
        flag 18 (0x40000L): viewModel
        flag 19 (0x80000L): null
    flag mapping end*/
}
