/*
 * Binds one ProvinceModel to a list row showing the province name. Tapping the row opens city
 * selection for that province's id and name.
 */
package cn.welbenix.mapgo.vm.list;

import android.app.Activity;
import android.databinding.ObservableField;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.model.mine.ProvinceModel;

public class ProvinceListVM extends ListVM {
    public ProvinceModel schoolModel;
    public final ObservableField<MyFansListVm.MyFocus> ChooseText = new ObservableField<>();
    public final ObservableField<String> userNameField = new ObservableField<>();
    public Activity activity;
    private ChooseText chooseText;

    public ProvinceListVM() {

    }

    /**
     * Only this constructor sets schoolModel. After the no-argument constructor, focusTag would
     * have no model to read.
     */
    public ProvinceListVM(ProvinceModel model, ComBaseActivity context) {
        this.schoolModel = model;
        this.activity = context;
        userNameField.set(model.getProvinceName());
    }


    /**
     * 点击省份，进入该省的城市选择
     */
    public void focusTag(ProvinceListVM vm) {
        Navigation.startCityChoo(schoolModel.getProvinceId(), schoolModel.getProvinceName());
    }

    public void setChooseText(ChooseText chooseText) {
        this.chooseText = chooseText;
    }

    public interface ChooseText {
        /**
         * 刷新
         */
        void refreshData(String s);
    }
}
