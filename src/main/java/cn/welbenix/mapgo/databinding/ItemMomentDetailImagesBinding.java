/*
 * Binds a moment's image pager item to a CommonCommentListVM. The pager is fed with the model's
 * list, and a page-number label's text, visibility and background follow observable values. Four
 * observables and setViewModel set bits in mDirtyFlags and request a rebind. executeBindings takes
 * and clears those bits and updates only the affected views. The static inflate and bind methods
 * create an instance, and bind checks the root's layout tag first.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.list.CommonCommentListVM;
import cn.welbenix.mapgo.widgets.WarpContentViewPagerView;

import java.util.ArrayList;

public class ItemMomentDetailImagesBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; all three are found through binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final TextView tvPagerNum;
    @NonNull
    public final WarpContentViewPagerView viewPager;
    // variables
    @Nullable
    private CommonCommentListVM viewModel;
    /**
     * Bits: 0x1 background flag, 0x2 page text, 0x4 image list, 0x8 page-number visibility, 0x10
     * view model replaced, 0x20 full refresh. The constructor's invalidateAll replaces the
     * starting value of -1.
     */
    private long mDirtyFlags = -1L;

    public ItemMomentDetailImagesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 observable slots, matching localFieldId 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvPagerNum = (TextView) bindings[2];
        this.tvPagerNum.setTag(null);
        this.viewPager = (WarpContentViewPagerView) bindings[1];
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone forces a full pass because each update mask in executeBindings (0x31,
                // 0x32, 0x34, 0x38) contains it.
                mDirtyFlags = 0x20L;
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
        // Accepts only variable id 5, the id also passed to notifyPropertyChanged, and returns
        // false for any other.
        if (5 == variableId) {
            setViewModel((CommonCommentListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CommonCommentListVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x10 re-reads all four observables from the new model. With a null model the
            // label shows null text, is GONE and has a transparent background, and the pager
            // receives a null list.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public CommonCommentListVM getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 isShowBG, 1 pageNumField, 2 observableFields, 3 isShowPageNum. Any other slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowBG((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelPageNumField((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelObservableFields((ObservableField<ArrayList>) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowPageNum((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsShowBG(ObservableBoolean ViewModelIsShowBG, int fieldId) {
        // An observable's set() notifies with fieldId 0. Only that case sets the bit, and
        // returning true lets the base class request a rebind. The other three handlers do the
        // same with their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPageNumField(ObservableField<String> ViewModelPageNumField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableFields(ObservableField<ArrayList> ViewModelObservableFields, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowPageNum(ObservableBoolean ViewModelIsShowPageNum, int fieldId) {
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
        // Takes a snapshot and clears it under the lock, so changes arriving during this pass set
        // new bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommonCommentListVM viewModel = this.viewModel;
        ObservableBoolean viewModelIsShowBG = null;
        boolean viewModelIsShowBGGet = false;
        int viewModelIsShowBGGetColorColor80000000ColorTransparent = 0;
        int tvPagerNumViewModelIsShowBGGetColorColor80000000ColorTransparent = 0;
        ObservableField<String> viewModelPageNumField = null;
        String viewModelPageNumFieldGet = null;
        ObservableField<ArrayList> viewModelObservableFields = null;
        ArrayList viewModelObservableFieldsGet = null;
        ObservableBoolean viewModelIsShowPageNum = null;
        boolean viewModelIsShowPageNumGet = false;
        int viewModelIsShowPageNumGetViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3fL) != 0) {



                if ((dirtyFlags & 0x31L) != 0) {
                        if(viewModel != null) {
                            // read viewModel.isShowBG
                            viewModelIsShowBG = viewModel.isShowBG;
                        }
                        // Re-registers slot 0 on the current model's flag. A null model or flag
                        // drops the earlier registration.
                        updateRegistration(0, viewModelIsShowBG);


                        if (viewModelIsShowBG != null) {
                            // read viewModel.isShowBG.get()
                            viewModelIsShowBGGet = viewModelIsShowBG.get();
                        }
                        if((dirtyFlags & 0x31L) != 0) {
                            if(viewModelIsShowBGGet) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }


                        // read viewModel.isShowBG.get() ? @color/color_80000000 : @color/transparent
                        viewModelIsShowBGGetColorColor80000000ColorTransparent = ((viewModelIsShowBGGet) ? (R.color.color_80000000) : (R.color.transparent));

                // isShowBG true picks color_80000000, while false or no model picks transparent.
                // The resource id is then resolved to a color value through tvPagerNum before
                // being turned into a drawable below.
                tvPagerNumViewModelIsShowBGGetColorColor80000000ColorTransparent = getColorFromResource(tvPagerNum, viewModelIsShowBGGetColorColor80000000ColorTransparent);
                }

                if ((dirtyFlags & 0x32L) != 0) {
                        if(viewModel != null) {
                            // read viewModel.pageNumField
                            viewModelPageNumField = viewModel.pageNumField;
                        }
                        updateRegistration(1, viewModelPageNumField);


                        if (viewModelPageNumField != null) {
                            // read viewModel.pageNumField.get()
                            viewModelPageNumFieldGet = viewModelPageNumField.get();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        if(viewModel != null) {
                            // read viewModel.observableFields
                            viewModelObservableFields = viewModel.observableFields;
                        }
                        // Only a notification from this field marks bit 0x4. Adding to the
                        // ArrayList in place does not, by itself, refresh the pager.
                        updateRegistration(2, viewModelObservableFields);


                        if (viewModelObservableFields != null) {
                            // read viewModel.observableFields.get()
                            viewModelObservableFieldsGet = viewModelObservableFields.get();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                        if(viewModel != null) {
                            // read viewModel.isShowPageNum
                            viewModelIsShowPageNum = viewModel.isShowPageNum;
                        }
                        updateRegistration(3, viewModelIsShowPageNum);


                        if (viewModelIsShowPageNum != null) {
                            // read viewModel.isShowPageNum.get()
                            viewModelIsShowPageNumGet = viewModelIsShowPageNum.get();
                        }
                        if((dirtyFlags & 0x38L) != 0) {
                            if(viewModelIsShowPageNumGet) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }


                        // read viewModel.isShowPageNum.get() ? View.VISIBLE : View.GONE
                        viewModelIsShowPageNumGetViewVISIBLEViewGONE = ((viewModelIsShowPageNumGet) ? (View.VISIBLE) : (View.GONE));
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Converters wraps the resolved color in a drawable. Even the transparent case
            // replaces whatever background the label had before.
            ViewBindingAdapter.setBackground(this.tvPagerNum, Converters.convertColorToDrawable(tvPagerNumViewModelIsShowBGGetColorColor80000000ColorTransparent));
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.tvPagerNum, viewModelPageNumFieldGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.tvPagerNum.setVisibility(viewModelIsShowPageNumGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Written fully qualified because the imported ViewBindingAdapter name refers to the
            // android.databinding.adapters class used above. The pager receives the list as read,
            // which may be null.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setAdapterViewpager(this.viewPager, viewModelObservableFieldsGet);
        }
    }
    @NonNull
    public static ItemMomentDetailImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMomentDetailImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, honoring attachToRoot, and returns the
        // binding for its root view.
        return DataBindingUtil.<ItemMomentDetailImagesBinding>inflate(inflater, R.layout.item_moment_detail_images, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMomentDetailImagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMomentDetailImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new view directly.
        return bind(inflater.inflate(R.layout.item_moment_detail_images, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMomentDetailImagesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMomentDetailImagesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, or none, throws instead of mapping
        // unrelated views.
        if (!"layout/item_moment_detail_images_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMomentDetailImagesBinding(bindingComponent, view);
    }

}
