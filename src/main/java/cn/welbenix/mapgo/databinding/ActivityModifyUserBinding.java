/*
 * Binds the modify-user layout to a ModifyUserVM. The constructor maps the inflated view tree into
 * fields, and executeBindings copies the view model's observable texts, avatar, tag list and click
 * handlers into those views. Each observable the view model exposes is registered under a local
 * slot from 0 to 12. When one of them changes, onFieldChange sets that slot's bit in mDirtyFlags,
 * and the next executeBindings pass refreshes only the views whose bits are set. setViewModel sets
 * bit 8192 and invalidateAll sets bit 16384, and either bit makes every view-model block run.
 * Clicks go through one reusable listener object per handler, plus one fixed callback on
 * mboundView1 that calls clickComplete.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.base.vm.LoggingRecyclerViewAdapter;
import cn.welbenix.base.widget.UcAvatarView;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.ViewBindingAdapter;
import cn.welbenix.mapgo.vm.activity.OtherPersonInterestVM;
import cn.welbenix.mapgo.vm.activity.mine.ModifyUserVM;
import cn.welbenix.mapgo.widgets.CustomToolbar;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

/**
 * Implements OnClickListener.Listener so that mCallback90 can hand its clicks back to
 * _internalCallbackOnClick on this object.
 */
public class ActivityModifyUserBinding extends ViewDataBinding implements OnClickListener.Listener{

    /**
     * Set to null in the static block, so mapBindings receives no included-layout table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots 17 to 32. These are the views that have an id but no
     * bound expression; the table is filled in the static block.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Public view fields are taken from the bindings array in the constructor and are final, so
     * they point at the same views for the life of the binding.
     */
    @NonNull
    public final UcAvatarView avatar;
    @NonNull
    public final TextView edtAutographField;
    @NonNull
    public final TextView edtBlood;
    @NonNull
    public final TextView edtHeight;
    @NonNull
    public final TextView edtHome;
    @NonNull
    public final TextView edtLoveQus;
    @NonNull
    public final TextView edtName;
    @NonNull
    public final TextView edtSchool;
    @NonNull
    public final TextView edtSexTo;
    @NonNull
    public final TextView edtWeight;
    @NonNull
    public final LinearLayout llMian;
    @NonNull
    public final LinearLayout llMore;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout scrollableLayout;
    @NonNull
    public final RelativeLayout showMore;
    @NonNull
    public final RecyclerView tagRecyc;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final CustomToolbar toolBar;
    @NonNull
    public final TextView tvAge;
    @NonNull
    public final TextView tvBlood;
    @NonNull
    public final TextView tvComplete;
    @NonNull
    public final ImageView tvEditphotos;
    @NonNull
    public final TextView tvHeight;
    @NonNull
    public final TextView tvHome;
    @NonNull
    public final ImageView tvLabel;
    @NonNull
    public final TextView tvLoveQus;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSchool;
    @NonNull
    public final TextView tvSexTo;
    @NonNull
    public final TextView tvWeight;
    /**
     * One cached listener per view-model handler. Each is created lazily in executeBindings and
     * pointed at the current view model on every pass, so swapping view models reuses the same
     * listener objects.
     */
    private OnClickListenerImpl mViewModelShowMoreAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelChooseBirthdayAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelChoosesextoAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelChooseHeightAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelChooseBooldAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewModelChooseHomeAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mViewModelChooseWeightAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mViewModelChooseNameAndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mViewModelChooseLoveQusAndroidViewViewOnClickListener;
    private OnClickListenerImpl9 mViewModelStartChooseTagAndroidViewViewOnClickListener;
    private OnClickListenerImpl10 mViewModelChooseRemarkAndroidViewViewOnClickListener;
    private OnClickListenerImpl11 mViewModelStartModifyPhotosAndroidViewViewOnClickListener;
    private OnClickListenerImpl12 mViewModelChooseSchooleAndroidViewViewOnClickListener;
    /**
     * Pending-update bits. Bits 1 to 4096 (slots 0 to 12) mark a changed observable, 8192 marks a
     * new view model and 16384 marks a full refresh. The value starts at -1 (all bits set) and the
     * constructor's invalidateAll resets it to 16384. Every read and write happens inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * Root and unnamed bound views. Slot 1 receives the clickComplete callback, and slot 5 shows
     * the birthday text and opens the birthday handler.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView5;
    /**
     * Null until setViewModel is called. While it is null, each bound text is set to null, the
     * avatar gets a null URL and id 0, and every click listener is null.
     */
    @Nullable
    private ModifyUserVM mViewModel;
    /**
     * Fixed click callback for mboundView1. It is created once in the constructor with source id 1
     * and attached only when bit 16384 is set.
     */
    @Nullable
    private final View.OnClickListener mCallback90;

    public ActivityModifyUserBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // The 13 here matches local slots 0 to 12, the ones used with updateRegistration and
        // onFieldChange.
        super(component, root, 13);
        // Gathers 33 views (indexes 0 to 32) into bindings, by binding tag and by the ids in
        // sViewsWithIds. Each cast below must match the view type found at that index in the
        // layout.
        Object[] bindings = mapBindings(component, root, 33, sIncludes, sViewsWithIds);
        this.avatar = (UcAvatarView)bindings[3];
        // Views found through a binding tag (indexes 0 to 16) have that tag cleared here. Views at
        // 17 to 32, found by id through sViewsWithIds, keep their tags.
        this.avatar.setTag((Object)null);
        this.edtAutographField = (TextView)bindings[6];
        this.edtAutographField.setTag((Object)null);
        this.edtBlood = (TextView)bindings[12];
        this.edtBlood.setTag((Object)null);
        this.edtHeight = (TextView)bindings[8];
        this.edtHeight.setTag((Object)null);
        this.edtHome = (TextView)bindings[11];
        this.edtHome.setTag((Object)null);
        this.edtLoveQus = (TextView)bindings[14];
        this.edtLoveQus.setTag((Object)null);
        this.edtName = (TextView)bindings[4];
        this.edtName.setTag((Object)null);
        this.edtSchool = (TextView)bindings[10];
        this.edtSchool.setTag((Object)null);
        this.edtSexTo = (TextView)bindings[13];
        this.edtSexTo.setTag((Object)null);
        this.edtWeight = (TextView)bindings[9];
        this.edtWeight.setTag((Object)null);
        // llMian and llMore come from the id table and are only exposed as fields; executeBindings
        // never writes to them.
        this.llMian = (LinearLayout)bindings[20];
        this.llMore = (LinearLayout)bindings[25];
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.mboundView1 = (TextView)bindings[1];
        this.mboundView1.setTag((Object)null);
        this.mboundView5 = (TextView)bindings[5];
        this.mboundView5.setTag((Object)null);
        this.recyclerView = (RecyclerView)bindings[19];
        this.scrollableLayout = (LinearLayout)bindings[18];
        this.showMore = (RelativeLayout)bindings[7];
        this.showMore.setTag((Object)null);
        this.tagRecyc = (RecyclerView)bindings[16];
        this.tagRecyc.setTag((Object)null);
        this.textView3 = (TextView)bindings[21];
        this.toolBar = (CustomToolbar)bindings[17];
        this.tvAge = (TextView)bindings[23];
        this.tvBlood = (TextView)bindings[30];
        this.tvComplete = (TextView)bindings[24];
        this.tvEditphotos = (ImageView)bindings[2];
        this.tvEditphotos.setTag((Object)null);
        this.tvHeight = (TextView)bindings[26];
        this.tvHome = (TextView)bindings[29];
        this.tvLabel = (ImageView)bindings[15];
        this.tvLabel.setTag((Object)null);
        this.tvLoveQus = (TextView)bindings[32];
        this.tvName = (TextView)bindings[22];
        this.tvSchool = (TextView)bindings[28];
        this.tvSexTo = (TextView)bindings[31];
        this.tvWeight = (TextView)bindings[27];
        // Tags the root view with this binding so the binding can be looked up again from the
        // view.
        this.setRootTag(root);
        // Source id 1 comes back as sourceId in _internalCallbackOnClick, which does not need it
        // because this is the only such callback.
        this.mCallback90 = new OnClickListener(this, 1);
        // Schedules the first full bind. Until that pass runs, the views show only what the layout
        // itself sets.
        this.invalidateAll();
    }

    /**
     * Replaces all pending bits with the single full-refresh bit, then asks for a rebind.
     */
    public void invalidateAll() {
        synchronized(this) {
            // Every mask tested in executeBindings includes 16384, so this one bit makes the next
            // pass rebind every view. It also discards any narrower bits already set, since they
            // are covered anyway.
            this.mDirtyFlags = 16384L;
        }

        this.requestRebind();
    }

    /**
     * True from construction until executeBindings clears the flags, and again whenever an
     * observable change or setViewModel sets a bit.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Accepts only variable id 5, which goes to setViewModel. Any other id returns false so the
     * caller can tell the variable was not handled. A non-null value that is not a ModifyUserVM
     * throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (5 == variableId) {
            this.setViewModel((ModifyUserVM)variable);
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * Stores the model before setting bit 8192, so the rebind it requests reads the new value. The
     * new model's observables are registered during that pass, not here.
     */
    public void setViewModel(@Nullable ModifyUserVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 8192 makes executeBindings reread every view-model value and listener but skips
            // the two bindings guarded by 16384 alone.
            this.mDirtyFlags |= 8192L;
        }

        // Uses id 5, the same id setVariable accepts, so observers of this binding hear about the
        // new view model.
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public ModifyUserVM getViewModel() {
        return this.mViewModel;
    }

    /**
     * Called when a registered observable changes. localFieldId is the slot passed to
     * updateRegistration in executeBindings, and the switch sends it to the handler that sets that
     * slot's bit. A true return signals that a rebind is needed; unknown slots return false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModelConnerBgResIdField((ObservableField)object, fieldId);
            case 1:
                return this.onChangeViewModelAvatarUrlField((ObservableField)object, fieldId);
            case 2:
                return this.onChangeViewModelHome((ObservableField)object, fieldId);
            case 3:
                return this.onChangeViewModelDiffItems((DiffObservableList)object, fieldId);
            case 4:
                return this.onChangeViewModelWeight((ObservableField)object, fieldId);
            case 5:
                return this.onChangeViewModelBlood((ObservableField)object, fieldId);
            case 6:
                return this.onChangeViewModelLovequs((ObservableField)object, fieldId);
            case 7:
                return this.onChangeViewModelBirthdayField((ObservableField)object, fieldId);
            case 8:
                return this.onChangeViewModelNameField((ObservableField)object, fieldId);
            case 9:
                return this.onChangeViewModelSchool((ObservableField)object, fieldId);
            case 10:
                return this.onChangeViewModelSexto((ObservableField)object, fieldId);
            case 11:
                return this.onChangeViewModelHeight((ObservableField)object, fieldId);
            case 12:
                return this.onChangeViewModelAutographField((ObservableField)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Slot 0 sets bit 1. Only fieldId 0 counts as a change, so any other fieldId is ignored and
     * returns false without marking anything dirty.
     */
    private boolean onChangeViewModelConnerBgResIdField(ObservableField<Integer> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    /**
     * Slot 1 sets bit 2. Because the avatar block's mask includes both bits 1 and 2, a new URL
     * also rereads connerBgResIdField.
     */
    private boolean onChangeViewModelAvatarUrlField(ObservableField<String> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
    }

    /**
     * Slot 2 sets bit 4, which reruns only the home block (24576 + 4 = 24580).
     */
    private boolean onChangeViewModelHome(ObservableField<String> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
    }

    /**
     * Slot 3 sets bit 8 when diffItems reports a change. That reruns the tag-list adapter block
     * (24576 + 8 = 24584) and rereads the four adapter parts that are not observed.
     */
    private boolean onChangeViewModelDiffItems(DiffObservableList<OtherPersonInterestVM> list, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
    }

    /**
     * Slot 4 sets bit 16, which reruns only the weight block (24592).
     */
    private boolean onChangeViewModelWeight(ObservableField<String> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        }
    }

    /**
     * Slot 5 sets bit 32, which reruns only the blood block (24608).
     */
    private boolean onChangeViewModelBlood(ObservableField<String> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        }
    }

    /**
     * Slot 6 sets bit 64, which reruns only the lovequs block (24640).
     */
    private boolean onChangeViewModelLovequs(ObservableField<String> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 64L;
                return true;
            }
        }
    }

    /**
     * Slot 7 sets bit 128, which refreshes mboundView5's birthday text (24704).
     */
    private boolean onChangeViewModelBirthdayField(ObservableField<String> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 128L;
                return true;
            }
        }
    }

    /**
     * Slot 8 sets bit 256, which reruns only the name block (24832).
     */
    private boolean onChangeViewModelNameField(ObservableField<String> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 256L;
                return true;
            }
        }
    }

    /**
     * Slot 9 sets bit 512, which reruns only the school block (25088).
     */
    private boolean onChangeViewModelSchool(ObservableField<String> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 512L;
                return true;
            }
        }
    }

    /**
     * Slot 10 sets bit 1024, which reruns only the sexto block (25600).
     */
    private boolean onChangeViewModelSexto(ObservableField<String> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1024L;
                return true;
            }
        }
    }

    /**
     * Slot 11 sets bit 2048, which reruns only the height block (26624).
     */
    private boolean onChangeViewModelHeight(ObservableField<String> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 2048L;
                return true;
            }
        }
    }

    /**
     * Slot 12 sets bit 4096, the highest observable bit, which reruns only the autograph block
     * (28672).
     */
    private boolean onChangeViewModelAutographField(ObservableField<String> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 4096L;
                return true;
            }
        }
    }

    /**
     * Works in two phases. It first reads values from the view model for each set bit, then writes
     * them to the views using the same masks. This way a view is touched only when its inputs were
     * reread in this pass.
     */
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock. A change that arrives after this point
        // sets its bit again and is handled in a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // view绑定初始值
        int connerBgResId = 0;
        // Locals default to null or zero. A view whose block is skipped is not written at all, and
        // a block that runs with a null view model writes these empty values.
        BindingRecyclerViewAdapter.ItemIds itemIds = null;
        LoggingRecyclerViewAdapter adapter = null;
        ItemBinding itemBindingNext = null;
        DiffObservableList diffItems = null;
        IItemDataBinding iItemDataBinding = null;
        // 找到view绑定的值
        ModifyUserVM viewModel = this.mViewModel; //获取绑定的viewModel对象
        OnClickListenerImpl1 chooseBirthdayListener = null;
        OnClickListenerImpl10 chooseRemarkListener = null;
        OnClickListenerImpl12 chooseSchooleListener = null;
        OnClickListenerImpl8 chooseLoveQusListener = null;
        OnClickListenerImpl showMoreListener = null;
        OnClickListenerImpl2 choosesextoListener = null;
        OnClickListenerImpl3 chooseHeightListener = null;
        OnClickListenerImpl4 chooseBooldListener = null;
        OnClickListenerImpl5 chooseHomeListener = null;
        OnClickListenerImpl6 chooseWeightListener = null;
        OnClickListenerImpl7 chooseNameListener = null;
        OnClickListenerImpl9 startChooseTagListener = null;
        OnClickListenerImpl11 startModifyPhotosListener = null;
        String avatarUrl = null;
        String homeText = null;
        String weightText = null;
        String bloodText = null;
        String loveQusText = null;
        String birthdayText = null;
        String nameText = null;
        String schoolText = null;
        String sextoText = null;
        String heightText = null;
        String autographText = null;
        // 32767 is every bit from 1 to 16384. If none of them is set, all view-model reads are
        // skipped, which leaves the write phase nothing to do.
        if ((dirtyFlags & 32767L) != 0L) {
            // 24576 = 16384 + 8192, so listeners are rebound only on a full refresh or a new view
            // model, and only when a model exists. Otherwise the locals stay null and the views
            // below lose their click handlers.
            if ((dirtyFlags & 24576L) != 0L && viewModel != null) {
                if (this.mViewModelShowMoreAndroidViewViewOnClickListener == null) {
                    this.mViewModelShowMoreAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }

                // setValue stores the model and returns the same cached listener, so repeated
                // passes attach the same object again.
                showMoreListener = this.mViewModelShowMoreAndroidViewViewOnClickListener.setValue(viewModel); //通过自定义的OnClickListenerImpl来设置点击事件中的方法
                if (this.mViewModelChooseBirthdayAndroidViewViewOnClickListener == null) {
                    this.mViewModelChooseBirthdayAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }

                chooseBirthdayListener = this.mViewModelChooseBirthdayAndroidViewViewOnClickListener.setValue(viewModel);
                if (this.mViewModelChoosesextoAndroidViewViewOnClickListener == null) {
                    this.mViewModelChoosesextoAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }

                choosesextoListener = this.mViewModelChoosesextoAndroidViewViewOnClickListener.setValue(viewModel);
                if (this.mViewModelChooseHeightAndroidViewViewOnClickListener == null) {
                    this.mViewModelChooseHeightAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                }

                chooseHeightListener = this.mViewModelChooseHeightAndroidViewViewOnClickListener.setValue(viewModel);
                if (this.mViewModelChooseBooldAndroidViewViewOnClickListener == null) {
                    this.mViewModelChooseBooldAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                }

                chooseBooldListener = this.mViewModelChooseBooldAndroidViewViewOnClickListener.setValue(viewModel);
                if (this.mViewModelChooseHomeAndroidViewViewOnClickListener == null) {
                    this.mViewModelChooseHomeAndroidViewViewOnClickListener = new OnClickListenerImpl5();
                }

                chooseHomeListener = this.mViewModelChooseHomeAndroidViewViewOnClickListener.setValue(viewModel);
                if (this.mViewModelChooseWeightAndroidViewViewOnClickListener == null) {
                    this.mViewModelChooseWeightAndroidViewViewOnClickListener = new OnClickListenerImpl6();
                }

                chooseWeightListener = this.mViewModelChooseWeightAndroidViewViewOnClickListener.setValue(viewModel);
                if (this.mViewModelChooseNameAndroidViewViewOnClickListener == null) {
                    this.mViewModelChooseNameAndroidViewViewOnClickListener = new OnClickListenerImpl7();
                }

                chooseNameListener = this.mViewModelChooseNameAndroidViewViewOnClickListener.setValue(viewModel);
                if (this.mViewModelChooseLoveQusAndroidViewViewOnClickListener == null) {
                    this.mViewModelChooseLoveQusAndroidViewViewOnClickListener = new OnClickListenerImpl8();
                }

                chooseLoveQusListener = this.mViewModelChooseLoveQusAndroidViewViewOnClickListener.setValue(viewModel);
                if (this.mViewModelStartChooseTagAndroidViewViewOnClickListener == null) {
                    this.mViewModelStartChooseTagAndroidViewViewOnClickListener = new OnClickListenerImpl9();
                }

                startChooseTagListener = this.mViewModelStartChooseTagAndroidViewViewOnClickListener.setValue(viewModel);
                if (this.mViewModelChooseRemarkAndroidViewViewOnClickListener == null) {
                    this.mViewModelChooseRemarkAndroidViewViewOnClickListener = new OnClickListenerImpl10();
                }

                chooseRemarkListener = this.mViewModelChooseRemarkAndroidViewViewOnClickListener.setValue(viewModel);
                if (this.mViewModelStartModifyPhotosAndroidViewViewOnClickListener == null) {
                    this.mViewModelStartModifyPhotosAndroidViewViewOnClickListener = new OnClickListenerImpl11();
                }

                startModifyPhotosListener = this.mViewModelStartModifyPhotosAndroidViewViewOnClickListener.setValue(viewModel);
                if (this.mViewModelChooseSchooleAndroidViewViewOnClickListener == null) {
                    this.mViewModelChooseSchooleAndroidViewViewOnClickListener = new OnClickListenerImpl12();
                }

                chooseSchooleListener = this.mViewModelChooseSchooleAndroidViewViewOnClickListener.setValue(viewModel);
            }

            // 24579 = 16384 + 8192 + 2 + 1. The avatar depends on both slot 0 (connerBgResIdField)
            // and slot 1 (avatarUrlField), so a change to either one rereads and rebinds both
            // values.
            if ((dirtyFlags & 24579L) != 0L) {
                ObservableField connerBgResIdField;
                ObservableField avatarUrlField;
                if (viewModel != null) {
                    connerBgResIdField = viewModel.connerBgResIdField;
                    avatarUrlField = viewModel.avatarUrlField;
                } else {
                    connerBgResIdField = null;
                    avatarUrlField = null;
                }

                // updateRegistration drops whatever observable held that slot before and observes
                // the new one, so a new view model moves the observation. Passing null just stops
                // observing.
                this.updateRegistration(0, connerBgResIdField); //观察connerBgResIdField改变
                this.updateRegistration(1, avatarUrlField);
                Integer connerBgResIdValue = null;
                String avatarUrlValue = null;
                if (connerBgResIdField != null) {
                    connerBgResIdValue = (Integer)connerBgResIdField.get();
                }

                if (avatarUrlField != null) {
                    avatarUrlValue = (String)avatarUrlField.get();
                }

                // safeUnbox turns a null Integer into 0, so a missing or null field binds id 0
                // instead of throwing.
                connerBgResId = ViewDataBinding.safeUnbox(connerBgResIdValue);
                avatarUrl = avatarUrlValue;
            }

            // 24584 = 16384 + 8192 + 8. Only diffItems is observed (slot 3). The other four
            // adapter parts are plain fields that are reread only when this mask matches.
            if ((dirtyFlags & 24584L) != 0L) {
                if (viewModel != null) {
                    iItemDataBinding = viewModel.iItemDataBinding;
                    diffItems = viewModel.diffItems;
                    itemBindingNext = viewModel.itemBindingNext;
                    adapter = viewModel.adapter;
                    itemIds = viewModel.itemIds;
                }

                // Replacing itemBindingNext, adapter, itemIds or iItemDataBinding on the model
                // reaches the RecyclerView only when bit 8, 8192 or 16384 is set.
                this.updateRegistration(3, diffItems);
            }

            // Each remaining block follows the pattern: the mask is 24576 plus the field's own bit
            // (here 4, slot 2). The block registers the field and reads its text, and leaves the
            // text null when the model or the field is null.
            if ((dirtyFlags & 24580L) != 0L) {
                ObservableField home = null;
                if (viewModel != null) {
                    home = viewModel.home;
                }

                this.updateRegistration(2, home);
                if (home != null) {
                    homeText = (String)home.get();
                }
            }

            // Slot 4 (weight): 24576 + 16 = 24592.
            if ((dirtyFlags & 24592L) != 0L) {
                ObservableField weight = null;
                if (viewModel != null) {
                    weight = viewModel.weight;
                }

                this.updateRegistration(4, weight);
                if (weight != null) {
                    weightText = (String)weight.get();
                }
            }

            // Slot 5 (blood): 24576 + 32 = 24608.
            if ((dirtyFlags & 24608L) != 0L) {
                ObservableField blood = null;
                if (viewModel != null) {
                    blood = viewModel.blood;
                }

                this.updateRegistration(5, blood);
                if (blood != null) {
                    bloodText = (String)blood.get();
                }
            }

            // Slot 6 (lovequs): 24576 + 64 = 24640.
            if ((dirtyFlags & 24640L) != 0L) {
                ObservableField lovequs = null;
                if (viewModel != null) {
                    lovequs = viewModel.lovequs;
                }

                this.updateRegistration(6, lovequs);
                if (lovequs != null) {
                    loveQusText = (String)lovequs.get();
                }
            }

            // Slot 7 (birthdayField): 24576 + 128 = 24704. The text goes to mboundView5.
            if ((dirtyFlags & 24704L) != 0L) {
                ObservableField birthdayField = null;
                if (viewModel != null) {
                    birthdayField = viewModel.birthdayField;
                }

                this.updateRegistration(7, birthdayField);
                if (birthdayField != null) {
                    birthdayText = (String)birthdayField.get();
                }
            }

            // Slot 8 (nameField): 24576 + 256 = 24832.
            if ((dirtyFlags & 24832L) != 0L) {
                ObservableField nameField = null;
                if (viewModel != null) {
                    nameField = viewModel.nameField;
                }

                this.updateRegistration(8, nameField);
                if (nameField != null) {
                    nameText = (String)nameField.get();
                }
            }

            // Slot 9 (school): 24576 + 512 = 25088.
            if ((dirtyFlags & 25088L) != 0L) {
                ObservableField school = null;
                if (viewModel != null) {
                    school = viewModel.school;
                }

                this.updateRegistration(9, school);
                if (school != null) {
                    schoolText = (String)school.get();
                }
            }

            // Slot 10 (sexto): 24576 + 1024 = 25600.
            if ((dirtyFlags & 25600L) != 0L) {
                ObservableField sexto = null;
                if (viewModel != null) {
                    sexto = viewModel.sexto;
                }

                this.updateRegistration(10, sexto);
                if (sexto != null) {
                    sextoText = (String)sexto.get();
                }
            }

            // Slot 11 (height): 24576 + 2048 = 26624.
            if ((dirtyFlags & 26624L) != 0L) {
                ObservableField height = null;
                if (viewModel != null) {
                    height = viewModel.height;
                }

                this.updateRegistration(11, height);
                if (height != null) {
                    heightText = (String)height.get();
                }
            }

            // Slot 12 (autographField): 24576 + 4096 = 28672.
            if ((dirtyFlags & 28672L) != 0L) {
                ObservableField autographField = null;
                if (viewModel != null) {
                    autographField = viewModel.autographField;
                }

                this.updateRegistration(12, autographField);
                if (autographField != null) {
                    autographText = (String)autographField.get();
                }
            }
        }

        // Start of the write phase. The avatar gets the URL and the unboxed id, and the last three
        // arguments (false, 0, 0) are fixed in every call.
        if ((dirtyFlags & 24579L) != 0L) {
            ViewBindingAdapter.setCircleAvatar(this.avatar, avatarUrl, connerBgResId, false, 0, 0);
        }

        // Attaches all thirteen view-model listeners together under the same mask that built them.
        // With a null view model each view receives null.
        if ((dirtyFlags & 24576L) != 0L) {
            this.edtAutographField.setOnClickListener(chooseRemarkListener);
            this.edtBlood.setOnClickListener(chooseBooldListener);
            this.edtHeight.setOnClickListener(chooseHeightListener);
            this.edtHome.setOnClickListener(chooseHomeListener);
            this.edtLoveQus.setOnClickListener(chooseLoveQusListener);
            this.edtName.setOnClickListener(chooseNameListener);
            this.edtSchool.setOnClickListener(chooseSchooleListener);
            this.edtSexTo.setOnClickListener(choosesextoListener);
            this.edtWeight.setOnClickListener(chooseWeightListener);
            this.mboundView5.setOnClickListener(chooseBirthdayListener);
            this.showMore.setOnClickListener(showMoreListener);
            this.tvEditphotos.setOnClickListener(startModifyPhotosListener);
            this.tvLabel.setOnClickListener(startChooseTagListener);
        }

        // TextViewBindingAdapter.setText leaves a view alone when the new text matches what it
        // already shows, so rebinding an unchanged field does not reset it.
        if ((dirtyFlags & 28672L) != 0L) {
            TextViewBindingAdapter.setText(this.edtAutographField, autographText);
        }

        if ((dirtyFlags & 24608L) != 0L) {
            TextViewBindingAdapter.setText(this.edtBlood, bloodText);
        }

        if ((dirtyFlags & 26624L) != 0L) {
            TextViewBindingAdapter.setText(this.edtHeight, heightText);
        }

        if ((dirtyFlags & 24580L) != 0L) {
            TextViewBindingAdapter.setText(this.edtHome, homeText);
        }

        if ((dirtyFlags & 24640L) != 0L) {
            TextViewBindingAdapter.setText(this.edtLoveQus, loveQusText);
        }

        if ((dirtyFlags & 24832L) != 0L) {
            TextViewBindingAdapter.setText(this.edtName, nameText);
        }

        if ((dirtyFlags & 25088L) != 0L) {
            TextViewBindingAdapter.setText(this.edtSchool, schoolText);
        }

        if ((dirtyFlags & 25600L) != 0L) {
            TextViewBindingAdapter.setText(this.edtSexTo, sextoText);
        }

        if ((dirtyFlags & 24592L) != 0L) {
            TextViewBindingAdapter.setText(this.edtWeight, weightText);
        }

        // Guarded by 16384 alone, because these two bindings do not read the view model. They run
        // on invalidateAll, including the first pass after construction, but not on setViewModel.
        if ((dirtyFlags & 16384L) != 0L) {
            this.mboundView1.setOnClickListener(this.mCallback90);
            // Gives tagRecyc a linear layout manager in the same first pass, before the adapter
            // block below runs.
            BindingRecyclerViewAdapters.setLayoutManager(this.tagRecyc, LayoutManagers.linear());
        }

        if ((dirtyFlags & 24704L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView5, birthdayText);
        }

        if ((dirtyFlags & 24584L) != 0L) {
            // Passes a null ViewHolderFactory. The item binding, list, adapter, item ids and item
            // data binding all come from the view model, and are null when there is none.
            BindingRecyclerViewAdapters.setAdapter(this.tagRecyc, itemBindingNext, diffItems, adapter, itemIds, (BindingRecyclerViewAdapter.ViewHolderFactory)null, iItemDataBinding);
        }

    }

    /**
     * Receives clicks from mCallback90 on mboundView1. mViewModel is read at click time, so a
     * model set after binding is still used, and a null model makes the click do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        ModifyUserVM viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.clickComplete();
        }

    }

    /**
     * Uses the default DataBindingComponent. DataBindingUtil inflates the layout and creates this
     * binding from its root.
     */
    @NonNull
    public static ActivityModifyUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates activity_modify_user through DataBindingUtil and casts the result. root and
     * attachToRoot behave as in LayoutInflater.inflate.
     */
    @NonNull
    public static ActivityModifyUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityModifyUserBinding)DataBindingUtil.inflate(inflater, R.layout.activity_modify_user, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view is returned unattached.
     */
    @NonNull
    public static ActivityModifyUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and then wraps the root through bind, which checks the root's tag
     * first.
     */
    @NonNull
    public static ActivityModifyUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.activity_modify_user, (ViewGroup)null, false), component);
    }

    /**
     * Binds an existing view using the default DataBindingComponent.
     */
    @NonNull
    public static ActivityModifyUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityModifyUserBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Requires the tag that marks the root of this layout. A view from another layout, or a
        // root already bound here (the constructor clears that tag), throws RuntimeException.
        if (!"layout/activity_modify_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityModifyUserBinding(component, view);
        }
    }

    static {
        // No included-layout table is used.
        sIncludes = null;
        // Ids fill slots 17 to 32, after the tagged slots 0 to 16. The slot numbers must match the
        // casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 17);
        sViewsWithIds.put(R.id.scrollable_layout, 18);
        sViewsWithIds.put(R.id.recycler_view, 19);
        sViewsWithIds.put(R.id.ll_mian, 20);
        sViewsWithIds.put(R.id.textView3, 21);
        sViewsWithIds.put(R.id.tv_name, 22);
        sViewsWithIds.put(R.id.tv_age, 23);
        sViewsWithIds.put(R.id.tv_complete, 24);
        sViewsWithIds.put(R.id.ll_more, 25);
        sViewsWithIds.put(R.id.tv_height, 26);
        sViewsWithIds.put(R.id.tv_weight, 27);
        sViewsWithIds.put(R.id.tv_school, 28);
        sViewsWithIds.put(R.id.tv_home, 29);
        sViewsWithIds.put(R.id.tv_blood, 30);
        sViewsWithIds.put(R.id.tv_sex_to, 31);
        sViewsWithIds.put(R.id.tv_love_qus, 32);
    }

    /**
     * Bound to edtSchool. Like each listener class below, it holds the model given to setValue and
     * forwards the click to it, then reports the click to SensorsDataAutoTrackHelper.
     */
    public static class OnClickListenerImpl12 implements View.OnClickListener {
        private ModifyUserVM value;

        /**
         * Returns null for a null model, so executeBindings installs no listener rather than one
         * holding null.
         */
        public OnClickListenerImpl12 setValue(ModifyUserVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        /**
         * The view-model call runs first, so an exception from it skips the trackViewOnClick call.
         */
        @SensorsDataInstrumented
        public void onClick(View view) {
            this.value.chooseSchoole(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * Bound to tvEditphotos; forwards to startModifyPhotos.
     */
    public static class OnClickListenerImpl11 implements View.OnClickListener {
        private ModifyUserVM value;

        public OnClickListenerImpl11 setValue(ModifyUserVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @SensorsDataInstrumented
        public void onClick(View view) {
            this.value.startModifyPhotos(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * Bound to edtAutographField; forwards to chooseRemark.
     */
    public static class OnClickListenerImpl10 implements View.OnClickListener {
        private ModifyUserVM value;

        public OnClickListenerImpl10 setValue(ModifyUserVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @SensorsDataInstrumented
        public void onClick(View view) {
            this.value.chooseRemark(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * Bound to tvLabel; forwards to startChooseTag.
     */
    public static class OnClickListenerImpl9 implements View.OnClickListener {
        private ModifyUserVM value;

        public OnClickListenerImpl9 setValue(ModifyUserVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @SensorsDataInstrumented
        public void onClick(View view) {
            this.value.startChooseTag(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * Bound to edtLoveQus; forwards to chooseLoveQus.
     */
    public static class OnClickListenerImpl8 implements View.OnClickListener {
        private ModifyUserVM value;

        public OnClickListenerImpl8 setValue(ModifyUserVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @SensorsDataInstrumented
        public void onClick(View view) {
            this.value.chooseLoveQus(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * Bound to edtName; forwards to chooseName.
     */
    public static class OnClickListenerImpl7 implements View.OnClickListener {
        private ModifyUserVM value;

        public OnClickListenerImpl7 setValue(ModifyUserVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @SensorsDataInstrumented
        public void onClick(View view) {
            this.value.chooseName(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * Bound to edtWeight; forwards to chooseWeight.
     */
    public static class OnClickListenerImpl6 implements View.OnClickListener {
        private ModifyUserVM value;

        public OnClickListenerImpl6 setValue(ModifyUserVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @SensorsDataInstrumented
        public void onClick(View view) {
            this.value.chooseWeight(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * Bound to edtHome; forwards to chooseHome.
     */
    public static class OnClickListenerImpl5 implements View.OnClickListener {
        private ModifyUserVM value;

        public OnClickListenerImpl5 setValue(ModifyUserVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @SensorsDataInstrumented
        public void onClick(View view) {
            this.value.chooseHome(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * Bound to edtBlood; forwards to chooseBoold.
     */
    public static class OnClickListenerImpl4 implements View.OnClickListener {
        private ModifyUserVM value;

        public OnClickListenerImpl4 setValue(ModifyUserVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @SensorsDataInstrumented
        public void onClick(View view) {
            this.value.chooseBoold(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * Bound to edtHeight; forwards to chooseHeight.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener {
        private ModifyUserVM value;

        public OnClickListenerImpl3 setValue(ModifyUserVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @SensorsDataInstrumented
        public void onClick(View view) {
            this.value.chooseHeight(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * Bound to edtSexTo; forwards to choosesexto.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private ModifyUserVM value;

        public OnClickListenerImpl2 setValue(ModifyUserVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @SensorsDataInstrumented
        public void onClick(View view) {
            this.value.choosesexto(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * Bound to mboundView5, the view that also shows the birthday text; forwards to
     * chooseBirthday.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private ModifyUserVM value;

        public OnClickListenerImpl1 setValue(ModifyUserVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @SensorsDataInstrumented
        public void onClick(View view) {
            this.value.chooseBirthday(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * Bound to the showMore layout; forwards to the model's showMore method.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ModifyUserVM value;

        public OnClickListenerImpl setValue(ModifyUserVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @SensorsDataInstrumented
        public void onClick(View view) {
            this.value.showMore(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
