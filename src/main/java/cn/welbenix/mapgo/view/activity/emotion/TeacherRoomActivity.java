package cn.welbenix.mapgo.view.activity.emotion;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.live.event.MessageEvent;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityTeacherroomBinding;
import cn.welbenix.mapgo.event.CourseListEvent;
import cn.welbenix.mapgo.event.SendWxEvent;
import cn.welbenix.mapgo.vm.activity.emotion.TeacherRoomActivityVM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   : 导师直播间 (voice classroom). The room comes as "roomModel" or "roomId";
 * "extra_other_type" 0 is the teacher (pushing), otherwise a listener. Message taps, the teacher's
 * WeChat card and new courseware pictures arrive as events and go to the room.
 */
public class TeacherRoomActivity extends ComBaseActivity<ActivityTeacherroomBinding, TeacherRoomActivityVM> {

    @Override
    protected TeacherRoomActivityVM createViewModel() {
        return new TeacherRoomActivityVM(cvb, this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        viewModel.openPreview();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        viewModel.onMessageClick(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SendWxEvent event) {
        viewModel.sendWxMessage(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CourseListEvent event) {
        viewModel.upDataPicUrl(event);
    }

    @Override
    public void onBackPressedSupport() {
        // Leaving goes through the room, which exits it on the server first.
        viewModel.close();
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewModel.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        viewModel.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        viewModel.onDestroy();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_teacherroom;
    }

    @Override
    public String getStatName() {
        return "导师直播间";
    }
}
