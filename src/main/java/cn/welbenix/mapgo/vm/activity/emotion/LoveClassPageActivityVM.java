/*
 * Lists the classes returned by getLiveClassList in a list that supports pull-to-refresh and
 * paging. After a refresh the list starts with a header row, plus an empty-state row when nothing
 * comes back. The constructor wires the refresh layout and loads the first page. onRefresh and
 * onLoadMore set currentPage and isRefresh, getData sends the page number, and upData turns the
 * response into rows. changeNum updates the online count of rows whose room id matches a
 * VoiceRoomEvent.
 */
package cn.welbenix.mapgo.vm.activity.emotion;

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
import cn.welbenix.mapgo.databinding.ActivityLoveclasspageBinding;
import cn.welbenix.mapgo.event.VoiceRoomEvent;
import cn.welbenix.mapgo.model.emotion.ClassModel;
import cn.welbenix.mapgo.view.activity.emotion.LoveClassPageActivity;
import cn.welbenix.mapgo.vm.list.emotion.ClassHeadListVM;
import cn.welbenix.mapgo.vm.list.emotion.ClassListVM;
import cn.welbenix.mapgo.vm.list.emotion.EmotionEmptyListVM;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class LoveClassPageActivityVM extends BaseRvVM implements OnRefreshLoadMoreListener {

    private ActivityLoveclasspageBinding binding;
    private LoveClassPageActivity activity;
    /**
     * Next page to ask for. It is reset to 1 on refresh and advanced on each successful response.
     */
    private int currentPage = 1;
    private boolean isRefresh = true;

    /**
     * Maps view types 0, 1 and 100 to the header, class and empty-state layouts. Rows of any other
     * type get no layout set here.
     */
    public final OnItemBind<ListVM> itemBinding = new OnItemBind<ListVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, ListVM item) {
            switch (item.getViewType()) {
                case 0:
                    itemBinding.set(5, R.layout.item_loveclass_head);
                    break;
                case 1:
                    itemBinding.set(5, R.layout.item_loveclass);
                    break;
                case 100:
                    itemBinding.set(5, R.layout.item_emotion_empty);
                    break;
                      default:break;
            }
        }


    };

    public LoveClassPageActivityVM(ActivityLoveclasspageBinding binding, LoveClassPageActivity activity) {
        this.binding = binding;
        this.activity = activity;
        initRefresh();
        // isRefresh starts true, so the first page clears the list and adds the header row.
        getData();

    }

    private void initRefresh() {
        binding.rfLayout.setRefreshHeader(new ClassicsHeader(activity));
        binding.rfLayout.setRefreshFooter(new ClassicsFooter(activity));
        binding.rfLayout.setEnableAutoLoadMore(false);
        binding.rfLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onViewModelCreated() {
        super.onViewModelCreated();

    }

    @Override
    public void detach() {
        super.detach();
    }

    private void getData() {
        JSONObject object = new JSONObject();
        // The page number is the only field sent.
        object.put("currentPage", currentPage);
        HttpClient.getApi(EmotionApi.class)
                .getLiveClassList(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ClassModel>>() {
                    @Override
                    public void onNext2(@NonNull List<ClassModel> classModels) {
                        // Stops whichever spinner the current request came from before the rows
                        // change.
                        if (isRefresh) {
                            binding.rfLayout.finishRefresh();
                        } else {
                            binding.rfLayout.finishLoadMore();
                        }
                        upData(classModels);
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        if (isRefresh) {
                            binding.rfLayout.finishRefresh();
                        } else {
                            binding.rfLayout.finishLoadMore();
                        }
                    }
                });
    }

    private void upData(List<ClassModel> classModels) {
        // The page advances before the empty check, so an empty load-more still moves on to the
        // next page number.
        currentPage++;
        if (isRefresh) {
            items.clear();
            // The header always sits at position 0 after a refresh. Three classes give four rows,
            // and an empty refresh gives two: the header and the empty-state row.
            ClassHeadListVM vm = new ClassHeadListVM();
            items.add(vm);

        }
        // A null or empty page adds an empty-state row only on refresh, and
        // stops without adding classes.
        if (classModels == null || classModels.size() == 0) {
            EmotionEmptyListVM vm = new EmotionEmptyListVM();
            if (isRefresh) items.add(vm);
            vm.titleField.set("暂时没有相关数据");
            vm.isShowEmotionImg.set(true);
            return;
        }
        // Load-more responses are appended after the existing rows without another header.
        for (ClassModel classModel : classModels) {
            ClassListVM vm = new ClassListVM(classModel);
            items.add(vm);
        }

    }

    public void clickFinish() {
        activity.onBackPressed();
    }

    public void onPause() {

    }

    @Override
    public void onRefresh(@android.support.annotation.NonNull RefreshLayout refreshLayout) {
        // Resetting the page before the request makes a refresh always load page 1.
        isRefresh = true;
        currentPage = 1;
        getData();
    }

    @Override
    public void onLoadMore(@android.support.annotation.NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        getData();
    }
    /**
     * Scans every row but checks only ClassListVM rows. Each one whose roomIdField equals the
     * event's room id gets the online count followed by a fixed suffix, so 25 online shows as "25"
     * plus that suffix. The scan does not stop at the first match, so several rows for one room
     * all update.
     */
    public void changeNum(VoiceRoomEvent voiceRoomEvent) {
        if (voiceRoomEvent == null)return;
        int size = items.size();
        for (int i = 0; i < size; i++) {
            if(items.get(i) instanceof ClassListVM) {
                if (((ClassListVM) items.get(i)).roomIdField.get().longValue() ==  voiceRoomEvent.getRoomId()){
                    ((ClassListVM) items.get(i)).watchNumField.set(voiceRoomEvent.getOnlineNum()+"人在线");
                }
            }
        }
    }
}
