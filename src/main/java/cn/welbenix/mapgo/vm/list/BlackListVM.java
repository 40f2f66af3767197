/*
 * Shows one blocked user and lets a long press remove them. The constructor copies avatar,
 * nickname, birthday and sex from the stored BlackInfo. Confirming the long-press dialog starts a
 * chain: a server profile query for the user's phone, an IM blacklist removal for that phone, then
 * deletion of the local database row and a refresh of the owning MyBlackVM. Each step runs only if
 * the one before succeeded, and both failure points show the same failure toast.
 */
package cn.welbenix.mapgo.vm.list;

import android.databinding.ObservableField;
import android.support.v7.app.AppCompatActivity;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.MineApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.dao.BlackInfo;
import cn.welbenix.mapgo.dao.DatabaseManager;
import cn.welbenix.mapgo.model.mine.MineDataModel;
import cn.welbenix.mapgo.vm.activity.MyBlackVM;
import cn.welbenix.mapgo.widgets.dialog.ConfirmDialog;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述： 黑名单列表项
 */
public class BlackListVM extends ListVM {
    /**
     * Serves as the dialog's fragment host, the observer's context and the database context.
     */
    private AppCompatActivity activity;
    public final ObservableField<String> avatarUrlField = new ObservableField<>();
    public final ObservableField<String> userNickField = new ObservableField<>();
    public final ObservableField<String> userAgeField = new ObservableField<>();
    public final ObservableField<Integer> ageTagBgField = new ObservableField<>();
    public final ObservableField<Integer> leftDrawable = new ObservableField<>();
    public final ObservableField<Integer> sexField = new ObservableField<>();
    /**
     * Server id of the blocked user, sent as beUserId in the profile query.
     */
    private String userId;
    private MyBlackVM vm;
    private BlackInfo blackInfo;


    /**
     * Each field is filled once here, so a later change to the stored BlackInfo is not reflected.
     */
    public BlackListVM(AppCompatActivity activity, MyBlackVM vm, BlackInfo blackInfo) {
        this.activity = activity;
        this.vm = vm;
        this.blackInfo = blackInfo;
        avatarUrlField.set(blackInfo.getBlackAvatar());
        userNickField.set(blackInfo.getBlackNick());
        userAgeField.set(blackInfo.getBlackBirthday());
        userId = blackInfo.getBlackId();
        // Sex "0" chooses the blue boy badge and sexField 0. Any other value, including null,
        // chooses the pink girl badge and 1.
        if ("0".equals(blackInfo.getBlackSex())) {
            ageTagBgField.set(R.drawable.bg_dynamic_details_age);
            leftDrawable.set(R.drawable.icon_boy_blue_2_2);
            sexField.set(0);
        } else {
            ageTagBgField.set(R.drawable.bg_dynamic_details_age_girl);
            leftDrawable.set(R.drawable.icon_girl_pink_2_2);
            sexField.set(1);
        }
    }

    /**
     * A long press only asks for confirmation; only the dialog's confirm command calls
     * removeBlacklist.
     */
    public ReplyCommand longClick = new ReplyCommand<>(new Action() {
        @Override
        public void run() {
            ConfirmDialog.newInstance("确认移除黑名单？")
                    .confirm(new ReplyCommand(new Action() {
                        @Override
                        public void run() {
                            removeBlacklist();
                        }
                    })).showAllowingStateLoss(activity.getSupportFragmentManager(), "BlacklistRemoveDialog");
        }
    }) ;

    /**
     * Removal begins with the phone lookup in getPhone.
     */
    private void removeBlacklist() {
        getPhone();
    }

    // The IM blacklist is keyed by phone number, so it is looked up first
    private void getPhone() {
        JSONObject js = new JSONObject();
        js.put("beUserId", userId);
        HttpClient.getApi(MineApi.class)
                .queryOtherPersonData(js)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MineDataModel>(activity) {
                    @Override
                    public void onNext2(@NonNull MineDataModel blacklistModel) {
                        // The IM call takes a list, here holding the single phone from the
                        // profile.
                        List<String> targetList = new ArrayList<>();
                        targetList.add(blacklistModel.getPhone());
                        JMessageClient.delUsersFromBlacklist(targetList, new BasicCallback() {
                            @Override
                            public void gotResult(int i, String s) {
                                // Result code 0 is treated as success. Only then is the local row
                                // deleted and the list refreshed, so a failed IM removal leaves
                                // the local database and list unchanged.
                                if (i == 0) {
                                    UIUtils.toastMessage("移除成功");
                                    // The row deleted is the BlackInfo passed at construction.
                                    DatabaseManager.getInstance(activity).deleteBlacklist(blackInfo);
                                    update();
                                } else {
                                    UIUtils.toastMessage("移除失败");
                                }
                            }
                        });
                    }

                    // A failed profile query shows the failure toast and nothing is
                    // removed.
                    @Override
                    public void onError2(@NonNull Throwable e) {
                        UIUtils.toastMessage("移除失败");
                    }
                });
    }

    /**
     * The row may exist without an owning VM, in which case nothing is refreshed.
     */
    private void update() {
        if(vm != null) {
            vm.update();
        }
    }

}
