/*
 * Holds typed references to the chat map screen's views: a back image, title and send texts, a
 * MapView and two location-marker views, under a LinearLayout root. No variables or observables
 * are bound, so a bind pass does nothing but clear a single pending bit; the class only serves to
 * reach views after inflation. Instances come from the static inflate and bind methods, which
 * accept only a root tagged for the activity_chat_map layout.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.mapgo.R;

import com.amap.api.maps.MapView;

public class ActivityChatMapBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final MapView locationmap;
    @NonNull
    public final TextView rcExtLocationMarker;
    @NonNull
    public final ImageView rcExtMyLocation;
    @NonNull
    public final TextView tvSend;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    public ActivityChatMapBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable slots, because nothing is watched.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 7 view slots: the root at 0 and six views found by id at 1 to 6, matching sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[1];
        this.locationmap = (MapView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root is mapped by its binding tag, so it is the only view whose tag is cleared.
        this.mboundView0.setTag(null);
        this.rcExtLocationMarker = (TextView) bindings[5];
        this.rcExtMyLocation = (ImageView) bindings[6];
        this.tvSend = (TextView) bindings[3];
        this.tvTitle = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The single bit 1 marks a pending pass; executeBindings clears it without touching
            // any view.
            this.mDirtyFlags = 1;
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
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this never asks for a rebind.
        return false;
    }

    protected void executeBindings() {
        // Clearing the flag is the whole pass, and it makes hasPendingBindings return false
        // afterwards.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityChatMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityChatMapBinding) DataBindingUtil.inflate(inflater, R.layout.activity_chat_map, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityChatMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the root's tag through bind.
        return bind(inflater.inflate(R.layout.activity_chat_map, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityChatMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatMapBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any view whose tag is not this layout's root tag, such as the root of another
        // layout.
        if ("layout/activity_chat_map_0".equals(view.getTag())) {
            return new ActivityChatMapBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = null;
        // Every view except the root is found by id, at the slot given here.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_back, 1);
        sparseIntArray.put(R.id.tv_title, 2);
        sparseIntArray.put(R.id.tv_send, 3);
        sparseIntArray.put(R.id.locationmap, 4);
        sparseIntArray.put(R.id.rc_ext_location_marker, 5);
        sparseIntArray.put(R.id.rc_ext_my_location, 6);
    }
}
