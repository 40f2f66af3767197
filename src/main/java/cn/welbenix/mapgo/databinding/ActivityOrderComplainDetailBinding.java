/*
 * Connects the views of an order-complaint detail layout to the observable fields of an
 * OrderComplainDetailVM, driving text, visibility, rounded images and click handling. A change is
 * first recorded as a bit in mDirtyFlags, either by setViewModel or by onFieldChange when a
 * registered observable fires, and then a rebind is requested. executeBindings later takes and
 * clears those bits, re-reads only the view-model fields whose bits are set, re-registers
 * listeners on them and pushes the values into the views. Clicks on three image views and one text
 * view go through _internalCallbackOnClick to view-model methods. Instances come from the static
 * inflate and bind methods, which check the root view's layout tag.
 */
package cn.welbenix.mapgo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.mapgo.R;

/**
 * Holds the layout's views, the current view model and a bit set of pending changes. It implements
 * the click listener callback so that one method can serve all four clickable views, told apart by
 * an integer id.
 */
public class ActivityOrderComplainDetailBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other binding layouts; mapBindings accepts null here.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no expressions;
     * only the toolbar is listed.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 14 is the last of the 15 slots passed to mapBindings, after the bound views at 0 to
        // 13.
        sViewsWithIds.put(R.id.toolbar, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows the state name text, refreshed on dirty bit 0x400.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * This view, mboundView3 and mboundView4 all show the same amount text, which is the refund
     * value when isOwner is true and the total value otherwise.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Shows the create-time text, refreshed on bit 0x4.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Shows the num text, refreshed on bit 0x1000.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Has no text binding; its only binding is the click listener with id 4, which calls
     * clickKefu.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * Shows the title text, refreshed on bit 0x10.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Container whose visibility follows isImagesVisible: VISIBLE when true, GONE when false.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * This view and mboundView7 and mboundView8 each get a visibility flag, an image URL and a
     * click listener from the view model, in first, second and third order.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    /**
     * Shows the reason text, refreshed on bit 0x800.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Public so callers can reach the toolbar. It is never written by executeBindings.
     */
    @NonNull
    public final cn.welbenix.mapgo.widgets.CustomToolbar toolbar;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.activity.order.OrderComplainDetailVM mViewModel;
    // dirty flag
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback108;
    /**
     * Listener with id 3, attached to mboundView8; its click runs clickThirdImage.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback109;
    /**
     * Listener with id 4, attached to mboundView13; its click runs clickKefu.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback110;
    /**
     * Listener with id 1, attached to mboundView6; its click runs clickFirstImage. The listener
     * with id 2, mCallback108, goes to mboundView7 and clickSecondImage.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback107;

    /**
     * Builds the binding around an already inflated root. It maps the views into fields, clears
     * their tags, creates the four click listeners and then marks everything dirty so the first
     * pass binds every view.
     */
    public ActivityOrderComplainDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the number of observable slots, 0 to 14, that updateRegistration and onFieldChange
        // use. Each slot stands for one view-model observable.
        super(bindingComponent, root, 15);
        // Returns the views found in the root, indexed by binding slot: tagged bound views at 0 to
        // 13 and the toolbar at 14 through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag after the lookup so the tag no longer marks the view once it has
        // been mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // The toolbar keeps its tag because it was found by id rather than by binding tag.
        this.toolbar = (cn.welbenix.mapgo.widgets.CustomToolbar) bindings[14];
        // Ties this binding to the root view so the binding can later be retrieved from that view.
        setRootTag(root);
        // listeners
        mCallback108 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // The integer given to each listener is the sourceId that _internalCallbackOnClick
        // switches on; changing it without changing the matching case sends the click to the wrong
        // method.
        mCallback109 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback110 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback107 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Until this call mDirtyFlags holds -1L. This call replaces that value with the
        // invalidate-all bit, so the first executeBindings runs every block, including the one
        // that attaches the click listeners.
        invalidateAll();
    }

    /**
     * Marks every binding as stale and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10000 is part of every mask tested in
                // executeBindings and so covers all other bits. For example, 0x10000 & 0x18400 is
                // not zero, so the state-name text is rebound.
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any change bit is still waiting for executeBindings, which resets the
     * flags to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 5, the id that setViewModel also passes to notifyPropertyChanged.
     * Any other id returns false and leaves the binding unchanged. A value of the wrong type for
     * id 5 fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.activity.order.OrderComplainDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the view model and marks bit 0x8000, which every field mask includes. The next pass
     * therefore re-reads all fields from the new model and moves the observable registrations to
     * its fields. Passing null is allowed: the next pass then writes null texts, false visibility
     * flags and null URLs.
     */
    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.activity.order.OrderComplainDetailVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The lock guards mDirtyFlags, which executeBindings reads and clears under the same
            // lock.
            mDirtyFlags |= 0x8000L;
        }
        // Lets listeners on this binding know that variable 5 changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.activity.order.OrderComplainDetailVM getViewModel() {
        return mViewModel;
    }

    /**
     * Called when a registered observable changes, with localFieldId being the slot given to
     * updateRegistration. Each slot maps to one handler, and each handler sets its own dirty bit,
     * from 0x1 for slot 0 up to 0x4000 for slot 14. Returning true makes the base class schedule a
     * rebind. An unknown slot returns false, so no rebind happens.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRefundField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFirstImageUrl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCreatetimeField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSecondImageUrl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTitleField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelSecondImageVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelIsImagesVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelFirstImageVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelTotalField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelThirdImageVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelStateNameField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelReasonField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelNumField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelIsOwner((android.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelThirdImageUrl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, which stands for a change to the whole value, sets the bit; any other
     * fieldId is ignored and returns false. The same rule holds for every handler below. Bit 0x1
     * is in mask 0x1a101, so a refund change also re-reads isOwner and rewrites the three amount
     * views.
     */
    private boolean onChangeViewModelRefundField(android.databinding.ObservableField<java.lang.String> ViewModelRefundField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reloads the rounded image on mboundView6 through mask 0x18002.
     */
    private boolean onChangeViewModelFirstImageUrl(android.databinding.ObservableField<java.lang.String> ViewModelFirstImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 rewrites mboundView11.
     */
    private boolean onChangeViewModelCreatetimeField(android.databinding.ObservableField<java.lang.String> ViewModelCreatetimeField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reloads the rounded image on mboundView7.
     */
    private boolean onChangeViewModelSecondImageUrl(android.databinding.ObservableField<java.lang.String> ViewModelSecondImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 rewrites the title in mboundView2.
     */
    private boolean onChangeViewModelTitleField(android.databinding.ObservableField<java.lang.String> ViewModelTitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 reapplies the visibility flag of mboundView7.
     */
    private boolean onChangeViewModelSecondImageVisible(android.databinding.ObservableBoolean ViewModelSecondImageVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 recomputes VISIBLE or GONE for the container mboundView5.
     */
    private boolean onChangeViewModelIsImagesVisible(android.databinding.ObservableBoolean ViewModelIsImagesVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 reapplies the visibility flag of mboundView6.
     */
    private boolean onChangeViewModelFirstImageVisible(android.databinding.ObservableBoolean ViewModelFirstImageVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is in mask 0x1a101. The amount views are rebound, but totalField is read again
     * only if isOwner is false at that time.
     */
    private boolean onChangeViewModelTotalField(android.databinding.ObservableField<java.lang.String> ViewModelTotalField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 reapplies the visibility flag of mboundView8.
     */
    private boolean onChangeViewModelThirdImageVisible(android.databinding.ObservableBoolean ViewModelThirdImageVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 rewrites mboundView1.
     */
    private boolean onChangeViewModelStateNameField(android.databinding.ObservableField<java.lang.String> ViewModelStateNameField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 rewrites mboundView9.
     */
    private boolean onChangeViewModelReasonField(android.databinding.ObservableField<java.lang.String> ViewModelReasonField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 rewrites mboundView12.
     */
    private boolean onChangeViewModelNumField(android.databinding.ObservableField<java.lang.String> ViewModelNumField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 makes the next pass choose again between the refund and total values for the
     * three amount views.
     */
    private boolean onChangeViewModelIsOwner(android.databinding.ObservableBoolean ViewModelIsOwner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 reloads the rounded image on mboundView8 through mask 0x1c000.
     */
    private boolean onChangeViewModelThirdImageUrl(android.databinding.ObservableField<java.lang.String> ViewModelThirdImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass. It takes the pending bits, reads the needed view-model observables,
     * registers listeners on them by slot and writes the results into the views. Each mask is the
     * field's own bit plus 0x8000 for a view-model change and 0x10000 for invalidate-all. Bits
     * 0x20000 and 0x40000 are local only and record the isOwner choice within this pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A change that arrives during the
        // pass then sets a fresh bit for the next pass instead of being wiped out by a later
        // clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start as null or false. With no view model, or a null observable, these
        // defaults are what reach the views.
        int viewModelIsImagesVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelRefundFieldGet = null;
        java.lang.String viewModelFirstImageUrlGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelFirstImageUrl = null;
        java.lang.String viewModelCreatetimeFieldGet = null;
        java.lang.String viewModelTotalFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelTotalField = null;
        android.databinding.ObservableBoolean viewModelSecondImageVisible = null;
        java.lang.String viewModelSecondImageUrlGet = null;
        boolean viewModelSecondImageVisibleGet = false;
        java.lang.String viewModelTitleFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelCreatetimeField = null;
        android.databinding.ObservableField<java.lang.String> viewModelSecondImageUrl = null;
        android.databinding.ObservableField<java.lang.String> viewModelRefundField = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitleField = null;
        boolean viewModelIsImagesVisibleGet = false;
        android.databinding.ObservableBoolean viewModelIsImagesVisible = null;
        boolean viewModelFirstImageVisibleGet = false;
        android.databinding.ObservableBoolean viewModelFirstImageVisible = null;
        java.lang.String viewModelStateNameFieldGet = null;
        java.lang.String viewModelReasonFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelStateNameField = null;
        android.databinding.ObservableField<java.lang.String> viewModelReasonField = null;
        boolean viewModelThirdImageVisibleGet = false;
        java.lang.String viewModelNumFieldGet = null;
        android.databinding.ObservableBoolean viewModelThirdImageVisible = null;
        android.databinding.ObservableField<java.lang.String> viewModelNumField = null;
        boolean viewModelIsOwnerGet = false;
        java.lang.String viewModelThirdImageUrlGet = null;
        android.databinding.ObservableBoolean viewModelIsOwner = null;
        android.databinding.ObservableField<java.lang.String> viewModelThirdImageUrl = null;
        // The view model is read once into a local, so every read in this pass comes from the same
        // instance even if setViewModel runs meanwhile.
        cn.welbenix.mapgo.vm.activity.order.OrderComplainDetailVM viewModel = mViewModel;

        // 0x1ffff covers the 15 field bits plus 0x8000 and 0x10000; the local-only bits above it
        // cannot be set yet at this point.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            if ((dirtyFlags & 0x18002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstImageUrl
                        viewModelFirstImageUrl = viewModel.firstImageUrl;
                    }
                    // Attaches a listener to the current observable under slot 1, replacing any
                    // listener on an earlier observable in that slot. A null value only removes
                    // the old listener. Slot numbers here must match the cases in onFieldChange.
                    updateRegistration(1, viewModelFirstImageUrl);


                    // A null observable leaves the URL null, and that null is still passed to
                    // setRoundImage.
                    if (viewModelFirstImageUrl != null) {
                        // read viewModel.firstImageUrl.get()
                        viewModelFirstImageUrlGet = viewModelFirstImageUrl.get();
                    }
            }
            if ((dirtyFlags & 0x18004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.createtimeField
                        viewModelCreatetimeField = viewModel.createtimeField;
                    }
                    updateRegistration(2, viewModelCreatetimeField);


                    if (viewModelCreatetimeField != null) {
                        // read viewModel.createtimeField.get()
                        viewModelCreatetimeFieldGet = viewModelCreatetimeField.get();
                    }
            }
            if ((dirtyFlags & 0x18008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondImageUrl
                        viewModelSecondImageUrl = viewModel.secondImageUrl;
                    }
                    updateRegistration(3, viewModelSecondImageUrl);


                    if (viewModelSecondImageUrl != null) {
                        // read viewModel.secondImageUrl.get()
                        viewModelSecondImageUrlGet = viewModelSecondImageUrl.get();
                    }
            }
            if ((dirtyFlags & 0x18010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleField
                        viewModelTitleField = viewModel.titleField;
                    }
                    updateRegistration(4, viewModelTitleField);


                    if (viewModelTitleField != null) {
                        // read viewModel.titleField.get()
                        viewModelTitleFieldGet = viewModelTitleField.get();
                    }
            }
            if ((dirtyFlags & 0x18020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondImageVisible
                        viewModelSecondImageVisible = viewModel.secondImageVisible;
                    }
                    updateRegistration(5, viewModelSecondImageVisible);


                    if (viewModelSecondImageVisible != null) {
                        // read viewModel.secondImageVisible.get()
                        viewModelSecondImageVisibleGet = viewModelSecondImageVisible.get();
                    }
            }
            if ((dirtyFlags & 0x18040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isImagesVisible
                        viewModelIsImagesVisible = viewModel.isImagesVisible;
                    }
                    updateRegistration(6, viewModelIsImagesVisible);


                    if (viewModelIsImagesVisible != null) {
                        // read viewModel.isImagesVisible.get()
                        viewModelIsImagesVisibleGet = viewModelIsImagesVisible.get();
                    }
                // The branch bits set here are local to this pass and go into dirtyFlags only, not
                // into mDirtyFlags.
                if((dirtyFlags & 0x18040L) != 0) {
                    if(viewModelIsImagesVisibleGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read (viewModel.isImagesVisible) ? View.VISIBLE : View.GONE
                    viewModelIsImagesVisibleViewVISIBLEViewGONE = ((viewModelIsImagesVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x18080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstImageVisible
                        viewModelFirstImageVisible = viewModel.firstImageVisible;
                    }
                    updateRegistration(7, viewModelFirstImageVisible);


                    if (viewModelFirstImageVisible != null) {
                        // read viewModel.firstImageVisible.get()
                        viewModelFirstImageVisibleGet = viewModelFirstImageVisible.get();
                    }
            }
            if ((dirtyFlags & 0x18200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.thirdImageVisible
                        viewModelThirdImageVisible = viewModel.thirdImageVisible;
                    }
                    updateRegistration(9, viewModelThirdImageVisible);


                    if (viewModelThirdImageVisible != null) {
                        // read viewModel.thirdImageVisible.get()
                        viewModelThirdImageVisibleGet = viewModelThirdImageVisible.get();
                    }
            }
            if ((dirtyFlags & 0x18400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stateNameField
                        viewModelStateNameField = viewModel.stateNameField;
                    }
                    updateRegistration(10, viewModelStateNameField);


                    if (viewModelStateNameField != null) {
                        // read viewModel.stateNameField.get()
                        viewModelStateNameFieldGet = viewModelStateNameField.get();
                    }
            }
            if ((dirtyFlags & 0x18800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reasonField
                        viewModelReasonField = viewModel.reasonField;
                    }
                    updateRegistration(11, viewModelReasonField);


                    if (viewModelReasonField != null) {
                        // read viewModel.reasonField.get()
                        viewModelReasonFieldGet = viewModelReasonField.get();
                    }
            }
            if ((dirtyFlags & 0x19000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.numField
                        viewModelNumField = viewModel.numField;
                    }
                    updateRegistration(12, viewModelNumField);


                    if (viewModelNumField != null) {
                        // read viewModel.numField.get()
                        viewModelNumFieldGet = viewModelNumField.get();
                    }
            }
            // Mask 0x1a101 combines isOwner 0x2000, totalField 0x100 and refundField 0x1 with the
            // view-model and invalidate bits, so a change to any of the three reworks the amount
            // text. For example, if isOwner fires with true, dirtyFlags is 0x2000, this block
            // reads true and sets 0x40000, and then refundField is read.
            if ((dirtyFlags & 0x1a101L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isOwner
                        viewModelIsOwner = viewModel.isOwner;
                    }
                    updateRegistration(13, viewModelIsOwner);


                    if (viewModelIsOwner != null) {
                        // read viewModel.isOwner.get()
                        viewModelIsOwnerGet = viewModelIsOwner.get();
                    }
                // Exactly one of 0x40000 (owner) or 0x20000 (not owner) is set, which decides
                // whether refundField or totalField is read below.
                if((dirtyFlags & 0x1a101L) != 0) {
                    if(viewModelIsOwnerGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1c000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.thirdImageUrl
                        viewModelThirdImageUrl = viewModel.thirdImageUrl;
                    }
                    updateRegistration(14, viewModelThirdImageUrl);


                    if (viewModelThirdImageUrl != null) {
                        // read viewModel.thirdImageUrl.get()
                        viewModelThirdImageUrlGet = viewModelThirdImageUrl.get();
                    }
            }
        }
        // Runs only on the owner branch. refundField is registered under slot 0 so later refund
        // changes come back through onFieldChange.
        if ((dirtyFlags & 0x40000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.refundField
                    viewModelRefundField = viewModel.refundField;
                }
                updateRegistration(0, viewModelRefundField);


                if (viewModelRefundField != null) {
                    // read viewModel.refundField.get()
                    viewModelRefundFieldGet = viewModelRefundField.get();
                }
        }
        // Runs only on the non-owner branch, registering totalField under slot 8.
        if ((dirtyFlags & 0x20000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.totalField
                    viewModelTotalField = viewModel.totalField;
                }
                updateRegistration(8, viewModelTotalField);


                if (viewModelTotalField != null) {
                    // read viewModel.totalField.get()
                    viewModelTotalFieldGet = viewModelTotalField.get();
                }
        }

        // Reuses the total variable to hold the chosen text. It gets the refund string when
        // isOwner is true and otherwise keeps the total string. With a null view model, isOwner
        // reads false and the total variable stays null.
        if ((dirtyFlags & 0x1a101L) != 0) {

                // read (viewModel.isOwner) ? (viewModel.refundField) : (viewModel.totalField)
                viewModelTotalFieldGet = ((viewModelIsOwnerGet) ? (viewModelRefundFieldGet) : (viewModelTotalFieldGet));
        }
        // Each write below tests the same mask that guarded the read above it, so a view is
        // touched only when its source value may have changed.
        if ((dirtyFlags & 0x18400L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelStateNameFieldGet);
        }
        // The same chosen string goes to all three amount views.
        if ((dirtyFlags & 0x1a101L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelTotalFieldGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTotalFieldGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelTotalFieldGet);
        }
        if ((dirtyFlags & 0x18004L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelCreatetimeFieldGet);
        }
        if ((dirtyFlags & 0x19000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelNumFieldGet);
        }
        // The listeners never change, so they are attached only on an invalidate-all pass, which
        // the constructor always triggers once.
        if ((dirtyFlags & 0x10000L) != 0) {

            this.mboundView13.setOnClickListener(mCallback110);
            this.mboundView6.setOnClickListener(mCallback107);
            this.mboundView7.setOnClickListener(mCallback108);
            this.mboundView8.setOnClickListener(mCallback109);
        }
        if ((dirtyFlags & 0x18010L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleFieldGet);
        }
        // Applies the VISIBLE or GONE value worked out in the isImagesVisible block above.
        if ((dirtyFlags & 0x18040L) != 0) {

            this.mboundView5.setVisibility(viewModelIsImagesVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18080L) != 0) {

            // Passes the raw boolean to the app's own adapter rather than converting it to a View
            // constant here.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setVisibility(this.mboundView6, viewModelFirstImageVisibleGet);
        }
        if ((dirtyFlags & 0x18002L) != 0) {

            // Loads the first URL as a rounded image with a null placeholder drawable and the
            // fixed arguments 2, 0, 0. The second and third images below use the same arguments.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setRoundImage(this.mboundView6, viewModelFirstImageUrlGet, (android.graphics.drawable.Drawable) null, 2, 0, 0);
        }
        if ((dirtyFlags & 0x18020L) != 0) {

            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setVisibility(this.mboundView7, viewModelSecondImageVisibleGet);
        }
        if ((dirtyFlags & 0x18008L) != 0) {

            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setRoundImage(this.mboundView7, viewModelSecondImageUrlGet, (android.graphics.drawable.Drawable) null, 2, 0, 0);
        }
        if ((dirtyFlags & 0x18200L) != 0) {

            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setVisibility(this.mboundView8, viewModelThirdImageVisibleGet);
        }
        // Mask 0x1c000 combines the thirdImageUrl bit 0x4000 with 0x8000 and 0x10000.
        if ((dirtyFlags & 0x1c000L) != 0) {

            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setRoundImage(this.mboundView8, viewModelThirdImageUrlGet, (android.graphics.drawable.Drawable) null, 2, 0, 0);
        }
        if ((dirtyFlags & 0x18800L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelReasonFieldGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        cn.welbenix.mapgo.vm.activity.order.OrderComplainDetailVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the id given to each listener in the constructor: 1 is mboundView6, 2 is
        // mboundView7, 3 is mboundView8 and 4 is mboundView13. An unknown id does nothing.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click while no view model is set is dropped without error, and the same check
                // guards every case.
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickSecondImage();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickThirdImage();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickKefu();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickFirstImage();
                }
                break;
            }
        }
    }
    /**
     * Inflates the layout with the default binding component, without a parent.
     */
    @NonNull
    public static ActivityOrderComplainDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderComplainDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, then goes through bind so the layout
        // tag is checked.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_order_complain_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOrderComplainDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderComplainDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate into the given parent and create the binding for this
        // layout.
        return android.databinding.DataBindingUtil.<ActivityOrderComplainDetailBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_order_complain_detail, root, attachToRoot, bindingComponent);
    }
    /**
     * Binds an existing view using the default binding component.
     */
    @NonNull
    public static ActivityOrderComplainDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderComplainDetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag. Any other tag, including none, throws
        // RuntimeException rather than mapping views from the wrong layout.
        if (!"layout/activity_order_complain_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the views and schedules the first full binding pass.
        return new ActivityOrderComplainDetailBinding(bindingComponent, view);
    }
}
