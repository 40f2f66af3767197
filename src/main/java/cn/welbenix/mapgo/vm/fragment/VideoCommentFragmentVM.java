/*
 * Backs a video comment list: it fetches pages of comments for the fragment's commendId, wraps
 * each in a CommentListVM in the inherited items list, and posts new comments or replies. The
 * constructor sets up pull-to-refresh and load-more on the binding's refresh layout and loads the
 * first page at once. Refresh and getData reset page to 1 and set isRefresh so initData clears
 * items. Load-more appends, using the page counter that initData advances. After a successful
 * post, loadPage(1, …) rebuilds items and modelList from page one. initListener is not called by
 * the constructor; it wires keyboard scrolling, the send button's color, item-tap tracking and
 * touch-to-dismiss onto the fragment's views.
 */
package cn.welbenix.mapgo.vm.fragment;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.network.exception.ApiException;
import cn.welbenix.base.utils.EditUtils;
import cn.welbenix.base.utils.StringUtils;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnLoadMoreListener;
import cn.welbenix.base.widget.refresh.listener.OnRefreshListener;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.modifyitem.OnRecyclerItemClickListener;
import cn.welbenix.mapgo.api.MainApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.FragmentVideoCommentBinding;
import cn.welbenix.mapgo.model.CommentCountModel;
import cn.welbenix.mapgo.model.main.CommentModel;
import cn.welbenix.mapgo.utils.SoftHideKeyBoardUtil;
import cn.welbenix.mapgo.view.fragment.VideoCommentFragment;
import cn.welbenix.mapgo.vm.list.CommentListVM;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

/**
 * 视频评论
 */

public class VideoCommentFragmentVM extends BaseRvVM<CommentListVM> {
    /**
     * Trimmed, newline-free input written by check() and sent by addComment as "content".
     */
    protected String commentStr;
    /**
     * Size of the last page received by loadPage, 0 when the list is null.
     */
    private int dataSize;
    /**
     * Set true on the first item tap and never reset here, so from then on every keyboard move
     * scrolls to the last tapped position.
     */
    public boolean isClick;
    private SoftHideKeyBoardUtil.MoveList moveListener;

    /**
     * Adapter position of the last tapped row, read by the keyboard move listener.
     */
    public int position;
    /**
     * When non-null, its id is sent as replyId so the post becomes a reply; cleared after a
     * successful post.
     */
    public CommentModel selectedComment;
    /**
     * Top pixel offset of the tapped row's view, recorded on item click.
     */
    protected int clickedItemTop;
    protected View viewItem;
    /**
     * Next page number to request: getCommend sends it and initData increments it on each success,
     * so after the first load it is 2.
     */
    private int page = 1;
    /**
     * When true, initData clears items before adding the new page.
     */
    private boolean isRefresh = true;


    /**
     * Raw models, filled only by loadPage and deduplicated with getSingle after each append.
     */
    public List<CommentModel> modelList = new ArrayList<>();
    private List<CommentListVM> vmList = new ArrayList<>();
    /**
     * Computed during field initialization through the overridable initPageSize(), so a subclass
     * override changes it.
     */
    private int pageSize = initPageSize();

    /**
     * Comment input text read by check(); it starts as "1" and is set to "" after a successful
     * post.
     */
    public final ObservableField<String> commentTextField = new ObservableField<>("1");

    /**
     * Binding and fragment must be stored before initRefresh and getCommend, which both
     * dereference them; the first request goes out here with page 1 and isRefresh true.
     */
    public VideoCommentFragmentVM(FragmentVideoCommentBinding cvb, VideoCommentFragment mFragment) {
        this.cvb = cvb;
        this.mFragment = mFragment;
        initRefresh();
        getCommend() ;
    }
    private VideoCommentFragment mFragment;
    private FragmentVideoCommentBinding cvb;
    private void initRefresh(){
        // Header and footer take the fragment's activity as context, so the fragment must already
        // be attached.
        cvb.smartRefreshLayout.setRefreshHeader(new ClassicsHeader(mFragment.getActivity()));
        cvb.smartRefreshLayout.setRefreshFooter(new ClassicsFooter(mFragment.getActivity()));
        cvb.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more keeps page as initData left it and keeps the current items.
                isRefresh = false;
                getCommend();
            }
        });
        cvb.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh restarts at page 1 and sets isRefresh so the old rows are dropped before
                // the new ones are added.
                page = 1;
                isRefresh  =true ;
                getCommend();
            }
        });
    }

    /**
     * Same reset as pull-to-refresh, for callers outside the refresh layout.
     */
    public void getData(){
        page = 1 ;
        isRefresh  =true ;
        getCommend() ;
    }

    public void sendComment() {
        addComment();
    }

    /**
     * 发表评论
     */
    private void addComment() {
        // check() fills commentStr; empty text shows a toast, and null text aborts without one.
        if (!check()) {
            return;
        }
        JSONObject object = new JSONObject() ;
        object.put("commonId", mFragment.commendId);
        // replyId 0 posts a top-level comment; otherwise the post replies to the selected comment.
        object.put("replyId", selectedComment == null ? 0L : selectedComment.getCommentId());
        object.put("userId", BaseConfig.getUserId());

        object.put("content",commentStr);

        HttpClient.getApi(MainApi.class)
                .addComment(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommentCountModel>(mFragment.getActivity()) {
                    @Override
                    public void onNext2(@io.reactivex.annotations.NonNull CommentCountModel model) {
                        // On success: toast, close keyboard and emoji panel, clear the reply
                        // target and input, then reload.
                        UIUtils.toastMessage(mFragment.getActivity().getResources().getString(R.string.moment_details_comment_success));
                        hideSoftInput();
                        selectedComment = null;
                        commentTextField.set("");
                        // Page 1 makes loadPage clear items and modelList, so the list is rebuilt
                        // with the new comment included.
                        loadPage(1, false);
                    }

                    @Override
                    public void onError2(@io.reactivex.annotations.NonNull Throwable e) {
                        // Concatenating with "" means a null message is shown as the text "null".
                        ToastUtils.showShort(((ApiException) e).getMessage()+"");
                    }
                });
    }

    /**
     * Same request as getCommend, but page handling is driven by mPage instead of isRefresh. For
     * example, mPage 1 clears both lists, appends the page and leaves page at 2, so the next
     * load-more asks for page 2.
     */
    private void loadPage(int mPage, final boolean isAddComment) {
        JSONObject jsonObject  = new JSONObject() ;
        jsonObject.put("commentType",0);
        jsonObject.put("currentPage",mPage);
        jsonObject.put("commonId",mFragment.commendId);
        HttpClient.getApi(MainApi.class)
                .getMomentComment(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CommentModel>>() {
                    @Override
                    public void onNext2(List<CommentModel> list) {
                        cvb.smartRefreshLayout.finishRefresh();
                        cvb.smartRefreshLayout.finishLoadMore();
                        page = mPage;
                        if (page <= 1) {
                            modelList.clear();
                            items.clear();
                        }
                        // The earlier assignment only feeds the clear check; the lasting value is
                        // mPage + 1.
                        page= mPage + 1;
                        // Both cvb.smartRefreshLayout and the fragment's own refreshLayout are
                        // finished.
                        mFragment.refreshLayout.finishRefresh();

                        dataSize = list == null ? 0 : list.size();

                        // An empty or null page stops the load-more animation and returns early,
                        // with page already advanced; both branches finish load-more.
                        if (dataSize == 0) {
                            mFragment.refreshLayout.finishLoadMore();
                            return;
                        } else {
                            mFragment.refreshLayout.finishLoadMore();
                        }

                        if (list != null) {
                            modelList.addAll(list);
                            for (CommentModel model : list) {
                                items.add(new CommentListVM(model, mFragment.getActivity(), 3));
                            }
                            // Replaces modelList with a new list without repeats, by equals. items
                            // is not deduplicated, so the two lists can differ in length.
                            modelList = (List<CommentModel>) VideoCommentFragmentVM.getSingle((ArrayList) modelList);
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {
                        cvb.smartRefreshLayout.finishRefresh();
                        cvb.smartRefreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Order-preserving removal of duplicates by equals, keeping first occurrences, for example [a,
     * b, a, c] gives [a, b, c]. contains makes it quadratic, and a new list is returned.
     */
    public static ArrayList getSingle(ArrayList list) {
        ArrayList tempList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object obj = it.next();
            if (!tempList.contains(obj)) {
                tempList.add(obj);
            }
        }
        return tempList;
    }

    /**
     * Default page size of 20; subclasses may override it.
     */
    protected int initPageSize(){
        return 20 ;
    }
    //隐藏软键盘并且隐藏表情
    protected void hideSoftInput() {
        EditUtils.hideSoftInput(mFragment.getActivity());
        if (!mFragment.mFaceRelativeLayout.isGoneFaceView) {
            mFragment.mFaceRelativeLayout.isGoneFaceView = true;
            mFragment.mllFace.setVisibility(View.GONE);
            mFragment.mRlEdit.setVisibility(View.GONE);
            mFragment.mflEditLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Trims first, then removes every newline, so " a \n b " becomes "a  b". Returns false with no
     * toast on null, and with a toast when the result is empty.
     */
    protected boolean check() {
        commentStr = commentTextField.get();
        if (commentStr == null) {
            return false;
        }
        commentStr = commentStr.trim();
        commentStr = commentStr.replace("\n", "");
        if (StringUtils.isEmpty(commentStr)) {
            UIUtils.toastMessage(R.string.please_input_comment_words);
            return false;
        } else {
            return true;
        }
    }


    /**
     * Requests the current page and hands the result to initData. It finishes both spinners on
     * success or error, but unlike loadPage it leaves modelList and the fragment's refreshLayout
     * untouched.
     */
    private void getCommend() {
        JSONObject jsonObject  = new JSONObject() ;
        jsonObject.put("commentType",0);
        jsonObject.put("currentPage",page);
        jsonObject.put("commonId",mFragment.commendId);
        HttpClient.getApi(MainApi.class)
                .getMomentComment(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CommentModel>>() {
                    @Override
                    public void onNext2(List<CommentModel> list) {
                        initData(list);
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

    private void initData(List<CommentModel> list) {
        // page advances before anything else, even when the response is empty, so each further
        // load-more past the end asks for a higher page.
        page++;
        if (isRefresh)
            items.clear();
        for (CommentModel model : list) {
            items.add(new CommentListVM(model,mFragment.getActivity(), 3));
        }
    }



    public final OnItemBind<CommentListVM> itemBinding = new OnItemBind<CommentListVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, CommentListVM item) {
            // Every row uses the same layout, with the item bound to variable id 5.
            itemBinding.set(5, R.layout.item_moment_detail_comment);
        }
    };

    /**
     * Per-row binding hook with an empty body.
     */
    public IItemDataBinding iItemDataBinding = new IItemDataBinding() {
        @Override
        public void setItemDataBinding(ViewDataBinding viewDataBinding, int position) {

        }
    };


    protected void initListener() {
        // A nonzero keyboard shift scrolls the list back to the last tapped row, but only once a
        // row has been tapped.
        moveListener = new SoftHideKeyBoardUtil.MoveList() {
            @Override
            public void moveList(int distance) {
                if (distance != 0) {
                    if (isClick) {
                        mFragment.customRecyclerView.scrollToPosition(position);
                    }
                }
            }
        };
        SoftHideKeyBoardUtil.assistActivity(mFragment.getActivity(), moveListener, true);

        mFragment.mEditComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Whitespace-only input counts as empty here, the same way check() treats it.
                // Non-empty input gets the highlight color, anything else gets grey.
                if (s.toString().trim().length() > 0) {
                    mFragment.mSendTextView.setTextColor(mFragment.getActivity().getResources().getColor(R.color.color_ff5d69));
                } else {
                    mFragment.mSendTextView.setTextColor(mFragment.getActivity().getResources().getColor(R.color.color_999999));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mFragment.customRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mFragment.customRecyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Records the tapped row's view, top offset and position for the keyboard move
                // listener.
                viewItem = vh.itemView;
                if (viewItem != null) {
                    isClick = true;
                    clickedItemTop = viewItem.getTop();
                }
                position = vh.getPosition();
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });


        mFragment.customRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


            }
        });
        mFragment.customRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Any touch on the list hides a visible keyboard. It returns true only when it
                // also closes an open emoji panel, so that touch is not passed on to the list.
                if (EditUtils.isSoftInputVisible(mFragment.getActivity())) {
                    EditUtils.hideSoftInput(mFragment.getActivity());
                }
                if (!mFragment.mFaceRelativeLayout.isGoneFaceView) {
                    mFragment.mFaceRelativeLayout.isGoneFaceView = true;
                    mFragment.mllFace.setVisibility(View.GONE);
                    mFragment.mRlEdit.setVisibility(View.GONE);
                    mFragment.mflEditLayout.setVisibility(View.VISIBLE);
                    return true;
                }
                return false;
            }
        });
    }

}
