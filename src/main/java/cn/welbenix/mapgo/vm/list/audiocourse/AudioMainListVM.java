/*
 * Drives the audio course tab. The constructor wires the refresh layout and then gives the
 * RecyclerView a CourseMainAdapter built over courseListByCategoryModels. setId picks the category
 * and loads its first page. Pull-to-refresh resets to page 1 and load-more moves to the next page;
 * both send id "100" to getBuyCourseData and any other id to getLiveHouseData. Each loader appends
 * results to its own list and hands that whole list to the adapter. isRefresh and currentPage are
 * shared by all paths and decide whether a list is cleared, whether the page is rolled back, and
 * which finish call stops the refresh animation.
 */
package cn.welbenix.mapgo.vm.list.audiocourse;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnRefreshLoadMoreListener;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.CourseMainAdapter;
import cn.welbenix.mapgo.api.AudioCourseApi;
import cn.welbenix.mapgo.dao.cmd.AudioCourseCMD;
import cn.welbenix.mapgo.databinding.FragmentAudioCourseBinding;
import cn.welbenix.mapgo.model.audiocourse.CourseListByCategoryModel;
import cn.welbenix.mapgo.view.fragment.audiocourse.AudioCourseFragment;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class AudioMainListVM extends BaseRvVM<AudioCourseListVM> {
    public FragmentAudioCourseBinding binding;
    public AudioCourseFragment fragment;
    /**
     * True when the pending request should replace the content from page 1; false when it appends
     * a further page.
     */
    private boolean isRefresh;
    /**
     * One-based page number. Load-more raises it before the request, and the no-network and error
     * paths lower it again so the same page is retried.
     */
    private int currentPage = 1;
    private String topicId;
    private String channal;
    private boolean isAdded;

    private CourseMainAdapter courseMainAdapter;
    /**
     * The adapter is created over this list, and category pages accumulate in it.
     */
    private ArrayList<CourseListByCategoryModel> courseListByCategoryModels = new ArrayList<>();
    /**
     * Purchased courses accumulate here, separately from the category list.
     */
    private ArrayList<CourseListByCategoryModel> BuyListByCategoryModels = new ArrayList<>();

    public final OnItemBind<AudioCourseListVM> itemBinding = new OnItemBind<AudioCourseListVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, AudioCourseListVM item) {
            // Only view type 0 gets a layout here; other types leave the binding unset.
            if (item.getViewType() == 0) {
                itemBinding.set(5, R.layout.item_audio_course);
            }
        }
    };

    public AudioMainListVM(FragmentAudioCourseBinding binding, AudioCourseFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
        // Must run after binding and fragment are assigned, since it reads both.
        intiRefresh();
        binding.rvLiveHome.setLayoutManager(new LinearLayoutManager(binding.rvLiveHome.getContext()));
        courseMainAdapter = new CourseMainAdapter(courseListByCategoryModels);
        binding.rvLiveHome.setAdapter(courseMainAdapter);
    }


    private void intiRefresh() {
        binding.refresh.setRefreshHeader(new ClassicsHeader(fragment.getActivity()));
        binding.refresh.setRefreshFooter(new ClassicsFooter(fragment.getActivity()));
        binding.refresh.setEnableAutoLoadMore(true);

        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                // For example, from page 2 this requests page 3; if that request fails, the page
                // goes back to 2.
                ++currentPage;
                if ("100".equals(topicId)) {//我购买的
                    getBuyCourseData();
                } else {
                    getLiveHouseData(topicId);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // A refresh always restarts at page 1, whatever was loaded before.
                currentPage = 1;
                if ("100".equals(topicId)) {//我购买的
                    getBuyCourseData();
                } else {
                    getLiveHouseData(topicId);
                }
            }
        });
    }

    private void getBuyCourseData() {
        // With no network it hides the loader, stops the animation that matches the request kind,
        // and undoes a load-more increment before returning.
        if (!BaseConfig.isNet()) {
            binding.rlLoading.setVisibility(View.GONE);
            UIUtils.toastMessage("当前网络不稳定，请检查网络");
            if (isRefresh) {
                binding.refresh.finishRefresh();
            } else {
                currentPage--;
                binding.refresh.finishLoadMore();
            }
            return;
        }
        AudioCourseCMD.queryMyEmotionFmCourseList(currentPage, new BaseObserver<List<CourseListByCategoryModel>>() {
            @Override
            public void onNext2(List<CourseListByCategoryModel> listByCategoryModels) {

                binding.rlLoading.setVisibility(View.GONE);
                if (isRefresh) {
                    // Only a refresh clears the list, so earlier pages are dropped; load-more
                    // keeps them and appends.
                    BuyListByCategoryModels.clear();
                }
                // On page 1 an empty result shows the empty view and calls onEmpty without
                // touching the adapter; on a later page it only shows a "no more content" toast.
                if (currentPage == 1) {
                    if (listByCategoryModels == null || listByCategoryModels.size() == 0) {
                        if (currentPage == 1) {
                            binding.tvEmptyHomelive.setVisibility(View.VISIBLE);
                            AudioMainListVM.this.onEmpty();
                        }
                        return;
                    }
                } else {
                    if (listByCategoryModels == null || listByCategoryModels.size() == 0) {
                        UIUtils.toastMessage("没有更多的内容啦");
                        return;
                    }
                }
                for (CourseListByCategoryModel listByCategoryModel : listByCategoryModels) {
                    BuyListByCategoryModels.add(listByCategoryModel);
                }
                courseMainAdapter.setTopicId(topicId);
                // The whole accumulated list is passed each time, not just the new page.
                courseMainAdapter.setCoursePopListModels(BuyListByCategoryModels);
            }

            @Override
            public void onError2(Throwable e) {
                // Shows the error message, rolls back a load-more page, and calls onComplete
                // directly so the animation still stops.
                UIUtils.toastMessage(e.getMessage());
                if (!isRefresh) {
                    currentPage--;
                }
                onComplete();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The finish call matches the request kind: finishRefresh after a refresh,
                // finishLoadMore after a load-more.
                if (isRefresh) {
                    binding.refresh.finishRefresh();
                } else {
                    binding.refresh.finishLoadMore();
                }
            }
        });
    }

    private void getLiveHouseData(final String topicId) {
        if (!BaseConfig.isNet()) {
            binding.rlLoading.setVisibility(View.GONE);
            UIUtils.toastMessage("当前网络不稳定，请检查网络");
            if (isRefresh) {
                binding.refresh.finishRefresh();
            } else {
                currentPage--;
                binding.refresh.finishLoadMore();
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        // The request body is a JSON object carrying the category id and the current page.
        jsonObject.put("categoryId", topicId);
        jsonObject.put("currentPage", currentPage);

        // The request runs on the io scheduler and the callbacks are delivered on the main thread,
        // so they can update views.
        HttpClient.getApi(AudioCourseApi.class).getListByCategory(jsonObject).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<List<CourseListByCategoryModel>>() {
            @Override
            public void onNext2(List<CourseListByCategoryModel> listByCategoryModels) {
                binding.rlLoading.setVisibility(View.GONE);
                if (isRefresh) {
                    courseListByCategoryModels.clear();
                }
                if (currentPage == 1) {
                    if (listByCategoryModels == null || listByCategoryModels.size() == 0) {
                        if (currentPage == 1) {
                            binding.tvEmptyHomelive.setVisibility(View.VISIBLE);
                            AudioMainListVM.this.onEmpty();
                        }
                        // On an empty first page onComplete is called directly, so the refresh
                        // animation stops before the early return.
                        onComplete();
                        return;
                    }
                } else {
                    if (listByCategoryModels == null || listByCategoryModels.size() == 0) {
                        UIUtils.toastMessage("没有更多的内容啦");
                        return;
                    }
                }
                int size = listByCategoryModels.size();
                for (int i = 0; i < listByCategoryModels.size(); i++) {
                    CourseListByCategoryModel courseListByCategoryModel = listByCategoryModels.get(i);
                    courseListByCategoryModels.add(courseListByCategoryModel);

                }
                courseMainAdapter.setTopicId(topicId);
                // As with purchases, the adapter receives the full accumulated category list along
                // with the current topic id.
                courseMainAdapter.setCoursePopListModels(courseListByCategoryModels);
            }

            @Override
            public void onError2(Throwable e) {
                UIUtils.toastMessage(e.getMessage());
                if (!isRefresh) {
                    currentPage--;
                }
                onComplete();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (isRefresh) {
                    binding.refresh.finishRefresh();
                } else {
                    binding.refresh.finishLoadMore();
                }
            }
        });
    }


    /**
     * first refresh
     */
    public void setVisible(boolean isVisible) {
        // Only true has an effect: it shows the list, hides the empty view, and autoRefresh starts
        // a refresh, which reloads page 1 for the current topicId.
        if (isVisible) {
            binding.refresh.setVisibility(View.VISIBLE);
            binding.tvEmptyHomelive.setVisibility(View.GONE);
            binding.refresh.autoRefresh();
        }

    }

    public void refreshData() {
        if (courseMainAdapter != null) {
            // Redraws the adapter from the data it already has; nothing is fetched.
            courseMainAdapter.notifyDataSetChanged();
        }

    }

    public void setId(String id) {
        topicId = id;
        // Resetting here makes the new category start at page 1 and clear the previous category's
        // items when its first page arrives.
        isRefresh = true;
        currentPage = 1;

        // A switch on a String throws NullPointerException when id is null, so id must be
        // non-null.
        switch (id) {
            case "100":
                getBuyCourseData();
                break;
            default:
                getLiveHouseData(topicId);
                break;

        }
        Log.e("HttpClient", "HttpClient setId: " + id);
    }

}
