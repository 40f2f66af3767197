package cn.welbenix.mapgo.view.base;

import android.databinding.ViewDataBinding;
import android.widget.TextView;

import cn.welbenix.base.view.base.ComBaseLceToolbarActivity;
import cn.welbenix.base.vm.LceVM;

/**
 * <p>
 * desc   : 带有标题栏和 加载中 / 内容 / 空 / 错误 状态的 Activity 基类 (app 内的名字). Toolbar,
 * states and content come from {@link ComBaseLceToolbarActivity}; {@link #tvRight} is the text
 * on the right of the toolbar, hidden until the page shows it.
 * </p>
 */
public abstract class BaseLceToolbarActivity<CVB extends ViewDataBinding, VM extends LceVM> extends ComBaseLceToolbarActivity<CVB, VM> {

    protected TextView tvRight;

    @Override
    protected void initContentView(int layoutId) {
        super.initContentView(layoutId);
        tvRight = getTvMenu();
    }
}
