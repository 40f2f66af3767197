/*
 * Runs a comment screen for one item. It reads the head model and launch flags from the starting
 * intent, loads paged comments from the server, and shows them in one merged list below a header
 * row and a "评论" label row. Tapping another user's comment starts a reply, and tapping your own
 * offers to delete it. Sending and deleting both call the server and then post an EventBus event
 * with the new comment count. initData must run first, because it sets the id and model that the
 * page request, the send call and the refresh event all read.
 */
package cn.welbenix.mapgo.vm.activity;

import android.app.Service;
import android.content.Intent;
import android.databinding.ObservableList;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.EditUtils;
import cn.welbenix.base.utils.StatusBarUtil;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.MainApi;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityMomentCommentBinding;
import cn.welbenix.mapgo.event.PaoPaoRefreshEvent;
import cn.welbenix.mapgo.model.CommentCountModel;
import cn.welbenix.mapgo.model.CommonCommentModel;
import cn.welbenix.mapgo.model.main.CommentModel;
import cn.welbenix.mapgo.model.message.CommonModel;
import cn.welbenix.mapgo.view.activity.CommentActivity;
import cn.welbenix.mapgo.vm.list.CommentListVM;
import cn.welbenix.mapgo.vm.list.CommonCommentListVM;
import cn.welbenix.mapgo.vm.list.MapgoCommentSelectionListVM;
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

import org.greenrobot.eventbus.EventBus;

public class MomentCommentActivityVM extends CommentActivityVM<CommentListVM, CommentModel, CommonModel> {
    /**
     * Holds the header, then the label row, then diffItems, in the order updateDetailContent
     * inserts them. getMergeObservableList hands this list to the base class for binding.
     */
    public final MergeObservableList<ListVM> mergeItems = new MergeObservableList<>();
    public CommentActivity activity;
    /**
     * When 0, requests send commentType 0 and rows are built in mode 1. Any other value sends
     * commentType 1 and builds rows in mode 3.
     */
    public int type;
    public String id;
    /**
     * While non-null, the next sent comment goes out as a reply to it through replyId. It is
     * cleared after a successful send.
     */
    public CommentModel selectedComment;
    private ConfirmDialog confirmDialog;
    /**
     * Remembered when the delete dialog opens, so the delete success callback knows which row to
     * remove locally.
     */
    private CommentListVM listVMDelete;
    private ActivityMomentCommentBinding binding;
    private MapgoCommentSelectionListVM mapgoCommentSelectionListVM;
    private CommonCommentModel model;
    /**
     * Read from the intent. A value of 1 raises the bottom edit bar by the status bar height.
     */
    public int enterType;

    public MomentCommentActivityVM(CommentActivity activity, ActivityMomentCommentBinding binding, int type) {
        super(activity);
        this.activity = activity;
        this.binding = binding;
        this.type = type;
        // Clears the inherited isClick flag whenever the face layout reports a click on its bottom
        // edit box.
        binding.flFace.setiClickBottomEdit(new FaceRelativeLayout.IClickBottomEdit() {
            @Override
            public void click() {
                isClick= false;
            }
        });
    }

    @Override
    protected List<CommentModel> getList(CommonModel model) {
        return null;
    }

    @Override
    protected int getCommentType() {
        return 1;
    }

    @Override
    protected Observable<BaseModel<List<CommentModel>>> getApi(final int page) {
        // The body carries commentType, currentPage and commonId. If id has not been set yet by
        // getBundle, commonId is sent as null.
        JSONObject object = new JSONObject();
        addJsonObjectParameter(object);
        object.put("currentPage", page);
        object.put("commonId", id);
        return HttpClient
                .getApi(MainApi.class)
                .getMomentComment(object)
                .subscribeOn(Schedulers.io());
    }

    private void addJsonObjectParameter(JSONObject object){
        // Only type 0 maps to commentType 0. For example, type 2 also sends 1.
        if (type == 0){
            object.put("commentType",0);
        }else {
            object.put("commentType",1);
        }
    }

    @Override
    protected OnItemBind<ListVM> getItemBinding() {
        return new OnItemBind<ListVM>() {
            @Override
            public void onItemBind(ItemBinding itemBinding, int position, ListVM item) {
                // View type 0 is the header, 1 is the label row and 13 is a comment row, all under
                // binding variable 5. Any other view type leaves itemBinding unset.
                switch (item.getViewType()) {
                    case 0:
                        itemBinding.set(5, R.layout
                                .view_comment_head);
                        break;

                    case 1:
                        itemBinding.set(5, R.layout.item_mapgo_comment_selection);
                        break;
                    case 13:
                        itemBinding.set(5, R.layout.item_moment_detail_comment);
                }
            }
        };
    }

    @Override
    protected ObservableList<ListVM> getMergeObservableList() {
        return mergeItems;
    }

    @Override
    protected void onError(Throwable e) {

    }

    @Override
    protected void onNext(List<CommentModel> list, boolean refresh) {
        // Acts only on the first page: if it comes back null or empty, the "评论" label is hidden.
        // Empty later pages leave the label alone.
        if (page == 1) {
            boolean isEmpty = list == null || list.size() == 0;
            if (isEmpty && mapgoCommentSelectionListVM != null) {
                mapgoCommentSelectionListVM.setIsVisibleField(false);
            }
        }
    }

    @Override
    protected DiffObservableList<CommentListVM> getDiffObservableList() {
        // Uses CommentListVM.DIFF_CALLBACK, so each update of diffItems applies only the rows that
        // changed instead of replacing the whole list.
        return new DiffObservableList<CommentListVM>(CommentListVM.DIFF_CALLBACK);
    }

    @Override
    protected List<CommentListVM> updateVMList(List<CommentModel> modelList) {
        List<CommentListVM> vmList = new ArrayList<>();
        for (CommentModel model : modelList) {
            vmList.add(type == 0 ? new CommentListVM(model, activity, 1) : new CommentListVM(model, activity,
                    3));
        }
        return vmList;
    }

    public void initData() {
        // Order matters. getBundle sets model and id and starts the first page load, and
        // updateDetailContent then needs model to build the header row.
        getBundle();
        initListener();
        updateDetailContent();
    }

    private void updateDetailContent() {
        mapgoCommentSelectionListVM = new MapgoCommentSelectionListVM("评论");
        // Insertion order is screen order: the header goes first and the comments go last.
        mergeItems.insertItem(new CommonCommentListVM(activity, model));
        mergeItems.insertItem(mapgoCommentSelectionListVM);
        mergeItems.insertList(diffItems);
    }

    protected void getBundle() {
        Intent bundle = activity.getIntent();
        // If the extra is missing, model is null and the getId call on the next line throws a
        // NullPointerException.
        model = (CommonCommentModel) bundle.getSerializableExtra("extra_comment_head");
        id = model.getId();
        // A value of 1 opens the soft keyboard on the bottom edit box after a one-second delay.
        int cursorPosition = bundle.getIntExtra("extra_moment_type",0);
        enterType = bundle.getIntExtra("extra_video_enter_type", 0);
        if (enterType == 1) {
            // This changes the existing layout params object in place, setting its bottom margin
            // to the status bar height.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.llEditBottom.getLayoutParams();
            lp.bottomMargin = StatusBarUtil.getStatusBarHeight(activity);
        }
        if (cursorPosition == 1){
            binding.etSendBottom.postDelayed(new Runnable() {
                @Override
                public void run() {
                    EditUtils.showSoftInput(activity.getBaseContext(), binding.etSendBottom);
                }
            }, 1000);


        }

        // Runs only after id is assigned, so the first request carries the right commonId.
        loadFirstPage();
    }


    /**
     * 点击楼层评论（评论-回复）
     */
    public void createRxBus(CommentListVM listVM, int type) {
        // While the edit panel is showing, a tap on a comment only hides the keyboard. Otherwise
        // the tap goes to reply or delete handling.
        if (binding.rlEdit.getVisibility() == View.VISIBLE) {
            if (EditUtils.isSoftInputVisible(activity)) {
                EditUtils.hideSoftInput(activity);
            }
        } else {
            initRxBus(activity, binding, listVM, type);
        }
    }

    private void initRxBus(CommentActivity activity, ActivityMomentCommentBinding binding, CommentListVM listVM, int type) {
        // Only type 1 does anything; every other type value is ignored.
        if (type == 1) {
            // A comment by another user becomes the reply target, with a "回复：" hint and the
            // keyboard shown. The user's own comment opens a delete confirmation instead.
            if (listVM.userIdField.get() != BaseConfig.getUserId()) {
                selectedComment = listVM.getModel();
                binding.flFace.isClickEdit = false;
                binding.editComment.setHint("回复：" + selectedComment.getNick());
                binding.editComment.setFocusable(true);
                binding.editComment.setFocusableInTouchMode(true);
                binding.editComment.requestFocus();
                InputMethodManager imm = (InputMethodManager) binding.editComment.getContext().getSystemService(Service.INPUT_METHOD_SERVICE);
                imm.showSoftInput(binding.editComment, 0);
            } else if (listVM.userIdField.get() == BaseConfig.getUserId()) {
                listVMDelete = listVM;
                confirmDialog = new ConfirmDialog();
                confirmDialog.setContent(activity.getResources().getString(R.string.moment_details_dialogContent))
                        .confirm(new ReplyCommand(() -> deleteComment(listVM)))
                        .show(activity.getSupportFragmentManager(), "cacheClearConfirmDialog");
            }
        }
    }

    public void sendComment() {
        addComment();
    }

    private void addComment() {
        if (!check())
            return;
        JSONObject object = new JSONObject();
        object.put("commonId", id);
        // replyId is 0 for a top-level comment and the selected comment's id for a reply.
        object.put("replyId", selectedComment == null ? 0 : selectedComment.getCommentId());
        addJsonObjectParameter(object);
        object.put("content", commentStr);
        HttpClient
                .getApi(MainApi.class)
                .addComment(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommentCountModel>(activity) {
                    @Override
                    public void onNext2(@NonNull CommentCountModel model) {
                        UIUtils.toastMessage(activity.getResources().getString(R.string.moment_details_comment_success));
                        hideSoftInput();
                        selectedComment = null;
                        commentTextField.set("");
                        // Reloads the first page so the new comment comes from the server rather
                        // than being inserted locally.
                        loadFirstPage();
                        if (model != null) {

                            Log.i("commentdebug", "do this --->>" + model.getApplyCount());
                            // Long.valueOf parses the head model's string id, so a non-numeric id
                            // throws a NumberFormatException here.
                            refreshPaoPaoCircle(Long.valueOf(MomentCommentActivityVM.this.model.getId()), "" + model.getApplyCount());
                        }
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {

                    }
                });
    }

    /**
     * 将本地评论的数据填充到数据中
     *
     * @param id
     */
    public void addCommentData(long id) {
        // Builds a local comment from the logged-in user and the current commentStr. It is
        // inserted at index 0 so it shows first, and every row VM is rebuilt through updateVMList.
        CommentModel model = new CommentModel();
        model.setAvatar(AppConfig.getAppConfig().getUserModel().getIcon());
        model.setIsPraise("OFF"); //默认未点赞
        model.setNick(AppConfig.getAppConfig().getUserModel().getNick());
        model.setUserId(AppConfig.getAppConfig().getUserModel().getUserId());
        model.setContent(commentStr);
        model.setCommentTime("刚刚");
        model.setCommentId(id);
        modelList.add(0, model);
        diffItems.update(updateVMList(modelList));
    }


    private void deleteComment(CommentListVM commentListVM) {

        JSONObject object = new JSONObject();
        // Here commonId carries the comment's own id, taken from commentIdField, not the item id.
        object.put("deleteType", 2);
        object.put("commonId", commentListVM.commentIdField.get());
        HttpClient
                .getApi(MainApi.class)
                .deleteComment(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommentCountModel>(activity) {
                    @Override
                    public void onNext2(@NonNull CommentCountModel model) {
                        UIUtils.toastMessage(activity.getResources().getString(R.string.moment_details_delete_comment_success));
                        // Removes the deleted row locally instead of reloading the page.
                        if (null != listVMDelete)
                            deleteData(listVMDelete.getModel());
                        refreshPaoPaoCircle(Long.valueOf(MomentCommentActivityVM.this.model.getId()), "" + model.getApplyCount());
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        UIUtils.toastMessage(activity.getResources().getString(R.string.moment_details_delete_comment_fail));
                    }
                });
    }

    /**
     * The count arrives already as a String: callers build it as "" + count, so it is never null.
     */
    public void refreshPaoPaoCircle(long momentId, String commentNum) {
        PaoPaoRefreshEvent event = new PaoPaoRefreshEvent();
        event.setCommentNum(String.valueOf(commentNum));
        event.setMomentId(momentId);
        EventBus.getDefault().post(event);
    }

}
