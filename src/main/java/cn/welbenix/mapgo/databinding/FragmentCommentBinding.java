/*
 * Connects the comment screen's layout to a CommentFragmentVM. It keeps the layout's views as
 * fields, watches the view model's items list and content text, and writes their values into the
 * comment list and the edit box. setViewModel, invalidateAll and observable callbacks arriving
 * through onFieldChange record changes as bits in mDirtyFlags, then call requestRebind. The
 * resulting executeBindings pass clears those bits and updates only the views each bit affects. A
 * click on tvSend returns through _internalCallbackOnClick and calls addCommit on the view model
 * set at that moment.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.base.vm.LoggingRecyclerViewAdapter;
import cn.welbenix.base.widget.refresh.SmartRefreshLayout;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.fragment.CommentFragmentVM;
import cn.welbenix.mapgo.vm.list.CommentListVM;
import cn.welbenix.mapgo.widgets.CustomRecyclerView;
import cn.welbenix.mapgo.widgets.facelib.ui.FaceRelativeLayout;

public class FragmentCommentBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * The layout includes no sub-layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots for views that have an id but no bound value. Slots 4 to 14 are
     * filled this way, while slots 0 to 3 hold the tagged root, list, edit box and send view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fl_face, 4);
        sViewsWithIds.put(R.id.smart_refresh_layout, 5);
        sViewsWithIds.put(R.id.face_line, 6);
        sViewsWithIds.put(R.id.ll_face, 7);
        sViewsWithIds.put(R.id.vp_contains, 8);
        sViewsWithIds.put(R.id.iv_image, 9);
        sViewsWithIds.put(R.id.fl_edit, 10);
        sViewsWithIds.put(R.id.rl_edit, 11);
        sViewsWithIds.put(R.id.rl_send, 12);
        sViewsWithIds.put(R.id.ll_edit, 13);
        sViewsWithIds.put(R.id.btn_face, 14);
    }
    // views
    @NonNull
    public final ImageButton btnFace;
    @NonNull
    public final EditText editComment;
    @NonNull
    public final View faceLine;
    @NonNull
    public final FrameLayout flEdit;
    @NonNull
    public final FaceRelativeLayout flFace;
    @NonNull
    public final LinearLayout ivImage;
    @NonNull
    public final CustomRecyclerView list;
    @NonNull
    public final LinearLayout llEdit;
    @NonNull
    public final RelativeLayout llFace;
    @NonNull
    public final RelativeLayout rlEdit;
    @NonNull
    public final LinearLayout rlSend;
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final TextView tvSend;
    @NonNull
    public final ViewPager vpContains;
    // variables
    @Nullable
    private CommentFragmentVM mViewModel;
    /**
     * Bit 0x1 means the items list changed, 0x2 the content text changed, 0x4 the view model was
     * replaced, and 0x8 a full rebind. Every bit starts set, but the constructor's invalidateAll
     * narrows the flags to 0x8 before the first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    /**
     * mapBindings walks the root view and fills a 15-slot array with the tagged views and those
     * listed in sViewsWithIds.
     */
    public FragmentCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding can listen on: slot 0 for the items
        // list and slot 1 for the content field, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            );
        this.btnFace = (ImageButton) bindings[14];
        this.editComment = (EditText) bindings[2];
        // Each tagged view has its tag cleared once found, and setRootTag below marks only the
        // root so the binding can be reached from it.
        this.editComment.setTag(null);
        this.faceLine = (View) bindings[6];
        this.flEdit = (FrameLayout) bindings[10];
        this.flFace = (FaceRelativeLayout) bindings[4];
        this.ivImage = (LinearLayout) bindings[9];
        this.list = (CustomRecyclerView) bindings[1];
        this.list.setTag(null);
        this.llEdit = (LinearLayout) bindings[13];
        this.llFace = (RelativeLayout) bindings[7];
        this.rlEdit = (RelativeLayout) bindings[11];
        this.rlSend = (LinearLayout) bindings[12];
        this.rootView = (FrameLayout) bindings[0];
        this.rootView.setTag(null);
        this.smartRefreshLayout = (SmartRefreshLayout) bindings[5];
        this.tvSend = (TextView) bindings[3];
        this.tvSend.setTag(null);
        this.vpContains = (ViewPager) bindings[8];
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        // Runs after every view field and mCallback are assigned, because the pass it schedules
        // reads both to install the layout manager and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x8 alone is enough, since every mask tested in executeBindings
        // (0xf, 0xd, 0xe and 0x8) contains it.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true while any dirty bit is waiting for executeBindings, which resets the flags to
        // zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 5 is accepted; it is cast to CommentFragmentVM and sent to
        // setViewModel. Any other id returns false, and a value of the wrong type for id 5 throws
        // ClassCastException.
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((CommentFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4, which lies in both 0xd and 0xe, so the next pass rebinds the list adapter and
     * the edit text. Null is accepted: the pass then drops the old listeners and binds null
     * values.
     */
    public void setViewModel(@Nullable CommentFragmentVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public CommentFragmentVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; returning true
        // tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((ObservableList<CommentListVM>) object, fieldId);
            case 1 :
                return onChangeViewModelContent((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableList<CommentListVM> ViewModelItems, int fieldId) {
        // Only fieldId 0 counts as a change; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 lies in mask 0xd but not 0xe, so a list change re-runs setAdapter
                    // and leaves the edit box alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContent(ObservableField<String> ViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 lies only in mask 0xe, so a new content value refreshes the edit box
                    // without rebuilding the list adapter.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the lock, so changes arriving during the pass set fresh bits and
        // cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelContentGet = null;
        android.databinding.ObservableList<CommentListVM> viewModelItems = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind viewModelItemBinding = null;
        me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding viewModelIItemDataBinding = null;
        LoggingRecyclerViewAdapter viewModelAdapter = null;
        android.databinding.ObservableField<java.lang.String> viewModelContent = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds viewModelItemIds = null;
        // Reads the field once so the whole pass works on one view model even if setViewModel runs
        // meanwhile.
        cn.welbenix.mapgo.vm.fragment.CommentFragmentVM viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


                // Mask 0xd is 0x8, 0x4 and 0x1 together, so list sources reload on a full rebind,
                // a new view model or a list change. For example, flags of 0x2 alone skip this
                // block.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.items;
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.iItemDataBinding
                        viewModelIItemDataBinding = viewModel.iItemDataBinding;
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.adapter;
                        // read viewModel.itemIds
                        viewModelItemIds = viewModel.itemIds;
                    }
                    // Moves slot 0's listener to the current items list, or drops it when that
                    // list is null, so later list changes arrive as onFieldChange(0, ...).
                    updateRegistration(0, viewModelItems);
                }
                // Mask 0xe is 0x8, 0x4 and 0x2 together: the content field is re-read on a full
                // rebind, a new view model or a content change.
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.content;
                    }
                    // Slot 1 follows the content ObservableField, so each set() on it raises bit
                    // 0x2 and schedules another pass.
                    updateRegistration(1, viewModelContent);


                    // With no view model or no content field, the text stays null.
                    if (viewModelContent != null) {
                        // read viewModel.content.get()
                        viewModelContentGet = viewModelContent.get();
                    }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Sits under the same 0xe mask as the read above, so viewModelContentGet here is
            // always the value just read.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editComment, viewModelContentGet);
        }
        // Bit 0x8 is set only by invalidateAll, so the linear wrap-content layout manager and the
        // send click listener are installed per full invalidation, not on each data change.
        if ((dirtyFlags & 0x8L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.list, me.tatarka.bindingcollectionadapter2.LayoutManagers.linearWrapContent());
            this.tvSend.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Sits under the same 0xd mask as the read block. It hands the list the view model's
            // item binding, items, adapter, item ids and item data binding, with no view holder
            // factory. All of these are null when no view model is set.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.list, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, viewModelItemIds, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, viewModelIItemDataBinding);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cn.welbenix.mapgo.vm.fragment.CommentFragmentVM viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.addCommit();
        }
    }
    @NonNull
    public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.fragment_comment under root, attaching only when
        // attachToRoot is true, and builds the binding for it.
        return (FragmentCommentBinding)DataBindingUtil.<FragmentCommentBinding>inflate(inflater, R.layout.fragment_comment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result directly, so the returned root is not
        // attached to any view group.
        return bind(inflater.inflate(R.layout.fragment_comment, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged as the fragment_comment layout; any other view, including one
        // with no tag, throws RuntimeException naming the tag found.
        if (!"layout/fragment_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCommentBinding(bindingComponent, view);
    }
}
