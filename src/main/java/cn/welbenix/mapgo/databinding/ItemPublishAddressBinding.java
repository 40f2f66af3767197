/*
 * Binds one address row of a list to a PublishAddressListVM. The row's text shows the view model's
 * addressField, a tick image is shown or hidden from isShowTick, and a click on the inner layout
 * calls the view model's clickItem. Setters and observable callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock and
 * updates only the views whose bits are set. The bits are 0x1 for an isShowTick change, 0x2 for an
 * addressField change, 0x4 for a new view model and 0x8 for a full refresh from invalidateAll.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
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
import cn.welbenix.mapgo.vm.list.PublishAddressListVM;

public class ItemPublishAddressBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final LinearLayout clickLayout;
    @NonNull
    private final TextView addressText;
    @NonNull
    private final ImageView tickImage;
    @Nullable
    private PublishAddressListVM mViewModel;
    /**
     * Pending-change bits, read and written only inside synchronized(this). The initial all-ones
     * value is replaced with 0x8 by the constructor's invalidateAll before any binding pass runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * Single listener for the row, created once. It routes to _internalCallbackOnClick with source
     * id 1, so each click reads the view model that is current at click time.
     */
    @Nullable
    private final View.OnClickListener mCallback;

    public ItemPublishAddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observable slots, used as local field ids 0 (isShowTick) and 1
        // (addressField) by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // Collects the layout's four views into an array: index 0 is the root, 1 the clickable
        // layout, 2 the address text and 3 the tick image. Each view's tag is cleared once the
        // view has been found.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.clickLayout = (LinearLayout) bindings[1];
        this.clickLayout.setTag(null);
        this.addressText = (TextView) bindings[2];
        this.addressText.setTag(null);
        this.tickImage = (ImageView) bindings[3];
        this.tickImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        // mCallback must already be assigned here, because the first binding pass requested by
        // invalidateAll attaches it to clickLayout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone falls inside every mask in executeBindings
                // (0xd, 0xe and 0x8), so one pass re-reads both observables and reattaches the
                // click listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do. Reading under the same lock
            // keeps this answer consistent with setters running on other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted, as the view model. Any other id returns false so the
        // caller knows this binding did not take it, and a value of the wrong type fails the cast.
        if (5 == variableId) {
            setViewModel((PublishAddressListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PublishAddressListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read isShowTick and addressField from the new object
            // and move both observable registrations over to them.
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners of this binding that property 5 changed, before the rebind is scheduled.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public PublishAddressListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable reports a change. localFieldId is the slot given to
        // updateRegistration, and returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowTick((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelAddressField((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsShowTick(ObservableBoolean ViewModelIsShowTick, int fieldId) {
        // fieldId 0 means the whole value changed, which is what set() on an ObservableBoolean
        // reports. Other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddressField(ObservableField<String> ViewModelAddressField, int fieldId) {
        // Same rule as for isShowTick, but it sets bit 0x2, so only the address text is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them in one locked step. A change that arrives
        // while views are being updated then sets a fresh bit and schedules another pass instead
        // of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsShowTickGetTickImageAndroidVisibleViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean viewModelIsShowTick = null;
        java.lang.String viewModelAddressField = null;
        android.databinding.ObservableField<java.lang.String> viewModelAddressField1 = null;
        boolean viewModelIsShowTickGet = false;
        cn.welbenix.mapgo.vm.list.PublishAddressListVM viewModel = mViewModel;

        // 0xf covers all four bits; with none of them set, nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8|0x4|0x1, so the tick state is re-read on a full refresh, a new view model
            // or an isShowTick change, but not when only the address changed (0x2).
            if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isShowTick
                            viewModelIsShowTick = viewModel.isShowTick;
                        }
                        // Points slot 0 at the current isShowTick. With a null view model the slot
                        // gets null, which drops the old registration so a replaced view model no
                        // longer triggers rebinds.
                        updateRegistration(0, viewModelIsShowTick);


                        // A null view model or null field leaves the value false, so the tick
                        // image ends up GONE.
                        if (viewModelIsShowTick != null) {
                            // read viewModel.isShowTick.get()
                            viewModelIsShowTickGet = viewModelIsShowTick.get();
                        }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsShowTickGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                        // read viewModel.isShowTick.get() ? View.VISIBLE : View.GONE
                        viewModelIsShowTickGetTickImageAndroidVisibleViewVISIBLEViewGONE = ((viewModelIsShowTickGet) ? (View.VISIBLE) : (View.GONE));
            }
            // 0xe is 0x8|0x4|0x2. For example, after only addressField changed, dirtyFlags is 0x2:
            // this block runs, while the tick block is skipped because 0x2 & 0xd is 0.
            if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.addressField
                            viewModelAddressField1 = viewModel.addressField;
                        }
                        // Slot 1 follows addressField in the same way that slot 0 follows
                        // isShowTick.
                        updateRegistration(1, viewModelAddressField1);


                        // With a null view model or null field, the text stays null and the
                        // TextView is given null.
                        if (viewModelAddressField1 != null) {
                            // read viewModel.addressField.get()
                            viewModelAddressField = viewModelAddressField1.get();
                        }
            }
        }
        // The listener is set only on a full refresh. It does not need resetting when the view
        // model changes, because the callback reads mViewModel at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.clickLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Applied under the same 0xe mask that read the value, so the displayed text and the
            // registration always change together.
            TextViewBindingAdapter.setText(this.addressText, viewModelAddressField);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // VISIBLE when the tick is on, GONE otherwise, so a hidden tick takes no space in the
            // row.
            this.tickImage.setVisibility(viewModelIsShowTickGetTickImageAndroidVisibleViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        cn.welbenix.mapgo.vm.list.PublishAddressListVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Clicks are dropped while no view model is set; otherwise clickItem runs on the model
        // that is current when the click happens.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.clickItem();
        }
    }

    @NonNull
    public static ItemPublishAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPublishAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates item_publish_address into root, attaching it only if attachToRoot is true, and
        // returns the binding created for the inflated view.
        return (ItemPublishAddressBinding)DataBindingUtil.<ItemPublishAddressBinding>inflate(inflater, R.layout.item_publish_address, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPublishAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPublishAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the parent's layout params are not
        // applied, then binds the result.
        return bind(inflater.inflate(R.layout.item_publish_address, null, false), bindingComponent);
    }
    @NonNull
    public static ItemPublishAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPublishAddressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag. A view from any other layout, or one with no
        // tag, fails here with a RuntimeException naming the tag it found.
        if (!"layout/item_publish_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPublishAddressBinding(bindingComponent, view);
    }
}
