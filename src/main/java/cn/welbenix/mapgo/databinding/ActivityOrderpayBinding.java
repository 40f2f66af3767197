/*
 * Connects the order-payment screen's layout to an OrderPayActivityVM. It maps fourteen views
 * once, then copies five observable view-model values into them on each rebind. Each observable
 * owns one slot and one dirty bit. Setting the view model, or a change to any of these
 * observables, sets bits in mDirtyFlags and requests a rebind; executeBindings then takes and
 * clears those bits and updates only the affected views. Five click listeners, attached on a full
 * refresh, all route to one method that dispatches on a source id to finish, select one of three
 * items, or pay.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.welbenix.mapgo.R;

public class ActivityOrderpayBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cb_ali, 10);
        sViewsWithIds.put(R.id.cb_wx, 11);
        sViewsWithIds.put(R.id.tv_rmb, 12);
        // These four views are looked up by resource id into slots 10 to 13 and exposed as public
        // fields; nothing from the view model is bound to them here.
        sViewsWithIds.put(R.id.cb_rmb, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.Button mboundView9;
    @NonNull
    public final android.widget.CheckBox cbAli;
    @NonNull
    public final android.widget.CheckBox cbRmb;
    @NonNull
    public final android.widget.CheckBox cbWx;
    @NonNull
    public final android.widget.TextView tvRmb;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.activity.order.OrderPayActivityVM mViewModel;
    /**
     * Bit layout: 0x1 isCanClick, 0x2 isShowLeftTime, 0x4 leftMoneyField, 0x8 payTimeField, 0x10
     * countField, 0x20 view model replaced, 0x40 full refresh. The -1 start value is replaced by
     * 0x40 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityOrderpayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five observable slots, numbered 0 to 4 in the same order as the bits 0x1 to 0x10.
        super(bindingComponent, root, 5);
        // Fourteen slots: 0 to 9 come from tagged views that receive bindings, and 10 to 13 come
        // from the id table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.cbAli = (android.widget.CheckBox) bindings[10];
        this.cbRmb = (android.widget.CheckBox) bindings[13];
        this.cbWx = (android.widget.CheckBox) bindings[11];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        this.tvRmb = (android.widget.TextView) bindings[12];
        setRootTag(root);
        // listeners
        mCallback267 = new OnClickListener(this, 5);
        // Each listener carries the source id that _internalCallbackOnClick switches on: 1 for the
        // image, 2 to 4 for the three rows, and 5 for the button.
        mCallback265 = new OnClickListener(this, 3);
        mCallback266 = new OnClickListener(this, 4);
        mCallback263 = new OnClickListener(this, 1);
        mCallback264 = new OnClickListener(this, 2);
        // Forces a full first pass, so the click listeners are attached and every value is copied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough, since every mask tested in executeBindings includes it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Only this id sets the view model; any other id returns false.
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.activity.order.OrderPayActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.activity.order.OrderPayActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 makes the next pass re-read and re-register all five observables from the
            // new instance.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.activity.order.OrderPayActivityVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by slot. The cast must match the type registered at that slot in
        // executeBindings, so the slot numbers here and there have to stay in step.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsCanClick((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowLeftTime((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelLeftMoneyField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPayTimeField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelCountField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsCanClick(android.databinding.ObservableBoolean ViewModelIsCanClick, int fieldId) {
        // Only field id 0, a whole-value change, counts; the same rule holds for the four handlers
        // below, each setting its own bit.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelIsShowLeftTime(android.databinding.ObservableBoolean ViewModelIsShowLeftTime, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewModelLeftMoneyField(android.databinding.ObservableField<java.lang.String> ViewModelLeftMoneyField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeViewModelPayTimeField(android.databinding.ObservableField<java.lang.String> ViewModelPayTimeField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeViewModelCountField(android.databinding.ObservableField<java.lang.String> ViewModelCountField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps changes that arrive mid-pass for a later
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLeftMoneyFieldGet = null;
        java.lang.String viewModelPayTimeFieldGet = null;
        boolean viewModelIsShowLeftTimeGet = false;
        int viewModelIsShowLeftTimeViewVISIBLEViewINVISIBLE = 0;
        boolean viewModelIsCanClickGet = false;
        java.lang.String viewModelCountFieldGet = null;
        android.databinding.ObservableBoolean viewModelIsCanClick = null;
        cn.welbenix.mapgo.vm.activity.order.OrderPayActivityVM viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelLeftMoneyField = null;
        android.databinding.ObservableField<java.lang.String> viewModelPayTimeField = null;
        android.databinding.ObservableBoolean viewModelIsShowLeftTime = null;
        android.databinding.ObservableField<java.lang.String> viewModelCountField = null;

        // Entered for any dirty bit. Each inner block then tests its own bit together with 0x20
        // and 0x40, so a change in one observable re-reads only that observable.
        if ((dirtyFlags & 0x7fL) != 0) {


                // Example: when isCanClick changes, flags become 0x1, and 0x1 & 0x61 is non-zero,
                // so this block reads the new value. Masks 0x62, 0x64, 0x68 and 0x70 all give
                // zero, so their views are left as they are.
                if ((dirtyFlags & 0x61L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.isCanClick
                                viewModelIsCanClick = viewModel.isCanClick;
                            }
                            // Re-pointing slot 0 at the current field, or at null, moves the
                            // change listener along with the view model.
                            updateRegistration(0, viewModelIsCanClick);


                            if (viewModelIsCanClick != null) {
                                // read viewModel.isCanClick.get()
                                viewModelIsCanClickGet = viewModelIsCanClick.get();
                            }
                }
                if ((dirtyFlags & 0x62L) != 0) {


                            if (viewModel != null) {
                                // read viewModel.isShowLeftTime
                                viewModelIsShowLeftTime = viewModel.isShowLeftTime;
                            }
                            updateRegistration(1, viewModelIsShowLeftTime);


                            // Without a view model or field the flag stays false, so the row below
                            // ends up INVISIBLE.
                            if (viewModelIsShowLeftTime != null) {
                                // read viewModel.isShowLeftTime.get()
                                viewModelIsShowLeftTimeGet = viewModelIsShowLeftTime.get();
                            }
                    // Bits 0x100 and 0x80 record which side of the visibility choice was taken;
                    // they are set only in the local copy and never reach mDirtyFlags.
                    if((dirtyFlags & 0x62L) != 0) {
                        if(viewModelIsShowLeftTimeGet) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // read viewModel.isShowLeftTime.get() ? View.VISIBLE : View.INVISIBLE
                        viewModelIsShowLeftTimeViewVISIBLEViewINVISIBLE = ((viewModelIsShowLeftTimeGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
                // Same read, register and get pattern for leftMoneyField; a missing view model or
                // field gives null text.
                if ((dirtyFlags & 0x64L) != 0) {



                            if (viewModel != null) {
                                // read viewModel.leftMoneyField
                                viewModelLeftMoneyField = viewModel.leftMoneyField;
                            }
                            updateRegistration(2, viewModelLeftMoneyField);


                            if (viewModelLeftMoneyField != null) {
                                // read viewModel.leftMoneyField.get()
                                viewModelLeftMoneyFieldGet = viewModelLeftMoneyField.get();
                            }
                }
                if ((dirtyFlags & 0x68L) != 0) {



                            if (viewModel != null) {
                                // read viewModel.payTimeField
                                viewModelPayTimeField = viewModel.payTimeField;
                            }
                            updateRegistration(3, viewModelPayTimeField);


                            if (viewModelPayTimeField != null) {
                                // read viewModel.payTimeField.get()
                                viewModelPayTimeFieldGet = viewModelPayTimeField.get();
                            }
                }
                // countField feeds mboundView2 under mask 0x70.
                if ((dirtyFlags & 0x70L) != 0) {



                            if (viewModel != null) {
                                // read viewModel.countField
                                viewModelCountField = viewModel.countField;
                            }
                            updateRegistration(4, viewModelCountField);


                            if (viewModelCountField != null) {
                                // read viewModel.countField.get()
                                viewModelCountFieldGet = viewModelCountField.get();
                            }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // Attached only on a full refresh. The callbacks read mViewModel at click time, so
            // replacing the view model needs no re-attachment.
            this.mboundView1.setOnClickListener(mCallback263);
            this.mboundView5.setOnClickListener(mCallback264);
            this.mboundView6.setOnClickListener(mCallback265);
            this.mboundView7.setOnClickListener(mCallback266);
            this.mboundView9.setOnClickListener(mCallback267);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelCountFieldGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // INVISIBLE rather than GONE keeps the row's space in the layout while it is hidden.
            this.mboundView3.setVisibility(viewModelIsShowLeftTimeViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelPayTimeFieldGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelLeftMoneyFieldGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The pay button is enabled only while isCanClick is true; with no view model it is
            // disabled.
            this.mboundView9.setEnabled(viewModelIsCanClickGet);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback267;
    private final android.view.View.OnClickListener mCallback265;
    private final android.view.View.OnClickListener mCallback266;
    private final android.view.View.OnClickListener mCallback263;
    private final android.view.View.OnClickListener mCallback264;

    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean mViewModelJavaLangObjectNull = false;
        // mViewModel
        cn.welbenix.mapgo.vm.activity.order.OrderPayActivityVM mViewModel = this.mViewModel;
        // There is one null-check flag per case; the view model is read into a local once, so each
        // check and call see the same instance.
        boolean mViewModelJavaLangObjectNull1 = false;
        boolean mViewModelJavaLangObjectNull2 = false;
        // mViewModel != null
        boolean mViewModelJavaLangObjectNull3 = false;
        boolean mViewModelJavaLangObjectNull4 = false;

        // With no view model every case does nothing; an unknown source id matches no case and is
        // ignored.
        switch (sourceId) {
            case 1: {

                mViewModelJavaLangObjectNull2 = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull2) {


                    mViewModel.clickFinish();
                }
                break;
            }
            case 2: {

                mViewModelJavaLangObjectNull4 = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull4) {


                    // Items are numbered 0 to 2 in the order mboundView5, mboundView6,
                    // mboundView7.
                    mViewModel.clickItem(0);
                }
                break;
            }
            case 3: {

                mViewModelJavaLangObjectNull = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull) {


                    mViewModel.clickItem(1);
                }
                break;
            }
            case 4: {

                mViewModelJavaLangObjectNull1 = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull1) {


                    mViewModel.clickItem(2);
                }
                break;
            }
            case 5: {

                mViewModelJavaLangObjectNull3 = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull3) {


                    // Reached from the pay Button, source id 5.
                    mViewModel.clickPay();
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityOrderpayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderpayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Uses DataBindingUtil with this layout's resource id; the cast holds only if that layout
        // yields this binding class.
        return (ActivityOrderpayBinding)DataBindingUtil.<ActivityOrderpayBinding>inflate(inflater, R.layout.activity_orderpay, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOrderpayBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderpayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent and not attached, then validated by bind.
        return bind(inflater.inflate(R.layout.activity_orderpay, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOrderpayBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderpayBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag names this layout; otherwise it throws a RuntimeException
        // that includes the tag it found.
        if (!"layout/activity_orderpay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderpayBinding(bindingComponent, view);
    }
}
