package cn.welbenix.mapgo.vm.list;

import android.databinding.ObservableField;

import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.app.Navigation;

import java.util.ArrayList;

/**
 * One picture of a topic's details image list. A click opens the preview of the whole list at this picture's index.
 */
public class TopicDetailsImagesPicListVM extends ListVM {

    public ObservableField<String> picField = new ObservableField<>();

    private ArrayList<String> arrayList;

    private int index;

    public void setArrayList(ArrayList<String> arrayList) {
        this.arrayList = arrayList;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void onClick() {
        if (arrayList == null || arrayList.isEmpty()) {
            return;
        }
        Navigation.startPreview(arrayList, index, false, false);
    }
}
