/*
 * Backs the discover screen: its publish action opens the publish screen with no argument, and tab
 * changes toggle the publish icon.
 */
package cn.welbenix.mapgo.vm.fragment;

import android.view.View;

import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.databinding.FragmentDiscoveritemlistBinding;
import cn.welbenix.mapgo.view.fragment.DiscoverFragment;

public class DiscoverFragmentVM extends BaseVM {
    private DiscoverFragment fragment;
    private FragmentDiscoveritemlistBinding binding;

    public DiscoverFragmentVM(DiscoverFragment fragment, FragmentDiscoveritemlistBinding binding){
        this.fragment = fragment;
        this.binding = binding;
    }

    public void clickPublish(){
        Navigation.startPublish(null);
    }

    /**
     * Tab position 0 hides the publish icon, and any other position shows it.
     */
    public void changeTab(int position){
        if(position == 0){
            binding.ivPublish.setVisibility(View.GONE);
        }else {
            binding.ivPublish.setVisibility(View.VISIBLE);
        }
    }
}
