/*
 * A spacer row for ListVM lists that holds its height in an observable field for the bound layout.
 */
package cn.welbenix.mapgo.vm;

import android.databinding.ObservableField;

import cn.welbenix.base.vm.ListVM;

public class DividerListVM extends ListVM {

    public final ObservableField<Integer> heightField = new ObservableField<>();

    public DividerListVM(int height){
        heightField.set(height);
    }

    @Override
    public int getViewType() {
        // The constant 100 differs from PicHeaderInfoVM's 3, so the two row kinds report different
        // types.
        return 100;
    }


}
