/*
 * Base view model for comment screens that page a comment list from the server into a
 * RecyclerView, with non-comment items placed ahead of the comments. Subclasses supply the request
 * (getApi), the model-to-item conversion (updateVMList), the merged list and the item binding.
 * Refresh loads page 1; load-more derives the next page from how many comment items are already
 * shown. Each response is merged into modelList, duplicates removed, and the rebuilt item list
 * pushed into diffItems. initListener wires the keyboard, input box and list-touch behaviour of
 * the owning CommentActivity, whose views this class uses directly.
 */
package cn.welbenix.mapgo.vm.activity;

import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.base.utils.EditUtils;
import cn.welbenix.base.utils.StringUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.LceVM;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.base.vm.LoggingRecyclerViewAdapter;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.modifyitem.OnRecyclerItemClickListener;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.model.message.CommonModel;
import cn.welbenix.mapgo.utils.SoftHideKeyBoardUtil;
import cn.welbenix.mapgo.view.activity.CommentActivity;
import cn.welbenix.mapgo.vm.list.CommentListVM;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

/**
 * 评论页面 ViewModel 基类
 */
public abstract class CommentActivityVM<LISTVM extends ListVM,MODEL, DATA extends CommonModel> extends LceVM {

    /**
     * These initializers call overridable methods while the base part is being built, before
     * subclass fields are set, so overrides must not rely on subclass instance fields.
     */
    public final OnItemBind<ListVM> itemBinding = getItemBinding();
    // 评论输入文本
    public final ObservableField<String> commentTextField = new ObservableField<>();
    /**
     * The default returns null, so a subclass that uses diffItems must override this.
     */
    public final DiffObservableList<CommentListVM> diffItems = getDiffObservableList();
    public final LoggingRecyclerViewAdapter<ListVM> adapter = new LoggingRecyclerViewAdapter<ListVM>();
    /**
     * Item ids are just the adapter position.
     */
    public final BindingRecyclerViewAdapter.ItemIds<Object> itemIds = (position, item) -> position;
    public final ObservableList<ListVM> items = getMergeObservableList();
    protected String commentStr;
    protected int page = 1;
    /**
     * Fixed at construction from initPageSize, 20 unless overridden.
     */
    private int pageSize = initPageSize();
    // 请求的结果 model 的集合
    public List<MODEL> modelList = new ArrayList<>();
    // model 对应的 vm 的集合
    private List<CommentListVM> vmList = new ArrayList<>();
    // adapter 中第一个评论 item 位于所有 item 中的位置
    protected int mFirstCommentPosition = 2;

    // 页面控件都从 activity 中获取
    private CommentActivity activity;

    private int dataSize;

    public CommentActivityVM(CommentActivity activity) {
        this.activity = activity;
    }

    // 刷新的时候的调用方法
    public void onRefresh() {
        // 解除禁止上拉加载更多状态
        activity.refreshLayout.setNoMoreData(false);
        // Load-more may have been switched off after the last empty page, so it is re-enabled
        // before page 1 is fetched again.
        loadFirstPage();
    }

    // 加载更多时调用的方法
    public void onLoadMore() {
        loadNextPage(false);
    }

    // 加载第一页
    public void loadFirstPage() {
        loadPage(1, false);
    }

    /**
     * For comment type 0, load-more stays off while all shown comments fit in one page (20 or
     * fewer with the default size); type 1 always allows it; other types leave the setting alone.
     */
    protected void isCanLoadMore(){
        switch (getCommentType()) {
            case 0:
                if (diffItems.size() <= pageSize) {
                    activity.refreshLayout.setEnableLoadMore(false);
                } else {
                    activity.refreshLayout.setEnableLoadMore(true);
                }
                break;

            case 1:
                activity.refreshLayout.setEnableLoadMore(true);
                break;

            default:
                break;
        }
    }

    public void loadNextPage(boolean isAddComment) {
        loadPage(getPage(isAddComment), isAddComment);
    }

    /**
     * Next page = comment items shown / pageSize, plus 1. With 42 merged items, 40 are comments:
     * 40 / 20 = 2, so page 3. With 21 merged items, 19 / 20 = 0, so page 1. isAddComment counts
     * one more first, so 39 comments (41 merged) give 40 / 20 = 2, then page 3.
     */
    public int getPage(boolean isAddComment) {
        // 减去第一个评论之前的非评论 item 数量
        int tempPageSize = getMergeObservableList().size() - mFirstCommentPosition;

        // 新增评论时多计一条
        page = isAddComment ? ++tempPageSize / pageSize : tempPageSize / pageSize;
        // 若获得页码为 0 ，则取值为 1
        if (page == 0 ) {
            page = 1;
        } else {
            page++;
        }

        return page;
    }

    // 加载评论
    private void loadPage(final int mPage, final boolean isAddComment) {
        // Fetches page mPage and, on success, calls the subclass's onNext first, then clears
        // modelList if it is the first page, runs childMethod, and rebuilds the item list.
        final Observable<BaseModel<List<MODEL>>> commentList = getApi(mPage);

        commentList
                .subscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<MODEL>>() {
                    @Override
                    public void onNext2(List<MODEL> list) {
                        page = mPage;
                        CommentActivityVM.this.onNext(list, isAddComment);

                        // Clearing happens after onNext, so subclass code there still sees the
                        // previous pages' models.
                        if (page <= 1) {
                            modelList.clear();
                        }

                        childMethod();
                        page = mPage;
                        activity.refreshLayout.finishRefresh();
                        dataSize = (list == null ? 0 : list.size());
                        // An empty result ends load-more; on the first page it also clears the
                        // list already shown.
                        if (CommentActivityVM.this.dataSize == 0) {
                            activity.refreshLayout.finishLoadMore();
                            if (page <= 1) {
                                vmList = updateVMList(modelList);
                                diffItems.update(vmList);
                            }
                            // State 0 is set with the toolbar id on success, empty or not;
                            // failures use state 3.
                            setState(0, Arrays.asList(R.id.tool_bar));
                        } else {
                            activity.refreshLayout.finishLoadMore();
                            if (list != null) {
                                // New models are appended and then deduplicated by equals, keeping
                                // the first occurrence, so an item returned again because pages
                                // shifted is dropped.
                                modelList.addAll(list);
                                modelList = getSingle((ArrayList) modelList);
                            }
                            if (page > 1) {
                                setState(0, Arrays.asList(R.id.tool_bar));
                            } else {
                                setState(0, Arrays.asList(R.id.tool_bar));
                            }

                            // The whole item list is rebuilt from every accumulated model and
                            // diffed against what is shown.
                            vmList = updateVMList(modelList);
                            diffItems.update(vmList);
                            if (isAddComment) {
                            }
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {
                        // Both refresh and load-more spinners are stopped on failure, as either
                        // could have started this request.
                        activity.refreshLayout.finishRefresh();
                        activity.refreshLayout.finishLoadMore();
                        setState(3, Arrays.asList(R.id.tool_bar));
                        CommentActivityVM.this.onError(e);
                    }
                });
    }

    /**
     * Hook called on each successful load, after first-page models are cleared and before the list
     * is rebuilt; empty by default.
     */
    public void childMethod() {
    }

    /**
     * Returns false on null or on text empty after trimming and removing newlines; commentStr then
     * holds the text to send, trimmed and with newlines removed.
     */
    protected boolean check() {
        commentStr = commentTextField.get();
        if (commentStr == null) return false;
        commentStr = commentStr.trim();
        commentStr = commentStr.replace("\n", "");

        if (StringUtils.isEmpty(commentStr)) {
            UIUtils.toastMessage(R.string.please_input_comment_words);
            return false;
        }
        return true;
    }

    /**
     * ItemBinding
     */
    protected abstract OnItemBind<ListVM> getItemBinding();

    /**
     * adapter
     */
    protected DiffObservableList<CommentListVM> getDiffObservableList() { return null; }

    /**
     * 获得评论列表接口
     */
    protected abstract Observable<BaseModel<List<MODEL>>> getApi(int page);

    /**
     * 初始化分页加载一页条目数数量
     */
    protected int initPageSize() { return 20; }

    /**
     * 初始化 getCommentType
     */
    protected abstract int getCommentType();

    /**
     * 获得合并数组
     */
    protected abstract ObservableList<ListVM> getMergeObservableList();

    /**
     * Must return one CommentListVM per model, in order; its result is what diffItems shows.
     */
    protected abstract List<CommentListVM> updateVMList(List<MODEL> modelList);

    /**
     * 请求成功后会回调
     */
    protected abstract void onNext(List<MODEL> list, boolean isAddComment);

    protected abstract void onError(Throwable error);

    protected abstract List<MODEL> getList(DATA data);

    // 软键盘监听弹出和隐藏的自定义接口
    private SoftHideKeyBoardUtil.MoveList moveListener;
    // 监听是否点击 item
    public boolean isClick;
    /**
     * Adapter position of the last tapped item; the keyboard listener scrolls back to it.
     */
    public int position;
    // 点击的 item view 的 top
    protected int clickedItemTop;
    // 点击的 item view
    protected View viewItem;

    /**
     * 初始化监听
     */
    protected void initListener() {
        // 监听键盘显示和影藏的接口
        moveListener = new SoftHideKeyBoardUtil.MoveList() {

            @Override
            public void moveList(int distance) {
                // A non-zero keyboard shift after an item tap scrolls the list back to that item
                // so it stays visible above the keyboard.
                if (distance != 0) {
                    if (isClick) {
                        activity.customRecyclerView.scrollToPosition(position);
                    }
                }
            }
        };

        SoftHideKeyBoardUtil.assistActivity(activity, moveListener, true);

        // 监听编辑框文本变化
        activity.mEditComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send label turns to the active colour only when the text holds something
                // besides whitespace.
                if (s.toString().trim().length() > 0) {
                    activity.mSendTextView.setTextColor(activity.getResources().getColor(R.color.color_ff5d69));
                } else {
                    activity.mSendTextView.setTextColor(activity.getResources().getColor(R.color.color_999999));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 监听 item 的点击事件
        activity.customRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(activity.customRecyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                viewItem = vh.itemView;
                if (viewItem != null) {
                    isClick = true;
                    clickedItemTop = viewItem.getTop();
                }

                // The position is stored on every tap, while isClick and clickedItemTop are set
                // only when the item view is present.
                position = vh.getPosition();
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
            }
        });

        activity.customRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the list hides the keyboard and, if the emoji panel is open, closes it
                // and shows the collapsed input bar again.
                if (EditUtils.isSoftInputVisible(activity)) {
                    EditUtils.hideSoftInput(activity);
                }
                if (!activity.mFaceRelativeLayout.isGoneFaceView) {

                    activity.mFaceRelativeLayout.isGoneFaceView = true;
                    activity.mllFace.setVisibility(View.GONE);
                    activity.mRlEdit.setVisibility(View.GONE);
                    activity.mflEditLayout.setVisibility(View.VISIBLE);
                    // Returning true consumes only the touch that closed the panel, so it does not
                    // also scroll or tap the list.
                    return true;
                }
                return false;
            }
        });
    }
    /**
     * 清除arraylist中的重复项
     * @param list
     * @return
     */
    public static ArrayList getSingle(ArrayList list) {
        // Builds a new list keeping the first copy of each element by equals, in the original
        // order; each contains check scans the new list, so the cost grows with the square of the
        // size. [a, b, a, c] gives [a, b, c].
        ArrayList newList = new ArrayList();//存放新的集合
        Iterator it = list.iterator();//根据传入的集合(旧集合)获取迭代器
        while(it.hasNext()){
            Object obj = it.next();//定义临时变量
            if(!newList.contains(obj)){//如果新集合中不包含旧集合中的对象,将该对其装入新集合中
                newList.add(obj);
            }
        }
        return newList;
    }

    /**
     * 删除数据
     */
    protected void deleteData(MODEL model) {
        // Removes the first model equal to the given one, then rebuilds and diffs the whole item
        // list.
        modelList.remove(model);
        vmList = updateVMList(modelList);
        diffItems.update(vmList);
    }

    /**
     * 隐藏软键盘和表情控件
     */
    protected void hideSoftInput() {
        // Same keyboard and emoji panel collapse as the list touch listener, but the keyboard is
        // hidden whether or not it is showing.
        EditUtils.hideSoftInput(activity);
        if (!activity.mFaceRelativeLayout.isGoneFaceView) {
            activity.mFaceRelativeLayout.isGoneFaceView = true;
            activity.mllFace.setVisibility(View.GONE);
            activity.mRlEdit.setVisibility(View.GONE);
            activity.mflEditLayout.setVisibility(View.VISIBLE);
        }
    }
}
