/*
 * Binds one topic row layout to a TopicCommunityListVM, filling the name, time, content, comment
 * count, like count, avatar image and praise icon from the view model's seven ObservableFields.
 * Each source of change, whether setViewModel, one of the fields, or invalidateAll, sets its own
 * bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under
 * the lock, re-reads and re-registers only the fields whose bits are set, and pushes the values
 * into the views. Clicks on the root, avatar and support views go through three callbacks to
 * _internalCallbackOnClick, which calls topicDetails, otherInfo or support on the current view
 * model. The static inflate and bind methods build an instance only after the root view's layout
 * tag has been checked.
 */
package cn.welbenix.mapgo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.list.TopicCommunityListVM;

/**
 * Implements the click Listener so each OnClickListener created in the constructor can call back
 * into this binding with its own source id.
 */
public class ItemDiscoverFragmentTopicTextBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other binding layouts, so mapBindings receives null for included
        // layouts.
        sIncludes = null;
        // Views that have ids but no bound expressions are given fixed slots 7, 8 and 9 in the
        // bindings array, after slots 0 to 6, which hold the tagged views. cl, llAvatar and tvDot
        // come from these slots and are never written by executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_avatar, 7);
        sViewsWithIds.put(R.id.cl, 8);
        sViewsWithIds.put(R.id.tv_dot, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout cl;
    @NonNull
    public final android.widget.LinearLayout llAvatar;
    /**
     * Root view in slot 0; it is kept private because the binding only uses it to attach the row
     * click listener.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvComment;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvData;
    @NonNull
    public final android.widget.TextView tvDot;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final cn.welbenix.base.widget.CircleImageView tvPic;
    @NonNull
    public final android.widget.TextView tvSupport;
    // variables
    @Nullable
    private TopicCommunityListVM mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    /**
     * Each callback carries a source id: 1 for mCallback47 on the root, 2 for mCallback48 on the
     * avatar and 3 for mCallback49 on the support view. _internalCallbackOnClick switches on that
     * id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemDiscoverFragmentTopicTextBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 reserves observable slots for local field ids 0 to 6, which are the same ids later
        // passed to updateRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 7);
        // The array size of 10 must cover every slot index used, 0 to 9, or the casts below would
        // read past the end.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.cl = (android.widget.LinearLayout) bindings[8];
        this.llAvatar = (android.widget.LinearLayout) bindings[7];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the tag that marked this view for binding, so the view's tag is free again once
        // the view has been found.
        this.mboundView0.setTag(null);
        this.tvComment = (android.widget.TextView) bindings[5];
        this.tvComment.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[3];
        this.tvContent.setTag(null);
        this.tvData = (android.widget.TextView) bindings[4];
        this.tvData.setTag(null);
        this.tvDot = (android.widget.TextView) bindings[9];
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvPic = (cn.welbenix.base.widget.CircleImageView) bindings[1];
        this.tvPic.setTag(null);
        this.tvSupport = (android.widget.TextView) bindings[6];
        this.tvSupport.setTag(null);
        // Ties this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback49 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Ids 1 and 2 must match the cases in _internalCallbackOnClick, or clicks would reach the
        // wrong method or none at all.
        mCallback47 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback48 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Must run after the callbacks are created, because the first executeBindings attaches
        // them when the full-rebind bit 0x100 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x100, rather than OR-ing it in, is enough here: every read mask in
                // executeBindings, for example 0x181, includes 0x100, so all seven fields are
                // re-read and the listeners are attached.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a rebind is waiting; this includes the initial -1L before
            // invalidateAll first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 belongs to this layout. Any other id returns false, so the caller can
        // tell the variable was not accepted.
        if (5 == variableId) {
            setViewModel((TopicCommunityListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable TopicCommunityListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 appears in every field mask (0x181, 0x182, 0x184, 0x188, 0x190, 0x1a0,
            // 0x1c0), so a new view model, or null, makes all seven fields be read again and
            // re-registered.
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that variable 5 changed, then schedules executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public TopicCommunityListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, in the order avatar, praise state,
        // create time, comment count, title, like count, nickname. Returning true tells the base
        // class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAvatarField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPraiseStateField((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCreatTimeField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCommentNumField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTitleField((android.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 5 :
                return onChangeViewModelLikeNumField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelNickNameField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAvatarField(android.databinding.ObservableField<java.lang.String> ViewModelAvatarField, int fieldId) {
        // Field id 0 is the whole-object change that ObservableField.set reports. Any other id
        // returns false, so no rebind is requested for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPraiseStateField(android.databinding.ObservableField<java.lang.Boolean> ViewModelPraiseStateField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCreatTimeField(android.databinding.ObservableField<java.lang.String> ViewModelCreatTimeField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCommentNumField(android.databinding.ObservableField<java.lang.String> ViewModelCommentNumField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleField(android.databinding.ObservableField<android.text.SpannableString> ViewModelTitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLikeNumField(android.databinding.ObservableField<java.lang.String> ViewModelLikeNumField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickNameField(android.databinding.ObservableField<java.lang.String> ViewModelNickNameField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change arriving during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values default to null, so a null view model or a null field clears the text and image
        // rather than leaving stale row data behind.
        java.lang.String javaLangStringViewModelNickNameFieldGet = null;
        cn.welbenix.mapgo.vm.list.TopicCommunityListVM viewModel = mViewModel;
        android.text.SpannableString viewModelTitleFieldGet = null;
        java.lang.String viewModelAvatarFieldGet = null;
        android.graphics.drawable.Drawable viewModelPraiseStateFieldBooleanDrawableIconTopicListAlreadyPraiseViewModelPraiseStateFieldBooleanDrawableIconTopicListPraise = null;
        java.lang.Boolean androidDatabindingViewDataBindingSafe_unboxViewModelPraiseStateFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelAvatarField = null;
        boolean androidDatabindingViewDataBindingSafe_unboxViewModelPraiseStateFieldGet2 = false;
        android.databinding.ObservableField<java.lang.Boolean> viewModelPraiseStateField = null;
        android.databinding.ObservableField<java.lang.String> viewModelCreatTimeField = null;
        java.lang.String javaLangStringViewModelCreatTimeFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelCommentNumField = null;
        java.lang.String javaLangStringViewModelCommentNumFieldGet = null;
        android.databinding.ObservableField<android.text.SpannableString> viewModelTitleField = null;
        android.databinding.ObservableField<java.lang.String> viewModelLikeNumField = null;
        java.lang.String javaLangStringViewModelLikeNumFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelNickNameField = null;

        // 0x1ff covers flags 0 to 8. If none of them is set, every field read is skipped.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is the avatar bit 0x1 plus the view-model bit 0x80 plus the full-rebind bit
            // 0x100. With only 0x20 dirty, 0x20 & 0x181 is 0, so the avatar is left alone.
            if ((dirtyFlags & 0x181L) != 0) {

                    // read viewModel.avatarField
                    viewModelAvatarField = null;
                if (viewModel != null) {
                    // read viewModel.avatarField
                    viewModelAvatarField = viewModel.avatarField;
                }
                // Re-points observable slot 0 at the current field, dropping any listener on a
                // previous view model's field. With null, the slot is only unregistered.
                updateRegistration(0, viewModelAvatarField);


                if (viewModelAvatarField != null) {
                    // read viewModel.avatarField.get()
                    viewModelAvatarFieldGet = viewModelAvatarField.get();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    // read viewModel.praiseStateField
                    viewModelPraiseStateField = null;
                if (viewModel != null) {
                    // read viewModel.praiseStateField
                    viewModelPraiseStateField = viewModel.praiseStateField;
                }
                updateRegistration(1, viewModelPraiseStateField);


                if (viewModelPraiseStateField != null) {
                    // read viewModel.praiseStateField.get()
                    androidDatabindingViewDataBindingSafe_unboxViewModelPraiseStateFieldGet = viewModelPraiseStateField.get();
                }

                // read android.databinding.ViewDataBinding.safeUnbox(viewModel.praiseStateField.get())
                androidDatabindingViewDataBindingSafe_unboxViewModelPraiseStateFieldGet2 = android.databinding.ViewDataBinding.safeUnbox(androidDatabindingViewDataBindingSafe_unboxViewModelPraiseStateFieldGet);
            if((dirtyFlags & 0x182L) != 0) {
                // True records bit 0x400 and false records 0x200 in the local copy of the flags.
                // The drawable is then chosen in the same way: already_praise for true, praise
                // otherwise, loaded through tvSupport.
                if(androidDatabindingViewDataBindingSafe_unboxViewModelPraiseStateFieldGet2) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read android.databinding.ViewDataBinding.safeUnbox(viewModel.praiseStateField.get()) ? @drawable/icon_topic_list_already_praise : @drawable/icon_topic_list_praise
                viewModelPraiseStateFieldBooleanDrawableIconTopicListAlreadyPraiseViewModelPraiseStateFieldBooleanDrawableIconTopicListPraise = androidDatabindingViewDataBindingSafe_unboxViewModelPraiseStateFieldGet2 ? getDrawableFromResource(tvSupport, R.drawable.icon_topic_list_already_praise) : getDrawableFromResource(tvSupport, R.drawable.icon_topic_list_praise);
            }
            // 0x184 is the create-time bit 0x4 plus the 0x80 and 0x100 bits. The same mask guards
            // both views that use this value further down.
            if ((dirtyFlags & 0x184L) != 0) {

                    // read viewModel.creatTimeField
                    viewModelCreatTimeField = null;
                if (viewModel != null) {
                    // read viewModel.creatTimeField
                    viewModelCreatTimeField = viewModel.creatTimeField;
                }
                updateRegistration(2, viewModelCreatTimeField);


                if (viewModelCreatTimeField != null) {
                    // read viewModel.creatTimeField.get()
                    javaLangStringViewModelCreatTimeFieldGet = viewModelCreatTimeField.get();
                }
            }
            // 0x188 is the comment-count bit 0x8 plus the view-model and full bits.
            if ((dirtyFlags & 0x188L) != 0) {

                    // read viewModel.commentNumField
                    viewModelCommentNumField = null;
                if (viewModel != null) {
                    // read viewModel.commentNumField
                    viewModelCommentNumField = viewModel.commentNumField;
                }
                updateRegistration(3, viewModelCommentNumField);


                if (viewModelCommentNumField != null) {
                    // read viewModel.commentNumField.get()
                    javaLangStringViewModelCommentNumFieldGet = viewModelCommentNumField.get();
                }
            }
            // 0x190 is the title bit 0x10 plus the view-model and full bits. The title is a
            // SpannableString, so any spans in it reach tvContent.
            if ((dirtyFlags & 0x190L) != 0) {

                    // read viewModel.titleField
                    viewModelTitleField = null;
                if (viewModel != null) {
                    // read viewModel.titleField
                    viewModelTitleField = viewModel.titleField;
                }
                updateRegistration(4, viewModelTitleField);


                if (viewModelTitleField != null) {
                    // read viewModel.titleField.get()
                    viewModelTitleFieldGet = viewModelTitleField.get();
                }
            }
            // 0x1a0 is the like-count bit 0x20 plus the view-model and full bits.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    // read viewModel.likeNumField
                    viewModelLikeNumField = null;
                if (viewModel != null) {
                    // read viewModel.likeNumField
                    viewModelLikeNumField = viewModel.likeNumField;
                }
                updateRegistration(5, viewModelLikeNumField);


                if (viewModelLikeNumField != null) {
                    // read viewModel.likeNumField.get()
                    javaLangStringViewModelLikeNumFieldGet = viewModelLikeNumField.get();
                }
            }
            // 0x1c0 is the nickname bit 0x40 plus the view-model and full bits.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    // read viewModel.nickNameField
                    viewModelNickNameField = null;
                if (viewModel != null) {
                    // read viewModel.nickNameField
                    viewModelNickNameField = viewModel.nickNameField;
                }
                updateRegistration(6, viewModelNickNameField);


                if (viewModelNickNameField != null) {
                    // read viewModel.nickNameField.get()
                    javaLangStringViewModelNickNameFieldGet = viewModelNickNameField.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {

            // The listeners never change, so they are attached only on a full rebind and not on
            // every field change.
            this.mboundView0.setOnClickListener(mCallback47);
            this.tvPic.setOnClickListener(mCallback48);
            this.tvSupport.setOnClickListener(mCallback49);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvComment, javaLangStringViewModelCommentNumFieldGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, viewModelTitleFieldGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // The create-time string is passed to the project's setMovementMethod adapter for
            // tvContent and is also shown as tvData's text, so both are refreshed together.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setMovementMethod(this.tvContent, javaLangStringViewModelCreatTimeFieldGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvData, javaLangStringViewModelCreatTimeFieldGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, javaLangStringViewModelNickNameFieldGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Loads the avatar URL into tvPic through the project's setImage adapter, passing null
            // for both drawable arguments.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.tvPic, viewModelAvatarFieldGet, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // The praise icon is shown as tvSupport's start drawable. It is set apart from the
            // like-count text below, so a change in one does not redraw the other.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.tvSupport, viewModelPraiseStateFieldBooleanDrawableIconTopicListAlreadyPraiseViewModelPraiseStateFieldBooleanDrawableIconTopicListPraise);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSupport, javaLangStringViewModelLikeNumFieldGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cn.welbenix.mapgo.vm.list.TopicCommunityListVM viewModel = mViewModel;



        // The view model is read once into a local before the null check, so the method that is
        // called runs on the same instance that was checked. If no view model is set, the click
        // does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.topicDetails();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.otherInfo();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.support();
                }
                break;
            }
        }
    }
    /**
     * Each inflate and bind overload that takes no DataBindingComponent uses the default
     * component.
     */
    @NonNull
    public static ItemDiscoverFragmentTopicTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDiscoverFragmentTopicTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the row layout through DataBindingUtil, which creates this binding class for
        // it. The root and attachToRoot arguments are passed on to the inflation.
        return (ItemDiscoverFragmentTopicTextBinding)android.databinding.DataBindingUtil.<ItemDiscoverFragmentTopicTextBinding>inflate(inflater, R.layout.item_discover_fragment_topic_text, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemDiscoverFragmentTopicTextBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDiscoverFragmentTopicTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then goes through bind so the layout tag is still
        // checked.
        return bind(inflater.inflate(R.layout.item_discover_fragment_topic_text, null, false), bindingComponent);
    }
    @NonNull
    public static ItemDiscoverFragmentTopicTextBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDiscoverFragmentTopicTextBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from any other layout throws a
        // RuntimeException instead of being cast into the wrong fields.
        if (!"layout/item_discover_fragment_topic_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDiscoverFragmentTopicTextBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.avatarField
        flag 1 (0x2L): viewModel.praiseStateField
        flag 2 (0x4L): viewModel.creatTimeField
        flag 3 (0x8L): viewModel.commentNumField
        flag 4 (0x10L): viewModel.titleField
        flag 5 (0x20L): viewModel.likeNumField
        flag 6 (0x40L): viewModel.nickNameField
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): android.databinding.ViewDataBinding.safeUnbox(viewModel.praiseStateField.get()) ? @drawable/icon_topic_list_already_praise : @drawable/icon_topic_list_praise
        flag 10 (0x400L): android.databinding.ViewDataBinding.safeUnbox(viewModel.praiseStateField.get()) ? @drawable/icon_topic_list_already_praise : @drawable/icon_topic_list_praise
    flag mapping end*/
}
