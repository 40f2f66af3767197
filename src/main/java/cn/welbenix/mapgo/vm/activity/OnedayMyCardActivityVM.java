/*
 * Loads the user's own card, lets them edit its text and tags, and publishes it. The constructor
 * resets the two static id lists and fetches the card. The response fills the text box, puts the
 * selected labels into the inherited items list and puts the description labels into diffItems.
 * clickPublish checks the text and the selected-label list, then upLoadData sends the text and
 * both id lists and closes the page after success. Because the id lists are static, every instance
 * and any code that adds to them share them.
 */
package cn.welbenix.mapgo.vm.activity;

import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.DiscoverApi;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityOnedayMycardBinding;
import cn.welbenix.mapgo.model.oneday.OnedayLabelModel;
import cn.welbenix.mapgo.model.oneday.OnedayMyCardModel;
import cn.welbenix.mapgo.utils.CallUtil;
import cn.welbenix.mapgo.view.activity.OnedayMyCardActivity;
import cn.welbenix.mapgo.vm.list.OnedayTagListVM;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

public class OnedayMyCardActivityVM extends BaseRvVM<ListVM> {
    private OnedayMyCardActivity activity;
    private ActivityOnedayMycardBinding cvb;
    private List<OnedayTagListVM> listOfTagListVm;
    public static List<String> listOfSelectLabel ;//已经选择的标签id集合
    public static List<String> listOfDescription ;//描述标签的id集合
    /**
     * itemBinding and itemBindingNext use the same layout and binding variable 5: the first serves
     * items and the second serves diffItems.
     */
    public final ItemBinding<ListVM> itemBinding = ItemBinding.of(5, R.layout.item_oneday_tag);
    public final ItemBinding<OnedayTagListVM> itemBindingNext = ItemBinding.of(5, R.layout.item_oneday_tag);
    /**
     * Compared through OnedayTagListVM.DIFF_CALLBACK whenever updata replaces its contents.
     */
    public final DiffObservableList<OnedayTagListVM> diffItems = new DiffObservableList<>(OnedayTagListVM.DIFF_CALLBACK);


    public OnedayMyCardActivityVM(OnedayMyCardActivity activity,ActivityOnedayMycardBinding cvb){
        this.activity = activity;
        this.cvb = cvb;
        // Both static lists are replaced with empty ones each time this view model is built, so
        // ids from an earlier instance are not carried into this one.
        listOfSelectLabel = new ArrayList<>();
        listOfDescription = new ArrayList<>();
        getMyCardData();
    }

    /**
     * 获取我的卡片数据
     */
    private void getMyCardData() {
        JSONObject object =  new JSONObject();
        // The request carries only the current user's id, taken from AppConfig.
        object.put("userId",AppConfig.getAppConfig().getUserModel().getUserId());
        HttpClient.getApi(DiscoverApi.class).getMyCardData(object)
                .subscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OnedayMyCardModel>() {
                    @Override
                    public void onNext2(@NonNull OnedayMyCardModel onedayMyCardModel) {
                        cvb.etInput.setText(onedayMyCardModel.getContent());
                        // Places the cursor after the last character of the loaded text.
                        cvb.etInput.setSelection(onedayMyCardModel.getContent().length());
                        updata(0,onedayMyCardModel.getSelectLabel());
                        updata(1,onedayMyCardModel.getDescriptionLabel());
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {

                    }
                });

    }

    /**
     * Type 0 appends the selected labels to items, each wrapped with flag 0. Any other type builds
     * a fresh list of flag-1 wrappers and hands it to diffItems.update, which replaces the whole
     * description list instead of appending to it.
     */
    private void updata(int type ,List<OnedayLabelModel> list){
        if(type==0)
        for(OnedayLabelModel model : list ){
            items.add(new OnedayTagListVM(model,0));
        }
        else {
            listOfTagListVm = new ArrayList<>();
            for(OnedayLabelModel model : list ){
                listOfTagListVm.add(new OnedayTagListVM(model,1));
            }
            diffItems.update(listOfTagListVm);
        }
    }

    @Override
    public void detach() {
        super.detach();
    }

    /**
     * 退出页面
     */
    public void clickBack(){
        activity.finish();
    }

    /**
     * 发布卡片
     */
    public void clickPublish(){
        // Length is counted after trimming, so "   abc   " counts as 3 and is rejected. The text
        // that is sent keeps its spaces.
        if(cvb.etInput.getText().toString().trim().length()<10){
            ToastUtils.showShort("填写的内容不能少于10个字");
            return;
        }
        // Only the selected-label list must be non-empty; the description list may be empty.
        if(listOfSelectLabel.size()==0){
            ToastUtils.showShort("最少选择一个标签");
            return;
        }
        upLoadData();

    }


    /**
     * 上传我的卡片数据
     */
    private void upLoadData() {
        JSONObject object = new JSONObject();
        object.put("selectLabelId",listOfSelectLabel);
        object.put("descriptionLabelId",listOfDescription);
        object.put("content",cvb.etInput.getText().toString());
        HttpClient.getApi(DiscoverApi.class).operateMyCard(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onNext2(@NonNull String s) {
                        ToastUtils.showShort("发布成功");
                        // After the success toast, the page closes after a delay of 500 passed to
                        // CallUtil.asyncCall.
                        CallUtil.asyncCall(500,()->activity.finish());

                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {

                    }
                });
    }



}
