/*
 * Backs a screen that shows the signed-in user's phone number with its middle digits hidden and
 * offers a button to bind a new one. The masked text is computed once in the constructor and
 * pushed into the bound phone field.
 */
package cn.welbenix.mapgo.vm.activity.mine;

import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;

import cn.welbenix.base.vm.LceVM;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.databinding.ActivityOnePhoneBinding;
import cn.welbenix.mapgo.view.activity.mine.SetOneBPhoneActivityLce;

public class SetOneBPhoneVM extends LceVM {
    private SetOneBPhoneActivityLce activity;
    public final ObservableField<String> phone = new ObservableField<>();
    private ActivityOnePhoneBinding cvb;
    private String maskNumber;

    public SetOneBPhoneVM(SetOneBPhoneActivityLce activity, ActivityOnePhoneBinding cvb) {
        this.activity = activity;
        this.cvb = cvb;
        maskNumber = AppConfig.getAppConfig().getUserModel().getPhone();
        if (!TextUtils.isEmpty(maskNumber)) {
            // Keeps the first three characters and everything from index 7 on, so 12345678901
            // becomes 123****8901; an empty or null number skips masking and is set as it is.
            maskNumber = maskNumber.substring(0, 3) + "****" + maskNumber.substring(7, maskNumber.length());
        }
        phone.set(maskNumber);
    }

    public void clickBindPhone(View view) {
        Navigation.startBindNewPhone();
        activity.finish();
    }
}
