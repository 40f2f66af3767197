/*
 * Binds one mission list row to a LiveMissionItemVM. The view model's taskname, num and image
 * observables fill the task name, the gift count and the head image, and a tap on the do-task
 * button calls doTask on whatever view model is set at that moment. Setters and field-change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and rewrites just the views whose bits are set. The
 * constructor's invalidateAll must run first so the first pass writes every view and attaches the
 * button listener.
 */
package cn.welbenix.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter;
import cn.welbenix.live.vm.listitem.LiveMissionItemVM;
import cn.welbenix.mapgo.R;

/**
 * Implementing the click-callback listener lets mCallback326 send button taps back into
 * _internalCallbackOnClick on this same object.
 */
public class ItemLiveMissionBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView ivHeadTask;
    @NonNull
    public final TextView tvBtnDotask;
    @NonNull
    public final TextView tvGiftnumTask;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView tvTaskname;
    /**
     * Built once in the constructor with source id 1, and attached to the button only on a
     * full-refresh pass (bit 0x10).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback326;
    @Nullable
    private LiveMissionItemVM mViewModel;
    /**
     * Bit 0x1 means taskname changed, 0x2 num changed, 0x4 image changed, 0x8 view model replaced,
     * and 0x10 everything invalid. It starts at all ones until the constructor's invalidateAll
     * narrows it to 0x10. It is read and written only inside synchronized(this).
     */
    private long mDirtyFlags = -1;

    public ItemLiveMissionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of observable slots, the local field ids 0 to 2 that updateRegistration
        // uses in executeBindings.
        super(bindingComponent, root, 3);
        // Collects the layout's 5 bound views by binding index, with the root at index 0.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivHeadTask = (ImageView) bindings[1];
        this.ivHeadTask.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTaskname = (TextView) bindings[2];
        this.tvTaskname.setTag(null);
        this.tvBtnDotask = (TextView) bindings[4];
        this.tvBtnDotask.setTag(null);
        this.tvGiftnumTask = (TextView) bindings[3];
        this.tvGiftnumTask.setTag(null);
        this.setRootTag(root);
        this.mCallback326 = new OnClickListener(this, 1);
        // This call is the only thing that attaches the button listener, because setViewModel's
        // bit 0x8 is not in the listener's mask 0x10.
        this.invalidateAll();
    }

    @NonNull
    public static ItemLiveMissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLiveMissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemLiveMissionBinding) DataBindingUtil.<ItemLiveMissionBinding>inflate(inflater, R.layout.item_live_mission, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemLiveMissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLiveMissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the view to bind, so the layout-tag check below still
        // applies.
        return bind(inflater.inflate(R.layout.item_live_mission, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ItemLiveMissionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLiveMissionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from any other layout, or one with no tag, throws instead of being bound.
        if (!"layout/item_live_mission_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemLiveMissionBinding(bindingComponent, view);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // 16 is 0x10, which every mask in executeBindings includes, so the next pass rereads
            // all three fields and sets the click listener.
            this.mDirtyFlags = 16;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change bit is still waiting for executeBindings.
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 5 is the only id accepted. Any other id leaves the binding unchanged and
        // returns false, so the caller can tell the variable was not set.
        if (5 == variableId) {
            this.setViewModel((LiveMissionItemVM) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable LiveMissionItemVM ViewModel) {
        // Stored before the flag is raised so the next pass reads the new view model. Null is
        // allowed and blanks the row's texts and image on that pass.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 falls inside masks 0x19, 0x1a and 0x1c, so a new view model refreshes all three
            // fields but not the click listener.
            this.mDirtyFlags |= 8;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public LiveMissionItemVM getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateRegistration: 0 is taskname, 1 is num and
        // 2 is image.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelTaskname((ObservableField) object, fieldId);
            case 1:
                return this.onChangeViewModelNum((ObservableField) object, fieldId);
            case 2:
                return this.onChangeViewModelImage((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelTaskname(ObservableField<String> ViewModelTaskname, int fieldId) {
        // Only a change reported with field id 0 marks the row dirty; any other id is ignored and
        // returns false.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
            }
            return true;
        }
    }

    private boolean onChangeViewModelNum(ObservableField<String> ViewModelNum, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 0x2;
            }
            return true;
        }
    }

    private boolean onChangeViewModelImage(ObservableField<String> ViewModelImage, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 0x4;
            }
            return true;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared together under the lock. A change that arrives
            // while views are being written then sets a fresh bit for the next pass and is not
            // lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String viewModelImageGet = null;
        String viewModelTasknameGet = null;
        LiveMissionItemVM viewModel = this.mViewModel;
        String viewModelNumGet = null;
        ObservableField<String> viewModelTaskname = null;
        ObservableField<String> viewModelNum = null;
        ObservableField<String> viewModelImage = null;
        if ((dirtyFlags & 0x1f) != 0) {


            // 0x19 covers a taskname change, a new view model or a full refresh. For example,
            // after only num changes the flags are 0x2, so this block and the image block are
            // skipped and only tvGiftnumTask is rewritten.
            if ((dirtyFlags & 0x19) != 0) {

                if (viewModel != null) {
                    // read ViewModel.taskname
                    viewModelTaskname = viewModel.taskname;
                }
                // Points listening slot 0 at the current taskname observable. With no view model
                // this passes null and stops listening to the old one.
                this.updateRegistration(0, viewModelTaskname);


                if (viewModelTaskname != null) {
                    // read ViewModel.taskname.get()
                    viewModelTasknameGet = viewModelTaskname.get();
                }
            }
            if ((dirtyFlags & 0x1a) != 0) {

                if (viewModel != null) {
                    // read ViewModel.num
                    viewModelNum = viewModel.num;
                }
                this.updateRegistration(1, viewModelNum);


                if (viewModelNum != null) {
                    // read ViewModel.num.get()
                    viewModelNumGet = viewModelNum.get();
                }
            }
            if ((dirtyFlags & 0x1c) != 0) {

                if (viewModel != null) {
                    // read ViewModel.image
                    viewModelImage = viewModel.image;
                }
                this.updateRegistration(2, viewModelImage);


                if (viewModelImage != null) {
                    // read ViewModel.image.get()
                    viewModelImageGet = viewModelImage.get();
                }
            }
        }
        // All writes follow all reads. A value left null, because there is no view model or the
        // observable is null, is passed on as null.
        if ((dirtyFlags & 0x1c) != 0) {
            ViewBindingAdapter.setImage(this.ivHeadTask, viewModelImageGet, (Drawable) null, (Drawable) null);
        }
        if ((dirtyFlags & 0x19) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskname, viewModelTasknameGet);
        }
        if ((dirtyFlags & 0x10) != 0) {
            // Runs only on a full refresh, because the callback reads mViewModel at tap time and
            // needs no rebinding when the view model changes.
            this.tvBtnDotask.setOnClickListener(mCallback326);
        }
        if ((dirtyFlags & 0x1a) != 0) {
            TextViewBindingAdapter.setText(this.tvGiftnumTask, viewModelNumGet);
        }
    }


    /**
     * The constructor creates a single callback with source id 1, so sourceId is not checked.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        LiveMissionItemVM viewModel = mViewModel;


        // mViewModel is read at tap time, so a tap before any view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.doTask();
        }
    }
}
