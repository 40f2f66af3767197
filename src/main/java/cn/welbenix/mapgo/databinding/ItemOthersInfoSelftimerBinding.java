/*
 * Binds a list item layout, a LinearLayout root holding one SquareImageView, to an
 * OtherPictureListVm. The image is loaded from the view model's observable roundImageUrl, and taps
 * on it call the view model's onClick. State lives in mDirtyFlags, a bitmask: bit 1 means the
 * roundImageUrl value changed, bit 2 means a new view model was set, and bit 4 means full
 * invalidation. Setters and the field-change callback set bits and request a rebind, and
 * executeBindings later consumes and clears them. Instances come from the static inflate and bind
 * factories, which check the root view's tag before the constructor maps the views.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.welbenix.base.widget.SquareImageView;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.ViewBindingAdapter;
import cn.welbenix.mapgo.vm.list.OtherPictureListVm;

public class ItemOthersInfoSelftimerBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final SquareImageView mboundView1;
    @Nullable
    private OtherPictureListVm mViewModel;
    @Nullable
    private final View.OnClickListener mCallback603;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 4 before any
     * binding pass runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;

    }

    public ItemOthersInfoSelftimerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 is the number of observed fields; it matches the single local id 0 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1);
        // Fills two view slots: index 0 is the root LinearLayout and index 1 is the image.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((SquareImageView) bindings[1]);
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to _internalCallbackOnClick, which has only this one listener and
        // so does not check the id.
        mCallback603 = new OnClickListener(this, 1);
        // Without this, the first binding pass would neither attach the click listener nor load
        // the image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 is enough because executeBindings tests masks containing 4, so a full
            // pass rereads the view model and also attaches the listener.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids other than the view model's, so the caller can tell the variable
        // does not belong to this layout.
        boolean variableSet = true;
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            setViewModel((OtherPictureListVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OtherPictureListVm ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 2 makes the next pass reread roundImageUrl from the new view model. It does not
            // reattach the listener, which needs bit 4.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public OtherPictureListVm getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is roundImageUrl, as registered by updateRegistration(0, ...) in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRoundImageUrl((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRoundImageUrl(ObservableField<String> ViewModelRoundImageUrl, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableField.set reports; other ids are
        // ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets a
        // bit for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRoundImageUrlGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelRoundImageUrl = null;
        cn.welbenix.mapgo.vm.list.OtherPictureListVm viewModel = mViewModel;

        // 7 is 1|2|4, so any of the three causes recomputes the URL.
        if ((dirtyFlags & 7L) != 0) {



            if (viewModel != null) {
                // read viewModel.roundImageUrl
                viewModelRoundImageUrl = viewModel.roundImageUrl;
            }
            // Moves the listener to the current field. If the view model is null, registration 0
            // is dropped and the URL stays null.
            updateRegistration(0, viewModelRoundImageUrl);

            if (viewModelRoundImageUrl != null) {
                // read viewModel.roundImageUrl.get()
                viewModelRoundImageUrlGet = viewModelRoundImageUrl.get();
            }
        }
        // The listener is attached only on full invalidation, such as after construction or an
        // invalidateAll call.
        if ((dirtyFlags & 4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback603);
        }
        if ((dirtyFlags & 7L) != 0) {

            ViewBindingAdapter.setRoundImage(this.mboundView1, viewModelRoundImageUrlGet, (Drawable) null, 4, 80, 80);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the current view model at click time; when it is null, the tap does nothing.
        cn.welbenix.mapgo.vm.list.OtherPictureListVm viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onClick();
        }
    }
    @NonNull
    public static ItemOthersInfoSelftimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOthersInfoSelftimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemOthersInfoSelftimerBinding)DataBindingUtil.<ItemOthersInfoSelftimerBinding>inflate(inflater, R.layout.item_others_info_selftimer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemOthersInfoSelftimerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOthersInfoSelftimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the same tag check applies.
        return bind(inflater.inflate(R.layout.item_others_info_selftimer, null, false), bindingComponent);
    }
    @NonNull
    public static ItemOthersInfoSelftimerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOthersInfoSelftimerBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag marks views inflated from this layout; any other view raises a RuntimeException
        // that includes its actual tag.
        if (!"layout/item_others_info_selftimer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOthersInfoSelftimerBinding(bindingComponent, view);
    }
}
