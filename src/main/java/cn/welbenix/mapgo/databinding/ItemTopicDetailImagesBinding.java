/*
 * Binds the views of an image-topic list item to a TopicDetailsImagesListVM. Changes are recorded
 * as bits in mDirtyFlags: setViewModel sets 0x40, the observable-field callbacks set 0x1 to 0x20,
 * and invalidateAll sets 0x80. executeBindings then reads only the view-model fields that those
 * bits select, moves its listeners onto the current observables, and pushes text, the avatar image
 * and the nested pic-list view model into the views. An avatar click reaches
 * _internalCallbackOnClick, which calls the view model's otherInfo. The static inflate and bind
 * factories build an instance, and bind first checks the root view's tag.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.mapgo.R;

public class ItemTopicDetailImagesBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table has 9 slots, matching the 9 that mapBindings fills in the constructor. The
        // include declared inside the view at index 1 is placed in slot 7 as a nested binding of
        // the pic-list layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"include_topic_details_images_pic_list"},
            new int[] {7},
            new int[] {R.layout.include_topic_details_images_pic_list});
        sViewsWithIds = new android.util.SparseIntArray();
        // rl_pic has an id but no bound expression, so it is mapped to slot 8 only so that the
        // rlPic field can be looked up.
        sViewsWithIds.put(R.id.rl_pic, 8);
    }
    // views
    @NonNull
    public final cn.welbenix.base.widget.UcAvatarView ivPic;
    /**
     * Marked nullable, yet invalidateAll, hasPendingBindings, setLifecycleOwner and
     * executeBindings all use it without a null check.
     */
    @Nullable
    public final cn.welbenix.mapgo.databinding.IncludeTopicDetailsImagesPicListBinding list;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.RelativeLayout rlPic;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvData;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.list.TopicDetailsImagesListVM mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemTopicDetailImagesBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 matches the six local observer slots 0 to 5 that onFieldChange dispatches on.
        super(bindingComponent, root, 6);
        // Fills an array indexed by slot. Indices 0 to 6 are bound views, 7 is the included
        // binding and 8 is rl_pic.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivPic = (cn.welbenix.base.widget.UcAvatarView) bindings[2];
        // Clears the tag that was used to find this view, so the tag is free once the lookup is
        // done.
        this.ivPic.setTag(null);
        this.list = (cn.welbenix.mapgo.databinding.IncludeTopicDetailsImagesPicListBinding) bindings[7];
        // Links the include to this binding, so its changes arrive here as local field 1 and are
        // handled by onChangeList.
        setContainedBinding(this.list);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rlPic = (android.widget.RelativeLayout) bindings[8];
        this.tvContent = (android.widget.TextView) bindings[6];
        this.tvContent.setTag(null);
        this.tvData = (android.widget.TextView) bindings[4];
        this.tvData.setTag(null);
        this.tvName = (android.widget.TextView) bindings[3];
        this.tvName.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[5];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Runs last because invalidateAll touches list, which must already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the full-refresh bit set. Every mask in
                // executeBindings contains 0x80; for example, 0x80 & 0xc1 is nonzero, so every
                // block runs.
                mDirtyFlags = 0x80L;
        }
        // Forces the included binding to refresh fully as well.
        list.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The item still counts as pending when its own mask is clear but the include has work
        // left.
        if (list.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted, the same id passed to notifyPropertyChanged in
        // setViewModel. Any other id returns false, so callers can tell the variable does not
        // belong to this layout.
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.list.TopicDetailsImagesListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.list.TopicDetailsImagesListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of every read mask, so a new view model (or null) causes every field to
            // be reread and every listener to be re-registered.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.list.TopicDetailsImagesListVM getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle owner.
        this.list.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the base
        // class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDataField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeList((cn.welbenix.mapgo.databinding.IncludeTopicDetailsImagesPicListBinding) object, fieldId);
            case 2 :
                return onChangeViewModelNameField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTitleField((android.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 4 :
                return onChangeViewModelPicField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelContentField((android.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDataField(android.databinding.ObservableField<java.lang.String> ViewModelDataField, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField reports from set. Any other id
        // leaves the flags alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeList(cn.welbenix.mapgo.databinding.IncludeTopicDetailsImagesPicListBinding List, int fieldId) {
        // The 0x2 bit set here appears in none of the masks in executeBindings. A change in the
        // include alone therefore only leads to the final executeBindingsOn(list).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameField(android.databinding.ObservableField<java.lang.String> ViewModelNameField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleField(android.databinding.ObservableField<android.text.SpannableString> ViewModelTitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPicField(android.databinding.ObservableField<java.lang.String> ViewModelPicField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentField(android.databinding.ObservableField<android.text.SpannableString> ViewModelContentField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during the pass
        // sets fresh bits for the next pass instead of being erased at the end of this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once, so a concurrent setViewModel cannot mix two view models within
        // one pass.
        cn.welbenix.mapgo.vm.list.TopicDetailsImagesListVM viewModel = mViewModel;
        java.lang.String viewModelDataField = null;
        java.lang.String viewModelPicField = null;
        java.lang.String viewModelNameField = null;
        android.text.SpannableString viewModelContentField = null;
        cn.welbenix.mapgo.vm.list.TopicDetailsImagesPicVM listVM = null;
        android.text.SpannableString viewModelTitleField = null;

        // 0xfd is every bit except 0x2. For example, flags of exactly 0x2 skip all the reads
        // below.
        if ((dirtyFlags & 0xfdL) != 0) {


            // 0xc1 covers the full refresh, a new view model and a dataField change. For example,
            // a dataField change alone (0x1) rereads and rebinds only tvData.
            if ((dirtyFlags & 0xc1L) != 0) {
                    android.databinding.ObservableField<java.lang.String> dataField = null;
                    if (viewModel != null) {
                        // read viewModel.dataField
                        dataField = viewModel.dataField;
                    }
                    // Re-registers slot 0 on the current dataField. When the view model is null,
                    // passing null drops the listener on the previous observable.
                    updateRegistration(0, dataField);
                    if (dataField != null) {
                        viewModelDataField = dataField.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    android.databinding.ObservableField<java.lang.String> nameField = null;
                    if (viewModel != null) {
                        // read viewModel.nameField
                        nameField = viewModel.nameField;
                    }
                    updateRegistration(2, nameField);
                    if (nameField != null) {
                        viewModelNameField = nameField.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    android.databinding.ObservableField<android.text.SpannableString> titleField = null;
                    if (viewModel != null) {
                        // read viewModel.titleField
                        titleField = viewModel.titleField;
                    }
                    updateRegistration(3, titleField);
                    if (titleField != null) {
                        viewModelTitleField = titleField.get();
                    }
            }
            // listVM is a plain field and is never observed. It is reread only on a new view model
            // or a full refresh, and has no registration slot.
            if ((dirtyFlags & 0xc0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.listVM
                        listVM = viewModel.listVM;
                    }
            }
            // 0xd0 pairs the picField bit 0x10 with the view-model and full-refresh bits. The same
            // mask gates the avatar update below.
            if ((dirtyFlags & 0xd0L) != 0) {
                    android.databinding.ObservableField<java.lang.String> picField = null;
                    if (viewModel != null) {
                        // read viewModel.picField
                        picField = viewModel.picField;
                    }
                    updateRegistration(4, picField);
                    if (picField != null) {
                        viewModelPicField = picField.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    android.databinding.ObservableField<android.text.SpannableString> contentField = null;
                    if (viewModel != null) {
                        // read viewModel.contentField
                        contentField = viewModel.contentField;
                    }
                    updateRegistration(5, contentField);
                    if (contentField != null) {
                        viewModelContentField = contentField.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {

            // The callback object never changes, so it is attached only on a full refresh.
            this.ivPic.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setCircleAvatar(this.ivPic, viewModelPicField, 0, false, 36, 36);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Receives null when the view model is null.
            this.list.setViewModel(listVM);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Text is null when the view model or contentField is null, or when contentField holds
            // null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, viewModelContentField);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvData, viewModelDataField);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelNameField);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleField);
        }
        // Runs the include's pending bindings in the same pass, after its view model has been set
        // above.
        executeBindingsOn(list);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        cn.welbenix.mapgo.vm.list.TopicDetailsImagesListVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Tests the local copy, so the field cannot become null between the check and the
        // otherInfo call. The sourceId is not checked because only one callback (id 1) is created.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.otherInfo();
        }
    }
    @NonNull
    public static ItemTopicDetailImagesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTopicDetailImagesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemTopicDetailImagesBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.item_topic_detail_images, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemTopicDetailImagesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTopicDetailImagesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds, so no layout params come from a container.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.item_topic_detail_images, null, false), bindingComponent);
    }
    @NonNull
    public static ItemTopicDetailImagesBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTopicDetailImagesBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag. Any other view throws a RuntimeException
        // before construction starts.
        if (!"layout/item_topic_detail_images_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTopicDetailImagesBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.dataField
        flag 1 (0x2L): list
        flag 2 (0x4L): viewModel.nameField
        flag 3 (0x8L): viewModel.titleField
        flag 4 (0x10L): viewModel.picField
        flag 5 (0x20L): viewModel.contentField
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
