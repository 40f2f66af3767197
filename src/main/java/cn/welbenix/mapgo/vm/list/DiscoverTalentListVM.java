/*
 * Backs a list row that shows a strip of up to three recommended users, keeping each user's id,
 * avatar, nickname, label and follow icon in parallel observable lists indexed by position. The
 * constructor and clickReload both feed setModel, which rebuilds every list from a model list, and
 * controlView derives three per-slot visibility flags from the count. Taps arrive by position:
 * clickOthers opens that user's profile, while clickFollow looks up the id and hands it to
 * clickFocus, which sends the follow request and switches only that slot's icon on success. Both
 * requests are tied to the owning fragment's lifecycle.
 */
package cn.welbenix.mapgo.vm.list;

import android.databinding.ObservableArrayList;

import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.DiscoverApi;
import cn.welbenix.mapgo.api.MessageApi;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.model.TalentModel;
import cn.welbenix.mapgo.model.message.CommonModel;
import cn.welbenix.mapgo.view.fragment.DiscoverListFragment;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DiscoverTalentListVM extends ListVM {
    /**
     * One flag per display slot; controlView writes three entries for a count of 0 to 3, and the
     * layout reads them to hide unused slots.
     */
    public final ObservableArrayList<Boolean> isItemVisiable = new ObservableArrayList<>();
    public final ObservableArrayList<Long> userIdListField = new ObservableArrayList<>();
    public final ObservableArrayList<String> iconUrlListField = new ObservableArrayList<>();
    public final ObservableArrayList<String> nickListField = new ObservableArrayList<>();
    public final ObservableArrayList<String> tagListField = new ObservableArrayList<>();
    public final ObservableArrayList<Integer> focusStatusField = new ObservableArrayList<>();
    /**
     * Drawable resource ids for each user's follow button, chosen by initFocusStatus and stored at
     * the same index as that user in userIdListField.
     */
    public final ObservableArrayList<Integer> focusSrcField = new ObservableArrayList<>();
    private DiscoverListFragment fragment;

    public DiscoverTalentListVM(DiscoverListFragment fragment,List<TalentModel> models) {
        this.fragment = fragment;
        setModel(models);
        controlView(models.size());
    }

    /**
     * 点击重新加载
     */
    public void clickReload() {
        JSONObject req = new JSONObject();
        // The reload request is keyed on the signed-in user's id taken from the app config.
        req.put("userId", AppConfig.getAppConfig().getUserModel().getUserId());

        HttpClient.getApi(DiscoverApi.class)
                .getTalentList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragment.bindToLifecycle())
                .subscribe(new BaseObserver<List<TalentModel>>() {
                    @Override
                    public void onNext2(@NonNull List<TalentModel> models) {
                        // A successful reload replaces every list's contents; on error the rows
                        // already shown are left as they were.
                        setModel(models);
                    }
                    @Override
                    public void onError2(@NonNull Throwable e) {

                    }
                });
    }

    /**
     * 赋值
     */
    private void setModel(List<TalentModel> models) {
        // Clearing every list first keeps them the same length, so one position refers to one user
        // across all of them.
        isItemVisiable.clear();
        userIdListField.clear();
        iconUrlListField.clear();
        nickListField.clear();
        tagListField.clear();
        focusStatusField.clear();
        focusSrcField.clear();

        controlView(models.size());
        // Each model appends exactly one entry per list, in order, so the talent at index i of
        // models lives at position i.
        for (TalentModel model : models) {
            userIdListField.add(model.getUserId());
            iconUrlListField.add(model.getAvatar());
            nickListField.add(model.getUserName());
            tagListField.add(model.getLabel());
            // Every user starts with the not-followed icon; the model's own follow state is not
            // read here.
            focusSrcField.add(initFocusStatus(false));
        }
    }

    /**
     * 控制显示的item
     */
    private ObservableArrayList<Boolean> controlView(int number) {
        isItemVisiable.clear();
        // Example: two models give [true, true, false], showing the first two slots. Counts above
        // 3 match no case, so the flag list stays empty.
        switch (number) {
            case 1:
                isItemVisiable.add(true);
                isItemVisiable.add(false);
                isItemVisiable.add(false);
                break;
            case 2:
                isItemVisiable.add(true);
                isItemVisiable.add(true);
                isItemVisiable.add(false);
                break;
            case 3:
                isItemVisiable.add(true);
                isItemVisiable.add(true);
                isItemVisiable.add(true);
                break;
            case 0:
                isItemVisiable.add(false);
                isItemVisiable.add(false);
                isItemVisiable.add(false);
                break;
        }
        return isItemVisiable;
    }

    public void clickFollow(int position) {
        // position must be a valid index into the lists built by setModel; ArrayList access
        // outside them throws.
        long userId = userIdListField.get(position);
        clickFocus(userId, position);
    }

    /**
     * 点击其他
     */
    public void clickOthers(int position) {
        long userId = userIdListField.get(position);
        String nick = nickListField.get(position);
        Navigation.startOthersInfo(userId, nick, 0, "其它");
    }

    /**
     * 关注
     */
    public void clickFocus(final long userId, final int position) {
        // 点击关注接口
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("refUserId", userId);

        // The follow request runs on the IO scheduler, and its result is delivered on the main
        // thread, where the observable list is updated.
        HttpClient.getApi(MessageApi.class)
                .addFocus(jsonObject)
                .subscribeOn(Schedulers.io())
                .compose(fragment.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommonModel>(fragment.getContext(), false) {
                    @Override
                    public void onNext2(@NonNull CommonModel commonModel) {
                        // Only the tapped slot's icon changes; nothing is reloaded from the
                        // server.
                        focusSrcField.set(position, initFocusStatus(true));
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        // On failure a short toast is shown and the icon keeps its not-followed
                        // image.
                        ToastUtils.showShort("关注失败");
                    }
                });
    }

    /**
     * 关注状态
     */
    private int initFocusStatus(boolean status) {
        // true maps to the already-followed drawable, false to the follow drawable.
        return  status ? R.drawable.ic_already_concert : R.drawable.ic_daren_follow;
    }

    @Override
    public int getViewType() {
        // Fixed view type that identifies this row kind to the list adapter.
        return 7;
    }
}
