/*
 * Builds one scrolling list for an emotion home screen from a single network response. The
 * constructor sets up the refresh layout and then requests the page model. The response arrives on
 * the main thread, and updata appends row view models to the inherited items list in display
 * order. itemBinding then picks a layout for each row from its view type, so each row class must
 * report one of the types handled there. Refresh and load-more are switched off, so the list is
 * filled once per instance.
 */
package cn.welbenix.mapgo.vm.activity.emotion;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnRefreshLoadMoreListener;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.EmotionApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityEmotionareaBinding;
import cn.welbenix.mapgo.model.emotion.EmotionClassModel;
import cn.welbenix.mapgo.model.emotion.EmotionPageModel;
import cn.welbenix.mapgo.view.activity.emotion.EmotionAreaActivity;
import cn.welbenix.mapgo.vm.list.emotion.EmotionAreaHeadListVM;
import cn.welbenix.mapgo.vm.list.emotion.EmotionAreaPicListVM;
import cn.welbenix.mapgo.vm.list.emotion.EmotionAreaRoomListVM;
import cn.welbenix.mapgo.vm.list.emotion.EmotionAreaTitleListVM;
import cn.welbenix.mapgo.vm.list.emotion.EmotionClassListVM;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class EmotionAreaActivityVM extends BaseRvVM implements OnRefreshLoadMoreListener {
    private EmotionAreaActivity activity;
    private ActivityEmotionareaBinding binding;
    /**
     * Starts false, but the constructor sets it true before any request is made, so bound views
     * see true from the start.
     */
    public final ObservableField<Boolean> isShowClassRoom = new ObservableField<>(false);
    public EmotionAreaActivityVM(EmotionAreaActivity activity, ActivityEmotionareaBinding binding) {
        this.activity = activity;
        this.binding = binding;
        isShowClassRoom.set(true);
        // initRefresh reads both binding and activity, so both fields must be assigned before it
        // runs.
        initRefresh();
        getData();
    }

    private void getData() {
        // Sends an empty JSON body. The request is subscribed on the io scheduler and observed on
        // the main thread, so updata changes the bound list on the UI thread.
        HttpClient.getApi(EmotionApi.class).emotionHomePage(new JSONObject()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<EmotionPageModel>() {
                    @Override
                    public void onNext2(EmotionPageModel emotionModel) {
                        updata(emotionModel);
                    }

                    // A failed request leaves items unchanged and shows no message.
                    @Override
                    public void onError2(Throwable e) {

                    }
                });
    }

    /**
     * Appends rows and never clears them, in this order: the top banner; a title with argument 0
     * and the open-class row when getOpenClass is non-null; a title with argument 1; one
     * EmotionClassListVM per daily item; and the bottom banner when present. With an open class,
     * two daily items and a bottom banner, that is 1 + 2 + 1 + 2 + 1 = 7 rows.
     */
    private void updata(EmotionPageModel emotionModel) {
        items.add(new EmotionAreaHeadListVM(emotionModel.getEmotionTopBanner()));
        if (emotionModel.getOpenClass() != null){
            items.add(new EmotionAreaTitleListVM(0));
            items.add(new EmotionAreaRoomListVM(emotionModel.getOpenClass()));
        }

        items.add(new EmotionAreaTitleListVM(1));
        for (EmotionClassModel emotionClassModel: emotionModel.getDailyEmotion()) {
            items.add(new EmotionClassListVM(emotionClassModel, 2));
        }

        if (emotionModel.getBottomBanner() != null){
            items.add(new EmotionAreaPicListVM(emotionModel.getBottomBanner()));
        }

    }

    /**
     * Maps each row's view type to a layout, always under binding variable id 5. Types outside 0
     * to 4 fall to default and get no layout set.
     */
    public final OnItemBind<ListVM> itemBinding = new OnItemBind<ListVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, ListVM item) {
            switch (item.getViewType()){
                case 0:
                    itemBinding.set(5,R.layout.item_emotionarea_head);
                    break;
                case 1: //课程分类列表
                    itemBinding.set(5,R.layout.item_emotionarea_classlist);
                    break;
                case 2:
                    itemBinding.set(5,R.layout.item_class_lovaart);
                    break;
                case 3:
                    itemBinding.set(5,R.layout.item_emotionarea_room);
                    break;
                case 4:
                    itemBinding.set(5, R.layout.item_emotionarea_pic);
                    break;
                default:
                    break;
            }
        }
    };

    private void initRefresh() {
        // The header and footer are installed even though the calls below disable auto load-more,
        // load-more and refresh.
        binding.rfLayout.setRefreshHeader(new ClassicsHeader(activity));
        binding.rfLayout.setRefreshFooter(new ClassicsFooter(activity));
        binding.rfLayout.setEnableAutoLoadMore(false);//关闭自动加载
        binding.rfLayout.setEnableLoadMore(false);//关闭加载
        binding.rfLayout.setEnableRefresh(false);//关闭刷新
        // Both listener callbacks below are empty, and both gestures are disabled above.
        binding.rfLayout.setOnRefreshLoadMoreListener(this);
    }

    public void clickBack(){
        // Leaves the screen through ActivityUtils.pop rather than the activity's own back
        // handling.
        ActivityUtils.pop();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }
}
