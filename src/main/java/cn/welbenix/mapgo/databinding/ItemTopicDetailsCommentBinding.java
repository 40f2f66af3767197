/*
 * Binds one comment row of a topic-details list to a TopicDetailsCommentListVM with the Android
 * data binding library, and hosts two included bindings, pic and card. Each observable field of
 * the view model is watched through a numbered registration. A change ORs one bit into mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears the flags, re-reads only the fields
 * whose bits are set, pushes the values into the views, and finally lets the included bindings
 * apply their own changes. Clicks on five views go through numbered callbacks that look up the
 * current view model at click time, so clicks do nothing until setViewModel has been given a
 * non-null model.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.ViewBindingAdapter;
import cn.welbenix.mapgo.vm.include.IncludeItemTopicDetailsCCVM;
import cn.welbenix.mapgo.vm.include.IncludeItemTopicDetailsCPVM;
import cn.welbenix.mapgo.vm.list.TopicDetailsCommentListVM;

public class ItemTopicDetailsCommentBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Eleven binding slots are used. The root is slot 0 and the text and image views are slots
        // 1 to 7. The two included layouts are slots 8 and 9, in the same order as their layout
        // names and ids, and rl_info is slot 10.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
                new String[]{"include_topic_details_comment_pic", "include_topic_details_comment_card"},
                new int[]{8, 9}, new int[]{cn.welbenix.mapgo.R.layout.include_topic_details_comment_pic, cn.welbenix.mapgo.R.layout.include_topic_details_comment_card});
        sViewsWithIds = new android.util.SparseIntArray();
        // rl_info is found by its view id rather than by a binding tag, which is why the
        // constructor clears no tag on it.
        sViewsWithIds.put(cn.welbenix.mapgo.R.id.rl_info, 10);
    }

    @NonNull
    private final RelativeLayout rlRoot;

    // views
    @NonNull
    public final cn.welbenix.base.widget.UcAvatarView ivPic;

    @NonNull
    public final ImageView ivSupport;

    @NonNull
    private final ImageView ivChat;

    @NonNull
    public final RelativeLayout rlInfo;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvData;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSupportNum;

    /**
     * The included bindings in slots 8 and 9 are used without null checks in invalidateAll,
     * hasPendingBindings and setLifecycleOwner, so the row layout must always contain both.
     */
    @Nullable
    public final IncludeTopicDetailsCommentPicBinding pic;

    @Nullable
    public final IncludeTopicDetailsCommentCardBinding card;

    /**
     * All five listeners are created once in the constructor with source ids 4, 5, 1, 3 and 2.
     * Each one forwards to _internalCallbackOnClick with its id, and that method picks which
     * view-model method to call.
     */
    @Nullable
    private final android.view.View.OnClickListener supportClickListener;

    @Nullable
    private final android.view.View.OnClickListener chatClickListener;

    @Nullable
    private final android.view.View.OnClickListener itemClickListener;

    @Nullable
    private final android.view.View.OnClickListener praiseClickListener;

    @Nullable
    private final android.view.View.OnClickListener avatarClickListener;

    // variables
    @Nullable
    private TopicDetailsCommentListVM mViewModel;

    // all bits set so the first pass binds everything
    private long mDirtyFlags = -1L;

    public ItemTopicDetailsCommentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the number of local field ids, 0 to 7, that onFieldChange dispatches on.
        super(bindingComponent, root, 8);
        // Fills the 11 slots described by sIncludes and sViewsWithIds. The fields below then pick
        // their views out of the array by slot index, and each tag is cleared once its view has
        // been mapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.card = (IncludeTopicDetailsCommentCardBinding) bindings[9];
        // onFieldChange treats a change reported by this included binding as local id 0.
        setContainedBinding(this.card);
        this.ivPic = (cn.welbenix.base.widget.UcAvatarView) bindings[1];
        this.ivPic.setTag(null);
        this.ivSupport = (ImageView) bindings[5];
        this.ivSupport.setTag(null);
        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.ivChat = (ImageView) bindings[6];
        this.ivChat.setTag(null);
        this.pic = (IncludeTopicDetailsCommentPicBinding) bindings[8];
        // onFieldChange treats a change reported by this included binding as local id 5.
        setContainedBinding(this.pic);
        this.rlInfo = (RelativeLayout) bindings[10];
        this.tvContent = (TextView) bindings[7];
        this.tvContent.setTag(null);
        this.tvData = (TextView) bindings[3];
        this.tvData.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvSupportNum = (TextView) bindings[4];
        this.tvSupportNum.setTag(null);
        setRootTag(root);
        // listeners
        supportClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        chatClickListener = new android.databinding.generated.callback.OnClickListener(this, 5);
        itemClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        praiseClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        avatarClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Runs after the listeners exist, because the first pass, triggered by the 0x200 bit,
        // attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x200 is enough to refresh every view, because each mask tested in
            // executeBindings includes that bit, for example 0x302 and 0x300.
            mDirtyFlags = 0x200L;
        }
        // The included bindings are invalidated as well, so they rebuild themselves when
        // executeBindingsOn runs at the end of the next pass.
        pic.invalidateAll();
        card.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own flags are read under the lock. The included bindings are asked only after the
        // lock is released, and either of them having pending work counts as pending here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (pic.hasPendingBindings()) {
            return true;
        }
        if (card.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5, the view model, belongs to this layout. Any other id returns false
        // so the caller can tell the value was not applied, and an object of the wrong type for id
        // 5 throws ClassCastException.
        if (5 == variableId) {
            setViewModel((TopicDetailsCommentListVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TopicDetailsCommentListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x100 makes the next pass re-read every field, move each registration to the new
            // model's fields, and hand the sub view models to pic and card. The listeners are not
            // rebound, since they read mViewModel on each click.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public TopicDetailsCommentListVM getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same lifecycle owner as this one.
        pic.setLifecycleOwner(lifecycleOwner);
        card.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration (1 to 4, 6 and 7) or the slot of
        // an included binding (0 for card, 5 for pic). Each handler turns a change into exactly
        // one dirty bit, and an unknown id returns false so nothing is rebound.
        switch (localFieldId) {
            case 0:
                return onChangeCard((IncludeTopicDetailsCommentCardBinding) object, fieldId);
            case 1:
                return onChangeViewModelDataField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelPraiseStateField((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelPraiseNumField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeViewModelNameField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onChangePic((IncludeTopicDetailsCommentPicBinding) object, fieldId);
            case 6:
                return onChangeViewModelPortraitField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7:
                return onChangeViewModelContentField((android.databinding.ObservableField<SpannableString>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCard(IncludeTopicDetailsCommentCardBinding Card, int fieldId) {
        // Only fieldId 0, meaning the whole observed object changed, marks a bit; any other field
        // id returns false. Every handler below follows the same pattern.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDataField(android.databinding.ObservableField<java.lang.String> ViewModelDataField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x2 selects both the dataField read and the tvData text update.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPraiseStateField(android.databinding.ObservableField<Boolean> ViewModelPraiseStateField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x4 selects the praise-state read and both praise drawables.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPraiseNumField(android.databinding.ObservableField<java.lang.String> ViewModelPraiseNumField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x8 selects the praiseNumField read and the tvSupportNum text.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNameField(android.databinding.ObservableField<java.lang.String> ViewModelNameField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x10 selects the nameField read and the tvName text.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePic(IncludeTopicDetailsCommentPicBinding Pic, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPortraitField(android.databinding.ObservableField<java.lang.String> ViewModelPortraitField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x40 selects the portraitField read and the setCircleAvatar call.
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelContentField(android.databinding.ObservableField<SpannableString> ViewModelContentField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x80 selects the contentField read and the tvContent text.
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dirty-bit layout: 0x1 card, 0x2 dataField, 0x4 praiseStateField, 0x8 praiseNumField, 0x10
     * nameField, 0x20 pic, 0x40 portraitField, 0x80 contentField, 0x100 view model replaced, 0x200
     * full invalidation. Each read block runs when its own bit, 0x100 or 0x200 is set, and its
     * apply step later uses the same mask, so a value is only set in the pass where it was read.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        ObservableField<String> viewModelDataField = null;
        String viewModelDataFieldGetValue = null;
        ObservableField<Boolean> viewModelPraiseStateField = null;
        Boolean viewModelPraiseStateFieldGetValue = null;
        boolean safeUnboxViewModelPraiseStateFieldGetValue = false;
        Drawable ivSupportPraiseDrawable = null;
        Drawable tvSupportNumPraiseDrawable = null;
        ObservableField<String> viewModelPraiseNumField = null;
        String viewModelPraiseNumFieldGetValue = null;
        ObservableField<String> viewModelNameField = null;
        String viewModelNameFieldGetValue = null;
        IncludeItemTopicDetailsCCVM viewModelIncludeItemTopicDetailsCCVM = null;
        IncludeItemTopicDetailsCPVM viewModelIncludeItemTopicDetailsCPVM = null;
        ObservableField<String> viewModelPortraitField = null;
        java.lang.String viewModelPortraitFieldGetValue = null;
        ObservableField<SpannableString> viewModelContentField = null;
        android.text.SpannableString viewModelContentFieldGetValue = null;
        synchronized (this) {
            // The flags are taken and reset in one locked step. A field that changes while this
            // pass runs therefore sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied once so that every read in this pass uses the same view model, even if mViewModel
        // is replaced meanwhile.
        cn.welbenix.mapgo.vm.list.TopicDetailsCommentListVM viewModel = mViewModel;

        // 0x3de is every field bit plus 0x100 and 0x200, without 0x1 and 0x20. A change reported
        // only by an included binding therefore skips all view-model reads here.
        if ((dirtyFlags & 0x3deL) != 0) {


            // Example: a new view model sets 0x100, and 0x100 & 0x302 is non-zero, so the
            // dataField value is read again for tvData.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dataField
                        viewModelDataField = viewModel.dataField;
                    }
                    // Moves observation slot 1 to whatever field object is current now, so later
                    // changes arrive from the new model's field rather than the old one.
                    updateRegistration(1, viewModelDataField);


                    if (viewModelDataField != null) {
                        // read viewModel.dataField.get()
                        viewModelDataFieldGetValue = viewModelDataField.get();
                    }
            }
            // A null model, a null field or a null value all unbox to false, so the
            // not-yet-praised icon is chosen. The chosen drawable is loaded twice, once for each
            // view: as the image of ivSupport and as the start drawable of tvSupportNum.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.praiseStateField
                        viewModelPraiseStateField = viewModel.praiseStateField;
                    }
                    updateRegistration(2, viewModelPraiseStateField);


                    if (viewModelPraiseStateField != null) {
                        // read viewModel.praiseStateField.get()
                        viewModelPraiseStateFieldGetValue = viewModelPraiseStateField.get();
                    }


                    // read safeUnbox(viewModel.praiseStateField.get())
                    safeUnboxViewModelPraiseStateFieldGetValue = android.databinding.ViewDataBinding.safeUnbox(viewModelPraiseStateFieldGetValue);
                if((dirtyFlags & 0x304L) != 0) {
                    if(safeUnboxViewModelPraiseStateFieldGetValue) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.praiseStateField ? @drawable/icon_topic_list_already_praise : @drawable/icon_topic_list_praise
                    ivSupportPraiseDrawable = safeUnboxViewModelPraiseStateFieldGetValue ? getDrawableFromResource(ivSupport, R.drawable.icon_topic_list_already_praise) : getDrawableFromResource(ivSupport, R.drawable.icon_topic_list_praise);
                    // read viewModel.praiseStateField ? @drawable/icon_topic_list_already_praise : @drawable/icon_topic_list_praise
                    tvSupportNumPraiseDrawable = safeUnboxViewModelPraiseStateFieldGetValue ? getDrawableFromResource(tvSupportNum, R.drawable.icon_topic_list_already_praise) : getDrawableFromResource(tvSupportNum, R.drawable.icon_topic_list_praise);
            }
            // 0x308 covers the praise-count text, kept separate from the praise-state drawables so
            // that either can update alone.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.praiseNumField
                        viewModelPraiseNumField = viewModel.praiseNumField;
                    }
                    updateRegistration(3, viewModelPraiseNumField);


                    if (viewModelPraiseNumField != null) {
                        // read viewModel.praiseNumField.get()
                        viewModelPraiseNumFieldGetValue = viewModelPraiseNumField.get();
                    }
            }
            // 0x310 covers the name text. A null view model leaves the value null, which is then
            // set on tvName.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nameField
                        viewModelNameField = viewModel.nameField;
                    }
                    updateRegistration(4, viewModelNameField);


                    if (viewModelNameField != null) {
                        // read viewModel.nameField.get()
                        viewModelNameFieldGetValue = viewModelNameField.get();
                    }
            }
            // 0x300 has no field bit, so the included view models are only re-read when the view
            // model is replaced or everything is invalidated. A change to any of the model's
            // observable fields does not re-read them.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.includeItemTopicDetailsCCVM
                        viewModelIncludeItemTopicDetailsCCVM = viewModel.includeItemTopicDetailsCCVM;
                        // read viewModel.includeItemTopicDetailsCPVM
                        viewModelIncludeItemTopicDetailsCPVM = viewModel.includeItemTopicDetailsCPVM;
                    }
            }
            // 0x340 covers the portrait, read here and passed to setCircleAvatar below.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.portraitField
                        viewModelPortraitField = viewModel.portraitField;
                    }
                    updateRegistration(6, viewModelPortraitField);


                    if (viewModelPortraitField != null) {
                        // read viewModel.portraitField.get()
                        viewModelPortraitFieldGetValue = viewModelPortraitField.get();
                    }
            }
            // 0x380 covers the content text, read as a SpannableString.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentField
                        viewModelContentField = viewModel.contentField;
                    }
                    updateRegistration(7, viewModelContentField);


                    if (viewModelContentField != null) {
                        // read viewModel.contentField.get()
                        viewModelContentFieldGetValue = viewModelContentField.get();
                    }
            }
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // With a null view model, both included bindings receive null.
            this.card.setViewModel(viewModelIncludeItemTopicDetailsCCVM);
            this.pic.setViewModel(viewModelIncludeItemTopicDetailsCPVM);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Listeners are attached only on full invalidation, which the constructor triggers.
            // They stay valid when the view model changes because each click reads mViewModel.
            this.ivPic.setOnClickListener(avatarClickListener);
            this.ivSupport.setOnClickListener(supportClickListener);
            this.rlRoot.setOnClickListener(itemClickListener);
            this.ivChat.setOnClickListener(chatClickListener);
            this.tvSupportNum.setOnClickListener(praiseClickListener);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // Runs again when the portrait value or the view model changes. A null portrait is
            // passed on unchanged.
            ViewBindingAdapter.setCircleAvatar(this.ivPic, viewModelPortraitFieldGetValue, 0, false, 36, 36);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // Uses the same mask as the read block, so the two drawables computed there are always
            // applied together.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivSupport, ivSupportPraiseDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.tvSupportNum, tvSupportNumPraiseDrawable);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, viewModelContentFieldGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvData, viewModelDataFieldGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelNameFieldGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // tvSupportNum takes its start drawable under 0x304 and its text under 0x308, from two
            // separate fields.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSupportNum, viewModelPraiseNumFieldGetValue);
        }
        // The included bindings apply their own pending changes last, after receiving their new
        // view models above.
        executeBindingsOn(pic);
        executeBindingsOn(card);
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source ids match the listeners built in the constructor: 1 row root, 2 avatar, 3 count
        // text, 4 praise icon, 5 chat icon. Ids 3 and 4 both call praise, so tapping the icon or
        // the count does the same thing. Each case reads mViewModel at click time and does nothing
        // when it is null; the clicked view is not used.
        switch (sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.welbenix.mapgo.vm.list.TopicDetailsCommentListVM viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // A row click always passes 0.
                    viewModel.itemClick(0);
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.welbenix.mapgo.vm.list.TopicDetailsCommentListVM viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.otherInfo();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.welbenix.mapgo.vm.list.TopicDetailsCommentListVM viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.praise();
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.welbenix.mapgo.vm.list.TopicDetailsCommentListVM viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.praise();
                }
                break;
            }
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.welbenix.mapgo.vm.list.TopicDetailsCommentListVM viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.chat();
                }
                break;
            }
        }
    }

    @NonNull
    public static ItemTopicDetailsCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTopicDetailsCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates item_topic_details_comment through DataBindingUtil, optionally attaching it to
        // root.
        return (ItemTopicDetailsCommentBinding) DataBindingUtil.inflate(inflater, cn.welbenix.mapgo.R.layout.item_topic_details_comment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemTopicDetailsCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTopicDetailsCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then maps the result through bind.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.item_topic_details_comment, null, false), bindingComponent);
    }

    @NonNull
    public static ItemTopicDetailsCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTopicDetailsCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag. Any other view, or a view with no tag,
        // throws RuntimeException instead of having its views mapped into the wrong slots.
        if (!"layout/item_topic_details_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTopicDetailsCommentBinding(bindingComponent, view);
    }
}
