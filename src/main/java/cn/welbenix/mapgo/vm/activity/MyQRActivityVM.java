/*
 * Fills the profile fields from the logged-in user's model and renders a QR code into the screen's
 * image view. The code encodes a small JSON payload made of the app name, a type of 1 and the user
 * id. Everything happens once, in the constructor.
 */
package cn.welbenix.mapgo.vm.activity;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Bitmap;

import cn.welbenix.base.utils.QRUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.databinding.ActivityMyQrBinding;
import cn.welbenix.mapgo.view.activity.MyQRActivity;

import com.alibaba.fastjson.JSONObject;

public class MyQRActivityVM extends BaseVM {

    public ObservableField<String> iconFiled = new ObservableField<>();
    public ObservableField<String> nameFiled = new ObservableField<>();
    public ObservableBoolean isMale = new ObservableBoolean(false);
    public ObservableField<String> ageFiled = new ObservableField<>();
    public final ObservableField<Integer> connerBgResIdField = new ObservableField<>();
    public final ObservableField<Integer> sexLabelFields = new ObservableField<>();
    public final ObservableField<Integer> sexFields = new ObservableField<>();


    private MyQRActivity activity;
    private ActivityMyQrBinding cvb;

    public MyQRActivityVM(MyQRActivity activity, ActivityMyQrBinding cvb) {
        this.activity = activity;
        this.cvb = cvb;
        init();

    }

    private void init() {

        long userId = AppConfig.getAppConfig().getUserModel().getUserId();
        iconFiled.set(AppConfig.getAppConfig().getUserModel().getIcon());
        nameFiled.set(AppConfig.getAppConfig().getUserModel().getNick());
        ageFiled.set(AppConfig.getAppConfig().getUserModel().getTagLabel());
        // A sex of 0 selects the boy drawables, and any other value selects the girl drawables.
        // The same test picks the age label background on the next line.
        connerBgResIdField.set(AppConfig.getAppConfig().getUserModel().getSex() == 0 ? R.drawable.icon_boy_blue_2_2 : R.drawable.icon_girl_pink_2_2);
        sexLabelFields.set(AppConfig.getAppConfig().getUserModel().getSex() == 0 ? R.drawable.bg_dynamic_details_age : R.drawable.bg_dynamic_details_age_girl);

        // Stores the raw sex value as well as the derived drawable ids.
        sexFields.set(AppConfig.getAppConfig().getUserModel().getSex());
        JSONObject object = new JSONObject();
        object.put("appName", "mapgo");
        object.put("type", 1);
        object.put("userId", userId);
        // The payload's JSON text looks like {"appName":"mapgo","type":1,"userId":…}, with key
        // order left to fastjson.
        String content = object.toString();
        try {
            // The side length is 216 dp in pixels; at a density of 3 that is 648 px. Any exception
            // is only printed, which leaves the image view empty.
            Bitmap bitmap = QRUtils.createQRCode(content, UIUtils.dip2px(activity, 216));
            cvb.ivQr.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Closes the screen.
     */
    public void clickFinish() {
        activity.finish();
    }
}
