/*
 * Connects the views of the activity_emotion_articles layout to an EmotionArticlesActivityVM. The
 * constructor looks up every view into final fields and marks everything dirty so that the first
 * rebind runs. setViewModel and onFieldChange record changes to the view model and its three
 * observables as bits in mDirtyFlags. executeBindings takes and clears those bits under the object
 * lock, rereads only the values they cover and pushes them into the views. Typing in either
 * comment box writes back into the shared commentTextField, which keeps the two boxes in step, and
 * three click listeners route through _internalCallbackOnClick to view-model actions.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.base.vm.ListVM;
import cn.welbenix.base.vm.LoggingRecyclerViewAdapter;
import cn.welbenix.base.widget.refresh.SmartRefreshLayout;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.emotion.EmotionArticlesActivityVM;
import cn.welbenix.mapgo.widgets.CustomRecyclerView;
import cn.welbenix.mapgo.widgets.facelib.ui.FaceRelativeLayout;

import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;

public class ActivityEmotionArticlesBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds the views that need no binding logic, each keyed by view id with its slot in the array
     * that mapBindings returns; slots 0 to 7 belong to the views that take bound values or
     * listeners.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 8 to 27 fill the rest of the 28-slot array that the constructor asks for, so the
        // highest slot here must stay below that size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_face, 8);
        sViewsWithIds.put(R.id.smart_refresh_layout, 9);
        sViewsWithIds.put(R.id.face_line, 10);
        sViewsWithIds.put(R.id.ll_face, 11);
        sViewsWithIds.put(R.id.vp_contains, 12);
        sViewsWithIds.put(R.id.iv_image, 13);
        sViewsWithIds.put(R.id.fl_edit, 14);
        sViewsWithIds.put(R.id.rl_edit, 15);
        sViewsWithIds.put(R.id.rl_send, 16);
        sViewsWithIds.put(R.id.ll_edit, 17);
        sViewsWithIds.put(R.id.btn_face, 18);
        sViewsWithIds.put(R.id.iv_expression, 19);
        sViewsWithIds.put(R.id.iv_support, 20);
        sViewsWithIds.put(R.id.ll_edit_bottom, 21);
        sViewsWithIds.put(R.id.ll_et_bottom, 22);
        sViewsWithIds.put(R.id.btn_face_bottom, 23);
        sViewsWithIds.put(R.id.iv_expression_bottom, 24);
        sViewsWithIds.put(R.id.ll_video_external, 25);
        sViewsWithIds.put(R.id.tv_comment, 26);
        sViewsWithIds.put(R.id.rl_turn_white, 27);
    }
    // views
    @NonNull
    public final ImageButton btnFace;
    @NonNull
    public final ImageView btnFaceBottom;
    @NonNull
    public final EditText editComment;
    @NonNull
    public final EditText etSendBottom;
    @NonNull
    public final View faceLine;
    @NonNull
    public final FrameLayout flEdit;
    @NonNull
    public final FaceRelativeLayout flFace;
    @NonNull
    public final ImageView ivExpression;
    @NonNull
    public final ImageView ivExpressionBottom;
    @NonNull
    public final LinearLayout ivImage;
    @NonNull
    public final TextView ivSupport;
    @NonNull
    public final ImageView ivTurnBlack;
    @NonNull
    public final CustomRecyclerView list;
    @NonNull
    public final LinearLayout llEdit;
    @NonNull
    public final LinearLayout llEditBottom;
    @NonNull
    public final LinearLayout llEtBottom;
    @NonNull
    public final RelativeLayout llFace;
    @NonNull
    public final LinearLayout llVideoExternal;
    @NonNull
    public final RelativeLayout rlEdit;
    @NonNull
    public final LinearLayout rlSend;
    @NonNull
    public final RelativeLayout rlTurnWhite;
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final LinearLayout tvComment;
    @NonNull
    public final TextView tvGetWx;
    @NonNull
    public final TextView tvSend;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewPager vpContains;
    // variables
    @Nullable
    private EmotionArticlesActivityVM mViewModel;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback229;
    /**
     * Calls back into _internalCallbackOnClick with source id 1, which tvSend uses to reach
     * sendComment; mCallback229 (id 2, tvGetWx) and mCallback230 (id 3) work the same way.
     */
    @Nullable
    private final View.OnClickListener mCallback228;
    /**
     * Used by ivTurnBlack to reach clickFinish.
     */
    @Nullable
    private final View.OnClickListener mCallback230;
    // Inverse Binding Event Handlers
    private InverseBindingListener editCommentandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when editComment's text changes and copies that text into
        // viewModel.commentTextField; nothing happens if the view model or the field is null.
        // Setting the field fires onChangeViewModelCommentTextField (bit 0x4), so the next rebind
        // writes the same text into etSendBottom as well.
        @Override
        public void onChange() {
            // Inverse of viewModel.commentTextField.get()
            //         is viewModel.commentTextField.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editComment);
            // localize variables for thread safety
            // viewModel.commentTextField != null
            boolean viewModelCommentTextFieldJavaLangObjectNull = false;
            // viewModel.commentTextField
            android.databinding.ObservableField<String> viewModelCommentTextField = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            cn.welbenix.mapgo.vm.activity.emotion.EmotionArticlesActivityVM viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCommentTextField = viewModel.commentTextField;

                viewModelCommentTextFieldJavaLangObjectNull = (viewModelCommentTextField) != (null);
                if (viewModelCommentTextFieldJavaLangObjectNull) {




                    viewModelCommentTextField.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener etSendBottomandroidTextAttrChanged = new InverseBindingListener() {
        // Mirror of the editComment listener for etSendBottom; both write to the one
        // commentTextField, so the last box typed into decides the value shown in both.
        @Override
        public void onChange() {
            // Inverse of viewModel.commentTextField.get()
            //         is viewModel.commentTextField.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etSendBottom);
            // localize variables for thread safety
            // viewModel.commentTextField != null
            boolean viewModelCommentTextFieldJavaLangObjectNull = false;
            // viewModel.commentTextField
            android.databinding.ObservableField<String> viewModelCommentTextField = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            cn.welbenix.mapgo.vm.activity.emotion.EmotionArticlesActivityVM viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCommentTextField = viewModel.commentTextField;

                viewModelCommentTextFieldJavaLangObjectNull = (viewModelCommentTextField) != (null);
                if (viewModelCommentTextFieldJavaLangObjectNull) {




                    viewModelCommentTextField.set(callbackArg_0);
                }
            }
        }
    };
    // processBindings fields
    private long mDirtyFlags = -1L;

    public ActivityEmotionArticlesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 reserves observable slots 0 to 2, which are the localFieldId values that
        // onFieldChange and updateRegistration use.
        super(bindingComponent, root, 3);
        // Slot numbers used below come from the layout's bound tags (0 to 7) and from
        // sViewsWithIds (8 to 27); a cast fails if a view in the layout changes type.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.btnFace = (ImageButton) bindings[18];
        this.btnFaceBottom = (ImageView) bindings[23];
        this.editComment = (EditText) bindings[2];
        this.editComment.setTag(null);
        this.etSendBottom = (EditText) bindings[4];
        this.etSendBottom.setTag(null);
        this.faceLine = (View) bindings[10];
        this.flEdit = (FrameLayout) bindings[14];
        this.flFace = (FaceRelativeLayout) bindings[8];
        this.ivExpression = (ImageView) bindings[19];
        this.ivExpressionBottom = (ImageView) bindings[24];
        this.ivImage = (LinearLayout) bindings[13];
        this.ivSupport = (TextView) bindings[20];
        this.ivTurnBlack = (ImageView) bindings[6];
        this.ivTurnBlack.setTag(null);
        this.list = (CustomRecyclerView) bindings[1];
        this.list.setTag(null);
        this.llEdit = (LinearLayout) bindings[17];
        this.llEditBottom = (LinearLayout) bindings[21];
        this.llEtBottom = (LinearLayout) bindings[22];
        this.llFace = (RelativeLayout) bindings[11];
        this.llVideoExternal = (LinearLayout) bindings[25];
        this.rlEdit = (RelativeLayout) bindings[15];
        this.rlSend = (LinearLayout) bindings[16];
        this.rlTurnWhite = (RelativeLayout) bindings[27];
        this.rootView = (FrameLayout) bindings[0];
        this.rootView.setTag(null);
        this.smartRefreshLayout = (SmartRefreshLayout) bindings[9];
        this.tvComment = (LinearLayout) bindings[26];
        this.tvGetWx = (TextView) bindings[5];
        this.tvGetWx.setTag(null);
        this.tvSend = (TextView) bindings[3];
        this.tvSend.setTag(null);
        this.tvTitle = (TextView) bindings[7];
        this.tvTitle.setTag(null);
        this.vpContains = (ViewPager) bindings[12];
        // Stores this binding on the root view so that the binding can be found again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback229 = new OnClickListener(this, 2);
        // Ids 1 to 3 must match the cases in _internalCallbackOnClick, or the click is dropped.
        mCallback228 = new OnClickListener(this, 1);
        mCallback230 = new OnClickListener(this, 3);
        // Schedules the first pass; without it the listeners, layout manager and initial texts
        // would never be set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only 0x10 rather than OR-ing, which is enough because every mask in
                // executeBindings (0x1f, 0x19, 0x1a, 0x1c) includes 0x10, so a full pass rereads
                // all values and also runs the 0x10-only setup block.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from the view model, one of its fields or a full invalidation,
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the variable id for viewModel, the same id passed to notifyPropertyChanged in
        // setViewModel; any other id returns false so the caller knows the variable was not taken.
        if (5 == variableId) {
            setViewModel((EmotionArticlesActivityVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable EmotionArticlesActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in masks 0x19, 0x1a and 0x1c, so a new view model (or null) makes the list,
            // title and comment groups all reread. For example, dirty = 0x8 gives 0x8 & 0x1a =
            // 0x8, so the title is refreshed, while 0x8 & 0x10 = 0 leaves the listeners as they
            // are.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that property 5 changed; the rebind request follows so
        // that the views catch up.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public EmotionArticlesActivityVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 for
        // mergeItems, 1 for titleField, 2 for commentTextField. A true result means a bit was set
        // and a rebind is needed, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMergeItems((MergeObservableList<ListVM>) object, fieldId);
            case 1 :
                return onChangeViewModelTitleField((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelCommentTextField((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMergeItems(MergeObservableList<ListVM> ViewModelMergeItems, int fieldId) {
        // Only fieldId 0 marks the list dirty; any other id is ignored and returns false, so no
        // rebind is scheduled for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleField(ObservableField<String> ViewModelTitleField, int fieldId) {
        // Same rule as the list handler, setting bit 0x2 so that only the title group reruns.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCommentTextField(ObservableField<String> ViewModelCommentTextField, int fieldId) {
        // Sets bit 0x4, which refreshes both comment EditTexts together.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a change that arrives during
        // this pass sets new bits and causes another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.welbenix.mapgo.vm.activity.emotion.EmotionArticlesActivityVM viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.OnItemBind viewModelItemBinding = null;
        java.lang.String viewModelTitleFieldGet = null;
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<cn.welbenix.base.vm.ListVM> viewModelMergeItems = null;
        java.lang.String viewModelCommentTextFieldGet = null;
        LoggingRecyclerViewAdapter viewModelAdapter = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitleField = null;
        android.databinding.ObservableField<java.lang.String> viewModelCommentTextField = null;

        // 0x1f covers all five bits, so the value reads below are skipped entirely when nothing is
        // dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10 | 0x8 | 0x1, so item binding, items and adapter are reread on a full
            // pass, a new view model or a change to the merged list.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.mergeItems
                        viewModelMergeItems = viewModel.mergeItems;
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.adapter;
                    }
                    // Moves the slot-0 listener to the current list, or drops it when the list or
                    // view model is null, so that later list changes reach onFieldChange.
                    updateRegistration(0, viewModelMergeItems);
            }
            // 0x1a is 0x10 | 0x8 | 0x2.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleField
                        viewModelTitleField = viewModel.titleField;
                    }
                    // Re-registering on each pass keeps slot 1 watching the titleField of the
                    // current view model rather than an old one.
                    updateRegistration(1, viewModelTitleField);


                    // Leaves the title text null when the view model or field is missing, and that
                    // null is still passed to setText below.
                    if (viewModelTitleField != null) {
                        // read viewModel.titleField.get()
                        viewModelTitleFieldGet = viewModelTitleField.get();
                    }
            }
            // 0x1c is 0x10 | 0x8 | 0x4.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.commentTextField
                        viewModelCommentTextField = viewModel.commentTextField;
                    }
                    updateRegistration(2, viewModelCommentTextField);


                    if (viewModelCommentTextField != null) {
                        // read viewModel.commentTextField.get()
                        viewModelCommentTextFieldGet = viewModelCommentTextField.get();
                    }
            }
        }
        // Both EditTexts get the same string, which is how text typed in one shows up in the
        // other.
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.editComment, viewModelCommentTextFieldGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etSendBottom, viewModelCommentTextFieldGet);
        }
        // Runs only on a full invalidation, as from the constructor or invalidateAll, not on
        // setViewModel. The click listeners read mViewModel at click time, so they need no
        // rewiring when the model changes.
        if ((dirtyFlags & 0x10L) != 0) {

            // Only the after-change inverse listener is passed; the before, on and after text
            // callbacks are null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editComment, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editCommentandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSendBottom, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSendBottomandroidTextAttrChanged);
            this.ivTurnBlack.setOnClickListener(mCallback230);
            // The RecyclerView gets a linear layout manager once, before the adapter is set by the
            // 0x19 block below in the same first pass.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.list, me.tatarka.bindingcollectionadapter2.LayoutManagers.linearWrapContent());
            this.tvGetWx.setOnClickListener(mCallback229);
            this.tvSend.setOnClickListener(mCallback228);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Passes the view model's item binding, merged items and adapter; with a null view
            // model all three are null. Item ids, view holder factory and item data binding are
            // passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.list, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.<cn.welbenix.base.vm.ListVM>toItemBinding(viewModelItemBinding), viewModelMergeItems, viewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<? super java.lang.Object>)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding<cn.welbenix.base.vm.ListVM>)null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Runs for 0x1a, covering both a new title value and a new or null titleField.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleFieldGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        cn.welbenix.mapgo.vm.activity.emotion.EmotionArticlesActivityVM viewModel = mViewModel;
        // sourceId is the id given to each OnClickListener in the constructor: 1 for tvSend, 2 for
        // tvGetWx, 3 for ivTurnBlack. A click while mViewModel is null does nothing, and an
        // unknown id falls through with no action.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Submits whatever commentTextField holds, which the inverse listeners have
                    // kept in step with the boxes.
                    viewModel.sendComment();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Reached from the tvGetWx click.
                    viewModel.getTeacherWX();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Reached from the ivTurnBlack click.
                    viewModel.clickFinish();
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityEmotionArticlesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the overload below inflates the layout through
        // DataBindingUtil, attaching to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEmotionArticlesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityEmotionArticlesBinding)android.databinding.DataBindingUtil.<ActivityEmotionArticlesBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_emotion_articles, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityEmotionArticlesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEmotionArticlesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag check applies here
        // too.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_emotion_articles, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityEmotionArticlesBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEmotionArticlesBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from another layout, or one with a null
        // tag, fails the equals check and throws before any cast.
        if (!"layout/activity_emotion_articles_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Reaching the constructor means the tag matched, so mapBindings can look up the slots of
        // this layout.
        return new ActivityEmotionArticlesBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.mergeItems
        flag 1 (0x2L): viewModel.titleField
        flag 2 (0x4L): viewModel.commentTextField
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
