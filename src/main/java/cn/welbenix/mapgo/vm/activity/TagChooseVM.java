/*
 * Drives a tag-choosing screen. The constructor stores the fragment and type, sets the avatar and
 * requests tags for that type; the response is copied into tagFirstModels, and setdata rebuilds
 * items as one TagChooseListVM per tag. clickComplete needs at least three tags selected in the
 * Taghelper singleton, posts them, and then navigates by isChoose on both success and failure.
 */
package cn.welbenix.mapgo.vm.activity;

import android.databinding.ObservableField;
import android.util.Log;
import android.view.View;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.MainApi;
import cn.welbenix.mapgo.api.TalentApi;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.event.TagRefreshEvent;
import cn.welbenix.mapgo.helper.Taghelper;
import cn.welbenix.mapgo.model.main.TagFirstModel;
import cn.welbenix.mapgo.view.base.BaseFragment;
import cn.welbenix.mapgo.vm.list.TagChooseListVM;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

import org.greenrobot.eventbus.EventBus;

public class TagChooseVM extends BaseRvVM<TagChooseListVM> {
    public final ObservableField<Boolean> submitEnabled = new ObservableField();
    public final ObservableField<String> avatarUrlField = new ObservableField<>();
    /**
     * Every row is a TagChooseListVM shown with item_choose_tag.
     */
    public final OnItemBindClass<TagChooseListVM> itemBinding = new OnItemBindClass<TagChooseListVM>()
            .map(TagChooseListVM.class, 5, R.layout.item_choose_tag); //指定 type 对应的布局
    /**
     * Compared in isChoose; a null value counts as choose mode.
     */
    private String TagType;
    private BaseFragment baseFragment;
    private ArrayList<TagFirstModel> tagFirstModels;
    private int currentPage = 1;
    private int searchPage = 1;
    /**
     * Sent as "type" in the tag request.
     */
    private int type;
    private int scrollY;
    private boolean isRefresh = true;

    /**
     * The avatar is set before the tag request starts.
     */
    public TagChooseVM(BaseFragment baseFragment,int type) {
        tagFirstModels = new ArrayList<>();
        this.baseFragment = baseFragment;
        this.type=type;
        initView();
        initData();

    }

    private void initView() {
        avatarUrlField.set(AppConfig.getAppConfig().getUserModel().getIcon());
    }

    /**
     * 当前是否是选择标签页面
     *
     * @return true 是 false 不是（修改标签页面）
     */
    public boolean isChoose() {
        // Calling equals on the literal keeps a null TagType from throwing.
        return !"tag_modify".equals(TagType);
    }


    private void initData() {
        // Without a fragment there is no lifecycle to bind and no activity for the rows, so no
        // request is made.
        if (baseFragment == null) {
            return;
        }

        JSONObject jsonObject = new JSONObject();

        jsonObject.put("type", type);

        // The request is bound to the fragment's lifecycle, and results are handled on the main
        // thread.
        HttpClient.getApi(TalentApi.class)
                .noVeritySkill(jsonObject)
                .subscribeOn(Schedulers.io())
                .compose(baseFragment.bindToLifecycle())//可以查看finish的时候是否停止请求
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<TagFirstModel>>() {
                    @Override
                    public void onNext2(@NonNull List<TagFirstModel> list) {
                        // An empty response leaves the current tags and rows as they are.
                        if (list.size() > 0) {
                            updateData(list);
                            Log.i("fansModels", "" + tagFirstModels.size());
                        }
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private void updateData(List<TagFirstModel> tagFirstModelList) {
        // Clearing happens before the null check, so a null list empties tagFirstModels but leaves
        // items unchanged because setdata is not reached.
        if (isRefresh) {
            tagFirstModels.clear();
        }
        if (tagFirstModelList == null) {
            return;
        }

        loadModel(tagFirstModelList);

        if (tagFirstModels != null) {
            setdata();
        }

    }


    /**
     * Appends in the given order and does not remove duplicates.
     */
    public void loadModel(List<TagFirstModel> homeModels) {

        for (int i = 0; i < homeModels.size(); i++) {
            tagFirstModels.add(homeModels.get(i));
        }

    }

    /**
     * Rebuilds items completely from tagFirstModels, giving each row the fragment's activity.
     */
    public void setdata() {
        items.clear();
        if (tagFirstModels.size() > 0) {
            for (int i = 0; i < tagFirstModels.size(); i++) {
                items.add(new TagChooseListVM(tagFirstModels.get(i), baseFragment.getActivity()));
            }

        }


    }

    public void clickLogin(View view) {
    }

    public void clickComplete() {
        // Fewer than three selected tags shows a toast and sends nothing.
        if (Taghelper.getInstance().getTagSecModels().size() < 3) {
            UIUtils.toastMessage("请至少选择三个标签");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        // The helper's selected tags are sent as "interestLabel".
        jsonObject.put("interestLabel", Taghelper.getInstance().getTagSecModels());
        HttpClient.getApi(MainApi.class)
                .getInterestLabelModify(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNext2(@NonNull Object o) {
                        // Choose mode goes to the main screen; modify mode returns to the
                        // modify-tag screen and posts TagRefreshEvent.
                        if (isChoose()) {
                            Navigation.startMain();
                        } else {
                            Navigation.startModifyTag();
                            EventBus.getDefault().post(new TagRefreshEvent());
                        }


                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        // A failure navigates the same way but posts no refresh event.
                        if (isChoose()) {
                            Navigation.startMain();
                        } else {
                            Navigation.startModifyTag();
                        }
                    }
                });


    }

    /**
     * The scroll value is accepted and ignored.
     */
    public final ReplyCommand<Integer> recyclerScrollCommand = new ReplyCommand<>(new Consumer<Integer>() {
        @Override
        public void accept(@NonNull Integer integer) {
        }
    });
}
