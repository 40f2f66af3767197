/*
 * Shows the video categories as a pickable list and hands the chosen one back to the calling
 * screen. The constructor wires the list and the back button first, then requests the category
 * list (type 0) on an IO thread and handles the reply on the main thread. Each category becomes a
 * HomePageThemeListModel appended to the adapter's list. Choosing an entry sets result code 1000
 * with the theme id, name and a fixed source label, then closes the screen, while the back button
 * closes it without setting a result.
 */
package com.example.social.vm.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;

import com.alibaba.fastjson.JSONObject;
import com.example.social.R;
import com.example.social.api.SocialVideoApi;
import com.example.social.controller.adapter.HomePageThemeListAdapter;
import com.example.social.controller.view.activity.SocialVideoCategoryActivity;
import com.example.social.databinding.SocialActivityVideoCategoryBinding;
import com.example.social.model.HomePageThemeListModel;
import com.example.social.model.VideoCategoryModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SocialVideoCategoryActivityVM extends BaseVM {

    private SocialVideoCategoryActivity socialVideoCategoryActivity;
    private SocialActivityVideoCategoryBinding binding;
    /**
     * Backing list shared with the adapter; only the category reply adds to it.
     */
    private List<HomePageThemeListModel> mList = new ArrayList<HomePageThemeListModel>();
    private HomePageThemeListAdapter adapter;


    /**
     * initView must run first so the adapter exists before the reply calls notifyDataSetChanged.
     */
    public SocialVideoCategoryActivityVM(SocialVideoCategoryActivity socialVideoCategoryActivity, SocialActivityVideoCategoryBinding binding) {
        this.socialVideoCategoryActivity = socialVideoCategoryActivity;
        this.binding = binding;
        this.initView();
        this.initData();
    }

    private void initView() {
        binding.rvList.setLayoutManager(new LinearLayoutManager(socialVideoCategoryActivity));
        // Creates the adapter and assigns the field inline, so the listener setup on the next line
        // sees it.
        binding.rvList.setAdapter(adapter = new HomePageThemeListAdapter(mList, R.layout.social_recycle_item_home_page_category));
        adapter.setTopicSelectedListener(new HomePageThemeListAdapter.TopicSelectedListener() {
            @Override
            public void selected(View view , HomePageThemeListModel model) {
                Intent intent = new Intent();
                // The caller must read result code 1000 and these three extra keys to receive the
                // choice.
                intent.putExtra("theme_id", model.getId());
                intent.putExtra("theme_name", model.getName());
                intent.putExtra("theme_source", "主题#");
                socialVideoCategoryActivity.setResult(1000,intent);
                ActivityUtils.pop(socialVideoCategoryActivity);
            }
        });
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                ActivityUtils.pop(socialVideoCategoryActivity);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void initData() {
        JSONObject jsonObject = new JSONObject();
        // The request body carries only a type of 0.
        jsonObject.put("type", 0);
        HttpClient.getApi(SocialVideoApi.class).getCategoryList(SocialVideoApi.VIDEO_CATEGORY, jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<VideoCategoryModel>>() {
                    @Override
                    public void onNext2(List<VideoCategoryModel> response) {
                        // A null or empty reply leaves the list untouched, and a non-empty one is
                        // appended after any existing entries, not swapped in for them.
                        if (response != null && response.size() > 0) {
                            for (VideoCategoryModel temp : response) {
                                HomePageThemeListModel model = new HomePageThemeListModel();
                                model.setId(temp.getCategoryId());
                                model.setName(temp.getCategoryName());
                                mList.add(model);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {
                        // Errors only show the exception message as a toast, and the list stays as
                        // it was.
                        UIUtils.toastMessage(e.getMessage());
                    }

                });
    }
}
