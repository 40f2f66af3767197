/*
 * Binds a discover-detail screen to a DiscoverDetailActivityVM. A RecyclerView is filled from the
 * view model's mergeItems through the binding-collection-adapter library, and a title TextView
 * shows titleField. Two EditTexts are two-way bound to the same commentTextField, and a send
 * TextView calls sendComment. State flows through mDirtyFlags: setViewModel sets bit 3,
 * invalidateAll sets bit 4, and changes to the three observed fields set bits 0 to 2 through
 * onFieldChange. executeBindings reads and clears the bits, re-registers observers and updates
 * only the views whose masks overlap the set bits. The two inverse listeners write edits back into
 * commentTextField, whose change then re-marks the text bit.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.DiscoverDetailActivityVM;

public class ActivityDiscoverdetailBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the views that have ids but no expressions, with their slots in the bindings array (6
     * to 23). Slots 0 to 5 are the tagged views that expressions update.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fl_face, 6);
        sViewsWithIds.put(R.id.smart_refresh_layout, 7);
        sViewsWithIds.put(R.id.face_line, 8);
        sViewsWithIds.put(R.id.ll_face, 9);
        sViewsWithIds.put(R.id.vp_contains, 10);
        sViewsWithIds.put(R.id.iv_image, 11);
        sViewsWithIds.put(R.id.fl_edit, 12);
        sViewsWithIds.put(R.id.rl_edit, 13);
        sViewsWithIds.put(R.id.rl_send, 14);
        sViewsWithIds.put(R.id.ll_edit, 15);
        sViewsWithIds.put(R.id.btn_face, 16);
        sViewsWithIds.put(R.id.iv_expression, 17);
        sViewsWithIds.put(R.id.iv_support, 18);
        sViewsWithIds.put(R.id.ll_edit_bottom, 19);
        sViewsWithIds.put(R.id.btn_face_bottom, 20);
        sViewsWithIds.put(R.id.iv_expression_bottom, 21);
        sViewsWithIds.put(R.id.rl_turn_white, 22);
        sViewsWithIds.put(R.id.iv_turn_black, 23);
    }
    // views
    @NonNull
    public final android.widget.ImageButton btnFace;
    @NonNull
    public final android.widget.ImageView btnFaceBottom;
    @NonNull
    public final android.widget.EditText editComment;
    @NonNull
    public final android.widget.EditText etSendBottom;
    @NonNull
    public final android.view.View faceLine;
    @NonNull
    public final android.widget.FrameLayout flEdit;
    @NonNull
    public final cn.welbenix.mapgo.widgets.facelib.ui.FaceRelativeLayout flFace;
    @NonNull
    public final android.widget.ImageView ivExpression;
    @NonNull
    public final android.widget.ImageView ivExpressionBottom;
    @NonNull
    public final android.widget.LinearLayout ivImage;
    @NonNull
    public final android.widget.TextView ivSupport;
    @NonNull
    public final android.widget.ImageView ivTurnBlack;
    @NonNull
    public final cn.welbenix.mapgo.widgets.CustomRecyclerView list;
    @NonNull
    public final android.widget.LinearLayout llEdit;
    @NonNull
    public final android.widget.LinearLayout llEditBottom;
    @NonNull
    public final android.widget.RelativeLayout llFace;
    @NonNull
    public final android.widget.RelativeLayout rlEdit;
    @NonNull
    public final android.widget.LinearLayout rlSend;
    @NonNull
    public final android.widget.RelativeLayout rlTurnWhite;
    @NonNull
    public final android.widget.FrameLayout rootView;
    @NonNull
    public final cn.welbenix.base.widget.refresh.SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final android.widget.TextView tvSend;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.support.v4.view.ViewPager vpContains;
    // variables
    @Nullable
    private DiscoverDetailActivityVM mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener editCommentandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when editComment's text changes, once the watcher has been installed by the first
        // full pass. It copies the text into viewModel.commentTextField.
        @Override
        public void onChange() {
            // Inverse of viewModel.commentTextField.get()
            //         is viewModel.commentTextField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editComment);
            // viewModel.commentTextField != null
            boolean viewModelCommentTextFieldJavaLangObjectNull = false;
            // viewModel.commentTextField
            android.databinding.ObservableField<java.lang.String> viewModelCommentTextField = null;
            // viewModel
            DiscoverDetailActivityVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // If either the view model or its commentTextField is null, the edit is dropped and
            // not stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCommentTextField = viewModel.commentTextField;

                viewModelCommentTextFieldJavaLangObjectNull = (viewModelCommentTextField) != (null);
                if (viewModelCommentTextFieldJavaLangObjectNull) {




                    // Setting the observed field marks bit 0x4 through
                    // onChangeViewModelCommentTextField. The next pass then writes this text into
                    // both EditTexts, which keeps them in step.
                    viewModelCommentTextField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener etSendBottomandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Works the same way as the editComment listener, but reads from etSendBottom. Both
        // listeners write to the same field.
        @Override
        public void onChange() {
            // Inverse of viewModel.commentTextField.get()
            //         is viewModel.commentTextField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etSendBottom);
            // viewModel.commentTextField != null
            boolean viewModelCommentTextFieldJavaLangObjectNull = false;
            // viewModel.commentTextField
            android.databinding.ObservableField<java.lang.String> viewModelCommentTextField = null;
            // viewModel
            DiscoverDetailActivityVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCommentTextField = viewModel.commentTextField;

                viewModelCommentTextFieldJavaLangObjectNull = (viewModelCommentTextField) != (null);
                if (viewModelCommentTextFieldJavaLangObjectNull) {




                    viewModelCommentTextField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        DiscoverDetailActivityVM viewModel = mViewModel;



        // sourceId is not checked because mCallback1, with id 1, is the only click callback. A
        // click while no view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.sendComment();
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Passing 3 to super reserves observer slots 0 to 2, which match the localFieldId values in
     * onFieldChange. mapBindings fills 24 slots. Tags are cleared only on the bound views (slots 0
     * to 5).
     */
    public ActivityDiscoverdetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.btnFace = (android.widget.ImageButton) bindings[16];
        this.btnFaceBottom = (android.widget.ImageView) bindings[20];
        this.editComment = (android.widget.EditText) bindings[2];
        this.editComment.setTag(null);
        this.etSendBottom = (android.widget.EditText) bindings[4];
        this.etSendBottom.setTag(null);
        this.faceLine = (android.view.View) bindings[8];
        this.flEdit = (android.widget.FrameLayout) bindings[12];
        this.flFace = (cn.welbenix.mapgo.widgets.facelib.ui.FaceRelativeLayout) bindings[6];
        this.ivExpression = (android.widget.ImageView) bindings[17];
        this.ivExpressionBottom = (android.widget.ImageView) bindings[21];
        this.ivImage = (android.widget.LinearLayout) bindings[11];
        this.ivSupport = (android.widget.TextView) bindings[18];
        this.ivTurnBlack = (android.widget.ImageView) bindings[23];
        this.list = (cn.welbenix.mapgo.widgets.CustomRecyclerView) bindings[1];
        this.list.setTag(null);
        this.llEdit = (android.widget.LinearLayout) bindings[15];
        this.llEditBottom = (android.widget.LinearLayout) bindings[19];
        this.llFace = (android.widget.RelativeLayout) bindings[9];
        this.rlEdit = (android.widget.RelativeLayout) bindings[13];
        this.rlSend = (android.widget.LinearLayout) bindings[14];
        this.rlTurnWhite = (android.widget.RelativeLayout) bindings[22];
        this.rootView = (android.widget.FrameLayout) bindings[0];
        this.rootView.setTag(null);
        this.smartRefreshLayout = (cn.welbenix.base.widget.refresh.SmartRefreshLayout) bindings[7];
        this.tvSend = (android.widget.TextView) bindings[3];
        this.tvSend.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[5];
        this.tvTitle.setTag(null);
        this.vpContains = (android.support.v4.view.ViewPager) bindings[10];
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Must come after mCallback1 is created, because the full pass it schedules attaches
        // mCallback1 to tvSend.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 4 alone overlaps every mask used in executeBindings (0x1f, 0x19, 0x1a, 0x1c
                // and 0x10), so the first pass binds everything and also does the one-time setup.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any bit being set until executeBindings clears them all.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 5 is the id checked here. Any other id returns false and stores nothing.
        boolean variableSet = true;
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            setViewModel((DiscoverDetailActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DiscoverDetailActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies inside masks 0x19, 0x1a and 0x1c, so a new view model re-reads the
            // list, title and comment sources. It does not rerun the 0x10 setup block.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public DiscoverDetailActivityVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passes to updateRegistration: 0 is
        // mergeItems, 1 is titleField and 2 is commentTextField. Any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMergeItems((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<cn.welbenix.base.vm.ListVM>) object, fieldId);
            case 1 :
                return onChangeViewModelTitleField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCommentTextField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMergeItems(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<cn.welbenix.base.vm.ListVM> ViewModelMergeItems, int fieldId) {
        // 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleField(android.databinding.ObservableField<java.lang.String> ViewModelTitleField, int fieldId) {
        // Only fieldId 0 marks the title bit (0x2). Any other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCommentTextField(android.databinding.ObservableField<java.lang.String> ViewModelCommentTextField, int fieldId) {
        // Only fieldId 0 marks the comment bit (0x4). Any other field id returns false.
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
        // Taking the bits and zeroing them under the lock means changes that arrive during this
        // pass set fresh bits for a later pass, so they are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCommentTextFieldGet = null;
        cn.welbenix.base.vm.LoggingRecyclerViewAdapter viewModelAdapter = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind viewModelItemBinding = null;
        java.lang.String viewModelTitleFieldGet = null;
        me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding viewModelIItemDataBinding = null;
        android.databinding.ObservableField<java.lang.String> viewModelCommentTextField = null;
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<cn.welbenix.base.vm.ListVM> viewModelMergeItems = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitleField = null;
        cn.welbenix.mapgo.vm.activity.DiscoverDetailActivityVM viewModel = mViewModel;

        // 0x1f covers all five bits. If none is set, nothing is read from the view model.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is bits 0, 3 and 4. For example, a mergeItems notification sets 0x1, and 0x1 &
            // 0x19 is nonzero, so the list is rebound. 0x1 & 0x1a and 0x1 & 0x1c are both 0, so
            // the title and the comment text are left alone.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.iItemDataBinding
                        viewModelIItemDataBinding = viewModel.iItemDataBinding;
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.mergeItems
                        viewModelMergeItems = viewModel.mergeItems;
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.adapter;
                    }
                    // Runs even when the view model is null, so the observer in slot 0 moves to
                    // the current list or is dropped rather than staying on an old one.
                    updateRegistration(0, viewModelMergeItems);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleField
                        viewModelTitleField = viewModel.titleField;
                    }
                    // Registering titleField in slot 1 before reading it lets a later set on the
                    // field come back as bit 0x2.
                    updateRegistration(1, viewModelTitleField);


                    // A null view model or null field leaves the title text null.
                    if (viewModelTitleField != null) {
                        // read viewModel.titleField.get()
                        viewModelTitleFieldGet = viewModelTitleField.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.commentTextField
                        viewModelCommentTextField = viewModel.commentTextField;
                    }
                    // Slot 2 is the field that both inverse listeners write to. Observing it here
                    // is what carries typed text across to the other EditText.
                    updateRegistration(2, viewModelCommentTextField);


                    if (viewModelCommentTextField != null) {
                        // read viewModel.commentTextField.get()
                        viewModelCommentTextFieldGet = viewModelCommentTextField.get();
                    }
            }
        }
        // Both EditTexts receive the same value, so text typed in one appears in the other after
        // the pass.
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.editComment, viewModelCommentTextFieldGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etSendBottom, viewModelCommentTextFieldGet);
        }
        // Bit 0x10 is set only by invalidateAll. So the text watchers, the wrap-content linear
        // layout manager and the send click listener are installed on a full invalidation only,
        // not when the view model is replaced.
        if ((dirtyFlags & 0x10L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editComment, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editCommentandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSendBottom, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSendBottomandroidTextAttrChanged);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.list, me.tatarka.bindingcollectionadapter2.LayoutManagers.linearWrapContent());
            this.tvSend.setOnClickListener(mCallback1);
        }
        // The adapter is given the view model's item binding, merged list, adapter and item data
        // binding. ItemIds and ViewHolderFactory are passed as null. With a null view model, all
        // four of these arguments are null.
        if ((dirtyFlags & 0x19L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.list, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelMergeItems, viewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<? super cn.welbenix.base.vm.ListVM>)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, viewModelIItemDataBinding);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Mask 0x1a means a change to titleField, a new view model or a full invalidation. The
            // comment bit alone does not touch the title.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleFieldGet);
        }
    }

    @NonNull
    public static ActivityDiscoverdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDiscoverdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Going through DataBindingUtil honours the root and attachToRoot arguments and builds
        // this class from the layout id.
        return (ActivityDiscoverdetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_discoverdetail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityDiscoverdetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDiscoverdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then relies on bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_discoverdetail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityDiscoverdetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDiscoverdetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal also rejects a null tag, so any view that is not the root
        // of activity_discoverdetail throws.
        if (!"layout/activity_discoverdetail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDiscoverdetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.mergeItems
        flag 1 (0x2L): viewModel.titleField
        flag 2 (0x4L): viewModel.commentTextField
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
