/*
 * Loads the chapter-and-section catalog of one audio course and shows it as a single flat list in
 * the fragment's RecyclerView. setId stores the course id and cover URL and starts a fetch, and
 * the refresh callbacks call the same fetch again. Each successful response is cached in
 * CourseDataManager, flattened into chapter header rows followed by their section rows, and handed
 * to a newly built PopCourseAdapter. The isRefresh flag is shared between the callbacks and the
 * response handler, and it decides whether the header or the footer animation is finished.
 */
package cn.welbenix.mapgo.vm.fragment.audiocourse;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnRefreshLoadMoreListener;
import cn.welbenix.mapgo.adapter.PopCourseAdapter;
import cn.welbenix.mapgo.api.AudioCourseApi;
import cn.welbenix.mapgo.databinding.FragmentCourseContentBinding;
import cn.welbenix.mapgo.model.audiocourse.CatalogListModel;
import cn.welbenix.mapgo.model.audiocourse.CoursePopListModel;
import cn.welbenix.mapgo.utils.CourseDataManager;
import cn.welbenix.mapgo.view.fragment.audiocourse.CourseContentFragment;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CourseContentVM extends BaseRvVM<ListVM> {

    /**
     * Replaced by a new adapter on every successful catalog response, so refreshData only has an
     * effect after the first load.
     */
    private PopCourseAdapter popCourseAdapter;
    private boolean isRefresh;
    public CourseContentFragment fragment;
    public FragmentCourseContentBinding binding;
    /**
     * Reset to 1 by setId and onRefresh and incremented by onLoadMore, but the catalog request
     * below only sends courseId.
     */
    private int currentPage = 1;
    private String topicId ;
    private String coverUrl ;
    /**
     * The flat row list that the adapter displays; it is cleared and refilled in place on each
     * response, so the rows never build up across loads.
     */
    private ArrayList<CoursePopListModel> coursePopListModels=new ArrayList<>();

    public CourseContentVM(FragmentCourseContentBinding binding, CourseContentFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;

        binding.rvLiveHome.setLayoutManager(new LinearLayoutManager(binding.rvLiveHome.getContext()));
        // Both gestures start disabled, so loading starts from setId and setVisible rather than
        // from user pulls.
        binding.refresh.setEnableRefresh(false);
        binding.refresh.setEnableLoadMore(false);
        intiRefresh();
    }

    private void intiRefresh() {
        binding.refresh.setRefreshHeader(new ClassicsHeader(fragment.getActivity()));
        binding.refresh.setRefreshFooter(new ClassicsFooter(fragment.getActivity()));
        binding.refresh.setEnableAutoLoadMore(true);
        //监听刷新监听
        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refresh) {
                isRefresh = false;
                currentPage++;
                getLiveHouseData(topicId);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refresh) {
                isRefresh = true;
                currentPage = 1;
                getLiveHouseData(topicId);
            }
        });
    }


    private void getLiveHouseData(final String topicId) {

        // With no network the request is skipped, but the active header or footer still has to be
        // finished or it keeps spinning.
        if (!BaseConfig.isNet()) {
            UIUtils.toastMessage("当前网络不稳定，请检查网络");
            if (isRefresh) {
                binding.refresh.finishRefresh();
            } else {
                binding.refresh.finishLoadMore();
            }
            return;
        }

        JSONObject json = new JSONObject();
        json.put("courseId", topicId);
        HttpClient.getApi(AudioCourseApi.class).getCatalogList(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragment.bindToLifecycle())
                .subscribe(new BaseObserver<List<CatalogListModel>>() {

                    @Override
                    public void onNext2(List<CatalogListModel> catalogModels) {
                        // Caches a copy of the raw catalog under the course id so other code can
                        // read it without another request.
                        CourseDataManager.getInstance().setCataList(String.valueOf(topicId),new ArrayList<CatalogListModel>(catalogModels));
                        // Flattening example: chapters A with 3 sections and B with 1 section give
                        // 6 rows: A (type 1), its 3 sections, B (type 1), its section. Each
                        // section row carries its parent chapterId.
                        coursePopListModels.clear();
                        for (int i=0;i<catalogModels.size();i++){
                            CatalogListModel catalogListModel = catalogModels.get(i);
                            CoursePopListModel model = new CoursePopListModel();
                            model.chapterId=catalogListModel.chapterId;
                            model.chapterName=catalogListModel.chapterName;
                            model.type =1;
                            coursePopListModels.add(model);
                            for (int j=0; j<catalogListModel.section.size();j++){
                                CoursePopListModel secm = new CoursePopListModel();
                                secm.audioType=catalogListModel.section.get(j).audioType;
                                secm.historyTime=catalogListModel.section.get(j).historyTime;
                                secm.length=catalogListModel.section.get(j).length;
                                secm.sectionId=catalogListModel.section.get(j).sectionId;
                                secm.sectionName=catalogListModel.section.get(j).sectionName;
                                secm.url=catalogListModel.section.get(j).url;
                                secm.chapterId=catalogListModel.chapterId;
                                coursePopListModels.add(secm);
                            }
                        }


                        // Integer.parseInt needs topicId to be a decimal integer string; any other
                        // value throws NumberFormatException here.
                        popCourseAdapter = new PopCourseAdapter(coursePopListModels,Integer.parseInt(topicId),coverUrl);

                        binding.rvLiveHome.setAdapter(popCourseAdapter);
                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                        // Reuses onComplete so a failed request ends the indicator the same way a
                        // finished one does.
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
     * Only acts on the first load: it shows the list, hides the empty view and asks the layout to
     * start its automatic refresh.
     */
    public void setVisible(boolean isFirstLoad) {
        if (isFirstLoad) {
            binding.refresh.setVisibility(View.VISIBLE);
            binding.tvEmptyHomelive.setVisibility(View.GONE);
            binding.refresh.autoRefresh();
        }
    }
    /**
     * Resets paging and marks the load as a refresh before fetching, so the later completion ends
     * the header rather than the footer.
     */
    public void setId(final String id,String url) {
        this.topicId=id;
        this.coverUrl=url;
        this.isRefresh = true;
        currentPage = 1;
        binding.refresh.autoRefresh();
        getLiveHouseData(id);
        Log.e("HttpClient", "HttpClient setId: " + id);
    }

    /**
     * Redraws the existing rows, for example after section data held by the models has changed. It
     * does nothing before the first response.
     */
    public void refreshData(){
        if (null!=popCourseAdapter){
            popCourseAdapter.notifyDataSetChanged();
        }
    }
}
