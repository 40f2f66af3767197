/*
 * Detail page for one video post. getInstance packs the video url into the arguments, and onAttach
 * copies it to resouce for FlashChatVideoDetailsFragmentVM. Several lifecycle hooks call the view
 * model's pause so the video halts once the page is hidden, paused or stopped.
 */
package cn.welbenix.mapgo.view.fragment.flashchat;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.base.view.base.ComBaseFragment;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.FragmentFlashchatVideodetailsBinding;
import cn.welbenix.mapgo.vm.fragment.flashchat.FlashChatVideoDetailsFragmentVM;

/**
 * des: 节奏秀-视频详情
 */
public class FlashChatVideoDetailsFragment extends ComBaseFragment<FragmentFlashchatVideodetailsBinding,FlashChatVideoDetailsFragmentVM> {
    public String resouce;

    public static FlashChatVideoDetailsFragment getInstance(String url) {
        FlashChatVideoDetailsFragment mFlashChatVideoDetailsFragment = new FlashChatVideoDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        mFlashChatVideoDetailsFragment.setArguments(bundle);

        return mFlashChatVideoDetailsFragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_flashchat_videodetails;
    }

    @Override
    protected FlashChatVideoDetailsFragmentVM createViewModel() {
        return new FlashChatVideoDetailsFragmentVM(cvb,this);
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle arg = getArguments();
        if (arg != null) {
             // Stays null if the fragment was built without arguments.
             resouce = arg.getString("url");
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Showing the page again leaves playback paused; only hiding it acts.
        if(!isVisibleToUser){
            if(viewModel!=null)
                viewModel.pause();
        }
    }
    @Override
    public void onResume() {
        super.onResume();

        // Pauses when isPlay is false and leaves a playing video alone. This hook, like onPause
        // and onStop, calls the view model without the null check used in setUserVisibleHint, so
        // it relies on the view model existing by resume.
        if(!viewModel.isPlay.get()){
            viewModel.pause();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        viewModel.pause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pauses on stop as well as in onPause, so leaving through either path halts the video.
        viewModel.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String getStatName() {
        return "视频详情";
    }
}
