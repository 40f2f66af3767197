/*
 * Holds a section label for the comment list. It is visible unless setIsVisibleField hides it, and
 * it reports view type 4 for one fixed label and 1 for any other, so the adapter can choose a
 * layout.
 */
package cn.welbenix.mapgo.vm.list;

import android.databinding.ObservableField;

import cn.welbenix.base.vm.ListVM;

@SuppressWarnings("AlibabaClassNamingShouldBeCamel")
public class MapgoCommentSelectionListVM extends ListVM {
    public final ObservableField<String> selectionNameField = new ObservableField<>();
    public ObservableField<Boolean> isVisibleField = new ObservableField<>();
    private String selectionName;

    public MapgoCommentSelectionListVM(String selectionName) {
        this.selectionName = selectionName;
        selectionNameField.set(selectionName);
        isVisibleField.set(true);
    }

    public void setIsVisibleField(boolean isVisible){
        isVisibleField.set(isVisible);
    }

    @Override
    public int getViewType(){
        // An exact, case-sensitive match on the label decides the type; any other label, including
        // text with spaces around it, gives 1.
        if (selectionName.equals("无更多评论")){
            return 4;
        }
        return 1;
    }
}
