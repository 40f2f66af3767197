/*
 * Binds one discover-feed list item, made of an avatar, nickname, title text, date, a first
 * picture, comment and like counts and a like icon, to a TopicCommunityListVM. Setting the view
 * model or any of its eight ObservableFields sets bits in mDirtyFlags and asks for a rebind. The
 * next executeBindings call snapshots and clears those bits, rereads only the fields whose bits
 * are set, and pushes their values into the views. Three click listeners on the root, the avatar
 * and the like count all route through _internalCallbackOnClick, which calls the matching
 * view-model method. The static inflate and bind factories build the binding from the item layout.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.base.widget.CircleImageView;
import cn.welbenix.mapgo.BR;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.ViewBindingAdapter;
import cn.welbenix.mapgo.vm.list.TopicCommunityListVM;

/**
 * Acts as the single listener for all three generated click callbacks, and tells them apart by the
 * integer id each was created with.
 */
public class ItemDiscoverFragmentTopicOnlyPicBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Avatar view; its click opens otherInfo and its image comes from the avatar field.
     */
    @NonNull
    public final CircleImageView cIv;
    @NonNull
    public final ImageView ivPic;
    @NonNull
    public final LinearLayout ll;
    /**
     * Read without a lock by executeBindings and by the click handler, each of which copies it
     * into a local first, so one pass sees a single view model.
     */
    @Nullable
    private TopicCommunityListVM mViewModel;
    @Nullable
    private final View.OnClickListener mCallback576;
    @Nullable
    private final View.OnClickListener mCallback577;
    @Nullable
    private final View.OnClickListener mCallback575;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvComment;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvData;
    @NonNull
    public final TextView tvDot;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSupport;
    /**
     * Bits 0x1 to 0x80 mark the avatar, praise state, first picture, creation time, comment count,
     * title, like count and nickname fields. 0x100 marks a new view model, and 0x200 marks the
     * one-time listener and picture setup. Access is guarded by synchronized(this).
     */
    private long mDirtyFlags;

    static {
        // Index 8 and 9 sit after the eight bound views 0 to 7, so mapBindings finds ll and tvDot
        // by id rather than by binding tag.
        sViewsWithIds.put(R.id.ll, 8);
        sViewsWithIds.put(R.id.tv_dot, 9);
    }

    public ItemDiscoverFragmentTopicOnlyPicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the number of observable slots, one for each ObservableField watched through
        // updateRegistration, slots 0 to 7.
        super(bindingComponent, root, 8);
        // Starts with every bit set; invalidateAll below then replaces this with exactly 0x200.
        this.mDirtyFlags = -1L;

        // Ten views in all: indices 0 to 7 are tagged bound views and 8 to 9 come from
        // sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, ItemDiscoverFragmentTopicOnlyPicBinding.sIncludes, ItemDiscoverFragmentTopicOnlyPicBinding.sViewsWithIds);
        this.cIv = (cn.welbenix.base.widget.CircleImageView) bindings[1];
        // Clearing the binding tag after lookup stops a later mapBindings pass from matching this
        // view again; tvDot and ll keep their tags because they were found by id.
        this.cIv.setTag(null);
        this.ivPic = (ImageView) bindings[4];
        this.ivPic.setTag(null);
        this.ll = (LinearLayout) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvComment = (TextView) bindings[6];
        this.tvComment.setTag(null);
        this.tvContent = (TextView) bindings[3];
        this.tvContent.setTag(null);
        this.tvData = (TextView) bindings[5];
        this.tvData.setTag(null);
        this.tvDot = (TextView) bindings[9];
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvSupport = (TextView) bindings[7];
        this.tvSupport.setTag(null);
        this.setRootTag(root);
        // listeners
        this.mCallback576 = new OnClickListener(this, 2);
        this.mCallback577 = new OnClickListener(this, 3);
        this.mCallback575 = new OnClickListener(this, 1);
        // Forces the first executeBindings to set up listeners and read every field, even before a
        // view model is set.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, leaving only 0x200. Every field mask (for example 0x301)
            // includes 0x200, so this single bit still makes all eight fields reread.
            this.mDirtyFlags = 512;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including the transient 0x200 setup bit, counts as pending work.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 5 is the generated id for the viewModel variable; any other id leaves state unchanged
        // and returns false, so callers can tell the variable was not accepted.
        if (5 == variableId) {
            this.setViewModel((cn.welbenix.mapgo.vm.list.TopicCommunityListVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TopicCommunityListVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x100 appears in all eight field masks (0x301 through 0x380), so a new or null view
            // model causes every field to be reread and re-registered.
            this.mDirtyFlags |= 0x100L;
        }
        // Notifies with the variable id 5, not a local field slot; slot 5 in onFieldChange is the
        // title field, a separate numbering.
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable

    public TopicCommunityListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 avatar, 1 praise state, 2 first
        // picture, 3 creation time, 4 comment count, 5 title, 6 like count, 7 nickname. An unknown
        // slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAvatarField((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelPraiseStateField((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelMFirstPicUrl((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelCreatTimeField((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelCommentNumField((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelTitleField((ObservableField<android.text.SpannableString>) object, fieldId);
            case 6:
                return onChangeViewModelLikeNumField((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeViewModelNickNameField((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelAvatarField(ObservableField<String> viewModelAvatarField, int fieldId) {
        // Only a whole-value change (BR._all), as sent by ObservableField.set, marks the bit.
        // Returning true lets the base class schedule a rebind; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPraiseStateField(ObservableField<Boolean> viewModelPraiseStateField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMFirstPicUrl(ObservableField<String> viewModelMFirstPicUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCreatTimeField(ObservableField<String> viewModelCreatTimeField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCommentNumField(ObservableField<String> viewModelCommentNumField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitleField(ObservableField<SpannableString> viewModelTitleField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLikeNumField(ObservableField<String> viewModelLikeNumField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNickNameField(ObservableField<String> viewModelNickNameField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Holds a private copy of the flags, so changes arriving mid-pass set fresh bits for the
        // next pass instead of being lost.
        long dirtyFlags = 0;
        ObservableField<Boolean> viewModelPraiseStateField = null;
        ObservableField<String> viewModelMFirstPicUrl = null;
        ObservableField<String> viewModelCreatTimeField = null;
        String viewModelCreatTimeFieldGet = null;
        ObservableField<String> viewModelCommentNumField = null;
        String viewModelMFirstPicUrlGet = null;
        ObservableField<android.text.SpannableString> viewModelTitleField = null;
        ObservableField<String> viewModelLikeNumField = null;
        String viewModelLikeNumFieldGet = null;
        String viewModelCommentNumFieldGet = null;
        Drawable tvSupportAndroidDrawableDrawableBooleanDrawableDrawableTvSupportAndroidDrawableDrawableR0DrawableIconTopicListAlreadyPraisetvSupportAndroidDrawableDrawableR0DrawableIconTopicListPraise = null;
        ObservableField<String> viewModelNickNameField = null;
        Boolean viewModelPraiseStateFieldGet = null;
        String viewModelAvatarFieldGet = null;
        SpannableString viewModelTitleFieldGet = null;
        String viewModelNickNameFieldGet = null;
        ObservableField<String> viewModelAvatarField = null;
        TopicCommunityListVM viewModel = mViewModel;
        // dirty flag
        synchronized (this) {
            // Read and clear happen under one lock; work is then done outside it on the local
            // copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelPraiseStateFieldGetJavaLangObjectObjectBooleanGetViewModelPraiseStateFieldJavaLangObjectObjectViewModelPraiseStateFieldGetViewModelPraiseStateFieldAndroidDatabindingObservableFieldsGet = false;

        // 0x3ff covers bits 0x1 to 0x200, every reason that needs a field read.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Example: an avatar change sets 0x1, and 0x1 & 0x301 is nonzero, so only this block
            // runs; 0x1 & 0x302 is zero, so the praise block is skipped.
            if ((dirtyFlags & 0x301L) != 0) {

                    // read viewModel.avatarField
                    viewModelAvatarField = (viewModel != null) ? viewModel.avatarField : null;
                    // Moves slot 0's listener to the current avatar field, or drops it when the
                    // view model is null, so later sets on the field reach onFieldChange with id
                    // 0.
                    updateRegistration(0, viewModelAvatarField);


                    // read viewModel.avatarField.get()
                    viewModelAvatarFieldGet = ((viewModelAvatarField != null) ? viewModelAvatarField.get() : null);
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    // read viewModel.praiseStateField
                    viewModelPraiseStateField = (viewModel != null) ? viewModel.praiseStateField : null;
                    updateRegistration(1, viewModelPraiseStateField);


                    // read viewModel.praiseStateField.get()
                    viewModelPraiseStateFieldGet = ((viewModelPraiseStateField != null) ? viewModelPraiseStateField.get() : null);
                    // read viewModel.praiseStateField.get() ? @drawable/icon_topic_list_already_praise : @drawable/icon_topic_list_praise
                    int viewModelPraiseStateFieldGetJavaLangObjectObjectBooleanGetViewModelPraiseStateFieldJavaLangObjectObjectViewModelPraiseStateFieldGetViewModelPraiseStateFieldAndroidDatabindingObservableFieldsGetInt = 0;
                    // safeUnbox turns a null Boolean into false. A null view model, null field or
                    // unset value therefore all show the not-yet-praised icon.
                    viewModelPraiseStateFieldGetJavaLangObjectObjectBooleanGetViewModelPraiseStateFieldJavaLangObjectObjectViewModelPraiseStateFieldGetViewModelPraiseStateFieldAndroidDatabindingObservableFieldsGet = ViewDataBinding.safeUnbox(viewModelPraiseStateFieldGet);
                // The 0x800 and 0x400 bits are recorded only in the local copy and are not stored
                // back into mDirtyFlags.
                if((dirtyFlags & 0x302L) != 0) {
                    if (viewModelPraiseStateFieldGetJavaLangObjectObjectBooleanGetViewModelPraiseStateFieldJavaLangObjectObjectViewModelPraiseStateFieldGetViewModelPraiseStateFieldAndroidDatabindingObservableFieldsGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // Example: praise state true gives icon_topic_list_already_praise, while false
                    // or null gives icon_topic_list_praise. That resource id is then loaded
                    // relative to tvSupport's context.
                    viewModelPraiseStateFieldGetJavaLangObjectObjectBooleanGetViewModelPraiseStateFieldJavaLangObjectObjectViewModelPraiseStateFieldGetViewModelPraiseStateFieldAndroidDatabindingObservableFieldsGetInt = viewModelPraiseStateFieldGetJavaLangObjectObjectBooleanGetViewModelPraiseStateFieldJavaLangObjectObjectViewModelPraiseStateFieldGetViewModelPraiseStateFieldAndroidDatabindingObservableFieldsGet ? R.drawable.icon_topic_list_already_praise : R.drawable.icon_topic_list_praise;


                    // read (viewModel.praiseStateField.get() ? @drawable/icon_topic_list_already_praise : @drawable/icon_topic_list_praise)
                    tvSupportAndroidDrawableDrawableBooleanDrawableDrawableTvSupportAndroidDrawableDrawableR0DrawableIconTopicListAlreadyPraisetvSupportAndroidDrawableDrawableR0DrawableIconTopicListPraise = getDrawableFromResource(tvSupport, viewModelPraiseStateFieldGetJavaLangObjectObjectBooleanGetViewModelPraiseStateFieldJavaLangObjectObjectViewModelPraiseStateFieldGetViewModelPraiseStateFieldAndroidDatabindingObservableFieldsGetInt);
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    // read viewModel.mFirstPicUrl
                    viewModelMFirstPicUrl = (viewModel != null) ? viewModel.mFirstPicUrl : null;
                    // Slot 2 follows the first picture URL, which is shown in ivPic below.
                    updateRegistration(2, viewModelMFirstPicUrl);


                    // read viewModel.mFirstPicUrl.get()
                    viewModelMFirstPicUrlGet = ((viewModelMFirstPicUrl != null) ? viewModelMFirstPicUrl.get() : null);
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    // read viewModel.creatTimeField
                    viewModelCreatTimeField = (viewModel != null) ? viewModel.creatTimeField : null;
                    updateRegistration(3, viewModelCreatTimeField);


                    // read viewModel.creatTimeField.get()
                    viewModelCreatTimeFieldGet = ((viewModelCreatTimeField != null) ? viewModelCreatTimeField.get() : null);
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    // read viewModel.commentNumField
                    viewModelCommentNumField = (viewModel != null) ? viewModel.commentNumField : null;
                    updateRegistration(4, viewModelCommentNumField);


                    // read viewModel.commentNumField.get()
                    viewModelCommentNumFieldGet = ((viewModelCommentNumField != null) ? viewModelCommentNumField.get() : null);
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    // read viewModel.titleField
                    viewModelTitleField = (viewModel != null) ? viewModel.titleField : null;
                    updateRegistration(5, viewModelTitleField);


                    // read viewModel.titleField.get()
                    viewModelTitleFieldGet = ((viewModelTitleField != null) ? viewModelTitleField.get() : null);
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    // read viewModel.likeNumField
                    viewModelLikeNumField = (viewModel != null) ? viewModel.likeNumField : null;
                    updateRegistration(6, viewModelLikeNumField);


                    // read viewModel.likeNumField.get()
                    viewModelLikeNumFieldGet = ((viewModelLikeNumField != null) ? viewModelLikeNumField.get() : null);
            }
            // 0x380 is the nickname bit 0x80 plus the view-model and setup bits.
            if ((dirtyFlags & 0x380L) != 0) {

                    // read viewModel.nickNameField
                    viewModelNickNameField = (viewModel != null) ? viewModel.nickNameField : null;
                    updateRegistration(7, viewModelNickNameField);


                    // read viewModel.nickNameField.get()
                    viewModelNickNameFieldGet = ((viewModelNickNameField != null) ? viewModelNickNameField.get() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {

            this.cIv.setOnClickListener(mCallback576);
            // Runs before the ivPic setImage call below, so on the first pass the picture URL is
            // applied after this setup.
            ViewBindingAdapter.setRoundImage(this.ivPic, ((String) (null)), ((Drawable) (null)), 0, 130, 96);
            this.mboundView0.setOnClickListener(mCallback575);
            this.tvSupport.setOnClickListener(mCallback577);
        }
        // Uses the null-safe string read earlier; a missing view model passes a null URL with null
        // placeholder and error drawables.
        if ((dirtyFlags & 0x301L) != 0) {

            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.cIv, viewModelAvatarFieldGet, ((Drawable) (null)), ((Drawable) (null)));
        }
        if ((dirtyFlags & 0x304L) != 0) {

            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.ivPic, viewModelMFirstPicUrlGet, ((Drawable) (null)), ((Drawable) (null)));
        }
        // Each view update uses the same mask as the read block that produced its value. The local
        // then holds a real value, not its null default, whenever the update runs.
        if ((dirtyFlags & 0x310L) != 0) {

            TextViewBindingAdapter.setText(this.tvComment, viewModelCommentNumFieldGet);
        }
        // The creation-time value drives both tvData's text and the movement-method call on
        // tvContent, so both are reapplied whenever bit 0x8 is dirty.
        if ((dirtyFlags & 0x308L) != 0) {

            ViewBindingAdapter.setMovementMethod(this.tvContent, viewModelCreatTimeFieldGet);
            TextViewBindingAdapter.setText(this.tvData, viewModelCreatTimeFieldGet);
        }
        // tvContent receives a SpannableString title here, separately from the creation-time
        // update above.
        if ((dirtyFlags & 0x320L) != 0) {

            TextViewBindingAdapter.setText(this.tvContent, viewModelTitleFieldGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            TextViewBindingAdapter.setText(this.tvName, viewModelNickNameFieldGet);
        }
        // Sets the start drawable chosen from the praise state, so the icon flips whenever the
        // praise field changes.
        if ((dirtyFlags & 0x302L) != 0) {

            TextViewBindingAdapter.setDrawableStart(this.tvSupport, tvSupportAndroidDrawableDrawableBooleanDrawableDrawableTvSupportAndroidDrawableDrawableR0DrawableIconTopicListAlreadyPraisetvSupportAndroidDrawableDrawableR0DrawableIconTopicListPraise);
        }
        // Updates the like count text on the same tvSupport whose click triggers support().
        if ((dirtyFlags & 0x340L) != 0) {

            TextViewBindingAdapter.setText(this.tvSupport, viewModelLikeNumFieldGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        TopicCommunityListVM viewModel = mViewModel;
        // The view model is read once into a local, so a concurrent setViewModel cannot switch it
        // between the null check and the call.
        boolean viewModelJavaLangObjectNull = false;



        // A click while no view model is set does nothing, in every case.
        switch (sourceId) {
            case 2: {
                // viewModel.otherInfo()
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {




                    viewModel.otherInfo();
                }
                break;
            }
            case 3: {
                // viewModel.support()
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {




                    viewModel.support();
                }
                break;
            }
            case 1: {
                // viewModel.topicDetails()
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {




                    viewModel.topicDetails();
                }
                break;
            }
        }
    }
    @NonNull
    public static ItemDiscoverFragmentTopicOnlyPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return ItemDiscoverFragmentTopicOnlyPicBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDiscoverFragmentTopicOnlyPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil so the view can be attached to root when attachToRoot
        // is true.
        return (ItemDiscoverFragmentTopicOnlyPicBinding)DataBindingUtil.<ItemDiscoverFragmentTopicOnlyPicBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.item_discover_fragment_topic_only_pic, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemDiscoverFragmentTopicOnlyPicBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemDiscoverFragmentTopicOnlyPicBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDiscoverFragmentTopicOnlyPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and not attached, then goes through bind, which checks the root
        // tag.
        return ItemDiscoverFragmentTopicOnlyPicBinding.bind(inflater.inflate(cn.welbenix.mapgo.R.layout.item_discover_fragment_topic_only_pic, null, false), bindingComponent);
    }
    @NonNull
    public static ItemDiscoverFragmentTopicOnlyPicBinding bind(@NonNull View view) {
        return ItemDiscoverFragmentTopicOnlyPicBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDiscoverFragmentTopicOnlyPicBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry the layout tag produced for this item layout; any other view,
        // including one with no tag, is rejected with a RuntimeException before the constructor
        // runs.
        if (!"layout/item_discover_fragment_topic_only_pic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDiscoverFragmentTopicOnlyPicBinding(bindingComponent, view);
    }
}
