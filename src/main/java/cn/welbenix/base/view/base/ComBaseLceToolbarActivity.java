package cn.welbenix.base.view.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.welbenix.base.OnLceCallback;
import cn.welbenix.base.R;
import cn.welbenix.base.databinding.ActivityBaseLceComBinding;
import cn.welbenix.base.vm.LceVM;
import cn.welbenix.base.widget.CustomToolbar;

/**
 * 类描述： 带有标题栏和 加载中 / 内容 / 空 / 错误 状态的 Activity 基类
 * <p>
 * The base layout holds activity_base_lce_com: a state layout with its own toolbar, a menu text
 * on the right and a content frame into which the subclass layout is inflated.
 */
public abstract class ComBaseLceToolbarActivity<CVB extends ViewDataBinding, VM extends LceVM> extends ComBaseActivity<CVB, VM>
        implements OnLceCallback {

    protected ActivityBaseLceComBinding lceBinding;

    @Override
    protected void initContentView(int layoutId) {
        baseBinding = DataBindingUtil.setContentView(this, R.layout.activity_base_com);
        lceBinding = ActivityBaseLceComBinding.inflate(getLayoutInflater(), baseBinding.content, false);
        baseBinding.content.addView(lceBinding.getRoot(), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The menu text stays hidden until a subclass shows it.
        lceBinding.tvRight.setVisibility(View.GONE);
        cvb = inflateContent(getLayoutInflater(), layoutId, lceBinding.flContent);
        lceBinding.stateLayout.setOnRetryClickListener(this::onRetryClick);
        // The states show in the content frame, so an empty or failed list keeps the title bar and its arrow.
        lceBinding.stateLayout.setStateFrame(lceBinding.flContent);
    }

    @Override
    protected void afterOnCreateViewModel() {
        if (viewModel != null) {
            viewModel.setLceCallback(this);
        }
    }

    /**
     * Called when the user taps retry on the error state; a screen that can load again overrides it.
     */
    public void onRetryClick() {
    }

    /**
     * Sets the title on the screen's own toolbar.
     */
    public void setupToolbar(String title) {
        setupToolbar(lceBinding.toolbar, title);
    }

    public CustomToolbar getToolbar() {
        return lceBinding.toolbar;
    }

    /**
     * @return the text on the right of the toolbar, hidden until a subclass shows it
     */
    public TextView getTvMenu() {
        return lceBinding.tvRight;
    }

    public void setEmptyView(View emptyView) {
        lceBinding.stateLayout.setEmptyView(emptyView);
    }

    public void setEmptyDesc(String emptyDesc) {
        lceBinding.stateLayout.setEmptyDesc(emptyDesc);
    }

    @Override
    public void onLoading() {
        // The refresh header shows the loading; the content stays in place meanwhile.
        lceBinding.stateLayout.showContent();
    }

    @Override
    public boolean isLoading() {
        return viewModel != null && viewModel.isLoading();
    }

    @Override
    public void onContent() {
        lceBinding.stateLayout.showContent();
    }

    @Override
    public void onEmpty() {
        lceBinding.stateLayout.showEmpty();
    }

    @Override
    public void onError() {
        lceBinding.stateLayout.showError();
    }
}
