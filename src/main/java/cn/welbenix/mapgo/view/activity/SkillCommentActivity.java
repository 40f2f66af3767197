/*
 * Shows the moment comment page set up for skill comments. The activity binds the layout's views
 * to the fields that CommentActivity works with, builds the view model with type 1, loads data
 * after creation, and passes comment clicks on to the view model.
 */
package cn.welbenix.mapgo.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityMomentCommentBinding;
import cn.welbenix.mapgo.vm.activity.MomentCommentActivityVM;
import cn.welbenix.mapgo.vm.list.CommentListVM;

/**
 * desc   : 技能评论详情, the moment comment page with skill comments (type 1). The head model comes in "extra_comment_head".
 */
public class SkillCommentActivity extends CommentActivity<ActivityMomentCommentBinding, MomentCommentActivityVM> {

    @Override
    protected void initCommentViews() {
        // Each assignment links one view from the layout to a field of CommentActivity. Renaming a
        // view in activity_moment_comment means updating the matching line here.
        refreshLayout = cvb.smartRefreshLayout;
        customRecyclerView = cvb.list;
        mFaceRelativeLayout = cvb.flFace;
        mEditComment = cvb.editComment;
        mSendTextView = cvb.tvSend;
        mllFace = cvb.llFace;
        mRlEdit = cvb.rlEdit;
        mflEditLayout = cvb.flEdit;
    }

    @Override
    protected MomentCommentActivityVM createViewModel() {
        return new MomentCommentActivityVM(this, cvb, 1);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        // Loading starts only after creation, when the view model and bound views exist.
        viewModel.initData();
    }

    @Override
    protected void onCommentClick(CommentListVM listVM, int type) {
        // The clicked comment's list model and type go to the view model, which sets up its event
        // handling for that comment.
        viewModel.createRxBus(listVM, type);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_moment_comment;
    }

    @Override
    public String getStatName() {
        return "技能评论";
    }
}
