/*
 * List row model with no fields or actions of its own, reporting view type 0.
 */
package cn.welbenix.video.vm.list;

import cn.welbenix.base.vm.ListVM;

public class MusicEmptyListVM extends ListVM{

    @Override
    public int getViewType() {
        return 0;
    }
}
