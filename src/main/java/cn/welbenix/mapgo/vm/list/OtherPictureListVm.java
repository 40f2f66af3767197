/*
 * Holds one picture cell's URL and index. A click opens a preview of the whole list at that cell,
 * unless the index is null.
 */
package cn.welbenix.mapgo.vm.list;

import android.databinding.ObservableField;

import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.app.Navigation;

import java.util.ArrayList;

public class OtherPictureListVm  extends ListVM{
    public final ObservableField<String> roundImageUrl = new ObservableField<>();
    public final ObservableField<Long> imageId = new ObservableField<>();
    public final ObservableField<Integer> imageIndex = new ObservableField<>();
    public ArrayList<String> list = new ArrayList<>();
    /**
     * This keeps the constructor's position, the same value stored in imageIndex, and is passed as
     * the preview's second argument.
     */
    private int pisotion;

    public OtherPictureListVm(String imageUrl, int position, ArrayList<String> list) {
        this.roundImageUrl.set(imageUrl);
        this.imageIndex.set(position);
        this.list = list;
        this.pisotion =position;
    }

    public void onClick() {
        if (imageIndex.get() == null){
            return;
        }
        Navigation.startPreviewIndex(list,pisotion,false,false,imageIndex.get());
    }
}
