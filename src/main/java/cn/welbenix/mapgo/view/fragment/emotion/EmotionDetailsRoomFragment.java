/*
 * Fragment for the public class page of the emotion section. It only names its layout and
 * statistics label and hands the binding to EmotionDetailsRoomFragmentVM, which holds the page's
 * behaviour.
 */
package cn.welbenix.mapgo.view.fragment.emotion;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.base.view.base.ComBaseFragment;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.FragmentEmotionDetailsRoomBinding;
import cn.welbenix.mapgo.vm.fragment.emotion.EmotionDetailsRoomFragmentVM;

public class EmotionDetailsRoomFragment extends ComBaseFragment<FragmentEmotionDetailsRoomBinding, EmotionDetailsRoomFragmentVM> {

    /**
     * Takes no arguments, so the view model can expect nothing from a bundle.
     */
    public static EmotionDetailsRoomFragment getInstance() {
        EmotionDetailsRoomFragment mEmotionDetailsRoomFragment = new EmotionDetailsRoomFragment();
        return mEmotionDetailsRoomFragment;
    }

    @Override
    protected EmotionDetailsRoomFragmentVM createViewModel() {
        // The argument order is fragment then binding, the reverse of the flash chat fragments.
        return new EmotionDetailsRoomFragmentVM(this, cvb);
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_emotion_details_room;
    }

    @Override
    public String getStatName() {
        return "公开课";
    }
}
