package cn.welbenix.mapgo.util;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;

import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.mapgo.api.MainApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.model.UpdataAppModel;
import cn.welbenix.mapgo.widgets.dialog.ForceUpDateDialog;
import cn.welbenix.mapgo.widgets.dialog.HintUpdateDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The one loading dialog that the older screens show at a time, and the update check.
 */
public class DialogUtil {

    private static Dialog dialog;

    /**
     * Shows the dialog in place of the one shown before.
     */
    public static void show(Dialog newDialog) {
        dismiss();
        dialog = newDialog;
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    public static Dialog getDialog() {
        return dialog;
    }

    /**
     * Asks the server for a newer version: status 1 is a forced update and 2 an optional one, each
     * with its dialog. Asked from the settings (from 1), no update says that the app is up to date.
     */
    public static void checkUpdate(FragmentActivity activity, int from) {
        HttpClient.getApi(MainApi.class)
                .getAppInfo(new JSONObject())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UpdataAppModel>() {
                    @Override
                    public void onNext2(UpdataAppModel model) {
                        if (model != null && model.getStatus() == 1) {
                            ForceUpDateDialog.newInstance().setContent(model.getContent())
                                    .show(activity.getSupportFragmentManager(), model.getUrl());
                        } else if (model != null && model.getStatus() == 2) {
                            HintUpdateDialog.newInstance().setContent(model.getContent())
                                    .show(activity.getSupportFragmentManager(), model.getUrl());
                        } else if (from == 1) {
                            ToastUtils.showShort("已是最新版本");
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {
                        if (from == 1) {
                            ToastUtils.showShort("检查更新失败");
                        }
                    }
                });
    }
}
