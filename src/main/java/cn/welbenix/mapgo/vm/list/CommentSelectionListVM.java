/*
 * A list item view model that shows one title string, given at construction, and reports view type
 * 1.
 */
package cn.welbenix.mapgo.vm.list;

import android.databinding.ObservableField;

import cn.welbenix.base.vm.ListVM;

public class CommentSelectionListVM extends ListVM {
    public final ObservableField<String> titleField  = new ObservableField<>();
    public CommentSelectionListVM(String desc) {
        titleField.set(desc);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
