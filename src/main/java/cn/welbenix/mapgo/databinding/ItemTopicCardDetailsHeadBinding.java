/*
 * Fills the head of a topic card from a TopicCardDetailsHeadListVM. The user icon, name, create
 * time and content each come from their own observable field. isVisibleField shows or hides the
 * container that holds the picture include, and the view model's vm object goes to the nested
 * IncludeTopicCardDetailsHeadBinding. Each observable has its own slot and dirty bit, so a change
 * to one field rebinds only its views. The nested binding is kept in step: invalidateAll,
 * hasPendingBindings and setLifecycleOwner also act on pics, and every executeBindings pass ends
 * by running pics' bindings.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;

/**
 * Binds the head of a topic card to a TopicCardDetailsHeadListVM: the author (a click opens the
 * profile), the time, the text, and the card's pictures through include_topic_card_details_head.
 */
public class ItemTopicCardDetailsHeadBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all; the include sits inside view 5 (mboundView5), and its binding is
        // stored at index 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(5,
            new String[] {"include_topic_card_details_head"},
            new int[] {6},
            new int[] {cn.welbenix.mapgo.R.layout.include_topic_card_details_head});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @Nullable
    public final cn.welbenix.mapgo.databinding.IncludeTopicCardDetailsHeadBinding pics;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.list.TopicCardDetailsHeadListVM mViewModel;
    // OnClickListeners for single click
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemTopicCardDetailsHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six observable slots are reserved; executeBindings registers fields in slots 0 to 4.
        super(bindingComponent, root, 6);
        // Index 0 is the root, 1 the icon ImageView, 2 to 4 the name, time and content TextViews,
        // 5 the LinearLayout holding the include, and 6 the included binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.pics = (cn.welbenix.mapgo.databinding.IncludeTopicCardDetailsHeadBinding) bindings[6];
        // Registers pics as a child binding of this one.
        setContainedBinding(this.pics);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 6 (0x40) appears in every mask of executeBindings, so it redoes all views
                // and attaches the click listener. pics is invalidated too, so the include also
                // rebinds fully.
                mDirtyFlags = 0x40L;
        }
        pics.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (pics.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5: viewModel
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.list.TopicCardDetailsHeadListVM) variable);
        }
        else {
            // Any other id is ignored and reported as false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.list.TopicCardDetailsHeadListVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 5 (0x20) appears in 0x61, 0x62, 0x64, 0x68, 0x70 and 0x60, so a new view model
            // re-reads every field and passes a new picture view model to pics.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.list.TopicCardDetailsHeadListVM getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the include observes under the same lifecycle as this binding.
        pics.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot index matches the updateRegistration index used in executeBindings.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 4) {
            // Field ids other than 0, and slots outside 0 to 4, are not handled and return false.
            return false;
        }
        synchronized(this) {
                // Example: a change in createTimeField (slot 2) sets 1 << 2 = 0x4, and only the
                // 0x64 blocks then re-read the time and set mboundView3.
                mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshotting and clearing under the lock lets a change during binding trigger its
            // own later pass.
            mDirtyFlags = 0;
        }
        cn.welbenix.mapgo.vm.list.TopicCardDetailsHeadListVM viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelUserIconField = null;
        java.lang.String viewModelUserIconFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelUserNameField = null;
        java.lang.String viewModelUserNameFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelCreateTimeField = null;
        java.lang.String viewModelCreateTimeFieldGet = null;
        android.databinding.ObservableField<android.text.SpannableString> viewModelContentField = null;
        android.text.SpannableString viewModelContentFieldGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsVisibleField = null;
        java.lang.Boolean viewModelIsVisibleFieldGet = null;
        cn.welbenix.mapgo.vm.include.IncludeTopicCardDetailsHeadVM picsValue = null;

        // 0x7f covers all seven bits. Each inner test combines its own field bit with bit 5 (new
        // view model) and bit 6 (full invalidate).
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.userIconField
                    viewModelUserIconField = viewModel.userIconField;
                }
                // Re-registering slot 0 moves the listener to the current view model's field. A
                // null view model registers null, so later changes on the old field no longer
                // arrive here.
                updateRegistration(0, viewModelUserIconField);
                if (viewModelUserIconField != null) {
                    viewModelUserIconFieldGet = viewModelUserIconField.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.userNameField
                    viewModelUserNameField = viewModel.userNameField;
                }
                updateRegistration(1, viewModelUserNameField);
                if (viewModelUserNameField != null) {
                    viewModelUserNameFieldGet = viewModelUserNameField.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.createTimeField
                    viewModelCreateTimeField = viewModel.createTimeField;
                }
                updateRegistration(2, viewModelCreateTimeField);
                if (viewModelCreateTimeField != null) {
                    viewModelCreateTimeFieldGet = viewModelCreateTimeField.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.contentField
                    viewModelContentField = viewModel.contentField;
                }
                updateRegistration(3, viewModelContentField);
                if (viewModelContentField != null) {
                    viewModelContentFieldGet = viewModelContentField.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isVisibleField
                    viewModelIsVisibleField = viewModel.isVisibleField;
                }
                updateRegistration(4, viewModelIsVisibleField);
                if (viewModelIsVisibleField != null) {
                    viewModelIsVisibleFieldGet = viewModelIsVisibleField.get();
                }
            }
            // picsValue is a plain value, not an observable, so only a new view model or a full
            // invalidate updates it.
            if ((dirtyFlags & 0x60L) != 0) {
                if (viewModel != null) {
                    picsValue = viewModel.vm;
                }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Only a full invalidate attaches the icon's listener; the callback reads mViewModel
            // when clicked.
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The icon string goes to the project's setCircleImage adapter with null as the third
            // argument; a null view model passes a null string.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setCircleImage(this.mboundView1, viewModelUserIconFieldGet, null);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelUserNameFieldGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelCreateTimeFieldGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelContentFieldGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // safeUnbox turns a null Boolean into false, so a missing view model or unset field
            // hides the container with GONE.
            this.mboundView5.setVisibility(ViewDataBinding.safeUnbox(viewModelIsVisibleFieldGet) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Set only when this binding's own view model changed or everything was invalidated.
            this.pics.setViewModel(picsValue);
        }
        // Runs on every pass, even when no bit above was set, so pending changes in the include
        // are applied in this same pass.
        executeBindingsOn(pics);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        cn.welbenix.mapgo.vm.list.TopicCardDetailsHeadListVM viewModel = mViewModel;
        if (viewModel != null) {
            switch(sourceId) {
                case 1: {
                    // Clicks on the icon call otherInfo; they are ignored while no view model is
                    // set.
                    viewModel.otherInfo();
                    break;
                }
            }
        }
    }

    @NonNull
    public static ItemTopicCardDetailsHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTopicCardDetailsHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemTopicCardDetailsHeadBinding) DataBindingUtil.inflate(inflater, R.layout.item_topic_card_details_head, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemTopicCardDetailsHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTopicCardDetailsHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including none, throws instead of binding the wrong layout.
        if (!"layout/item_topic_card_details_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTopicCardDetailsHeadBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.userIconField
        flag 1 (0x2L): viewModel.userNameField
        flag 2 (0x4L): viewModel.createTimeField
        flag 3 (0x8L): viewModel.contentField
        flag 4 (0x10L): viewModel.isVisibleField
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
