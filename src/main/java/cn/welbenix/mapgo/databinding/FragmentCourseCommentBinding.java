/*
 * Binds the inflated fragment_course_comment layout to a CourseCommentVM. The constructor looks up
 * eighteen view slots once. executeBindings then shows either the edit icon or the send text,
 * depending on the view model's isSendButtonVisible field, and clicks on the send text are routed
 * to sendComment. The long mDirtyFlags records what changed: 0x1 for the observed field, 0x2 for a
 * new view model and 0x4 for a full invalidation. Setters and change callbacks set these bits
 * under the object lock, and executeBindings reads and clears them in one locked step before
 * touching views. The static inflate and bind methods are the entry points, and bind rejects a
 * root whose tag does not name this layout.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.mapgo.R;

/**
 * Implementing the click Listener interface lets the callback object built in the constructor with
 * source id 1 call back into _internalCallbackOnClick on this instance.
 */
public class FragmentCourseCommentBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fl_face, 3);
        sViewsWithIds.put(R.id.rl_refresh, 4);
        sViewsWithIds.put(R.id.rv_dynamic_detail, 5);
        sViewsWithIds.put(R.id.face_line, 6);
        sViewsWithIds.put(R.id.ll_face, 7);
        sViewsWithIds.put(R.id.vp_contains, 8);
        sViewsWithIds.put(R.id.iv_image, 9);
        sViewsWithIds.put(R.id.fl_edit, 10);
        sViewsWithIds.put(R.id.rl_edit, 11);
        sViewsWithIds.put(R.id.rl_send, 12);
        sViewsWithIds.put(R.id.ll_edit, 13);
        sViewsWithIds.put(R.id.edit_comment, 14);
        sViewsWithIds.put(R.id.btn_face, 15);
        sViewsWithIds.put(R.id.iv_expression, 16);
        sViewsWithIds.put(R.id.iv_support, 17);
    }
    // views
    @NonNull
    public final android.widget.ImageButton btnFace;
    @NonNull
    public final android.widget.EditText editComment;
    @NonNull
    public final View faceLine;
    @NonNull
    public final FrameLayout flEdit;
    @NonNull
    public final cn.welbenix.base.widget.facelib.ui.FaceRelativeLayout flFace;
    @NonNull
    public final ImageView ivEdit;
    @NonNull
    public final ImageView ivExpression;
    @NonNull
    public final LinearLayout ivImage;
    @NonNull
    public final TextView ivSupport;
    @NonNull
    public final LinearLayout llEdit;
    @NonNull
    public final RelativeLayout llFace;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout rlEdit;
    @NonNull
    public final cn.welbenix.base.widget.refresh.SmartRefreshLayout rlRefresh;
    @NonNull
    public final LinearLayout rlSend;
    @NonNull
    public final RecyclerView rvDynamicDetail;
    @NonNull
    public final TextView tvSend;
    @NonNull
    public final ViewPager vpContains;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.fragment.audiocourse.CourseCommentVM mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback133;

    // runtime
    // status bit map for this variable, if bit is 1 means this field variable is changed
    private long mDirtyFlags = -1L;

    /**
     * The 1 passed to super is the number of observable fields this binding can watch, matching
     * the single registration slot 0 used in executeBindings.
     */
    public FragmentCourseCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Fills an 18-slot array, indexes 0 to 17, that the casts below read; each index must
        // match the layout or the cast fails.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.btnFace = (android.widget.ImageButton) bindings[15];
        this.editComment = (android.widget.EditText) bindings[14];
        this.faceLine = (android.view.View) bindings[6];
        this.flEdit = (android.widget.FrameLayout) bindings[10];
        this.flFace = (cn.welbenix.base.widget.facelib.ui.FaceRelativeLayout) bindings[3];
        this.ivEdit = (android.widget.ImageView) bindings[1];
        // Clears the tag the layout used to locate this view, so the view's tag is free for other
        // use once binding is set up.
        this.ivEdit.setTag(null);
        this.ivExpression = (android.widget.ImageView) bindings[16];
        this.ivImage = (android.widget.LinearLayout) bindings[9];
        this.ivSupport = (android.widget.TextView) bindings[17];
        this.llEdit = (android.widget.LinearLayout) bindings[13];
        this.llFace = (android.widget.RelativeLayout) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlEdit = (android.widget.RelativeLayout) bindings[11];
        this.rlRefresh = (cn.welbenix.base.widget.refresh.SmartRefreshLayout) bindings[4];
        this.rlSend = (android.widget.LinearLayout) bindings[12];
        this.rvDynamicDetail = (RecyclerView) bindings[5];
        this.tvSend = (android.widget.TextView) bindings[2];
        this.tvSend.setTag(null);
        this.vpContains = (android.support.v4.view.ViewPager) bindings[8];
        setRootTag(root);
        // listeners
        mCallback133 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets the full-invalidation bit and schedules the first executeBindings, which applies
        // both visibilities and attaches the send click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1 mask with just 0x4; executeBindings tests 0x7, which
                // includes 0x4, so this one bit refreshes every bound attribute.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed; there are no included layouts whose
            // bindings would also need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the variable id for viewModel; any other id returns false so the caller knows this
        // layout has no such variable.
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.fragment.audiocourse.CourseCommentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.fragment.audiocourse.CourseCommentVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read isSendButtonVisible from the new model and move
            // the field registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        // notifyPropertyChanged(5) informs observers of this binding that viewModel changed, and
        // requestRebind schedules executeBindings to apply it.
        super.requestRebind();
    }

    @Nullable
    public cn.welbenix.mapgo.vm.fragment.audiocourse.CourseCommentVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the slot registered by updateRegistration(0, ...) for
        // isSendButtonVisible; unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSendButtonVisible((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSendButtonVisible(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsSendButtonVisible, int fieldId) {
        // ObservableField reports a changed value with field id 0; other ids are ignored and cause
        // no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Returning true tells the base class to schedule a rebind for the bit just set.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask together under the lock means a change arriving
            // mid-pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsSendButtonVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelIsSendButtonVisibleGet = false;
        int viewModelIsSendButtonVisibleViewGONEViewVISIBLE = 0;
        java.lang.Boolean viewModelIsSendButtonVisible = null;
        cn.welbenix.mapgo.vm.fragment.audiocourse.CourseCommentVM viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsSendButtonVisibleInt0 = null;

        // 0x7 covers all three dirty bits, and any of them requires recomputing both visibilities.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isSendButtonVisible
                    viewModelIsSendButtonVisibleInt0 = viewModel.isSendButtonVisible;
                }
                // Watches the current field instance and drops the listener on any previous one; a
                // null field leaves slot 0 unwatched.
                updateRegistration(0, viewModelIsSendButtonVisibleInt0);


                if (viewModelIsSendButtonVisibleInt0 != null) {
                    // read viewModel.isSendButtonVisible.get()
                    viewModelIsSendButtonVisible = viewModelIsSendButtonVisibleInt0.get();
                }


                // read safeUnbox(viewModel.isSendButtonVisible.get())
                viewModelIsSendButtonVisibleGet = ViewDataBinding.safeUnbox(viewModelIsSendButtonVisible);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsSendButtonVisibleGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read safeUnbox(viewModel.isSendButtonVisible.get()) ? View.VISIBLE : View.GONE
                viewModelIsSendButtonVisibleViewVISIBLEViewGONE = ((viewModelIsSendButtonVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read safeUnbox(viewModel.isSendButtonVisible.get()) ? View.GONE : View.VISIBLE
                viewModelIsSendButtonVisibleViewGONEViewVISIBLE = ((viewModelIsSendButtonVisibleGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: isSendButtonVisible holding true gives ivEdit GONE and tvSend VISIBLE; false, a
        // null value, a null field or a null view model unboxes to false and gives ivEdit VISIBLE
        // and tvSend GONE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.ivEdit.setVisibility(viewModelIsSendButtonVisibleViewGONEViewVISIBLE);
            this.tvSend.setVisibility(viewModelIsSendButtonVisibleViewVISIBLEViewGONE);
        }
        // The listener is attached only on a full invalidation; it reads mViewModel at click time,
        // so swapping the view model needs no re-attach.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvSend.setOnClickListener(mCallback133);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        cn.welbenix.mapgo.vm.fragment.audiocourse.CourseCommentVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Reads mViewModel into a local once, so a click made while no view model is set does
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.sendComment();
        }
    }
    @NonNull
    public static FragmentCourseCommentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCourseCommentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which creates this binding for the layout's root.
        return android.databinding.DataBindingUtil.<FragmentCourseCommentBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.fragment_course_comment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCourseCommentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCourseCommentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then runs the same tag check as bind.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.fragment_course_comment, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentCourseCommentBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCourseCommentBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/fragment_course_comment_0"; any other tag, including
        // null, throws with the tag found.
        if (!"layout/fragment_course_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCourseCommentBinding(bindingComponent, view);
    }
}
