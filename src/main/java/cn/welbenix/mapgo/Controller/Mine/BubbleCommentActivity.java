/*
 * Shows one bubble as a list header with its comment thread below, and lets the user reply to
 * comments, delete them and page through them. initData wires up the list, adapter and input, then
 * makes the first BubbleDao.loadComments call. Each load fills CommentStore, and appendComments
 * copies the store's latest page into the comments list the adapter draws, adding or removing a
 * placeholder row as needed. Pull-to-refresh, a sent comment and a delete each reset lastId to 0
 * and reload, clearing the list first. The reply target (replyName, replyTargetId, replyCommentId)
 * is shared state: tapping a comment sets it, and it is reset to the bubble owner when the
 * keyboard hides or a first load succeeds.
 */
package cn.welbenix.mapgo.Controller.Mine;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.mapgo.view.base.BaseActivity;
import cn.welbenix.mapgo.Controller.adapter.ConversationAdapter;
import cn.welbenix.mapgo.Dao.ImageCountPrefs;
import cn.welbenix.mapgo.utils.Session;
import cn.welbenix.mapgo.Dao.api.BubbleDao;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.Widget.ActionSheetDialog;
import cn.welbenix.mapgo.Widget.BubbleHeaderView;
import cn.welbenix.mapgo.Widget.UCLoadMoreListview;
import cn.welbenix.mapgo.Widget.UCSwipeRefreshLayout;
import cn.welbenix.mapgo.Widget.item.CommentItemView;
import cn.welbenix.mapgo.Widget.item.ItemView;
import cn.welbenix.mapgo.model.CommentModel;
import cn.welbenix.mapgo.model.UserVideoModel;
import cn.welbenix.mapgo.store.CommentStore;
import cn.welbenix.mapgo.util.AnalyticsUtils;
import cn.welbenix.mapgo.util.DelayUtil;
import cn.welbenix.mapgo.util.DialogFactory;
import cn.welbenix.mapgo.util.DialogUtil;
import com.example.social.util.KeyboardUtil;
import cn.welbenix.mapgo.util.KeyboardWatcher;
import cn.welbenix.base.utils.ToastUtils;

import com.statusbar.helper.StatusBarHelper;

import java.util.ArrayList;
import java.util.List;

public class BubbleCommentActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener,
        AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener, KeyboardWatcher.Listener {

    /**
     * Intent key for the bubble's mark id; a missing extra gives 0.
     */
    public static final String EXTRA_MARK_ID = "markId";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bubblecomment;
    }

    private ImageView closeButton;
    private UCSwipeRefreshLayout refreshLayout;
    private LinearLayout container;
    private UCLoadMoreListview listView;
    private EditText commentInput;

    /**
     * Holds the loaded bubble, the latest page of comments, the lastId cursor and the refresh and
     * load-more type values passed to BubbleDao.
     */
    private CommentStore commentStore = new CommentStore();
    private BubbleHeaderView header;
    private long markId;
    //整个评论
    private ConversationAdapter<CommentModel> adapter;
    /**
     * The list the adapter shows; it grows by one page per load and may hold loadingItem.
     */
    private List<CommentModel> comments = new ArrayList<>();
    //选择评论
    private CommentModel selectedComment;
    /**
     * Single placeholder model; showPlaceholder adds and removes this same instance.
     */
    private CommentModel loadingItem;
    private UserVideoModel userVideo;
    private long userId;
    /**
     * Created on the first permitted long-press and reused after that.
     */
    private ActionSheetDialog actionSheet;

    @Override
    protected void initView() {
        closeButton = (ImageView) findView(R.id.iv_close);
        refreshLayout = (UCSwipeRefreshLayout) findView(R.id.srl_comment);
        container = (LinearLayout) findView(R.id.ll_container);
        listView = (UCLoadMoreListview) findView(R.id.lv_comment);
        // Listeners are attached later, in initData, once all views are found.
        commentInput = (EditText) findView(R.id.et_comment);


    }

    private KeyboardWatcher helper;

    @Override
    protected void initData() {
        StatusBarHelper.setColor(this, Color.WHITE, true);
        markId = getIntent().getLongExtra(EXTRA_MARK_ID, 0);
        // KeyboardWatcher reports keyboard show and hide to onKeyboardChanged, which resets the
        // reply target.
        helper = new KeyboardWatcher(this);
        helper.setListener(this);
        userId = Session.getUserId();
        closeButton.setOnClickListener(this::onCloseClick);
        //评论滚动头部
        header = new BubbleHeaderView(this, ImageCountPrefs.fullWidth);
        listView.addHeaderView(header);
        //空列表占位项
        loadingItem = new CommentModel();
        loadingItem.isPlaceholder = true;
        adapter = new ConversationAdapter<>(this::createItemView);
        adapter.setData(comments);
        //整个单个气泡的内容
        listView.setAdapter(adapter);
        initCommentInput();
        //下拉刷新
        refreshLayout.setOnRefreshListener(this);
        //列表点击
        listView.setOnItemClickListener(this);
        //长按响应
        listView.setOnItemLongClickListener(this);
        listView.setLoadCallback(this::loadMore);
        // The loading dialog shown here is dismissed in onInitialLoaded, whatever code comes back.
        DialogUtil.show(DialogFactory.createLoading(this, ""));
        // First page: cursor taken from the store, page size 20, refresh type.
        BubbleDao.loadComments(commentStore, markId, userId, commentStore.lastId, 20, commentStore.refreshType, this::onInitialLoaded);
    }

    @Override
    public void onRefresh() {
        refreshComments();
    }

    void onCloseClick(View v) {
        // The keyboard is hidden first, and finish runs 100 ms later through DelayUtil.
        KeyboardUtil.hideKeyboard(this);
        DelayUtil.postDelayed(100, this::closePage);
    }

    void closePage() {
        finish();
    }

    /**
     * placeholder(占位符)
     */
    private boolean placeholderShown = true;

    private void showPlaceholder(boolean show) {
        if (show) {
            comments.add(loadingItem);
            placeholderShown = true;
        } else {
            comments.remove(loadingItem);
            placeholderShown = false;
        }
    }

    @Override
    public void onKeyboardChanged(boolean shown, int keyboardHeight) {
        if (!shown) {
            commentInput.setHint("输入...");
            replyName = commentStore.bubble.nickname;
            replyTargetId = commentStore.bubble.userId;
            replyCommentId = 0;
        }
    }

    //列表项视图
    ItemView createItemView() {
        return new CommentItemView(this, comments);
    }

    /**
     * Continues from the store's lastId cursor using the load-more type.
     */
    void loadMore() {
        DialogUtil.show(DialogFactory.createLoading(this, ""));
        BubbleDao.loadComments(commentStore, markId, userId, commentStore.lastId, 20, commentStore.loadMoreType, this::onLoadMoreResult);
    }

    void onLoadMoreResult(Integer code) {
        DialogUtil.dismiss();
        // Only code 1 appends; other codes just close the dialog.
        if (code == 1) {
            appendComments();
            adapter.notifyDataSetChanged();
        }
    }

    void onInitialLoaded(Integer code) {
        DialogUtil.dismiss();
        if (code.intValue() == 1) {
            commentStore.bubble.markId = markId;
            header.setModel(commentStore.bubble);
            appendComments();
            adapter.notifyDataSetChanged();
            // The reply target starts as the bubble owner with no parent comment.
            replyName = commentStore.bubble.nickname;
            replyTargetId = commentStore.bubble.userId;
            replyCommentId = 0;
        }
    }

    /**
     * action sheet
     */
    public ActionSheetDialog createActionSheet() {
        ActionSheetDialog setupActionSheet = new ActionSheetDialog(this);
        setupActionSheet.addItem("删除评论", v -> onDeleteClick(setupActionSheet, v));
        return setupActionSheet;
    }

    void onDeleteClick(ActionSheetDialog sheet, View v) {
        DialogUtil.show(DialogFactory.createLoading(this, ""));
        // selectedComment was chosen by the long-press that opened this sheet.
        BubbleDao.deleteComment(selectedComment.id, markId, userId, code -> onDeleted(sheet, code));
    }

    void onDeleted(ActionSheetDialog sheet, Integer code) {
        DialogUtil.dismiss();
        if (code == 1) {
            ToastUtils.showShort("删除成功");
            // The row is removed locally first, then the sheet is closed and the thread is
            // reloaded from the start so the list matches the server.
            comments.remove(this.selectedComment);
            adapter.notifyDataSetChanged();
            sheet.dismiss();
            actionSheet.dismiss();
            refreshComments();
        }
    }

    //初始化评论输入框
    private void initCommentInput() {
        commentInput.setOnEditorActionListener(this::onEditorAction);
        commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Past 60 characters this only shows a toast; the text stays as typed.
                if (s.length() > 60) {
                    ToastUtils.showShort("最多输入60个字");
                }
            }
        });
    }

    /**
     * Only the keyboard's send action is handled and consumed; other actions return false so
     * default handling goes on.
     */
    boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            sendComment(v.getText().toString());
            return true;
        }
        return false;
    }

    /**
     * A page smaller than 20, the page size used in every request, means it is the last page. For
     * example, a page of 7 disables load-more, removes the placeholder and appends 7 comments. An
     * empty page with an empty list adds the placeholder.
     */
    private void appendComments() {
        if (commentStore.getComments().size() < 20) {
            listView.disableLoadMore();
        } else {
            listView.enableLoadMore();
        }

        //切换占位项
        if (commentStore.getComments().size() > 0) {
            showPlaceholder(false);
        } else {
            showPlaceholder(comments.isEmpty());
        }
        //添加评论数据
        if (commentStore.getComments().size() > 0) {
            comments.addAll(commentStore.getComments());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions below the header count are header rows. With one header, position 1 maps to
        // comments.get(0).
        if (position > listView.getHeaderViewsCount() - 1) {
            if (!placeholderShown) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                //切换软键盘
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                CommentModel comment = comments.get(position - listView.getHeaderViewsCount());
                replyName = comment.nickname;
                replyTargetId = comment.userId;
                replyCommentId = comment.id;
                commentInput.requestFocus();
                commentInput.setHint("回复 " + comment.nickname);
            } else {
                commentInput.setHint("输入...");
            }
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is skipped as the header row.
        if (comments.size() > 0 && position != 0) {
            selectedComment = comments.get(position - listView.getHeaderViewsCount());
            // Only the bubble owner or the comment's author gets the delete sheet; anyone else's
            // long-press is still consumed by returning true.
            if ((userId == commentStore.bubble.userId) || (userId == selectedComment.userId)) {
                if (actionSheet == null) {
                    actionSheet = createActionSheet();
                }
                actionSheet.show();
            }
        }
        return true;
    }

    //回复的评论ID
    private long replyCommentId;
    //用户的名字
    private String replyName = "teemo";
    //用户的id
    private long replyTargetId = 10237;

    private void sendComment(String content) {
        // Trimmed text is sent, so input made only of whitespace is rejected.
        String commentValue = content.trim();
        if (TextUtils.isEmpty(commentValue)) {
            ToastUtils.showShort("评论内容不能为空！");
        } else {
            // The reply goes to whatever target is current: the bubble owner, or the comment last
            // tapped.
            BubbleDao.addComment(markId, commentStore.bubble.userId, userId, Session.getNickname(), Session.getAvatar(), commentValue, replyTargetId, replyName, replyCommentId, this::onCommentSent);
            KeyboardUtil.hideKeyboard(this);
        }
    }


    /**
     * Code 1 reloads and clears the input, 4 shows the text returned with the result, 5 reports
     * that the other user is blacklisted, and any other code is a generic failure.
     */
    void onCommentSent(Integer code, String content) {
        if (code.intValue() == 1) {
            refreshComments();
            commentInput.setText("");
            commentInput.setHint("输入...");
            AnalyticsUtils.track(this, getResources().getString(R.string.zhuge_comment));
        } else if (code == 4) {
            ToastUtils.showShort(content);
        } else if (code == 5) {
            ToastUtils.showShort("对方已被你拉黑，无法执行此操作");
        } else {
            ToastUtils.showShort("评论失败了");
        }
    }

    private void refreshComments() {
        // Resetting the cursor to 0 makes the request start from the first page.
        commentStore.lastId = 0;
        BubbleDao.loadComments(commentStore, markId, userId, commentStore.lastId, 20, commentStore.refreshType, this::onRefreshed);
    }

    void onRefreshed(Integer code) {
        // The spinner stops even when the reload fails.
        refreshLayout.setRefreshing(false);
        if (code == 1) {
            // The list is cleared before appending, so the fresh first page replaces the old rows,
            // and the header is bound again.
            comments.clear();
            commentStore.bubble.markId = markId;
            header.setModel(commentStore.bubble);
            appendComments();
            adapter.notifyDataSetChanged();
        }
    }
}
