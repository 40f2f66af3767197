/*
 * Binds one list item, made of a ConstraintLayout root, an ImageView and a TextView, to a
 * MediaDiscoverCommunityListVM. Setting the view model, or a change in either of its two
 * observable string fields, sets bits in mDirtyFlags and asks for a rebind. executeBindings then
 * copies and clears those bits and refreshes only the views whose masks they match. A click on the
 * root goes through mCallback218 to _internalCallbackOnClick, which calls topicDetails on the
 * current view model, and the static inflate and bind methods build the object only for a view
 * carrying this layout's tag.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.list.MediaDiscoverCommunityListVM;

public class ItemMediaDiscoverCommunitPicSizeBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    public final TextView textView2;
    @Nullable
    private final View.OnClickListener mCallback218;
    @Nullable
    private MediaDiscoverCommunityListVM mViewModel;
    /**
     * Pending-change bits: 1 means surplusPicField changed, 2 means picField changed, 4 means the
     * view model was replaced and 8 means full invalidation; every read and write happens under
     * synchronized(this).
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemMediaDiscoverCommunitPicSizeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves observer slots for local field ids 0 (surplusPicField) and 1 (picField),
        // the ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        // Collects the 3 tagged views by index (0 root, 1 image, 2 text); each tag is cleared
        // afterwards.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.textView2 = (TextView) bindings[2];
        this.textView2.setTag(null);
        setRootTag(root);
        // Source id 1 is handed back to _internalCallbackOnClick, which does not look at it
        // because this layout has a single click target.
        this.mCallback218 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone is enough for a full refresh because it is part of both masks 13 and 14
            // and also attaches the click listener.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 5 is accepted, and the same id is passed to notifyPropertyChanged in
        // setViewModel; any other id returns false so the caller knows the variable is not part of
        // this layout.
        if (5 == variableId) {
            setViewModel((MediaDiscoverCommunityListVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MediaDiscoverCommunityListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 4 lies in both masks 13 and 14, so a new view model makes executeBindings reread
            // both fields and re-register their observers.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public MediaDiscoverCommunityListVM getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSurplusPicField((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelPicField((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelSurplusPicField(ObservableField<String> ViewModelSurplusPicField, int fieldId) {
        // Only fieldId 0, a change of the whole field value, marks the text dirty; any other id is
        // ignored and returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelPicField(ObservableField<String> ViewModelPicField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String surplusPicFieldGet = null;
        // Copying and clearing under the lock means changes that arrive during this rebind set
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String picFieldGet = null;
        boolean viewModelSurplusPicFieldUpdate;
        ObservableField<String> surplusPicField;
        MediaDiscoverCommunityListVM viewModel = this.mViewModel;
        // Example: with dirtyFlags 4 (new view model), 4 & 13 = 4, so the text branch runs; with
        // only 2 (picField changed), 2 & 13 = 0, so it is skipped.
        if ((dirtyFlags & 15) != 0 && (dirtyFlags & 13) != 0) {
            viewModelSurplusPicFieldUpdate = false;
            surplusPicField = null;
            if (viewModel != null) {
                surplusPicField = viewModel.surplusPicField;
            }
            // Registering the current field, or null, which drops the previous registration, makes
            // later changes reach onFieldChange with local id 0.
            updateRegistration(0, surplusPicField);
            if (surplusPicField != null) {
                viewModelSurplusPicFieldUpdate = true;
            }
            if (viewModelSurplusPicFieldUpdate) {
                surplusPicFieldGet = (String) surplusPicField.get();
            }
        }
        if ((dirtyFlags & 14) != 0) {
            boolean viewModelPicFieldUpdate = false;
            ObservableField<String> picField = null;
            if (viewModel != null) {
                picField = viewModel.picField;
            }
            updateRegistration(1, picField);
            if (picField != null) {
                viewModelPicFieldUpdate = true;
            }
            if (viewModelPicFieldUpdate) {
                picFieldGet = (String) picField.get();
            }
        }
        // The listener does not depend on the view model, so it is attached only on full
        // invalidation.
        if ((dirtyFlags & 8) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback218);
        }
        if ((dirtyFlags & 14) != 0) {
            // A missing view model or field gives a null image source with no placeholder or error
            // drawable.
            ViewBindingAdapter.setImage(this.mboundView1, picFieldGet, (Drawable) null, (Drawable) null);
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.textView2, surplusPicFieldGet);
        }
    }

    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        MediaDiscoverCommunityListVM viewModel = this.mViewModel;
        // The model is read at click time, so a click before any view model is set does nothing.
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.topicDetails();
        }
    }

    @NonNull
    public static ItemMediaDiscoverCommunitPicSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMediaDiscoverCommunitPicSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemMediaDiscoverCommunitPicSizeBinding) DataBindingUtil.inflate(inflater, R.layout.item_media_discover_communit_pic_size, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMediaDiscoverCommunitPicSizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMediaDiscoverCommunitPicSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then runs the same tag check as bind.
        return bind(inflater.inflate(R.layout.item_media_discover_communit_pic_size, null, false), bindingComponent);
    }

    @NonNull
    public static ItemMediaDiscoverCommunitPicSizeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMediaDiscoverCommunitPicSizeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Layout inflation puts this tag on the root; a view from any other layout makes bind
        // throw a RuntimeException.
        if ("layout/item_media_discover_communit_pic_size_0".equals(view.getTag())) {
            return new ItemMediaDiscoverCommunitPicSizeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
