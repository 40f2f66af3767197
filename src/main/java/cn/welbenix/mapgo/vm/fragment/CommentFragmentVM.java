/*
 * Drives a paged comment list for a fragment. Each page comes from MainApi.getMomentComment with
 * commentType 1 and the fragment's dynamicId, and each returned CommentModel is wrapped as a
 * CommentListVM of type 3 in items. Pull-to-refresh resets page to 1 and sets isRefresh, so
 * initData clears items before appending; load-more keeps page and appends instead. addCommit
 * validates the editor text with check, posts it as a new comment or as a reply to
 * selectedComment, then resets the editor and reloads from page 1. Row clicks routed through
 * createRxBus either set up a reply to another user's comment or confirm and delete the user's own
 * comment, removing it locally.
 */
package cn.welbenix.mapgo.vm.fragment;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.EditUtils;
import cn.welbenix.base.utils.StringUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnLoadMoreListener;
import cn.welbenix.base.widget.refresh.listener.OnRefreshListener;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.MainApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.FragmentCommentBinding;
import cn.welbenix.mapgo.model.CommentCountModel;
import cn.welbenix.mapgo.model.main.CommentModel;
import cn.welbenix.mapgo.utils.SoftHideKeyBoardUtil;
import cn.welbenix.mapgo.view.fragment.CommentFragment;
import cn.welbenix.mapgo.vm.list.CommentListVM;
import cn.welbenix.mapgo.widgets.dialog.ConfirmDialog;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

public class CommentFragmentVM extends BaseRvVM<CommentListVM> {
    private CommentFragment mCommentFragment;
    private FragmentCommentBinding cvb;
    public EditText mian_editText;
    public EditText other_editText;
    /**
     * Next page to request; initData increments it after every successful response, so once the
     * first page has arrived it is 2.
     */
    private int page = 1;
    /**
     * Tells initData whether to clear items before appending; it starts true so the first load
     * replaces whatever is there.
     */
    private boolean isRefresh = true;
    private SoftHideKeyBoardUtil.MoveList moveListener;
    /**
     * Comment being replied to; when null, addCommit sends replyId 0. It is cleared after a
     * successful send.
     */
    public CommentModel selectedComment;
    public final ObservableField<String> content = new ObservableField<String>();
    /**
     * Filled by check with the trimmed, newline-free editor text, and read by addCommit when
     * building the request.
     */
    private String commentStr;
    private ConfirmDialog confirmDialog;
    /**
     * Row last chosen for deletion; the delete success handler removes this row's model from
     * items.
     */
    private CommentListVM listVMDelete;

    /**
     * Drives the empty-state view; only the first page's result changes it.
     */
    public ObservableBoolean isShowEmpty = new ObservableBoolean(false);

    /**
     * Picks the row layout from the row's view type and binds it to variable id 5; view types
     * other than 1 and 13 get no layout set here.
     */
    public final OnItemBind<CommentListVM> itemBinding = new OnItemBind<CommentListVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, CommentListVM listVM) {
            // Comment rows built in initData (praise type 3) have view type 13.
            int viewType = listVM.getViewType();
            if (viewType != 1) {
                if (viewType == 13) {
                    itemBinding.set(5, R.layout.item_moment_detail_comment);
                }
            } else {
                // placeholder item shown when there are no comments
                itemBinding.set(5, R.layout.item_comment_fragment_empty);
            }
        }
    };

    public IItemDataBinding iItemDataBinding = new IItemDataBinding() {
        @Override
        public void setItemDataBinding(ViewDataBinding binding, int position) {
        }
    };

    /**
     * Starts loading the first page right away, so mCommentFragment.dynamicId must already be set
     * and the binding inflated.
     */
    public CommentFragmentVM(FragmentCommentBinding cvb, CommentFragment mCommentFragment) {
        this.cvb = cvb;
        this.mCommentFragment = mCommentFragment;

        content.set("");
        initView();
        getData();
    }

    /**
     * The header and footer are built from the fragment's activity, so the fragment must be
     * attached when this runs.
     */
    private void initView() {
        mian_editText = cvb.editComment;
        cvb.smartRefreshLayout.setRefreshHeader(new ClassicsHeader(mCommentFragment.getActivity()));
        cvb.smartRefreshLayout.setRefreshFooter(new ClassicsFooter(mCommentFragment.getActivity()));
        cvb.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Appends rather than replaces; page was already advanced by the previous
                // response, so no increment is needed here.
                isRefresh = false;
                getData();
            }
        });
        cvb.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 with isRefresh true makes initData clear the old rows
                // before adding fresh ones.
                page = 1;
                isRefresh = true;
                getData();
            }
        });
        // highlight the send button while there is text to send
        cvb.editComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming keeps the send button grey while the text is whitespace only.
                String text = s.toString().trim();
                if (text.length() > 0) {
                    cvb.tvSend.setTextColor(mCommentFragment.getActivity().getResources().getColor(R.color.color_ff5d69));
                } else {
                    cvb.tvSend.setTextColor(mCommentFragment.getActivity().getResources().getColor(R.color.color_999999));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Requests page number page on the io scheduler and handles the result on the main thread,
     * where items and the refresh layout can be touched. Both callbacks stop the refresh and
     * load-more indicators. On error, page and items stay unchanged, so the next pull requests the
     * same page again.
     */
    public void getData() {

        JSONObject object = new JSONObject();
        object.put("commentType", 1);
        object.put("currentPage", page);
        object.put("commonId", mCommentFragment.dynamicId);
        HttpClient.getApi(MainApi.class)
                .getMomentComment(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CommentModel>>() {
                    @Override
                    public void onNext2(List<CommentModel> models) {
                        initData(models);
                        // The empty flag is only re-evaluated for the first page (page is now 2);
                        // an empty later page leaves it as it was.
                        if (page == 2) {
                            if (models != null) {
                                if (models.size() > 0) {
                                    isShowEmpty.set(false);
                                } else {
                                    isShowEmpty.set(true);
                                }
                            } else {
                                isShowEmpty.set(true);
                            }
                        }
                        cvb.smartRefreshLayout.finishRefresh();
                        cvb.smartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError2(Throwable e) {
                        cvb.smartRefreshLayout.finishRefresh();
                        cvb.smartRefreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Advances page before anything else, so the placeholder check below can tell the first page
     * by page == 2. Rows are cleared only in refresh mode, then one type-3 row is appended per
     * model.
     */
    private void initData(List<CommentModel> models) {
        page++;
        if (isRefresh) {
            items.clear();
        }

        for (CommentModel model : models) {
            items.add(new CommentListVM(model, mCommentFragment.getActivity(), 3));
        }
        // Example: the first request returns 0 models, so page is now 2 and the size is 0, and the
        // placeholder CommentListVM(1) is appended. An empty third page leaves page at 3, and
        // nothing is added.
        if (models == null || models.size() != 0 || page != 2) {
            return;
        }
        items.add(new CommentListVM(1));
    }

    /**
     * Sends nothing when check fails. On success it clears the reply target and the editor, then
     * reloads from page 1. On error it only toasts the message and keeps the text, so the user can
     * send again.
     */
    public void addCommit() {
        if (!check()) {
            return;
        }

        JSONObject object = new JSONObject();
        object.put("commonId", mCommentFragment.dynamicId);
        // 0 marks a top-level comment; otherwise the reply points at the selected comment's id.
        object.put("replyId", selectedComment == null ? 0L : selectedComment.getCommentId());
        object.put("commentType", 1);
        object.put("content", commentStr);
        HttpClient.getApi(MainApi.class)
                .addComment(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommentCountModel>(mCommentFragment.getActivity()) {
                    @Override
                    public void onNext2(@NonNull CommentCountModel model) {
                        UIUtils.toastMessage(mCommentFragment.getActivity().getResources().
                                getString(R.string.moment_details_comment_success));
                        hideSoftInput();
                        // Dropping the reply target and restoring the default hint makes the next
                        // send a top-level comment.
                        selectedComment = null;
                        content.set("");
                        cvb.editComment.setHint("输入...");
                        cvb.editComment.setText("");
                        freshData();

                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    /**
     * Same reset as pull-to-refresh, triggered from code after a successful post.
     */
    public void freshData(){
        page = 1;
        isRefresh = true;
        getData();
    }

    /**
     * Stores the cleaned text in commentStr as a side effect. Trimming and removing every newline
     * turns " a\nb " into "ab". An empty result shows a prompt toast and returns false.
     */
    protected boolean check() {
        commentStr = cvb.editComment.getText().toString();
        if (commentStr == null) {
            return false;
        }
        commentStr = commentStr.trim();
        commentStr = commentStr.replace("\n", "");
        if (StringUtils.isEmpty(commentStr)) {
            UIUtils.toastMessage(R.string.please_input_comment_words);
            return false;
        }
        return true;
    }

    protected void hideSoftInput() {
        EditUtils.hideSoftInput(mCommentFragment.getActivity());
    }

    /**
     * Entry point for row clicks; it supplies this view model's own fragment and binding to
     * initRxBus.
     */
    public void createRxBus(CommentListVM commentListM, int itemViewType) {
        initRxBus(mCommentFragment, cvb, commentListM, itemViewType);
    }

    /**
     * Replies to another user's comment, or offers to delete the user's own one.
     */
    private void initRxBus(final CommentFragment commentFragment, FragmentCommentBinding commentBinding, final CommentListVM itemBarBean, final int itemViewType) {
        // Only itemViewType 1 is handled, and any other value does nothing. The choice between
        // replying and deleting depends on whether the row's user id equals the logged-in user id.
        if (itemViewType == 1) {
            if (itemBarBean.userIdField.get().longValue() != BaseConfig.getUserId()){
                // Replying prefills the hint with the author's nick, then focuses the editor and
                // opens the soft keyboard.
                selectedComment = itemBarBean.getModel();
                commentBinding.flFace.isClickEdit = false;
                commentBinding.editComment.setHint("回复：" + selectedComment.getNick());
                commentBinding.editComment.setFocusable(true);
                commentBinding.editComment.setFocusableInTouchMode(true);
                commentBinding.editComment.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) commentBinding.editComment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(commentBinding.editComment, 0);
            } else if ( itemBarBean.userIdField.get().longValue() == BaseConfig.getUserId()) {
                // The row is remembered before the dialog is shown; deletion starts only when the
                // user confirms.
                listVMDelete = itemBarBean;
                confirmDialog = new ConfirmDialog();
                confirmDialog.setContent(commentFragment
                        .getResources().getString(R.string.moment_details_dialogContent))
                        .confirm(new ReplyCommand(new Action() {
                            @Override
                            public void run() {
                                deleteComment(itemBarBean);
                            }
                        })).show(commentFragment.getChildFragmentManager(), "cacheClearConfirmDialog");
            }
        }
    }

    /**
     * Sends deleteType 2 with the row's comment id as commonId. On success the row is removed
     * locally with no reload. On failure a toast is shown and items are left unchanged.
     */
    private void deleteComment(CommentListVM itemBarBean) {
        JSONObject object = new JSONObject();
        object.put("deleteType", 2);
        object.put("commonId", itemBarBean.commentIdField.get());
        HttpClient.getApi(MainApi.class)
                .deleteComment(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(mCommentFragment.getActivity()) {
                    @Override
                    public void onNext2(@NonNull Object commentCountModel) {
                        UIUtils.toastMessage(mCommentFragment.getActivity().getResources().
                                getString(R.string.moment_details_delete_comment_success));
                        if (listVMDelete != null) {
                            deleteData(listVMDelete.getModel());
                        }
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        UIUtils.toastMessage(mCommentFragment.getActivity().getResources().
                                getString(R.string.moment_details_delete_comment_fail));
                    }
                });
    }

    /**
     * Matches rows by reference, so only a row holding that exact CommentModel instance is
     * removed.
     */
    private void deleteData(CommentModel commentModel) {
        for (int i = 0; i < items.size(); i++) {
            if(items.get(i).getModel() == commentModel) {
                items.remove(i);
            }
        }
    }
}
