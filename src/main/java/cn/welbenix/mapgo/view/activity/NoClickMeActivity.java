/*
 * Shows a moment's detail together with its comments, reusing CommentActivity. initCommentViews
 * maps this layout's refresh layout, list, emoji panel and input views onto the inherited fields,
 * and afterOnCreate asks the view model to load its data. Comment taps go to the view model's
 * createRxBus with the clicked item and its type.
 */
package cn.welbenix.mapgo.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityNoclickmeBinding;
import cn.welbenix.mapgo.vm.activity.NoClickMeActivityVM;
import cn.welbenix.mapgo.vm.list.CommentListVM;

/**
 * desc   : 别点我 详情 with its comments. The moment id comes as a String in "extra_moment_item".
 */
public class NoClickMeActivity extends CommentActivity<ActivityNoclickmeBinding, NoClickMeActivityVM> {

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
    protected NoClickMeActivityVM createViewModel() {
        // Unlike the other comment screens, this view model takes no extra numeric argument, only
        // the activity and the binding.
        return new NoClickMeActivityVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        viewModel.initData();
    }

    @Override
    protected void onCommentClick(CommentListVM listVM, int type) {
        viewModel.createRxBus(listVM, type);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_noclickme;
    }

    @Override
    public String getStatName() {
        return "别点我详情";
    }
}
