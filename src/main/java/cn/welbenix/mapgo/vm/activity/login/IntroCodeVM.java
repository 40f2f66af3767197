/*
 * Backs the invite-code entry screen. Each text change in editPwd recomputes submitEnabled, which
 * gates the submit button. submit sends the trimmed code as an "inviteCode" JSON field to
 * MainApi.getinviteFriend on an IO thread, handles the reply on the main thread and ties the
 * request to the activity lifecycle. On success the screen moves on to registration; on failure
 * the error message is shown as a toast. The editPwd, rlPwd and error views also carry a red error
 * style that isErrorPwd switches on and off.
 */
package cn.welbenix.mapgo.vm.activity.login;

import android.databinding.ObservableField;
import android.view.View;
import android.widget.EditText;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.EditUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.MainApi;
import cn.welbenix.mapgo.app.MainApp;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityEditCodeBinding;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class IntroCodeVM extends BaseVM {

    public final ObservableField<String> verifyCodeField = new ObservableField<>();
    // 编辑框提示信息
    public final ObservableField<String> paopao = new ObservableField<>();
    // 密码错误标记
    private Boolean pwdError = false;
    // 提交按钮可用
    public final ObservableField<Boolean> submitEnabled = new ObservableField<>();

    public final List<EditText> editList = new ArrayList<>();


    /**
     * Runs on each text change. submitEnabled follows whether editPwd holds text, and notifyChange
     * makes bound views refresh even when the value has not changed.
     */
    public final ReplyCommand<String> textChangedCommand = new ReplyCommand<>(s -> {
        submitEnabled.set(EditUtils.checkPWDNotEmpty(this.editCodeBinding.editPwd));
        submitEnabled.notifyChange();
    });

    private String password;
    private ComBaseActivity activity;

    private ActivityEditCodeBinding editCodeBinding;


    public IntroCodeVM(ComBaseActivity activity, ActivityEditCodeBinding editCodeBinding) {
        this.activity = activity;
        this.editCodeBinding = editCodeBinding;
        activity.getIntent();
        // Fills paopao with the edit_code_remark string resource as the initial hint.
        paopao.set(activity.getString(R.string.edit_code_remark));
    }

    /**
     * Goes straight to the registration main screen without sending any code.
     */
    public void publishMoment(View view){//项目入口
        //这里加项目入口
        Navigation.startRegisterMain();
    }
    /**
     * 提交邀请码
     */
    public void submit(View view) {
        JSONObject jsonObject = new JSONObject();
        // Leading and trailing spaces are trimmed; the value is sent as typed, with no local
        // format check.
        jsonObject.put("inviteCode", editCodeBinding.editPwd.getText().toString().trim());
        HttpClient.getApi(MainApi.class).getinviteFriend(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver(activity) {
                    @Override
                    public void onNext2(@NonNull Object o) {
                        UIUtils.toastMessage("");
                        Navigation.startRegisterMain();
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        // The throwable's message becomes the toast text through checkMessage.
                        checkMessage(e.getMessage());
                    }
                });
    }


    /**
     * Reads the trimmed editPwd text into password and checks it with EditUtils.isPwd. On failure
     * it shows the error style with the psw_error text, sets pwdError and returns false.
     */
    private boolean check() {

        password = editCodeBinding.editPwd.getText().toString().trim();

        // 判断密码
        if (!EditUtils.isPwd(password)) {

            isErrorPwd(true);
            editCodeBinding.textpswerror.setText(MainApp.getInstance().getString(R.string.psw_error));
            pwdError = true;
            return false;

        }


        return true;
    }

    private void checkMessage(String error) {
        UIUtils.toastMessage(error);
    }


    /**
     * With true, it shows the error background and both error views and turns off the field's
     * clear control; false restores the normal background, hides the views, turns the clear
     * control back on and clears pwdError.
     */
    private void isErrorPwd(boolean b) {
        if (b) {
            editCodeBinding.rlPwd.setBackgroundResource(R.drawable.shape_login_error);
            editCodeBinding.pswError.setVisibility(View.VISIBLE);
            editCodeBinding.textpswerror.setVisibility(View.VISIBLE);

            editCodeBinding.editPwd.setClearEnabled(false);
        } else {
            editCodeBinding.rlPwd.setBackgroundResource(R.drawable.shape_login_edit);
            editCodeBinding.pswError.setVisibility(View.GONE);
            editCodeBinding.textpswerror.setVisibility(View.GONE);
            editCodeBinding.editPwd.setClearEnabled(true);
            pwdError = false;
        }
    }

    /**
     * Nothing to release here; the submit request is already bound to the activity lifecycle.
     */
    @Override
    public void detach() {

    }
}
