/*
 * Binds the dynamic detail layout to a SocialDynamicDetailVM. The constructor maps seven views by
 * index. tvSend's visibility follows the view model's isSendButtonVisible field, and clicking
 * tvSend calls sendComment. The dirty bits record what changed: 0x1 for the observed field, 0x2
 * for a new view model, 0x4 for a full invalidation. executeBindings takes and clears these bits
 * under the lock, re-reads the field on any bit, and attaches the click listener only on a full
 * invalidation.
 */
package com.example.social.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.social.R;

/**
 * Binds social_activity_dynamic_detail: the toolbar, the comment list in a refresh layout (the view model
 * sets its adapter), and the comment bar: input, send button (shown while isSendButtonVisible) and the
 * face panel.
 */
public class SocialActivityDynamicDetailBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views get binding indexes 2 to 6 by id. Index 0 (the root) and index 1 (tvSend)
        // are found through their layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.rl_refresh, 3);
        sViewsWithIds.put(R.id.rv_dynamic_detail, 4);
        sViewsWithIds.put(R.id.edit_comment, 5);
        sViewsWithIds.put(R.id.fl_face, 6);
    }
    // views
    @NonNull
    public final android.widget.EditText editComment;
    @NonNull
    public final cn.welbenix.base.widget.facelib.ui.FaceRelativeLayout flFace;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final cn.welbenix.base.widget.refresh.SmartRefreshLayout rlRefresh;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvDynamicDetail;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvSend;
    // variables
    @Nullable
    private com.example.social.vm.activity.SocialDynamicDetailVM mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public SocialActivityDynamicDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observed-field slot, local id 0, which executeBindings
        // fills with isSendButtonVisible.
        super(bindingComponent, root, 1);
        // The array has seven slots, indexes 0 to 6, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.editComment = (android.widget.EditText) bindings[5];
        this.flFace = (cn.welbenix.base.widget.facelib.ui.FaceRelativeLayout) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the binding tag on the root and on tvSend keeps the layout marker tags from
        // staying on the live views.
        this.mboundView0.setTag(null);
        this.rlRefresh = (cn.welbenix.base.widget.refresh.SmartRefreshLayout) bindings[3];
        this.rvDynamicDetail = (android.support.v7.widget.RecyclerView) bindings[4];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        this.tvSend = (android.widget.TextView) bindings[1];
        this.tvSend.setTag(null);
        setRootTag(root);
        // Id 1 comes back as sourceId in _internalCallbackOnClick.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, but executeBindings checks 0x7 for the visibility and 0x4 for
                // the listener, so a full pass redoes both.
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
        // 5 is the variable id this binding answers to; notifyPropertyChanged in setViewModel uses
        // the same id. Any other id returns false and leaves the binding unchanged.
        if (5 == variableId) {
            setViewModel((com.example.social.vm.activity.SocialDynamicDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.example.social.vm.activity.SocialDynamicDetailVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read isSendButtonVisible from the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public com.example.social.vm.activity.SocialDynamicDetailVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the isSendButtonVisible slot registered in executeBindings;
                // changes to other fields are ignored.
                return onChangeViewModelIsSendButtonVisible(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSendButtonVisible(int fieldId) {
        // Only fieldId 0, the id an ObservableField uses when its value is set, marks bit 0x1.
        // Returning true tells the base class to schedule a rebind.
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
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change during the pass sets fresh
            // bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.social.vm.activity.SocialDynamicDetailVM viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsSendButtonVisible = null;
        java.lang.Boolean viewModelIsSendButtonVisibleGet = null;
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isSendButtonVisible
                    viewModelIsSendButtonVisible = viewModel.isSendButtonVisible;
                }
                // Passing null here drops the listener from a previous view model's field, so
                // swapping or clearing the view model moves the observation.
                updateRegistration(0, viewModelIsSendButtonVisible);
                if (viewModelIsSendButtonVisible != null) {
                    viewModelIsSendButtonVisibleGet = viewModelIsSendButtonVisible.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox turns a null value into false, so with no view model or an unset field the
            // send button is GONE.
            this.tvSend.setVisibility(safeUnbox(viewModelIsSendButtonVisibleGet) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // The click listener is set only on a full invalidation, which the constructor triggers
        // once.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvSend.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read at click time, so a click while it is null does nothing.
        com.example.social.vm.activity.SocialDynamicDetailVM viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.sendComment();
        }
    }

    @NonNull
    public static SocialActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SocialActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SocialActivityDynamicDetailBinding>inflate(inflater, R.layout.social_activity_dynamic_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SocialActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SocialActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.social_activity_dynamic_detail, null, false), bindingComponent);
    }

    @NonNull
    public static SocialActivityDynamicDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SocialActivityDynamicDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this root tag; any other view throws.
        if (!"layout/social_activity_dynamic_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SocialActivityDynamicDetailBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isSendButtonVisible
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
