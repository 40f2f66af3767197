/*
 * Detail page for one voice post. getInstance packs the audio url, avatar and picture url into the
 * arguments, and onAttach copies them into public fields for FlashChatSoundDetailsFragmentVM to
 * read. Lifecycle hooks pause playback when the page stops being the visible one or the fragment
 * pauses. On view destruction the shared MediaPlayUtils player is stopped and the view model
 * released.
 */
package cn.welbenix.mapgo.view.fragment.flashchat;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.base.view.base.ComBaseFragment;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.FragmentFlashchatSounddetailsBinding;
import cn.welbenix.mapgo.utils.MediaPlayUtils;
import cn.welbenix.mapgo.vm.fragment.flashchat.FlashChatSoundDetailsFragmentVM;

/**
 * des: 节奏秀-语音详情
 */
public class FlashChatSoundDetailsFragment extends ComBaseFragment<FragmentFlashchatSounddetailsBinding,FlashChatSoundDetailsFragmentVM> {
    /**
     * Audio url from the url argument. It stays null until onAttach runs, or when the key is
     * absent.
     */
    public String resouce;
    public String picUrl;
    public String avatar;

    public static FlashChatSoundDetailsFragment getInstance(String url,String avatar,String picUrl) {
        FlashChatSoundDetailsFragment mFlashChatSoundDetailsFragment = new FlashChatSoundDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("avatar", avatar);
        bundle.putString("picUrl", picUrl);
        Log.i("devtag","do this ---->>>>>>"+picUrl+"<--");
        mFlashChatSoundDetailsFragment.setArguments(bundle);

        return mFlashChatSoundDetailsFragment;
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_flashchat_sounddetails;
    }

    @Override
    protected FlashChatSoundDetailsFragmentVM createViewModel() {
        return new FlashChatSoundDetailsFragmentVM(cvb,this);
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle arg = getArguments();
        if (arg != null) {
            resouce = arg.getString("url");
            picUrl = arg.getString("picUrl");
            avatar = arg.getString("avatar");
            Log.i("devtag","do this -------->>>>>>"+picUrl);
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
        // Only hiding the page acts here; becoming visible does not restart playback. The null
        // check covers a hint that arrives before the view model exists.
        if(!isVisibleToUser){
            if(viewModel!=null)
                viewModel.pause();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // On resume it pauses only when isPlaying reports false, so a page that was playing is
        // left as it is.
        if(viewModel!=null){
            if(!viewModel.isPlaying.get())
                viewModel.pause();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(viewModel!=null)
            viewModel.pause();
    }

    @Override
    public String getStatName() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the app-wide player first, then releases the view model's own resources.
        MediaPlayUtils.getInstance().stop();
        if(viewModel!=null)
            viewModel.release();
    }
}
