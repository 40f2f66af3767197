/*
 * Fragment for one page of the emotion section. Its index travels in the arguments bundle and is
 * copied to position, where the view model can read it because it receives the fragment. Each time
 * the page becomes visible, the refresh view is asked to lay itself out again.
 */
package cn.welbenix.mapgo.view.fragment.emotion;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.base.view.base.ComBaseFragment;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.FragmentEmotionDetailsBinding;
import cn.welbenix.mapgo.vm.fragment.emotion.EmotionDetailsClassFragmentVM;

public class EmotionDetailsClassFragment extends ComBaseFragment<FragmentEmotionDetailsBinding, EmotionDetailsClassFragmentVM> {

    public int position;

    /**
     * Stores pos under key_emotion_pos, and onAttach reads it back under the same key. Because it
     * lives in the arguments, the index also survives when the system recreates the fragment.
     */
    public static EmotionDetailsClassFragment getInstance(int pos) {
        EmotionDetailsClassFragment mEmotionDetailsClassFragment = new EmotionDetailsClassFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_emotion_pos", pos);
        mEmotionDetailsClassFragment.setArguments(bundle);
        return mEmotionDetailsClassFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle arg = getArguments();
        if (arg != null) {
            // With no bundle, position keeps its default of 0.
            position = arg.getInt("key_emotion_pos");
        }
    }

    @Override
    protected EmotionDetailsClassFragmentVM createViewModel() {
        return new EmotionDetailsClassFragmentVM(this, cvb);
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Forces a fresh layout pass on the refresh container every time the page becomes visible
        // again.
        cvb.refresh.requestLayout();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_emotion_details;
    }

    @Override
    public String getStatName() {
        return "情感专区";
    }
}
