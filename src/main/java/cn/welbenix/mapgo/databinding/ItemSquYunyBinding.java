/*
 * Keeps one square-list item layout in step with a SquareListVM. Four observable booleans drive
 * view visibility, seven observable strings drive text and an image URL, and the view model also
 * supplies a click handler and a text color. Changes arrive as bits in mDirtyFlags, set by
 * setViewModel, invalidateAll or onFieldChange for one of eleven registered observables, and each
 * of these leads to a rebind request. executeBindings then takes and clears those bits under the
 * object lock. It re-reads only the observables whose bits are set, re-registers listeners on them
 * and pushes the results into the views. The static inflate and bind methods build an instance
 * from the item_squ_yuny layout.
 */
package cn.welbenix.mapgo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ItemSquYunyBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both lookup tables are null, so no views are found by id alone; every one of the nine views
     * is located through its binding tag.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLinearLayout;
    @NonNull
    private final android.widget.LinearLayout infoLinearLayout;
    @NonNull
    public final android.widget.ImageView sivImage;
    @NonNull
    public final android.widget.TextView tvBiaoqian;
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.TextView tvEnjoyNumber;
    @NonNull
    public final android.widget.TextView tvLocation;
    @NonNull
    public final android.widget.TextView tvState;
    @NonNull
    public final android.widget.TextView tvText;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.list.SquareListVM mViewModel;
    /**
     * A single listener reused across rebinds: executeBindings creates it on first need and points
     * it at the current view model on each pass that handles the view model.
     */
    private cn.welbenix.mapgo.databinding.ItemSquYunyBinding.OnClickListenerImpl mViewModelItemClickAndroidViewViewOnClickListener;

    /**
     * Bit layout: 0x1 to 0x400 are the observables with slots 0 to 10 in onFieldChange order,
     * 0x800 is the view model and 0x1000 is a full invalidation, so 0x1fff covers every stored
     * bit. The -1L start value is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    /**
     * Takes a root view already inflated from item_squ_yuny; the 11 passed to the superclass is
     * the number of observable slots used by updateRegistration, one for each slot 0 to 10.
     */
    public ItemSquYunyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 11);
        // Collects the nine tagged views into an array indexed by binding position; each cast
        // below depends on that index matching the view type in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLinearLayout = (android.widget.LinearLayout) bindings[0];
        // Each view's lookup tag is cleared once the view has been captured, so the tag does not
        // stay on the view.
        this.rootLinearLayout.setTag(null);
        this.infoLinearLayout = (android.widget.LinearLayout) bindings[3];
        this.infoLinearLayout.setTag(null);
        this.sivImage = (android.widget.ImageView) bindings[1];
        this.sivImage.setTag(null);
        this.tvBiaoqian = (android.widget.TextView) bindings[4];
        this.tvBiaoqian.setTag(null);
        this.tvDate = (android.widget.TextView) bindings[7];
        this.tvDate.setTag(null);
        this.tvEnjoyNumber = (android.widget.TextView) bindings[5];
        this.tvEnjoyNumber.setTag(null);
        this.tvLocation = (android.widget.TextView) bindings[6];
        this.tvLocation.setTag(null);
        this.tvState = (android.widget.TextView) bindings[8];
        this.tvState.setTag(null);
        this.tvText = (android.widget.TextView) bindings[2];
        this.tvText.setTag(null);
        // Links this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Schedules the first full bind; the views show no view-model data until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any earlier bits are replaced by the single
                // invalidate bit 0x1000. Every update mask in executeBindings includes that bit,
                // so every view is refreshed.
                mDirtyFlags = 0x1000L;
        }
        // The work is deferred: the views change on the next executeBindings pass, not inside this
        // call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a pending full invalidation, means the views may not match
            // the view model yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the only one this layout accepts; any other id returns false, so the
        // caller knows the value was not taken. A value of the wrong type fails the cast with a
        // ClassCastException.
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.list.SquareListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.list.SquareListVM ViewModel) {
        // The field is written before the flag, so the pass requested below reads the new model.
        // Null is allowed and makes every view fall back to null text, GONE visibility and color
        // 0.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x800 is in every update mask, so a new view model refreshes all views and moves
            // every observable registration to the new model's fields.
            mDirtyFlags |= 0x800L;
        }
        // Tells observers of this binding that its view-model property changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.list.SquareListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, and slot n
        // sets bit 1 << n; for example, slot 4 (distanceField) sets 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowTag((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowPeople((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelWordsField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowLinear((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelDistanceField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelEnjotNumber((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelStateField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelImageUrlField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelTagField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelBeginTimeField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelIsShowState((android.databinding.ObservableBoolean) object, fieldId);
        }
        // An unknown slot reports no change and leaves the flags as they are.
        return false;
    }
    private boolean onChangeViewModelIsShowTag(android.databinding.ObservableBoolean ViewModelIsShowTag, int fieldId) {
        // Only fieldId 0, a change to the observable's whole value, sets the bit and returns true;
        // any other id is ignored. A true result lets the base class schedule the rebind.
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
    private boolean onChangeViewModelIsShowPeople(android.databinding.ObservableBoolean ViewModelIsShowPeople, int fieldId) {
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
    private boolean onChangeViewModelWordsField(android.databinding.ObservableField<java.lang.String> ViewModelWordsField, int fieldId) {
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
    private boolean onChangeViewModelIsShowLinear(android.databinding.ObservableBoolean ViewModelIsShowLinear, int fieldId) {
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
    private boolean onChangeViewModelDistanceField(android.databinding.ObservableField<java.lang.String> ViewModelDistanceField, int fieldId) {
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
    private boolean onChangeViewModelEnjotNumber(android.databinding.ObservableField<java.lang.String> ViewModelEnjotNumber, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelStateField(android.databinding.ObservableField<java.lang.String> ViewModelStateField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelImageUrlField(android.databinding.ObservableField<java.lang.String> ViewModelImageUrlField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTagField(android.databinding.ObservableField<java.lang.String> ViewModelTagField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelBeginTimeField(android.databinding.ObservableField<java.lang.String> ViewModelBeginTimeField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 10 maps to 0x400, the highest observable bit, just below the view-model bit 0x800.
     */
    private boolean onChangeViewModelIsShowState(android.databinding.ObservableBoolean ViewModelIsShowState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock: a change that lands while the views are being updated
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start at empty values (null text, false, 0). When the view model or an
        // observable is null, these defaults are what reach the views.
        int viewModelIsShowTagViewVISIBLEViewGONE = 0;
        java.lang.String viewModelImageUrlFieldGet = null;
        int viewModelIsShowPeopleViewVISIBLEViewGONE = 0;
        int viewModelIsShowStateViewVISIBLEViewGONE = 0;
        java.lang.String viewModelEnjotNumberGet = null;
        java.lang.String viewModelWordsFieldGet = null;
        java.lang.String viewModelStateFieldGet = null;
        java.lang.String viewModelDistanceFieldGet = null;
        boolean viewModelIsShowLinearGet = false;
        cn.welbenix.mapgo.vm.list.SquareListVM viewModel = mViewModel;
        int viewModelBoolUseColorJavaLangObjectNullViewModelGetColorInt = 0;
        java.lang.String viewModelTagFieldGet = null;
        android.databinding.ObservableBoolean viewModelIsShowTag = null;
        java.lang.String viewModelBeginTimeFieldGet = null;
        int viewModelIsShowLinearViewVISIBLEViewGONE = 0;
        cn.welbenix.mapgo.databinding.ItemSquYunyBinding.OnClickListenerImpl viewModelItemClickAndroidViewViewOnClickListener = null;
        android.databinding.ObservableBoolean viewModelIsShowState = null;
        android.databinding.ObservableBoolean viewModelIsShowPeople = null;
        android.databinding.ObservableField<java.lang.String> viewModelImageUrlField = null;
        boolean viewModelIsShowPeopleGet = false;
        boolean viewModelIsShowTagGet = false;
        android.databinding.ObservableField<java.lang.String> viewModelStateField = null;
        boolean viewModelIsShowStateGet = false;
        android.databinding.ObservableField<java.lang.String> viewModelDistanceField = null;
        android.databinding.ObservableField<java.lang.String> viewModelWordsField = null;
        android.databinding.ObservableField<java.lang.String> viewModelBeginTimeField = null;
        android.databinding.ObservableField<java.lang.String> viewModelEnjotNumber = null;
        android.databinding.ObservableField<java.lang.String> viewModelTagField = null;
        android.databinding.ObservableBoolean viewModelIsShowLinear = null;

        // 0x1fff is the union of all thirteen stored bits. When none is set, no value is read, but
        // the view updates below still test their own masks.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Each block's mask is its observable bit plus 0x1800, so it runs when that observable
            // changed, the view model was replaced, or everything was invalidated. For example, if
            // only wordsField changed, dirtyFlags is 0x4, so only the 0x1804 block runs and tvText
            // is the only view updated.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowTag
                        viewModelIsShowTag = viewModel.isShowTag;
                    }
                    // Points slot 0 at the current observable and drops any listener on a previous
                    // instance. A null here leaves the slot with nothing to watch until the view
                    // model is set again.
                    updateRegistration(0, viewModelIsShowTag);


                    if (viewModelIsShowTag != null) {
                        // read viewModel.isShowTag.get()
                        viewModelIsShowTagGet = viewModelIsShowTag.get();
                    }
                // Records which visibility branch was taken, using bits above 0x1fff in the local
                // copy only; mDirtyFlags is not changed by this.
                if((dirtyFlags & 0x1801L) != 0) {
                    if(viewModelIsShowTagGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read viewModel.isShowTag.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowTagViewVISIBLEViewGONE = viewModelIsShowTagGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // isShowPeople controls the visibility of tvEnjoyNumber, not its text, which comes
            // from enjotNumber.
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowPeople
                        viewModelIsShowPeople = viewModel.isShowPeople;
                    }
                    updateRegistration(1, viewModelIsShowPeople);


                    if (viewModelIsShowPeople != null) {
                        // read viewModel.isShowPeople.get()
                        viewModelIsShowPeopleGet = viewModelIsShowPeople.get();
                    }
                if((dirtyFlags & 0x1802L) != 0) {
                    if(viewModelIsShowPeopleGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read viewModel.isShowPeople.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowPeopleViewVISIBLEViewGONE = viewModelIsShowPeopleGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.wordsField
                        viewModelWordsField = viewModel.wordsField;
                    }
                    updateRegistration(2, viewModelWordsField);


                    // A missing field leaves the text null, which clears tvText in the update
                    // below.
                    if (viewModelWordsField != null) {
                        // read viewModel.wordsField.get()
                        viewModelWordsFieldGet = viewModelWordsField.get();
                    }
            }
            // isShowLinear drives the visibility of the whole info container, and with it every
            // view inside that container.
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowLinear
                        viewModelIsShowLinear = viewModel.isShowLinear;
                    }
                    updateRegistration(3, viewModelIsShowLinear);


                    if (viewModelIsShowLinear != null) {
                        // read viewModel.isShowLinear.get()
                        viewModelIsShowLinearGet = viewModelIsShowLinear.get();
                    }
                if((dirtyFlags & 0x1808L) != 0) {
                    if(viewModelIsShowLinearGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // read viewModel.isShowLinear.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowLinearViewVISIBLEViewGONE = viewModelIsShowLinearGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.distanceField
                        viewModelDistanceField = viewModel.distanceField;
                    }
                    updateRegistration(4, viewModelDistanceField);


                    if (viewModelDistanceField != null) {
                        // read viewModel.distanceField.get()
                        viewModelDistanceFieldGet = viewModelDistanceField.get();
                    }
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enjotNumber
                        viewModelEnjotNumber = viewModel.enjotNumber;
                    }
                    updateRegistration(5, viewModelEnjotNumber);


                    if (viewModelEnjotNumber != null) {
                        // read viewModel.enjotNumber.get()
                        viewModelEnjotNumberGet = viewModelEnjotNumber.get();
                    }
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stateField
                        viewModelStateField = viewModel.stateField;
                    }
                    updateRegistration(6, viewModelStateField);


                    if (viewModelStateField != null) {
                        // read viewModel.stateField.get()
                        viewModelStateFieldGet = viewModelStateField.get();
                    }
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageUrlField
                        viewModelImageUrlField = viewModel.imageUrlField;
                    }
                    updateRegistration(7, viewModelImageUrlField);


                    if (viewModelImageUrlField != null) {
                        // read viewModel.imageUrlField.get()
                        viewModelImageUrlFieldGet = viewModelImageUrlField.get();
                    }
            }
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tagField
                        viewModelTagField = viewModel.tagField;
                    }
                    updateRegistration(8, viewModelTagField);


                    if (viewModelTagField != null) {
                        // read viewModel.tagField.get()
                        viewModelTagFieldGet = viewModelTagField.get();
                    }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.BeginTimeField
                        viewModelBeginTimeField = viewModel.BeginTimeField;
                    }
                    updateRegistration(9, viewModelBeginTimeField);


                    if (viewModelBeginTimeField != null) {
                        // read viewModel.BeginTimeField.get()
                        viewModelBeginTimeFieldGet = viewModelBeginTimeField.get();
                    }
            }
            // The listener and the color come from plain view-model members, not observables. They
            // refresh only when the view model is set or everything is invalidated, never on an
            // observable change.
            if ((dirtyFlags & 0x1800L) != 0) {

                // setValue returns the cached instance here because the model is known to be
                // non-null.
                if (viewModel != null) {
                    // read viewModel::itemClick
                    viewModelItemClickAndroidViewViewOnClickListener = ((mViewModelItemClickAndroidViewViewOnClickListener == null) ? (mViewModelItemClickAndroidViewViewOnClickListener = new cn.welbenix.mapgo.databinding.ItemSquYunyBinding.OnClickListenerImpl()) : mViewModelItemClickAndroidViewViewOnClickListener).setValue(viewModel);
                    // read viewModel::getColor
                    viewModelBoolUseColorJavaLangObjectNullViewModelGetColorInt = viewModel.getColor();
                }
            }
            // isShowState uses the last slot, 10, with bit 0x400.
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowState
                        viewModelIsShowState = viewModel.isShowState;
                    }
                    updateRegistration(10, viewModelIsShowState);


                    if (viewModelIsShowState != null) {
                        // read viewModel.isShowState.get()
                        viewModelIsShowStateGet = viewModelIsShowState.get();
                    }
                if((dirtyFlags & 0x1c00L) != 0) {
                    if(viewModelIsShowStateGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // read viewModel.isShowState.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowStateViewVISIBLEViewGONE = viewModelIsShowStateGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1800L) != 0) {
            // With a null view model both values stay at their defaults, so the click listener is
            // removed and tvState gets color 0, which as an ARGB value is fully transparent.
            this.rootLinearLayout.setOnClickListener(viewModelItemClickAndroidViewViewOnClickListener);
            this.tvState.setTextColor(viewModelBoolUseColorJavaLangObjectNullViewModelGetColorInt);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            this.infoLinearLayout.setVisibility(viewModelIsShowLinearViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            // The image helper gets the URL (null when missing) and a null drawable; the three
            // numbers are passed as they stand.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setRoundImage(this.sivImage, viewModelImageUrlFieldGet, (android.graphics.drawable.Drawable) null, 1, 0, 0);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBiaoqian, viewModelTagFieldGet);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            // tvBiaoqian takes its text from tagField and its visibility from isShowTag under
            // separate masks, so either can change without touching the other.
            this.tvBiaoqian.setVisibility(viewModelIsShowTagViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, viewModelBeginTimeFieldGet);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvEnjoyNumber, viewModelEnjotNumberGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            this.tvEnjoyNumber.setVisibility(viewModelIsShowPeopleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, viewModelDistanceFieldGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvState, viewModelStateFieldGet);
        }
        // tvState is driven from three sources: text from stateField, visibility from isShowState,
        // and color from the 0x1800 block above.
        if ((dirtyFlags & 0x1c00L) != 0) {
            this.tvState.setVisibility(viewModelIsShowStateViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvText, viewModelWordsFieldGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to; it is replaced on every pass that handles
         * the view model.
         */
        private cn.welbenix.mapgo.vm.list.SquareListVM value;
        public OnClickListenerImpl setValue(cn.welbenix.mapgo.vm.list.SquareListVM value) {
            this.value = value;
            // Returning null for a null model lets a caller clear a view's listener instead of
            // installing one with no target.
            return value == null ? null : this;
        }
        @SensorsDataInstrumented
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the view model first, then reports it to the analytics helper
            // with the same view.
            this.value.itemClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    @NonNull
    public static cn.welbenix.mapgo.databinding.ItemSquYunyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set for the app.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static cn.welbenix.mapgo.databinding.ItemSquYunyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates item_squ_yuny and returns the binding it
        // creates; attachToRoot decides whether the new view is added to root.
        return android.databinding.DataBindingUtil.<cn.welbenix.mapgo.databinding.ItemSquYunyBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.item_squ_yuny, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static cn.welbenix.mapgo.databinding.ItemSquYunyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static cn.welbenix.mapgo.databinding.ItemSquYunyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated detached and then passed through bind, which
        // checks the root tag.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.item_squ_yuny, null, false), bindingComponent);
    }
    @NonNull
    public static cn.welbenix.mapgo.databinding.ItemSquYunyBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static cn.welbenix.mapgo.databinding.ItemSquYunyBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag that marks it as the item_squ_yuny layout; any other view,
        // or one with no tag, throws before a binding is built.
        if (!"layout/item_squ_yuny_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new cn.welbenix.mapgo.databinding.ItemSquYunyBinding(bindingComponent, view);
    }
}
