/*
 * Builds the discover feed as a list of row view models: a head row, pages of bubble dynamics
 * fetched by page number, and one talent row fetched after each refresh. getData posts the current
 * pageNo, and updata turns the response into rows. The pull-to-refresh and load-more listeners set
 * isRefresh and pageNo before calling getData. A refresh that returns rows clears the list,
 * re-adds the head and schedules one talent request, whose result is dropped if a newer refresh
 * has begun since. itemBinding picks each row's layout from its view type.
 */
package cn.welbenix.mapgo.vm.fragment;

import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.base.widget.ptr.listener.OnLoadMoreListener;
import cn.welbenix.base.widget.ptr.listener.OnRefreshListener;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.DiscoverApi;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.FragmentDiscoverlistBinding;
import cn.welbenix.mapgo.model.BubbleDynamicListModel;
import cn.welbenix.mapgo.model.TalentModel;
import cn.welbenix.mapgo.utils.CallUtil;
import cn.welbenix.mapgo.view.base.BaseFragment;
import cn.welbenix.mapgo.view.fragment.DiscoverListFragment;
import cn.welbenix.mapgo.vm.list.DiscoverHeadListVM;
import cn.welbenix.mapgo.vm.list.DiscoverTalentListVM;
import cn.welbenix.mapgo.vm.list.PaoPaoCircleListVM;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class DiscoverListFragmentVM extends BaseRvVM<ListVM> {
    private FragmentDiscoverlistBinding binding;
    private BaseFragment fragment;
    private int pageNo = 1;//请求参数-页码
    /**
     * True for the first load and after a pull-to-refresh; load-more sets it false, and it decides
     * whether updata replaces rows or appends them.
     */
    private boolean isRefresh = true;
    /**
     * Passed to the talent row built in the constructor and to the fallback talent row used when
     * the talent request fails; nothing in this class adds to it.
     */
    private List<TalentModel> listOfTalent = new ArrayList<>();
    /**
     * Number of dynamics in the last non-empty refresh page; loadTalentData uses it to choose
     * where the talent row goes.
     */
    private int RefreshLength = 0;
    /**
     * Bumped on each non-empty refresh; scheduled talent loads and their responses compare against
     * it, so only the newest refresh places a talent row.
     */
    private int refreshGeneration = 0;


    //实例化
    public DiscoverListFragmentVM(BaseFragment fragment, FragmentDiscoverlistBinding binding) {
        this.fragment = fragment;
        this.binding = binding;

        // These initial head and talent rows show until the first non-empty response, which, with
        // isRefresh still true, clears them and rebuilds the head.
        items.add(new DiscoverHeadListVM(""));
        items.add(new DiscoverTalentListVM((DiscoverListFragment) fragment, listOfTalent));
        getData();
    }

    public final OnItemBind<ListVM> itemBinding = new OnItemBind<ListVM>() {
        @Override
        public void onItemBind(ItemBinding binding, int position, ListVM item) {
            // Variable id 5 is bound for every row; types 1, 5 and 6 share the vertical video
            // layout, and any other unlisted type falls to default without setting a layout.
            switch (item.getViewType()) {
                case 0:
                    binding.set(5, R.layout.item_discover_head_320);
                    break;
                case 4:
                    binding.set(5, R.layout.activity_pp_circle_item_only_text);
                    break;
                case 1:
                    binding.set(5, R.layout.activity_pp_circle_item_video_vertical);
                    break;
                case 2:
                    binding.set(5, R.layout.activity_pp_circle_item_pic_two);
                    break;
                case 3:
                    binding.set(5, R.layout.activity_pp_circle_item_pic_three);
                    break;
                case 5:
                    binding.set(5, R.layout.activity_pp_circle_item_video_vertical);
                    break;
                case 6:
                    binding.set(5, R.layout.activity_pp_circle_item_video_vertical);
                    break;
                case 7:
                    binding.set(5, R.layout.item_discover_talent);
                    break;
                default:
                    break;
            }
        }
    };


    private void getData() {
        JSONObject jsonObject = new JSONObject();
        // pageNo is read here, so the listeners must set it before calling; updata advances it
        // after each success.
        jsonObject.put("pageNo", pageNo);
        HttpClient.getApi(DiscoverApi.class)
                .getFindHotDynamic(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<BubbleDynamicListModel>>() {
                    @Override
                    public void onNext2(@NonNull List<BubbleDynamicListModel> response) {
                        // Both outcomes end the spring view's refresh or load indicator; on error
                        // pageNo is not advanced, so the next load-more asks for the same page
                        // again.
                        binding.springView.onFinishFreshAndLoad();
                        updata(response);
                    }

                    @Override
                    public void onError2(@NonNull Throwable se) {
                        binding.springView.onFinishFreshAndLoad();
                    }
                });
    }

    private void updata(List<BubbleDynamicListModel> models) {
        // Advanced even for an empty page; an empty refresh response leaves the existing rows
        // untouched.
        pageNo++;
        if (models != null && models.size() > 0) {
            if (isRefresh) {
                RefreshLength = models.size();
                items.clear();
                items.add(new DiscoverHeadListVM(""));//Discover的HeadList
                // Example: two refreshes in quick succession give generations 1 and 2; when the
                // first delayed callback runs, refreshGeneration is already 2, so only the second
                // one loads talents.
                final int generation = ++refreshGeneration;
                // The talent request is started through CallUtil.asyncCall with 100 rather than
                // directly.
                CallUtil.asyncCall(100, () -> {
                    if (generation == refreshGeneration) {
                        loadTalentData();
                    }
                });
            }
            for (BubbleDynamicListModel model : models) {
                // Each dynamic becomes its own row, appended after the head and any earlier rows.
                PaoPaoCircleListVM vm = new PaoPaoCircleListVM(model, null, 0);
                items.add(vm);
            }
        }

    }

    private void loadTalentData() {

        // Captures the generation current when the request starts; both callbacks ignore their
        // result if a later refresh has bumped it meanwhile.
        final int generation = refreshGeneration;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", AppConfig.getAppConfig().getUserModel().getUserId());

        HttpClient.getApi(DiscoverApi.class)
                .getTalentList(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragment.bindToLifecycle())
                .subscribe(new BaseObserver<List<TalentModel>>() {
                    //动态不足两条时达人列表加在末尾，否则插在第二条动态之后
                    @Override
                    public void onNext2(@io.reactivex.annotations.NonNull List<TalentModel> baseModel) {
                        if (generation != refreshGeneration) {
                            return;
                        }
                        // Index 3 is right after the head and the first two dynamics, so with
                        // RefreshLength 5 the rows read head, dyn1, dyn2, talents, dyn3 and so on;
                        // with two or fewer dynamics index 3 could lie past the list end, so the
                        // row is appended instead.
                        if (RefreshLength <= 2) {
                            items.add(new DiscoverTalentListVM((DiscoverListFragment) fragment, baseModel));
                        } else {
                            items.add(3, new DiscoverTalentListVM((DiscoverListFragment) fragment, baseModel));
                        }
                    }

                    @Override
                    public void onError2(@io.reactivex.annotations.NonNull Throwable se) {
                        if (generation != refreshGeneration) {
                            return;
                        }
                        // On failure a talent row is still placed by the same rule, built from
                        // listOfTalent instead of response data.
                        if (RefreshLength <= 2) {
                            items.add(new DiscoverTalentListVM((DiscoverListFragment) fragment, listOfTalent));
                        } else {
                            items.add(3, new DiscoverTalentListVM((DiscoverListFragment) fragment, listOfTalent));
                        }
                    }
                });
    }


    public final OnRefreshListener onRefreshListener = () -> {
        // Back to page 1 with isRefresh set, so the next non-empty response replaces the list.
        isRefresh = true;
        pageNo = 1;
        getData();
    };

    public final OnLoadMoreListener onLoadMoreListener = () -> {
        // Keeps pageNo as advanced by the last success, so this requests the next page and its
        // rows are appended.
        isRefresh = false;
        getData();
    };


    @Override
    public void detach() {
        super.detach();
    }
}
