/*
 * Lets the user pick a publish theme from a list fetched from the server. The constructor wires up
 * the RecyclerView and toolbar first and then starts the fetch. Fetched themes are appended to the
 * list the adapter already holds, and the adapter is then refreshed. Picking a theme records it on
 * the analytics model, hands its id and name back to the caller with result code 1000, and closes
 * the activity.
 */
package com.example.social.vm.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.vm.BaseVM;

import com.example.social.R;
import com.example.social.controller.adapter.HomePageThemeListAdapter;
import com.example.social.controller.view.activity.SocialHomePageThemeListActivity;
import com.example.social.dao.HomePageCMD;
import com.example.social.databinding.SocialActivityHomePageThemeListBinding;
import com.example.social.model.HomePageThemeListModel;
import com.example.social.sensors.SocialSensorsManager;
import com.example.social.sensors.SocialSensorsModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布主题选择列表的vm
 */

public class SocialHomePageThemeListActivityVM extends BaseVM {

    /**
     * The adapter holds this same list, so it must be changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<HomePageThemeListModel> mList = new ArrayList<>();
    private HomePageThemeListAdapter adapter;
    private SocialHomePageThemeListActivity activity;
    private SocialActivityHomePageThemeListBinding binding;

    public SocialHomePageThemeListActivityVM(SocialHomePageThemeListActivity activity, SocialActivityHomePageThemeListBinding binding) {
        this.activity = activity;
        this.binding = binding;
        initView();
        initData();
    }

    private void initView() {
        binding.rvTheme.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is created here, before initData starts the fetch, so the fetch callback
        // finds it already set.
        binding.rvTheme.setAdapter(adapter = new HomePageThemeListAdapter(mList, R.layout.social_recycle_item_home_page_theme));
        adapter.setTopicSelectedListener(new HomePageThemeListAdapter.TopicSelectedListener() {
            @Override
            public void selected(View view, HomePageThemeListModel topic) {
                // Field initializers run before the constructor body, so model already exists here
                // even though it is declared after this method.
                model.setTheme(topic.getName());
                model.setThemeId(String.valueOf(topic.getId()));
                Intent intent = new Intent();
                // The result carries the id under theme_id and the name under theme_name;
                // setResult is called before the activity is popped so the result is in place when
                // it closes.
                intent.putExtra("theme_id", topic.getId());
                intent.putExtra("theme_name", topic.getName());
                activity.setResult(1000,intent);
                ActivityUtils.pop(activity);
            }
        });

        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                ActivityUtils.pop(activity);
                //当用户点击返回按钮之后进行的销毁操作。
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    SocialSensorsModel model = new SocialSensorsModel();

    private void sensors() {
        SocialSensorsManager.clickTheme(model);
    }

    private void initData() {
        HomePageCMD.getHomePageThemeList(new BaseObserver<List<HomePageThemeListModel>>() {
            @Override
            public void onNext2(List<HomePageThemeListModel> list) {
                // A null or empty response leaves the list unchanged, but the adapter is still
                // notified.
                if (list != null && list.size() > 0) {
                    mList.addAll(list);
                }
                adapter.notifyDataSetChanged();
            }

            // Errors are ignored, so the list keeps whatever it held before, which is an empty
            // list if nothing has loaded.
            @Override
            public void onError2(Throwable e) {
            }
        });
    }
}
