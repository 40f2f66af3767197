/*
 * Shows the introduction of one course in a load/content/empty fragment backed by
 * CourseIntroductVM. onCreate reads the course id and isShow flag from the arguments, and
 * afterOnCreateView passes both to the view model once the view exists. doRefresh later asks the
 * view model to become visible, gated on isCreated.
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
import cn.welbenix.mapgo.databinding.FragmentCourseIntroductBinding;
import cn.welbenix.mapgo.vm.fragment.audiocourse.CourseIntroductVM;

public class CourseIntroductFragment extends ComBaseLceFragment<FragmentCourseIntroductBinding, CourseIntroductVM> {

    private String type;
    private String tabName;
    /**
     * Defaults to false and stays false when the arguments carry no isShow key.
     */
    private boolean isShow;
    private boolean isVisible;
    private boolean isCreated;
    private static final String ARG_TYPE = "type";
    private static final String ARG_PARAM2 = "isShow";
    private static final String CHANNAL = "channal";

    /**
     * Only type and isShow are stored; channal is ignored, so after onCreate tabName is null.
     */
    public static CourseIntroductFragment newInstance(String type, String channal, boolean isShow) {
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        args.putBoolean(ARG_PARAM2, isShow);
        CourseIntroductFragment fragment = new CourseIntroductFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected CourseIntroductVM createViewModel() {
        // Built without an id; the id and flag arrive later through setId in afterOnCreateView.
        CourseIntroductVM emptyFragmentVM = new CourseIntroductVM(cvb, this);
        return emptyFragmentVM;
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Gets type and isShow from onCreate, so the view model sees the isShow passed to
        // newInstance.
        viewModel.setId(type, isShow);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        Log.e("TAG", "onLazyInitView: " );
        isCreated = true;
        // Message shown when the view model reports no introduction content.
        setEmptyDesc("啊哦~该频道暂时没有内容");
    }

    @Override
    public void onRetryClick() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_course_introduct;
    }

    @Override
    public String getStatName() {
        return null;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    /**
     * isCreated is set in onLazyInitView, so this call does nothing before lazy initialisation.
     */
    public void doRefresh(){
        if (isCreated){
            // Only flags visibility; no reload or id change happens here.
            viewModel.setVisible(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type and tabName stay null and isShow stays false, and those are the
        // values setId receives.
        if (getArguments() != null) {
            type = getArguments().getString(ARG_TYPE);
            tabName = getArguments().getString(CHANNAL);
            isShow = getArguments().getBoolean(ARG_PARAM2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
