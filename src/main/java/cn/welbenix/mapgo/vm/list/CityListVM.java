/*
 * One row in the city picker. It shows the city name and, on tap, returns to the edit screen with
 * the province name joined to the city name.
 */
package cn.welbenix.mapgo.vm.list;

import android.app.Activity;
import android.databinding.ObservableField;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.model.mine.CityHomeModel;

/**
 * 描述： 城市选择列表项
 */
public class CityListVM extends ListVM {
    public final ObservableField<MyFansListVm.MyFocus> ChooseText = new ObservableField<>();
    public final ObservableField<String> userNameField = new ObservableField<>();
    public CityHomeModel schoolModel;
    public Activity activity;
    private ChooseText chooseText;
    private String provinceName;


    public CityListVM() {

    }

    /**
     * provinceName is kept only to prefix the city name when a city is chosen.
     */
    public CityListVM(CityHomeModel schoolModel, ComBaseActivity activity, String provinceName) {
        this.schoolModel = schoolModel;
        this.activity = activity;
        this.provinceName = provinceName;
        userNameField.set(schoolModel.getCityName());

    }


    /**
     * Passes 4 and the joined text. For example, province "A" and city "B" give "AB", with no
     * separator. What 4 selects is decided by Navigation.startEditClearTop.
     */
    public void focusTag(CityListVM focus) {
        Navigation.startEditClearTop(4, provinceName + schoolModel.getCityName());
    }

    public void setChooseText(ChooseText chooseText) {
        this.chooseText = chooseText;
    }

    /**
     * Callback contract a holder supplies through setChooseText to receive refreshed text.
     */
    public interface ChooseText {
        void refreshData(String test);
    }
}
