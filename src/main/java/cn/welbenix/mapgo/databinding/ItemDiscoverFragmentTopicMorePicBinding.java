/*
 * Binds one topic list item to a TopicCommunityListVM: avatar, nickname, time, title, comment and
 * like counts, a praise icon and an included media block. Seven ObservableFields on the view model
 * are registered at local ids 0 to 6. When one of them fires, onFieldChange sets its dirty bit so
 * the next executeBindings rereads only that field. Bit 0x80 marks a new view model and 0x100 a
 * full invalidate, and either one forces every field to be reread. The included media binding
 * receives mediaVM and is invalidated and executed along with this one. Four click listeners route
 * taps back to the view model.
 */
package cn.welbenix.mapgo.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.mapgo.vm.list.TopicCommunityListVM;

public class ItemDiscoverFragmentTopicMorePicBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are ten binding slots: the root at 0, views 1 to 7 tagged in the layout, the
        // include at 8 and tv_dot at 9. The include's index array {8} ties it to its slot inside
        // the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"include_media_more_pic_discover_communit"},
            new int[] {8},
            new int[] {cn.welbenix.mapgo.R.layout.include_media_more_pic_discover_communit});
        sViewsWithIds = new SparseIntArray();
        // tv_dot is found by id alone at slot 9. It has no binding expression, so the constructor
        // never clears its tag.
        sViewsWithIds.put(cn.welbenix.mapgo.R.id.tv_dot, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout ll;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final cn.welbenix.mapgo.databinding.IncludeMediaMorePicDiscoverCommunitBinding mboundView01;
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
    /**
     * All bits start set until the constructor's invalidateAll replaces the value with 0x100.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener mCallback429;
    @Nullable
    private final android.view.View.OnClickListener mCallback427;
    @Nullable
    private final android.view.View.OnClickListener mCallback428;
    @Nullable
    private final android.view.View.OnClickListener mCallback426;

    public ItemDiscoverFragmentTopicMorePicBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of observable fields this binding can watch, matching local ids 0 to 6
        // in onFieldChange.
        super(bindingComponent, root, 7);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ll = (android.widget.LinearLayout) bindings[4];
        this.ll.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The included layout's binding comes from slot 8, and setContainedBinding makes it a
        // child of this binding.
        this.mboundView01 = (cn.welbenix.mapgo.databinding.IncludeMediaMorePicDiscoverCommunitBinding) bindings[8];
        setContainedBinding(this.mboundView01);
        this.tvComment = (android.widget.TextView) bindings[6];
        this.tvComment.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[3];
        this.tvContent.setTag(null);
        this.tvData = (android.widget.TextView) bindings[5];
        this.tvData.setTag(null);
        this.tvDot = (android.widget.TextView) bindings[9];
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvPic = (cn.welbenix.base.widget.CircleImageView) bindings[1];
        this.tvPic.setTag(null);
        this.tvSupport = (android.widget.TextView) bindings[7];
        this.tvSupport.setTag(null);
        setRootTag(root);
        // listeners
        mCallback429 = new OnClickListener(this, 4);
        mCallback427 = new OnClickListener(this, 2);
        mCallback428 = new OnClickListener(this, 3);
        mCallback426 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x100 is set here, but every field mask includes it. So all seven fields,
                // the media view model and the click listeners are applied again.
                mDirtyFlags = 0x100L;
        }
        // The included binding keeps its own dirty flags, so it must be invalidated explicitly.
        // hasPendingBindings likewise asks it.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5, the same id later passed to notifyPropertyChanged, is accepted, and
        // other ids return false. An object of the wrong type for id 5 throws ClassCastException.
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
            // Bit 0x80 is part of every field mask (0x181 through 0x1c0) and of 0x180. A new view
            // model therefore rereads every field and re-registers observers on its own fields.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public TopicCommunityListVM getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the included binding so both follow one lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 avatar, 1
        // praise state, 2 create time, 3 comment count, 4 title, 5 like count and 6 nickname. An
        // unknown id returns false and schedules nothing.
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
        // Only a fieldId of 0 sets the bit and returns true, which asks for a rebind; any other id
        // is ignored. The six handlers below follow the same pattern with bits 0x2, 0x4, 0x8,
        // 0x10, 0x20 and 0x40.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a field that changes while bindings run
            // sets a fresh bit for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> viewModelAvatarField = null;
        java.lang.String viewModelCreatTimeFieldGet = null;
        android.graphics.drawable.Drawable viewModelPraiseStateFieldGetDrawable = null;
        android.text.SpannableString viewModelTitleField = null;
        boolean viewModelPraiseStateFieldGet = false;
        android.databinding.ObservableField<java.lang.String> viewModelCreatTimeField1 = null;
        java.lang.String viewModelLikeNumFieldGet = null;
        cn.welbenix.mapgo.vm.include.IncludeMediaDiscoverVM viewModelMediaVM = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelPraiseStateField = null;
        android.databinding.ObservableField<java.lang.String> viewModelNickNameField1 = null;
        android.databinding.ObservableField<java.lang.String> viewModelLikeNumField = null;
        android.databinding.ObservableField<android.text.SpannableString> viewModelTitleField1 = null;
        java.lang.String viewModelNickNameFieldGet = null;
        java.lang.String viewModelAvatarFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelCommentNumField1 = null;
        java.lang.String viewModelCommentNumFieldGet = null;
        TopicCommunityListVM viewModel = mViewModel;

        // 0x1ff covers the seven field bits plus 0x80 and 0x100, so with none of them set nothing
        // is read. Each inner mask is one field bit plus 0x180. Example: only the like count
        // changed, so dirtyFlags is 0x20. Then 0x1a0 matches and that field is reread, while
        // 0x181, 0x182 and the others give 0 and are skipped.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModel != null) {
                        // read vm.avatarField
                        viewModelAvatarField = viewModel.avatarField;
                    }
                    // Registering runs even when the field is null, so the observer on the
                    // previous view model's field is dropped and its changes stop marking this
                    // binding dirty.
                    updateRegistration(0, viewModelAvatarField);


                    // If the view model or its field is null, the avatar value stays null and is
                    // passed to setImage as null.
                    if (viewModelAvatarField != null) {
                        // read vm.avatarField.get()
                        viewModelAvatarFieldGet = viewModelAvatarField.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    if (viewModel != null) {
                        // read vm.praiseStateField
                        viewModelPraiseStateField = viewModel.praiseStateField;
                    }
                    updateRegistration(1, viewModelPraiseStateField);


                    if (viewModelPraiseStateField != null) {
                        // read vm.praiseStateField.get()
                        viewModelPraiseStateFieldGet = safeUnbox(viewModelPraiseStateField.get());
                    }
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewModelPraiseStateFieldGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read vm.praiseStateField.get() ? @drawable/icon_topic_list_already_praise : @drawable/icon_topic_list_praise
                    viewModelPraiseStateFieldGetDrawable = ((viewModelPraiseStateFieldGet) ? (getDrawableFromResource(tvSupport, cn.welbenix.mapgo.R.drawable.icon_topic_list_already_praise)) : (getDrawableFromResource(tvSupport, cn.welbenix.mapgo.R.drawable.icon_topic_list_praise)));
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    if (viewModel != null) {
                        // read vm.creatTimeField
                        viewModelCreatTimeField1 = viewModel.creatTimeField;
                    }
                    updateRegistration(2, viewModelCreatTimeField1);


                    if (viewModelCreatTimeField1 != null) {
                        // read vm.creatTimeField.get()
                        viewModelCreatTimeFieldGet = viewModelCreatTimeField1.get();
                    }
            }
            // mediaVM is a plain field with no observer. It is reread only when the view model is
            // replaced or everything is invalidated.
            if ((dirtyFlags & 0x180L) != 0) {
                    if (viewModel != null) {
                        // read vm.mediaVM
                        viewModelMediaVM = viewModel.mediaVM;
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    if (viewModel != null) {
                        // read vm.commentNumField
                        viewModelCommentNumField1 = viewModel.commentNumField;
                    }
                    updateRegistration(3, viewModelCommentNumField1);


                    if (viewModelCommentNumField1 != null) {
                        // read vm.commentNumField.get()
                        viewModelCommentNumFieldGet = viewModelCommentNumField1.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    if (viewModel != null) {
                        // read vm.titleField
                        viewModelTitleField1 = viewModel.titleField;
                    }
                    updateRegistration(4, viewModelTitleField1);


                    if (viewModelTitleField1 != null) {
                        // read vm.titleField.get()
                        viewModelTitleField = viewModelTitleField1.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    if (viewModel != null) {
                        // read vm.likeNumField
                        viewModelLikeNumField = viewModel.likeNumField;
                    }
                    updateRegistration(5, viewModelLikeNumField);


                    if (viewModelLikeNumField != null) {
                        // read vm.likeNumField.get()
                        viewModelLikeNumFieldGet = viewModelLikeNumField.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                    if (viewModel != null) {
                        // read vm.nickNameField
                        viewModelNickNameField1 = viewModel.nickNameField;
                    }
                    updateRegistration(6, viewModelNickNameField1);


                    if (viewModelNickNameField1 != null) {
                        // read vm.nickNameField.get()
                        viewModelNickNameFieldGet = viewModelNickNameField1.get();
                    }
            }
        }
        // Hands mediaVM, which may be null, to the included binding. Its views change when
        // executeBindingsOn runs at the end of this pass.
        if ((dirtyFlags & 0x180L) != 0) {
            this.mboundView01.setViewModel(viewModelMediaVM);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvComment, viewModelCommentNumFieldGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, (java.lang.CharSequence)viewModelTitleField);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setMovementMethod(this.tvContent, viewModelCreatTimeFieldGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvData, viewModelCreatTimeFieldGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelNickNameFieldGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.tvPic, viewModelAvatarFieldGet, (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable)null);
        }
        // tvSupport takes its start drawable from the praise state and its text from the like
        // count, under separate masks. A like count change alone therefore does not reload the
        // drawable.
        if ((dirtyFlags & 0x182L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.tvSupport, viewModelPraiseStateFieldGetDrawable);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSupport, viewModelLikeNumFieldGet);
        }
        // Listeners are attached only on a full invalidate. They read mViewModel at click time, so
        // replacing the view model needs no reattachment.
        if ((dirtyFlags & 0x100L) != 0) {
            this.ll.setOnClickListener(mCallback428);
            this.mboundView0.setOnClickListener(mCallback426);
            this.tvPic.setOnClickListener(mCallback427);
            this.tvSupport.setOnClickListener(mCallback429);
        }
        // Runs the included binding's pending work after its view model was set above, within this
        // same pass.
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        TopicCommunityListVM viewModel = mViewModel;
        // mViewModel is read once into a local so every branch sees the same object. With a null
        // view model, every click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The root (1) and ll (3) both call topicDetails, the avatar (2) calls otherInfo and
        // tvSupport (4) calls support. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.topicDetails();
                }
                break;
            }
            case 4: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.support();
                }
                break;
            }
            case 2: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.otherInfo();
                }
                break;
            }
            case 3: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.topicDetails();
                }
                break;
            }
        }
    }
    @NonNull
    public static ItemDiscoverFragmentTopicMorePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDiscoverFragmentTopicMorePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return ((ItemDiscoverFragmentTopicMorePicBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.item_discover_fragment_topic_more_pic, root, attachToRoot, bindingComponent));
    }
    @NonNull
    public static ItemDiscoverFragmentTopicMorePicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDiscoverFragmentTopicMorePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated without a parent, then checked and wrapped through bind.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.item_discover_fragment_topic_more_pic, null, false), bindingComponent);
    }
    @NonNull
    public static ItemDiscoverFragmentTopicMorePicBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDiscoverFragmentTopicMorePicBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view not inflated from this layout fails the tag check with a RuntimeException before
        // the constructor casts its slots.
        if (!"layout/item_discover_fragment_topic_more_pic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDiscoverFragmentTopicMorePicBinding(bindingComponent, view);
    }
}
