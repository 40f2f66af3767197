/*
 * Binds the order-complaint screen's views to an OrderComplainVM: a refund amount label, a text
 * box with a live character count, two grid lists and a submit button. Each of six observables
 * read from the view model, plus the view model itself and a full-rebind request, owns one bit in
 * mDirtyFlags. Change callbacks only set bits and request a rebind; executeBindings later takes
 * the bits, rereads just the affected values and pushes them into the views. Typing in the text
 * box flows back through an inverse listener into the view model's text field, and a tap on submit
 * is routed to the view model. Instances come from the static inflate and bind methods, which
 * require the root view to carry this layout's tag.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.order.OrderComplainVM;
import cn.welbenix.mapgo.widgets.CustomToolbar;

/**
 * Implements OnClickListener.Listener so the click listener built in the constructor can call back
 * into _internalCallbackOnClick.
 */
public class ActivityOrderComplainBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included sub-layouts, so mapBindings has no nested bindings to resolve.
        sIncludes = null;
        // Only the toolbar is located by its view id, into element slot 7; every other bound view
        // is located by its binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
    }
    // views
    @NonNull
    public final EditText edtPublishText;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Grid that receives the view model's diffItems, adapter, itemBinding and itemIds.
     */
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView2;
    /**
     * Grid that receives the view model's imageItems, imageAdapter, imageItemBinding and
     * imageItemIds.
     */
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView5;
    @NonNull
    public final CustomToolbar toolbar;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final TextView tvTextNum;
    // variables
    @Nullable
    private OrderComplainVM mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback282;
    /**
     * Two-way half of the text box binding: registered as a text watcher during the first full
     * bind, it copies the edited text into viewModel.textContentField. If the view model or that
     * field is null, the edit is dropped and nothing is written.
     */
    private android.databinding.InverseBindingListener edtPublishTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.textContentField.get()
            //         is viewModel.textContentField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(edtPublishText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            OrderComplainVM viewModel = mViewModel;
            // viewModel.textContentField != null
            boolean viewModelTextContentFieldJavaLangObjectNull = false;
            // viewModel.textContentField
            android.databinding.ObservableField<java.lang.String> viewModelTextContentField = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTextContentField = viewModel.textContentField;

                viewModelTextContentFieldJavaLangObjectNull = (viewModelTextContentField) != (null);
                if (viewModelTextContentFieldJavaLangObjectNull) {




                    // Writing the field notifies its observers; this binding observes it through
                    // slot 3, so the edit also sets bit 0x8 and schedules a rebind that writes the
                    // text back.
                    viewModelTextContentField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the flags to the full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public ActivityOrderComplainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of observable slots this binding tracks; they are the local field ids 0
        // to 5 handled in onFieldChange and passed to updateRegistration.
        super(bindingComponent, root, 6);
        // elementscount
        final int elementscount = 8;
        // Returns 8 slots indexed by view position: tagged views 0 to 6 and the toolbar at 7.
        final Object[] elements = mapBindings(bindingComponent, root, elementscount, sIncludes, sViewsWithIds);


        // views
        this.edtPublishText = ((EditText) elements[3]);
        // Each tagged view's tag is cleared once it has been mapped; the toolbar, found by id
        // rather than by tag, keeps its tag.
        this.edtPublishText.setTag(null);
        this.mboundView0 = ((LinearLayout) elements[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((TextView) elements[1]);
        this.mboundView1.setTag(null);
        this.mboundView2 = ((RecyclerView) elements[2]);
        this.mboundView2.setTag(null);
        this.mboundView5 = ((RecyclerView) elements[5]);
        this.mboundView5.setTag(null);
        this.toolbar = ((CustomToolbar) elements[7]);
        this.tvSubmit = ((TextView) elements[6]);
        this.tvSubmit.setTag(null);
        this.tvTextNum = ((TextView) elements[4]);
        this.tvTextNum.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback282 = new OnClickListener(this, 1);
        // Schedules the first bind, which must run the one-time setup guarded by bit 0x80.
        invalidateAll();
    }

    // Invalidate flags
    public void invalidateAll() {
        // The flags are changed from observable callbacks and read in executeBindings, so every
        // access is made under this lock.
        synchronized (this) {
                // 0x80 marks a full rebind
                mDirtyFlags = 0x80L;
        }
        // The rebind is requested after the lock is released.
        requestRebind();
    }
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, for any observable or the view model, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 5 is the view model variable; any other id returns false to tell the caller the
            // variable is not part of this layout.
            case 5 :
            {

                setViewModel(((OrderComplainVM) (variable)));
                break;
            }
            default:
            {
                variableSet = false;
            }
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OrderComplainVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x40 is part of every read mask (0xc1 through 0xe0), so a new view model,
            // including null, makes the next bind reread all six observables and every view value.
            mDirtyFlags |= 0x40L;
        }
        // Uses the same id 5 that setVariable accepts, so listeners on this binding learn the view
        // model changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public OrderComplainVM getViewModel() {
        return mViewModel;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each registration slot to its dirty bit: 0 diffItems to 0x1, 1 imageItems to 0x2, 2
        // isSubmitEnabled to 0x4, 3 textContentField to 0x8, 4 textNumField to 0x10, 5
        // refundAmountField to 0x20. An unknown slot returns false and no rebind follows.
        switch (localFieldId) {
            case 5 :
                return onChangeViewModelRefundAmountField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 0 :
                return onChangeViewModelDiffItems((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<cn.welbenix.mapgo.vm.list.OrderComplainTagListVM>) object, fieldId);
            case 1 :
                return onChangeViewModelImageItems((android.databinding.ObservableList<cn.welbenix.mapgo.vm.list.OrderComplainImageListVM>) object, fieldId);
            case 3 :
                return onChangeViewModelTextContentField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsSubmitEnabled((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelTextNumField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRefundAmountField(android.databinding.ObservableField<java.lang.String> object, int fieldId) {
        // Only fieldId 0, the whole-value change these observables report, marks the bit;
        // returning true is what tells the base class to schedule a rebind, while other ids return
        // false and are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDiffItems(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<cn.welbenix.mapgo.vm.list.OrderComplainTagListVM> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageItems(android.databinding.ObservableList<cn.welbenix.mapgo.vm.list.OrderComplainImageListVM> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextContentField(android.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSubmitEnabled(android.databinding.ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextNumField(android.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change that arrives during
        // this bind sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.imageItemBinding
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass viewModelImageItemBinding = null;
        // viewModel.isSubmitEnabled.get()
        boolean viewModelIsSubmitEnabledGet = false;
        // viewModel.textNumField
        android.databinding.ObservableField<java.lang.String> viewModelTextNumField = null;
        // viewModel.imageAdapter
        cn.welbenix.base.vm.LoggingRecyclerViewAdapter viewModelImageAdapter = null;
        // viewModel.itemBinding
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass viewModelItemBinding = null;
        // viewModel.refundAmountField
        android.databinding.ObservableField<java.lang.String> viewModelRefundAmountField = null;
        // viewModel.diffItems
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList viewModelDiffItems = null;
        // viewModel.isSubmitEnabled
        android.databinding.ObservableBoolean viewModelIsSubmitEnabled = null;
        // viewModel.refundAmountField.get()
        java.lang.String viewModelRefundAmountFieldGet = null;
        // viewModel.itemIds
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds viewModelItemIds = null;
        // viewModel.imageItemIds
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds viewModelImageItemIds = null;
        // viewModel.textChangedCommand
        cn.welbenix.base.command.ReplyCommand viewModelTextChangedCommand = null;
        // viewModel.adapter
        cn.welbenix.base.vm.LoggingRecyclerViewAdapter viewModelAdapter = null;
        // viewModel.textContentField.get()
        java.lang.String viewModelTextContentFieldGet = null;
        // viewModel.textNumField.get()
        java.lang.String viewModelTextNumFieldGet = null;
        // viewModel
        cn.welbenix.mapgo.vm.activity.order.OrderComplainVM viewModel = mViewModel;
        // viewModel.imageItems
        android.databinding.ObservableList viewModelImageItems = null;
        // viewModel.textContentField
        android.databinding.ObservableField<java.lang.String> viewModelTextContentField = null;

        // Values are read only when some bit is set; with a null view model every local stays null
        // or false, and the view writes below still run with those values.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: a new view model gives flags 0x40, and 0x40 & 0xc0 is nonzero, so the
            // text-changed command is reread; a change to just textNumField (0x10) skips this
            // block.
            if ((dirtyFlags & 0xc0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.textChangedCommand
                    viewModelTextChangedCommand = viewModel.textChangedCommand;
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.imageAdapter
                    viewModelImageAdapter = viewModel.imageAdapter;
                    // read viewModel.imageItemBinding
                    viewModelImageItemBinding = viewModel.imageItemBinding;
                    // read viewModel.imageItems
                    viewModelImageItems = viewModel.imageItems;
                    // read viewModel.imageItemIds
                    viewModelImageItemIds = viewModel.imageItemIds;
                }
                // Moves slot 1's listener to the current image list, dropping the listener on any
                // previous list; a null list leaves the slot unobserved.
                updateRegistration(1, viewModelImageItems);
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                    // read viewModel.diffItems
                    viewModelDiffItems = viewModel.diffItems;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.itemIds
                    viewModelItemIds = viewModel.itemIds;
                }
                // Same for slot 0 and the tag list, so later list changes set bit 0x1 and reach
                // this block again through mask 0xc1.
                updateRegistration(0, viewModelDiffItems);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isSubmitEnabled
                    viewModelIsSubmitEnabled = viewModel.isSubmitEnabled;
                }
                // Re-registering before reading means a later flip of the flag sets bit 0x4.
                updateRegistration(2, viewModelIsSubmitEnabled);



                // If the view model or its flag is null, the value stays false and the submit
                // button is bound as disabled.
                if (viewModelIsSubmitEnabled != null) {
                    // read viewModel.isSubmitEnabled.get()
                    viewModelIsSubmitEnabledGet = viewModelIsSubmitEnabled.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.textContentField
                    viewModelTextContentField = viewModel.textContentField;
                }
                updateRegistration(3, viewModelTextContentField);



                if (viewModelTextContentField != null) {
                    // read viewModel.textContentField.get()
                    viewModelTextContentFieldGet = viewModelTextContentField.get();
                }
            }
            // Example: after typing, only textNumField fires, flags are 0x10, and 0x10 & 0xd0 is
            // nonzero, so just the counter is reread and tvTextNum updated; every other block is
            // skipped.
            if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.textNumField
                    viewModelTextNumField = viewModel.textNumField;
                }
                updateRegistration(4, viewModelTextNumField);



                if (viewModelTextNumField != null) {
                    // read viewModel.textNumField.get()
                    viewModelTextNumFieldGet = viewModelTextNumField.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.refundAmountField
                    viewModelRefundAmountField = viewModel.refundAmountField;
                }
                updateRegistration(5, viewModelRefundAmountField);



                if (viewModelRefundAmountField != null) {
                    // read viewModel.refundAmountField.get()
                    viewModelRefundAmountFieldGet = viewModelRefundAmountField.get();
                }
            }
        }
        // Runs on a view model change, a full rebind or a text field change, including the echo of
        // the user's own edit through the inverse listener.
        if ((dirtyFlags & 0xc8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtPublishText, viewModelTextContentFieldGet);
        }
        // One-time wiring done only on a full rebind: the two-way text watcher, both grids' layout
        // managers and dividers, and the submit click listener. None of it depends on the view
        // model, so it is not repeated when only the view model changes.
        if ((dirtyFlags & 0x80L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPublishText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtPublishTextandroidTextAttrChanged);
            // The tag grid uses 3 columns and the image grid 4; each gridDivider's column count
            // matches its layout manager's grid size, with 10 as the divider argument for both.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setItemDecoration(this.mboundView2, me.tatarka.bindingcollectionadapter2.ItemDecorations.gridDivider(3, 10, false));
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView2, me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(3));
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setItemDecoration(this.mboundView5, me.tatarka.bindingcollectionadapter2.ItemDecorations.gridDivider(4, 10, false));
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView5, me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(4));

            this.tvSubmit.setOnClickListener(mCallback282);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // The view model's text-changed command is attached as its own watcher, alongside the
            // two-way watcher set above.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setOnTextWatcher(this.edtPublishText, viewModelTextChangedCommand, (java.util.List)null);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelRefundAmountFieldGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Both grid adapters are set whenever their list's bit or the view model bit is set,
            // passing the view model's adapter and item ids without a view holder factory.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelDiffItems, viewModelAdapter, viewModelItemIds, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding)null);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView5, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelImageItemBinding), viewModelImageItems, viewModelImageAdapter, viewModelImageItemIds, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding)null);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Enables or disables the submit text view from the flag read above.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setViewEnabled(this.tvSubmit, viewModelIsSubmitEnabledGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTextNum, viewModelTextNumFieldGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cn.welbenix.mapgo.vm.activity.order.OrderComplainVM viewModel = mViewModel;



        // A tap with no view model set does nothing; sourceId is not checked since only one click
        // callback exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.clickSubmit();
        }
    }
    @NonNull
    public static ActivityOrderComplainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderComplainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the result, so the layout's
        // tag check in bind applies.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_order_complain, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOrderComplainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderComplainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate under the given parent and create the binding for this
        // layout.
        return android.databinding.DataBindingUtil.<ActivityOrderComplainBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_order_complain, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOrderComplainBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderComplainBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one whose tag was
        // cleared, causes a RuntimeException rather than a binding over the wrong views.
        if (!"layout/activity_order_complain_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderComplainBinding(bindingComponent, view);
    }
}
