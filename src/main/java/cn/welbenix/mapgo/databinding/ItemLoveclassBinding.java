/*
 * Binds one row layout to a ClassListVM. Four observable string fields supply the cover image URL,
 * title, teacher and watch count, and a click on the root row calls clickToRoom. setViewModel and
 * the field-change handlers only set bits in mDirtyFlags. executeBindings takes and clears those
 * bits, re-reads and re-registers only the affected fields by slot number, and then writes them
 * into the views. The first pass, and any pass after invalidateAll, also attaches the single click
 * callback; bind accepts only a root view tagged with this layout's tag.
 */
package cn.welbenix.mapgo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.mapgo.vm.list.emotion.ClassListVM;

/**
 * Keeps final references to all five views, every one of them bound, and routes its one click
 * callback back through _internalCallbackOnClick.
 */
public class ItemLoveclassBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-only views, so every slot that mapBindings fills comes from a binding
        // tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout llRoom;
    @NonNull
    private final android.widget.ImageView ivCover;
    @NonNull
    private final android.widget.TextView tvTitle;
    @NonNull
    private final android.widget.TextView tvTeacher;
    @NonNull
    private final android.widget.TextView tvWatchNum;
    // variables
    @Nullable
    private ClassListVM mViewModel;
    // dirty flags, all set until the first binding
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallbackToRoom;

    public ItemLoveclassBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of observable slots: 0 teacher, 1 image, 2 title and 3 watch count, as
        // used in onFieldChange and updateRegistration.
        super(bindingComponent, root, 4);
        // Fills 5 slots, one per bound view, with the root LinearLayout in slot 0 as the click
        // target.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.llRoom = (android.widget.LinearLayout) bindings[0];
        this.llRoom.setTag(null);
        this.ivCover = (android.widget.ImageView) bindings[1];
        this.ivCover.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.tvTeacher = (android.widget.TextView) bindings[3];
        this.tvTeacher.setTag(null);
        this.tvWatchNum = (android.widget.TextView) bindings[4];
        this.tvWatchNum.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackToRoom = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass, which reads every field and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings (for example 0x32 & 0x20 = 0x20),
                // so this one bit refreshes all four fields and also attaches the click listener.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false, and a value of another class
        // fails the cast.
        if (5 == variableId) {
            setViewModel((ClassListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ClassListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in each field mask but not in the listener mask 0x20, so a new view
            // model re-reads all four fields without re-attaching the listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public ClassListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Unknown slots return false, which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTeacherField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelImgField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTitleField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelWatchNumField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTeacherField(android.databinding.ObservableField<java.lang.String> ViewModelTeacherField, int fieldId) {
        // fieldId 0 is the whole-value change that an ObservableField reports on set(). Slot 0
        // marks bit 0x1, which only the teacher text checks.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 marks bit 0x2 for the cover image.
     */
    private boolean onChangeViewModelImgField(android.databinding.ObservableField<java.lang.String> ViewModelImgField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 marks bit 0x4 for the title.
     */
    private boolean onChangeViewModelTitleField(android.databinding.ObservableField<java.lang.String> ViewModelTitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 marks bit 0x8 for the watch count.
     */
    private boolean onChangeViewModelWatchNumField(android.databinding.ObservableField<java.lang.String> ViewModelWatchNumField, int fieldId) {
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
        // Snapshots and clears the bits under the lock, so changes made during the pass set new
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mViewModel once, so every read in this pass uses the same instance.
        cn.welbenix.mapgo.vm.list.emotion.ClassListVM viewModel = mViewModel;
        java.lang.String viewModelImgFieldGet = null;
        java.lang.String viewModelTitleFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelImgField = null;
        java.lang.String viewModelTeacherFieldGet = null;
        java.lang.String viewModelWatchNumFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitleField = null;
        android.databinding.ObservableField<java.lang.String> viewModelTeacherField = null;
        android.databinding.ObservableField<java.lang.String> viewModelWatchNumField = null;

        // 0x3f covers bits 0 to 5; when none of them is set, nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x32 is the image bit 0x2 with the view-model bit 0x10 and the full-refresh bit
            // 0x20. The title, teacher and watch blocks follow the same scheme with 0x34, 0x31 and
            // 0x38.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imgField
                        viewModelImgField = viewModel.imgField;
                    }
                    // Points slot 1 at the current image field, or clears it when the view model
                    // or field is null, so only the current field's changes mark bit 0x2.
                    updateRegistration(1, viewModelImgField);


                    if (viewModelImgField != null) {
                        // read viewModel.imgField.get()
                        viewModelImgFieldGet = viewModelImgField.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleField
                        viewModelTitleField = viewModel.titleField;
                    }
                    updateRegistration(2, viewModelTitleField);


                    if (viewModelTitleField != null) {
                        // read viewModel.titleField.get()
                        viewModelTitleFieldGet = viewModelTitleField.get();
                    }
            }
            // Teacher is read third although it owns slot 0; the blocks are independent of each
            // other, so their order does not matter.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.teacherField
                        viewModelTeacherField = viewModel.teacherField;
                    }
                    updateRegistration(0, viewModelTeacherField);


                    if (viewModelTeacherField != null) {
                        // read viewModel.teacherField.get()
                        viewModelTeacherFieldGet = viewModelTeacherField.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.watchNumField
                        viewModelWatchNumField = viewModel.watchNumField;
                    }
                    updateRegistration(3, viewModelWatchNumField);


                    if (viewModelWatchNumField != null) {
                        // read viewModel.watchNumField.get()
                        viewModelWatchNumFieldGet = viewModelWatchNumField.get();
                    }
            }
        }
        // The callback is final and does not depend on the view model, so it is attached only when
        // 0x20 is set.
        if ((dirtyFlags & 0x20L) != 0) {

            this.llRoom.setOnClickListener(mCallbackToRoom);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Only the URL varies; the null drawable and the values 1, 0 and 0 are the same for
            // every row. A null URL is passed on when the field or view model is missing.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setRoundImage(this.ivCover, viewModelImgFieldGet, (android.graphics.drawable.Drawable) null, 1, 0, 0);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleFieldGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeacher, viewModelTeacherFieldGet);
        }
        // The watch count arrives as a String and is shown as given.
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvWatchNum, viewModelWatchNumFieldGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        cn.welbenix.mapgo.vm.list.emotion.ClassListVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Only source id 1, the callback on llRoom, is handled. mViewModel is read at click time,
        // and a null view model makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickToRoom();
                }
                break;
            }
        }
    }

    @NonNull
    public static ItemLoveclassBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean addToRoot) {

        // Uses the default DataBindingComponent.
        return inflate(inflater, root, addToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLoveclassBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean addToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, attaching the row to root when addToRoot is true.
        return (ItemLoveclassBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.welbenix.mapgo.R.layout.item_loveclass, root, addToRoot, bindingComponent);
    }
    @NonNull
    public static ItemLoveclassBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLoveclassBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the root tag in bind.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.item_loveclass, null, false), bindingComponent);
    }
    @NonNull
    public static ItemLoveclassBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLoveclassBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's tag, including a null tag, throws instead of
        // casting unrelated views.
        if (!"layout/item_loveclass_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLoveclassBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.teacherField
        flag 1 (0x2L): viewModel.imgField
        flag 2 (0x4L): viewModel.titleField
        flag 3 (0x8L): viewModel.watchNumField
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
