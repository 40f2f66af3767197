/*
 * Binds the tribe settings screen's layout and routes three of its clicks to the view model. Nine
 * views are found by id and four carry binding tags, giving thirteen slots that the constructor
 * copies into fields. It also creates three click listeners that call back into this binding with
 * source ids 1 to 3. Dirty bits record a new view model and full invalidations. executeBindings
 * attaches the listeners only when a full invalidation is pending, and each click reads the view
 * model at the moment it happens.
 */
package cn.welbenix.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.base.widget.CustomToolbar;
import cn.welbenix.live.R;
import cn.welbenix.live.vm.tribe.TribeSettingVM;

public class ActivityTribeSettingBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.iv_tribe_image, 5);
        sViewsWithIds.put(R.id.tv_image_add_prompt, 6);
        sViewsWithIds.put(R.id.line1, 7);
        sViewsWithIds.put(R.id.tv_tribe_notice_title, 8);
        sViewsWithIds.put(R.id.tv_tribe_notice, 9);
        sViewsWithIds.put(R.id.ll_tribe_welfare, 10);
        sViewsWithIds.put(R.id.tv_tribe_host_welfare, 11);
        sViewsWithIds.put(R.id.tv_tribe_host_welfare_content, 12);
    }
    @NonNull
    public final CardView cvImage;
    @NonNull
    public final ImageView ivTribeImage;
    @NonNull
    public final View line1;
    @NonNull
    public final LinearLayout llTribeWelfare;
    @NonNull
    public final CustomToolbar toolbar;
    @NonNull
    public final TextView tvImageAddPrompt;
    @NonNull
    public final TextView tvTribeHostWelfare;
    @NonNull
    public final TextView tvTribeHostWelfareContent;
    @NonNull
    public final TextView tvTribeImage;
    @NonNull
    public final TextView tvTribeNotice;
    @NonNull
    public final TextView tvTribeNoticeEdit;
    @NonNull
    public final TextView tvTribeNoticeTitle;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback71;
    @Nullable
    private final View.OnClickListener mCallback72;
    @Nullable
    private final View.OnClickListener mCallback73;
    /**
     * Bit 1 means a new view model was set and bit 2 a full invalidation; -1 starts with every bit
     * dirty.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private TribeSettingVM mViewModel;

    public ActivityTribeSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // Slots 0 to 3 are the tagged root, card and two text views; 4 to 12 come from the id
        // table.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.cvImage = (CardView) bindings[1];
        this.cvImage.setTag(null);
        this.ivTribeImage = (ImageView) bindings[5];
        this.line1 = (View) bindings[7];
        this.llTribeWelfare = (LinearLayout) bindings[10];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (CustomToolbar) bindings[4];
        this.tvImageAddPrompt = (TextView) bindings[6];
        this.tvTribeHostWelfare = (TextView) bindings[11];
        this.tvTribeHostWelfareContent = (TextView) bindings[12];
        this.tvTribeImage = (TextView) bindings[2];
        // Tags of the bound views are cleared once mapped so they are free afterwards.
        this.tvTribeImage.setTag(null);
        this.tvTribeNotice = (TextView) bindings[9];
        this.tvTribeNoticeEdit = (TextView) bindings[3];
        this.tvTribeNoticeEdit.setTag(null);
        this.tvTribeNoticeTitle = (TextView) bindings[8];
        this.setRootTag(root);
        // Each listener carries a source id that _internalCallbackOnClick switches on: 1 for the
        // image card, 2 for the image text, 3 for the notice edit text.
        this.mCallback71 = new OnClickListener(this, 1);
        this.mCallback72 = new OnClickListener(this, 2);
        this.mCallback73 = new OnClickListener(this, 3);
        // Invalidating after the listeners exist lets the first pass attach them.
        this.invalidateAll();
    }

    public static ActivityTribeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTribeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passing a parent makes DataBindingUtil inflate and bind in one step, honouring
        // attachToRoot.
        return (ActivityTribeSettingBinding) DataBindingUtil.inflate(inflater, cn.welbenix.mapgo.R.layout.activity_tribe_setting, root, attachToRoot, bindingComponent);
    }

    public static ActivityTribeSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTribeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root tag before building the binding.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_tribe_setting, (ViewGroup) null, false), bindingComponent);
    }

    public static ActivityTribeSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTribeSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root tag other than this exact string, null included, throws.
        if (!"layout/activity_tribe_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityTribeSettingBinding(bindingComponent, view);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2, the bit executeBindings checks before attaching listeners.
            this.mDirtyFlags = 2;
        }

        this.requestRebind();
    }

    /**
     * No includes exist, so pending work is just a non-zero mask.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 5 is the view model; other ids return false, and a value of the wrong type fails
            // the cast.
            case 5:
                this.setViewModel((TribeSettingVM) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable TribeSettingVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 1 alone does not reattach listeners, since they fetch the view model when
            // clicked.
            this.mDirtyFlags |= 1L;
        }

        // Notifies observers of property 5 and schedules a rebind.
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public TribeSettingVM getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Flags are read and zeroed under the lock so a change made during the pass is kept for the
     * next one.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        TribeSettingVM viewModel = this.mViewModel;
        // Listeners are set only on a full invalidation: setting a new view model marks bit 1,
        // which skips this block.
        if ((dirtyFlags & 2L) != 0) {
            this.cvImage.setOnClickListener(this.mCallback71);
            this.tvTribeImage.setOnClickListener(this.mCallback72);
            this.tvTribeNoticeEdit.setOnClickListener(this.mCallback73);
        }

    }

    /**
     * Runs on the click thread for the three listeners. The view model is read fresh each time,
     * and a click made while it is null does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, View view) {
        boolean hasViewModel = false;
        TribeSettingVM viewModel = null;
        switch (sourceId) {
            case 1:
                viewModel = this.mViewModel;
                hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.selectImage();
                }
                break;
            // Clicking the image text behaves the same as clicking the image card.
            case 2:
                viewModel = this.mViewModel;
                hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.selectImage();
                }
                break;
            // Only the notice edit text opens the edit view.
            case 3:
                viewModel = this.mViewModel;
                hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.showEditView();
                }
        }

    }
}
