/*
 * Binds the radio finish screen's views to a RadioFinishVM: the view model's duration and title
 * observable strings are shown in tvTotalTime and roomName, and clicks on ivClose and
 * tvFinishFocus go to the view model's finish() and foucus(). Changes reach the views through the
 * bit set mDirtyFlags: setters, observable callbacks and invalidateAll set bits, requestRebind
 * schedules a pass, and executeBindings takes and clears the bits under a lock and updates only
 * the views whose masks match. Instances come from the static inflate and bind methods, and bind
 * refuses any root view whose tag is not this layout's.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.radio.RadioFinishVM;

public class ActivityRadioFinishBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 5 to 8 of the bindings array for views found by id only; the static
     * block fills it before any constructor runs.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    // views
    @NonNull
    public final android.widget.ImageView avatar;
    @NonNull
    public final android.support.constraint.ConstraintLayout clRootView;
    @NonNull
    public final android.support.constraint.Guideline guidelineLeft;
    @NonNull
    public final android.support.constraint.Guideline guidelineRight;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.TextView roomName;
    @NonNull
    public final android.widget.TextView tvFinishFocus;
    @NonNull
    public final android.widget.TextView tvLiveEndTitle;
    @NonNull
    public final android.widget.TextView tvTotalTime;
    // variables
    @Nullable
    private RadioFinishVM mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback514;
    /**
     * mCallback513 carries source id 1 (tvFinishFocus, calls foucus()), while mCallback514 above
     * carries source id 2 (ivClose, calls finish()); both are created once in the constructor and
     * attached only on a full-invalidate pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback513;

    /**
     * Starts with every bit set, so hasPendingBindings is true from construction; the
     * constructor's invalidateAll then narrows it to 0x8, which still selects every view because
     * both 0xd and 0xe include bit 0x8.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tv_live_end_title, 5);
        sViewsWithIds.put(R.id.avatar, 6);
        sViewsWithIds.put(R.id.guideline_left, 7);
        sViewsWithIds.put(R.id.guideline_right, 8);
    }
    /**
     * The 2 passed to the superclass is the number of local observable field ids, 0 for duration
     * and 1 for title, used by updateRegistration and onFieldChange; mapBindings fills 9 slots,
     * indices 0 to 4 for the views with bindings (tags cleared below) and 5 to 8 from
     * sViewsWithIds.
     */
    public ActivityRadioFinishBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.avatar = (android.widget.ImageView) bindings[6];
        this.clRootView = (android.support.constraint.ConstraintLayout) bindings[0];
        this.clRootView.setTag(null);
        this.guidelineLeft = (android.support.constraint.Guideline) bindings[7];
        this.guidelineRight = (android.support.constraint.Guideline) bindings[8];
        this.ivClose = (android.widget.ImageView) bindings[4];
        this.ivClose.setTag(null);
        this.roomName = (android.widget.TextView) bindings[1];
        this.roomName.setTag(null);
        this.tvFinishFocus = (android.widget.TextView) bindings[3];
        this.tvFinishFocus.setTag(null);
        this.tvLiveEndTitle = (android.widget.TextView) bindings[5];
        this.tvTotalTime = (android.widget.TextView) bindings[2];
        this.tvTotalTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback514 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback513 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass, which attaches both listeners and fills both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x8 alone matches every mask in executeBindings, so
                // earlier bits would add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; executeBindings zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the viewModel variable; any other id leaves the binding untouched and
        // returns false so the caller knows it was not taken.
        if (5 == variableId) {
            setViewModel((RadioFinishVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable RadioFinishVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 re-reads both duration and title (0x4 & 0xd and 0x4 & 0xe are nonzero) but
            // not the listeners (0x4 & 0x8 is 0), which stay attached from the first pass.
            mDirtyFlags |= 0x4L;
        }
        // Notification happens outside the lock; requestRebind then schedules executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public RadioFinishVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are those given to updateRegistration: 0 for duration, 1 for title; any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDuration((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDuration(android.databinding.ObservableField<java.lang.String> ViewModelDuration, int fieldId) {
        // Only field id 0 marks bit 0x1, which rebinds tvTotalTime alone; any other id returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Same rule with bit 0x2, which rebinds only roomName.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and zeroed under the lock, so a change arriving during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDurationGet = null;
        java.lang.String viewModelTitleGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelDuration = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        // Read once into a local so every step of this pass sees the same view model even if
        // setViewModel runs meanwhile.
        RadioFinishVM viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers duration, viewModel and full invalidate. With a null view model the field
            // stays null, updateRegistration(0, null) still runs so slot 0 stops following an old
            // field, and tvTotalTime gets null text.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.duration
                        viewModelDuration = viewModel.duration;
                    }
                    // Registering puts field id 0's listener on the current duration field, so its
                    // later changes come back through onFieldChange.
                    updateRegistration(0, viewModelDuration);


                    if (viewModelDuration != null) {
                        // read ViewModel.duration.get()
                        viewModelDurationGet = viewModelDuration.get();
                    }
            }
            // 0xe covers title, viewModel and full invalidate; handled like duration but with
            // field id 1.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read ViewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
        }
        // Listeners are attached only on a full invalidate; they read mViewModel at click time, so
        // a new view model needs no reattach.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivClose.setOnClickListener(mCallback514);
            this.tvFinishFocus.setOnClickListener(mCallback513);
        }
        // Example: a title change sets 0x2; 0x2 & 0xe is nonzero and 0x2 & 0xd is 0, so only
        // roomName is written.
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.roomName, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalTime, viewModelDurationGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        RadioFinishVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;



        // sourceId is the number given to each OnClickListener in the constructor; mViewModel is
        // read once above so the null check and the call use the same reference, and a click with
        // no view model does nothing.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.finish();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel.foucus();
                }
                break;
            }
        }
    }
    /**
     * Uses the default component; with a parent, attachToRoot decides whether the new root is
     * added to it.
     */
    @NonNull
    public static ActivityRadioFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRadioFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRadioFinishBinding)DataBindingUtil.<ActivityRadioFinishBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_radio_finish, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRadioFinishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Without a parent the layout is inflated detached and passed to bind, so the tag check
     * applies.
     */
    @NonNull
    public static ActivityRadioFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_radio_finish, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRadioFinishBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRadioFinishBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must be this layout's marker; any other or a missing tag throws before a
        // binding is made.
        if (!"layout/activity_radio_finish_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRadioFinishBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.duration
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
