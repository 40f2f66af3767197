package cn.welbenix.mapgo.view.base;

import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.vm.BaseVM;

/**
 * Activity 基类 of the screens that stack fragments of their own (the map's bubble panel): finds
 * them by class and adds them with {@link #getFragmentHelper()}.
 */
public abstract class BaseActivity<CVB extends ViewDataBinding, VM extends BaseVM> extends ComBaseActivity<CVB, VM> {

    /**
     * The fragment of that class that the screen holds (tagged with the class's simple name), or
     * null.
     */
    @SuppressWarnings("unchecked")
    public <T extends Fragment> T findFragment(Class<T> cls) {
        return (T) getSupportFragmentManager().findFragmentByTag(cls.getSimpleName());
    }

    public FragmentHelper getFragmentHelper() {
        return new FragmentHelper();
    }

    /**
     * Adds fragments to the screen's containers, with the animations set before.
     */
    public class FragmentHelper {

        private int enter;
        private int exit;

        public FragmentHelper setAnimations(int enter, int exit) {
            this.enter = enter;
            this.exit = exit;
            return this;
        }

        /**
         * @param addToBackStack back takes the fragment away again
         * @param allowStateLoss commits even after the screen saved its state
         */
        public void addFragment(int containerId, Fragment fragment, boolean addToBackStack, boolean allowStateLoss) {
            String tag = fragment.getClass().getSimpleName();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(enter, exit, enter, exit)
                    .add(containerId, fragment, tag);
            if (addToBackStack) {
                transaction.addToBackStack(tag);
            }
            if (allowStateLoss) {
                transaction.commitAllowingStateLoss();
            } else {
                transaction.commit();
            }
        }
    }
}
