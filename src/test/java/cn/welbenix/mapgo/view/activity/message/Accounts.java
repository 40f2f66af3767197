package cn.welbenix.mapgo.view.activity.message;

import java.time.Duration;

import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.databinding.ActivityLandingBinding;
import cn.welbenix.mapgo.model.UserModel;
import cn.welbenix.mapgo.utils.LoginUtils;
import cn.welbenix.mapgo.view.activity.MainActivity;
import cn.welbenix.mapgo.view.activity.login.LandingActivity;

/** Another user on the same phone: the app's own logout, then the login that the mine tab opens for a guest. */
final class Accounts {

    private Accounts() {
    }

    static void switchTo(MainActivity main, String phone) {
        boolean[] out = new boolean[1];
        LoginUtils.logout(main, new LoginUtils.LoginListener() {
            @Override
            public void onSuccess(UserModel userModel) {
                out[0] = true;
            }

            @Override
            public void onError(Throwable e) {
                throw new AssertionError(e);
            }
        });
        AppDriver.waitFor(() -> out[0]);
        AppDriver.run(Duration.ofMillis(300));
        main.getMainVM().clickTabMine(null);
        LandingActivity landing = (LandingActivity) AppDriver.run(Duration.ofMillis(300));
        ActivityLandingBinding form = AppDriver.binding(landing);
        form.editPhone.setText(phone);
        form.editPwd.setText(AppDriver.SEED_PASSWORD);
        form.getViewModel().clickLogin(null);
        AppDriver.waitFor(landing::isFinishing);
        AppDriver.run(Duration.ofMillis(300));
    }
}
