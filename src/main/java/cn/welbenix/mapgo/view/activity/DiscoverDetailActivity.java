/*
 * Article detail page built on CommentActivity. initCommentViews fills the shared comment fields
 * from this binding, afterOnCreate asks the view model to load its data, and a tapped comment goes
 * on to the view model.
 */
package cn.welbenix.mapgo.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityDiscoverdetailBinding;
import cn.welbenix.mapgo.vm.activity.DiscoverDetailActivityVM;
import cn.welbenix.mapgo.vm.list.CommentListVM;

/**
 * desc   : 发现 - 文章详情 with its comments. The article comes in "article".
 */
public class DiscoverDetailActivity extends CommentActivity<ActivityDiscoverdetailBinding, DiscoverDetailActivityVM> {

    @Override
    protected void initCommentViews() {
        // Every field must be set here, because the base class uses mFaceRelativeLayout,
        // mEditComment and mRlEdit right after this call.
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
    protected DiscoverDetailActivityVM createViewModel() {
        return new DiscoverDetailActivityVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        viewModel.initData();
    }

    @Override
    protected void onCommentClick(CommentListVM listVM, int type) {
        // type comes straight from the CommentClickEvent; createRxBus decides between a reply and
        // a delete.
        viewModel.createRxBus(listVM, type);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_discoverdetail;
    }

    @Override
    public String getStatName() {
        return "发现文章详情";
    }
}
