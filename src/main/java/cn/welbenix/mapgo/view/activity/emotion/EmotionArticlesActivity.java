/*
 * Shows an emotion article with comments: it extends CommentActivity rather than ComBaseActivity
 * and hands that class the comment views from its own layout. It starts the view model's data load
 * after creation and passes pause on to it.
 */
package cn.welbenix.mapgo.view.activity.emotion;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityEmotionArticlesBinding;
import cn.welbenix.mapgo.view.activity.CommentActivity;
import cn.welbenix.mapgo.vm.activity.emotion.EmotionArticlesActivityVM;

/**
 * desc   : 情感干货文章详情. The article comes in "extra_authenticationid".
 */
public class EmotionArticlesActivity extends CommentActivity<ActivityEmotionArticlesBinding, EmotionArticlesActivityVM> {

    @Override
    protected void initCommentViews() {
        // Each inherited comment field is filled from the binding; renaming a view id in the
        // layout changes the cvb field name and breaks these assignments at compile time.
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
    protected void onPause() {
        super.onPause();
        viewModel.onPause();
    }

    @Override
    protected EmotionArticlesActivityVM createViewModel() {
        return new EmotionArticlesActivityVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        viewModel.initData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_emotion_articles;
    }

    @Override
    public String getStatName() {
        return "情感干货";
    }
}
