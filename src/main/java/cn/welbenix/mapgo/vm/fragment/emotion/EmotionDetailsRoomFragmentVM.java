/*
 * Shows today's class schedule as one flat list in which each title row is followed by its content
 * rows, all fetched in a single request with no page number. The view model is its own refresh
 * listener: load-more is turned off and onRefresh just fetches again. Because nothing here sets
 * isRefresh to false, every response clears and rebuilds items. While rebuilding, it counts rows
 * to find the title whose time text contains the current two-digit hour, and on the first load
 * only it scrolls the RecyclerView to that row.
 */
package cn.welbenix.mapgo.vm.fragment.emotion;

import android.annotation.TargetApi;
import android.os.Build;

import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnRefreshLoadMoreListener;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.EmotionApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.FragmentEmotionDetailsRoomBinding;
import cn.welbenix.mapgo.model.emotion.ClassModel;
import cn.welbenix.mapgo.model.emotion.TodayClassModel;
import cn.welbenix.mapgo.view.fragment.emotion.EmotionDetailsRoomFragment;
import cn.welbenix.mapgo.vm.list.emotion.ClassTodayContentListVM;
import cn.welbenix.mapgo.vm.list.emotion.ClassTodayTitleListVM;
import cn.welbenix.mapgo.vm.list.emotion.EmotionEmptyListVM;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class EmotionDetailsRoomFragmentVM extends BaseRvVM<ListVM> implements OnRefreshLoadMoreListener {
    private EmotionDetailsRoomFragment fragment;
    private FragmentEmotionDetailsRoomBinding binding;
    private int currentPage = 1;
    private boolean isRefresh = true;
    /**
     * Running adapter index of the next row added by updata, which puts title positions into
     * timePostion.
     */
    private int currentPosition = 0;
    /**
     * Index of the last title row whose time matched the current hour. It stays 0 if none matched,
     * so the first scroll goes to the top.
     */
    private int timePostion =0;
    /**
     * Makes the automatic scroll happen only after the first successful load.
     */
    private boolean isFirst=true;

    public EmotionDetailsRoomFragmentVM(EmotionDetailsRoomFragment fragment, FragmentEmotionDetailsRoomBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
        initRefresh();
        getData();
    }

    private void getData() {
        JSONObject jsonObject = new JSONObject();
        // The body is an empty JSON object, so every call fetches the whole day.
        HttpClient.getApi(EmotionApi.class).getTodayClassList(jsonObject).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<List<TodayClassModel>>() {
            @Override
            public void onNext2(@NonNull List<TodayClassModel> todayClassModels) {
                if (isRefresh) {
                    binding.refresh.finishRefresh();
                } else {
                    binding.refresh.finishLoadMore();
                }

                // A null response only finishes the indicator and leaves the current rows in
                // place.
                if (todayClassModels != null) {
                    updata(todayClassModels);
                }
            }

            @Override
            public void onError2(@NonNull Throwable e) {
                if (isRefresh) {
                    binding.refresh.finishRefresh();
                } else {
                    binding.refresh.finishLoadMore();
                }
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    private void updata(List<TodayClassModel> model) {
        // isRefresh is always true in this class, so each load replaces the whole list.
        if (isRefresh) {
            items.clear();
        }

        // An empty result shows the empty row with its image. The loop below then adds nothing.
        if (model == null || model.size() == 0) {
            EmotionEmptyListVM emptyListVM=new EmotionEmptyListVM();
            items.add(emptyListVM);
            emptyListVM.titleField.set("您的恋爱导师正在备课中，请耐心等待～");
            emptyListVM.isShowEmotionImg.set(true);
        }
        for (TodayClassModel classModel : model) {
            items.add(new ClassTodayTitleListVM(classModel));
            // getTimeHour gives a zero-padded hour, so at 9:40 any title whose time contains "09"
            // matches. If several titles match, the last one wins.
            if (classModel.getTime().contains(getTimeHour())){
                timePostion=currentPosition;
            }
            // Counts the title row. Example: a title at 0 with two content rows moves the count to
            // 3, so the next title sits at index 3.
            currentPosition=currentPosition+1;
            for (ClassModel contentModel : classModel.getList()) {
                items.add(new ClassTodayContentListVM(contentModel));
                currentPosition=currentPosition+1;
            }
        }

        //滚动到当前时间点
        if (isFirst){
            // Only the first load scrolls. Later refreshes keep the user's scroll position.
            binding.rcvList.scrollToPosition(timePostion);
            isFirst=false;
        }

    }

    private void initRefresh() {
        binding.refresh.setRefreshHeader(new ClassicsHeader(fragment.getActivity()));
        binding.refresh.setRefreshFooter(new ClassicsFooter(fragment.getActivity()));
        binding.refresh.setEnableAutoLoadMore(false);
        // With load-more disabled, the empty onLoadMore below is never used.
        binding.refresh.setEnableLoadMore(false);
        binding.refresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onLoadMore(@android.support.annotation.NonNull RefreshLayout refreshlayout) {
    }

    @Override
    public void onRefresh(@android.support.annotation.NonNull RefreshLayout refreshlayout) {
        // Setting isRefresh keeps the callback finishing the header, not the footer.
        isRefresh = true;
        currentPage = 1;
        getData();
    }

    /**
     * View type 0 is a title row, 1 is a content row and 100 is the empty row. All of them are
     * bound to variable id 5.
     */
    public final OnItemBind<ListVM> itemBinding = new OnItemBind<ListVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, ListVM item) {
            switch (item.getViewType()) {
                case 0:
                    itemBinding.set(5, R.layout.item_classtoday_title);
                    break;
                case 1:
                    itemBinding.set(5, R.layout.item_classtoday_content);
                    break;
                case 100:
                    itemBinding.set(5, R.layout.item_emotion_empty);
                    break;
            }
        }
    };
    /**
     * 获取当前时间 时
     */
    private String getTimeHour() {
        // HOUR_OF_DAY runs from 0 to 23 in local time. Hours below 10 get a leading zero, so 7
        // becomes "07" and 15 stays "15".
        String name = "";
        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        if (hour < 10) {
            name = "0" + hour;
        } else {
            name = hour + "";
        }
        return name;
    }
}
