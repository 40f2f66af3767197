/*
 * Backs one filter tag in the drawer. A tap is handed to the drawer VM with this item's TagModel.
 * DIFF_CALLBACK lets a DiffObservableList compare old and new items by that model.
 */
package cn.welbenix.mapgo.vm.list;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.model.TagModel;
import cn.welbenix.mapgo.vm.fragment.MapgoFilterDrawerFragmentVM;

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

/**
 * 标签item
 */
public class MapgoFilterTagListVM extends ListVM {
    public final ObservableField<String> tagNameField = new ObservableField<>();
    public final ObservableBoolean isSelectedField = new ObservableBoolean(false);

    private MapgoFilterDrawerFragmentVM vm;
    private TagModel model;

    public MapgoFilterTagListVM(MapgoFilterDrawerFragmentVM vm, TagModel model) {
        this.vm = vm;
        this.model = model;
        tagNameField.set(model.getTagName());
        // Selection is copied once here, so a later change to the model shows only when a new item
        // is built.
        isSelectedField.set(model.isSelected());
    }

    public void clickTag() {
        // The drawer VM receives the model, not this item, and decides what the selection change
        // means.
        this.vm.clickTag(this.model);
    }

    public static final DiffObservableList.Callback<MapgoFilterTagListVM> DIFF_CALLBACK = new DiffObservableList.Callback<MapgoFilterTagListVM>() {
        @Override
        public boolean areItemsTheSame(MapgoFilterTagListVM oldVm, MapgoFilterTagListVM newVm) {
            // Both checks use the model's equals, so an item whose model is equal to an old one
            // counts as the same and unchanged; what changes show depends on what TagModel.equals
            // compares.
            return oldVm.model.equals(newVm.model);
        }

        @Override
        public boolean areContentsTheSame(MapgoFilterTagListVM oldVm, MapgoFilterTagListVM newVm) {
            return oldVm.model.equals(newVm.model);
        }
    };


}
