/*
 * Keeps a comment row of six views, a LinearLayout root, a UcAvatarView, three TextViews and a
 * RatingBar, in step with five observable fields of an OrderCommentListVM. Each field has one
 * registration slot and one dirty bit at the same index, and two higher bits stand for a replaced
 * model and a full refresh. setViewModel, invalidateAll and onFieldChange (through
 * onChangeViewModelField) only set bits under the instance lock. executeBindings then swaps the
 * bits out and re-reads only the affected fields, updating just their views. The static inflate
 * and bind methods create instances from item_order_comment or from a view already inflated from
 * it.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.welbenix.base.widget.UcAvatarView;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.list.OrderCommentListVM;

/**
 * Binds OrderCommentListVM to the item_order_comment layout: the reviewer's avatar, nick, the time,
 * the star rating and the comment follow the view model's fields.
 */
public class ItemOrderCommentBinding extends ViewDataBinding {
    /**
     * Both stay null, so mapBindings collects only the views tagged for binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * mboundView0 is the root. Views 1 to 5 take avatar, nick, time, rating and comment, in that
     * order.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final UcAvatarView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final RatingBar mboundView4;
    @NonNull
    private final TextView mboundView5;
    /**
     * Changed only by setViewModel and may be null. With null, every text is null, the avatar URL
     * is null and the rating is 0.
     */
    @Nullable
    private OrderCommentListVM mViewModel;
    /**
     * Every bit starts set. The constructor's invalidateAll then narrows it to the full-refresh
     * bit 0x40.
     */
    private long mDirtyFlags = -1;

    /**
     * super gets 5 observable slots, one per model field. mapBindings expects 6 bound views.
     */
    public ItemOrderCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 5);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Marker tags are cleared once each view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (UcAvatarView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RatingBar) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Links the binding to its root so it can be found from the view. The call after it queues
        // the first full pass.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static ItemOrderCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_order_comment and returns the binding created for it.
        return (ItemOrderCommentBinding) DataBindingUtil.<ItemOrderCommentBinding>inflate(inflater, R.layout.item_order_comment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemOrderCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not tagged as this layout's root, untagged views included, makes this throw
        // before a binding is built.
        if (!"layout/item_order_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemOrderCommentBinding(bindingComponent, view);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is in 0x7f and in all five per-view masks, so this one bit refreshes every view
            // and older bits add nothing.
            this.mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings rather than running it here.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending while any bit is set, including the initial -1.
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is used. A value that is not an OrderCommentListVM fails the cast,
        // and other ids return false.
        if (5 == variableId) {
            this.setViewModel((OrderCommentListVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OrderCommentListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x20 appears in every per-view mask (0x61, 0x62, 0x64, 0x68, 0x70), so all five
            // fields of the new model are re-read and re-registered.
            this.mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that variable id 5 changed.
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public OrderCommentListVM getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 4 become bits by shifting. Slot 3, the rating field, gives 1L << 3 = 0x8. Any
        // other slot is ignored.
        switch (localFieldId) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                return this.onChangeViewModelField(1L << localFieldId, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelField(long bit, int fieldId) {
        // Only a report with field id 0 sets the bit. Returning true makes the base class schedule
        // a rebind, and false leaves the binding as it is.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= bit;
        }
        return true;
    }

    /**
     * Bit layout: 0x1 avatarField, 0x2 nickNameField, 0x4 timeField, 0x8 ratingStarField, 0x10
     * commentContentField, 0x20 view model replaced, 0x40 full refresh.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under one lock, so a change during the pass sets new bits
        // and leads to another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // One local model is used for the whole pass even if setViewModel runs meanwhile.
        OrderCommentListVM viewModel = this.mViewModel;
        ObservableField<String> viewModelAvatarField = null;
        ObservableField<String> viewModelNickNameField = null;
        ObservableField<String> viewModelTimeField = null;
        ObservableInt viewModelRatingStarField = null;
        ObservableField<String> viewModelCommentContentField = null;
        String viewModelAvatarFieldGet = null;
        String viewModelNickNameFieldGet = null;
        String viewModelTimeFieldGet = null;
        // A missing model or rating field leaves 0 stars. The Strings left null reach their views
        // as null.
        int viewModelRatingStarFieldGet = 0;
        String viewModelCommentContentFieldGet = null;
        // Example: after the rating changes, dirtyFlags is 0x8. It passes 0x7f, and only 0x68 (0x8
        // | 0x20 | 0x40) among the inner masks matches, so only the rating is read and only the
        // RatingBar is set.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.avatarField
                    viewModelAvatarField = viewModel.avatarField;
                }
                // Also runs with null, so a listener held on a previous model's field is taken off
                // this slot.
                this.updateRegistration(0, viewModelAvatarField);
                if (viewModelAvatarField != null) {
                    viewModelAvatarFieldGet = viewModelAvatarField.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.nickNameField
                    viewModelNickNameField = viewModel.nickNameField;
                }
                // Slot 1 follows nickNameField, matching bit 0x2 in onFieldChange.
                this.updateRegistration(1, viewModelNickNameField);
                if (viewModelNickNameField != null) {
                    viewModelNickNameFieldGet = viewModelNickNameField.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.timeField
                    viewModelTimeField = viewModel.timeField;
                }
                this.updateRegistration(2, viewModelTimeField);
                if (viewModelTimeField != null) {
                    viewModelTimeFieldGet = viewModelTimeField.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.ratingStarField
                    viewModelRatingStarField = viewModel.ratingStarField;
                }
                // Slot 3 follows ratingStarField, an ObservableInt, whose value defaults to 0 when
                // absent.
                this.updateRegistration(3, viewModelRatingStarField);
                if (viewModelRatingStarField != null) {
                    viewModelRatingStarFieldGet = viewModelRatingStarField.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read viewModel.commentContentField
                    viewModelCommentContentField = viewModel.commentContentField;
                }
                this.updateRegistration(4, viewModelCommentContentField);
                if (viewModelCommentContentField != null) {
                    viewModelCommentContentFieldGet = viewModelCommentContentField.get();
                }
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The avatar URL may be null. The other arguments are constants.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setCircleAvatar(this.mboundView1, viewModelAvatarFieldGet, 0, false);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelNickNameFieldGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelTimeFieldGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The int star count widens to float for the RatingBar.
            RatingBarBindingAdapter.setRating(this.mboundView4, viewModelRatingStarFieldGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // The comment text is null when the model or field is missing.
            TextViewBindingAdapter.setText(this.mboundView5, viewModelCommentContentFieldGet);
        }
    }
}
