package cn.welbenix.mapgo.view.activity;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.welbenix.base.utils.EditUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.event.CommentClickEvent;
import cn.welbenix.mapgo.vm.activity.CommentActivityVM;
import cn.welbenix.mapgo.vm.list.CommentListVM;
import cn.welbenix.mapgo.widgets.CustomRecyclerView;
import cn.welbenix.mapgo.widgets.facelib.ui.FaceRelativeLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   : 评论页面基类. {@link CommentActivityVM} takes the comment list, the refresh layout, the
 * edit bar and the face panel from these fields; each page fills them from its own binding in
 * {@link #initCommentViews()}, before its view model is made.
 */
public abstract class CommentActivity<CVB extends ViewDataBinding, VM extends CommentActivityVM>
        extends ComBaseActivity<CVB, VM> {

    public RefreshLayout refreshLayout;
    public CustomRecyclerView customRecyclerView;
    public FaceRelativeLayout mFaceRelativeLayout;
    public EditText mEditComment;
    public TextView mSendTextView;
    /**
     * The face panel, the open edit bar and the folded edit bar; tapping the list folds the first
     * two and shows the last.
     */
    public View mllFace;
    public View mRlEdit;
    public View mflEditLayout;

    @Override
    protected void initContentView(int layoutId) {
        super.initContentView(layoutId);
        if (cvb != null) {
            initCommentViews();
            // A tapped face goes into the comment box.
            mFaceRelativeLayout.setEditText(mEditComment);
            // As VideoCommentFragment does when the keyboard comes up, a box that takes it (tapped or focused,
            // the bottom box too) brings the edit bar back; fl_edit stays where it holds the edit bar, and goes
            // where it holds the bottom bar.
            View.OnClickListener edit = v -> {
                mRlEdit.setVisibility(View.VISIBLE);
                mflEditLayout.setVisibility(mRlEdit.getParent() == mflEditLayout ? View.VISIBLE : View.GONE);
                mEditComment.requestFocus();
            };
            View.OnFocusChangeListener focus = (v, hasFocus) -> { if (hasFocus) edit.onClick(v); };
            mEditComment.setOnFocusChangeListener(focus);
            View bottom = findViewById(R.id.et_send_bottom);
            if (bottom != null) {
                bottom.setOnClickListener(edit);
                bottom.setOnFocusChangeListener(focus);
            }
        }
    }

    /**
     * A tap on a comment row (CommentListVM.itemClick), as CommentFragment takes it: the page's view model replies to
     * it or offers to delete it ({@link #onCommentClick}). The view model takes an open edit bar for a comment being
     * typed, which a tap only ends; here the bar lies open with the keyboard down, so it finds it folded for the tap.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommentClickEvent event) {
        boolean open = mRlEdit.getVisibility() == View.VISIBLE;
        if (open && !EditUtils.isSoftInputVisible(this)) {
            mRlEdit.setVisibility(View.GONE);
        }
        onCommentClick(event.getListVM(), event.getType());
        if (open) {
            mRlEdit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hands a tapped comment to the page's view model (its createRxBus); a page without one ignores it.
     */
    protected void onCommentClick(CommentListVM listVM, int type) {
    }

    /**
     * Listens while on top: every screen that listens gets the event, and a tap is on the rows of the one on top.
     */
    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fills the comment views from the page's binding.
     */
    protected abstract void initCommentViews();
}
