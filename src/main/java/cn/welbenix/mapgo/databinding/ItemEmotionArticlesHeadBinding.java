/*
 * Fills the head of an article from an EmotionClassDetailsHeadListVM: picField as a rounded image,
 * titleField as text, hostAvatarField in a UcAvatarView and hostNickField as text. The four fields
 * use registration slots 0 to 3 and dirty bits 0x1 to 0x8, with 0x10 for a replaced view model and
 * 0x20 for a full refresh. All bits live in mDirtyFlags under synchronized(this). onFieldChange
 * turns a slot into its bit through onChangeViewModelField, and executeBindings takes the bits,
 * reloads and re-registers each affected field and writes it to its view.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.base.widget.UcAvatarView;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.list.emotion.EmotionClassDetailsHeadListVM;

/**
 * Binds EmotionClassDetailsHeadListVM to the item_emotion_articles_head layout, the head of an
 * article: its picture, title, and the teacher's avatar and nick follow the view model's fields.
 */
public class ItemEmotionArticlesHeadBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final UcAvatarView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @Nullable
    private EmotionClassDetailsHeadListVM mViewModel;
    /**
     * Overwritten with 0x20 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;

    public ItemEmotionArticlesHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four observable slots, one per field read in executeBindings.
        super(bindingComponent, root, 4);
        // Five views: the root LinearLayout, the picture, the title, the avatar and the nick text.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (UcAvatarView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.setRootTag(root);
        // Sets 0x20 so the first pass writes all four views, with null values until a view model
        // arrives.
        this.invalidateAll();
    }

    @NonNull
    public static ItemEmotionArticlesHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEmotionArticlesHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemEmotionArticlesHeadBinding) DataBindingUtil.<ItemEmotionArticlesHeadBinding>inflate(inflater, R.layout.item_emotion_articles_head, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemEmotionArticlesHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEmotionArticlesHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout fails this check and throws RuntimeException.
        if (!"layout/item_emotion_articles_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemEmotionArticlesHeadBinding(bindingComponent, view);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 0x20, which every mask in executeBindings includes.
            this.mDirtyFlags = 0x20L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 5 (viewModel) is accepted; other ids return false.
        if (5 == variableId) {
            this.setViewModel((EmotionClassDetailsHeadListVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable EmotionClassDetailsHeadListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x10 is in each of the masks 0x31, 0x32, 0x34 and 0x38, so a new view model reloads
            // all four fields.
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public EmotionClassDetailsHeadListVM getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
            case 1:
            case 2:
            case 3:
                // Slot n maps to bit 1L << n: slot 2 (hostAvatarField) gives 0x4, picked up by the
                // 0x34 checks. Slots above 3 are never registered and return false.
                return this.onChangeViewModelField(1L << localFieldId, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelField(long bit, int fieldId) {
        // Only fieldId 0, the whole-value change that ObservableField.set reports, marks the view
        // dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= bit;
        }
        // True tells the base class the change matters, so it schedules a rebind.
        return true;
    }

    /**
     * Bit layout: 0x1 picField, 0x2 titleField, 0x4 hostAvatarField, 0x8 hostNickField, 0x10 view
     * model replaced, 0x20 full refresh.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and reset together under the lock so bits set during the pass survive for the
            // next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EmotionClassDetailsHeadListVM viewModel = this.mViewModel;
        ObservableField<String> viewModelPicField = null;
        ObservableField<String> viewModelTitleField = null;
        ObservableField<String> viewModelHostAvatarField = null;
        ObservableField<String> viewModelHostNickField = null;
        String viewModelPicFieldGet = null;
        String viewModelTitleFieldGet = null;
        String viewModelHostAvatarFieldGet = null;
        String viewModelHostNickFieldGet = null;
        // 0x3f spans all six bits; each inner mask is one field bit plus 0x10 and 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Example: a title change alone sets 0x2; 0x2 & 0x31 is 0, so the picture is neither
            // reloaded nor redrawn.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.picField
                    viewModelPicField = viewModel.picField;
                }
                // Moves the change listener to the current picField, or removes it when the view
                // model is null.
                this.updateRegistration(0, viewModelPicField);
                if (viewModelPicField != null) {
                    viewModelPicFieldGet = viewModelPicField.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.titleField
                    viewModelTitleField = viewModel.titleField;
                }
                this.updateRegistration(1, viewModelTitleField);
                if (viewModelTitleField != null) {
                    viewModelTitleFieldGet = viewModelTitleField.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hostAvatarField
                    viewModelHostAvatarField = viewModel.hostAvatarField;
                }
                this.updateRegistration(2, viewModelHostAvatarField);
                if (viewModelHostAvatarField != null) {
                    viewModelHostAvatarFieldGet = viewModelHostAvatarField.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hostNickField
                    viewModelHostNickField = viewModel.hostNickField;
                }
                this.updateRegistration(3, viewModelHostNickField);
                if (viewModelHostNickField != null) {
                    viewModelHostNickFieldGet = viewModelHostNickField.get();
                }
            }
        }
        // Each write uses its read block's mask, so the view is set only when its local was
        // actually loaded; otherwise the null local would blank it.
        if ((dirtyFlags & 0x31L) != 0) {
            // Passes the picture URL, null without a view model, to the app's setRoundImage
            // adapter with a null Drawable and the constants 1, 0, 0.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setRoundImage(this.mboundView1, viewModelPicFieldGet, (Drawable) null, 1, 0, 0);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleFieldGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The avatar string goes to setCircleAvatar for the UcAvatarView together with the
            // constant arguments 0, false, 40, 40.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setCircleAvatar(this.mboundView3, viewModelHostAvatarFieldGet, 0, false, 40, 40);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // With no view model the nick text is set to null.
            TextViewBindingAdapter.setText(this.mboundView4, viewModelHostNickFieldGet);
        }
    }
}
