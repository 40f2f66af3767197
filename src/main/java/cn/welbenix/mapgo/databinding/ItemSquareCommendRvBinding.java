/*
 * Binds one list-item card to a CommendVM: an image loaded from the view model's urlPic and two
 * text views showing textStr and jionNum. Each observable field and each setter sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later reads and clears those bits and updates
 * only the views whose source changed. The static inflate and bind factories create an instance,
 * and the constructor marks everything dirty so the first pass fills every view.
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
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.CommendVM;

public class ItemSquareCommendRvBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @Nullable
    private CommendVM mViewModel;
    /**
     * Bit 1 is jionNum, 2 is textStr, 4 is urlPic, 8 is a new view model and 16 is a full
     * invalidation. Access is guarded by synchronized (this) because change callbacks and the
     * rebind can run apart.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemSquareCommendRvBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 reserves three listener slots, local ids 0 to 2, which updateRegistration and
        // onFieldChange use for jionNum, textStr and urlPic.
        super(bindingComponent, root, 3);
        this.mDirtyFlags = -1;
        // The 4 is the number of tagged views in the layout, so bindings[0..3] are the card root,
        // the image and the two text views. Their tags are then cleared to null.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The -1 set above is replaced here by the single full-invalidation bit 16, which every
        // update mask in executeBindings includes.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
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
        // 5 is the only variable id this layout accepts; any other id is rejected with false so
        // the caller can tell it was not handled.
        if (5 != variableId) {
            return false;
        }
        setViewModel((CommendVM) variable);
        return true;
    }

    public void setViewModel(@Nullable CommendVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 8 makes all three field branches in executeBindings re-read and re-register
            // against the new view model.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public CommendVM getViewModel() {
        return this.mViewModel;
    }

    /**
     * localFieldId is the slot given to updateRegistration, so slot 0 goes to jionNum, 1 to
     * textStr and 2 to urlPic. Returning true tells the base class a rebind is needed.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelJionNum((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelTextStr((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelUrlPic((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelJionNum(ObservableField<String> ObservableField, int fieldId) {
        // Only fieldId 0 is counted as a change of the field's value; other ids are ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelTextStr(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelUrlPic(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    protected void executeBindings() {
        String textStrText;
        String jionNumText;
        ObservableField<String> viewModelJionNum;
        ObservableField<String> viewModelTextStr2;
        ObservableField<String> viewModelUrlPic;
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so a change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String viewModelUrlPicGet = null;
        String viewModelJionNumGet = null;
        String viewModelTextStrGet = null;
        CommendVM viewModel = this.mViewModel;
        // 31 is every bit; with no bit set the locals stay null and none of the view updates below
        // run.
        if ((31 & dirtyFlags) != 0) {
            // 25 is 16+8+1, so jionNum is re-read after a full invalidation, a new view model, or
            // its own change. For example, flags 1 passes 25 but fails 26 and 28, so only the
            // count text is refreshed.
            if ((25 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelJionNum = viewModel.jionNum;
                } else {
                    viewModelJionNum = null;
                }
                // Registering a null when there is no view model drops the old listener in slot 0,
                // so an earlier view model can no longer mark this binding dirty.
                updateRegistration(0, viewModelJionNum);
                if (viewModelJionNum != null) {
                    viewModelJionNumGet = viewModelJionNum.get();
                }
            }
            if ((26 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelTextStr2 = viewModel.textStr;
                } else {
                    viewModelTextStr2 = null;
                }
                updateRegistration(1, viewModelTextStr2);
                if (viewModelTextStr2 != null) {
                    viewModelTextStrGet = viewModelTextStr2.get();
                }
            }
            if ((28 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelUrlPic = viewModel.urlPic;
                } else {
                    viewModelUrlPic = null;
                }
                updateRegistration(2, viewModelUrlPic);
                if (viewModelUrlPic != null) {
                    viewModelUrlPicGet = viewModelUrlPic.get();
                }
            }
            jionNumText = viewModelJionNumGet;
            textStrText = viewModelTextStrGet;
        } else {
            textStrText = null;
            jionNumText = null;
        }
        if ((28 & dirtyFlags) != 0) {
            // The image uses the same mask as the urlPic read, so viewModelUrlPicGet is always
            // freshly read here. It passes null for both drawables.
            ViewBindingAdapter.setImage(this.mboundView1, viewModelUrlPicGet, (Drawable) null, (Drawable) null);
        }
        if ((26 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, textStrText);
        }
        if ((dirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, jionNumText);
        }
    }

    @NonNull
    public static ItemSquareCommendRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSquareCommendRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The inflater routes the view through the data binding mapper, which builds this class
        // for R.layout.item_square_commend_rv.
        return (ItemSquareCommendRvBinding) DataBindingUtil.inflate(inflater, R.layout.item_square_commend_rv, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSquareCommendRvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSquareCommendRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_square_commend_rv, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSquareCommendRvBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSquareCommendRvBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must be the layout's own tag; a view inflated from any other layout throws
        // instead of being mis-cast.
        if ("layout/item_square_commend_rv_0".equals(view.getTag())) {
            return new ItemSquareCommendRvBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:"+view.getTag());
    }
}
