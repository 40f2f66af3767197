/*
 * Drives a comment board screen: it shows one head picture above a paged list of board comments,
 * and lets the user reply to other people's comments or delete their own. The list shown is
 * mergeItems, built in order as the head image item, a section title item, then the superclass's
 * diffItems, so a comment's row position depends on which items come before it. initData runs the
 * steps in order: getBundle reads the intent extras and starts loading page 1, initListener runs
 * next, getData fetches the picture, and updateDetailContent fills mergeItems. selectedComment
 * holds the current reply target from a tap until a send succeeds, and listVMDelete holds the
 * comment picked for deletion until the server confirms it.
 */
package cn.welbenix.mapgo.vm.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.EditUtils;
import cn.welbenix.base.utils.StatusBarUtil;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.base.widget.dialog.BottomShareDialog;
import cn.welbenix.base.widget.dialog.OrderCancelDialog;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.DiscoverApi;
import cn.welbenix.mapgo.api.MainApi;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityNoclickmeBinding;
import cn.welbenix.mapgo.databinding.ItemMomentDetailImagesBinding;
import cn.welbenix.mapgo.event.PaoPaoRefreshEvent;
import cn.welbenix.mapgo.model.BaseListModel;
import cn.welbenix.mapgo.model.CommentCountModel;
import cn.welbenix.mapgo.model.PictureModel;
import cn.welbenix.mapgo.model.main.CommentModel;
import cn.welbenix.mapgo.model.message.CommonModel;
import cn.welbenix.mapgo.view.activity.CommentActivity;
import cn.welbenix.mapgo.view.activity.NoClickMeActivity;
import cn.welbenix.mapgo.vm.list.CommentListVM;
import cn.welbenix.mapgo.vm.list.CommentSelectionListVM;
import cn.welbenix.mapgo.vm.list.ImageHeadListVM;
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

/**
 * Comment pages are requested with commentType 3 and commonId 0, and each result row is wrapped in
 * a CommentListVM.
 */
public class NoClickMeActivityVM extends CommentActivityVM<CommentListVM, CommentModel, CommonModel> {

    /**
     * Holds the last non-empty picture list from getData; only its first entry is shown.
     */
    private BaseListModel<PictureModel> mBaseListModel;

    public final ObservableField<String> headPicField = new ObservableField<>();
    private ActivityNoclickmeBinding binding;

    public final MergeObservableList<ListVM> mergeItems = new MergeObservableList<>();
    private ImageHeadListVM imageHeadListVM;
    private CommentListVM listVMDelete;
    private MapgoCommentSelectionListVM mapgoCommentSelectionListVM;
    private CommentSelectionListVM commentSelectionListVM;
    /**
     * Set to true when declared; no method here reads or changes it.
     */
    private boolean isFirstInnit = true;
    private ConfirmDialog confirmDialog;



    private WarpContentViewPagerView mWarpContentViewPagerView;
    private boolean isInBlacklist;
    private BottomShareDialog shareDialog;
    public NoClickMeActivity activity;
    public CommentModel selectedComment;
    public int enterType = 0;
    public String id;
    private int distance;

    /**
     * imageHeadListVM is created here rather than in initData, because both the picture callback
     * in getData and updateDetailContent write to it.
     */
    public NoClickMeActivityVM(NoClickMeActivity activity, ActivityNoclickmeBinding binding) {
        super(activity);
        this.activity = activity;
        this.binding = binding;
        // When the face panel reports a tap on the bottom edit box, this resets the superclass
        // flag isClick.
        binding.flFace.setiClickBottomEdit(new FaceRelativeLayout.IClickBottomEdit() {
            @Override
            public void click() {
                isClick = false;
            }
        });
            imageHeadListVM = new ImageHeadListVM("");
    }

    /**
     * Builds the JSON body for one page of board comments. Only subscribeOn(io) is applied here,
     * so the caller chooses the thread results are observed on.
     */
    @Override
    protected Observable<BaseModel<List<CommentModel>>> getApi(int page) {
        JSONObject object = new JSONObject();
        object.put("commentType", 3);
        object.put("currentPage", page);
        object.put("commonId", 0);
        Observable<BaseModel<List<CommentModel>>> observable = HttpClient.getApi(MainApi.class).getMomentComment(object)
                .subscribeOn(Schedulers.io());
        return observable;
    }

    @Override
    protected OnItemBind<ListVM> getItemBinding() {
        return new OnItemBind<ListVM>() {
            @Override
            public void onItemBind(ItemBinding binding, int position, ListVM item) {
                // Maps each item's view type to a layout under binding variable id 5: 0 is the
                // head image, 1 the section title, 4 the empty placeholder and 13 a comment row.
                // Any other view type reaches no case, so no layout is set for it.
                switch (item.getViewType()) {
                    case 0:
                        binding.set(5, R.layout.item_image_head_noclick);
                        break;
                    case 1:
                        binding.set(5, R.layout.item_comment_selection);
                        break;
                    case 4:
                        binding.set(5, R.layout.item_mapgo_comment_empty);
                        break;
                    case 13:
                        binding.set(5, R.layout.item_moment_detail_comment);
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
    protected void onNext(List<CommentModel> data, boolean requestSuccess) {
        // Only an empty first page changes the layout. An empty later page means the end of the
        // list and leaves the header rows alone. When page 1 is empty, the section title is
        // removed and the selection header is hidden if one exists.
        if (page == 1 && (data == null || data.size() == 0)) {
            if (mapgoCommentSelectionListVM != null) {
                mapgoCommentSelectionListVM.setIsVisibleField(false);
            }
            if (commentSelectionListVM != null) {
                mergeItems.removeItem(commentSelectionListVM);
                // Comments now start right after the head image, which getPage counts from.
                mFirstCommentPosition = 1;
            }
        }
    }


    @Override
    protected void onError(Throwable throwable) {

    }

    @Override
    protected int getCommentType() {

        return 0;
    }

    @Override
    protected DiffObservableList<CommentListVM> getDiffObservableList() {
        return new DiffObservableList<>(CommentListVM.DIFF_CALLBACK);
    }

    /**
     * Makes new item view models every time. diffItems.update then compares them with
     * DIFF_CALLBACK, so rows that did not change are not rebound.
     */
    @Override
    protected List<CommentListVM> updateVMList(List<CommentModel> data) {
        List<CommentListVM> modelList = new ArrayList<>();
        for (CommentModel commentModel : data) {
            modelList.add(new CommentListVM(commentModel, activity, 4));
        }
        return modelList;
    }

    @Override
    protected List<CommentModel> getList(CommonModel model) {
        return null;
    }

    /**
     * Keep this order. updateDetailContent inserts diffItems into mergeItems, and getBundle has
     * already started the first page load before that happens.
     */
    public void initData() {
        getBundle();
        initListener();
        getData();
        updateDetailContent();
    }



    /**
     * Sends an empty request body. If the returned list is empty, the method returns early and the
     * head image keeps its previous URL. Otherwise the first picture's URL goes to both
     * headPicField and the head list item.
     */
    private void getData() {
        JSONObject jsonObject = new JSONObject();
        Observable<BaseModel<BaseListModel<PictureModel>>> observable = HttpClient.getApi(DiscoverApi.class).getBoardPic(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        observable.subscribe(new BaseObserver<BaseListModel<PictureModel>>() {

            @Override
            public void onNext2(@NonNull BaseListModel<PictureModel> o) {
                if (o.getList().size() == 0) return;
                mBaseListModel = o;
                headPicField.set(o.getList().get(0).getUrl());
                imageHeadListVM.imageUrlField.set(o.getList().get(0).getUrl());

            }

            @Override
            public void onError2(@NonNull Throwable e) {
            }
        });

    }

    /**
     * Insertion order sets the positions: the head image is at 0, the title at 1, and comments
     * start at 2. onNext changes the comment start to 1 when it removes the title.
     */
    private void updateDetailContent() {
        mergeItems.insertItem(imageHeadListVM);
        commentSelectionListVM = new CommentSelectionListVM("留言板");
        mergeItems.insertItem(commentSelectionListVM);
        mergeItems.insertList(diffItems);
    }

    private WarpContentViewPagerView.ISlide iSlide;



    /**
     * Called for each bound item. Only rows bound with the moment images layout get the slide
     * listener and the activity reference passed to their pager.
     */
    public IItemDataBinding iItemDataBinding = new IItemDataBinding() {
        @Override
        public void setItemDataBinding(ViewDataBinding viewBinding, int position) {
            if (viewBinding instanceof ItemMomentDetailImagesBinding) {
                mWarpContentViewPagerView = ((ItemMomentDetailImagesBinding) viewBinding).viewPager;
                iSlide = new WarpContentViewPagerView.ISlide() {
                    @Override
                    public void viewPagerHorizontalSlide(float offset, boolean isDrag) {
                        // No child means the list has no visible rows yet, so there is no offset
                        // to measure.
                        if (binding.list.getChildAt(0) == null) {
                            return;
                        }
                        // distance is how far the first visible row has scrolled above the list's
                        // top edge. For example, a top of -30 gives 30, while a top of -10 gives
                        // 10, which the 18-pixel threshold below then sets to 0.
                        int top = binding.list.getChildAt(0).getTop();
                        distance = 0;
                        distance += -top;
                        if (distance <= 18) {
                            distance = 0;
                        }

                    }


                    @Override
                    public void afterSetDate(int size, int pos) {

                    }
                };
                mWarpContentViewPagerView.setISlide(iSlide);
                mWarpContentViewPagerView.setActivity(activity);
            }
        }
    };

    /**
     * 获取上一页面传递过来的参数
     */
    protected void getBundle() {
        Intent intent = activity.getIntent();
        id = intent.getStringExtra("extra_moment_item");
        int type = intent.getIntExtra("extra_moment_type", 0);
        enterType = intent.getIntExtra("extra_video_enter_type", 0);
        // Enter type 1 lifts the bottom edit bar by the status bar height, so the bar sits that
        // far above the bottom edge.
        if (enterType == 1) {
            FrameLayout.LayoutParams mContentLayoutParams = (FrameLayout.LayoutParams) binding.llEditBottom.getLayoutParams();
            mContentLayoutParams.bottomMargin = StatusBarUtil.getStatusBarHeight(activity);
        }
        // Type 1 opens the keyboard on the bottom input, but only after a 1000 ms delay posted to
        // that view.
        if (type == 1) {
            binding.etSendBottom.postDelayed(new Runnable() {
                @Override
                public void run() {
                    EditUtils.showSoftInput(activity.getBaseContext(), binding.etSendBottom);
                }
            }, 1000);
        }
        // Comment loading starts here, before initData has fetched the picture or filled
        // mergeItems.
        loadFirstPage();
    }


    /**
     * If the edit panel is already visible, a tap on a comment only closes the keyboard and
     * returns. It does not start a reply or a delete.
     */
    public void createRxBus(CommentListVM item, int type) {
        if (binding.rlEdit.getVisibility() == View.VISIBLE) {
            if (EditUtils.isSoftInputVisible(activity)) {
                EditUtils.hideSoftInput(activity);
            }
            return;
        }
        initRxBus(activity, binding, item, type);
    }

    /**
     * Only type 1 is handled. Any other type does nothing.
     */
    private void initRxBus(CommentActivity activity, final ActivityNoclickmeBinding binding, final CommentListVM item, int type) {
        /**
         * 点击评论
         */
        if (type == 1) {
            CommentListVM vm1 = item;
            // If the comment belongs to another user, the method enters reply mode. addComment
            // sends the stored selectedComment's id as replyId. The hint shows the target's nick,
            // and the edit box is made focusable before it asks the input method to show the
            // keyboard.
            if (vm1.userIdField.get()!= BaseConfig.getUserId()) {
                selectedComment = vm1.getModel();
                binding.flFace.isClickEdit = false;
                binding.editComment.setHint("回复：" + selectedComment.getNick());
                binding.editComment.setFocusable(true);
                binding.editComment.setFocusableInTouchMode(true);
                binding.editComment.requestFocus();
                InputMethodManager inputManager =
                        (InputMethodManager) binding.editComment.getContext().
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(binding.editComment, 0);

                return;
            }

            // If the comment belongs to the current user, it is stored as the pending delete and
            // the confirm dialog opens.
            if (vm1.userIdField.get()==BaseConfig.getUserId()) {
                listVMDelete = vm1;
                showDialog(listVMDelete);
                return;
            }

        }

    }

    public void sendComment() {
        addComment();
    }

    /**
     * The superclass check() decides whether anything is sent. replyId is 0 when no comment is
     * selected, which makes it a top-level board message.
     */
    private void addComment() {
        if (!check()) return;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("commonId", 0);
        jsonObject.put("replyId", selectedComment == null ? 0L : selectedComment.getCommentId());
        jsonObject.put("commentType", 3);
        jsonObject.put("content", commentStr);
        HttpClient.getApi(MainApi.class).addComment(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommentCountModel>(activity) {
                    @Override
                    public void onNext2(@NonNull CommentCountModel o) {
                        //发布成功
                        UIUtils.toastMessage(activity.getResources().getString(R.string.moment_details_comment_success));
                        // After a successful send, the reply target and the input are cleared. The
                        // list is then reloaded from page 1 instead of adding the new comment
                        // locally.
                        hideSoftInput();
                        selectedComment = null;
                        commentTextField.set("");
                        loadFirstPage();
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {

                    }
                });


    }

    /**
     * Builds a local comment from the signed-in user's profile and the current input text, with
     * the time label "刚刚". It is added at the head of modelList, and the whole list is diffed
     * again into diffItems.
     */
    public void addCommentData(long commendId) {
        CommentModel data = new CommentModel();
        data.setAvatar(AppConfig.getAppConfig().getUserModel().getIcon());
        data.setIsPraise("OFF");
        data.setNick(AppConfig.getAppConfig().getUserModel().getNick());
        data.setUserId(AppConfig.getAppConfig().getUserModel().getUserId());
        data.setContent(commentStr);
        data.setCommentTime("刚刚");
        data.setCommentId(commendId);
        modelList.add(0, data);
        diffItems.update(updateVMList(modelList));

    }

    /**
     * The comment id goes into the "commonId" key with deleteType 2. On success, the removed row
     * is the one stored in listVMDelete, not the vm argument. In the flow shown, showDialog passes
     * listVMDelete, so these are the same item.
     */
    private void deleteComment(final CommentListVM vm) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("deleteType", 2);
        jsonObject.put("commonId", vm.commentIdField.get());
        HttpClient.getApi(MainApi.class).deleteComment(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommentCountModel>(activity) {
                    @Override
                    public void onNext2(@NonNull CommentCountModel o) {
                        UIUtils.toastMessage(activity.getResources().getString(R.string.moment_details_delete_comment_success));
                        if (listVMDelete != null) {
                            deleteData(listVMDelete.getModel());
                        }
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        UIUtils.toastMessage(activity.getResources().getString(R.string.moment_details_delete_comment_fail));
                    }
                });
    }

    /**
     * Posts the new comment count for a moment on the default EventBus, so any subscriber can
     * update its own copy.
     */
    public void refreshPaoPaoCircle(long momentId, String commentNum) {
        PaoPaoRefreshEvent paoPaoRefreshEvent = new PaoPaoRefreshEvent();
        paoPaoRefreshEvent.setCommentNum(String.valueOf(commentNum));
        paoPaoRefreshEvent.setMomentId(momentId);
        EventBus.getDefault().post(paoPaoRefreshEvent);
    }

    /**
     * A selected value of 1 only closes the dialog. Any other value sends the delete request first
     * and then closes the dialog.
     */
    private void showDialog(final CommentListVM vm) {
        final OrderCancelDialog dialog = new OrderCancelDialog();
        dialog.setTitle("是否删除评论？");
        dialog.setStrComfirm("取消");
        dialog.setStrCancel("确认");
        dialog.setOnDialogClick(new OrderCancelDialog.OnDialogClick() {
            @Override
            public void onClick(OrderCancelDialog clickedDialog, int selected) {
                switch (selected) {
                    case 1:
                        dialog.dismiss();
                        break;
                    default:
                        deleteComment(vm);
                        dialog.dismiss();
                        break;
                }
            }
        });
        dialog.showAllowingStateLoss(activity.getSupportFragmentManager(), "delete");

    }


}
