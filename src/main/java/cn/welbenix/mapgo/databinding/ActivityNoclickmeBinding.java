/*
 * Binds a layout of two dozen views to a NoClickMeActivityVM. The view model's merged item list,
 * item binding and adapter drive the recycler view `list`. Its commentTextField is shown in two
 * EditTexts and is written back from either one. A click on tvSend calls sendComment. Changes are
 * recorded as bits in mDirtyFlags under the object lock by invalidateAll, setViewModel and
 * onFieldChange; executeBindings later consumes those bits and updates only the views in the
 * matching groups, and the static inflate/bind methods build instances and schedule a full first
 * pass.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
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

import cn.welbenix.base.vm.ListVM;
import cn.welbenix.base.vm.LoggingRecyclerViewAdapter;
import cn.welbenix.base.widget.refresh.SmartRefreshLayout;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.NoClickMeActivityVM;
import cn.welbenix.mapgo.widgets.CustomRecyclerView;
import cn.welbenix.mapgo.widgets.facelib.ui.FaceRelativeLayout;

import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;

public class ActivityNoclickmeBinding extends ViewDataBinding implements OnClickListener.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 5 to 23 are views found by id alone;
        // slots 0 to 4 carry bound expressions and are found by their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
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
        sViewsWithIds.put(R.id.btn_face_bottom, 19);
        sViewsWithIds.put(R.id.iv_expression_bottom, 20);
        sViewsWithIds.put(R.id.rl_turn_white, 21);
        sViewsWithIds.put(R.id.iv_turn_black, 22);
        sViewsWithIds.put(R.id.tv_turn_disappear, 23);
    }
    /**
     * Each view field below is filled once in the constructor from its slot in the bindings array
     * and is never reassigned.
     */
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
    public final RelativeLayout llFace;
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
    public final TextView tvSend;
    @NonNull
    public final TextView tvTurnDisappear;
    @NonNull
    public final ViewPager vpContains;
    // variables.
    @Nullable
    private NoClickMeActivityVM mViewModel;

    /**
     * The 2 passed to super is the number of observable fields this binding may watch: local id 0
     * is mergeItems and local id 1 is commentTextField, matching the updateRegistration calls and
     * the onFieldChange switch.
     */
    public ActivityNoclickmeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        // 24 is one more than the highest slot index, 23, so every entry in sViewsWithIds and
        // every tagged view has a place.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.btnFace = (ImageButton) bindings[15];
        this.btnFaceBottom = (ImageView) bindings[19];
        this.editComment = (EditText) bindings[2];
        // Tagged views have their lookup tags cleared once captured; setRootTag runs after all of
        // them, so the root ends up carrying this binding's tag.
        this.editComment.setTag(null);
        this.etSendBottom = (EditText) bindings[4];
        this.etSendBottom.setTag(null);
        this.faceLine = (View) bindings[7];
        this.flEdit = (FrameLayout) bindings[11];
        this.flFace = (FaceRelativeLayout) bindings[5];
        this.ivExpression = (ImageView) bindings[16];
        this.ivExpressionBottom = (ImageView) bindings[20];
        this.ivImage = (LinearLayout) bindings[10];
        this.ivSupport = (TextView) bindings[17];
        this.ivTurnBlack = (ImageView) bindings[22];
        this.list = (CustomRecyclerView) bindings[1];
        this.list.setTag(null);
        this.llEdit = (LinearLayout) bindings[14];
        this.llEditBottom = (LinearLayout) bindings[18];
        this.llFace = (RelativeLayout) bindings[8];
        this.rlEdit = (RelativeLayout) bindings[12];
        this.rlSend = (LinearLayout) bindings[13];
        this.rlTurnWhite = (RelativeLayout) bindings[21];
        this.rootView = (FrameLayout) bindings[0];
        this.rootView.setTag(null);
        this.smartRefreshLayout = (SmartRefreshLayout) bindings[6];
        this.tvSend = (TextView) bindings[3];
        this.tvSend.setTag(null);
        this.tvTurnDisappear = (TextView) bindings[23];
        this.vpContains = (ViewPager) bindings[9];
        setRootTag(root);
        // listeners
        mCallback450 = new OnClickListener(this, 1);
        // Sets only bit 0x8, which falls inside every mask group in executeBindings, so the first
        // pass attaches watchers, layout manager and click listener as well as the data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x8 already covers the 0xd, 0xe and 0x8 groups, so
            // any older bits would add nothing.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not consumed it yet; this binding has no
            // nested bindings to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the only variable id this layout accepts. Any other id returns false so the caller
        // can see it was ignored, while a value of the wrong type at id 5 fails the cast.
        if (5 == variableId) {
            setViewModel((NoClickMeActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable NoClickMeActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both the list group 0xd and the text group 0xe. After setViewModel
            // alone, dirtyFlags is 0x4: 0x4 & 0xd and 0x4 & 0xe are nonzero, so the adapter and
            // both texts are rebound, but 0x4 & 0x8 is zero, so listeners are not reattached.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public NoClickMeActivityVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true reports that a flag
        // was set, so a rebind should follow; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMergeItems((MergeObservableList<ListVM>) object, fieldId);
            case 1 :
                return onChangeViewModelCommentTextField((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMergeItems(MergeObservableList<ListVM> ViewModelMergeItems, int fieldId) {
        // Only fieldId 0 marks the list dirty; other ids change no flags and return false. Bit 0x1
        // falls only in the 0xd group, so a list change redoes just the adapter call, not the
        // texts.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCommentTextField(ObservableField<String> ViewModelCommentTextField, int fieldId) {
        // Bit 0x2 lies only in the 0xe group, so a change to the field refreshes the two EditTexts
        // and nothing else.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a change that arrives during
        // this pass sets fresh bits and schedules another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCommentTextFieldGet = null;
        OnItemBind<ListVM> viewModelItemBinding = null;
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<ListVM> viewModelMergeItems = null;
        LoggingRecyclerViewAdapter viewModelAdapter = null;
        me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding<ListVM> viewModelIItemDataBinding = null;
        // The model is read into a local once, so the whole pass works from one reference even if
        // setViewModel runs meanwhile.
        cn.welbenix.mapgo.vm.activity.NoClickMeActivityVM viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelCommentTextField = null;

        // 0xf is the union of all four bits. The groups are 0xd = 0x8|0x4|0x1 for the list and 0xe
        // = 0x8|0x4|0x2 for the text.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    // With a null model every value stays null, so the old list observation is
                    // dropped and the adapter call receives nulls.
                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.mergeItems
                        viewModelMergeItems = viewModel.mergeItems;
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.adapter;
                        // read viewModel.iItemDataBinding
                        viewModelIItemDataBinding = viewModel.iItemDataBinding;
                    }
                    // Slot 0 now observes this list, so its later changes reach onFieldChange. A
                    // different list or null replaces or drops the earlier observation.
                    updateRegistration(0, viewModelMergeItems);
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.commentTextField
                        viewModelCommentTextField = viewModel.commentTextField;
                    }
                    // Registration comes before reading get(), so any later set() on this field
                    // reaches onFieldChange slot 1 and triggers the 0x2 path.
                    updateRegistration(1, viewModelCommentTextField);


                    // A null field leaves the text value null, which is then written to both
                    // EditTexts.
                    if (viewModelCommentTextField != null) {
                        // read viewModel.commentTextField.get()
                        viewModelCommentTextFieldGet = viewModelCommentTextField.get();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Both EditTexts show the same value. Typing in one sets the field through its inverse
            // listener, which raises 0x2 and rewrites both boxes, so they mirror each other.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editComment, viewModelCommentTextFieldGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etSendBottom, viewModelCommentTextFieldGet);
        }
        // These calls refer only to the binding's own listeners and views, not to the model, so
        // they run only on full invalidation, once per invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editComment, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editCommentandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSendBottom, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSendBottomandroidTextAttrChanged);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.list, me.tatarka.bindingcollectionadapter2.LayoutManagers.linearWrapContent());

            // A tap on tvSend reaches _internalCallbackOnClick with callback id 1.
            this.tvSend.setOnClickListener(mCallback450);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Reruns whenever the model or its merged list changes, passing the model's item
            // binding, list, adapter and item data binding; item ids and the view holder factory
            // are left null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.list, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelMergeItems, viewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, viewModelIItemDataBinding);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback450;
    /**
     * sourceId is not examined because tvSend's id-1 callback is the only one. The model is read
     * once, so the null check and sendComment use the same reference; with no model the click does
     * nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        cn.welbenix.mapgo.vm.activity.NoClickMeActivityVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.sendComment();
        }
    }

    @NonNull
    public static ActivityNoclickmeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNoclickmeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityNoclickmeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_noclickme, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNoclickmeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNoclickmeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then checks the tag and builds the
        // binding through bind.
        return bind(inflater.inflate(R.layout.activity_noclickme, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityNoclickmeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNoclickmeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag marks a root inflated from activity_noclickme. Any other view, including one
        // with no tag, throws instead of binding mismatched slots.
        if (!"layout/activity_noclickme_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNoclickmeBinding(bindingComponent, view);
    }
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener editCommentandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.commentTextField.get()
            //         is viewModel.commentTextField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editComment);
            // localize variables for thread safety
            // viewModel
            cn.welbenix.mapgo.vm.activity.NoClickMeActivityVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.commentTextField
            android.databinding.ObservableField<java.lang.String> viewModelCommentTextField = null;



            // Copies editComment's current text into commentTextField, and stores nothing if the
            // model or field is null. The set() then comes back through onFieldChange slot 1 as
            // bit 0x2.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCommentTextField = viewModel.commentTextField;

                if (viewModelCommentTextField != null) {
                    viewModelCommentTextField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener etSendBottomandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.commentTextField.get()
            //         is viewModel.commentTextField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etSendBottom);
            // localize variables for thread safety
            // viewModel
            cn.welbenix.mapgo.vm.activity.NoClickMeActivityVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.commentTextField
            android.databinding.ObservableField<java.lang.String> viewModelCommentTextField = null;



            // Works like the editComment listener but reads etSendBottom. Because both boxes write
            // the one field, the box edited last decides the value.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCommentTextField = viewModel.commentTextField;

                if (viewModelCommentTextField != null) {
                    viewModelCommentTextField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
