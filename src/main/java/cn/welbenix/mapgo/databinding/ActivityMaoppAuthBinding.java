/*
 * Connects the auth screen's layout to a MaoppAuthVM. An image's selected state follows
 * isRadioSelected, and a text view's enabled state follows isAuthEnabled; both are
 * ObservableBoolean fields. Clicks on those two views go through callbacks with source ids 1 and 2
 * into _internalCallbackOnClick. That method reads the current view model at click time and calls
 * clickRadio or clickAuth. Changes set bits in mDirtyFlags, and executeBindings refreshes only the
 * views those bits affect.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.ViewBindingAdapter;
import cn.welbenix.mapgo.vm.activity.login.MaoppAuthVM;
import cn.welbenix.mapgo.widgets.CustomToolbar;

public class ActivityMaoppAuthBinding extends ViewDataBinding implements OnClickListener.Listener {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// Only the toolbar is found by id, at slot 3. Slots 0 to 2 are found by binding tag.
		sViewsWithIds.put(R.id.toolbar, 3);
	}
	// views
	@NonNull
	private final LinearLayout mboundView0;
	@NonNull
	private final ImageView mboundView1;
	@NonNull
	private final TextView mboundView2;
	@NonNull
	public final CustomToolbar toolbar;
	// variables
	@Nullable
	private MaoppAuthVM mViewModel;
	// listeners
	@Nullable
	private final android.view.View.OnClickListener mCallback524;
	@Nullable
	private final android.view.View.OnClickListener mCallback525;
	// dirty flag
	private long mDirtyFlags = -1L;

	public ActivityMaoppAuthBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// Two registration slots: 0 for isRadioSelected and 1 for isAuthEnabled.
		super(bindingComponent, root, 2);
		final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (ImageView) bindings[1];
		this.mboundView1.setTag(null);
		this.mboundView2 = (TextView) bindings[2];
		this.mboundView2.setTag(null);
		this.toolbar = (CustomToolbar) bindings[3];
		setRootTag(root);
		// listeners
		mCallback524 = new OnClickListener(this, 1);
		// Source ids 1 and 2 select the case in _internalCallbackOnClick. Both callbacks are
		// created once and never replaced.
		mCallback525 = new OnClickListener(this, 2);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x8 is the invalidate bit. It is contained in 0xf, 0xd and 0xe, and it is also
				// the only bit that reattaches the click callbacks.
				mDirtyFlags = 0x8L;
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
		if (5 == variableId) {
			setViewModel((MaoppAuthVM) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(@Nullable MaoppAuthVM ViewModel) {
		this.mViewModel = ViewModel;
		synchronized(this) {
			// 0x4 is part of 0xd and 0xe, so both fields are re-read. It is not part of 0x8, so
			// listeners are not reattached; they look up mViewModel only when clicked.
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(5);
		super.requestRebind();
	}
	@Nullable
	public MaoppAuthVM getViewModel() {
		return mViewModel;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelIsRadioSelected((ObservableBoolean) object, fieldId);
			case 1 :
				return onChangeViewModelIsAuthEnabled((ObservableBoolean) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModelIsRadioSelected(ObservableBoolean ViewModelIsRadioSelected, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelIsAuthEnabled(ObservableBoolean ViewModelIsAuthEnabled, int fieldId) {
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
			dirtyFlags = mDirtyFlags;
			// The bits are copied and cleared together under the lock, so a flag set during the
			// update survives to the next pass.
			mDirtyFlags = 0;
		}
		boolean viewModelIsRadioSelectedGet = false;
		ObservableBoolean viewModelIsAuthEnabled = null;
		cn.welbenix.mapgo.vm.activity.login.MaoppAuthVM viewModel = mViewModel;
		boolean viewModelIsAuthEnabledGet = false;
		ObservableBoolean viewModelIsRadioSelected = null;

		if ((dirtyFlags & 0xfL) != 0) {


			// 0xd is the radio field bit 0x1, plus the view model bit 0x4, plus the invalidate bit
			// 0x8. The field is re-read for any of these, and 0xe does the same for isAuthEnabled.
			if ((dirtyFlags & 0xdL) != 0) {
						if (viewModel != null) {
							// read viewModel.isRadioSelected
							viewModelIsRadioSelected = viewModel.isRadioSelected;
						}
						// Moves slot-0 observation to the current field, or drops it if the field
						// is null.
						updateRegistration(0, viewModelIsRadioSelected);


						if (viewModelIsRadioSelected != null) {
							// read viewModel.isRadioSelected.get()
							viewModelIsRadioSelectedGet = viewModelIsRadioSelected.get();
						}
			}


			if ((dirtyFlags & 0xeL) != 0) {
						if (viewModel != null) {
							// read viewModel.isAuthEnabled
							viewModelIsAuthEnabled = viewModel.isAuthEnabled;
						}
						updateRegistration(1, viewModelIsAuthEnabled);


						if (viewModelIsAuthEnabled != null) {
							// read viewModel.isAuthEnabled.get()
							viewModelIsAuthEnabledGet = viewModelIsAuthEnabled.get();
						}
			}
		}
		// The callbacks do not depend on the view model, so they are set only on full
		// invalidation, which is the first pass after the constructor.
		if ((dirtyFlags & 0x8L) != 0) {

			this.mboundView1.setOnClickListener(mCallback524);
			this.mboundView2.setOnClickListener(mCallback525);
		}
		if ((dirtyFlags & 0xdL) != 0) {

			// Stays false when the view model or the field is null, because the local defaults to
			// false.
			ViewBindingAdapter.setIsSelected(this.mboundView1, viewModelIsRadioSelectedGet);
		}
		if ((dirtyFlags & 0xeL) != 0) {

			cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setViewEnabled(this.mboundView2, viewModelIsAuthEnabledGet);
		}
	}
	// callback impls
	@Override
	public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
		switch(sourceId) {
			case 1: {
				// localize variables for thread safety
				// viewModel
				cn.welbenix.mapgo.vm.activity.login.MaoppAuthVM viewModel = mViewModel;
				// viewModel != null
				boolean viewModelJavaLangObjectNull = false;



				// mViewModel is read into a local once, so the null check and the call see the
				// same object. A click with no view model does nothing.
				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {




					viewModel.clickRadio();
				}
				break;
			}
			case 2: {
				// localize variables for thread safety
				// viewModel != null
				boolean viewModelJavaLangObjectNull = false;
				// viewModel
				cn.welbenix.mapgo.vm.activity.login.MaoppAuthVM viewModel = mViewModel;



				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {




					// Same pattern as the radio case, but it calls clickAuth for the text view.
					viewModel.clickAuth();
				}
				break;
			}
		}
	}
	@NonNull
	public static ActivityMaoppAuthBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityMaoppAuthBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (ActivityMaoppAuthBinding)DataBindingUtil.<ActivityMaoppAuthBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_maopp_auth, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static ActivityMaoppAuthBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityMaoppAuthBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_maopp_auth, null, false), bindingComponent);
	}
	@NonNull
	public static ActivityMaoppAuthBinding bind(@NonNull android.view.View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityMaoppAuthBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
		// Only the root of activity_maopp_auth carries this tag. Any other view throws before its
		// slots are cast.
		if (!"layout/activity_maopp_auth_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityMaoppAuthBinding(bindingComponent, view);
	}
	/* flag mapping
		flag 0 (0x1L): viewModel.isRadioSelected
		flag 1 (0x2L): viewModel.isAuthEnabled
		flag 2 (0x4L): viewModel
		flag 3 (0x8L): invalidate all
	flag mapping end*/
}
