/*
 * Binds a three-row list item to a DiscoverTalentListVM, with rows for slot 0, 1 and 2. The
 * constructor pulls 17 views out of the inflated tree, wraps seven click sources and schedules a
 * full rebind. Five observable lists on the view model feed the rows: visibility, focus
 * background, nick, tag and icon URL, each read at indices 0, 1 and 2. Changes to those lists or
 * to the view model set bits in mDirtyFlags. executeBindings then takes and clears those bits
 * under the lock and rewrites only the views whose inputs changed. Clicks go through
 * _internalCallbackOnClick, which turns a source id into a view-model call that carries the slot
 * index.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;

/**
 * Implements the click Listener so that each wrapped OnClickListener built in the constructor
 * reports back here with its own fixed source id.
 */
public class ItemDiscoverTalentBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout has no included layouts, so mapBindings has no include table
     * to consult.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Stays null, so there are no views looked up purely by id; every view field comes from a
     * binding tag index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are assigned once here and never change, so every instance shares the same
        // null lookup tables.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.ImageView ivSwithch;
    /**
     * Row for slot 0 (binding index 2). Its visibility follows isItemVisiable.get(0).
     */
    @NonNull
    public final android.widget.LinearLayout llFirst;
    /**
     * Row for slot 1 (binding index 7). Its visibility follows isItemVisiable.get(1).
     */
    @NonNull
    public final android.widget.LinearLayout llSecond;
    /**
     * Row for slot 2 (binding index 12). Its visibility follows isItemVisiable.get(2).
     */
    @NonNull
    public final android.widget.LinearLayout llThird;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.list.DiscoverTalentListVM mViewModel;

    /**
     * Each mboundViewN holds the view at binding index N. Indices 3 to 6 are slot 0's avatar,
     * nick, tag and focus image, 8 to 11 are slot 1's, and 13 to 16 are slot 2's.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final cn.welbenix.base.widget.UcAvatarView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.ImageView mboundView16;
    @NonNull
    private final cn.welbenix.base.widget.UcAvatarView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final cn.welbenix.base.widget.UcAvatarView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * The number in a callback field's name is not its source id: the id is the name's number
     * minus 368, so mCallback370 carries id 2 and mCallback375 carries id 7.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback370;
    @Nullable
    private final android.view.View.OnClickListener mCallback371;
    @Nullable
    private final android.view.View.OnClickListener mCallback374;
    @Nullable
    private final android.view.View.OnClickListener mCallback375;
    @Nullable
    private final android.view.View.OnClickListener mCallback372;
    @Nullable
    private final android.view.View.OnClickListener mCallback369;
    @Nullable
    private final android.view.View.OnClickListener mCallback373;

    public ItemDiscoverTalentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves five local field slots, matching ids 0 to 4 passed to updateRegistration and
        // dispatched in onFieldChange.
        super(bindingComponent, root, 5);
        // Returns a 17-entry array indexed by each view's binding tag number. Index 0 is the root,
        // so index N always lands in field mboundViewN or the named row or image at that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.ivSwithch = (android.widget.ImageView) bindings[1];
        // Every looked-up view has its binding tag cleared after lookup, leaving the tag free for
        // other uses.
        this.ivSwithch.setTag(null);
        this.llFirst = (android.widget.LinearLayout) bindings[2];
        this.llFirst.setTag(null);
        this.llSecond = (android.widget.LinearLayout) bindings[7];
        this.llSecond.setTag(null);
        this.llThird = (android.widget.LinearLayout) bindings[12];
        this.llThird.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (cn.welbenix.base.widget.UcAvatarView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView3 = (cn.welbenix.base.widget.UcAvatarView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (cn.welbenix.base.widget.UcAvatarView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root so DataBindingUtil can find it again from the view.
        setRootTag(root);
        // listeners
        mCallback370 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Ids 1 to 7 are the cases handled in _internalCallbackOnClick. Each wrapper is created
        // once and reused across rebinds.
        mCallback371 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback374 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback375 = new android.databinding.generated.callback.OnClickListener(this, 7);
        mCallback372 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback369 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback373 = new android.databinding.generated.callback.OnClickListener(this, 5);
        // Must come after all fields are set, because the pass it schedules touches every view and
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 6 alone is enough for a full refresh, because every mask tested in
                // executeBindings includes 0x40. For example, 0x61 & 0x40 is nonzero, so the
                // visibility block runs too. This overwrites the all-ones initial value.
                mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings rather than running it now, so several changes can merge into
        // one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit left over from a setter or list change counts as pending until executeBindings
        // zeroes mDirtyFlags.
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
        // 5: viewModel variable id
        if (5 == variableId) {
            // Any object passed for id 5 is cast directly, so an object of another type throws
            // ClassCastException.
            setViewModel((cn.welbenix.mapgo.vm.list.DiscoverTalentListVM) variable);
        }
        else {
            // Unknown ids report false so the caller can tell this layout has no such variable;
            // nothing is changed.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Changing the view model only sets flag 5 (0x20). Every list mask includes 0x20, so the next
     * pass re-registers all five lists from the new model and rereads every value. Listeners
     * (0x40) are left alone. A null model unregisters the lists and leaves all rows INVISIBLE with
     * null text.
     */
    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.list.DiscoverTalentListVM ViewModel) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding under property id 5, the same id setVariable accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.list.DiscoverTalentListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Returning true
        // tells the base class a rebind is needed; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsItemVisiable((android.databinding.ObservableArrayList<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFocusSrcField((android.databinding.ObservableArrayList<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelNickListField((android.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTagListField((android.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIconUrlListField((android.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsItemVisiable(android.databinding.ObservableArrayList<java.lang.Boolean> ViewModelIsItemVisiable, int fieldId) {
        // Only field id 0 marks the list dirty; any other id is ignored and triggers no rebind.
        // The same rule holds in the four handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFocusSrcField(android.databinding.ObservableArrayList<java.lang.Integer> ViewModelFocusSrcField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Flag 1 marks focusSrcField. The mask 0x62 later picks it up along with the view
                // model and full-invalidate bits.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickListField(android.databinding.ObservableArrayList<java.lang.String> ViewModelNickListField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Flag 2 marks nickListField, picked up by mask 0x64.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTagListField(android.databinding.ObservableArrayList<java.lang.String> ViewModelTagListField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Flag 3 marks tagListField, picked up by mask 0x68.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIconUrlListField(android.databinding.ObservableArrayList<java.lang.String> ViewModelIconUrlListField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Flag 4 marks iconUrlListField, picked up by mask 0x70.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step. A change arriving while this pass runs
        // then sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelIconUrlListField0 = null;
        int viewModelFocusSrcFieldGetInt1 = 0;
        java.lang.String viewModelIconUrlListField2 = null;
        java.lang.String viewModelNickListField1 = null;
        int viewModelFocusSrcFieldGetInt0 = 0;
        int viewModelIsItemVisiableViewVISIBLEViewINVISIBLE = 0;
        int viewModelIsItemVisiableViewVISIBLEViewINVISIBLE0 = 0;
        java.lang.String viewModelNickListField0 = null;
        java.lang.String viewModelIconUrlListField1 = null;
        java.lang.String viewModelTagListField2 = null;
        int viewModelIsItemVisiableViewVISIBLEViewINVISIBLE1 = 0;
        java.lang.String viewModelTagListField0 = null;
        cn.welbenix.mapgo.vm.list.DiscoverTalentListVM viewModel = mViewModel;
        java.lang.String viewModelTagListField1 = null;
        boolean viewModelIsItemVisiableGetBooleanValue1 = false;
        boolean viewModelIsItemVisiableGetBooleanValue0 = false;
        int viewModelFocusSrcFieldGetInt = 0;
        boolean viewModelIsItemVisiableGetBooleanValue = false;
        java.lang.String viewModelNickListField2 = null;

        // 0x7f covers flags 0 to 6. If none is set, no list is read and every view block below is
        // skipped, because each of their masks falls inside 0x7f.
        if ((dirtyFlags & 0x7fL) != 0) {



                // read viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // read viewModel.isItemVisiable
                android.databinding.ObservableArrayList<java.lang.Boolean> viewModelIsItemVisiable = null;
                // read viewModel.focusSrcField
                android.databinding.ObservableArrayList<java.lang.Integer> viewModelFocusSrcField0 = null;
                // read viewModel.nickListField
                android.databinding.ObservableArrayList<java.lang.String> viewModelNickListField3 = null;
                // read viewModel.tagListField
                android.databinding.ObservableArrayList<java.lang.String> viewModelTagListField3 = null;
                // read viewModel.iconUrlListField
                android.databinding.ObservableArrayList<java.lang.String> viewModelIconUrlListField3 = null;


                // With a null view model all five list locals stay null. The reads below then
                // yield null strings, 0 ints and false booleans.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelIsItemVisiable = viewModel.isItemVisiable;
                    viewModelFocusSrcField0 = viewModel.focusSrcField;
                    viewModelNickListField3 = viewModel.nickListField;
                    viewModelTagListField3 = viewModel.tagListField;
                    viewModelIconUrlListField3 = viewModel.iconUrlListField;
                }


                // Each registration mask is the list's own bit plus 0x20 and 0x40. For example,
                // 0x61 is flag 0, the view model and full invalidate. A list is re-registered when
                // it changed or when its owner could have been replaced; passing null drops the
                // old registration.
                if ((dirtyFlags & 0x61L) != 0) {

                        // read viewModel.isItemVisiable.addOnListChangedCallback(callback) registered
                        updateRegistration(0, viewModelIsItemVisiable);
                }
                if ((dirtyFlags & 0x62L) != 0) {

                        // read viewModel.focusSrcField.addOnListChangedCallback(callback) registered
                        updateRegistration(1, viewModelFocusSrcField0);
                }
                if ((dirtyFlags & 0x64L) != 0) {

                        // read viewModel.nickListField.addOnListChangedCallback(callback) registered
                        updateRegistration(2, viewModelNickListField3);
                }
                if ((dirtyFlags & 0x68L) != 0) {

                        // read viewModel.tagListField.addOnListChangedCallback(callback) registered
                        updateRegistration(3, viewModelTagListField3);
                }
                if ((dirtyFlags & 0x70L) != 0) {

                        // read viewModel.iconUrlListField.addOnListChangedCallback(callback) registered
                        updateRegistration(4, viewModelIconUrlListField3);
                }
                // getFromList gives null for a null list or an index outside its size, and
                // safeUnbox turns that into false. A two-element list [true, false] therefore
                // gives row 0 VISIBLE, row 1 INVISIBLE and row 2 INVISIBLE.
                if ((dirtyFlags & 0x61L) != 0) {

                        // read ViewModel.isItemVisiable.get(1)
                        viewModelIsItemVisiableGetBooleanValue = safeUnbox(getFromList(viewModelIsItemVisiable, 1));
                        // read ViewModel.isItemVisiable.get(2)
                        viewModelIsItemVisiableGetBooleanValue0 = safeUnbox(getFromList(viewModelIsItemVisiable, 2));
                        // read ViewModel.isItemVisiable.get(0)
                        viewModelIsItemVisiableGetBooleanValue1 = safeUnbox(getFromList(viewModelIsItemVisiable, 0));
                    if((dirtyFlags & 0x61L) != 0) {
                        if(viewModelIsItemVisiableGetBooleanValue) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    if((dirtyFlags & 0x61L) != 0) {
                        if(viewModelIsItemVisiableGetBooleanValue0) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }

                    // read (ViewModel.isItemVisiable.get(1)) ? (View.VISIBLE) : (View.INVISIBLE)
                    viewModelIsItemVisiableViewVISIBLEViewINVISIBLE = ((viewModelIsItemVisiableGetBooleanValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read (ViewModel.isItemVisiable.get(2)) ? (View.VISIBLE) : (View.INVISIBLE)
                    viewModelIsItemVisiableViewVISIBLEViewINVISIBLE0 = ((viewModelIsItemVisiableGetBooleanValue0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read (ViewModel.isItemVisiable.get(0)) ? (View.VISIBLE) : (View.INVISIBLE)
                    viewModelIsItemVisiableViewVISIBLEViewINVISIBLE1 = ((viewModelIsItemVisiableGetBooleanValue1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    if((dirtyFlags & 0x61L) != 0) {
                        if(viewModelIsItemVisiableGetBooleanValue1) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                }
                // The local suffixes do not follow the indices: GetInt is get(0), GetInt0 is
                // get(2) and GetInt1 is get(1). Missing entries become 0.
                if ((dirtyFlags & 0x62L) != 0) {

                        // read ViewModel.focusSrcField.get(0)
                        viewModelFocusSrcFieldGetInt = safeUnbox(getFromList(viewModelFocusSrcField0, 0));
                        // read ViewModel.focusSrcField.get(2)
                        viewModelFocusSrcFieldGetInt0 = safeUnbox(getFromList(viewModelFocusSrcField0, 2));
                        // read ViewModel.focusSrcField.get(1)
                        viewModelFocusSrcFieldGetInt1 = safeUnbox(getFromList(viewModelFocusSrcField0, 1));
                }
                // Here the suffixes match the indices, and a missing entry stays null.
                if ((dirtyFlags & 0x64L) != 0) {

                        // read ViewModel.nickListField.get(0)
                        viewModelNickListField0 = getFromList(viewModelNickListField3, 0);
                        // read ViewModel.nickListField.get(1)
                        viewModelNickListField1 = getFromList(viewModelNickListField3, 1);
                        // read ViewModel.nickListField.get(2)
                        viewModelNickListField2 = getFromList(viewModelNickListField3, 2);
                }
                // Suffixes differ from indices: TagListField0 is get(0), TagListField1 is get(2)
                // and TagListField2 is get(1).
                if ((dirtyFlags & 0x68L) != 0) {

                        // read ViewModel.tagListField.get(0)
                        viewModelTagListField0 = getFromList(viewModelTagListField3, 0);
                        // read ViewModel.tagListField.get(2)
                        viewModelTagListField1 = getFromList(viewModelTagListField3, 2);
                        // read ViewModel.tagListField.get(1)
                        viewModelTagListField2 = getFromList(viewModelTagListField3, 1);
                }
                // Suffixes differ from indices: IconUrlListField0 is get(2), IconUrlListField1 is
                // get(0) and IconUrlListField2 is get(1).
                if ((dirtyFlags & 0x70L) != 0) {

                        // read ViewModel.iconUrlListField.get(2)
                        viewModelIconUrlListField0 = getFromList(viewModelIconUrlListField3, 2);
                        // read ViewModel.iconUrlListField.get(0)
                        viewModelIconUrlListField1 = getFromList(viewModelIconUrlListField3, 0);
                        // read ViewModel.iconUrlListField.get(1)
                        viewModelIconUrlListField2 = getFromList(viewModelIconUrlListField3, 1);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {

            // The INVISIBLE1 local holds get(0), so llFirst follows slot 0, llSecond follows slot
            // 1 and llThird follows slot 2.
            this.llFirst.setVisibility(viewModelIsItemVisiableViewVISIBLEViewINVISIBLE1);
            this.llSecond.setVisibility(viewModelIsItemVisiableViewVISIBLEViewINVISIBLE);
            this.llThird.setVisibility(viewModelIsItemVisiableViewVISIBLEViewINVISIBLE0);
        }
        // Listeners are attached only on a full invalidation, since the wrappers never change.
        // Each click source matches its row: avatars go to callback ids 2, 4 and 6, and focus
        // images to ids 3, 5 and 7.
        if ((dirtyFlags & 0x40L) != 0) {

            this.ivSwithch.setOnClickListener(mCallback369);
            this.mboundView11.setOnClickListener(mCallback373);
            this.mboundView13.setOnClickListener(mCallback374);
            this.mboundView16.setOnClickListener(mCallback375);
            this.mboundView3.setOnClickListener(mCallback370);
            this.mboundView6.setOnClickListener(mCallback371);
            this.mboundView8.setOnClickListener(mCallback372);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // mboundView10 gets tag get(1), mboundView15 gets get(2) and mboundView5 gets get(0),
            // so each row shows its own slot's tag.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelTagListField2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelTagListField1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelTagListField0);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // mboundView11, mboundView16 and mboundView6 receive the focusSrcField ints for slots
            // 1, 2 and 0 in that order. A missing entry passes 0.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setBackground(this.mboundView11, viewModelFocusSrcFieldGetInt1);
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setBackground(this.mboundView16, viewModelFocusSrcFieldGetInt0);
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setBackground(this.mboundView6, viewModelFocusSrcFieldGetInt);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Avatars at indices 13, 3 and 8 get the icon URLs for slots 2, 0 and 1. The remaining
            // arguments are the same fixed values for every row.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setCircleAvatar(this.mboundView13, viewModelIconUrlListField0, 0, false, 32, 32);
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setCircleAvatar(this.mboundView3, viewModelIconUrlListField1, 0, false, 32, 32);
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setCircleAvatar(this.mboundView8, viewModelIconUrlListField2, 0, false, 32, 32);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // mboundView14, mboundView4 and mboundView9 show nicks for slots 2, 0 and 1. A missing
            // entry passes null text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelNickListField2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelNickListField0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelNickListField1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cn.welbenix.mapgo.vm.list.DiscoverTalentListVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull0 = false;
        // viewModel
        cn.welbenix.mapgo.vm.list.DiscoverTalentListVM viewModel0 = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel
        cn.welbenix.mapgo.vm.list.DiscoverTalentListVM viewModel1 = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;
        // viewModel
        cn.welbenix.mapgo.vm.list.DiscoverTalentListVM viewModel2 = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull3 = false;
        // viewModel
        cn.welbenix.mapgo.vm.list.DiscoverTalentListVM viewModel3 = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull4 = false;
        // viewModel
        cn.welbenix.mapgo.vm.list.DiscoverTalentListVM viewModel4 = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull5 = false;
        // viewModel
        cn.welbenix.mapgo.vm.list.DiscoverTalentListVM viewModel5 = mViewModel;



        // mViewModel is read when the click happens, not when it was bound, so a click always goes
        // to the current model; with no model the click does nothing. Ids 2, 4 and 6 call
        // clickOthers with slot 0, 1 and 2; ids 3, 5 and 7 call clickFollow with those slots; id 1
        // calls clickReload.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull2) {



                    // Id 2 comes from the slot 0 avatar (mboundView3).
                    viewModel2.clickOthers(0);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    // Id 3 comes from the slot 0 focus image (mboundView6).
                    viewModel.clickFollow(0);
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull4 = (viewModel4) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull4) {



                    // Id 6 comes from the slot 2 avatar (mboundView13).
                    viewModel4.clickOthers(2);
                }
                break;
            }
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull5 = (viewModel5) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull5) {



                    // Id 7 comes from the slot 2 focus image (mboundView16).
                    viewModel5.clickFollow(2);
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull0 = (viewModel0) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull0) {



                    // Id 4 comes from the slot 1 avatar (mboundView8).
                    viewModel0.clickOthers(1);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull3 = (viewModel3) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull3) {



                    // Id 1 comes from ivSwithch; it is the only click that passes no slot index.
                    viewModel3.clickReload();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull1) {



                    // Id 5 comes from the slot 1 focus image (mboundView11).
                    viewModel1.clickFollow(1);
                }
                break;
            }
        }
    }

    @NonNull
    public static ItemDiscoverTalentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDiscoverTalentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_discover_talent and returns the binding it creates. The
        // cast holds only while that layout maps to this class.
        return (ItemDiscoverTalentBinding) DataBindingUtil.inflate(inflater, R.layout.item_discover_talent, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemDiscoverTalentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDiscoverTalentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then goes through bind, so the root tag check
        // below also applies here.
        return bind(inflater.inflate(R.layout.item_discover_talent, null, false), bindingComponent);
    }

    @NonNull
    public static ItemDiscoverTalentBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDiscoverTalentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag. A null or different tag fails equals, and
        // the exception names the tag it found.
        if (!"layout/item_discover_talent_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding, which rereads the views and schedules a full rebind.
        return new ItemDiscoverTalentBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isItemVisiable
        flag 1 (0x2L): viewModel.focusSrcField
        flag 2 (0x4L): viewModel.nickListField
        flag 3 (0x8L): viewModel.tagListField
        flag 4 (0x10L): viewModel.iconUrlListField
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
