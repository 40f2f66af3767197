/*
 * Wraps one interest title for a diffable list. The constructor stores the title and copies it
 * into the observable field that layouts bind to, and DIFF_CALLBACK compares items by that field.
 */
package cn.welbenix.mapgo.vm.activity;

import android.databinding.ObservableField;
import android.text.TextUtils;

import cn.welbenix.base.vm.ListVM;

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

public class OtherPersonInterestVM extends ListVM {
    /**
     * Every pair counts as the same item; contents are the same only when the bound titles match.
     */
    public static final DiffObservableList.Callback<OtherPersonInterestVM> DIFF_CALLBACK = new DiffObservableList.Callback<OtherPersonInterestVM>() {
        @Override
        public boolean areItemsTheSame(OtherPersonInterestVM oldItem, OtherPersonInterestVM newItem) {
            return true;
        }

        @Override
        public boolean areContentsTheSame(OtherPersonInterestVM oldItem, OtherPersonInterestVM newItem) {
            // TextUtils.equals treats two null titles as equal, so two items built with null count
            // as unchanged.
            return TextUtils.equals(oldItem.type_title.get(), newItem.type_title.get());
        }
    };


    public OtherPersonInterestVM(String title) {
        this.title = title;
        type_title.set(title);
    }

    private String title;
    public ObservableField<String> type_title=new ObservableField<>();

}
