/*
 * Home list footer entry that carries no data, only view type 5.
 */
package cn.welbenix.mapgo.vm.list.home;

import cn.welbenix.base.vm.ListVM;

public class HomeFragmentBottomLayoutListVM extends ListVM {
    @Override
    public int getViewType() {
        return 5;
    }
}
