/*
 * Backs one row of the family inform list. The constructor copies the notice's picture, nick,
 * reason and time into observable fields for the row layout and turns its numeric type into a
 * status label. pass and ignore send this row's decision for its user to the server. Only after
 * success does the row update its own status, so a failed call leaves the buttons in place.
 */
package cn.welbenix.live.vm.family;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.Log;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.live.api.Liveapi;
import cn.welbenix.live.databinding.ItemFamilyInformBinding;
import cn.welbenix.live.model.FamilyInformModel;
import cn.welbenix.live.network.HttpClient;
import cn.welbenix.live.view.activity.family.FamilyInformActivity;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FamilyInformListItemVM extends ListVM {

    public ObservableField<String> avatar = new ObservableField<>();
    public ObservableField<String> nickname = new ObservableField<>();
    public ObservableField<String> content = new ObservableField<>();
    public ObservableField<String> status = new ObservableField<>();
    public ObservableField<String> time = new ObservableField<>();
    /**
     * Starts false, so a row whose type is outside 0 to 5 shows no buttons and an empty status.
     */
    public ObservableField<Boolean> isPassShow = new ObservableField<>(false);
    public ObservableField<Drawable> placeholder = new ObservableField<>();

    private ItemFamilyInformBinding binding;
    private FamilyInformActivity activity;
    private long familyId;
    private long userId;
    private int mType;
    public FamilyInformListItemVM(FamilyInformModel model, FamilyInformActivity activity, long familyId) {
        this.activity = activity;
        this.familyId = familyId;
        avatar.set(model.getPicture());
        nickname.set(model.getNick());
        content.set(model.getReason());
        userId = model.getUserId();
        time.set(model.getTime());
        switchStatus(model.getType());
    }

    public void ignore(){
        confirmIntoFamily(0);
    }

    public void pass(){
        confirmIntoFamily(1);
    }

    /**
     * Only type 0 shows the pass and ignore controls. Types 1 to 5 each set their own label and
     * hide the controls, and any other value changes nothing.
     */
    private void switchStatus(int type){
        Log.e("TAG", "switchStatus: "+ type );
        switch (type){
            case 0:
                //申请中
                status.set("申请中");
                isPassShow.set(true);
                break;
            case 1:
                //已忽略
                status.set("已忽略");
                isPassShow.set(false);
                break;
            case 2:
                //已通过
                status.set("已通过");
                isPassShow.set(false);
                break;
            case 3:
                //退出家族
                status.set("退出家族");
                isPassShow.set(false);
                break;
            case 4:
                //已拒绝
                status.set("已拒绝");
                isPassShow.set(false);
                break;
            case 5:
                //已过期
                status.set("已过期");
                isPassShow.set(false);
                break;
        }
    }

    private void confirmIntoFamily(int type){
        JSONObject params = new JSONObject();
        params.put("familyId",familyId);
        params.put("commonId",userId);
        params.put("type",type);//0-忽略，1-通过
        // bindToLifecycle ties the request to the activity, so the subscription ends with it and
        // no callback updates the row after that.
        HttpClient.getApi(Liveapi.class).confirmIntoFamily(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onNext2(Object o) {
                        // The decision code maps to the status type one higher: ignore (0) shows
                        // type 1 and pass (1) shows type 2, both of which hide the buttons.
                        switch (type){
                            case 0:
                                switchStatus(1);
                                break;
                            case 1:
                                switchStatus(2);
                                break;
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {
                        // On failure the row stays unchanged, so the user can try again.
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    @Override
    public void onBinding(ViewDataBinding binding) {
        super.onBinding(binding);
        this.binding = (ItemFamilyInformBinding) binding;
    }
}
