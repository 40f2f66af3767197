package cn.welbenix.mapgo.vm.activity;

import android.databinding.ObservableField;

import cn.welbenix.base.vm.ListVM;

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

public class OtherPersonInterestVM extends ListVM {
    /**
     * Both checks always return true, so DiffObservableList treats every pair as the same
     * unchanged item.
     */
    public static final DiffObservableList.Callback<OtherPersonInterestVM> DIFF_CALLBACK = new DiffObservableList.Callback<OtherPersonInterestVM>() {
        @Override
        public boolean areItemsTheSame(OtherPersonInterestVM oldItem, OtherPersonInterestVM newItem) {
            return true;
        }

        @Override
        public boolean areContentsTheSame(OtherPersonInterestVM oldItem, OtherPersonInterestVM newItem) {
            return true;
        }
    };


    public OtherPersonInterestVM(String title) {
        // type_title is the bindable copy the layout observes. The plain title field only keeps
        // the constructor value.
        this.title = title;
        type_title.set(title);
    }

    private String title;
    public ObservableField<String> type_title=new ObservableField<>();

}
