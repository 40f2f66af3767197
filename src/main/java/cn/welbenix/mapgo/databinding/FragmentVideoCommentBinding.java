/*
 * Connects the video comment layout to a VideoCommentFragmentVM: it fills the comment RecyclerView
 * from the view model's items and sends send-button taps to sendComment(). The constructor finds
 * 21 views by slot index, creates one click callback and calls invalidateAll. Three dirty bits
 * drive executeBindings: 0x1 when the observed items list reports a change, 0x2 when a new view
 * model is set, and 0x4 on full invalidation. Bits 0x1 and 0x2 re-read the view model's adapter
 * fields, re-register the items list and reapply the adapter. Bit 0x4 also sets the layout manager
 * and the send listener. The items list is observed through local field slot 0, which is how list
 * changes come back in through onFieldChange.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.mapgo.R;

public class FragmentVideoCommentBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps layout ids to bindings-array slots; slots 0 (rootView), 1 (list) and 2 (tvSend) are
        // missing because they are bound views whose tags the constructor clears.
        sViewsWithIds.put(R.id.fl_face, 3);
        sViewsWithIds.put(R.id.smart_refresh_layout, 4);
        sViewsWithIds.put(R.id.face_line, 5);
        sViewsWithIds.put(R.id.ll_face, 6);
        sViewsWithIds.put(R.id.vp_contains, 7);
        sViewsWithIds.put(R.id.iv_image, 8);
        sViewsWithIds.put(R.id.fl_edit, 9);
        sViewsWithIds.put(R.id.rl_edit, 10);
        sViewsWithIds.put(R.id.rl_send, 11);
        sViewsWithIds.put(R.id.ll_edit, 12);
        sViewsWithIds.put(R.id.edit_comment, 13);
        sViewsWithIds.put(R.id.btn_face, 14);
        sViewsWithIds.put(R.id.iv_expression, 15);
        sViewsWithIds.put(R.id.iv_support, 16);
        sViewsWithIds.put(R.id.ll_edit_bottom, 17);
        sViewsWithIds.put(R.id.et_send_bottom, 18);
        sViewsWithIds.put(R.id.btn_face_bottom, 19);
        sViewsWithIds.put(R.id.iv_expression_bottom, 20);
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
    public final android.widget.FrameLayout rootView;
    @NonNull
    public final cn.welbenix.base.widget.refresh.SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final android.widget.TextView tvSend;
    @NonNull
    public final android.support.v4.view.ViewPager vpContains;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.fragment.VideoCommentFragmentVM mViewModel;
    /**
     * All bits set at start, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback664;

    public FragmentVideoCommentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument reserves one observed-field slot, which updateRegistration(0, ...)
        // fills with viewModel.items.
        super(bindingComponent, root, 1);
        // 21 slots, indices 0 to 20, the highest in sViewsWithIds being 20.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.btnFace = (android.widget.ImageButton) bindings[14];
        this.btnFaceBottom = (android.widget.ImageView) bindings[19];
        this.editComment = (android.widget.EditText) bindings[13];
        this.etSendBottom = (android.widget.EditText) bindings[18];
        this.faceLine = (android.view.View) bindings[5];
        this.flEdit = (android.widget.FrameLayout) bindings[9];
        this.flFace = (cn.welbenix.mapgo.widgets.facelib.ui.FaceRelativeLayout) bindings[3];
        this.ivExpression = (android.widget.ImageView) bindings[15];
        this.ivExpressionBottom = (android.widget.ImageView) bindings[20];
        this.ivImage = (android.widget.LinearLayout) bindings[8];
        this.ivSupport = (android.widget.TextView) bindings[16];
        this.list = (cn.welbenix.mapgo.widgets.CustomRecyclerView) bindings[1];
        this.list.setTag(null);
        this.llEdit = (android.widget.LinearLayout) bindings[12];
        this.llEditBottom = (android.widget.LinearLayout) bindings[17];
        this.llFace = (android.widget.RelativeLayout) bindings[6];
        this.rlEdit = (android.widget.RelativeLayout) bindings[10];
        this.rlSend = (android.widget.LinearLayout) bindings[11];
        this.rootView = (android.widget.FrameLayout) bindings[0];
        this.rootView.setTag(null);
        this.smartRefreshLayout = (cn.welbenix.base.widget.refresh.SmartRefreshLayout) bindings[4];
        this.tvSend = (android.widget.TextView) bindings[2];
        this.tvSend.setTag(null);
        this.vpContains = (android.support.v4.view.ViewPager) bindings[7];
        setRootTag(root);
        // listeners
        mCallback664 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, but executeBindings tests 0x7 for the adapter blocks, so a full
                // invalidation runs every block.
                mDirtyFlags = 0x4L;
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
        // Only variable id 5 is accepted; other ids return false without side effects.
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.fragment.VideoCommentFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.fragment.VideoCommentFragmentVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read every adapter field and re-register items. For
            // example, a new view model gives flags 0x2, and 0x2 & 0x7 is nonzero while 0x2 & 0x4
            // is zero, so the adapter is rebuilt but the listener is not re-set.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.fragment.VideoCommentFragmentVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; any other slot returns false and requests no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((android.databinding.ObservableList<cn.welbenix.mapgo.vm.list.CommentListVM>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList<cn.welbenix.mapgo.vm.list.CommentListVM> ViewModelItems, int fieldId) {
        // Only fieldId 0 marks the list dirty; returning true tells the base class to schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        me.tatarka.bindingcollectionadapter2.OnItemBind viewModelPropertiesItemBinding = null;
        android.databinding.ObservableList<cn.welbenix.mapgo.vm.list.CommentListVM> viewModelProperties = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelPropertiesItemBindingToItemBinding = null;
        me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding viewModeliItemDataBinding = null;
        cn.welbenix.base.vm.LoggingRecyclerViewAdapter viewModelAdapter = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds viewModelItemIds = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory itemBindingItemBindingViewHolderFactory = null;
        cn.welbenix.mapgo.vm.fragment.VideoCommentFragmentVM viewModel = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            // Reading mViewModel inside the same lock pairs the flags with the view model they
            // were set for.
            viewModel = mViewModel;
        }
        // Any of the three bits means the adapter inputs may have changed.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model every input stays null, so the old list is unregistered
                // and the adapter is applied with nulls.
                if (viewModel != null) {
                    // read viewModel.iItemDataBinding
                    viewModeliItemDataBinding = viewModel.iItemDataBinding;
                    // read viewModel.itemBinding
                    viewModelPropertiesItemBinding = viewModel.itemBinding;
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                    // read viewModel.itemIds
                    viewModelItemIds = viewModel.itemIds;
                    // read viewModel.items
                    viewModelProperties = viewModel.items;
                }
                // Replaces whatever list was watched in slot 0, so a new items list gets observed
                // and the old one stops triggering rebinds.
                updateRegistration(0, viewModelProperties);


                // Wraps the view model's OnItemBind into the ItemBinding form that setAdapter
                // takes.
                viewModelPropertiesItemBindingToItemBinding = me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelPropertiesItemBinding);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only after invalidateAll, so the layout manager and click listener are set
            // once, not on each list change.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.list, me.tatarka.bindingcollectionadapter2.LayoutManagers.linearWrapContent());
            this.tvSend.setOnClickListener(mCallback664);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The view-holder factory argument is never assigned in this method and is always
            // passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.list, viewModelPropertiesItemBindingToItemBinding, viewModelProperties, viewModelAdapter, viewModelItemIds, itemBindingItemBindingViewHolderFactory, viewModeliItemDataBinding);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        cn.welbenix.mapgo.vm.fragment.VideoCommentFragmentVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Taps on send before a view model is set do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.sendComment();
        }
    }
    @NonNull
    public static FragmentVideoCommentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentVideoCommentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentVideoCommentBinding>inflate(inflater, R.layout.fragment_video_comment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentVideoCommentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentVideoCommentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so the root stays detached and uses only the layout's own
        // params.
        return bind(inflater.inflate(R.layout.fragment_video_comment, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentVideoCommentBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentVideoCommentBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag marks which layout the root came from; any other tag, or none, throws.
        if (!"layout/fragment_video_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentVideoCommentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
