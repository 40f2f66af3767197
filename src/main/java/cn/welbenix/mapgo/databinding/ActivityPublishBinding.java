/*
 * Binds a layout to a PublishVM. An EditText is kept in two-way sync with textContentField, a
 * counter shows textNumField, and a location text shows locationField and is marked selected
 * according to isLocationed. Back, address and publish views forward clicks to the view model.
 * Changes to the four observables, or a new view model, set bits in mDirtyFlags, and the next
 * executeBindings takes and clears them and updates only the views whose mask matches. An edit
 * that changes the text field marks 0x1, so the next pass writes that value back to the EditText.
 * The back and address callbacks look up mViewModel at click time, while the publish listener is
 * retargeted on each view-model change.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.PublishVM;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ActivityPublishBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views in slots 7 to 11 are found only by view id and get no bindings. The bound views in
     * slots 1 to 6 are found by tag, and the constructor clears those tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final View divider;
    @NonNull
    public final EditText edtPublishText;
    @NonNull
    public final ImageView imgButton;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    private final LinearLayout boundLayout;
    @NonNull
    private final TextView boundTextView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rlBottom;
    @NonNull
    public final TextView tvButton;
    @NonNull
    public final TextView tvPublish;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final TextView tvTextNum;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.rl_bottom, 9);
        sViewsWithIds.put(R.id.img_button, 10);
        sViewsWithIds.put(R.id.tv_button, 11);
    }

    /**
     * This is the reverse direction of the text binding: each edit copies the EditText's string
     * into viewModel.textContentField. It is attached once, in the 0x20 pass. If the view model or
     * its field is null, the edit is not stored.
     */
    private InverseBindingListener edtPublishTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.textContentField.get()
            //         is viewModel.textContentField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(edtPublishText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.textContentField
            android.databinding.ObservableField<java.lang.String> viewModelTextContentField = null;
            // viewModel.textContentField != null
            boolean viewModelTextContentFieldJavaLangObjectNull = false;
            // viewModel
            cn.welbenix.mapgo.vm.activity.PublishVM viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTextContentField = viewModel.textContentField;

                viewModelTextContentFieldJavaLangObjectNull = (viewModelTextContentField) != (null);
                if (viewModelTextContentFieldJavaLangObjectNull) {




                    viewModelTextContentField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bits follow the flag mapping at the end of the class and are touched only under this
     * object's lock. invalidateAll in the constructor replaces the starting -1 before the first
     * pass.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private PublishVM mViewModel;
    /**
     * Created lazily and reused across passes, then retargeted with setValue, so a new view model
     * does not allocate a new listener.
     */
    private OnClickListenerImpl mViewModelPublishMomentAndroidViewViewOnClickListener;
    /**
     * mBackClickCallback uses source id 1 and mAddressClickCallback uses id 2.
     * _internalCallbackOnClick tells them apart by that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mBackClickCallback;
    @Nullable
    private final android.view.View.OnClickListener mAddressClickCallback;

    public ActivityPublishBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four observable slots: 0 textContentField, 1 textNumField, 2 isLocationed and 3
        // locationField, matching the cases in onFieldChange.
        super(bindingComponent, root, 4);
        // Twelve slots: 0 root, 1 to 6 the bound views, and 7 to 11 the views known only by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.divider = (View) bindings[8];
        this.edtPublishText = (EditText) bindings[3];
        this.edtPublishText.setTag(null);
        this.imgButton = (ImageView) bindings[10];
        this.ivBack = (ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.boundLayout = (LinearLayout) bindings[0];
        this.boundLayout.setTag(null);
        this.boundTextView = (TextView) bindings[5];
        this.boundTextView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[7];
        this.rlBottom = (RelativeLayout) bindings[9];
        this.tvButton = (TextView) bindings[11];
        this.tvPublish = (TextView) bindings[2];
        this.tvPublish.setTag(null);
        this.tvSubmit = (TextView) bindings[6];
        this.tvSubmit.setTag(null);
        this.tvTextNum = (TextView) bindings[4];
        this.tvTextNum.setTag(null);
        setRootTag(root);
        // listeners
        mBackClickCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        mAddressClickCallback = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is included in every mask executeBindings tests (0x3f, 0x30, 0x31, 0x32,
                // 0x34, 0x38), so this bit alone forces a complete pass, including the one-time
                // wiring.
                mDirtyFlags = 0x20L;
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

    /**
     * Returns true only for variable id 5, the id setViewModel notifies with. Other ids are
     * ignored and return false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((PublishVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks 0x10. Because every per-field mask contains 0x10, a new view model rereads and
     * re-registers all four observables and rebinds the text command and the publish listener. The
     * 0x20-only wiring is not repeated.
     */
    public void setViewModel(@Nullable PublishVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public PublishVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTextContentField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTextNumField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLocationed((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelLocationField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTextContentField(android.databinding.ObservableField<java.lang.String> ViewModelTextContentField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextNumField(android.databinding.ObservableField<java.lang.String> ViewModelTextNumField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLocationed(android.databinding.ObservableBoolean ViewModelIsLocationed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocationField(android.databinding.ObservableField<java.lang.String> ViewModelLocationField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared atomically, so a change made while this pass runs is kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> viewModelTextContentField = null;
        boolean viewModelIsLocationed = false;
        java.lang.String viewModelTextNumFieldValue = null;
        java.lang.String viewModelTextContentFieldValue = null;
        android.databinding.ObservableField<java.lang.String> viewModelTextNumField = null;
        cn.welbenix.base.command.ReplyCommand<java.lang.String> viewModelTextChangedCommand = null;
        cn.welbenix.mapgo.vm.activity.PublishVM viewModel = mViewModel;
        android.view.View.OnClickListener viewModelPublishMomentAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> viewModelLocationField = null;
        java.lang.String viewModelLocationFieldValue = null;
        android.databinding.ObservableBoolean viewModelIsLocationedField = null;

        // 0x3f covers all six bits, so a pass with no bits set reads nothing from the view model.
        if ((dirtyFlags & 0x3fL) != 0) {


            // The text command and the publish listener depend only on which view model is set, so
            // they are reread only for 0x10 or 0x20.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textChangedCommand
                        viewModelTextChangedCommand = viewModel.textChangedCommand;

                        if (mViewModelPublishMomentAndroidViewViewOnClickListener == null) {
                            mViewModelPublishMomentAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // Inside the null check, setValue always returns the listener itself. With
                        // no view model the local stays null, and both publish views get a null
                        // listener.
                        viewModelPublishMomentAndroidViewViewOnClickListener = mViewModelPublishMomentAndroidViewViewOnClickListener.setValue(viewModel);
                    }
            }
            // Each block pairs one field's bit with 0x30. For example, with flags 0x1 after an
            // edit, 0x1 & 0x31 is nonzero, so textContentField is reread, while the 0x32, 0x34 and
            // 0x38 blocks are skipped.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {


                        // read viewModel.textContentField
                        viewModelTextContentField = viewModel.textContentField;
                    }


                    // Keeps slot 0 observing the current field. Registering null when there is no
                    // view model stops observing the previous field.
                    updateRegistration(0, viewModelTextContentField);


                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModelTextContentField != null) {
                            // read viewModel.textContentField.get()
                            viewModelTextContentFieldValue = viewModelTextContentField.get();
                        }
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {


                        // read viewModel.textNumField
                        viewModelTextNumField = viewModel.textNumField;
                    }


                    // Slot 1. A later textNumField change reaches onChangeViewModelTextNumField
                    // and sets 0x2.
                    updateRegistration(1, viewModelTextNumField);


                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModelTextNumField != null) {
                            // read viewModel.textNumField.get()
                            viewModelTextNumFieldValue = viewModelTextNumField.get();
                        }
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {


                        // read viewModel.isLocationed
                        viewModelIsLocationedField = viewModel.isLocationed;
                    }


                    // Slot 2. isLocationed stays false when the view model or the field is null,
                    // so the location text is then shown unselected.
                    updateRegistration(2, viewModelIsLocationedField);


                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModelIsLocationedField != null) {
                            // read viewModel.isLocationed.get()
                            viewModelIsLocationed = viewModelIsLocationedField.get();
                        }
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {


                        // read viewModel.locationField
                        viewModelLocationField = viewModel.locationField;
                    }


                    // Slot 3. A change here sets 0x8, which updates only the location text.
                    updateRegistration(3, viewModelLocationField);


                if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModelLocationField != null) {
                            // read viewModel.locationField.get()
                            viewModelLocationFieldValue = viewModelLocationField.get();
                        }
                }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Pushes the model's text into the EditText; the inverse listener carries user edits
            // back.
            TextViewBindingAdapter.setText(this.edtPublishText, viewModelTextContentFieldValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only in the full pass. It installs the inverse listener as the sole
            // data-binding text callback and attaches the click callbacks. Those callbacks read
            // the view model when clicked, so they need no rewiring when it changes.
            TextViewBindingAdapter.setTextWatcher(this.edtPublishText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtPublishTextandroidTextAttrChanged);
            this.ivBack.setOnClickListener(mBackClickCallback);
            this.boundTextView.setOnClickListener(mAddressClickCallback);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Rebound on each view-model change because textChangedCommand belongs to the view
            // model. With no view model, a null command is passed.
            ViewBindingAdapter.setOnTextWatcher(this.edtPublishText, viewModelTextChangedCommand, (List) null);
            // tvPublish and tvSubmit share one listener, so both end up calling publishMoment.
            this.tvPublish.setOnClickListener(viewModelPublishMomentAndroidViewViewOnClickListener);
            this.tvSubmit.setOnClickListener(viewModelPublishMomentAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The view in slot 5 shows the location text, and its selected state comes from
            // isLocationed. The two updates run on separate bits, 0x8 and 0x4.
            TextViewBindingAdapter.setText(this.boundTextView, viewModelLocationFieldValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setIsSelected(this.boundTextView, viewModelIsLocationed);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.tvTextNum, viewModelTextNumFieldValue);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        cn.welbenix.mapgo.vm.activity.PublishVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Source id 1 from ivBack calls checkIsEdit, and id 2 from the slot-5 text calls
        // clickAddress. With no view model, or with any other id, nothing happens.
        if (viewModelJavaLangObjectNull) {




            switch(sourceId) {
                case 1: {


                    viewModel.checkIsEdit();

                    break;
                }
                case 2: {



                    viewModel.clickAddress();

                    break;
                }
            }
        }
    }
    @NonNull
    public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPublishBinding)DataBindingUtil.<ActivityPublishBinding>inflate(inflater, R.layout.activity_publish, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.activity_publish, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPublishBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged as the root of activity_publish is accepted. Any other view, or one
        // with no tag, throws RuntimeException.
        if (!"layout/activity_publish_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPublishBinding(bindingComponent, view);
    }
    /**
     * Click listener pointed at one PublishVM at a time and shared by tvPublish and tvSubmit.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private cn.welbenix.mapgo.vm.activity.PublishVM value;
        public OnClickListenerImpl setValue(cn.welbenix.mapgo.vm.activity.PublishVM value) {
            this.value = value;
            // Returning null for a null view model lets the caller bind a null listener in one
            // expression.
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View view) {
            // Calls publishMoment first, then reports the click to the analytics auto-track
            // helper.
            this.value.publishMoment(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.textContentField
        flag 1 (0x2L): viewModel.textNumField
        flag 2 (0x4L): viewModel.isLocationed
        flag 3 (0x8L): viewModel.locationField
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
