/*
 * Shows an audio course list in a load/content/empty fragment backed by AudioMainListVM. onCreate
 * reads the arguments that newInstance set. During lazy initialisation, type becomes the view
 * model id, and doRefresh only acts after that point. While the fragment is registered on the
 * default EventBus, each CoursePlayEvent makes the view model reload its data. Registration
 * happens in afterOnCreateView and is undone in onDestroy.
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
import cn.welbenix.mapgo.databinding.FragmentAudioCourseBinding;
import cn.welbenix.mapgo.event.CoursePlayEvent;
import cn.welbenix.mapgo.vm.list.audiocourse.AudioMainListVM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioCourseFragment extends ComBaseLceFragment<FragmentAudioCourseBinding, AudioMainListVM> {

    private String type;
    private String tabName;
    private boolean isVisible;
    /**
     * Set to true in onLazyInitView and never cleared in this class. doRefresh checks it, so a
     * refresh requested before lazy initialisation is dropped.
     */
    private boolean isCreated;
    private static final String ARG_TYPE = "type";
    private static final String ARG_PARAM2 = "isShow";
    private static final String CHANNAL = "channal";

    /**
     * The values go into an arguments Bundle so Android can restore them when it recreates the
     * fragment. onCreate reads both back, with channal landing in tabName.
     */
    public static AudioCourseFragment newInstance(String type, String channal) {
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        args.putString(CHANNAL, channal);
        AudioCourseFragment fragment = new AudioCourseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected AudioMainListVM createViewModel() {
        AudioMainListVM listVM = new AudioMainListVM(cvb, this);
        return listVM;
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The isRegistered check stops a second pass through view creation from registering twice,
        // which greenrobot EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        Log.e("TAG", "onLazyInitView: " );
        // type was filled in onCreate. If the fragment had no arguments, it is still null and that
        // null id is passed on.
        viewModel.setId(type);
        setEmptyDesc("啊哦~该频道暂时没有内容");
        isCreated = true;
    }

    /**
     * Delivered on the main thread whatever thread posted it, so the view model may touch views.
     * The event's content is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CoursePlayEvent event){
        viewModel.refreshData();
    }

    @Override
    public void onRetryClick() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_audio_course;
    }

    @Override
    public String getStatName() {
        return null;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    public void doRefresh(){
        if (isCreated){
            // Only marks the view model visible and does not call refreshData, unlike the event
            // handler.
            viewModel.setVisible(true);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null for a fragment built without newInstance. type and tabName then
        // keep their null defaults.
        if (getArguments() != null) {
            type = getArguments().getString(ARG_TYPE);
            tabName = getArguments().getString(CHANNAL);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in afterOnCreateView so the bus drops this fragment when it
        // is destroyed. The check covers a fragment whose view was never created and so never
        // registered.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

}
