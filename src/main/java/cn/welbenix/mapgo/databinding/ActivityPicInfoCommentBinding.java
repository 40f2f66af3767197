/*
 * Binds the picture-comment screen's layout to a PicInfoCommentVM through Android data binding.
 * The constructor pulls views out of the inflated tree, and executeBindings pushes view-model
 * state into them. Bits in mDirtyFlags record what has changed (the merged item list, the comment
 * text field, the view model itself, or a full rebind), and executeBindings reads and clears them
 * under the object's lock before it touches any view. Both EditTexts share the view model's
 * commentTextField in both directions, and a tap on the send text calls sendComment on the view
 * model.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.base.widget.refresh.SmartRefreshLayout;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.widgets.CustomRecyclerView;
import cn.welbenix.mapgo.widgets.facelib.ui.FaceRelativeLayout;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * Implementing OnClickListener.Listener lets the single shared click callback, created with source
 * id 1, route taps back into _internalCallbackOnClick on this object.
 */
public class ActivityPicInfoCommentBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fl_face, 5);
        sViewsWithIds.put(R.id.smart_refresh_layout, 6);
        sViewsWithIds.put(R.id.face_line, 7);
        sViewsWithIds.put(R.id.ll_face, 8);
        sViewsWithIds.put(R.id.vp_contains, 9);
        sViewsWithIds.put(R.id.iv_image, 10);
        sViewsWithIds.put(R.id.fl_edit, 11);
        sViewsWithIds.put(R.id.rl_edit, 12);
        sViewsWithIds.put(R.id.rl_send, 13);
        sViewsWithIds.put(R.id.ll_edit, 14);
        sViewsWithIds.put(R.id.btn_face, 15);
        sViewsWithIds.put(R.id.iv_expression, 16);
        sViewsWithIds.put(R.id.iv_support, 17);
        sViewsWithIds.put(R.id.ll_edit_bottom, 18);
        sViewsWithIds.put(R.id.ll_et_bottom, 19);
        sViewsWithIds.put(R.id.btn_face_bottom, 20);
        sViewsWithIds.put(R.id.iv_expression_bottom, 21);
        sViewsWithIds.put(R.id.ll_video_external, 22);
        sViewsWithIds.put(R.id.rl_service_comment, 23);
        sViewsWithIds.put(R.id.rl_service_gitf, 24);
        sViewsWithIds.put(R.id.rl_service_yueta, 25);
        sViewsWithIds.put(R.id.rl_turn_white, 26);
        sViewsWithIds.put(R.id.iv_turn_black, 27);
        sViewsWithIds.put(R.id.tv_turn_disappear, 28);
        sViewsWithIds.put(R.id.iv_turn_black_more, 29);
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
    public final ImageView ivTurnBlackMore;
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
    public final RelativeLayout rlServiceComment;
    @NonNull
    public final RelativeLayout rlServiceGitf;
    @NonNull
    public final RelativeLayout rlServiceYueta;
    @NonNull
    public final RelativeLayout rlTurnWhite;
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final TextView tvSend;
    @NonNull
    public final TextView tvTurnDisappear;
    @NonNull
    public final ViewPager vpContains;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.activity.PicInfoCommentVM mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    // Inverse Binding Event Handlers

    private android.databinding.InverseBindingListener editCommentTextChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.commentTextField.get()
            //         is viewModel.commentTextField.set((java.lang.String) ((Object) ...))
            String VariableeditCommentGetViewModelCommentTextFieldGet = null;
            // localize variables for thread safety
            // viewModel.commentTextField
            android.databinding.ObservableField<java.lang.String> viewModelCommentTextField = null;
            // viewModel
            cn.welbenix.mapgo.vm.activity.PicInfoCommentVM viewModel = mViewModel;
            // editComment.getText()
            java.lang.CharSequence editCommentGetText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.commentTextField != null
            boolean viewModelCommentTextFieldJavaLangObjectNull = false;

            // The text is read straight from the view at the moment of the change, not from any
            // cached value.
            editCommentGetText = android.databinding.adapters.TextViewBindingAdapter.getTextString(editComment);
            VariableeditCommentGetViewModelCommentTextFieldGet = (editCommentGetText.toString());
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // If the view model or its field is null, the typed text is dropped and nothing is
            // stored.
            if (viewModelJavaLangObjectNull) {
                viewModelCommentTextField = viewModel.commentTextField;
                // viewModel.commentTextField != null
                viewModelCommentTextFieldJavaLangObjectNull = (viewModelCommentTextField) != (null);
                if (viewModelCommentTextFieldJavaLangObjectNull) {
                    // viewModel.commentTextField.set((java.lang.String) ((Object) ...))
                    viewModelCommentTextField.set(((java.lang.String) (VariableeditCommentGetViewModelCommentTextFieldGet)));
                }
            }
        }
    };
    /**
     * Same write-back as for editComment but from the bottom box. Because both boxes feed one
     * field, typing in either marks flag 0x2 and the next rebind copies the text into both boxes.
     */
    private android.databinding.InverseBindingListener etSendBottomTextChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.commentTextField.get()
            //         is viewModel.commentTextField.set((java.lang.String) ((Object) ...))
            String VariableetSendBottomGetViewModelCommentTextFieldGet = null;
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.commentTextField != null
            boolean viewModelCommentTextFieldJavaLangObjectNull = false;
            // etSendBottom.getText()
            java.lang.CharSequence etSendBottomGetText = null;
            // viewModel
            cn.welbenix.mapgo.vm.activity.PicInfoCommentVM viewModel = mViewModel;
            // viewModel.commentTextField
            android.databinding.ObservableField<java.lang.String> viewModelCommentTextField = null;

            etSendBottomGetText = android.databinding.adapters.TextViewBindingAdapter.getTextString(etSendBottom);
            VariableetSendBottomGetViewModelCommentTextFieldGet = (etSendBottomGetText.toString());
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // A null view model or null field drops the edit, exactly as in the other listener.
            if (viewModelJavaLangObjectNull) {
                viewModelCommentTextField = viewModel.commentTextField;
                // viewModel.commentTextField != null
                viewModelCommentTextFieldJavaLangObjectNull = (viewModelCommentTextField) != (null);
                if (viewModelCommentTextFieldJavaLangObjectNull) {
                    // viewModel.commentTextField.set((java.lang.String) ((Object) ...))
                    viewModelCommentTextField.set(((java.lang.String) (VariableetSendBottomGetViewModelCommentTextFieldGet)));
                }
            }
        }
    };
    // dirty flags, all set until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 2 passed to super is the number of observable slots. Slot 0 watches mergeItems and slot
     * 1 watches commentTextField, matching the cases in onFieldChange.
     */
    public ActivityPicInfoCommentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        // mapBindings walks the view tree into a 30-entry array, indexes 0 to 29, using the tagged
        // views and the sViewsWithIds table.
        final Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.btnFace = (ImageButton) bindings[15];
        this.btnFaceBottom = (ImageView) bindings[20];
        this.editComment = (EditText) bindings[2];
        this.editComment.setTag(null);
        this.etSendBottom = (EditText) bindings[4];
        this.etSendBottom.setTag(null);
        this.faceLine = (View) bindings[7];
        this.flEdit = (FrameLayout) bindings[11];
        this.flFace = (FaceRelativeLayout) bindings[5];
        this.ivExpression = (ImageView) bindings[16];
        this.ivExpressionBottom = (ImageView) bindings[21];
        this.ivImage = (LinearLayout) bindings[10];
        this.ivSupport = (TextView) bindings[17];
        this.ivTurnBlack = (ImageView) bindings[27];
        this.ivTurnBlackMore = (ImageView) bindings[29];
        this.list = (CustomRecyclerView) bindings[1];
        this.list.setTag(null);
        this.llEdit = (LinearLayout) bindings[14];
        this.llEditBottom = (LinearLayout) bindings[18];
        this.llEtBottom = (LinearLayout) bindings[19];
        this.llFace = (RelativeLayout) bindings[8];
        this.llVideoExternal = (LinearLayout) bindings[22];
        this.rlEdit = (RelativeLayout) bindings[12];
        this.rlSend = (LinearLayout) bindings[13];
        this.rlServiceComment = (RelativeLayout) bindings[23];
        this.rlServiceGitf = (RelativeLayout) bindings[24];
        this.rlServiceYueta = (RelativeLayout) bindings[25];
        this.rlTurnWhite = (RelativeLayout) bindings[26];
        this.rootView = (FrameLayout) bindings[0];
        this.rootView.setTag(null);
        this.smartRefreshLayout = (SmartRefreshLayout) bindings[6];
        this.tvSend = (TextView) bindings[3];
        this.tvSend.setTag(null);
        this.tvTurnDisappear = (TextView) bindings[28];
        this.vpContains = (ViewPager) bindings[9];
        // Tags the root with this binding so the binding can later be found again from the view.
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        // Schedules the first rebind; without it no view-model data or listeners would reach the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 0x8 alone already satisfies every mask in
            // executeBindings (0x8 & 0xd and 0x8 & 0xe are both nonzero), so all blocks run on the
            // next pass.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 5 is the only variable this binding accepts (the same id setViewModel announces). Any
        // other id returns false so the caller knows it was not applied.
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.activity.PicInfoCommentVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.activity.PicInfoCommentVM ViewModel) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is part of both the 0xd and the 0xe masks, so swapping the view model
            // rereads both the item list and the comment text.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that variable 5 changed before the rebind is queued.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.activity.PicInfoCommentVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Returning true
        // marks the binding dirty so a rebind is requested; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMergeItems((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<cn.welbenix.base.vm.ListVM>) object, fieldId);
            case 1 :
                return onChangeViewModelCommentTextField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMergeItems(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<cn.welbenix.base.vm.ListVM> ViewModelMergeItems, int fieldId) {
        switch (fieldId) {
            // Only property id 0 counts as a change of the list; any other id is ignored and
            // causes no rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCommentTextField(android.databinding.ObservableField<java.lang.String> ViewModelCommentTextField, int fieldId) {
        switch (fieldId) {
            // As with the list, only property id 0 marks the text field dirty (bit 0x2).
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a change arriving while views are
        // updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelCommentTextFieldGetViewModelCommentTextFieldGet = null;
        java.lang.String viewModelCommentTextFieldGet = null;
        OnItemBind viewModelItemBinding = null;
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<cn.welbenix.base.vm.ListVM> viewModelMergeItems = null;
        me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding viewModelIItemDataBinding = null;
        android.databinding.ObservableField<java.lang.String> viewModelCommentTextField = null;
        cn.welbenix.base.vm.LoggingRecyclerViewAdapter viewModelAdapter = null;
        cn.welbenix.mapgo.vm.activity.PicInfoCommentVM viewModel = mViewModel;

        // 0xd covers mergeItems (0x1), the view model (0x4) and the full rebind (0x8). For
        // example, an update to the list alone gives 0x1 & 0xd = 0x1 and rereads the adapter
        // inputs.
        if ((dirtyFlags & 0xdL) != 0) {



                // With a null view model all four values stay null; passing null to
                // updateRegistration then stops watching the old list.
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
            // Observing the list here is what makes its later changes reach onFieldChange with
            // slot 0.
            updateRegistration(0, viewModelMergeItems);
        }
        // 0xe covers the text field (0x2), the view model (0x4) and the full rebind (0x8). A pure
        // list change (0x1) skips this block, because 0x1 & 0xe = 0.
        if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    // read viewModel.commentTextField
                    viewModelCommentTextField = viewModel.commentTextField;
                }
            // Re-registering on each pass follows a field replaced on a new view model; null stops
            // watching.
            updateRegistration(1, viewModelCommentTextField);


            // A missing field leaves the text null, and both boxes are then set from that null
            // value.
            if (viewModelCommentTextField != null) {
                // read viewModel.commentTextField.get()
                viewModelCommentTextFieldGet = viewModelCommentTextField.get();
            }


            // read viewModel.commentTextField.get()
            viewModelCommentTextFieldGetViewModelCommentTextFieldGet = viewModelCommentTextFieldGet;
        }

        if ((dirtyFlags & 0xeL) != 0) {

            // Both boxes get the same value, keeping them in step with the single field that
            // either box can write.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editComment, viewModelCommentTextFieldGetViewModelCommentTextFieldGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etSendBottom, viewModelCommentTextFieldGetViewModelCommentTextFieldGet);
        }
        // Bit 0x8 is set only by invalidateAll, so the watchers, layout manager and click listener
        // are attached on a full rebind, not on every data change.
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the after-change hook is supplied; it is the inverse listener that writes the
            // text back to the view model.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editComment, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editCommentTextChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSendBottom, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSendBottomTextChanged);
            me.tatarka.bindingcollectionadapter2.LayoutManagers.LayoutManagerFactory layoutManagerFactory = null;
            // The list gets a linear layout manager whose size wraps its content.
            layoutManagerFactory = me.tatarka.bindingcollectionadapter2.LayoutManagers.linearWrapContent();
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.list, layoutManagerFactory);
            // Taps on the send text go through mCallback into _internalCallbackOnClick.
            this.tvSend.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Rebuilds the adapter binding from the view model's item binding, merged list,
            // adapter and item-data binding. Item ids and the view-holder factory are passed as
            // null, so the library's defaults apply.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.list, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelMergeItems, viewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, viewModelIItemDataBinding);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        cn.welbenix.mapgo.vm.activity.PicInfoCommentVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because mCallback, with id 1, is the only callback. With a null
        // view model the tap does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.sendComment();
        }
    }
    @NonNull
    public static ActivityPicInfoCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the other overloads also fill in defaults and
        // delegate onward.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPicInfoCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding tied to it.
        return android.databinding.DataBindingUtil.<ActivityPicInfoCommentBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_pic_info_comment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPicInfoCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPicInfoCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind, so the layout-tag
        // check below still applies.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_pic_info_comment, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPicInfoCommentBinding bind(@NonNull View view) {
        // Binds an already inflated view, using the default binding component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPicInfoCommentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; any other view, including one from a
        // different layout, is rejected with a RuntimeException that names the tag it found.
        if (!"layout/activity_pic_info_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPicInfoCommentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.mergeItems
        flag 1 (0x2L): viewModel.commentTextField
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
