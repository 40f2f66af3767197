/*
 * Shows a picture-and-text moment with its comments, reusing CommentActivity. initCommentViews
 * maps this layout's refresh layout, list, emoji panel and input views onto the inherited fields.
 * afterOnCreate loads the data through the view model, which is built with a third argument of 0.
 * Comment taps reach createRxBus with the clicked item and type.
 */
package cn.welbenix.mapgo.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityPicInfoCommentBinding;
import cn.welbenix.mapgo.vm.activity.PicInfoCommentVM;
import cn.welbenix.mapgo.vm.list.CommentListVM;

/**
 * desc   : 图文动态详情 with its comments. The moment id comes as a String in "extra_moment_item".
 */
public class PicInfoCommentActivity extends CommentActivity<ActivityPicInfoCommentBinding, PicInfoCommentVM> {

    @Override
    protected void initCommentViews() {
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
    protected PicInfoCommentVM createViewModel() {
        return new PicInfoCommentVM(this, cvb, 0);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        viewModel.initData();
        // The turn-back icon goes through onBackPressed, so it closes the page the same way the
        // system back key does.
        cvb.ivTurnBlack.setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void onCommentClick(CommentListVM listVM, int type) {
        viewModel.createRxBus(listVM, type);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pic_info_comment;
    }

    @Override
    public String getStatName() {
        return "图文详情";
    }
}
