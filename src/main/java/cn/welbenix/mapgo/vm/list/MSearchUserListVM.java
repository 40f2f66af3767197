/*
 * Backs one search-result row for a user. The state string "0" means not followed and any other
 * value means followed. stateBoolean mirrors this so repeat follow taps return early. A successful
 * follow request sets both, and the bound getters then report the followed look.
 */
package cn.welbenix.mapgo.vm.list;

import android.app.Activity;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.text.SpannableString;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.MessageApi;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.model.message.CommonModel;
import cn.welbenix.mapgo.vm.fragment.MSearchUserFragmentVM;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 搜索用户
 */

public class MSearchUserListVM extends ListVM {
    public final ObservableField<MSearchUserFragmentVM.IFocus> iFocus = new ObservableField<>();
    public final ObservableField<Long> userId = new ObservableField<>();
    public final ObservableField<Integer> connerBgResIdField = new ObservableField<>();
    public final ObservableField<SpannableString> userNickName = new ObservableField<>();
    public final ObservableField<String> userAvatar = new ObservableField<>();
    public final ObservableField<String> sex = new ObservableField<>();
    public final ObservableField<String> userAge = new ObservableField<>();
    public final ObservableField<String> distance = new ObservableField<>();
    public final ObservableField<Boolean> stateBoolean = new ObservableField<>(false);
    public final ObservableField<String> state = new ObservableField<>();
    public final ObservableField<String> head = new ObservableField<>();
    public final ObservableField<String> userText = new ObservableField<>();
    public final ObservableField<String> remark = new ObservableField<>();
    public final ObservableField<SpannableString> remarkMerge = new ObservableField<>();
    private Activity activity;

    public MSearchUserListVM(Activity activity) {
        this.activity = activity;
    }

    /**
     * 关注用户
     */
    public void focusUser(MSearchUserListVM vm) {
        // The early return checks this item's flag, while the request needs a vm whose iFocus is
        // set; without one nothing is sent.
        if (stateBoolean.get()) {//已经关注,不走关注接口
            return;
        }
        if (vm != null && vm.iFocus.get() != null) {
            vm.iFocus.get().getActivity().getContext();
            //构造请求RequestBody
            JSONObject obj = new JSONObject();
            obj.put("userId", BaseConfig.getUserId());
            obj.put("refUserId", userId.get());

            HttpClient.getApi(MessageApi.class).addFocus(obj)
                    .subscribeOn(Schedulers.io())//请求在io线程执行
                    .compose(iFocus.get().getActivity().bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())//结果回调在主线程
                    .subscribe(new BaseObserver<CommonModel>(activity) {
                        @Override
                        public void onNext2(@NonNull CommonModel commonModel) {
                            UIUtils.toastMessage("关注成功");
                            // Setting state to "1" flips getState and getColor, and stateBoolean
                            // makes later taps return before the request.
                            state.set("1");
                            stateBoolean.set(true);
                        }

                        @Override
                        public void onError2(@NonNull Throwable e) {
                            // Any failure shows the same fixed message and leaves both fields
                            // unchanged.
                            UIUtils.toastMessage("关注失败");
                        }
                    });
        }
    }

    /**
     * Any value other than "0" counts as followed, so state must be set before binding.
     */
    public boolean getState() {
        return !state.get().equals("0");
    }

    public boolean getSex() {
        return sex.get().equals("0");
    }

    public int getColor() {
        // The "0" (not followed) state uses the white colour resource; every other state uses
        // color_999999.
        return state.get().equals("0") ? R.color.white : R.color.color_999999;
    }

    public boolean getBackground() {
        // Uses the same test as getSex, so the background follows sex rather than follow state.
        return sex.get().equals("0");
    }

    //点击去个人资料界面
    public void clickToOther() {
        // The nickname spannable is passed as plain text, so userNickName must be set.
        Navigation.startOthersInfo(userId.get(), userNickName.get().toString(), 0, "聊天窗口");
    }
}
