package cn.welbenix.mapgo.view.base;

import android.databinding.ViewDataBinding;

import cn.welbenix.base.view.base.ComBaseLceFragment;
import cn.welbenix.base.vm.LceVM;

/**
 * <p>
 * desc   : 带有 加载中 / 内容 / 空 / 错误 状态的 Fragment 基类 (app 内的名字). The states come
 * from {@link ComBaseLceFragment}; the text of the empty state is set with {@link #setErrorDesc}.
 * </p>
 */
public abstract class BaseLceFragment<CVB extends ViewDataBinding, VM extends LceVM> extends ComBaseLceFragment<CVB, VM> {

    /**
     * Sets the text shown when the list has nothing to show.
     */
    public void setErrorDesc(String desc) {
        setEmptyDesc(desc);
    }
}
