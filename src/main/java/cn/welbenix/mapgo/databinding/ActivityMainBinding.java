/*
 * Connects the main screen's layout to a MainVM. Four tab views get click listeners that pass
 * clicks to the view model, and four observable Boolean fields drive each tab's selected state.
 * setViewModel, the field-change callbacks and invalidateAll record what changed as bits in
 * mDirtyFlags, and requestRebind schedules executeBindings. executeBindings takes a copy of those
 * bits, clears them, and refreshes only the views the bits touch. Listener objects are cached on
 * the binding and pointed at the current view model on each rebind. Instances come from the static
 * inflate and bind factories, which check the root view's tag first.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.welbenix.base.widget.TabViewPager;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.ViewBindingAdapter;
import cn.welbenix.mapgo.vm.activity.MainVM;
import cn.welbenix.mapgo.widgets.TabItem;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ActivityMainBinding extends ViewDataBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps view ids to slots in the array mapBindings returns. Slots 5 to 9 are found by id. Slots
	 * 0 to 4 (the root and the four tabs) are found by their binding tags instead.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.viewpager, 5);
		sViewsWithIds.put(R.id.guideline, 6);
		sViewsWithIds.put(R.id.iv_wave_board, 7);
		sViewsWithIds.put(R.id.fl_content, 8);
		sViewsWithIds.put(R.id.fl_menu_filter, 9);
	}
	// views
	@NonNull
	public final DrawerLayout drawerLayout;
	@NonNull
	public final FrameLayout flContent;
	@NonNull
	public final FrameLayout flMenuFilter;
	@NonNull
	public final Guideline guideline;
	@NonNull
	public final ImageView ivWaveBoard;
	@NonNull
	public final TabItem tabHome;
	@NonNull
	public final TabItem tabLive;
	@NonNull
	public final TabItem tabMessage;
	@NonNull
	public final TabItem tabMine;
	@NonNull
	public final TabViewPager viewpager;
	// variables
	@Nullable
	private MainVM mViewModel;
	// listeners
	private OnClickListenerImpl mViewModelClickTabHomeAndroidViewViewOnClickListener;
	private OnClickListenerImpl1 mViewModelClickTabMessageAndroidViewViewOnClickListener;
	private OnClickListenerImpl2 mViewModelClickLiveHomeAndroidViewViewOnClickListener;
	private OnClickListenerImpl3 mViewModelClickTabMineAndroidViewViewOnClickListener;
	// dirty flag
	private long mDirtyFlags = -1L;

	public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// The 4 reserves four observable registration slots, matching localFieldId 0 to 3 in
		// onFieldChange and the updateRegistration calls below.
		super(bindingComponent, root, 4);
		// 10 is the total number of binding slots, indices 0 to 9.
		final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
		this.drawerLayout = (DrawerLayout) bindings[0];
		// Views found by binding tag have that tag cleared once resolved. Views found by id keep
		// their tags.
		this.drawerLayout.setTag(null);
		this.flContent = (FrameLayout) bindings[8];
		this.flMenuFilter = (FrameLayout) bindings[9];
		this.guideline = (Guideline) bindings[6];
		this.ivWaveBoard = (ImageView) bindings[7];
		this.tabHome = (TabItem) bindings[1];
		this.tabHome.setTag(null);
		this.tabLive = (TabItem) bindings[3];
		this.tabLive.setTag(null);
		this.tabMessage = (TabItem) bindings[2];
		this.tabMessage.setTag(null);
		this.tabMine = (TabItem) bindings[4];
		this.tabMine.setTag(null);
		this.viewpager = (TabViewPager) bindings[5];
		setRootTag(root);
		// Sets the invalidate bit so the first executeBindings refreshes every tab.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// This assigns rather than ORs. 0x20 is contained in every mask executeBindings
				// tests (0x3f, 0x30, 0x31, 0x32, 0x34, 0x38), so this bit alone forces a full
				// refresh.
				mDirtyFlags = 0x20L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// mDirtyFlags starts at -1, so a new binding reports pending work until
			// executeBindings clears it.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// 5 is the variable id this binding accepts for the view model. Any other id returns false
		// and leaves the binding unchanged.
		if (5 == variableId) {
			setViewModel((MainVM) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(@Nullable MainVM ViewModel) {
		// Bit 0x10 appears in every field mask and in 0x30, so the next pass re-reads all four
		// fields and rebuilds all four listeners. For example, setViewModel(null) leaves every
		// listener null and every tab unselected.
		this.mViewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(5);
		super.requestRebind();
	}
	@Nullable
	public MainVM getViewModel() {
		return mViewModel;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot given to updateRegistration: 0 is message, 1 is home, 2 is
		// live, 3 is mine. Returning true tells the base class the binding is now dirty.
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelIsMsgTabSelectedField((ObservableField<Boolean>) object, fieldId);
			case 1 :
				return onChangeViewModelIsHomeTabSelectedField((ObservableField<Boolean>) object, fieldId);
			case 2 :
				return onChangeViewModelIsLiveTabSelectedField((ObservableField<Boolean>) object, fieldId);
			case 3 :
				return onChangeViewModelIsMineTabSelectedField((ObservableField<Boolean>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModelIsMsgTabSelectedField(ObservableField<Boolean> ViewModelIsMsgTabSelectedField, int fieldId) {
		// Only fieldId 0, the library's id for "all properties", marks the tab dirty. Any other id
		// is ignored and returns false.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelIsHomeTabSelectedField(ObservableField<Boolean> ViewModelIsHomeTabSelectedField, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelIsLiveTabSelectedField(ObservableField<Boolean> ViewModelIsLiveTabSelectedField, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelIsMineTabSelectedField(ObservableField<Boolean> ViewModelIsMineTabSelectedField, int fieldId) {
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
		synchronized(this) {
			// The bits are copied and cleared under the lock. A change flagged while the views are
			// updating sets a fresh bit, so the next pass picks it up instead of losing it.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.Boolean viewModelIsMsgTabSelectedGet = null;
		boolean viewModelIsMsgTabSelected = false;
		cn.welbenix.mapgo.vm.activity.MainVM viewModel = mViewModel;
		boolean viewModelIsHomeTabSelected = false;
		java.lang.Boolean viewModelIsHomeTabSelectedGet = null;
		android.view.View.OnClickListener viewModelClickTabHomeAndroidViewViewOnClickListener = null;
		boolean viewModelIsLiveTabSelected = false;
		java.lang.Boolean viewModelIsLiveTabSelectedGet = null;
		android.view.View.OnClickListener viewModelClickTabMessageAndroidViewViewOnClickListener = null;
		boolean viewModelIsMineTabSelected = false;
		java.lang.Boolean viewModelIsMineTabSelectedGet = null;
		android.databinding.ObservableField<java.lang.Boolean> viewModelIsHomeTabSelectedField = null;
		android.databinding.ObservableField<java.lang.Boolean> viewModelIsMineTabSelectedField = null;
		android.view.View.OnClickListener viewModelClickLiveHomeAndroidViewViewOnClickListener = null;
		android.databinding.ObservableField<java.lang.Boolean> viewModelIsMsgTabSelectedField = null;
		android.databinding.ObservableField<java.lang.Boolean> viewModelIsLiveTabSelectedField = null;
		android.view.View.OnClickListener viewModelClickTabMineAndroidViewViewOnClickListener = null;

		// 0x3f covers all six flag bits. If none is set, nothing is read from the view model.
		if ((dirtyFlags & 0x3fL) != 0) {


			if ((dirtyFlags & 0x30L) != 0) {
						// Each cached listener is created on first use and reused afterwards.
						// setValue points it at the current view model. With a null view model
						// these locals stay null, and the tabs get null listeners.
						if (viewModel != null) {
							// read viewModel::clickTabHome
							viewModelClickTabHomeAndroidViewViewOnClickListener = (((mViewModelClickTabHomeAndroidViewViewOnClickListener == null) ? (mViewModelClickTabHomeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelClickTabHomeAndroidViewViewOnClickListener).setValue(viewModel));
							// read viewModel::clickTabMessage
							viewModelClickTabMessageAndroidViewViewOnClickListener = (((mViewModelClickTabMessageAndroidViewViewOnClickListener == null) ? (mViewModelClickTabMessageAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelClickTabMessageAndroidViewViewOnClickListener).setValue(viewModel));
							// read viewModel::clickLiveHome
							viewModelClickLiveHomeAndroidViewViewOnClickListener = (((mViewModelClickLiveHomeAndroidViewViewOnClickListener == null) ? (mViewModelClickLiveHomeAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelClickLiveHomeAndroidViewViewOnClickListener).setValue(viewModel));
							// read viewModel::clickTabMine
							viewModelClickTabMineAndroidViewViewOnClickListener = (((mViewModelClickTabMineAndroidViewViewOnClickListener == null) ? (mViewModelClickTabMineAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelClickTabMineAndroidViewViewOnClickListener).setValue(viewModel));
						}
			}


			// 0x31 is the message field bit 0x1, plus the view model bit 0x10, plus the invalidate
			// bit 0x20. The field is re-read if it changed itself, if a new view model was set, or
			// on full invalidation. The home, live and mine blocks follow the same pattern with
			// 0x32, 0x34 and 0x38.
			if ((dirtyFlags & 0x31L) != 0) {
						if (viewModel != null) {
							// read viewModel.isMsgTabSelectedField
							viewModelIsMsgTabSelectedField = viewModel.isMsgTabSelectedField;
						}
						// Moves the slot-0 observation to the current field object, or drops it
						// when that object is null. A replaced view model's old field then no
						// longer triggers rebinds.
						updateRegistration(0, viewModelIsMsgTabSelectedField);


						if (viewModelIsMsgTabSelectedField != null) {
							// read viewModel.isMsgTabSelectedField.get()
							viewModelIsMsgTabSelectedGet = viewModelIsMsgTabSelectedField.get();
						}

				// safeUnbox turns a null Boolean into false, so a missing view model or field
				// shows the tab unselected.
				viewModelIsMsgTabSelected = android.databinding.ViewDataBinding.safeUnbox(viewModelIsMsgTabSelectedGet);
			}


			if ((dirtyFlags & 0x32L) != 0) {
						if (viewModel != null) {
							// read viewModel.isHomeTabSelectedField
							viewModelIsHomeTabSelectedField = viewModel.isHomeTabSelectedField;
						}
						updateRegistration(1, viewModelIsHomeTabSelectedField);


						if (viewModelIsHomeTabSelectedField != null) {
							// read viewModel.isHomeTabSelectedField.get()
							viewModelIsHomeTabSelectedGet = viewModelIsHomeTabSelectedField.get();
						}

				viewModelIsHomeTabSelected = android.databinding.ViewDataBinding.safeUnbox(viewModelIsHomeTabSelectedGet);
			}


			if ((dirtyFlags & 0x34L) != 0) {
						if (viewModel != null) {
							// read viewModel.isLiveTabSelectedField
							viewModelIsLiveTabSelectedField = viewModel.isLiveTabSelectedField;
						}
						updateRegistration(2, viewModelIsLiveTabSelectedField);


						if (viewModelIsLiveTabSelectedField != null) {
							// read viewModel.isLiveTabSelectedField.get()
							viewModelIsLiveTabSelectedGet = viewModelIsLiveTabSelectedField.get();
						}

				viewModelIsLiveTabSelected = android.databinding.ViewDataBinding.safeUnbox(viewModelIsLiveTabSelectedGet);
			}


			if ((dirtyFlags & 0x38L) != 0) {
						if (viewModel != null) {
							// read viewModel.isMineTabSelectedField
							viewModelIsMineTabSelectedField = viewModel.isMineTabSelectedField;
						}
						updateRegistration(3, viewModelIsMineTabSelectedField);


						if (viewModelIsMineTabSelectedField != null) {
							// read viewModel.isMineTabSelectedField.get()
							viewModelIsMineTabSelectedGet = viewModelIsMineTabSelectedField.get();
						}

				viewModelIsMineTabSelected = android.databinding.ViewDataBinding.safeUnbox(viewModelIsMineTabSelectedGet);
			}
		}
		// Listeners are reapplied only for a new view model or a full invalidation. A change in a
		// selected field alone leaves them untouched.
		if ((dirtyFlags & 0x30L) != 0) {

			this.tabHome.setOnClickListener(viewModelClickTabHomeAndroidViewViewOnClickListener);
			this.tabLive.setOnClickListener(viewModelClickLiveHomeAndroidViewViewOnClickListener);
			this.tabMessage.setOnClickListener(viewModelClickTabMessageAndroidViewViewOnClickListener);
			this.tabMine.setOnClickListener(viewModelClickTabMineAndroidViewViewOnClickListener);
		}
		if ((dirtyFlags & 0x32L) != 0) {

			ViewBindingAdapter.setTabSelected(this.tabHome, viewModelIsHomeTabSelected);
		}
		if ((dirtyFlags & 0x34L) != 0) {

			ViewBindingAdapter.setTabSelected(this.tabLive, viewModelIsLiveTabSelected);
		}
		if ((dirtyFlags & 0x31L) != 0) {

			ViewBindingAdapter.setTabSelected(this.tabMessage, viewModelIsMsgTabSelected);
		}
		if ((dirtyFlags & 0x38L) != 0) {

			ViewBindingAdapter.setTabSelected(this.tabMine, viewModelIsMineTabSelected);
		}
	}
	// callback impls
	public static class OnClickListenerImpl implements android.view.View.OnClickListener{
		/**
		 * The view model that clicks are forwarded to.
		 */
		private MainVM value;
		public OnClickListenerImpl setValue(MainVM value) {
			this.value = value;
			// Returns null for a null view model, so the caller ends up setting a null listener
			// instead of one that would dereference null.
			return value == null ? null : this;
		}
		@Override
		@SensorsDataInstrumented
		public void onClick(View arg0) {
			// Runs only after setValue got a non-null view model, because executeBindings attaches
			// this listener only in that case. After forwarding, the click is also reported to the
			// analytics helper.
			this.value.clickTabHome(arg0); 
			SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
		}
	}
	/**
	 * Forwards to clickTabMessage. Otherwise it matches OnClickListenerImpl.
	 */
	public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
		private MainVM value;
		public OnClickListenerImpl1 setValue(MainVM value) {
			this.value = value;
			return value == null ? null : this;
		}
		@Override
		@SensorsDataInstrumented
		public void onClick(View arg0) {
			this.value.clickTabMessage(arg0); 
			SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
		}
	}
	/**
	 * Forwards to clickLiveHome and is attached to tabLive.
	 */
	public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
		private MainVM value;
		public OnClickListenerImpl2 setValue(MainVM value) {
			this.value = value;
			return value == null ? null : this;
		}
		@Override
		@SensorsDataInstrumented
		public void onClick(View arg0) {
			this.value.clickLiveHome(arg0); 
			SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
		}
	}
	/**
	 * Forwards to clickTabMine and is attached to tabMine.
	 */
	public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
		private MainVM value;
		public OnClickListenerImpl3 setValue(MainVM value) {
			this.value = value;
			return value == null ? null : this;
		}
		@Override
		@SensorsDataInstrumented
		public void onClick(View arg0) {
			this.value.clickTabMine(arg0); 
			SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
		}
	}
	@NonNull
	public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// DataBindingUtil inflates activity_main, optionally attached to root, and returns the
		// binding it creates for that layout.
		return (ActivityMainBinding)DataBindingUtil.<ActivityMainBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_main, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates with no parent, then goes through bind so the root tag check below still
		// applies.
		return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_main, null, false), bindingComponent);
	}
	@NonNull
	public static ActivityMainBinding bind(@NonNull android.view.View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityMainBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
		// Only the root of activity_main carries this tag. Any other view throws here instead of
		// having its binding slots cast to the wrong types.
		if (!"layout/activity_main_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityMainBinding(bindingComponent, view);
	}
	/* flag mapping
		flag 0 (0x1L): viewModel.isMsgTabSelectedField
		flag 1 (0x2L): viewModel.isHomeTabSelectedField
		flag 2 (0x4L): viewModel.isLiveTabSelectedField
		flag 3 (0x8L): viewModel.isMineTabSelectedField
		flag 4 (0x10L): viewModel
		flag 5 (0x20L): invalidate all
	flag mapping end*/
}
