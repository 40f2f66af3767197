/*
 * Connects the order-reject screen's layout to an OrderRejectVM. It finds the root layout, an
 * EditText, a TextView and a toolbar once, then copies view-model state into them whenever a dirty
 * bit says that state changed. Setting the view model, or a change in its isSubmitEnabled or
 * rejectReasonField observables, sets bits in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits and updates only the views they touch. Text typed into the
 * EditText flows back into rejectReasonField through an inverse listener, and a click on the
 * TextView calls clickSubmit on whatever view model is current.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.welbenix.mapgo.R;

public class ActivityOrderRejectBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the toolbar is located by its resource id, and it lands in binding slot 3; slots 0
        // to 2 are the tagged views that receive bound values.
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Exposed for the screen to use directly; no value from the view model is bound into it here.
     */
    @NonNull
    public final cn.welbenix.mapgo.widgets.CustomToolbar toolbar;
    // variables
    @Nullable
    private cn.welbenix.mapgo.view.activity.order.OrderRejectVM mViewModel;
    // listeners
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // This is the two-way half of the text binding: when the EditText reports a text change,
        // the current string is written into the view model's rejectReasonField. A null view model
        // or a null field drops the text silently. Because that field is observed in slot 1, the
        // write can mark bit 0x2 and schedule a rebind that pushes the text back into the
        // EditText.
        @Override
        public void onChange() {
            // Inverse of mViewModel.rejectReasonField.get()
            //         is mViewModel.rejectReasonField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // mViewModel
            cn.welbenix.mapgo.view.activity.order.OrderRejectVM mViewModel = ActivityOrderRejectBinding.this.mViewModel;
            // mViewModel.rejectReasonField
            android.databinding.ObservableField<java.lang.String> mViewModelRejectReasonField = null;
            // mViewModel != null
            boolean mViewModelJavaLangObjectNull = false;



            mViewModelJavaLangObjectNull = (mViewModel) != (null);
            if (mViewModelJavaLangObjectNull) {




                mViewModelRejectReasonField = mViewModel.rejectReasonField;
                // mViewModel.rejectReasonField != null
                boolean mViewModelRejectReasonFieldJavaLangObjectNull = false;


                mViewModelRejectReasonFieldJavaLangObjectNull = (mViewModelRejectReasonField) != (null);
                if (mViewModelRejectReasonFieldJavaLangObjectNull) {




                    mViewModelRejectReasonField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bit layout: 0x1 means isSubmitEnabled changed, 0x2 means rejectReasonField changed, 0x4
     * means the view model was replaced, and 0x8 means a full refresh. Starting at -1 sets every
     * bit, but the constructor's invalidateAll narrows it to 0x8 straight away.
     */
    private long mDirtyFlags = -1L;

    public ActivityOrderRejectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots used by updateRegistration and dispatched in
        // onFieldChange: slot 0 for isSubmitEnabled and slot 1 for rejectReasonField.
        super(bindingComponent, root, 2);
        // Walks the inflated hierarchy into four slots; each cast below relies on its slot holding
        // the widget type the layout puts there.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags on the bound views are cleared once the views have been mapped to slots.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.toolbar = (cn.welbenix.mapgo.widgets.CustomToolbar) bindings[3];
        setRootTag(root);
        // listeners
        mCallback357 = new OnClickListener(this, 1);
        // Marks a full refresh, so the first executeBindings attaches the text watcher and click
        // listener and copies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x8 alone selects every branch in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, which includes the time before the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this variable id is accepted; any other id returns false, so the caller knows the
        // variable was not applied.
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.view.activity.order.OrderRejectVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.view.activity.order.OrderRejectVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read every view-model member and re-register both
            // observables against the new instance.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that the view-model property changed, then schedules a
        // rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.view.activity.order.OrderRejectVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSubmitEnabled((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelRejectReasonField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSubmitEnabled(android.databinding.ObservableBoolean ViewModelIsSubmitEnabled, int fieldId) {
        // Only a whole-object change (field id 0) marks the submit state dirty; other property ids
        // are ignored and return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelRejectReasonField(android.databinding.ObservableField<java.lang.String> ViewModelRejectReasonField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsSubmitEnabledGet = false;
        java.lang.String viewModelRejectReasonFieldGet = null;
        cn.welbenix.mapgo.view.activity.order.OrderRejectVM viewModel = mViewModel;
        cn.welbenix.base.command.ReplyCommand viewModelReasonChangedCommand = null;
        android.databinding.ObservableBoolean viewModelIsSubmitEnabled = null;
        android.databinding.ObservableField<java.lang.String> viewModelRejectReasonField = null;

        // Any dirty bit leads to reading reasonChangedCommand, but the command is applied only
        // under mask 0xc, that is, when the view model was replaced or on a full refresh.
        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.reasonChangedCommand
                    viewModelReasonChangedCommand = viewModel.reasonChangedCommand;
                }
        }
        // Mask 0xd covers isSubmitEnabled, the view model and a full refresh. For example, flags
        // 0x1 from a submit-state change enter this block but skip the 0xe text block.
        if ((dirtyFlags & 0xdL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isSubmitEnabled
                        viewModelIsSubmitEnabled = viewModel.isSubmitEnabled;
                    }
                    // Slot 0 is re-pointed at the current view model's field; passing null when
                    // there is none unregisters the listener on the old field.
                    updateRegistration(0, viewModelIsSubmitEnabled);


                    // With no view model or a null field, the value stays false, so the submit
                    // view is disabled.
                    if (viewModelIsSubmitEnabled != null) {
                        // read viewModel.isSubmitEnabled.get()
                        viewModelIsSubmitEnabledGet = viewModelIsSubmitEnabled.get();
                    }
        }
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.rejectReasonField
                    viewModelRejectReasonField = viewModel.rejectReasonField;
                }
                // Slot 1 follows the current rejectReasonField the same way slot 0 follows
                // isSubmitEnabled.
                updateRegistration(1, viewModelRejectReasonField);


                if (viewModelRejectReasonField != null) {
                    // read viewModel.rejectReasonField.get()
                    viewModelRejectReasonFieldGet = viewModelRejectReasonField.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // Writes the field's string into the EditText; when there is no view model or field,
            // the value passed is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelRejectReasonFieldGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Installed only on a full refresh. The watcher reports edits to the inverse listener
            // above, and the click listener routes to _internalCallbackOnClick with source id 1.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            this.mboundView2.setOnClickListener(mCallback357);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Re-applied whenever the view model changes, so the EditText uses the command of the
            // current instance; the command passed is null when no view model is set.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setOnTextWatcher(this.mboundView1, viewModelReasonChangedCommand, (java.util.List)null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Enables or disables the submit TextView from isSubmitEnabled.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setViewEnabled(this.mboundView2, viewModelIsSubmitEnabledGet);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback357;

    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mViewModel
        cn.welbenix.mapgo.view.activity.order.OrderRejectVM mViewModel = this.mViewModel;
        // mViewModel != null
        boolean mViewModelJavaLangObjectNull = false;


        // The view model is read into a local once, so the null check and the call see the same
        // instance; a click with no view model does nothing.
        mViewModelJavaLangObjectNull = (mViewModel) != (null);
        if (mViewModelJavaLangObjectNull) {

            mViewModel.clickSubmit();
        }
    }
    @NonNull
    public static ActivityOrderRejectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // These overloads fill in the default component and resolve either to DataBindingUtil or
        // to bind.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderRejectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityOrderRejectBinding)DataBindingUtil.<ActivityOrderRejectBinding>inflate(inflater, R.layout.activity_order_reject, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOrderRejectBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderRejectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.activity_order_reject, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOrderRejectBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderRejectBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; a view from another layout, or one with no
        // tag, raises a RuntimeException that includes the tag found.
        if (!"layout/activity_order_reject_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderRejectBinding(bindingComponent, view);
    }
}
