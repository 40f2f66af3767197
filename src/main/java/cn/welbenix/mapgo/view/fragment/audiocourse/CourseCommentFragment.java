/*
 * Shows the comments for one course in a load/content/empty fragment backed by CourseCommentVM.
 * newInstance packs type, channal and isShow into the arguments, and onCreate unpacks them.
 * createViewModel hands type straight to the view model's constructor. Lazy initialisation only
 * sets the empty-state text and marks isCreated.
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
import cn.welbenix.mapgo.databinding.FragmentCourseCommentBinding;
import cn.welbenix.mapgo.vm.fragment.audiocourse.CourseCommentVM;

public class CourseCommentFragment extends ComBaseLceFragment<FragmentCourseCommentBinding, CourseCommentVM> {

    private String type;
    private String tabName;
    private boolean isShow;
    private boolean isVisible;
    private boolean isCreated;
    private static final String ARG_TYPE = "type";
    private static final String ARG_PARAM2 = "isShow";
    private static final String CHANNAL = "channal";

    /**
     * isShow is stored under the key "isShow" through ARG_PARAM2. It is read back with getBoolean,
     * which yields false if the key is missing.
     */
    public static CourseCommentFragment newInstance(String type, String channal, boolean isShow) {
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        args.putString(CHANNAL, channal);
        args.putBoolean(ARG_PARAM2, isShow);
        CourseCommentFragment fragment = new CourseCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected CourseCommentVM createViewModel() {
        // The view model gets type at construction, so it sees whatever onCreate stored by the
        // time the base class calls this. With no arguments, that is null.
        CourseCommentVM emptyFragmentVM = new CourseCommentVM(cvb, this, type);
        return emptyFragmentVM;
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        Log.e("TAG", "onLazyInitView: " );
        // Message shown when the comment list comes back empty.
        setEmptyDesc("啊哦~该频道暂时没有主播");
        isCreated = true;
    }

    @Override
    public void onRetryClick() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_course_comment;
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
        // Without arguments, type and tabName stay null and isShow stays false.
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
