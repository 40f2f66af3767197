/*
 * Binds one list row to a HomeFragmentLeInsideListVM and keeps its eight views in step with ten
 * ObservableFields on that view model. Each observed field owns one bit of mDirtyFlags, the view
 * model reference owns 0x400 and a full refresh owns 0x800. onFieldChange and setViewModel only
 * set bits and ask for a rebind. executeBindings later takes the bits, reads just the fields they
 * name, moves its change listeners to the current field objects and writes the values into the
 * views. A click on the root row calls itemClick on whichever view model is set at that moment.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.list.home.HomeFragmentLeInsideListVM;

/**
 * Implementing OnClickListener.Listener lets the shared callback object send root-row clicks back
 * to _internalCallbackOnClick.
 */
public class ItemHomeFragmentLiveBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Both lookup tables are null, so mapBindings finds views only by their binding tags, and
     * there are no included layouts to wire up.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.TextView ivTitle;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final cn.welbenix.base.widget.SupCircleImageView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    public final android.widget.TextView tvSentiment;
    /**
     * A single callback instance, created in the constructor, is attached to the root row only
     * when executeBindings sees the full-refresh bit 0x800.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback366;

    /**
     * The current view model, or null; every field read and the click handler go through it and
     * check it for null first.
     */
    @Nullable
    private HomeFragmentLeInsideListVM mViewModel;
    /**
     * The starting value of -1 is replaced by invalidateAll at the end of the constructor. Every
     * read and write happens under synchronized(this), and bits 0x1 to 0x800 follow the flag
     * mapping at the end of the class.
     */
    private long mDirtyFlags = -1L;

    public ItemHomeFragmentLiveBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 10 is the number of observed-field slots, and it matches localFieldId 0 to
        // 9 in onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 10);
        // The count of 8 is the number of tagged views, indices 0 to 7. Index 2 is ivTitle, index
        // 3 is tvSentiment, and the others are the mboundView fields with the same number.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivTitle = (android.widget.TextView) bindings[2];
        // Clearing each tag after lookup removes the marker used to find the view, which leaves
        // the view's tag free.
        this.ivTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (cn.welbenix.base.widget.SupCircleImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvSentiment = (android.widget.TextView) bindings[3];
        this.tvSentiment.setTag(null);
        // Storing this binding on the root lets the data binding library find it again from the
        // view.
        setRootTag(root);
        // listeners
        mCallback366 = new OnClickListener(this, 1);
        // Schedules the first full bind, so every view is filled and the click listener is
        // attached before the row is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any earlier bits. This is enough because
                // every mask tested in executeBindings includes 0x800, so a full refresh runs
                // every block.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any change notification until executeBindings clears the flags, and
            // that includes the initial 0x800.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5, the view model, is accepted. Any other id leaves the binding
        // unchanged and returns false.
        if (5 == variableId) {
            setViewModel((HomeFragmentLeInsideListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The reference is stored outside the lock and the bit is set inside it. Bit 0x400 appears in
     * every field mask, so a new view model makes all ten fields be re-read. It is not in the
     * 0x800 listener mask, so the click listener is left as it is.
     */
    public void setViewModel(@Nullable HomeFragmentLeInsideListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Tells property listeners on this binding that variable 5 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public HomeFragmentLeInsideListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, and slot n sets dirty bit 1<<n.
        // For example, slot 3 (sentimentField) sets 0x8. A true result asks the framework for a
        // rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowField((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsVisibleStarCrowIcon((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelAvatarField((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelSentimentField((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelNickField((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsVisibleLiveIcon((ObservableField<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelTitleField((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelIsGFField((ObservableField<Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelPictureUrlField((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelIsVisibleLivePkIcon((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsShowField(ObservableField<Boolean> ViewModelIsShowField, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableField.set sends. Any other id
        // returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVisibleStarCrowIcon(ObservableField<Boolean> ViewModelIsVisibleStarCrowIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatarField(ObservableField<String> ViewModelAvatarField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSentimentField(ObservableField<String> ViewModelSentimentField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickField(ObservableField<String> ViewModelNickField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVisibleLiveIcon(ObservableField<Boolean> ViewModelIsVisibleLiveIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleField(ObservableField<String> ViewModelTitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsGFField(ObservableField<Boolean> ViewModelIsGFField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPictureUrlField(ObservableField<String> ViewModelPictureUrlField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVisibleLivePkIcon(ObservableField<Boolean> ViewModelIsVisibleLivePkIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step. A change that arrives while the
        // views are being written sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPictureUrlField = null;
        java.lang.String viewModelSentimentField = null;
        boolean viewModelIsGFFieldGetValue = false;
        // A local copy means one whole pass reads from the same view model even if setViewModel
        // replaces it mid-pass.
        cn.welbenix.mapgo.vm.list.home.HomeFragmentLeInsideListVM viewModel = mViewModel;
        java.lang.String viewModelAvatarField = null;
        boolean viewModelIsShowFieldGetValue = false;
        int androidStringViewModelIsVisibleStarCrowIcon = 0;
        boolean viewModelIsVisibleLivePkIconGetValue_3 = false;
        int viewModelIsVisibleStarCrowIconViewVISIBLEViewGONE = 0;
        int viewModelIsVisibleLivePkIconDrawableIcHomeFrag = 0;
        java.lang.String viewModelNickField = null;
        java.lang.String viewModelTitleField = null;
        boolean viewModelIsVisibleStarCrowIconGetValue = false;
        boolean viewModelIsVisibleLiveIconGetValue_1 = false;
        int viewModelIsVisibleLiveIconViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelIsVisibleLivePkIconGetValue = null;
        java.lang.Boolean viewModelIsGFFieldGetValue1 = null;
        java.lang.Boolean viewModelIsShowFieldGetValue1 = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsShowField = null;
        java.lang.Boolean viewModelIsVisibleLiveIconGetValue_2 = null;
        java.lang.Boolean viewModelIsVisibleStarCrowIconGetValue_2 = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsVisibleStarCrowIcon = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsGFField = null;
        android.databinding.ObservableField<java.lang.String> viewModelPictureUrlField1 = null;
        android.databinding.ObservableField<java.lang.String> viewModelSentimentField1 = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsVisibleLiveIcon = null;
        android.databinding.ObservableField<java.lang.String> viewModelAvatarField1 = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitleField1 = null;
        android.databinding.ObservableField<java.lang.String> viewModelNickField1 = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsVisibleLivePkIcon = null;

        // 0xfff covers bits 0 to 11. If none is set, no field is read and every view write below
        // is skipped as well.
        if ((dirtyFlags & 0xfffL) != 0) {


                // 0xc81 is full refresh plus view model plus isShowField (0x1) plus isGFField
                // (0x80). Both fields are read together because setIsShow needs both. For example,
                // isGFField.set(true) sets 0x80 through slot 7, so this block and the setIsShow
                // call both run.
                if((dirtyFlags & 0xc81L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isShowField
                            viewModelIsShowField = viewModel.isShowField;
                            // read viewModel.isGFField
                            viewModelIsGFField = viewModel.isGFField;
                        }
                        // Each registration call must run even with a null view model, so that the
                        // slot drops its listener from the previous field object.
                        updateRegistration(0, viewModelIsShowField);
                        updateRegistration(7, viewModelIsGFField);

                        // A null field leaves the boxed value null, and safeUnbox then turns that
                        // null into false.
                        if (viewModelIsShowField != null) {
                            // read viewModel.isShowField.get()
                            viewModelIsShowFieldGetValue1 = viewModelIsShowField.get();
                        }
                        if (viewModelIsGFField != null) {
                            // read viewModel.isGFField.get()
                            viewModelIsGFFieldGetValue1 = viewModelIsGFField.get();
                        }

                        // read viewModel.isShowField.get()
                        viewModelIsShowFieldGetValue = android.databinding.ViewDataBinding.safeUnbox(viewModelIsShowFieldGetValue1);
                        // read viewModel.isGFField.get()
                        viewModelIsGFFieldGetValue = android.databinding.ViewDataBinding.safeUnbox(viewModelIsGFFieldGetValue1);
                }
                // Mask 0xc02 is set for a change to isVisibleStarCrowIcon. True makes mboundView5
                // VISIBLE, while false or null makes it GONE, so it takes no space in the row.
                if((dirtyFlags & 0xc02L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isVisibleStarCrowIcon
                            viewModelIsVisibleStarCrowIcon = viewModel.isVisibleStarCrowIcon;
                        }
                        updateRegistration(1, viewModelIsVisibleStarCrowIcon);

                        if (viewModelIsVisibleStarCrowIcon != null) {
                            // read viewModel.isVisibleStarCrowIcon.get()
                            viewModelIsVisibleStarCrowIconGetValue_2 = viewModelIsVisibleStarCrowIcon.get();
                        }


                        // read viewModel.isVisibleStarCrowIcon.get()
                        viewModelIsVisibleStarCrowIconGetValue = android.databinding.ViewDataBinding.safeUnbox(viewModelIsVisibleStarCrowIconGetValue_2);

                    // The 0x2000 and 0x1000 bits record which branch was taken, but only in the
                    // local copy. mDirtyFlags is left untouched.
                    if((dirtyFlags & 0xc02L) != 0) {
                        if(viewModelIsVisibleStarCrowIconGetValue) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                        // read viewModel.isVisibleStarCrowIcon.get() ? View.VISIBLE : View.GONE
                        viewModelIsVisibleStarCrowIconViewVISIBLEViewGONE = ((viewModelIsVisibleStarCrowIconGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Mask 0xc04 reads avatarField. A null view model or a null field passes a null
                // URL to setImage on mboundView6.
                if((dirtyFlags & 0xc04L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.avatarField
                            viewModelAvatarField1 = viewModel.avatarField;
                        }
                        updateRegistration(2, viewModelAvatarField1);

                        if (viewModelAvatarField1 != null) {
                            // read viewModel.avatarField.get()
                            viewModelAvatarField = viewModelAvatarField1.get();
                        }
                }
                // Mask 0xc08 reads sentimentField for tvSentiment. A null view model or field
                // leaves the text value null.
                if((dirtyFlags & 0xc08L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.sentimentField
                            viewModelSentimentField1 = viewModel.sentimentField;
                        }
                        updateRegistration(3, viewModelSentimentField1);

                        if (viewModelSentimentField1 != null) {
                            // read viewModel.sentimentField.get()
                            viewModelSentimentField = viewModelSentimentField1.get();
                        }
                }
                // Mask 0xc10 reads nickField, which goes to mboundView7.
                if((dirtyFlags & 0xc10L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.nickField
                            viewModelNickField1 = viewModel.nickField;
                        }
                        updateRegistration(4, viewModelNickField1);

                        if (viewModelNickField1 != null) {
                            // read viewModel.nickField.get()
                            viewModelNickField = viewModelNickField1.get();
                        }
                }
                // Mask 0xc20 is set for a change to isVisibleLiveIcon. This flag controls only the
                // visibility of mboundView4, not which image it shows.
                if((dirtyFlags & 0xc20L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isVisibleLiveIcon
                            viewModelIsVisibleLiveIcon = viewModel.isVisibleLiveIcon;
                        }
                        updateRegistration(5, viewModelIsVisibleLiveIcon);

                        if (viewModelIsVisibleLiveIcon != null) {
                            // read viewModel.isVisibleLiveIcon.get()
                            viewModelIsVisibleLiveIconGetValue_2 = viewModelIsVisibleLiveIcon.get();
                        }


                        // read viewModel.isVisibleLiveIcon.get()
                        viewModelIsVisibleLiveIconGetValue_1 = android.databinding.ViewDataBinding.safeUnbox(viewModelIsVisibleLiveIconGetValue_2);

                    if((dirtyFlags & 0xc20L) != 0) {
                        if(viewModelIsVisibleLiveIconGetValue_1) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                        // read viewModel.isVisibleLiveIcon.get() ? View.VISIBLE : View.GONE
                        viewModelIsVisibleLiveIconViewVISIBLEViewGONE = ((viewModelIsVisibleLiveIconGetValue_1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Mask 0xc40 reads titleField, which goes to ivTitle.
                if((dirtyFlags & 0xc40L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.titleField
                            viewModelTitleField1 = viewModel.titleField;
                        }
                        updateRegistration(6, viewModelTitleField1);

                        if (viewModelTitleField1 != null) {
                            // read viewModel.titleField.get()
                            viewModelTitleField = viewModelTitleField1.get();
                        }
                }
                // 0xd00 is 0x800, 0x400 and the pictureUrlField bit 0x100. The value is loaded
                // into mboundView1.
                if((dirtyFlags & 0xd00L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.pictureUrlField
                            viewModelPictureUrlField1 = viewModel.pictureUrlField;
                        }
                        updateRegistration(8, viewModelPictureUrlField1);

                        if (viewModelPictureUrlField1 != null) {
                            // read viewModel.pictureUrlField.get()
                            viewModelPictureUrlField = viewModelPictureUrlField1.get();
                        }
                }
                // 0xe00 is 0x800, 0x400 and the isVisibleLivePkIcon bit 0x200. A true value picks
                // ic_home_fragment_live_pk for mboundView4, while false or null picks
                // ic_home_fragment_live.
                if((dirtyFlags & 0xe00L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isVisibleLivePkIcon
                            viewModelIsVisibleLivePkIcon = viewModel.isVisibleLivePkIcon;
                        }
                        updateRegistration(9, viewModelIsVisibleLivePkIcon);

                        if (viewModelIsVisibleLivePkIcon != null) {
                            // read viewModel.isVisibleLivePkIcon.get()
                            viewModelIsVisibleLivePkIconGetValue = viewModelIsVisibleLivePkIcon.get();
                        }


                        // read viewModel.isVisibleLivePkIcon.get()
                        viewModelIsVisibleLivePkIconGetValue_3 = android.databinding.ViewDataBinding.safeUnbox(viewModelIsVisibleLivePkIconGetValue);

                    if((dirtyFlags & 0xe00L) != 0) {
                        if(viewModelIsVisibleLivePkIconGetValue_3) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                        // read viewModel.isVisibleLivePkIcon.get() ? R.drawable.ic_home_fragment_live_pk : R.drawable.ic_home_fragment_live
                        viewModelIsVisibleLivePkIconDrawableIcHomeFrag = ((viewModelIsVisibleLivePkIconGetValue_3) ? (R.drawable.ic_home_fragment_live_pk) : (R.drawable.ic_home_fragment_live));
                }
        }
        // The listener is attached only on a full refresh. The click handler reads mViewModel at
        // click time, so a new view model needs no re-attach.
        if ((dirtyFlags & 0x800L) != 0) {

            this.mboundView0.setOnClickListener(mCallback366);
        }
        // mboundView4 takes its image from the pk flag here and its visibility from
        // isVisibleLiveIcon further down. The two bits update it on their own, so an image change
        // keeps the current visibility.
        if ((dirtyFlags & 0xe00L) != 0) {

            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setSrc(this.mboundView4, viewModelIsVisibleLivePkIconDrawableIcHomeFrag);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelNickField);
        }
        // The avatar view gets both boolean states in one call. The two int arguments are 0
        // because their local is never reassigned, and the last argument is a fixed false.
        if ((dirtyFlags & 0xc81L) != 0) {

            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setIsShow(this.mboundView6, viewModelIsShowFieldGetValue, androidStringViewModelIsVisibleStarCrowIcon, androidStringViewModelIsVisibleStarCrowIcon, viewModelIsGFFieldGetValue, false);
        }
        // Only the visibility of mboundView5 is bound; its text is not set here.
        if ((dirtyFlags & 0xc02L) != 0) {

            this.mboundView5.setVisibility(viewModelIsVisibleStarCrowIconViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // The avatar URL is loaded into mboundView6, with both drawable arguments null.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.mboundView6, viewModelAvatarField, (Drawable) null, (Drawable) null);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSentiment, viewModelSentimentField);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            this.mboundView4.setVisibility(viewModelIsVisibleLiveIconViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.ivTitle, viewModelTitleField);
        }
        // The picture URL is loaded into mboundView1, with both drawable arguments null. When
        // viewModel is null the URL passed is null too.
        if ((dirtyFlags & 0xd00L) != 0) {

            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.mboundView1, viewModelPictureUrlField, (Drawable) null, (Drawable) null);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        cn.welbenix.mapgo.vm.list.home.HomeFragmentLeInsideListVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read when the click happens rather than when it was bound. With no
        // view model set, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.itemClick();
        }
    }
    @NonNull
    public static ItemHomeFragmentLiveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component that DataBindingUtil holds.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeFragmentLiveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the row layout and builds this binding. With attachToRoot true
        // the row is added to root, and otherwise root is used only for layout parameters.
        return android.databinding.DataBindingUtil.<ItemHomeFragmentLiveBinding>inflate(inflater, R.layout.item_home_fragment_live, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHomeFragmentLiveBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeFragmentLiveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, then goes through bind, so the root tag
        // check still applies.
        return bind(inflater.inflate(R.layout.item_home_fragment_live, null, false), bindingComponent);
    }
    @NonNull
    public static ItemHomeFragmentLiveBinding bind(@NonNull android.view.View view) {
        // Wraps a view that is already inflated, using the default binding component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeFragmentLiveBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag. Any other tag, including null, throws, and
        // the message shows the tag that was found.
        if (!"layout/item_home_fragment_live_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeFragmentLiveBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isShowField
        flag 1 (0x2L): viewModel.isVisibleStarCrowIcon
        flag 2 (0x4L): viewModel.avatarField
        flag 3 (0x8L): viewModel.sentimentField
        flag 4 (0x10L): viewModel.nickField
        flag 5 (0x20L): viewModel.isVisibleLiveIcon
        flag 6 (0x40L): viewModel.titleField
        flag 7 (0x80L): viewModel.isGFField
        flag 8 (0x100L): viewModel.pictureUrlField
        flag 9 (0x200L): viewModel.isVisibleLivePkIcon
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
}
