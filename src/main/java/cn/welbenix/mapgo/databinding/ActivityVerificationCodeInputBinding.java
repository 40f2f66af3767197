/*
 * Binds the verification-code input screen's layout to a VerificationCodeInputVM and keeps the
 * description text in step with the view model's observable phone field. mDirtyFlags holds three
 * bits: 1 when the phone field reports a change, 2 when a new view model is set, and 4 for a full
 * invalidation. executeBindings drains the bits. Any of them rereads viewModel.phone, re-registers
 * the observer on it and writes its value into tvDescription, while only bit 4 attaches the click
 * listeners. The back and cancel clicks call finish on the view model, and the countdown button
 * calls clickVerification, each only when a view model is set.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.login.VerificationCodeInputVM;
import cn.welbenix.mapgo.widgets.CountdownButton;
import cn.welbenix.mapgo.widgets.VerificationCodeView;

public class ActivityVerificationCodeInputBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Id-only views take slots 5 to 8. Slots 0 to 4 hold the root, back image, cancel text,
        // description and countdown button.
        sViewsWithIds.put(R.id.rL, 5);
        sViewsWithIds.put(R.id.tv_title_phone, 6);
        sViewsWithIds.put(R.id.tv_retry, 7);
        sViewsWithIds.put(R.id.verify_code, 8);
    }

    /**
     * Replaced with 4 by the constructor's invalidateAll before any binding pass.
     */
    private long mDirtyFlags = -1L;

    @Nullable

    private VerificationCodeInputVM mViewModel;
    @NonNull
    public final CountdownButton countdownButton;
    @NonNull
    public final ImageView ivBack;

    @NonNull

    private final ConstraintLayout clRoot;
    @NonNull

    private final TextView tvCancel;
    @NonNull

    public final RelativeLayout rL;
    @NonNull

    public final TextView tvDescription;
    @NonNull

    public final TextView tvRetry;
    @NonNull

    public final TextView tvTitlePhone;
    @NonNull

    public final VerificationCodeView verifyCode;



    public ActivityVerificationCodeInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves a single observed-field slot, slot 0, which executeBindings fills with
        // viewModel.phone through updateRegistration.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.countdownButton = (CountdownButton) bindings[4];
        this.countdownButton.setTag(null);
        this.ivBack = (ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.clRoot = (ConstraintLayout) bindings[0];
        // Clearing the tags that let mapBindings find these views frees them again.
        this.clRoot.setTag(null);
        this.tvCancel = (TextView) bindings[2];
        this.tvCancel.setTag(null);
        this.rL = (RelativeLayout) bindings[5];
        this.tvDescription = (TextView) bindings[3];
        this.tvDescription.setTag(null);
        this.tvRetry = (TextView) bindings[7];
        this.tvTitlePhone = (TextView) bindings[6];
        this.verifyCode = (VerificationCodeView) bindings[8];
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Source ids for _internalCallbackOnClick: mCallback1 (1) goes on ivBack, mCallback2 (2)
        // on tvCancel and mCallback3 (3) on countdownButton.
        mCallback2 = new OnClickListener(this, 2);
        // The first pass runs with bit 4, so it attaches the listeners and fills in the
        // description.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning clears bits 1 and 2. Bit 4 alone still enters every branch of
                // executeBindings, so nothing is skipped.
                mDirtyFlags = 4L;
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
        // Only id 5 is accepted. A value of another type makes the cast throw ClassCastException,
        // and other ids return false.
        if (5 == variableId) {
            setViewModel((VerificationCodeInputVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable VerificationCodeInputVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 makes the next pass read phone from the new view model and move the observer
            // registration to that field.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public VerificationCodeInputVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; a change from any other slot returns false and
        // schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhone((ObservableField<CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhone(ObservableField<CharSequence> ViewModelPhone, int fieldId) {
        // Only fieldId 0 marks the phone dirty. Returning true tells the base class to schedule a
        // rebind, and any other fieldId returns false so no rebind is scheduled.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 1L;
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
            // Reading and clearing under the lock keeps a bit set by another thread for the next
            // pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelPhoneGet = null;
        cn.welbenix.mapgo.vm.activity.login.VerificationCodeInputVM viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.CharSequence> viewModelPhone = null;

        // For example, after phone.set on the observed field only bit 1 is set. Then 1 & 7 is
        // nonzero, so the text is refreshed, while 1 & 4 is zero, so the listeners are left alone.
        if ((dirtyFlags & 7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.phone;
                }
                // This runs even when viewModelPhone is null. Switching to a null view model, or
                // to one with a null phone, therefore drops the observer on the old field, and it
                // stops sending updates.
                updateRegistration(0, viewModelPhone);

                if (viewModelPhone != null) {
                    // read viewModel.phone.get()
                    viewModelPhoneGet = viewModelPhone.get();
                }
        }
        // The listeners are final, so attaching them once on a full invalidation is enough.
        if ((dirtyFlags & 4L) != 0) {
            this.countdownButton.setOnClickListener(mCallback3);
            this.ivBack.setOnClickListener(mCallback1);
            this.tvCancel.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 7) != 0) {
            // With no view model or no phone, viewModelPhoneGet stays null and null is passed as
            // the text.
            TextViewBindingAdapter.setText(this.tvDescription, viewModelPhoneGet);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read once when the click arrives, so the one set at that moment
        // receives the call.
        cn.welbenix.mapgo.vm.activity.login.VerificationCodeInputVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Ids 1 (back) and 2 (cancel) both finish, and id 3 (countdown button) calls
        // clickVerification. Each is skipped when no view model is set.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.finish();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.finish
                    viewModel.finish();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.clickVerification()
                    viewModel.clickVerification();
                }
                break;
            }
        }
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    @NonNull
    public static ActivityVerificationCodeInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVerificationCodeInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityVerificationCodeInputBinding)DataBindingUtil.<ActivityVerificationCodeInputBinding>inflate(inflater, R.layout.activity_verification_code_input, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityVerificationCodeInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVerificationCodeInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then relies on bind to check that the root carries this
        // layout's tag.
        return bind(inflater.inflate(R.layout.activity_verification_code_input, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityVerificationCodeInputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVerificationCodeInputBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, is rejected with a RuntimeException that
        // names the tag found.
        if (!"layout/activity_verification_code_input_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVerificationCodeInputBinding(bindingComponent, view);
    }

}
