/*
 * Shows the content of one course in a load/content/empty fragment backed by CourseContentVM. The
 * second argument of newInstance is stored under the channal key and read back as coverUrl. The
 * view model receives the course id and cover URL together in afterOnCreateView, and again
 * whenever doRefresh switches to another id. While registered on the default EventBus, each
 * CourseChangeEvent makes the view model reload. Registration comes with view creation and is
 * removed in onDestroy.
 */
package cn.welbenix.mapgo.view.fragment.audiocourse;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.base.view.base.ComBaseLceFragment;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.FragmentCourseContentBinding;
import cn.welbenix.mapgo.event.CourseChangeEvent;
import cn.welbenix.mapgo.vm.fragment.audiocourse.CourseContentVM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseContentFragment extends ComBaseLceFragment<FragmentCourseContentBinding, CourseContentVM> {

    /**
     * type is the initial course id. coverUrl holds whatever was passed as channal to newInstance.
     */
    private String type, coverUrl;
    private boolean isShow;
    private boolean isVisible;
    private boolean isCreated;
    private static final String ARG_TYPE = "type";
    private static final String ARG_PARAM2 = "isShow";
    private static final String CHANNAL = "channal";

    public static CourseContentFragment newInstance(String type, String channal, boolean isShow) {
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        args.putString(CHANNAL, channal);
        args.putBoolean(ARG_PARAM2, isShow);
        CourseContentFragment fragment = new CourseContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected CourseContentVM createViewModel() {
        CourseContentVM contentVM = new CourseContentVM(cvb, this);
        return contentVM;
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The isRegistered check keeps view recreation from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // Runs after registration. type and coverUrl are what onCreate read, or null if the
        // fragment had no arguments.
        viewModel.setId(type, coverUrl);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        Log.e("TAG", "onLazyInitView: " );
        setEmptyDesc("啊哦~暂时没有内容");
        isCreated = true;
    }

    /**
     * Swaps in tencentId but keeps the cover URL from the arguments. type is not updated, so a
     * later afterOnCreateView on view recreation sets the id back to the original type.
     */
    public void doRefresh(String tencentId){
        viewModel.setId(tencentId, coverUrl);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CourseChangeEvent  event){
        viewModel.refreshData();
    }

    @Override
    public void onRetryClick() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_course_content;
    }

    @Override
    public String getStatName() {
        return null;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString(ARG_TYPE);
            // Reads the CHANNAL key, which is where newInstance put its channal argument, so the
            // value passed as channal becomes the cover URL.
            coverUrl = getArguments().getString(CHANNAL);
            isShow = getArguments().getBoolean(ARG_PARAM2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in afterOnCreateView. The check covers a fragment whose view
        // was never created.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

}
