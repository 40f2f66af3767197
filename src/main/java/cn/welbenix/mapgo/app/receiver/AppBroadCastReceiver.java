/*
 * Reacts to the app's logout broadcast by logging out through the top activity and, once logout
 * succeeds, toasting one of two messages chosen by the intent's "type" extra. If the top of the
 * activity stack is not a ComBaseActivity, the broadcast is ignored.
 */
package cn.welbenix.mapgo.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.model.UserModel;
import cn.welbenix.mapgo.utils.LoginUtils;

import com.tencent.base.Global;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class AppBroadCastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        String action = intent.getAction();
        // A missing "type" extra defaults to 1, which selects the logged-in-elsewhere message; any
        // other value selects the account-banned message.
        final int type = intent.getIntExtra("type", 1);
        if("cn.welbenix.mapgo.action.logout".equals(action)){
            // Logout needs a live activity, so the top activity is checked before it is cast and
            // passed to LoginUtils.logout.
            if (ActivityUtils.peek() instanceof ComBaseActivity) {
                LoginUtils.logout((RxAppCompatActivity) ActivityUtils.peek(),new LoginUtils.LoginListener() {
                    @Override
                    public void onSuccess(UserModel userModel) {
                        // type is final so this listener can still read it when logout completes
                        // later.
                        if (type == 1){
                            UIUtils.toastMessage(Global.getApplicationContext(), "你的账号在异地登录");
                        }else{
                            UIUtils.toastMessage(Global.getApplicationContext(), "您的账号涉及违规操作，已被系统封禁。请拨打【官网电话】处理");
                        }

                    }

                    // Logout errors are dropped, so no toast is shown.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
            }
        }
    }
}
