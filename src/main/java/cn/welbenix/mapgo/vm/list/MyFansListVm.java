/*
 * Wraps one FansModel as a bound row in a fans list and handles following a fan back. The
 * constructor copies the model into observable fields: state holds the status string, and focusBg
 * is true once that status is anything but "0". When state is "0", focusUser sends an add-follow
 * request. On success it flips state and focusBg, asks the optional MyFocus host to refresh and
 * posts a FreshUserInfoEvent; when the fan is already followed, it opens the fan's info page
 * instead. DIFF_CALLBACK matches rows by user id and rebinds them when status, remark or nickname
 * differ.
 */
package cn.welbenix.mapgo.vm.list;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.MessageApi;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.event.FreshUserInfoEvent;
import cn.welbenix.mapgo.model.message.CommonModel;
import cn.welbenix.mapgo.model.mine.FansModel;
import cn.welbenix.mapgo.view.activity.mine.MyFansActivity;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

import org.greenrobot.eventbus.EventBus;

public class MyFansListVm extends ListVM {

    /**
     * Optional host callback set from outside; focusUser checks it for null before calling
     * refreshData.
     */
    public final ObservableField<MyFocus> iFocus = new ObservableField<>();
    public final ObservableField<Long> userId = new ObservableField<>();//跳转参数用
    public final ObservableField<String> avatarUrlField = new ObservableField<>();//头像
    public final ObservableField<String> userNameField = new ObservableField<>();//用户昵称
    public final ObservableField<String> userAgeField = new ObservableField<>();//用户年龄
    public final ObservableField<String> personalizedSignatureField = new ObservableField<>();//个性签名
    public final ObservableField<String> distanceField = new ObservableField<>();//距离
    /**
     * Starts as the model's status; focusUser compares it with "0" and sets it to "1" after a
     * successful follow.
     */
    public final ObservableField<String> state = new ObservableField<>();//未关注/已关注 的状态
    /**
     * Mirrors state for the button background: false for "0", true for anything else.
     */
    public ObservableField<Boolean> focusBg = new ObservableField<>();

    public final ObservableField<Integer> connerBgResIdField = new ObservableField<>();//右下角的圆角背景

    public final ObservableField<Integer> sexLabelFields = new ObservableField<>();//性别标签背景
    public final ObservableField<Integer> sexFields = new ObservableField<>();
    public final ObservableField<String> hometownFields = new ObservableField<>();
    public final ObservableField<String> emotionFields = new ObservableField<>();
    public final ObservableField<String> reMarkFields = new ObservableField<>();//备注

    public final ObservableBoolean isShowHometown = new ObservableBoolean(false);
    public final ObservableBoolean isShowEmotion = new ObservableBoolean(false);
    public final ObservableBoolean isShowRemark = new ObservableBoolean(false);

    /**
     * Public so DIFF_CALLBACK can read it; it is set first in the constructor.
     */
    public FansModel fansModel;

    public static final DiffObservableList.Callback<MyFansListVm> DIFF_CALLBACK = new DiffObservableList.Callback<MyFansListVm>() {
        @Override
        public boolean areItemsTheSame(MyFansListVm oldItem, MyFansListVm newItem) {
            // Rows count as the same fan when their user ids match; status and name changes are
            // left to areContentsTheSame.
            return oldItem.fansModel.getUserId() == newItem.fansModel.getUserId();
        }

        @Override
        public boolean areContentsTheSame(MyFansListVm oldItem, MyFansListVm newItem) {
            // Contents are judged by user id, follow status, remark and nickname, so a change in
            // any of them rebinds the existing row.
            return oldItem.fansModel.getUserId() == newItem.fansModel.getUserId()
                    && TextUtils.equals(oldItem.fansModel.getStatus(), newItem.fansModel.getStatus())
                    && TextUtils.equals(oldItem.fansModel.getRemarkName(), newItem.fansModel.getRemarkName())
                    && TextUtils.equals(oldItem.fansModel.getUserNickName(), newItem.fansModel.getUserNickName());
        }
    };

    public MyFansListVm(FansModel fansModel) {
        this.fansModel = fansModel;
        avatarUrlField.set(fansModel.getUserAvatar());
        userAgeField.set(fansModel.getTagLabel());
        userId.set(fansModel.getUserId());
        state.set(fansModel.getStatus());
        // A sex value of 0 picks the first drawable and any other value the second, for both the
        // corner and the label background.
        connerBgResIdField.set(Integer.valueOf(fansModel.getSex()) == 0 ? R.drawable.icon_boy_blue_2_2 : R.drawable.icon_girl_pink_2_2);

        sexLabelFields.set(Integer.valueOf(fansModel.getSex()) == 0 ? R.drawable.bg_dynamic_details_age : R.drawable.bg_dynamic_details_age_girl);
        sexFields.set(Integer.valueOf(fansModel.getSex()));
        reMarkFields.set(fansModel.getRemarkName());
        // With a remark set, the nickname gets a leading "(" and the view after it the closing
        // one, e.g. "Amy" shows as "(Amy)".
        userNameField.set(TextUtils.isEmpty(reMarkFields.get()) ?
                fansModel.getUserNickName() : ("(" + fansModel.getUserNickName()));
        isShowRemark.set(!TextUtils.isEmpty(reMarkFields.get()));
        // getStatus must be non-null here or equals throws; a status of "1" gives true and "0"
        // gives false.
        focusBg.set(!fansModel.getStatus().equals("0"));
    }

    @Override
    public int getViewType() {
        return 1;
    }

    /**
     * Works on this item's own state and userId fields. The request runs on an io thread and its
     * callbacks run on the main thread, so the field updates reach the bound views from the UI
     * thread.
     */
    public void focusUser(MyFansListVm model) {//未关注时关注用户，否则打开其个人信息页
        // state.get() must be non-null; it holds the model's status unless a follow has already
        // succeeded.
        if (state.get().equals("0")) {
            JSONObject object = new JSONObject();
            // The request body pairs the current user's id from BaseConfig with the fan's id as
            // refUserId.
            object.put("userId", Long.valueOf(BaseConfig.getUserId()));
            object.put("refUserId", userId.get());
            HttpClient.getApi(MessageApi.class).addFocus(object)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<CommonModel>() {
                        @Override
                        public void onNext2(@NonNull CommonModel commonModel) {
                            UIUtils.toastMessage("关注成功");
                            // Setting state and focusBg together keeps them in line with the
                            // constructor's rule, so a second click opens the info page instead of
                            // following again.
                            state.set("1");
                            focusBg.set(true);
                            if(iFocus.get() != null)
                                iFocus.get().refreshData();
                            // Posted even when no MyFocus host is set, so other subscribers can
                            // still refresh user info.
                            EventBus.getDefault().post(new FreshUserInfoEvent());
                        }

                        @Override
                        public void onError2(@NonNull Throwable e) {
                            // On failure state and focusBg stay unchanged, so the next click
                            // retries the follow.
                            UIUtils.toastMessage("关注失败");
                        }
                    });
        } else {
            // For an already-followed fan the page opens with an empty nickname, while itemClick
            // passes the model's nickname.
            Navigation.startOthersInfo(userId.get(), "", 0, "其它");
        }


    }


    public void itemClick(View view) {
        Navigation.startOthersInfo(fansModel.getUserId(), fansModel.getUserNickName(), 0, "其它");

    }

    /**
     * Returns a fixed label that does not depend on the state field.
     */
    public String getState() {
        return "关注";
    }


    /**
     * Returns a color resource id, not a color value.
     */
    public int getColor() {
        return R.color.white;
    }

    /**
     * This method and getBackground both always return false.
     */
    public boolean getSex() {
        return false;
    }

    public boolean getBackground() {
        return false;
    }

    /**
     * Implemented by the screen that hosts the list; focusUser calls refreshData after a
     * successful follow.
     */
    public interface MyFocus {
        void refreshData();

        MyFansActivity getActivity();
    }
}
