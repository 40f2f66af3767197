/*
 * Binds the views of the recharge layout to a PPMoneyReChargeVM, and uses a bit set of dirty flags
 * to decide which views to refresh. The constructor collects 24 views, creates 18 click callbacks
 * with source ids 1 to 18, and calls invalidateAll. setViewModel and the view model's observable
 * fields (through onFieldChange) each set their own flag bits and request a rebind.
 * executeBindings takes a snapshot of the flags and clears them, reads only the view-model members
 * whose flag groups are dirty, moves its observers to the current observables, and then pushes
 * values onto the views. Clicks reach the view model through two reusable listener objects or
 * through _internalCallbackOnClick, which routes each source id to a view-model method.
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
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter;
import cn.welbenix.base.vm.LoggingRecyclerViewAdapter;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.order.PPMoneyReChargeVM;
import cn.welbenix.mapgo.vm.list.PPMoneyRechargeListVM;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemDecorations;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

public class ActivityPpmoneyRechargeBinding extends ViewDataBinding implements OnClickListener.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.edit_num, 21);
        sViewsWithIds.put(R.id.cb_ali, 22);
        sViewsWithIds.put(R.id.cb_wx, 23);
    }
    // views
    @NonNull
    public final CheckBox cbAli;
    @NonNull
    public final CheckBox cbWx;
    @NonNull
    public final EditText editNum;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView10;
    @NonNull
    private final ConstraintLayout mboundView12;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final TextView mboundView19;
    @NonNull
    private final NestedScrollView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final RelativeLayout mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rlAli;
    @NonNull
    public final RelativeLayout rlWeixin;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvProtocol;
    @NonNull
    public final TextView tvPublish;
    @NonNull
    public final TextView tvUnit;
    // variables
    @Nullable
    private PPMoneyReChargeVM mViewModel;
    // listeners
    private OnClickListenerImpl mViewModelFinishThisAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelPublishMomentAndroidViewViewOnClickListener;
    /**
     * Starts with all bits set (-1), so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces it with 0x40; the bit meanings are listed in the flag mapping at the
     * end of the class.
     */
    private long mDirtyFlags = -1L;

    public ActivityPpmoneyRechargeBinding(@NonNull DataBindingComponent bindingComponent,
                                          @NonNull View root) {
        // The 5 is the number of observable slots, ids 0 to 4, which updateRegistration registers
        // and onFieldChange receives back as localFieldId.
        super(bindingComponent, root, 5);
        // Walks the view tree under root and fills a 24-slot array; slots 0 to 20 come from views
        // tagged in the layout and slots 21 to 23 from sViewsWithIds, which is why the casts below
        // index the array directly.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.cbAli = (CheckBox) bindings[22];
        this.cbWx = (CheckBox) bindings[23];
        this.editNum = (EditText) bindings[21];
        this.ivBack = (ImageView) bindings[1];
        // Clears the tag that mapBindings used to locate this view, leaving the view's tag free;
        // the same is done for every tagged view below.
        this.ivBack.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (ConstraintLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView3 = (NestedScrollView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.recyclerView = (RecyclerView) bindings[11];
        this.recyclerView.setTag(null);
        this.rlAli = (RelativeLayout) bindings[17];
        this.rlAli.setTag(null);
        this.rlWeixin = (RelativeLayout) bindings[18];
        this.rlWeixin.setTag(null);
        this.tvNum = (TextView) bindings[13];
        this.tvNum.setTag(null);
        this.tvProtocol = (TextView) bindings[20];
        this.tvProtocol.setTag(null);
        this.tvPublish = (TextView) bindings[2];
        this.tvPublish.setTag(null);
        this.tvUnit = (TextView) bindings[14];
        this.tvUnit.setTag(null);
        // Stores this binding on the root view so the data binding library can find the binding
        // again from that view.
        setRootTag(root);
        // listeners
        mCallback302 = new OnClickListener(this, 13);
        mCallback297 = new OnClickListener(this, 8);
        mCallback303 = new OnClickListener(this, 14);
        mCallback298 = new OnClickListener(this, 9);
        mCallback290 = new OnClickListener(this, 1);
        mCallback300 = new OnClickListener(this, 11);
        mCallback295 = new OnClickListener(this, 6);
        mCallback301 = new OnClickListener(this, 12);
        mCallback296 = new OnClickListener(this, 7);
        mCallback293 = new OnClickListener(this, 4);
        mCallback306 = new OnClickListener(this, 17);
        mCallback294 = new OnClickListener(this, 5);
        mCallback307 = new OnClickListener(this, 18);
        mCallback304 = new OnClickListener(this, 15);
        mCallback299 = new OnClickListener(this, 10);
        mCallback291 = new OnClickListener(this, 2);
        mCallback305 = new OnClickListener(this, 16);
        mCallback292 = new OnClickListener(this, 3);
        // Flags the static setup for the first executeBindings; listeners and adapters are not
        // attached before that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x40 is set, yet it refreshes everything: every view-model mask in
            // executeBindings (0x61, 0x62, 0x64, 0x68, 0x60, 0x70) contains 0x40, and 0x40 alone
            // also attaches the constant click listeners and the grid setup.
            mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings for a later pass instead of running it here, so several flag
        // changes in a row collapse into one refresh.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no included child bindings, any set bit is the only pending work to report.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the only one this binding accepts; for any other id it returns false so
        // the caller knows the variable was not applied.
        if (5 == variableId) {
            setViewModel((PPMoneyReChargeVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PPMoneyReChargeVM ViewModel) {
        // The field is written outside the lock; only the flag update is synchronized, and
        // executeBindings copies mViewModel into a local before it uses it.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x20 is in every view-model mask, so a new view model (or null) causes all its
            // members to be read again and the observers moved. It does not repeat the 0x40-only
            // static setup.
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding that variable 5 changed, before the rebind that
        // applies the new view model to the views.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public PPMoneyReChargeVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; slot n sets bit
        // 1<<n, for example slot 3 (bubbleNum) sets 0x8. Unknown slots return false and request no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDiffItems((DiffObservableList<PPMoneyRechargeListVM>) object, fieldId);
            case 1 :
                return onChangeViewModelIsPayEnabled((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelCountTitle((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelBubbleNum((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelMyPPMoneyField((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDiffItems(DiffObservableList<PPMoneyRechargeListVM> ViewModelDiffItems, int fieldId) {
        // Only fieldId 0, a change of the whole object, marks the flag. Other property ids return
        // false, so the library does not schedule a rebind for them.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPayEnabled(ObservableBoolean ViewModelIsPayEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountTitle(ObservableField<String> ViewModelCountTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBubbleNum(ObservableField<String> ViewModelBubbleNum, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMyPPMoneyField(ObservableField<String> ViewModelMyPPMoneyField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so a change that arrives while
            // views are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelBubbleNumGet = null;
        String viewModelMyPPMoneyFieldGet = null;
        ObservableField<String> viewModelCountTitle = null;
        BindingRecyclerViewAdapter.ItemIds viewModelItemIds = null;
        ObservableBoolean viewModelIsPayEnabled = null;
        boolean viewModelIsPayEnabledGet = false;
        PPMoneyReChargeVM viewModel = mViewModel;
        DiffObservableList viewModelDiffItems = null;
        ObservableField<String> viewModelMyPPMoneyField = null;
        LoggingRecyclerViewAdapter viewModelAdapter = null;
        String viewModelCountTitleGet = null;
        ObservableField<String> viewModelBubbleNum = null;
        OnItemBindClass viewModelItemBinding = null;
        OnClickListenerImpl viewModelFinishThisAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelPublishMomentAndroidViewViewOnClickListener = null;

        // 0x7f covers all seven flags; each block below tests its own bit combined with 0x20 (new
        // view model) and 0x40 (full refresh).
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is the diffItems bit plus 0x20 and 0x40. When the view model is null, the list,
            // item binding, adapter and ids all stay null.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.diffItems
                        viewModelDiffItems = viewModel.diffItems;
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.adapter;
                        // read viewModel.itemIds
                        viewModelItemIds = viewModel.itemIds;
                    }
                    // Moves the slot-0 observer to the current list, or drops it when the list is
                    // null, so later list changes come back through onFieldChange case 0 as bit
                    // 0x1.
                    updateRegistration(0, viewModelDiffItems);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPayEnabled
                        viewModelIsPayEnabled = viewModel.isPayEnabled;
                    }
                    updateRegistration(1, viewModelIsPayEnabled);


                    // When the observable or the view model is null, the value stays false and the
                    // view at slot 19 is disabled.
                    if (viewModelIsPayEnabled != null) {
                        // read viewModel.isPayEnabled.get()
                        viewModelIsPayEnabledGet = viewModelIsPayEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countTitle
                        viewModelCountTitle = viewModel.countTitle;
                    }
                    updateRegistration(2, viewModelCountTitle);


                    // When the field or the view model is null, the text stays null.
                    if (viewModelCountTitle != null) {
                        // read viewModel.countTitle.get()
                        viewModelCountTitleGet = viewModelCountTitle.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bubbleNum
                        viewModelBubbleNum = viewModel.bubbleNum;
                    }
                    updateRegistration(3, viewModelBubbleNum);


                    if (viewModelBubbleNum != null) {
                        // read viewModel.bubbleNum.get()
                        viewModelBubbleNumGet = viewModelBubbleNum.get();
                    }
            }
            // 0x60 has no observable bit, so click handlers change only when the view model is
            // replaced or everything is refreshed. With a null view model both locals stay null,
            // and the views below lose their listeners.
            if ((dirtyFlags & 0x60L) != 0) {


                if (viewModel != null) {
                    // read viewModel::finishThis
                    viewModelFinishThisAndroidViewViewOnClickListener = (mViewModelFinishThisAndroidViewViewOnClickListener == null) ? (mViewModelFinishThisAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelFinishThisAndroidViewViewOnClickListener;
                    // setValue returns the same cached instance after pointing it at the view
                    // model, so no new listener object is created on later rebinds.
                    viewModelFinishThisAndroidViewViewOnClickListener = viewModelFinishThisAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::publishMoment
                    viewModelPublishMomentAndroidViewViewOnClickListener = (mViewModelPublishMomentAndroidViewViewOnClickListener == null) ? (mViewModelPublishMomentAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelPublishMomentAndroidViewViewOnClickListener;
                    viewModelPublishMomentAndroidViewViewOnClickListener = viewModelPublishMomentAndroidViewViewOnClickListener.setValue(viewModel);
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.myPPMoneyField
                        viewModelMyPPMoneyField = viewModel.myPPMoneyField;
                    }
                    updateRegistration(4, viewModelMyPPMoneyField);


                    if (viewModelMyPPMoneyField != null) {
                        // read viewModel.myPPMoneyField.get()
                        viewModelMyPPMoneyFieldGet = viewModelMyPPMoneyField.get();
                    }
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.ivBack.setOnClickListener(viewModelFinishThisAndroidViewViewOnClickListener);
            this.tvPublish.setOnClickListener(viewModelPublishMomentAndroidViewViewOnClickListener);
        }
        // Runs only for 0x40, which invalidateAll sets. These listeners and the grid setup do not
        // depend on the view model, so they are attached once, and clicks always route through the
        // shared callback.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView10.setOnClickListener(mCallback297);
            this.mboundView12.setOnClickListener(mCallback299);
            this.mboundView15.setOnClickListener(mCallback302);
            this.mboundView16.setOnClickListener(mCallback303);
            this.mboundView19.setOnClickListener(mCallback306);
            this.mboundView3.setOnClickListener(mCallback290);
            this.mboundView4.setOnClickListener(mCallback291);
            this.mboundView5.setOnClickListener(mCallback292);
            this.mboundView6.setOnClickListener(mCallback293);
            this.mboundView7.setOnClickListener(mCallback294);
            this.mboundView8.setOnClickListener(mCallback295);
            this.mboundView9.setOnClickListener(mCallback296);
            // The decoration and the layout manager both use 3 columns, so the dividers match the
            // grid the items are laid out in.
            BindingRecyclerViewAdapters.setItemDecoration(this.recyclerView, ItemDecorations.gridDivider(3, 12, false));
            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.grid(3));
            this.recyclerView.setOnClickListener(mCallback298);
            this.rlAli.setOnClickListener(mCallback304);
            this.rlWeixin.setOnClickListener(mCallback305);
            this.tvNum.setOnClickListener(mCallback300);
            this.tvProtocol.setOnClickListener(mCallback307);
            this.tvUnit.setOnClickListener(mCallback301);
        }
        // Runs when bubbleNum changes (0x8) or the view model or full refresh bits are set, and
        // shows the value read above in the view at slot 16.
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView16, viewModelBubbleNumGet);
        }
        // 0x62 matches the block that read isPayEnabled, so the enabled state is only written when
        // that value was read again.
        if ((dirtyFlags & 0x62L) != 0) {

            ViewBindingAdapter.setViewEnabled(this.mboundView19, viewModelIsPayEnabledGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The same myPPMoneyField value is written to two views, at slots 8 and 9.
            TextViewBindingAdapter.setText(this.mboundView8, viewModelMyPPMoneyFieldGet);
            TextViewBindingAdapter.setText(this.mboundView9, viewModelMyPPMoneyFieldGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Gives the list, the item binding, the adapter and the item ids from the view model
            // to the RecyclerView; the view holder factory and the item data binding are passed as
            // null.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelDiffItems, viewModelAdapter, viewModelItemIds, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (IItemDataBinding) null);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Shows countTitle in tvNum; this runs for 0x4 or whenever the view model is replaced
            // or everything is refreshed.
            TextViewBindingAdapter.setText(this.tvNum, viewModelCountTitleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        PPMoneyReChargeVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);

        // The view model is read once into a local, and any click while it is null is ignored. Ids
        // 1 to 9 (slot views 3 to 10 and the RecyclerView) call clickOut. Ids 10 to 14 (slot 12,
        // tvNum, tvUnit, slots 15 and 16) call clickInputArea. Ids 15 and 16 (rlAli, rlWeixin)
        // call clickItem with 0 and 1. Id 17 (slot 19) calls clickPay, and id 18 (tvProtocol)
        // calls clickProtocol.
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickOut();
                }
                break;
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickInputArea();
                }
                break;
            case 15:
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickItem(0);
                }
                break;
            case 16:
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickItem(1);
                }
                break;
            case 17:
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickPay();
                }
                break;
            case 18:
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickProtocol();
                }
                break;
            default:
                break;
        }
    }
    /**
     * Holds the view model for the back view. setValue returns null for a null model, so
     * executeBindings only attaches this listener while value is set.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private PPMoneyReChargeVM value;
        public OnClickListenerImpl setValue(PPMoneyReChargeVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            // The view-model call runs first; the click is then reported to the analytics tracking
            // helper with the same view.
            value.finishThis(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, for the tvPublish view: setValue returns null for a
     * null model and onClick forwards the clicked view.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private PPMoneyReChargeVM value;
        public OnClickListenerImpl1 setValue(PPMoneyReChargeVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            // Calls publishMoment with the clicked view, then reports the click to the analytics
            // tracking helper.
            value.publishMoment(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    /**
     * Each of these callbacks is assigned once in the constructor with one source id, and attached
     * to its view in the 0x40 block of executeBindings.
     */
    @Nullable
    private final View.OnClickListener mCallback302;
    @Nullable
    private final View.OnClickListener mCallback297;
    @Nullable
    private final View.OnClickListener mCallback303;
    @Nullable
    private final View.OnClickListener mCallback298;
    @Nullable
    private final View.OnClickListener mCallback290;
    @Nullable
    private final View.OnClickListener mCallback300;
    @Nullable
    private final View.OnClickListener mCallback295;
    @Nullable
    private final View.OnClickListener mCallback301;
    @Nullable
    private final View.OnClickListener mCallback296;
    @Nullable
    private final View.OnClickListener mCallback293;
    @Nullable
    private final View.OnClickListener mCallback306;
    @Nullable
    private final View.OnClickListener mCallback294;
    @Nullable
    private final View.OnClickListener mCallback307;
    @Nullable
    private final View.OnClickListener mCallback304;
    @Nullable
    private final View.OnClickListener mCallback299;
    @Nullable
    private final View.OnClickListener mCallback291;
    @Nullable
    private final View.OnClickListener mCallback305;
    @Nullable
    private final View.OnClickListener mCallback292;

    @NonNull
    public static ActivityPpmoneyRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; all inflate overloads end either in DataBindingUtil
        // or in bind.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPpmoneyRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the optional parent and creates this binding
        // for the resulting root.
        return DataBindingUtil.<ActivityPpmoneyRechargeBinding>inflate(inflater, R.layout.activity_ppmoney_recharge, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPpmoneyRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPpmoneyRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind, so the root tag check
        // below applies here too.
        return bind(inflater.inflate(R.layout.activity_ppmoney_recharge, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPpmoneyRechargeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPpmoneyRechargeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root whose tag matches this layout's string is accepted; any other view,
        // including a null tag, throws before a binding is constructed.
        if (!"layout/activity_ppmoney_recharge_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPpmoneyRechargeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.diffItems
        flag 1 (0x2L): viewModel.isPayEnabled
        flag 2 (0x4L): viewModel.countTitle
        flag 3 (0x8L): viewModel.bubbleNum
        flag 4 (0x10L): viewModel.myPPMoneyField
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
