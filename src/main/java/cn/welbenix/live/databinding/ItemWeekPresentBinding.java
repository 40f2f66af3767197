/*
 * Binds one week-present list row: an image and three text views (name, detail, rank) fed from
 * four ObservableFields of a LiveWeekPresentItemVM. setViewModel and each field's change callback
 * set a bit in mDirtyFlags and request a rebind. executeBindings later takes those bits and
 * re-reads and re-registers only the fields whose bits are set. It then pushes their values into
 * the matching views. All flag reads and writes happen under the instance lock, so changes from
 * other threads are merged into the next pass, and instances come only from the inflate and bind
 * factories, which check the layout tag.
 */
package cn.welbenix.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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
import cn.welbenix.live.vm.listitem.LiveWeekPresentItemVM;
import cn.welbenix.mapgo.R;

public class ItemWeekPresentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    private final ImageView image;
    @NonNull
    private final TextView name;
    @NonNull
    private final TextView detail;
    @NonNull
    private final TextView rank;
    @Nullable
    private LiveWeekPresentItemVM mViewModel;

    public ItemWeekPresentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 passed up is the number of observable slots, matching local field ids 0 to 3 used
        // by updateRegistration and onFieldChange; the 5 below is the view count, indexed root
        // first, then image, name, detail, rank.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootView = (ConstraintLayout) bindings[0];
        // Clearing each tag after lookup removes the layout's binding markers from the views.
        this.rootView.setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.name = (TextView) bindings[2];
        this.name.setTag(null);
        this.detail = (TextView) bindings[3];
        this.detail.setTag(null);
        this.rank = (TextView) bindings[4];
        this.rank.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; the all-ones initial value of mDirtyFlags is replaced
        // here by the single 0x20 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings (0x31, 0x32, 0x34, 0x38),
                // so this one bit refreshes all four views; it replaces rather than ORs, since a
                // full refresh covers any pending bits.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any change until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is handled; any other id returns false so the caller can tell the
        // variable does not belong to this layout.
        if (5 == variableId) {
            setViewModel((LiveWeekPresentItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LiveWeekPresentItemVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x10 is in every view's mask, so a new view model, or null, makes executeBindings
            // re-read and re-register all four fields: flags 0x10 match 0x31, 0x32, 0x34 and 0x38.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public LiveWeekPresentItemVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 detail, 1
        // rank, 2 name, 3 image. A true return tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDetail((ObservableField<CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelRank((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelImage((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDetail(ObservableField<CharSequence> ViewModelDetail, int fieldId) {
        // fieldId 0 is the whole-value notification an ObservableField sends when set; other ids
        // are ignored. With bit 0x1 alone only the 0x31 mask matches, so just the detail view is
        // refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRank(ObservableField<String> ViewModelRank, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage(ObservableField<String> ViewModelImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change landing while views
            // are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImageGet = null;
        java.lang.CharSequence viewModelDetailGet = null;
        java.lang.String viewModelNameGet = null;
        java.lang.String viewModelRankGet = null;
        cn.welbenix.live.vm.listitem.LiveWeekPresentItemVM viewModel = mViewModel;

        // 0x3f covers all six flag bits; with none set there is nothing to read.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel.detail
                    ObservableField<CharSequence> viewModelDetail = (viewModel != null) ? viewModel.detail : null;
                    // Re-registering on each read moves the listener to the current view model's
                    // field; a null view model passes null, dropping the old listener so a
                    // discarded model no longer triggers rebinds.
                    updateRegistration(0, viewModelDetail);
                    // A null view model or field leaves the value null, and that null is written
                    // to the view below.
                    viewModelDetailGet = (viewModelDetail != null) ? viewModelDetail.get() : null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    // read viewModel.rank
                    ObservableField<String> viewModelRank = (viewModel != null) ? viewModel.rank : null;
                    updateRegistration(1, viewModelRank);
                    viewModelRankGet = (viewModelRank != null) ? viewModelRank.get() : null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    // read viewModel.name
                    ObservableField<String> viewModelName = (viewModel != null) ? viewModel.name : null;
                    updateRegistration(2, viewModelName);
                    viewModelNameGet = (viewModelName != null) ? viewModelName.get() : null;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    // read viewModel.image
                    ObservableField<String> viewModelImage = (viewModel != null) ? viewModel.image : null;
                    updateRegistration(3, viewModelImage);
                    viewModelImageGet = (viewModelImage != null) ? viewModelImage.get() : null;
            }
        }
        // The write masks equal the read masks above, so each view is set only from a value read
        // in this same pass, never from the null initialiser alone.
        if ((dirtyFlags & 0x38L) != 0) {
            // The image string goes to the image adapter with both drawable arguments null.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.image, viewModelImageGet, (Drawable) null, (Drawable) null);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.name, viewModelNameGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.detail, viewModelDetailGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.rank, viewModelRankGet);
        }
    }

    @NonNull
    public static ItemWeekPresentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWeekPresentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding; root supplies layout
        // parameters and becomes the parent only when attachToRoot is true.
        return (ItemWeekPresentBinding) DataBindingUtil.inflate(inflater, R.layout.item_week_present, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemWeekPresentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWeekPresentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is detached and gets no parent layout parameters,
        // then binds it.
        return bind(inflater.inflate(R.layout.item_week_present, null, false), bindingComponent);
    }
    @NonNull
    public static ItemWeekPresentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWeekPresentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views not inflated from this layout, because the constructor's casts depend on
        // its view order.
        if (!"layout/item_week_present_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWeekPresentBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.detail
        flag 1 (0x2L): viewModel.rank
        flag 2 (0x4L): viewModel.name
        flag 3 (0x8L): viewModel.image
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
