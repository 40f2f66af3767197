/*
 * Holds a single image URL for a list row, set once by the constructor, and reports view type 0 to
 * the list adapter.
 */
package cn.welbenix.mapgo.vm.list;

import android.databinding.ObservableField;

import cn.welbenix.base.vm.ListVM;

/**
 * Description: 首页头部viewmodel
 */


public class ImageHeadListVM extends ListVM{


    public ImageHeadListVM(String url) {
        imageUrlField.set(url);
    }

    public final ObservableField<String> imageUrlField = new ObservableField<>();

    @Override
    public int getViewType() {
        return 0;
    }


}
