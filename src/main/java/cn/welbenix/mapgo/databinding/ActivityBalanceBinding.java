/*
 * Connects the balance screen's layout to a BalanceVM. Three observables feed the screen:
 * IncomeField goes to tvBalance, MyMoneyField to tvMoney, and avaterurl to the image in
 * mboundView8. Each change sets its own bit in mDirtyFlags: 0x1 income, 0x2 avatar url, 0x4 money.
 * Bit 0x8 marks a replaced model and 0x10 the first pass. executeBindings reads and clears the
 * flags and refreshes only the views whose mask matches. Six click listeners are built once in the
 * constructor with ids 1 to 6 and attached on the first pass. A click comes back through
 * _internalCallbackOnClick, which calls the method for that id on whatever model is set at click
 * time.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;

/**
 * Implementing the Listener lets each OnClickListener callback built in the constructor call back
 * into _internalCallbackOnClick with its own id.
 */
public class ActivityBalanceBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @Nullable
    private cn.welbenix.mapgo.vm.activity.order.BalanceVM mViewModel;

    static {
        sIncludes = null;
        // Views found by id take slots 9 to 14. Slots 0 to 8 are views found through binding tags,
        // and the constructor clears the tag on each of them after finding it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon_back, 9);
        sViewsWithIds.put(R.id.ll_recharge, 10);
        sViewsWithIds.put(R.id.yue, 11);
        sViewsWithIds.put(R.id.ll_income, 12);
        sViewsWithIds.put(R.id.balance, 13);
        sViewsWithIds.put(R.id.rl_web, 14);
    }
    // views
    @NonNull
    public final android.widget.TextView balance;
    @NonNull
    public final android.widget.ImageView iconBack;
    @NonNull
    public final android.widget.ImageView ivBtnCash;
    @NonNull
    public final android.widget.ImageView ivBtnPp;
    @NonNull
    public final android.widget.LinearLayout llIncome;
    @NonNull
    public final android.widget.LinearLayout llRecharge;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    public final android.widget.RelativeLayout rlWeb;
    @NonNull
    public final android.widget.TextView tvBalance;
    @NonNull
    public final android.widget.TextView tvMoney;
    @NonNull
    public final android.widget.TextView yue;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback330;
    @Nullable
    private final android.view.View.OnClickListener mCallback331;
    @Nullable
    private final android.view.View.OnClickListener mCallback332;
    @Nullable
    private final android.view.View.OnClickListener mCallback328;
    @Nullable
    private final android.view.View.OnClickListener mCallback333;
    @Nullable
    private final android.view.View.OnClickListener mCallback329;

    public ActivityBalanceBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observables watched, matching local ids 0 (income), 1 (avatar
        // url) and 2 (money) in onFieldChange.
        super(bindingComponent, root, 3);
        // The 15 is the slot count, for indices 0 through 14.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.balance = (android.widget.TextView) bindings[13];
        this.iconBack = (android.widget.ImageView) bindings[9];
        this.ivBtnCash = (android.widget.ImageView) bindings[3];
        this.ivBtnCash.setTag(null);
        this.ivBtnPp = (android.widget.ImageView) bindings[6];
        this.ivBtnPp.setTag(null);
        this.llIncome = (android.widget.LinearLayout) bindings[12];
        this.llRecharge = (android.widget.LinearLayout) bindings[10];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.rlWeb = (android.widget.RelativeLayout) bindings[14];
        this.tvBalance = (android.widget.TextView) bindings[7];
        this.tvBalance.setTag(null);
        this.tvMoney = (android.widget.TextView) bindings[4];
        this.tvMoney.setTag(null);
        this.yue = (android.widget.TextView) bindings[11];
        setRootTag(root);
        // listeners
        mCallback330 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback331 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback332 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback328 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback333 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback329 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Comes after all six callbacks are assigned, because the first pass (0x10) attaches them
        // to their views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10 alone. Each field mask (0x19, 0x1c, 0x1a) includes 0x10, so the
                // first pass reads all three observables and also attaches the listeners.
                mDirtyFlags = 0x10L;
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
        // Only id 5, the viewModel, is accepted. Other ids return false.
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.activity.order.BalanceVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.activity.order.BalanceVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 appears in all three field masks. A new model therefore refreshes income,
            // money and avatar together.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.activity.order.BalanceVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids follow the order of the updateRegistration calls, not the order of the
        // flag bits. Id 1 (the avatar url) sets 0x2, and id 2 (money) sets 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIncomeField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAvaterurl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMyMoneyField((android.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIncomeField(android.databinding.ObservableField<java.lang.String> ViewModelIncomeField, int fieldId) {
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
    private boolean onChangeViewModelAvaterurl(android.databinding.ObservableField<java.lang.String> ViewModelAvaterurl, int fieldId) {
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
    private boolean onChangeViewModelMyMoneyField(android.databinding.ObservableField<java.lang.CharSequence> ViewModelMyMoneyField, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears under the lock. Field changes that arrive during binding add new
            // bits for a later pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelIncomeFieldGet = null;
        java.lang.String viewModelAvaterurlGet = null;
        java.lang.CharSequence viewModelMyMoneyFieldGet = null;
        cn.welbenix.mapgo.vm.activity.order.BalanceVM viewModel = mViewModel;


        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10, 0x8 and 0x1. The income text is re-read only on the first pass, a new
            // model, or an income change.
            if ((dirtyFlags & 0x19L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelIncomeField = null;

                if (viewModel != null) {
                    // read viewModel.IncomeField
                    viewModelIncomeField = viewModel.IncomeField;
                }
                // Moves the income listener to the current field, or to none when there is no
                // model. A replaced field then no longer triggers 0x1.
                updateRegistration(0, viewModelIncomeField);

                if (viewModelIncomeField != null) {
                    viewModelIncomeFieldGet = viewModelIncomeField.get();
                }
            }

            // 0x1c is 0x10, 0x8 and 0x4, so only the money field's bit or a full refresh gets past
            // here.
            if ((dirtyFlags & 0x1cL) != 0) {
                android.databinding.ObservableField<java.lang.CharSequence> viewModelMyMoneyField = null;

                if (viewModel != null) {
                    // read viewModel.MyMoneyField
                    viewModelMyMoneyField = viewModel.MyMoneyField;
                }
                updateRegistration(2, viewModelMyMoneyField);

                if (viewModelMyMoneyField != null) {
                    viewModelMyMoneyFieldGet = viewModelMyMoneyField.get();
                }
            }

            // 0x1a is 0x10, 0x8 and 0x2. For example, an avatar-only change gives flags 0x2, so
            // this block runs while 0x2 & 0x19 and 0x2 & 0x1c are both zero and the text views are
            // left alone.
            if ((dirtyFlags & 0x1aL) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelAvaterurl = null;

                if (viewModel != null) {
                    // read viewModel.avaterurl
                    viewModelAvaterurl = viewModel.avaterurl;
                }
                updateRegistration(1, viewModelAvaterurl);

                if (viewModelAvaterurl != null) {
                    viewModelAvaterurlGet = viewModelAvaterurl.get();
                }
            }
        }
        // Listeners are attached only on the first pass. A new model needs no re-attach, because
        // the callbacks look up mViewModel when clicked.
        if ((dirtyFlags & 0x10L) != 0) {

            // Pairings: ivBtnCash uses id 3, ivBtnPp id 5, mboundView1 id 1, mboundView2 id 2,
            // mboundView5 id 4, and mboundView8 id 6.
            this.ivBtnCash.setOnClickListener(mCallback330);
            this.ivBtnPp.setOnClickListener(mCallback332);
            this.mboundView1.setOnClickListener(mCallback328);
            this.mboundView2.setOnClickListener(mCallback329);
            this.mboundView5.setOnClickListener(mCallback331);
            this.mboundView8.setOnClickListener(mCallback333);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Sends the current url to the project's setImage adapter, along with two null
            // drawables. With no model or field, the url passed is null.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.mboundView8, viewModelAvaterurlGet, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // tvBalance shows the income field. A missing model or field sets null text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalance, viewModelIncomeFieldGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // tvMoney takes the CharSequence from MyMoneyField. A missing model or field sets null
            // text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, viewModelMyMoneyFieldGet);
        }
    }

    // sourceId is the id each OnClickListener was created with in the constructor
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // Reads mViewModel when the click happens. A click while no model is set does nothing, and
        // a model set later is used without touching the listeners.
        switch (sourceId) {
            case 1: {
                cn.welbenix.mapgo.vm.activity.order.BalanceVM viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.clickBill();
                }
                break;
            }
            case 2: {
                cn.welbenix.mapgo.vm.activity.order.BalanceVM viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.clickBalanceBill();
                }
                break;
            }
            case 3: {
                cn.welbenix.mapgo.vm.activity.order.BalanceVM viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.clickRecharge();
                }
                break;
            }
            case 4: {
                cn.welbenix.mapgo.vm.activity.order.BalanceVM viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.clickIncomceBill();
                }
                break;
            }
            case 5: {
                cn.welbenix.mapgo.vm.activity.order.BalanceVM viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.clickRechargePPMoney();
                }
                break;
            }
            case 6: {
                cn.welbenix.mapgo.vm.activity.order.BalanceVM viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.clickweb();
                }
                break;
            }
            // Ids outside 1 to 6 are never given to a callback here, so they are ignored.
            default:
                break;
        }
    }

    @NonNull
    public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding from the layout resource, optionally attaching the
        // result to root.
        return (ActivityBalanceBinding) DataBindingUtil.inflate(inflater, R.layout.activity_balance, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // applies.
        return bind(inflater.inflate(R.layout.activity_balance, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBalanceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBalanceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's is rejected before the constructor casts its slots
        // to fixed view types.
        if (!"layout/activity_balance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBalanceBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.IncomeField
        flag 1 (0x2L): viewModel.avaterurl
        flag 2 (0x4L): viewModel.MyMoneyField
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
