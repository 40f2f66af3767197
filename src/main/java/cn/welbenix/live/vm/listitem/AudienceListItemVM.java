/*
 * Backs one row of a live room's audience or manager list. The constructor copies a ManagerModel
 * into bindable fields and derives badge flags from its identify code. The row can also revoke the
 * user's manager role through the moveAdmin API, and it can open a popup with the user's details.
 * A CancelCallback passed in at construction is told when the revoke succeeds, so the owner can
 * refresh its list.
 */
package cn.welbenix.live.vm.listitem;

import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.Gravity;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.live.api.Liveapi;
import cn.welbenix.live.model.ManagerModel;
import cn.welbenix.live.network.HttpClient;
import cn.welbenix.live.view.window.AudiencePopupWindow;
import cn.welbenix.live.view.window.UserDetailsPopWindow;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AudienceListItemVM extends ListVM {
    public ObservableField<String> avatar = new ObservableField<>();
    public ObservableField<String> level = new ObservableField<>();
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<Boolean> isNormalUser = new ObservableField<>();
    public ObservableField<String> levelName  = new ObservableField<>();
    public ObservableField<Integer> adminId  = new ObservableField<>();
    public ObservableField<Boolean> isOfficial = new ObservableField<>(false);
    public ObservableField<Boolean> isSale = new ObservableField<>(false);
    public ObservableField<Boolean> isOperator = new ObservableField<>(false);

    public ObservableField<Boolean> isPolice = new ObservableField<>(false);
    public ObservableField<Boolean> isLiang = new ObservableField<>(false);
    public ObservableField<Boolean> isAdmin = new ObservableField<>(false);
    private AudiencePopupWindow.OnItemClick clickListener;
    private CancelCallback cancelCallback;

    /**
     * isNormal is stored as given. cancelCallback may be null, and cancelManager checks for that
     * before calling it.
     */
    public AudienceListItemVM(ManagerModel managerModel, boolean isNormal,CancelCallback cancelCallback){
        this.cancelCallback = cancelCallback;
        avatar.set(managerModel.getPictureUrl());
        level.set(managerModel.getUserGrade());
        name.set(managerModel.getNick());
        isNormalUser.set(isNormal);
        adminId.set(managerModel.getAdminId());
        // The good-number flag is on whenever the model carries a non-empty good number. It can
        // still be cleared below for badge holders.
        isLiang.set(!TextUtils.isEmpty(managerModel.getIsGoodNum()));
        // Identify codes 12, 13, 9 and 14 each raise exactly one of the four badge flags. Any
        // other code clears all four. The flags start false, so the default branch only restates
        // that.
        switch (managerModel.getIdentify()){
            case 12:
            isOfficial.set(true);
            break;
            case 13:
            isOperator.set(true);
            break;
            case 9:
            isSale.set(true);
            break;
            case 14:
            isPolice.set(true);
            break;
            default:
            isSale.set(false);
            isOfficial.set(false);
            isOperator.set(false);
            isPolice.set(false);
            break;
        }
        // A row with any badge never shows the good-number mark, even when the model has one.
        if(isSale.get()||isOfficial.get()||isOperator.get()||isPolice.get()){
            isLiang.set(false);
        }
    }

    /**
     * Badge holders are always kept non-admin, whatever isOwner says. This relies on the
     * constructor having set the badge flags first.
     */
    public void setIsAdmin(boolean isOwner){
        if(isSale.get()||isOfficial.get()||isOperator.get()||isPolice.get()){
            isAdmin.set(false);
            return;
        }
        isAdmin.set(isOwner);
    }

    /**
     * Posts {"adminId": id} on the io scheduler and handles the result on the main thread. On
     * success it shows a toast and calls cancelCallback. On error it only toasts the message, and
     * the callback is not called.
     */
    public void cancelManager(){
        JSONObject object = new JSONObject();
        object.put("adminId",adminId.get());
        HttpClient.getApi(Liveapi.class).moveAdmin(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onNext2(Object o) {
                        UIUtils.toastMessage("操作成功");
                        if(cancelCallback!= null){
                            cancelCallback.onSuccess();
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    public void showUserDetails() {
        // The popup's context and the decor view it is anchored to both come from the activity on
        // top of ActivityUtils' stack at click time.
        final UserDetailsPopWindow userDetailsPopWindow = new UserDetailsPopWindow(ActivityUtils.peek().getBaseContext() , adminId.get());
        // The click listener runs before the popup is shown, so the owner can react first, for
        // example by closing its own window.
        if (clickListener != null) {
            clickListener.onItemClick();
        }
        userDetailsPopWindow.showAtLocation(ActivityUtils.peek().getWindow().getDecorView() , Gravity.BOTTOM , 0 , 0);
    }

    public void setOnItemClick(AudiencePopupWindow.OnItemClick clickListener){
        this.clickListener = clickListener;
    }


    /**
     * Fired only after the server accepts a manager revoke.
     */
    public interface CancelCallback{
        void onSuccess();
    }
}
