/*
 * Row view model for one school in a searchable school list. It shows the school name and the
 * current search pattern. When focusTag runs, it reports the school's name to a ChooseText
 * callback. setChooseText must be called before focusTag, since chooseText starts null. The
 * no-argument constructor leaves schoolModel null, so focusTag also needs the three-argument
 * constructor.
 */
package cn.welbenix.mapgo.vm.list;

import android.app.Activity;
import android.databinding.ObservableField;
import android.view.View;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.model.mine.SchoolModel;

public class SchoolListVM extends ListVM {
    public Activity activity;

    public final ObservableField<MyFansListVm.MyFocus> ChooseText = new ObservableField<>();

    public final ObservableField<String> userNameField = new ObservableField<>();
    public final ObservableField<String> patter = new ObservableField<>();

    public SchoolListVM(){}

    public SchoolListVM(SchoolModel schoolModel, ComBaseActivity activity,String pattern) {
        this.schoolModel = schoolModel;
        this.activity = activity;

        patter.set(pattern);
        userNameField.set(schoolModel.getSchoolName());
    }


    public void focusTag(SchoolListVM schoolListVM) {
        chooseText.refreshData(schoolModel.getSchoolName());
    }

    public void setChooseText(ChooseText chooseText) {
        this.chooseText = chooseText;
    }

    public SchoolModel schoolModel;
    private ChooseText chooseText;

    public void itemClick(View view){


    }


    public interface ChooseText{
        void refreshData(String text);
    }


}
