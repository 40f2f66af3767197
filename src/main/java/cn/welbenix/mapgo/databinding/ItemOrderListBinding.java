/*
 * Binds one order-list row layout to an OrderListVM: it fills the row's text, avatar, visibility,
 * enabled and selected states from the view model's observable fields, and routes six click
 * targets back to view-model methods. Each of the 19 observables the layout reads gets its own bit
 * in a shared dirty mask, and bits 19 and 20 stand for a new view model and a full rebind. Change
 * callbacks and setters set bits under a lock. executeBindings later takes and clears the mask,
 * re-reads only the observables whose bits are set, and pushes their values into the matching
 * views. The static inflate and bind factories create the binding, and the constructor schedules a
 * first full bind.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.mapgo.R;

/**
 * Also serves as the click listener for every bound view: each OnClickListener wrapper calls back
 * into _internalCallbackOnClick with its own source id, so a single switch decides which
 * view-model method runs.
 */
public class ItemOrderListBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Null because the row layout includes no other bound layouts, so mapBindings has nothing to
     * resolve for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views the binder finds by resource id rather than by binding tag, each mapped to its slot in
     * the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_unit is found by id and lands in slot 17, the last of the 18 slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.tv_unit, 17);
    }
    // views
    @NonNull
    public final cn.welbenix.base.widget.UcAvatarView avatar;
    /**
     * Shows firstBtnText, and follows firstBtnEnabled, firstBtnSelected and firstBtnVisible;
     * clicks reach clickFirstBtn through callback id 5.
     */
    @NonNull
    public final android.widget.TextView firstBtn;
    @NonNull
    public final android.widget.ImageView ivMessage;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Whole container shown or hidden by isTimeLimit: GONE when the flag is true, VISIBLE
     * otherwise.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    public final android.widget.TextView tvPrice;
    /**
     * Used as the second button: its text, enabled, selected and visibility come from the
     * secondBtn* observables, and clicks go to clickSecondBtn through callback id 6.
     */
    @NonNull
    public final android.widget.TextView tvReject;
    @NonNull
    public final android.widget.TextView tvUnit;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.list.OrderListVM mViewModel;
    /**
     * Bits 0 to 18 match the local field ids in onFieldChange, bit 19 (0x80000) means the view
     * model was replaced, and bit 20 (0x100000) means everything must be rebound. The
     * constructor's invalidateAll overwrites this starting value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback469;
    /**
     * Each listener field wraps this binding with a fixed source id (1 to 6), assigned in the
     * constructor; the id alone picks the branch in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback467;
    @Nullable
    private final android.view.View.OnClickListener mCallback471;
    @Nullable
    private final android.view.View.OnClickListener mCallback468;
    @Nullable
    private final android.view.View.OnClickListener mCallback466;
    @Nullable
    private final android.view.View.OnClickListener mCallback470;

    /**
     * Takes a root view that already carries the layout's binding tags; the bind factory checks
     * the root tag before calling this.
     */
    public ItemOrderListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the number of observables this binding can listen to, one per local field id 0 to
        // 18.
        super(bindingComponent, root, 19);
        // Collects the 18 views (slots 0 to 17) by their binding tags plus the id-based entry for
        // tv_unit; the array index is the slot each cast below relies on.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.avatar = (cn.welbenix.base.widget.UcAvatarView) bindings[2];
        // Clearing the binding tag after the view is captured keeps the layout-specific tag string
        // out of the view's tag.
        this.avatar.setTag(null);
        this.firstBtn = (android.widget.TextView) bindings[15];
        this.firstBtn.setTag(null);
        this.ivMessage = (android.widget.ImageView) bindings[5];
        this.ivMessage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvPrice = (android.widget.TextView) bindings[14];
        this.tvPrice.setTag(null);
        this.tvReject = (android.widget.TextView) bindings[16];
        this.tvReject.setTag(null);
        // tvUnit was found by id rather than by a binding tag, so there is no tag to clear here.
        this.tvUnit = (android.widget.TextView) bindings[17];
        // Marks the root view with this binding so it can later be recovered from the view.
        setRootTag(root);
        // listeners
        mCallback469 = new OnClickListener(this, 4);
        mCallback467 = new OnClickListener(this, 2);
        mCallback471 = new OnClickListener(this, 6);
        mCallback468 = new OnClickListener(this, 3);
        mCallback466 = new OnClickListener(this, 1);
        mCallback470 = new OnClickListener(this, 5);
        // Schedules the first full bind; no view shows data until executeBindings runs.
        invalidateAll();
    }

    /**
     * Forces a full rebind. It assigns rather than ORs bit 20, which is enough because every mask
     * tested in executeBindings includes 0x100000, so all blocks run and the click listeners are
     * attached.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100000L;
        }
        // Asks the base class to schedule executeBindings instead of running it now, so several
        // changes made close together are applied in one pass.
        requestRebind();
    }

    /**
     * True whenever any dirty bit is still set, meaning executeBindings has not yet consumed a
     * change.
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
     * Only variable id 5 is known here and is routed to setViewModel; any other id returns false
     * and leaves the binding untouched, letting the caller know the variable was not accepted.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            // The cast throws ClassCastException if the object given for id 5 is not an
            // OrderListVM; null passes through and clears the view model.
            setViewModel((cn.welbenix.mapgo.vm.list.OrderListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null, in which case the next bind reads nothing from it: text views get null,
     * booleans read false, and clicks are ignored.
     */
    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.list.OrderListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 19 is part of every observable mask below, so a new view model makes every
            // observable re-read and re-registered against the new instance.
            mDirtyFlags |= 0x80000L;
        }
        // Tells anyone observing this binding that variable id 5 changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.list.OrderListVM getViewModel() {
        return mViewModel;
    }

    /**
     * Called when an observable registered through updateRegistration reports a change;
     * localFieldId is the slot given at registration. A true return marks this binding as needing
     * a rebind, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The casts follow the slot order used by updateRegistration in executeBindings;
                // slot numbers and types must stay in step with those calls.
                return onChangeViewModelOtherAvatar((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsTimeLimit((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelPriceField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSecondBtnVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelSecondBtnEnabled((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelFirstBtnVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelOrderNoField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelRoleType((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelOrderStatusField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelFirstBtnEnabled((android.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelFirstBtnSelected((android.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelTitleField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelOrderCreateField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelStartTimeField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelSecondBtnSelected((android.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeViewModelHourField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelFirstBtnText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeViewModelUserNickField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeViewModelSecondBtnText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, which observable fields and booleans report when their whole value changes,
     * sets the bit; any other property id is ignored and returns false. Slot 0 sets bit 0x1, and
     * each following handler sets the bit for its own slot, up to 0x40000 for slot 18.
     */
    private boolean onChangeViewModelOtherAvatar(android.databinding.ObservableField<java.lang.String> ViewModelOtherAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Setting 0x2 later selects the isTimeLimit block, which recomputes mboundView11's visibility.
     */
    private boolean onChangeViewModelIsTimeLimit(android.databinding.ObservableBoolean ViewModelIsTimeLimit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 causes tvPrice to be re-read and reset on the next bind.
     */
    private boolean onChangeViewModelPriceField(android.databinding.ObservableField<java.lang.String> ViewModelPriceField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 leads only to tvReject's visibility being reset, as the masks show.
     */
    private boolean onChangeViewModelSecondBtnVisible(android.databinding.ObservableBoolean ViewModelSecondBtnVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondBtnEnabled(android.databinding.ObservableBoolean ViewModelSecondBtnEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstBtnVisible(android.databinding.ObservableBoolean ViewModelFirstBtnVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderNoField(android.databinding.ObservableField<java.lang.String> ViewModelOrderNoField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRoleType(android.databinding.ObservableField<java.lang.String> ViewModelRoleType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderStatusField(android.databinding.ObservableField<java.lang.String> ViewModelOrderStatusField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstBtnEnabled(android.databinding.ObservableBoolean ViewModelFirstBtnEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstBtnSelected(android.databinding.ObservableBoolean ViewModelFirstBtnSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleField(android.databinding.ObservableField<java.lang.String> ViewModelTitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderCreateField(android.databinding.ObservableField<java.lang.String> ViewModelOrderCreateField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartTimeField(android.databinding.ObservableField<java.lang.String> ViewModelStartTimeField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondBtnSelected(android.databinding.ObservableBoolean ViewModelSecondBtnSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHourField(android.databinding.ObservableField<java.lang.String> ViewModelHourField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstBtnText(android.databinding.ObservableField<java.lang.String> ViewModelFirstBtnText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserNickField(android.databinding.ObservableField<java.lang.String> ViewModelUserNickField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 is the highest per-field bit; it drives tvReject's text.
     */
    private boolean onChangeViewModelSecondBtnText(android.databinding.ObservableField<java.lang.String> ViewModelSecondBtnText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the binder's schedule after requestRebind. It reads only the observables whose bits
     * are set, re-registers them, and then writes only the views whose masks match, so an
     * unchanged field costs nothing.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a change that arrives while views
            // are being updated sets a new bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> viewModelOtherAvatar = null;
        android.databinding.ObservableBoolean viewModelIsTimeLimit = null;
        android.databinding.ObservableField<java.lang.String> viewModelPriceField = null;
        java.lang.String viewModelPriceFieldGet = null;
        android.databinding.ObservableBoolean viewModelSecondBtnVisible = null;
        boolean viewModelSecondBtnVisibleGet = false;
        android.databinding.ObservableBoolean viewModelSecondBtnEnabled = null;
        boolean viewModelSecondBtnEnabledGet = false;
        java.lang.String viewModelOtherAvatarGet = null;
        boolean viewModelIsTimeLimitGet = false;
        int viewModelIsTimeLimitJavaLangObjectNull = 0;
        android.databinding.ObservableBoolean viewModelFirstBtnVisible = null;
        boolean viewModelFirstBtnVisibleGet = false;
        android.databinding.ObservableField<java.lang.String> viewModelOrderNoField = null;
        java.lang.String viewModelOrderNoFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelRoleType = null;
        java.lang.String viewModelRoleTypeGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelOrderStatusField = null;
        java.lang.String viewModelOrderStatusFieldGet = null;
        android.databinding.ObservableBoolean viewModelFirstBtnEnabled = null;
        boolean viewModelFirstBtnEnabledGet = false;
        android.databinding.ObservableBoolean viewModelFirstBtnSelected = null;
        boolean viewModelFirstBtnSelectedGet = false;
        android.databinding.ObservableField<java.lang.String> viewModelTitleField = null;
        java.lang.String viewModelTitleFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelOrderCreateField = null;
        java.lang.String viewModelOrderCreateFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelStartTimeField = null;
        java.lang.String viewModelStartTimeFieldGet = null;
        android.databinding.ObservableBoolean viewModelSecondBtnSelected = null;
        boolean viewModelSecondBtnSelectedGet = false;
        android.databinding.ObservableField<java.lang.String> viewModelHourField = null;
        java.lang.String viewModelHourFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelFirstBtnText = null;
        java.lang.String viewModelFirstBtnTextGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelUserNickField = null;
        java.lang.String viewModelUserNickFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelSecondBtnText = null;
        java.lang.String viewModelSecondBtnTextGet = null;
        // The view model is read once into a local so the whole pass uses one instance even if
        // setViewModel runs meanwhile.
        cn.welbenix.mapgo.vm.list.OrderListVM viewModel = mViewModel;

        // 0x1fffff covers bits 0 to 20: the 19 field bits, the view-model bit and the full-rebind
        // bit. With no bit set, no view is touched.
        if ((dirtyFlags & 0x1fffffL) != 0) {


            // Each mask combines one field bit with 0x180000 (view model replaced or full rebind).
            // Example: only otherAvatar changed, so dirtyFlags is 0x1, 0x1 & 0x180001 is nonzero
            // and this block runs, while 0x1 & 0x180002 is zero and isTimeLimit is skipped.
            if ((dirtyFlags & 0x180001L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.otherAvatar
                        viewModelOtherAvatar = viewModel.otherAvatar;
                    }
                    // Registers listening on the current observable in slot 0, replacing any
                    // earlier one; when the view model is null, null is passed and slot 0 stops
                    // listening.
                    updateRegistration(0, viewModelOtherAvatar);


                    // When the view model or its field is null the value stays null, and the
                    // avatar adapter then gets a null address.
                    if (viewModelOtherAvatar != null) {
                        // read ViewModel.otherAvatar.get()
                        viewModelOtherAvatarGet = viewModelOtherAvatar.get();
                    }
            }
            // isTimeLimit is turned into a visibility for mboundView11: true gives View.GONE and
            // false or missing gives View.VISIBLE. Example: true sets the container to GONE,
            // hiding it and freeing its space.
            if ((dirtyFlags & 0x180002L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isTimeLimit
                        viewModelIsTimeLimit = viewModel.isTimeLimit;
                    }
                    updateRegistration(1, viewModelIsTimeLimit);


                    if (viewModelIsTimeLimit != null) {
                        // read ViewModel.isTimeLimit.get()
                        viewModelIsTimeLimitGet = viewModelIsTimeLimit.get();
                    }
                if((dirtyFlags & 0x180002L) != 0) {
                    if(viewModelIsTimeLimitGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read ViewModel.isTimeLimit.get() ? View.GONE : View.VISIBLE
                    viewModelIsTimeLimitJavaLangObjectNull = ((viewModelIsTimeLimitGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Same pattern as above for slot 2: register priceField, then read its string for
            // tvPrice.
            if ((dirtyFlags & 0x180004L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.priceField
                        viewModelPriceField = viewModel.priceField;
                    }
                    updateRegistration(2, viewModelPriceField);


                    if (viewModelPriceField != null) {
                        // read ViewModel.priceField.get()
                        viewModelPriceFieldGet = viewModelPriceField.get();
                    }
            }
            // Booleans default to false when the view model or field is null, so the adapter
            // receives false for visibility.
            if ((dirtyFlags & 0x180008L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.secondBtnVisible
                        viewModelSecondBtnVisible = viewModel.secondBtnVisible;
                    }
                    updateRegistration(3, viewModelSecondBtnVisible);


                    if (viewModelSecondBtnVisible != null) {
                        // read ViewModel.secondBtnVisible.get()
                        viewModelSecondBtnVisibleGet = viewModelSecondBtnVisible.get();
                    }
            }
            if ((dirtyFlags & 0x180010L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.secondBtnEnabled
                        viewModelSecondBtnEnabled = viewModel.secondBtnEnabled;
                    }
                    updateRegistration(4, viewModelSecondBtnEnabled);


                    if (viewModelSecondBtnEnabled != null) {
                        // read ViewModel.secondBtnEnabled.get()
                        viewModelSecondBtnEnabledGet = viewModelSecondBtnEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x180020L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.firstBtnVisible
                        viewModelFirstBtnVisible = viewModel.firstBtnVisible;
                    }
                    updateRegistration(5, viewModelFirstBtnVisible);


                    if (viewModelFirstBtnVisible != null) {
                        // read ViewModel.firstBtnVisible.get()
                        viewModelFirstBtnVisibleGet = viewModelFirstBtnVisible.get();
                    }
            }
            if ((dirtyFlags & 0x180040L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.orderNoField
                        viewModelOrderNoField = viewModel.orderNoField;
                    }
                    updateRegistration(6, viewModelOrderNoField);


                    if (viewModelOrderNoField != null) {
                        // read ViewModel.orderNoField.get()
                        viewModelOrderNoFieldGet = viewModelOrderNoField.get();
                    }
            }
            if ((dirtyFlags & 0x180080L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.roleType
                        viewModelRoleType = viewModel.roleType;
                    }
                    updateRegistration(7, viewModelRoleType);


                    if (viewModelRoleType != null) {
                        // read ViewModel.roleType.get()
                        viewModelRoleTypeGet = viewModelRoleType.get();
                    }
            }
            if ((dirtyFlags & 0x180100L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.orderStatusField
                        viewModelOrderStatusField = viewModel.orderStatusField;
                    }
                    updateRegistration(8, viewModelOrderStatusField);


                    if (viewModelOrderStatusField != null) {
                        // read ViewModel.orderStatusField.get()
                        viewModelOrderStatusFieldGet = viewModelOrderStatusField.get();
                    }
            }
            if ((dirtyFlags & 0x180200L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.firstBtnEnabled
                        viewModelFirstBtnEnabled = viewModel.firstBtnEnabled;
                    }
                    updateRegistration(9, viewModelFirstBtnEnabled);


                    if (viewModelFirstBtnEnabled != null) {
                        // read ViewModel.firstBtnEnabled.get()
                        viewModelFirstBtnEnabledGet = viewModelFirstBtnEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x180400L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.firstBtnSelected
                        viewModelFirstBtnSelected = viewModel.firstBtnSelected;
                    }
                    updateRegistration(10, viewModelFirstBtnSelected);


                    if (viewModelFirstBtnSelected != null) {
                        // read ViewModel.firstBtnSelected.get()
                        viewModelFirstBtnSelectedGet = viewModelFirstBtnSelected.get();
                    }
            }
            if ((dirtyFlags & 0x180800L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.titleField
                        viewModelTitleField = viewModel.titleField;
                    }
                    updateRegistration(11, viewModelTitleField);


                    if (viewModelTitleField != null) {
                        // read ViewModel.titleField.get()
                        viewModelTitleFieldGet = viewModelTitleField.get();
                    }
            }
            if ((dirtyFlags & 0x181000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.orderCreateField
                        viewModelOrderCreateField = viewModel.orderCreateField;
                    }
                    updateRegistration(12, viewModelOrderCreateField);


                    if (viewModelOrderCreateField != null) {
                        // read ViewModel.orderCreateField.get()
                        viewModelOrderCreateFieldGet = viewModelOrderCreateField.get();
                    }
            }
            if ((dirtyFlags & 0x182000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.startTimeField
                        viewModelStartTimeField = viewModel.startTimeField;
                    }
                    updateRegistration(13, viewModelStartTimeField);


                    if (viewModelStartTimeField != null) {
                        // read ViewModel.startTimeField.get()
                        viewModelStartTimeFieldGet = viewModelStartTimeField.get();
                    }
            }
            if ((dirtyFlags & 0x184000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.secondBtnSelected
                        viewModelSecondBtnSelected = viewModel.secondBtnSelected;
                    }
                    updateRegistration(14, viewModelSecondBtnSelected);


                    if (viewModelSecondBtnSelected != null) {
                        // read ViewModel.secondBtnSelected.get()
                        viewModelSecondBtnSelectedGet = viewModelSecondBtnSelected.get();
                    }
            }
            if ((dirtyFlags & 0x188000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.hourField
                        viewModelHourField = viewModel.hourField;
                    }
                    updateRegistration(15, viewModelHourField);


                    if (viewModelHourField != null) {
                        // read ViewModel.hourField.get()
                        viewModelHourFieldGet = viewModelHourField.get();
                    }
            }
            if ((dirtyFlags & 0x190000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.firstBtnText
                        viewModelFirstBtnText = viewModel.firstBtnText;
                    }
                    updateRegistration(16, viewModelFirstBtnText);


                    if (viewModelFirstBtnText != null) {
                        // read ViewModel.firstBtnText.get()
                        viewModelFirstBtnTextGet = viewModelFirstBtnText.get();
                    }
            }
            // Slot 17 uses mask 0x1a0000, which is 0x20000 plus the view-model and full-rebind
            // bits.
            if ((dirtyFlags & 0x1a0000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.userNickField
                        viewModelUserNickField = viewModel.userNickField;
                    }
                    updateRegistration(17, viewModelUserNickField);


                    if (viewModelUserNickField != null) {
                        // read ViewModel.userNickField.get()
                        viewModelUserNickFieldGet = viewModelUserNickField.get();
                    }
            }
            // Slot 18 uses mask 0x1c0000, which is 0x40000 plus the view-model and full-rebind
            // bits.
            if ((dirtyFlags & 0x1c0000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.secondBtnText
                        viewModelSecondBtnText = viewModel.secondBtnText;
                    }
                    updateRegistration(18, viewModelSecondBtnText);


                    if (viewModelSecondBtnText != null) {
                        // read ViewModel.secondBtnText.get()
                        viewModelSecondBtnTextGet = viewModelSecondBtnText.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x100000L) != 0) {

            // The listeners are final and don't depend on the view model, so they are attached
            // only on a full rebind (bit 20), which the constructor's invalidateAll guarantees
            // once.
            this.avatar.setOnClickListener(mCallback467);
            this.firstBtn.setOnClickListener(mCallback470);
            this.ivMessage.setOnClickListener(mCallback468);
            this.mboundView1.setOnClickListener(mCallback466);
            this.mboundView6.setOnClickListener(mCallback469);
            this.tvReject.setOnClickListener(mCallback471);
        }
        if ((dirtyFlags & 0x180001L) != 0) {

            // The extra arguments 0, false, 28 and 28 are passed as they are to the app's avatar
            // adapter on every avatar update.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setCircleAvatar(this.avatar, viewModelOtherAvatarGet, 0, false, 28, 28);
        }
        if ((dirtyFlags & 0x190000L) != 0) {

            // The text adapter is used rather than setText directly; its handling of an unchanged
            // value belongs to that adapter.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.firstBtn, viewModelFirstBtnTextGet);
        }
        if ((dirtyFlags & 0x180200L) != 0) {

            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setViewEnabled(this.firstBtn, viewModelFirstBtnEnabledGet);
        }
        if ((dirtyFlags & 0x180400L) != 0) {

            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setIsSelected(this.firstBtn, viewModelFirstBtnSelectedGet);
        }
        if ((dirtyFlags & 0x180020L) != 0) {

            // firstBtn visibility comes from firstBtnVisible through the app's adapter, unlike
            // mboundView11, which uses the GONE or VISIBLE value computed above.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setVisibility(this.firstBtn, viewModelFirstBtnVisibleGet);
        }
        if ((dirtyFlags & 0x182000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelStartTimeFieldGet);
        }
        if ((dirtyFlags & 0x180002L) != 0) {

            // Uses the precomputed value: GONE when isTimeLimit is true, VISIBLE otherwise.
            this.mboundView11.setVisibility(viewModelIsTimeLimitJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x188000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelHourFieldGet);
        }
        if ((dirtyFlags & 0x180080L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelRoleTypeGet);
        }
        if ((dirtyFlags & 0x1a0000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelUserNickFieldGet);
        }
        if ((dirtyFlags & 0x180100L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelOrderStatusFieldGet);
        }
        if ((dirtyFlags & 0x180800L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelTitleFieldGet);
        }
        if ((dirtyFlags & 0x180040L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelOrderNoFieldGet);
        }
        if ((dirtyFlags & 0x181000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelOrderCreateFieldGet);
        }
        if ((dirtyFlags & 0x180004L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, viewModelPriceFieldGet);
        }
        if ((dirtyFlags & 0x1c0000L) != 0) {

            // The second button's label comes from secondBtnText, so the view field name tvReject
            // says nothing about its text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvReject, viewModelSecondBtnTextGet);
        }
        if ((dirtyFlags & 0x180010L) != 0) {

            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setViewEnabled(this.tvReject, viewModelSecondBtnEnabledGet);
        }
        if ((dirtyFlags & 0x184000L) != 0) {

            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setIsSelected(this.tvReject, viewModelSecondBtnSelectedGet);
        }
        if ((dirtyFlags & 0x180008L) != 0) {

            // Last write of the pass; the order of these writes doesn't matter because each
            // touches a separate view attribute.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setVisibility(this.tvReject, viewModelSecondBtnVisibleGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        cn.welbenix.mapgo.vm.list.OrderListVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the id given to each OnClickListener in the constructor. Each branch does
        // nothing when no view model is set, so a click before setViewModel, or after it is
        // cleared, is dropped.
        switch(sourceId) {
            // Id 4 belongs to mboundView6, the image at slot 6.
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Runs on the thread that delivered the click; the method is called on the
                    // view model captured at the top of this handler.
                    viewModel.call();
                }
                break;
            }
            // Id 2 belongs to the avatar view.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickAvatar();
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickSecondBtn();
                }
                break;
            }
            // Id 3 belongs to ivMessage.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.message();
                }
                break;
            }
            // Id 1 belongs to mboundView1, the row's inner container, so a tap there that no child
            // consumes counts as an item click.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.itemClick();
                }
                break;
            }
            // Id 5 belongs to firstBtn, and id 6 above belongs to tvReject. firstBtnEnabled and
            // secondBtnEnabled decide, through the app adapter, whether the views accept these
            // clicks.
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickFirstBtn();
                }
                break;
            }
        }
    }
    /**
     * Uses the default binding component.
     */
    @NonNull
    public static ItemOrderListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates item_order_list under root (attaching it if attachToRoot is set), letting the
        // binding utility set up this binding on the inflated views.
        return (ItemOrderListBinding)android.databinding.DataBindingUtil.<ItemOrderListBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.item_order_list, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent, so layout parameters that depend on a parent are not applied
     * until the view is added to one.
     */
    @NonNull
    public static ItemOrderListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached and binds through bind, so the root-tag check below also applies here.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.item_order_list, null, false), bindingComponent);
    }
    @NonNull
    public static ItemOrderListBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an already inflated row view. The root must carry the tag the layout gives its top
     * view, or a RuntimeException is thrown that includes the tag found.
     */
    @NonNull
    public static ItemOrderListBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The equals call on the constant handles a null tag: a view with no tag fails the check
        // instead of throwing NullPointerException.
        if (!"layout/item_order_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call creates a new binding and schedules a full bind, so binding the same view
        // twice gives two objects that both write to its views.
        return new ItemOrderListBinding(bindingComponent, view);
    }
}
