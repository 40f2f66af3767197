/*
 * Binds the balance recharge screen's views to a BalanceRechargeVM. The constructor finds the
 * views by index, creates four click callbacks and marks the whole screen dirty. When the view
 * model's diffItems list, isPayEnabled flag or myMoneyField string change, onFieldChange sets bits
 * in mDirtyFlags. executeBindings then takes and clears those bits under the lock and refreshes
 * only the views that depend on them. Clicks return through _internalCallbackOnClick, which
 * dispatches by source id to whatever view model is current.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter;
import cn.welbenix.base.vm.LoggingRecyclerViewAdapter;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.order.BalanceRechargeVM;
import cn.welbenix.mapgo.vm.list.BalaceRechargeListVM;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemDecorations;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

/**
 * Implements OnClickListener.Listener so each of the four callback objects created in the
 * constructor reports back here with its own source id.
 */
public class ActivityBalanceRechargeBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 7–10 put these id-only views after slots
     * 0–6, which mapBindings finds through their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 7);
        sViewsWithIds.put(R.id.icon_back, 8);
        sViewsWithIds.put(R.id.cb_ali, 9);
        sViewsWithIds.put(R.id.cb_wx, 10);
    }

    @NonNull
    public final CheckBox cbAli;
    @NonNull
    public final CheckBox cbWx;
    @NonNull
    public final TextView iconBack;
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rlAli;
    @NonNull
    public final RelativeLayout rlWeixin;
    @NonNull
    public final RelativeLayout toolBar;
    @NonNull
    public final TextView tvProtocol;
    @Nullable
    private BalanceRechargeVM mViewModel;
    /**
     * Starts with every bit set and is overwritten by invalidateAll in the constructor. Bits 0x1,
     * 0x2 and 0x4 track the three observed fields and 0x8 tracks a new view model. 0x10 guards the
     * one-time listener and layout setup.
     */
    private long mDirtyFlags = -1L;
    /**
     * Callback ids pair with views in executeBindings: 1 with rlAli, 2 with rlWeixin, 3 with
     * mboundView5 and 4 with tvProtocol.
     */
    @Nullable
    private final View.OnClickListener mCallback59;
    @Nullable
    private final View.OnClickListener mCallback62;
    @Nullable
    private final View.OnClickListener mCallback60;
    @Nullable
    private final View.OnClickListener mCallback61;

    public ActivityBalanceRechargeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable fields this binding listens to, used as local field
        // ids 0–2 in onFieldChange and updateRegistration.
        super(bindingComponent, root, 3);
        // 11 is the total view count, so the array covers slots 0 through 10.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.cbAli = (CheckBox) bindings[9];
        this.cbWx = (CheckBox) bindings[10];
        this.iconBack = (TextView) bindings[8];
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Clears the layout tag that mapBindings used to locate the view, leaving its tag free for
        // other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.rlAli = (RelativeLayout) bindings[3];
        this.rlAli.setTag(null);
        this.rlWeixin = (RelativeLayout) bindings[4];
        this.rlWeixin.setTag(null);
        this.toolBar = (RelativeLayout) bindings[7];
        this.tvProtocol = (TextView) bindings[6];
        this.tvProtocol.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new OnClickListener(this, 1);
        mCallback62 = new OnClickListener(this, 4);
        mCallback60 = new OnClickListener(this, 2);
        mCallback61 = new OnClickListener(this, 3);
        // Queues the first full binding pass, so views get their listeners and values without any
        // explicit call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets only 0x10, yet every mask in executeBindings (0x1f, 0x19, 0x1a, 0x1c, 0x10)
                // includes that bit, so one pass rereads all fields and reinstalls every listener.
                mDirtyFlags = 0x10L;
        }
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
        // Id 5 is the viewModel variable, the same id setViewModel passes to
        // notifyPropertyChanged. Any other id returns false so the caller knows it was not taken.
        if (5 == variableId) {
            setViewModel((BalanceRechargeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only 0x8, so the next pass rereads and re-registers all three fields but skips the 0x10
     * setup. For example, 0x8 & 0x1a = 0x8, so the pay button's enabled state is refreshed.
     */
    public void setViewModel(@Nullable BalanceRechargeVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public BalanceRechargeVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the first argument of the updateRegistration calls in
        // executeBindings: 0 for the list, 1 for the flag, 2 for the text.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDiffItems((DiffObservableList<BalaceRechargeListVM>) object, fieldId);
            case 1 :
                return onChangeViewModelIsPayEnabled((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelMyMoneyField((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDiffItems(DiffObservableList<BalaceRechargeListVM> ViewModelDiffItems, int fieldId) {
        // Only fieldId 0 marks the list dirty. Other field ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPayEnabled(ObservableBoolean ViewModelIsPayEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMyMoneyField(ObservableField<String> ViewModelMyMoneyField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed together under the lock. A change that arrives during
        // the pass therefore sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelMyMoneyFieldGet = null;
        boolean viewModelIsPayEnabledGet = false;
        ObservableField<String> viewModelMyMoneyField = null;
        ObservableBoolean viewModelIsPayEnabled = null;
        DiffObservableList viewModelDiffItems = null;
        OnItemBindClass viewModelItemBinding = null;
        LoggingRecyclerViewAdapter viewModelAdapter = null;
        BindingRecyclerViewAdapter.ItemIds viewModelItemIds = null;
        BalanceRechargeVM viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 covers a list change, a new view model or the initial pass. In each case the
            // adapter inputs are reread together.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.diffItems
                        viewModelDiffItems = viewModel.diffItems;
                        // read ViewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read ViewModel.adapter
                        viewModelAdapter = viewModel.adapter;
                        // read ViewModel.itemIds
                        viewModelItemIds = viewModel.itemIds;
                    }


                    // Re-registers on the current list and drops the listener on the previous one.
                    // With no view model it registers null, so old lists stop triggering rebinds.
                    updateRegistration(0, viewModelDiffItems);
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.isPayEnabled
                        viewModelIsPayEnabled = viewModel.isPayEnabled;
                    }


                    // Registers on the flag object itself so its later changes reach
                    // onChangeViewModelIsPayEnabled.
                    updateRegistration(1, viewModelIsPayEnabled);


                    // With no view model or flag, the value stays false, so the pay view is
                    // disabled.
                    if (viewModelIsPayEnabled != null) {
                        // read ViewModel.isPayEnabled.get()
                        viewModelIsPayEnabledGet = viewModelIsPayEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.myMoneyField
                        viewModelMyMoneyField = viewModel.myMoneyField;
                    }


                    // Re-registers on the current text field, or on null when there is no view
                    // model.
                    updateRegistration(2, viewModelMyMoneyField);


                    if (viewModelMyMoneyField != null) {
                        // read ViewModel.myMoneyField.get()
                        viewModelMyMoneyFieldGet = viewModelMyMoneyField.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // With no view model or field, the text is set to null.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelMyMoneyFieldGet);
        }
        // Runs only on a full invalidation. It attaches the click callbacks and gives the list a
        // 3-column grid layout with a matching divider.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView5.setOnClickListener(mCallback61);
            BindingRecyclerViewAdapters.setItemDecoration(this.recyclerView, ItemDecorations.gridDivider(3, 10, false));
            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.grid(3));
            this.rlAli.setOnClickListener(mCallback59);
            this.rlWeixin.setOnClickListener(mCallback60);
            this.tvProtocol.setOnClickListener(mCallback62);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Enables or disables the pay view from isPayEnabled whenever that flag, the view
            // model or the full pass is dirty.
            ViewBindingAdapter.setViewEnabled(this.mboundView5, viewModelIsPayEnabledGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Passes the item binding, list, adapter and item ids together, so a new view model
            // replaces all four at once.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelDiffItems, viewModelAdapter, viewModelItemIds, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (IItemDataBinding) null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel
        BalanceRechargeVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull11 = false;



        // A null view model makes every case a no-op, so clicks before setViewModel are ignored.
        switch(sourceId) {
            // Source 1 comes from rlAli and selects option 0. Source 2 from rlWeixin selects
            // option 1.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    // viewModel.clickItem()
                    viewModel.clickItem((0));
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull1) {
                    // viewModel.clickItem()
                    viewModel.clickItem((1));
                }
                break;
            }
            // Source 3 comes from mboundView5, the view whose enabled state follows isPayEnabled.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull2) {
                    // viewModel.clickPay()
                    viewModel.clickPay();
                }
                break;
            }
            // Source 4 comes from tvProtocol.
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull11 = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull11) {
                    // viewModel.clickProtocol()
                    viewModel.clickProtocol();
                }
                break;
            }
        }
    }


    @NonNull
    public static ActivityBalanceRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBalanceRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBalanceRechargeBinding>inflate(inflater, R.layout.activity_balance_recharge, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBalanceRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBalanceRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then checks the root's tag through bind.
        return bind(inflater.inflate(R.layout.activity_balance_recharge, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBalanceRechargeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBalanceRechargeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag of this layout. Any other view, or one with no tag, throws
        // with the tag it found.
        if (!"layout/activity_balance_recharge_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBalanceRechargeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.diffItems
        flag 1 (0x2L): viewModel.isPayEnabled
        flag 2 (0x4L): viewModel.myMoneyField
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
