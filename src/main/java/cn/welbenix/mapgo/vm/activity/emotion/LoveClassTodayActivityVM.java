/*
 * Loads today's class schedule and shows it as a flat list inside a pull-to-refresh layout.
 * Construction sets up the refresh layout and then requests the list, and each pull-to-refresh
 * repeats that request. On success, the response is flattened into the shared items list as one
 * title row per group followed by one row per class in that group. An empty response gets a
 * placeholder row instead. On the first load, the list scrolls to the group whose time text
 * contains the current hour; load-more is switched off, so every result replaces the rows.
 */
package cn.welbenix.mapgo.vm.activity.emotion;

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
import cn.welbenix.mapgo.databinding.ActivityLoveclassToadyBinding;
import cn.welbenix.mapgo.model.emotion.ClassModel;
import cn.welbenix.mapgo.model.emotion.TodayClassModel;
import cn.welbenix.mapgo.view.activity.emotion.LoveClassTodayActivity;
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

public class LoveClassTodayActivityVM extends BaseRvVM implements OnRefreshLoadMoreListener {

    private ActivityLoveclassToadyBinding binding;
    private LoveClassTodayActivity activity;
    private int currentPage = 1;
    private boolean isRefresh = true;

    /**
     * Running count of rows appended by updata, used as the adapter position of the next row
     * added.
     */
    private int currentPosition = 0;
    /**
     * Row position of the last title whose group time matched the current hour; it stays 0 when
     * nothing matched, so the first scroll then goes to the top.
     */
    private int timePostion = 0;

    /**
     * 是否是第一次加载
     */
    private boolean isFirst = true;

    /**
     * initRefresh runs before getData, so the header, footer and listener already exist when a
     * response arrives to finish them.
     */
    public LoveClassTodayActivityVM(ActivityLoveclassToadyBinding binding, LoveClassTodayActivity activity) {
        this.binding = binding;
        this.activity = activity;

        initRefresh();
        getData();
    }

    private void getData() {
        JSONObject json = new JSONObject();

        // The request body is an empty JSON object; the call runs on an IO thread and its
        // callbacks on the main thread, where items and the refresh layout are touched.
        HttpClient.getApi(EmotionApi.class).getTodayClassList(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<TodayClassModel>>() {
                    @Override
                    public void onNext2(@NonNull List<TodayClassModel> list) {
                        // The refresh header or footer must be finished on success so the spinner
                        // stops; onError2 finishes them as well.
                        if (isRefresh) {
                            binding.rfLayout.finishRefresh();
                        } else {
                            binding.rfLayout.finishLoadMore();
                        }
                        // A null list leaves the current rows untouched.
                        if (null != list) {
                            updata(list);
                        }
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        // On failure the rows stay as they were; only the spinner is stopped.
                        if (isRefresh) {
                            binding.rfLayout.finishRefresh();
                        } else {
                            binding.rfLayout.finishLoadMore();
                        }
                    }
                });
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    private void updata(List<TodayClassModel> list) {
        // Rows from the previous load are dropped before rebuilding; isRefresh is never set false
        // in this class, so this runs on every load.
        if (isRefresh) {
            items.clear();
        }

        // Adds a placeholder row with a fixed waiting message and the emotion image shown; for an
        // empty list the loop below adds nothing after it.
        if (null == list || list.size() == 0) {
            EmotionEmptyListVM emotionEmptyListVM = new EmotionEmptyListVM();
            items.add(emotionEmptyListVM);
            emotionEmptyListVM.titleField.set("您的恋爱导师正在备课中，请耐心等待～");
            emotionEmptyListVM.isShowEmotionImg.set(true);
        }


        // Example on the first load: groups holding 2 and 3 classes give a title at 0, contents at
        // 1 to 2, a title at 3 and contents at 4 to 6; if only the second group's time matches,
        // timePostion becomes 3.
        for (TodayClassModel todayClassModel : list) {
            items.add(new ClassTodayTitleListVM(todayClassModel));
            // getTimeHour returns a two-digit hour, so at 9 o'clock any time text containing "09"
            // matches; when several groups match, the last one wins.
            if (todayClassModel.getTime().contains(getTimeHour())) {
                timePostion = currentPosition;
            }
            ++currentPosition;

            for (ClassModel classModel : todayClassModel.getList()) {
                items.add(new ClassTodayContentListVM(classModel));
                ++currentPosition;
            }
        }

        // Scrolls only once, after the first successful load with a non-null list; later refreshes
        // do not scroll.
        if (isFirst) {
            binding.rcvList.scrollToPosition(timePostion);
            isFirst = false;
        }

    }

    /**
     * Installs the classic header and footer and routes refresh events to this object; both auto
     * load-more and load-more are turned off, so only pull-to-refresh triggers new requests.
     */
    private void initRefresh() {
        binding.rfLayout.setRefreshHeader(new ClassicsHeader(activity));
        binding.rfLayout.setRefreshFooter(new ClassicsFooter(activity));
        binding.rfLayout.setEnableAutoLoadMore(false);
        //TODO 今日课程无加载更多
        binding.rfLayout.setEnableLoadMore(false);
        binding.rfLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * Left empty because load-more is disabled in initRefresh.
     */
    @Override
    public void onLoadMore(@android.support.annotation.NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@android.support.annotation.NonNull RefreshLayout refreshLayout) {
        // Sets the refresh flag so that updata clears the rows and the callbacks finish the
        // header, not the footer.
        isRefresh = true;
        currentPage = 1;
        getData();
    }

    public void clickFinish() {
        // Delegates to the activity's back handling, so closing from the layout behaves like the
        // back key.
        activity.onBackPressed();
    }

    /**
     * Picks the row layout from the item's view type: 0 uses the title layout, 1 the content
     * layout and 100 the empty placeholder; any other view type sets no layout on the binding.
     */
    public final OnItemBind<ListVM> itemBinding = new OnItemBind<ListVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, ListVM item) {
            int viewType = item.getViewType();
            switch (viewType) {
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
     * Current hour of day in 24-hour form, zero-padded to two digits: 7 gives "07" and 14 gives
     * "14".
     */
    private String getTimeHour() {
        int intHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return intHour < 10 ? ("0" + intHour) : ("" + intHour);
    }
}
