/*
 * Fills a post card from a DiscoverTopicContentListVM: avatar image, name, sex tag, follow
 * control, title, content, location and time. Taps on the avatar and the follow control go back to
 * the view model. Each of eleven observable fields owns one registration slot and one dirty bit
 * (slot n, bit 1L << n); bit 0x800 marks a replaced view model and bit 0x1000 a full refresh.
 * executeBindings reloads and rewrites only the views whose field bit, or one of those two shared
 * bits, is set. The OnClickListener objects carry source ids 1 and 2 into
 * _internalCallbackOnClick, which calls the matching view model method.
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
 * Binds the body of an article or a topic post to a DiscoverTopicContentListVM: the author (a click
 * opens the profile) with the follow button, the title, the text, the place and the time.
 */
public class ItemDiscoverTopicContentBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Avatar: gets icon as a circle image and mCallback1, whose clicks call gotoOtherInfo.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Shows sexTag, and its selected state follows isBoy.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Follow control: no text is bound. Its selected state follows isFouce, its visibility follows
     * isGoneFouce, and mCallback2 calls gotoFocus.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Shows locationInfoField; isVisibleLocationField decides whether it is shown at all.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.list.DiscoverTopicContentListVM mViewModel;
    // OnClickListeners for single click
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Both callbacks are built once in the constructor and attached to views only on a pass with
     * the full-refresh bit 0x1000.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemDiscoverTopicContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven observable slots, 0 through 10, the same range onFieldChange accepts.
        super(bindingComponent, root, 11);
        // Nine views: index 0 is the root LinearLayout and indexes 1 to 8 are the image and text
        // views below it.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each view's tag removes the binding marker that mapBindings used; setRootTag
        // then stores this binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The second argument is the source id that _internalCallbackOnClick switches on: 1 for
        // the avatar, 2 for the follow control.
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 12 appears in every mask of executeBindings, so this refresh reloads all
                // eleven fields and also attaches the click listeners.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5: viewModel
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.list.DiscoverTopicContentListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.list.DiscoverTopicContentListVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 11 is also in every per-field mask, so a new view model rebinds all fields. The
            // listeners stay, since they read mViewModel at click time.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.list.DiscoverTopicContentListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot index matches the updateRegistration index used in executeBindings.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 10) {
            // A non-zero fieldId or a slot outside 0..10 is not a change this binding tracks.
            return false;
        }
        synchronized(this) {
                // Slot number equals bit position: a timeField change in slot 10 sets 1L << 10 =
                // 0x400, which only the 0x1c00 checks match.
                mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing under one lock keeps changes that arrive mid-pass for the next
            // pass.
            mDirtyFlags = 0;
        }
        cn.welbenix.mapgo.vm.list.DiscoverTopicContentListVM viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelIcon = null;
        java.lang.String viewModelIconGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelName = null;
        java.lang.String viewModelNameGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelSexTag = null;
        java.lang.String viewModelSexTagGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsBoy = null;
        java.lang.Boolean viewModelIsBoyGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsFouce = null;
        java.lang.Boolean viewModelIsFouceGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsGoneFouce = null;
        java.lang.Boolean viewModelIsGoneFouceGet = null;
        android.databinding.ObservableField<android.text.SpannableString> viewModelTitleField = null;
        android.text.SpannableString viewModelTitleFieldGet = null;
        android.databinding.ObservableField<android.text.SpannableString> viewModelContentField = null;
        android.text.SpannableString viewModelContentFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelLocationInfoField = null;
        java.lang.String viewModelLocationInfoFieldGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsVisibleLocationField = null;
        java.lang.Boolean viewModelIsVisibleLocationFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelTimeField = null;
        java.lang.String viewModelTimeFieldGet = null;

        // 0x1fff is all thirteen bits; each inner check then narrows to one field plus bits 11 and
        // 12.
        if ((dirtyFlags & 0x1fffL) != 0) {
            // 0x1801 = 0x1 (icon) | 0x800 (view model) | 0x1000 (refresh); for example, a name
            // change alone sets 0x2 and skips this block.
            if ((dirtyFlags & 0x1801L) != 0) {
                if (viewModel != null) {
                    // read viewModel.icon
                    viewModelIcon = viewModel.icon;
                }
                // Re-registering on every reload moves the listener to the current field object,
                // or removes it when there is no view model.
                updateRegistration(0, viewModelIcon);
                if (viewModelIcon != null) {
                    viewModelIconGet = viewModelIcon.get();
                }
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.name;
                }
                updateRegistration(1, viewModelName);
                if (viewModelName != null) {
                    viewModelNameGet = viewModelName.get();
                }
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                if (viewModel != null) {
                    // read viewModel.sexTag
                    viewModelSexTag = viewModel.sexTag;
                }
                updateRegistration(2, viewModelSexTag);
                if (viewModelSexTag != null) {
                    viewModelSexTagGet = viewModelSexTag.get();
                }
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isBoy
                    viewModelIsBoy = viewModel.isBoy;
                }
                // isBoy is a Boolean field and may hold null; the value is unboxed only where it
                // is applied.
                updateRegistration(3, viewModelIsBoy);
                if (viewModelIsBoy != null) {
                    viewModelIsBoyGet = viewModelIsBoy.get();
                }
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isFouce
                    viewModelIsFouce = viewModel.isFouce;
                }
                updateRegistration(4, viewModelIsFouce);
                if (viewModelIsFouce != null) {
                    viewModelIsFouceGet = viewModelIsFouce.get();
                }
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isGoneFouce
                    viewModelIsGoneFouce = viewModel.isGoneFouce;
                }
                updateRegistration(5, viewModelIsGoneFouce);
                if (viewModelIsGoneFouce != null) {
                    viewModelIsGoneFouceGet = viewModelIsGoneFouce.get();
                }
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                if (viewModel != null) {
                    // read viewModel.titleField
                    viewModelTitleField = viewModel.titleField;
                }
                updateRegistration(6, viewModelTitleField);
                if (viewModelTitleField != null) {
                    viewModelTitleFieldGet = viewModelTitleField.get();
                }
            }
            // contentField and titleField hold SpannableString, so spans built by the view model
            // reach the TextViews through setText.
            if ((dirtyFlags & 0x1880L) != 0) {
                if (viewModel != null) {
                    // read viewModel.contentField
                    viewModelContentField = viewModel.contentField;
                }
                updateRegistration(7, viewModelContentField);
                if (viewModelContentField != null) {
                    viewModelContentFieldGet = viewModelContentField.get();
                }
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                if (viewModel != null) {
                    // read viewModel.locationInfoField
                    viewModelLocationInfoField = viewModel.locationInfoField;
                }
                updateRegistration(8, viewModelLocationInfoField);
                if (viewModelLocationInfoField != null) {
                    viewModelLocationInfoFieldGet = viewModelLocationInfoField.get();
                }
            }
            // Example: isVisibleLocationField set to true sets only 0x200. This block and the one
            // applying visibility run, while the location text blocks (0x1900) are skipped.
            if ((dirtyFlags & 0x1a00L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isVisibleLocationField
                    viewModelIsVisibleLocationField = viewModel.isVisibleLocationField;
                }
                updateRegistration(9, viewModelIsVisibleLocationField);
                if (viewModelIsVisibleLocationField != null) {
                    viewModelIsVisibleLocationFieldGet = viewModelIsVisibleLocationField.get();
                }
            }
            if ((dirtyFlags & 0x1c00L) != 0) {
                if (viewModel != null) {
                    // read viewModel.timeField
                    viewModelTimeField = viewModel.timeField;
                }
                updateRegistration(10, viewModelTimeField);
                if (viewModelTimeField != null) {
                    viewModelTimeFieldGet = viewModelTimeField.get();
                }
            }
        }
        // Runs on the constructor's refresh and any later invalidateAll, never on a field change
        // or a model swap alone.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            // The icon string, null when there is no view model, goes to the app's setCircleImage
            // adapter with null as its third argument.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setCircleImage(this.mboundView1, viewModelIconGet, null);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            // Each write block repeats its read block's mask, so a value is applied only in a pass
            // that reloaded it; otherwise the local stays null and would blank the view.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelNameGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelSexTagGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            // safeUnbox turns a null Boolean into false, so a missing isBoy leaves the tag
            // unselected.
            this.mboundView3.setSelected(ViewDataBinding.safeUnbox(viewModelIsBoyGet));
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            // Selected state of the follow control tracks isFouce; null counts as false.
            this.mboundView4.setSelected(ViewDataBinding.safeUnbox(viewModelIsFouceGet));
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            // Inverted sense: true hides the control with GONE; false or null, including no view
            // model, keeps it VISIBLE.
            this.mboundView4.setVisibility(ViewDataBinding.safeUnbox(viewModelIsGoneFouceGet) ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, viewModelTitleFieldGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, viewModelContentFieldGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, viewModelLocationInfoFieldGet);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            // Opposite of the follow control: only true shows the location; false or null hides it
            // with GONE.
            this.mboundView7.setVisibility(ViewDataBinding.safeUnbox(viewModelIsVisibleLocationFieldGet) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, viewModelTimeFieldGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read at click time, so a click with none set does nothing, and source
        // ids other than 1 and 2 fall through the switch.
        cn.welbenix.mapgo.vm.list.DiscoverTopicContentListVM viewModel = mViewModel;
        if (viewModel != null) {
            switch(sourceId) {
                case 1: {
                    viewModel.gotoOtherInfo();
                    break;
                }
                case 2: {
                    viewModel.gotoFocus();
                    break;
                }
            }
        }
    }

    @NonNull
    public static ItemDiscoverTopicContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent obtained from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDiscoverTopicContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemDiscoverTopicContentBinding) DataBindingUtil.inflate(inflater, R.layout.item_discover_topic_content, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemDiscoverTopicContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDiscoverTopicContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for item_discover_topic_content passes; any other throws
        // RuntimeException.
        if (!"layout/item_discover_topic_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDiscoverTopicContentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.icon
        flag 1 (0x2L): viewModel.name
        flag 2 (0x4L): viewModel.sexTag
        flag 3 (0x8L): viewModel.isBoy
        flag 4 (0x10L): viewModel.isFouce
        flag 5 (0x20L): viewModel.isGoneFouce
        flag 6 (0x40L): viewModel.titleField
        flag 7 (0x80L): viewModel.contentField
        flag 8 (0x100L): viewModel.locationInfoField
        flag 9 (0x200L): viewModel.isVisibleLocationField
        flag 10 (0x400L): viewModel.timeField
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
    flag mapping end*/
}
