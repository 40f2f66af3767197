package cn.welbenix.base.presenter;

/**
 * 类描述： Presenter 基类
 * <p>
 * Presenter pages (see the fragments' onCreatePresenter) keep their logic in a subclass of this.
 */
public abstract class BasePresenter {

}
