package cn.welbenix.base.vm;

/**
 * 类描述： ViewModel 基类
 * <p>
 * The base screens create the view model after their binding, hand it to the binding and call
 * {@link #onViewModelCreated()}; when the screen is destroyed they call {@link #detach()}.
 */
public abstract class BaseVM {

    /**
     * Called by the screen once the view model is created and set on the binding.
     */
    public void onViewModelCreated() {

    }

    /**
     * Called by the screen when it is destroyed; release references and listeners here.
     */
    public void detach() {

    }
}
