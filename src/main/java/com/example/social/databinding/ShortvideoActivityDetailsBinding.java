/*
 * Binds the short-video details layout to its view model and tracks what has changed in a
 * dirty-flag bit mask. The constructor casts the mapped views into fields. Setting the view model,
 * or a change to its observable send-button flag, sets a bit and requests a rebind.
 * executeBindings then reads the flag once and shows either the send text or the edit icon, never
 * both. A click on the send text comes back through _internalCallbackOnClick, which calls the view
 * model's sendComment when a model is set. The static inflate and bind factories build instances
 * after checking the root view's layout tag.
 */
package com.example.social.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.example.social.R;

/**
 * Also acts as the click target: the OnClickListener built with source id 1 routes clicks back
 * into this class.
 */
public class ShortvideoActivityDetailsBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots 3 to 18 of the array that mapBindings fills. Slots 0 to 2
     * are not in this map; the constructor reads them as the root, the edit icon and the send
     * text, and clears their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.fl_face, 4);
        sViewsWithIds.put(R.id.rl_refresh, 5);
        sViewsWithIds.put(R.id.rv_dynamic_detail, 6);
        sViewsWithIds.put(R.id.face_line, 7);
        sViewsWithIds.put(R.id.ll_face, 8);
        sViewsWithIds.put(R.id.vp_contains, 9);
        sViewsWithIds.put(R.id.iv_image, 10);
        sViewsWithIds.put(R.id.fl_edit, 11);
        sViewsWithIds.put(R.id.rl_edit, 12);
        sViewsWithIds.put(R.id.rl_send, 13);
        sViewsWithIds.put(R.id.ll_edit, 14);
        sViewsWithIds.put(R.id.edit_comment, 15);
        sViewsWithIds.put(R.id.btn_face, 16);
        sViewsWithIds.put(R.id.iv_expression, 17);
        sViewsWithIds.put(R.id.iv_support, 18);
    }
    // views
    @NonNull
    public final android.widget.ImageButton btnFace;
    @NonNull
    public final android.widget.EditText editComment;
    @NonNull
    public final android.view.View faceLine;
    @NonNull
    public final android.widget.FrameLayout flEdit;
    @NonNull
    public final cn.welbenix.base.widget.facelib.ui.FaceRelativeLayout flFace;
    @NonNull
    public final android.widget.ImageView ivEdit;
    @NonNull
    public final android.widget.ImageView ivExpression;
    @NonNull
    public final android.widget.LinearLayout ivImage;
    @NonNull
    public final android.widget.TextView ivSupport;
    @NonNull
    public final android.widget.LinearLayout llEdit;
    @NonNull
    public final android.widget.RelativeLayout llFace;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout rlEdit;
    @NonNull
    public final cn.welbenix.base.widget.refresh.SmartRefreshLayout rlRefresh;
    @NonNull
    public final android.widget.LinearLayout rlSend;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvDynamicDetail;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvSend;
    @NonNull
    public final android.support.v4.view.ViewPager vpContains;
    // variables
    @Nullable
    private com.example.social.vm.activity.video.ShortVideoDetailsActivityVM mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback148;

    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces it with only the
     * invalidate-all bit.
     */
    private long mDirtyFlags = -1L;
    public ShortvideoActivityDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observables this binding can watch, matching the single local
        // field id 0 used by onFieldChange and updateRegistration.
        super(bindingComponent, root, 1);
        // 19 is the slot count: the root plus 18 views, indices 0 to 18 as used in the casts
        // below.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.btnFace = (android.widget.ImageButton) bindings[16];
        this.editComment = (android.widget.EditText) bindings[15];
        this.faceLine = (android.view.View) bindings[7];
        this.flEdit = (android.widget.FrameLayout) bindings[11];
        this.flFace = (cn.welbenix.base.widget.facelib.ui.FaceRelativeLayout) bindings[4];
        this.ivEdit = (android.widget.ImageView) bindings[1];
        this.ivEdit.setTag(null);
        this.ivExpression = (android.widget.ImageView) bindings[17];
        this.ivImage = (android.widget.LinearLayout) bindings[10];
        this.ivSupport = (android.widget.TextView) bindings[18];
        this.llEdit = (android.widget.LinearLayout) bindings[14];
        this.llFace = (android.widget.RelativeLayout) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlEdit = (android.widget.RelativeLayout) bindings[12];
        this.rlRefresh = (cn.welbenix.base.widget.refresh.SmartRefreshLayout) bindings[5];
        this.rlSend = (android.widget.LinearLayout) bindings[13];
        this.rvDynamicDetail = (android.support.v7.widget.RecyclerView) bindings[6];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
        this.tvSend = (android.widget.TextView) bindings[2];
        this.tvSend.setTag(null);
        this.vpContains = (android.support.v4.view.ViewPager) bindings[9];
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback148 = new OnClickListener(this, 1);
        // Queues the first full bind; until it runs, the views keep their layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 alone passes every check in executeBindings,
                // since 0x4 lies inside mask 0x7.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit is still waiting for executeBindings, which resets the
            // mask to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for unknown ids, so the caller can tell the variable does not belong to
        // this layout.
        boolean variableSet = true;
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            setViewModel((com.example.social.vm.activity.video.ShortVideoDetailsActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.example.social.vm.activity.video.ShortVideoDetailsActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the model itself. A null model is accepted: the flag then reads as
            // false, so the edit icon is shown and the send text is gone.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that variable 5 changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public com.example.social.vm.activity.video.ShortVideoDetailsActivityVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the isSendButtonVisible observable registered in executeBindings. No
        // other id is registered, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSendButtonVisible((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSendButtonVisible(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsSendButtonVisible, int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is only ORed in, so several changes before the next bind collapse
                    // into one rebind. Returning true lets the base class request that rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the mask under the lock, so changes that arrive during a bind set fresh
        // bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsSendButtonVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelIsSendButtonVisible = false;
        int viewModelIsSendButtonVisibleViewGONEViewVISIBLE = 0;
        java.lang.Boolean viewModelIsSendButtonVisibleGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsSendButtonVisible1 = null;
        com.example.social.vm.activity.video.ShortVideoDetailsActivityVM viewModel = mViewModel;

        // 0x7 covers the observable, the model and invalidate-all; any one of them means the value
        // must be read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isSendButtonVisible
                    viewModelIsSendButtonVisible1 = viewModel.isSendButtonVisible;
                }
                // Moves the listener for local field 0 onto the current observable and drops it
                // from any previous one. Passing null only unregisters.
                updateRegistration(0, viewModelIsSendButtonVisible1);


                if (viewModelIsSendButtonVisible1 != null) {
                    // read viewModel.isSendButtonVisible.get()
                    viewModelIsSendButtonVisibleGet = viewModelIsSendButtonVisible1.get();
                }


                // a null value counts as false
                viewModelIsSendButtonVisible = ViewDataBinding.safeUnbox(viewModelIsSendButtonVisibleGet);
            // Records in bits 0x8 to 0x40 which branch the value took. The two visibilities below
            // are computed either way.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsSendButtonVisible) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.isSendButtonVisible.get() ? View.VISIBLE : View.GONE
                viewModelIsSendButtonVisibleViewVISIBLEViewGONE = ((viewModelIsSendButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.isSendButtonVisible.get() ? View.GONE : View.VISIBLE
                viewModelIsSendButtonVisibleViewGONEViewVISIBLE = ((viewModelIsSendButtonVisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: a flag of true makes tvSend VISIBLE and ivEdit GONE; false or null gives the
        // reverse.
        if ((dirtyFlags & 0x7L) != 0) {

            this.ivEdit.setVisibility(viewModelIsSendButtonVisibleViewGONEViewVISIBLE);
            this.tvSend.setVisibility(viewModelIsSendButtonVisibleViewVISIBLEViewGONE);
        }
        // Only a full invalidate attaches the listener, since the listener does not depend on the
        // model. The callback reads mViewModel at click time instead.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvSend.setOnClickListener(mCallback148);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.example.social.vm.activity.video.ShortVideoDetailsActivityVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because this binding has a single callback, created with id 1.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // A click before any model is set, or after it has been set to null, does nothing.
            viewModel.sendComment();
        }
    }
    /**
     * Uses the default binding component. When attachToRoot is true, the inflated layout is added
     * to root.
     */
    @NonNull
    public static ShortvideoActivityDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShortvideoActivityDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding for it.
        return (ShortvideoActivityDetailsBinding)DataBindingUtil.<ShortvideoActivityDetailsBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.shortvideo_activity_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ShortvideoActivityDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShortvideoActivityDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then hands the result to bind, which checks the tag.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.shortvideo_activity_details, null, false), bindingComponent);
    }
    @NonNull
    public static ShortvideoActivityDetailsBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShortvideoActivityDetailsBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's tag. A view from another layout, or one with a
        // null tag, fails with a RuntimeException that shows the tag found.
        if (!"layout/shortvideo_activity_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShortvideoActivityDetailsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isSendButtonVisible
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null (invalidate all)
        flags 3-6 (0x8L-0x40L): branches taken by the visibility expressions
    flag mapping end*/
}
