/*
 * Binds one gift-box list row to a GiftBoxListVM: an avatar image, a count text whose background
 * changes with whether a gift is held, and a name text. Each observable the row reads owns one bit
 * in mDirtyFlags, which is set when that observable reports a change. Two more bits mean a new
 * view model and a full invalidate. executeBindings takes and clears those bits under the lock,
 * re-reads and re-registers only the groups whose bits are set, then writes the values into the
 * views. Instances come from the inflate overloads or from bind, which first checks the root
 * view's tag.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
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

import cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.list.GiftBoxListVM;

public class ItemGiftBoxBinding extends ViewDataBinding {

    /**
     * Both are set to null in the static block, so mapBindings has no included layouts and no
     * id-only views to collect.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    public final ImageView imageCen;
    /**
     * Bit layout: 1 isHaveGift, 2 avaterurl, 4 giftNumberField, 8 giftNameField, 16 view model
     * replaced, 32 full invalidate. The initial -1 is overwritten with 32 by the invalidateAll
     * call in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ItemGiftBoxBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 passed to super is the number of observable slots, localFieldId 0 to 3 in
        // onFieldChange. The 4 passed to mapBindings is the size of the view array, indices 0 to
        // 3.
        super(bindingComponent, root, 4);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imageCen = (ImageView) bindings[1];
        this.imageCen.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Links this binding to the root view so DataBindingUtil can look it up from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only bit 32 is set, but every group mask in executeBindings contains 32, so all four
            // groups are re-read on the next pass.
            this.mDirtyFlags = 32L;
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

    /**
     * Variable id 5 is the only one accepted; any other id leaves the binding unchanged and
     * returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean z = true;
        if (5 == variableId) {
            setViewModel((GiftBoxListVM) variable);
        } else {
            z = false;
        }
        return z;
    }

    public void setViewModel(@Nullable GiftBoxListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 16 is in every group mask, so a new view model, or null, re-reads and
            // re-registers all four observables.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public GiftBoxListVM getViewModel() {
        return this.mViewModel;
    }

    /**
     * localFieldId is the slot number that executeBindings passed to updateRegistration. A true
     * return means the change set a dirty bit and a rebind is wanted.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsHaveGift((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelAvaterurl((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelGiftNumberField((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelGiftNameField((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Observable fields report a changed value with field id 0. Any other id returns false, and no
     * bit is set.
     */
    private boolean onChangeViewModelIsHaveGift(ObservableBoolean ViewModelIsHaveGift, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelAvaterurl(ObservableField<String> ViewModelAvaterurl, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelGiftNumberField(ObservableField<String> ViewModelGiftNumberField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelGiftNameField(ObservableField<String> ViewModelGiftNameField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        GiftBoxListVM viewModel = this.mViewModel;
        Drawable viewModelIsHaveGiftMboundView2JavaLangObjectNullMboundView2AndroidDrawableShapeGiftNogetMboundView2AndroidDrawableShapeGift = null;
        ObservableBoolean viewModelIsHaveGift = null;
        String viewModelAvaterur = null;
        ObservableField<String> viewModelAvaterurl = null;
        synchronized (this) {
            // The flags are copied and cleared inside the lock. A change that arrives while the
            // views are being updated sets a fresh bit for a later pass, so it is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String viewModelGiftNumberF = null;
        ObservableField<String> viewModelGiftNumberField = null;
        Drawable mboundView2AndroidDrawableShapeGift = null;
        String viewModelGiftNameF = null;
        ObservableField<String> viewModelGiftNameField = null;
        // 63 is the union of all six bits.
        long j = dirtyFlags & 63;
        if (j != 0) {
            boolean viewModelIsHaveGiftGet;
            // 49 = 1|16|32: the gift flag changed, a new view model, or invalidate. For example,
            // if only giftNameField changed, the flags are 8 and 8&49 = 0, so this group is
            // skipped.
            if ((dirtyFlags & 49) != 0) {
                if (viewModel != null) {
                    viewModelIsHaveGift = viewModel.isHaveGift;
                }
                // Points slot 0 at the current observable so its later changes reach
                // onChangeViewModelIsHaveGift. With a null view model, null is passed here.
                updateRegistration(0, viewModelIsHaveGift);
                if (viewModelIsHaveGift != null) {
                    viewModelIsHaveGiftGet = viewModelIsHaveGift.get();
                } else {
                    // A null view model or null field reads as no gift, which selects
                    // shape_gift_noget.
                    viewModelIsHaveGiftGet = false;
                }
                if ((dirtyFlags & 49) != 0) {
                    if (viewModelIsHaveGiftGet) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
                // true picks shape_gift_get and false picks shape_gift_noget. The drawable is
                // resolved against mboundView2, which shows both this background and the gift
                // count text.
                int i = viewModelIsHaveGiftGet ? R.drawable.shape_gift_get : R.drawable.shape_gift_noget;
                mboundView2AndroidDrawableShapeGift = getDrawableFromResource(this.mboundView2, i);
            }
            // 50 = 2|16|32: the avatar url changed, a new view model, or invalidate.
            if ((dirtyFlags & 50) != 0) {
                if (viewModel != null) {
                    viewModelAvaterurl = viewModel.avaterurl;
                }
                updateRegistration(1, viewModelAvaterurl);
                if (viewModelAvaterurl != null) {
                    // The url stays null when the view model or field is null, and setImage
                    // receives that null.
                    viewModelAvaterur = viewModelAvaterurl.get();
                }
            }
            // 52 = 4|16|32: the gift count changed, a new view model, or invalidate.
            if ((dirtyFlags & 52) != 0) {
                if (viewModel != null) {
                    viewModelGiftNumberField = viewModel.giftNumberField;
                }
                updateRegistration(2, viewModelGiftNumberField);
                if (viewModelGiftNumberField != null) {
                    viewModelGiftNumberF = viewModelGiftNumberField.get();
                }
            }
            // 56 = 8|16|32: the gift name changed, a new view model, or invalidate.
            if ((dirtyFlags & 56) != 0) {
                if (viewModel != null) {
                    viewModelGiftNameField = viewModel.giftNameField;
                }
                updateRegistration(3, viewModelGiftNameField);
                if (viewModelGiftNameField != null) {
                    viewModelGiftNameF = viewModelGiftNameField.get();
                }
            }
        }
        // View writes come after all reads. Each write uses the same mask as its read, so a view
        // is touched only when its source may have changed.
        if ((dirtyFlags & 50) != 0) {
            ViewBindingAdapter.setImage(this.imageCen, viewModelAvaterur, viewModelIsHaveGiftMboundView2JavaLangObjectNullMboundView2AndroidDrawableShapeGiftNogetMboundView2AndroidDrawableShapeGift, viewModelIsHaveGiftMboundView2JavaLangObjectNullMboundView2AndroidDrawableShapeGiftNogetMboundView2AndroidDrawableShapeGift);
        }
        if ((dirtyFlags & 49) != 0) {
            // Uses the framework's ViewBindingAdapter here, while setImage above comes from the
            // base library's adapter of the same name.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, mboundView2AndroidDrawableShapeGift);
        }
        if ((dirtyFlags & 52) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelGiftNumberF);
        }
        if ((dirtyFlags & 56) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelGiftNameF);
        }
    }

    /**
     * The overloads that take a ViewGroup go through DataBindingUtil.inflate. The ones without it
     * inflate a detached view and pass it to bind.
     */
    @NonNull
    public static ItemGiftBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGiftBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemGiftBoxBinding) DataBindingUtil.inflate(inflater, R.layout.item_gift_box, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemGiftBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGiftBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_gift_box, null, false), bindingComponent);
    }

    @NonNull
    public static ItemGiftBoxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGiftBoxBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's is rejected with a RuntimeException that shows the
        // tag actually found.
        if ("layout/item_gift_box_0".equals(view.getTag())) {
            return new ItemGiftBoxBinding(bindingComponent, view);
        }
        throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Written by setViewModel and read by executeBindings. It may be null, and every read checks
     * for that.
     */
    @Nullable
    private GiftBoxListVM mViewModel;
}
