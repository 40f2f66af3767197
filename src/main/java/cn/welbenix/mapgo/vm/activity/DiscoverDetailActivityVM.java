/*
 * Drives an article detail screen whose list shows, top to bottom, an image carousel, the article
 * body, a "评论" header and then the paged comments fetched from the server. initData must run
 * first: getBundle reads the article from the intent, builds the carousel item and starts the
 * first page load, and updateDetailContent then fills the merged list. Posting, replying and
 * deleting comments go through the network API; on success they refresh the list and post a
 * FreshEvent on EventBus. A shared scroll offset, distance, is updated by the list's scroll and
 * layout listeners and by the carousel's slide callback. SetTopLayoutAlpha turns that offset into
 * the top bar's fade from transparent to black.
 */
package cn.welbenix.mapgo.vm.activity;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.EditUtils;
import cn.welbenix.base.utils.StatusBarUtil;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.base.widget.dialog.OrderCancelDialog;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.MainApi;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityDiscoverdetailBinding;
import cn.welbenix.mapgo.databinding.ItemMomentDetailImagesBinding;
import cn.welbenix.mapgo.event.FreshEvent;
import cn.welbenix.mapgo.event.PaoPaoRefreshEvent;
import cn.welbenix.mapgo.model.ArticleModel;
import cn.welbenix.mapgo.model.CommentCountModel;
import cn.welbenix.mapgo.model.main.CommentModel;
import cn.welbenix.mapgo.model.message.CommonModel;
import cn.welbenix.mapgo.utils.ListListeningUtil;
import cn.welbenix.mapgo.view.activity.CommentActivity;
import cn.welbenix.mapgo.view.activity.DiscoverDetailActivity;
import cn.welbenix.mapgo.vm.list.CommentListVM;
import cn.welbenix.mapgo.vm.list.CommentSelectionListVM;
import cn.welbenix.mapgo.vm.list.CommonCommentListVM;
import cn.welbenix.mapgo.vm.list.DiscoverTopicContentListVM;
import cn.welbenix.mapgo.vm.list.MapgoCommentSelectionListVM;
import cn.welbenix.mapgo.widgets.WarpContentViewPagerView;
import cn.welbenix.mapgo.widgets.dialog.ConfirmDialog;
import cn.welbenix.mapgo.widgets.facelib.ui.FaceRelativeLayout;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

import org.greenrobot.eventbus.EventBus;

public class DiscoverDetailActivityVM extends CommentActivityVM<CommentListVM, CommentModel, CommonModel> {
    public final ObservableField<String> headPicField = new ObservableField<>();   //头像
    public final ObservableField<String> titleField = new ObservableField<>();

    private ArticleModel articleModel;
    public DiscoverDetailActivity activity;
    private ActivityDiscoverdetailBinding binding;
    public String id;
    public CommentModel selectedComment;
    private CommonCommentListVM commonCommentListVM;
    private MapgoCommentSelectionListVM mapgoCommentSelectionListVM;
    private WarpContentViewPagerView mWarpContentViewPagerView;
    /**
     * Only read in afterSetDate, where it is added to the carousel height; the shown code never
     * assigns it, so it stays 0 there.
     */
    private int mTextNameViewTopHeight;
    private WarpContentViewPagerView.ISlide iSlide;
    /**
     * Height the carousel reported for its first page, recorded in afterSetDate.
     */
    private int viewPagerHeight;
    /**
     * Scroll offset, in pixels, at which the top bar becomes fully opaque: 166dp converted for
     * this device.
     */
    private int maxDistance;
    /**
     * Current vertical offset of the list in pixels, never below 0; SetTopLayoutAlpha maps it to
     * the bar's alpha.
     */
    private int distance;
    /**
     * How far the clicked item moved up on the last layout change, kept so the same amount can be
     * subtracted when it moves back down.
     */
    private int distanceVar;
    private int statusBarHeight;
    private ConfirmDialog confirmDialog;
    /**
     * Comment chosen for deletion in initRxBus; the delete success handler removes this model, not
     * the vm passed to deleteComment.
     */
    private CommentListVM listVMDelete;

    public final MergeObservableList<ListVM> mergeItems = new MergeObservableList<>();
    /**
     * Called as list item bindings are created; only the carousel item's binding is used, to take
     * its view pager and install the slide callback.
     */
    public IItemDataBinding iItemDataBinding = new IItemDataBinding() {
        @Override
        public void setItemDataBinding(ViewDataBinding item, int position) {
            if (item instanceof ItemMomentDetailImagesBinding) {
                mWarpContentViewPagerView = ((ItemMomentDetailImagesBinding) item).viewPager;
                iSlide = new WarpContentViewPagerView.ISlide() {
                    @Override
                    public void viewPagerHorizontalSlide(float positionOffset, boolean isUserSlide) {
                        // The list can be empty or not yet laid out, and then there is no first
                        // child to measure.
                        if (binding.list.getChildAt(0) == null) {
                            return;
                        }
                        int top = binding.list.getChildAt(0).getTop();
                        // Rebuilds the offset from the first child's position rather than adding
                        // to it: a top of -100 gives distance 100, and offsets of 18px or less
                        // count as 0.
                        distance = 0;
                        distance += -top;
                        if (distance <= 18) {
                            distance = 0;
                        }
                        SetTopLayoutAlpha();
                    }

                    @Override
                    public void afterSetDate(int height, int page) {
                        // Only the first page's height is recorded, so viewPagerHeight keeps the
                        // height of the first image.
                        if (page == 1)
                            viewPagerHeight = height;
                        // Shows a counter such as "2/5" only when there is more than one picture;
                        // with a single picture the counter is empty.
                        if (articleModel.getPictures().size() > 1) {
                            commonCommentListVM.pageNumField.set(page + "/" + articleModel.getPictures().size());
                        } else {
                            commonCommentListVM.pageNumField.set("");
                        }
                        setScrollMaxHeight(height + mTextNameViewTopHeight);
                    }
                };
                mWarpContentViewPagerView.setCanLink(false);
                mWarpContentViewPagerView.setISlide(iSlide);
                mWarpContentViewPagerView.setActivity(activity);
            }
        }
    };

    public DiscoverDetailActivityVM(DiscoverDetailActivity activity, ActivityDiscoverdetailBinding binding) {
        super(activity);
        this.activity = activity;
        this.binding = binding;
        // With 166dp at density 3, maxDistance is 498px.
        maxDistance = UIUtils.dip2px(activity, 166);
        statusBarHeight = StatusBarUtil.getStatusBarHeight(activity);
        binding.flFace.setiClickBottomEdit(new FaceRelativeLayout.IClickBottomEdit() {
            @Override
            public void click() {
                // Tapping the bottom edit box clears the pending click flag, so the layout
                // listener stops correcting distance.
                isClick = false;
            }
        });
        initListeners();
    }

    @Override
    protected Observable<BaseModel<List<CommentModel>>> getApi(int page) {
        // articleModel must already be set by getBundle, or getArticleId throws. commentType 2 and
        // the article id select this article's comments, and currentPage is the page being
        // requested.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("commentType", 2);
        jsonObject.put("currentPage", page);
        jsonObject.put("commonId", articleModel.getArticleId());

        return HttpClient.getApi(MainApi.class)
                .getMomentComment(jsonObject)
                .subscribeOn(Schedulers.io());
    }

    @Override
    protected OnItemBind<ListVM> getItemBinding() {
        return new OnItemBind<ListVM>() {
            @Override
            public void onItemBind(ItemBinding itemBinding, int position, ListVM item) {
                // The view type picks the row layout; each layout uses binding variable 5. A view
                // type other than these four sets no layout.
                switch (item.getViewType()) {
                    case 0:  //轮播图
                        itemBinding.set(5, R.layout.item_moment_detail_images);
                        break;
                    case 1: //评论标题
                        itemBinding.set(5, R.layout.item_comment_selection);
                        break;
                    case 2: //文章详情
                        itemBinding.set(5, R.layout.item_discover_topic_content);
                        break;
                    case 13: //评论的item
                        itemBinding.set(5, R.layout.item_moment_detail_comment);
                        break;
                }
            }
        };
    }

    @Override
    protected ObservableList<ListVM> getMergeObservableList() {
        return mergeItems;
    }

    @Override
    protected int getCommentType() {
        return 0;
    }

    @Override
    protected List<CommentModel> getList(CommonModel data) {
        return null;
    }

    @Override
    protected void onNext(List<CommentModel> value, boolean hasNext) {
        // Only an empty or null first page hides the comment header; an empty later page just
        // means there are no more comments.
        if (page == 1 && (value == null || value.size() == 0) && null != mapgoCommentSelectionListVM) {
            mapgoCommentSelectionListVM.setIsVisibleField(false);
        }
    }

    @Override
    protected void onError(Throwable throwable) {

    }

    @Override
    protected DiffObservableList<CommentListVM> getDiffObservableList() {
        // DIFF_CALLBACK lets list updates be applied as a diff against the current rows instead of
        // replacing them all.
        return new DiffObservableList<>(CommentListVM.DIFF_CALLBACK);
    }

    @Override
    protected List<CommentListVM> updateVMList(List<CommentModel> pageData) {
        // Builds one CommentListVM per model, keeping server order; an empty page yields an empty
        // list.
        List<CommentListVM> list = new ArrayList<>();
        for (CommentModel model : pageData) {
            CommentListVM vm = new CommentListVM(model, activity, 5);
            list.add(vm);
        }
        return list;
    }

    public void initData() {
        // Order matters: getBundle sets articleModel and commonCommentListVM, which
        // updateDetailContent then inserts into the merged list.
        getBundle();
        initListener();
        updateDetailContent(); //关联两个数据源，并将对应的VM传入到自己的列表中
    }

    protected void initListeners() {
        binding.list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A downward scroll by the user cancels the pending click correction.
                if (dy > 0 & isClick)
                    isClick = false;

                // Adds each scroll step to the offset: three steps of dy 30 take distance from 0
                // to 90. Upward steps can't push it below 0.
                distance += dy;
                if (distance < 0) {
                    distance = 0;
                }
                //已滑到顶部
                if (!recyclerView.canScrollVertically(-1)) {
                    distance = 0;
                    ListListeningUtil.setInitialHeight(0);
                }

                SetTopLayoutAlpha();
            }
        });
        binding.list.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                // Only acts after an item was clicked (isClick) and while that item's view is
                // known.
                if (viewItem == null || !isClick) return;
                int top = viewItem.getTop();
                if (top == clickedItemTop)
                    return;
                // When the clicked item moves up, for example from top 800 to 500, distanceVar
                // becomes 300 and both the offset and the initial height grow by 300. When it
                // later moves back down, the same 300 is subtracted and the click state is
                // cleared.
                if (top < clickedItemTop) {
                    distanceVar = clickedItemTop - top;
                    distance = distance + distanceVar;
                    ListListeningUtil.setInitialHeight(ListListeningUtil.getInitialHeight() + distanceVar);
                } else if (isClick) {
                    distance = distance - distanceVar;
                    ListListeningUtil.setInitialHeight(ListListeningUtil.getInitialHeight() - distanceVar);
                    isClick = false;
                    distanceVar = 0;
                }
                // Records the new position so the next layout change compares against it.
                clickedItemTop = top;
                SetTopLayoutAlpha();
            }
        });
    }

    /**
     * 关联两个数据源，并将对应的VM传入到自己的列表中
     */
    private void updateDetailContent() {
        // Insertion order is display order: carousel, article body, header, then the diff list of
        // comments. Adding diffItems as a list lets later comment updates flow into the merged
        // list.
        mergeItems.insertItem(commonCommentListVM);
        mergeItems.insertItem(new DiscoverTopicContentListVM(articleModel));
        mergeItems.insertItem(new CommentSelectionListVM("评论"));
        mergeItems.insertList(diffItems);
    }

    protected void getBundle() {

        // The intent must carry a serialized ArticleModel under "article"; without it,
        // articleModel is null and the next lines throw.
        articleModel = (ArticleModel) activity.getIntent().getSerializableExtra("article");
        commonCommentListVM = new CommonCommentListVM(activity, articleModel);
        titleField.set(articleModel.getArticleName());
        // Requests page 1 as soon as the article is known.
        loadFirstPage();
    }

    public void createRxBus(CommentListVM vm, int type) {
        // While the edit bar is showing, a tap on a comment only hides the soft keyboard;
        // otherwise it is handled as a reply or a delete.
        if (binding.rlEdit.getVisibility() == View.VISIBLE) {
            if (EditUtils.isSoftInputVisible(activity)) {
                EditUtils.hideSoftInput(activity);
            }
        } else
            initRxBus(activity, binding, vm, type);
    }

    private void initRxBus(final CommentActivity activity, ActivityDiscoverdetailBinding binding, CommentListVM listVM, int type) {
        // Only type 1 is handled; other types do nothing.
        if (type == 1) {  //自己的评论不能回复，只能删除
            if (listVM.userIdField.get() != BaseConfig.getUserId()) {
                // Another user's comment becomes the reply target: the hint shows "回复：" plus their
                // nick, and the field takes focus and opens the keyboard.
                selectedComment = listVM.getModel();
                binding.flFace.isClickEdit = false;
                binding.editComment.setHint("回复：" + selectedComment.getNick());
                binding.editComment.setFocusable(true);
                binding.editComment.setFocusableInTouchMode(true);
                binding.editComment.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) binding.editComment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(binding.editComment, 0);
            } else if (listVM.userIdField.get() == BaseConfig.getUserId()) {
                // For the user's own comment, it is stored for the delete callback and a
                // confirmation dialog is shown.
                this.listVMDelete = listVM;
                showDialog(listVM);
            }
        }

    }

    //图片高度
    private void setScrollMaxHeight(int height) {
        // Subtracts a 44dp bar and, on Lollipop and newer, the status bar too: at density 3 a
        // height of 900 with a 72px status bar gives 900 - 132 - 72 = 696.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ListListeningUtil.setMaxHeight(height - UIUtils.dip2px(44) - statusBarHeight);
        } else {
            ListListeningUtil.setMaxHeight(height - UIUtils.dip2px(44));
        }
    }

    private void addComment() {
        // Nothing is sent unless the inherited check passes.
        if (!check()) return;
        JSONObject paramJson = new JSONObject();
        paramJson.put("commonId", articleModel.getArticleId());
        // replyId 0 posts a top-level comment; otherwise the comment replies to selectedComment.
        paramJson.put("replyId", selectedComment == null ? 0 : selectedComment.getCommentId());
        paramJson.put("commentType", 2);
        paramJson.put("content", commentStr);

        HttpClient.getApi(MainApi.class)
                .addComment(paramJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommentCountModel>(activity) {
                    @Override
                    public void onNext2(@NonNull CommentCountModel obj) {
                        UIUtils.toastMessage(activity.getResources().getString(R.string.moment_details_comment_success));
                        hideSoftInput();
                        // Clearing the reply target and the text makes the next comment top-level,
                        // and reloading page 1 shows the new comment as the server stores it.
                        selectedComment = null;
                        commentTextField.set("");
                        loadFirstPage();

                        FreshEvent freshEvent = new FreshEvent();
                        freshEvent.setDymanicId(articleModel.getArticleId());
                        // Option 101 marks an added comment; the event carries the count from the
                        // response.
                        freshEvent.setTypeOption(101);
                        freshEvent.setObject(obj.getApplyCount());
                        EventBus.getDefault().post(freshEvent);
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                    }
                });
    }

    public void sendComment() {
        addComment();
    }

    /**
     * Adds the new comment to the list locally, without a reload. It is placed first, with the
     * current user's avatar and nick, "刚刚" as its time and the given id. The whole VM list is then
     * rebuilt and diffed into diffItems.
     */
    public void addCommentData(long commentId) {
        CommentModel commentModel = new CommentModel();
        commentModel.setAvatar(AppConfig.getAppConfig().getUserModel().getIcon());
        commentModel.setIsPraise("OFF");
        commentModel.setNick(AppConfig.getAppConfig().getUserModel().getNick());
        commentModel.setUserId(AppConfig.getAppConfig().getUserModel().getUserId());
        commentModel.setContent(commentStr);
        commentModel.setCommentTime("刚刚");
        commentModel.setCommentId(commentId);
        modelList.add(0, commentModel);
        diffItems.update(updateVMList(modelList));
    }

    private void deleteComment(final CommentListVM vm) {
        JSONObject paramJson = new JSONObject();
        paramJson.put("deleteType", 2);
        // The comment id is sent under commonId, with deleteType 2.
        paramJson.put("commonId", vm.commentIdField.get());

        HttpClient.getApi(MainApi.class)
                .deleteComment(paramJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommentCountModel>(activity) {
                    @Override
                    public void onNext2(@NonNull CommentCountModel obj) {
                        UIUtils.toastMessage(activity.getResources().getString(R.string.moment_details_delete_comment_success));
                        // Nothing is removed unless a comment was stored as listVMDelete. Option
                        // 100 marks a deletion.
                        if (listVMDelete != null) {
                            deleteData(listVMDelete.getModel());
                            FreshEvent freshEvent = new FreshEvent();
                            freshEvent.setDymanicId(articleModel.getArticleId());
                            freshEvent.setTypeOption(100);
                            freshEvent.setObject(obj.getApplyCount());
                            EventBus.getDefault().post(freshEvent);
                        }
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        UIUtils.toastMessage(activity.getResources().getString(R.string.moment_details_delete_comment_fail));
                    }
                });
    }

    /**
     * 发送泡泡圈评论数刷新事件
     *
     * @param commentNum
     */
    public void refreshPaoPaoCircle(long commonId, String commentNum) {
        PaoPaoRefreshEvent paopaoRefreshEvent = new PaoPaoRefreshEvent();
        // String.valueOf leaves the String as it is, except that null becomes "null".
        paopaoRefreshEvent.setCommentNum(String.valueOf(commentNum));
        paopaoRefreshEvent.setMomentId(commonId);
        EventBus.getDefault().post(paopaoRefreshEvent);
    }

    /**
     * 显示删除评论的确认dialog
     */
    private void showDialog(final CommentListVM listVM) {
        final OrderCancelDialog dialog = new OrderCancelDialog();
        dialog.setTitle("是否删除评论？");
        // The labels are set the other way round to the setter names: the confirm slot shows "取消"
        // and the cancel slot shows "确认".
        dialog.setStrComfirm("取消");
        dialog.setStrCancel("确认");
        dialog.setOnDialogClick(new OrderCancelDialog.OnDialogClick() {
            @Override
            public void onClick(OrderCancelDialog cancelDialog, int id) {
                // id 1 only closes the dialog; any other id deletes the comment and then closes
                // it.
                if (id == 1) {
                    dialog.dismiss();
                } else {
                    deleteComment(listVM);
                    dialog.dismiss();
                }
            }
        });
        dialog.showAllowingStateLoss(activity.getSupportFragmentManager(), "delete");
    }

    private void SetTopLayoutAlpha() {
        // Maps the offset linearly onto 0–255: with maxDistance 498 and distance 249, i is 127.
        int i = (int) (((float) distance / (float) maxDistance) * 255f);
        if (distance <= 0) {
            // At or above the top, both the bar and the title are fully transparent.
            binding.rlTurnWhite.setBackgroundColor(Color.argb(0, 255, 255, 255));
            binding.tvTitle.setTextColor(Color.argb(0, 255, 255, 255));
        } else if (distance > 0 && distance <= maxDistance) {
            binding.rlTurnWhite.setBackgroundColor(Color.argb(i, 0, 0, 0));
            binding.tvTitle.setTextColor(Color.argb(i, 255, 255, 255));
        } else {
            // Past maxDistance, the alpha is clamped at 255 instead of using i, which would exceed
            // it.
            binding.rlTurnWhite.setBackgroundColor(Color.argb(255, 0, 0, 0));
            binding.tvTitle.setTextColor(Color.argb(255, 255, 255, 255));
        }
    }
}
