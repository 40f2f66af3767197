/*
 * Binds a header layout, a LinearLayout root with one TextView, to two variables: an
 * MSearchGroupFragmentVM as data and an MSearchGroupListVM as the view model.
 * data.isShowNearByGroup picks the root's background colour, and viewModel.head supplies the
 * header text. Each setter or observed-field change sets its own bit in mDirtyFlags.
 * executeBindings then uses two masks, so only the view fed by a changed input is updated.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.fragment.MSearchGroupFragmentVM;
import cn.welbenix.mapgo.vm.list.MSearchGroupListVM;

public class ViewMSearchGroupHeadBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvHead;
    // variables
    @Nullable
    private MSearchGroupFragmentVM mData;
    @Nullable
    private MSearchGroupListVM mViewModel;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewMSearchGroupHeadBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observed-field slots. Slot 0 follows data.isShowNearByGroup and slot
        // 1 follows viewModel.head.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHead = (android.widget.TextView) bindings[1];
        this.tvHead.setTag(null);
        setRootTag(root);
        // The constructor replaces the all-ones initial flags with 0x10 through this call, so the
        // first pass fills both the background and the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 lies in both the 0x15 and 0x1a masks, so a full invalidation refreshes
                // both views.
                mDirtyFlags = 0x10L;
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
        // Variable id 2 goes to setData and id 5 to setViewModel. Any other id returns false.
        if (2 == variableId) {
            setData((MSearchGroupFragmentVM) variable);
        }
        else if (5 == variableId) {
            setViewModel((MSearchGroupListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable MSearchGroupFragmentVM Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x4 is in mask 0x15 only, so a new data object refreshes the background but not
            // the header text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public MSearchGroupFragmentVM getData() {
        return mData;
    }

    public void setViewModel(@Nullable MSearchGroupListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in mask 0x1a only. For example, setViewModel alone gives 0x8: 0x8 & 0x15
            // is 0, so the background is skipped, while 0x8 & 0x1a is non-zero, so head is
            // re-read.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public MSearchGroupListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot number passed to updateRegistration in executeBindings. A
        // change on slot 0 marks bit 0x1 and one on slot 1 marks bit 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeDataIsShowNearByGroup((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelHead((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataIsShowNearByGroup(android.databinding.ObservableField<java.lang.Boolean> DataIsShowNearByGroup, int fieldId) {
        // Only property id 0, which ObservableField.set reports, marks the bit. Other ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHead(android.databinding.ObservableField<java.lang.String> ViewModelHead, int fieldId) {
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
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps changes that arrive during the
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean dataIsShowNearByGroupGet = null;
        java.lang.String viewModelHeadGet = null;
        int dataIsShowNearByGroupMboundView0ColorColor_F2F4F5MboundView0ColorWhite = 0;
        cn.welbenix.mapgo.vm.list.MSearchGroupListVM viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.Boolean> dataIsShowNearByGroup = null;
        cn.welbenix.mapgo.vm.fragment.MSearchGroupFragmentVM data = mData;
        boolean dataIsShowNearByGroupGetBoolean = false;
        android.databinding.ObservableField<java.lang.String> viewModelHead = null;

        // 0x15 is 0x1 | 0x4 | 0x10: an isShowNearByGroup change, a new data object or a full
        // invalidation.
        if ((dirtyFlags & 0x15L) != 0) {



                if (data != null) {
                    // read data.isShowNearByGroup
                    dataIsShowNearByGroup = data.isShowNearByGroup;
                }
                // Points slot 0 at the current data's field, or at null when data is absent.
                // Updates from a replaced data object's field are then no longer routed here.
                updateRegistration(0, dataIsShowNearByGroup);


                // A missing data object, field or value leaves the Boolean null, which safeUnbox
                // turns into false. The background then uses R.color.white.
                if (dataIsShowNearByGroup != null) {
                    // read data.isShowNearByGroup.get()
                    dataIsShowNearByGroupGet = dataIsShowNearByGroup.get();
                }


                // read android.databinding.ViewDataBinding.safeUnbox(data.isShowNearByGroup.get())
                dataIsShowNearByGroupGetBoolean = ViewDataBinding.safeUnbox(dataIsShowNearByGroupGet);
            if((dirtyFlags & 0x15L) != 0) {
                if(dataIsShowNearByGroupGetBoolean) {
                        // These branch bits are set only on the local copy, and nothing later in
                        // this method tests them.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read data.isShowNearByGroup.get() ? @color/color_F2F4F5 : @color/white
                dataIsShowNearByGroupMboundView0ColorColor_F2F4F5MboundView0ColorWhite = ((dataIsShowNearByGroupGetBoolean) ? (getColorFromResource(mboundView0, R.color.color_F2F4F5)) : (getColorFromResource(mboundView0, R.color.white)));
        }
        // 0x1a is 0x2 | 0x8 | 0x10: a head change, a new view model or a full invalidation.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.head
                    viewModelHead = viewModel.head;
                }
                // Slot 1 follows the current view model's head, or null when there is no view
                // model.
                updateRegistration(1, viewModelHead);


                if (viewModelHead != null) {
                    // read viewModel.head.get()
                    viewModelHeadGet = viewModelHead.get();
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Converters wraps the resolved colour int in a drawable because setBackground takes a
            // Drawable.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(dataIsShowNearByGroupMboundView0ColorColor_F2F4F5MboundView0ColorWhite));
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // If there is no view model or head value, null is passed as the text.
            TextViewBindingAdapter.setText(this.tvHead, viewModelHeadGet);
        }
    }
    @NonNull
    public static ViewMSearchGroupHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewMSearchGroupHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewMSearchGroupHeadBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.view_m_search_group_head, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewMSearchGroupHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewMSearchGroupHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.view_m_search_group_head, null, false), bindingComponent);
    }
    @NonNull
    public static ViewMSearchGroupHeadBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewMSearchGroupHeadBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, otherwise a RuntimeException reports the tag
        // actually found.
        if (!"layout/view_m_search_group_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewMSearchGroupHeadBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data.isShowNearByGroup
        flag 1 (0x2L): viewModel.head
        flag 2 (0x4L): data
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): data.isShowNearByGroup.get() ? @color/color_F2F4F5 : @color/white
        flag 6 (0x40L): data.isShowNearByGroup.get() ? @color/color_F2F4F5 : @color/white
    flag mapping end*/
}
