/*
 * View model for a consent screen: a radio tap enables the authorize button, and authorizing
 * returns the signed-in user's phone number, or an empty string when AppConfig holds no user, to
 * the caller with RESULT_OK, then closes the screen.
 */
package cn.welbenix.mapgo.vm.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;

import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.model.UserModel;
import cn.welbenix.mapgo.view.activity.login.MaoppAuthActivity;

public class MaoppAuthVM extends BaseVM {

    public final ObservableBoolean isRadioSelected = new ObservableBoolean(false);
    public final ObservableBoolean isAuthEnabled = new ObservableBoolean(false);

    private MaoppAuthActivity activity;

    public MaoppAuthVM(MaoppAuthActivity activity){
        this.activity = activity;
    }

    public void clickRadio(){
        isRadioSelected.set(true);
        // The check always passes right after setting true, so a radio tap always enables
        // authorization and neither flag is cleared here.
        if (isRadioSelected.get()){
            isAuthEnabled.set(true);
        }
    }

    public void clickAuth(){
        UserModel userModel = AppConfig.getAppConfig().getUserModel();
        String phone = "";
        if (userModel != null){
            phone = userModel.getPhone();
        }

        Intent intent = activity.getIntent();
        // The activity's own launch intent is reused as the result, so the caller also receives
        // its original extras.
        intent.putExtra("phone", phone);

        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
