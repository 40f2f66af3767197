/*
 * Shows one room list item: the view model's pic, title, nick and time fields fill an image and
 * three text views, and a click on the root layout calls clickRoom. mDirtyFlags uses one bit per
 * source: 0x1 nick, 0x2 time, 0x4 title, 0x8 pic, 0x10 view model replaced, 0x20 full refresh.
 * Setters, observable callbacks and invalidateAll set bits and ask for a rebind. executeBindings
 * reads and clears the mask under a lock, then re-reads, re-registers and re-applies only the
 * fields whose mask matches. Instances come from inflate or bind, which check the root tag first.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.list.emotion.EmotionAreaRoomListVM;

public class ItemEmotionareaRoomBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tv_status is the only view found by id, at index 5. It has no binding expression here,
        // so its tag is kept and nothing in this class writes its text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_status, 5);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final ImageView pic;
    @NonNull
    public final TextView tvNick;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;
    // variables
    @Nullable
    private EmotionAreaRoomListVM mViewModel;

    /**
     * Every bit is set at first; the constructor then narrows the value through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener mCallback611;


    public ItemEmotionareaRoomBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observable slots: 0 nick, 1 time, 2 title and 3 pic, matching
        // onFieldChange.
        super(bindingComponent, root, 4);
        // Six views are mapped: indices 0 to 4 are the tagged views, and 5 is tv_status from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pic = (android.widget.ImageView) bindings[1];
        this.pic.setTag(null);
        this.tvNick = (android.widget.TextView) bindings[3];
        this.tvNick.setTag(null);
        // tvStatus keeps its tag because it is reached by id rather than by a binding tag.
        this.tvStatus = (android.widget.TextView) bindings[5];
        this.tvTime = (android.widget.TextView) bindings[4];
        this.tvTime.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback611 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Queues the first pass, which installs the click listener and fills every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 32 is 0x20. It falls inside all four field masks, so the first pass fills every view
            // and also sets the listener.
            mDirtyFlags = 32L;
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
        // Only variable id 5 is accepted; any other id returns false.
        if (5 == variableId) {
            setViewModel((EmotionAreaRoomListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable EmotionAreaRoomListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 belongs to all four field masks (0x31, 0x32, 0x34, 0x38). A new model
            // therefore refreshes and re-registers every field but does not set the click listener
            // again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public EmotionAreaRoomListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot maps to one field handler. Each handler sets its own bit only when fieldId is
        // 0 and otherwise returns false, which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNickField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTimeField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTitleField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPicField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNickField(android.databinding.ObservableField<java.lang.String> ViewModelNickField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeField(android.databinding.ObservableField<java.lang.String> ViewModelTimeField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleField(android.databinding.ObservableField<java.lang.String> ViewModelTitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPicField(android.databinding.ObservableField<java.lang.String> ViewModelPicField, int fieldId) {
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
        synchronized(this) {
            // The mask is snapshotted and cleared under the lock, so changes that arrive during
            // the pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNickFieldGet = null;
        java.lang.String viewModelPicFieldGet = null;
        java.lang.String viewModelTitleFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelNickField = null;
        android.databinding.ObservableField<java.lang.String> viewModelPicField = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitleField = null;
        cn.welbenix.mapgo.vm.list.emotion.EmotionAreaRoomListVM viewModel = mViewModel;
        java.lang.String viewModelTimeFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelTimeField = null;

        // 0x3f is the union of every bit, so this block is skipped only when nothing is pending.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a nick change sets only 0x1. 0x1 & 0x31 is nonzero, but 0x1 & 0x32, 0x34
            // and 0x38 are all zero, so only the nick field is re-read and only tvNick is updated.
            if ((dirtyFlags & 0x31L) != 0) {


                if (viewModel != null) {
                    // read viewModel.nickField
                    viewModelNickField = viewModel.nickField;
                }
                // Re-points slot 0 to the current nickField, or drops the listener when the model
                // or field is null.
                updateRegistration(0, viewModelNickField);


                // A missing model or field leaves the text null, and that null is still applied to
                // the view.
                if (viewModelNickField != null) {
                    // read viewModel.nickField.get()
                    viewModelNickFieldGet = viewModelNickField.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {


                if (viewModel != null) {
                    // read viewModel.timeField
                    viewModelTimeField = viewModel.timeField;
                }
                // Slot 1 follows timeField the same way.
                updateRegistration(1, viewModelTimeField);


                if (viewModelTimeField != null) {
                    // read viewModel.timeField.get()
                    viewModelTimeFieldGet = viewModelTimeField.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {


                if (viewModel != null) {
                    // read viewModel.titleField
                    viewModelTitleField = viewModel.titleField;
                }
                // Slot 2 follows titleField.
                updateRegistration(2, viewModelTitleField);


                if (viewModelTitleField != null) {
                    // read viewModel.titleField.get()
                    viewModelTitleFieldGet = viewModelTitleField.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {


                if (viewModel != null) {
                    // read viewModel.picField
                    viewModelPicField = viewModel.picField;
                }
                // Slot 3 follows picField; if the model lacks it, the slot is cleared.
                updateRegistration(3, viewModelPicField);


                if (viewModelPicField != null) {
                    // read viewModel.picField.get()
                    viewModelPicFieldGet = viewModelPicField.get();
                }
            }
        }
        // The listener is installed only on a full refresh, since it reads mViewModel at click
        // time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView0.setOnClickListener(mCallback611);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Both drawable arguments are passed as null, so only the url from picField reaches
            // setImage.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.pic, viewModelPicFieldGet, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Each text write reuses the mask from its read block, so a view is written only when
            // its own value was re-read.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNick, viewModelNickFieldGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelTimeFieldGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleFieldGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cn.welbenix.mapgo.vm.list.emotion.EmotionAreaRoomListVM viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click made while no view model is bound is ignored.
        if (viewModelJavaLangObjectNull) {




            viewModel.clickRoom();
        }
    }
    @NonNull
    public static ItemEmotionareaRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEmotionareaRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemEmotionareaRoomBinding)DataBindingUtil.<ItemEmotionareaRoomBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.item_emotionarea_room, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemEmotionareaRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEmotionareaRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout without a parent, then goes through bind so the tag check still
        // applies.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.item_emotionarea_room, null, false), bindingComponent);
    }
    @NonNull
    public static ItemEmotionareaRoomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEmotionareaRoomBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged as this layout's root is accepted; any other view throws with the tag
        // it actually has.
        if (!"layout/item_emotionarea_room_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEmotionareaRoomBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.nickField
        flag 1 (0x2L): viewModel.timeField
        flag 2 (0x4L): viewModel.titleField
        flag 3 (0x8L): viewModel.picField
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
