/*
 * A tab view that inflates the tab_main layout through data binding and attaches it as its own
 * child. It creates a TabMainVM from the same context and XML attributes and binds it to the
 * layout. Selection state then goes only through the view model. In the layout editor nothing is
 * inflated or created, so setTabSelected needs a normal, non-editor construction first.
 */
package cn.welbenix.mapgo.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.TabMainBinding;
import cn.welbenix.mapgo.vm.TabMainVM;

public class TabItem extends FrameLayout {

    private TabMainBinding tabMainBinding;
    private TabMainVM viewModel;
    private View rootView;

    public TabMainBinding getTabMainBinding() {
        return tabMainBinding;
    }

    /**
     * Only replaces the stored reference; the view model is not bound to the new binding.
     */
    public void setTabMainBinding(TabMainBinding tabMainBinding) {
        this.tabMainBinding = tabMainBinding;
    }

    public TabItem(@NonNull Context context) {
        // Both shorter constructors chain to the three-argument one so init runs exactly once.
        this(context, null);
    }

    public TabItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabItem(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(21)
    public TabItem(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context mContext, AttributeSet attrs) {
        if (isInEditMode()) {
            return;
        }

        // attachToRoot true adds the inflated layout directly under this FrameLayout.
        tabMainBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.tab_main, this, true);
        viewModel = new TabMainVM(mContext,attrs);
        tabMainBinding.setViewModel(viewModel);
    }

    public void setTabSelected(boolean seleted) {
        // Forwards to the view model, which drives the bound layout; viewModel is null if init
        // returned early in edit mode.
        viewModel.setTabSelected(seleted);
    }
}
