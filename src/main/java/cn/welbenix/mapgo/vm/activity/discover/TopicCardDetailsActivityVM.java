/*
 * Drives the topic card detail screen: it reads the card id, topic id and analytics model from the
 * intent, loads the card with its replies page by page, and shows a head item followed by comment
 * items in one merged list. The constructor's order matters: the intent extras feed the request
 * bean, and the refresh setup sets the refresh flag before the first loadData, so the first
 * response is handled as a refresh. Menu dialogs for the card and for each comment route the
 * chosen option to reply, report, delete or remove-anonymity actions. The remove-anonymity action
 * goes through the inherited dialog and targetObserver.
 */
package cn.welbenix.mapgo.vm.activity.discover;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.model.ComModel;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityTopicCardDetailsBinding;
import cn.welbenix.mapgo.event.discover.TopicCardCommentReplyEvent;
import cn.welbenix.mapgo.event.discover.TopicCardRefreshTopicCommentNumEvent;
import cn.welbenix.mapgo.helper.discover.DiscoverCMD;
import cn.welbenix.mapgo.model.discover.TopicCardDetailsModel;
import cn.welbenix.mapgo.model.discover.TopicDetailsCommentModel;
import cn.welbenix.mapgo.sensors.map.DiscoverSensorsManager;
import cn.welbenix.mapgo.sensors.map.DiscoverSensorsModel;
import cn.welbenix.mapgo.view.activity.discover.TopicCardDetailsActivity;
import cn.welbenix.mapgo.vm.list.TopicCardDetailsCommentListVM;
import cn.welbenix.mapgo.vm.list.TopicCardDetailsHeadListVM;
import cn.welbenix.mapgo.widgets.dialog.ConfirmDialog;
import cn.welbenix.mapgo.widgets.dialog.discover.TopicDetailsReplyContentDialog;
import cn.welbenix.mapgo.widgets.dialog.discover.TopicDetailsReplyDialog;

import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;

import org.greenrobot.eventbus.EventBus;

public class TopicCardDetailsActivityVM extends CommonDetailsVM {

    /**
     * Merged list shown by the RecyclerView: the head VM goes in first, then the comment list,
     * once, on the first valid response.
     */
    public final MergeObservableList<ListVM> mergeItems = new MergeObservableList<>();
    /**
     * Comment VMs; update() diffs each new list against the old one with DIFF_CALLBACK instead of
     * replacing every row.
     */
    public final DiffObservableList<TopicCardDetailsCommentListVM> items = new DiffObservableList<>(TopicCardDetailsCommentListVM.DIFF_CALLBACK);
    /**
     * Reply models gathered across pages: cleared on refresh and appended on load-more. Index i
     * matches comment item i, because upDataItems builds the items from this list in order.
     */
    public  List<TopicCardDetailsModel.ReplyCommentModel> modelList = new ArrayList<>();
    private List<TopicCardDetailsCommentListVM> vmList = new ArrayList<>();
    /**
     * Card from the latest refresh response; stays null until one arrives, which is why
     * rightButton returns early.
     */
    private TopicCardDetailsModel model;
    private String cardId;
    private DiscoverCMD.DiscoverTransmissionBean discoverTransmissionBean;
    private TopicCardDetailsHeadListVM topicCardDetailsHeadListVM;
    public final OnItemBind<ListVM> itemBind = new OnItemBind<ListVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, ListVM listVM) {
            // View type 0 marks the head item; everything else gets the comment layout, both bound
            // under the same variable id.
            if (listVM.getViewType() == 0) {
                itemBinding.set(5, R.layout.item_topic_card_details_head);
            } else {
                itemBinding.set(5, R.layout.item_topic_card_details_commnent);
            }
        }
    };
    private ActivityTopicCardDetailsBinding binding;
    private TopicCardDetailsActivity activity;
    private TopicDetailsReplyContentDialog dialog;
    private String topicId;
    private DiscoverSensorsModel mDiscoverSensorsModel;

    public TopicCardDetailsActivityVM(ActivityTopicCardDetailsBinding binding, TopicCardDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
        targetActivity = activity;
        getIntentExtra();
        initSmartLayout();
        initDiscoverTransmissionBean();
        loadData();
    }

    /**
     * 获取intent中的参数
     */
    private void getIntentExtra() {
        cardId = activity.getIntent().getStringExtra("topic_card_Id");
        topicId = activity.getIntent().getStringExtra("topicId");
        // May be null; the analytics helpers check for that before use.
        mDiscoverSensorsModel = (DiscoverSensorsModel) activity.getIntent().getParcelableExtra("discover_sensors");
    }

    /**
     * 初始化下拉刷新
     */
    private void initSmartLayout() {
        // Set before the first load so handleModel clears the lists and stores the model on the
        // first response.
        isRefreshBase = true;
        initBaseRefresh(activity, binding.rfLayout);
    }

    /**
     * 初始化请求bean
     */
    private void initDiscoverTransmissionBean() {
        discoverTransmissionBean = new DiscoverCMD.DiscoverTransmissionBean.Build()
                .setId(cardId)
                .setPageSize(20)
                .build();
    }

    /**
     * 获取数据
     */
    public void loadData() {
        // The page index is read from currentPageBase on every call, so callers set it first; the
        // same bean is reused for every page.
        discoverTransmissionBean.setPageIndex(currentPageBase);
        DiscoverCMD.topicCardDetails(discoverTransmissionBean, new BaseObserver<TopicCardDetailsModel>() {
            @Override
            public void onNext2(TopicCardDetailsModel topicCardDetailsModel) {
                handleModel(topicCardDetailsModel);
                finishBaseRefresh(binding.rfLayout);
            }

            @Override
            public void onError2(Throwable e) {
                finishBaseRefresh(binding.rfLayout);
                UIUtils.toastMessage(e.getMessage());
                if (activity != null) {
                    ActivityUtils.pop(activity);
                }
            }
        });
    }


    /**
     * 除去重复数据
     */
    private void handleModel(TopicCardDetailsModel model) {
        // A response without a card id is ignored entirely, leaving the current lists and the head
        // untouched.
        if (model.getId() == null || model.getId().length() == 0) {
            return;
        }
        // Only a refresh replaces the stored card model; a load-more response adds its replies but
        // keeps the existing model.
        if (isRefreshBase) {
            modelList.clear();
            this.model = model;
        }
        if (model.getReplyList() != null) {
            modelList.addAll(model.getReplyList());
            // After appending, the combined list goes through FormatUtils.getSingleArrayList to
            // drop duplicate replies, so a reply returned on two pages is kept once.
            modelList = FormatUtils.getSingleArrayList((ArrayList<TopicCardDetailsModel.ReplyCommentModel>) modelList);
        }
        // The head VM is built from the first valid model only; later responses just rebuild the
        // comments.
        if (topicCardDetailsHeadListVM == null) {
            topicCardDetailsHeadListVM = new TopicCardDetailsHeadListVM(model);
            mergeItems.insertItem(topicCardDetailsHeadListVM);
            mergeItems.insertList(items);
            upDataItems();
        } else {
            this.upDataItems();
        }
    }

    /**
     * 更新集合数据
     */
    private void upDataItems() {
        // Builds a fresh VM for every reply each time, so 25 replies yield 25 new VMs, and the
        // diff list works out which rows actually changed.
        int size = modelList.size();
        List<TopicCardDetailsCommentListVM> temp = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            TopicCardDetailsCommentListVM vm = new TopicCardDetailsCommentListVM(modelList.get(i), cardId);
            vm.setDiscoverSensorsModel(mDiscoverSensorsModel);
            temp.add(vm);
        }
        vmList = temp;
        items.update(vmList);
    }

    /**
     * 右边按钮点击
     */
    public void rightButton() {
        if (model == null) {
            return;
        }
        TopicDetailsReplyDialog dialog = new TopicDetailsReplyDialog();
        // The owner gets type 1 when the card is anonymous (hide state 2), otherwise type 2, and
        // the reply option is hidden; any other user gets type 4.
        if (model.getUserId().equals(String.valueOf(BaseConfig.getUserId()))) {
            if (model.getHideState() == 2) {
                dialog.setType(1);
            } else {
                dialog.setType(2);
            }
            dialog.setShowReplyTa(false);
        } else {
            dialog.setType(4);
        }

        setRightButtonListener(dialog);
        dialog.show(activity.getSupportFragmentManager(), "topic_card_right_dialog");
    }

    /**
     * 右边按钮监听
     */
    private void setRightButtonListener(final TopicDetailsReplyDialog detailsReplyDialog) {
        detailsReplyDialog.setListener(new ReplyCommand<Integer>() {
            @Override
            public void execute(Integer integer) throws Exception {
                int type = detailsReplyDialog.getType();
                // Type 4, option 1 opens the report page as source 3 with report type 2 for the
                // card.
                if (type == 4) {   //举报
                    if (integer == 1) {
                        startReport(3, model.getId(), 2);
                    }
                } else if (type == 1) {   //取消匿名
                    // For type 1, option 2 removes anonymity and logs it; any other option deletes
                    // the card.
                    if (integer == 2) {
                        removeTopicCardHide(model.getId(), detailsReplyDialog, null);
                        cancelAnonymity();
                    } else {  //删除
                        deleteCard();
                    }

                } else {    //删除
                    // Type 2 only acts on option 1.
                    if (integer == 1) {
                        deleteCard();
                    }
                }
            }
        });
    }

    /**
     * 评论
     */
    public void replyDialog() {
        // The card id serves as both the target and the reply id, and type 0 leaves the input hint
        // unset.
        commonReplyDialog(0, cardId, cardId, "");
    }

    /**
     * 通用回复对话框
     */
    private void commonReplyDialog(int type, String cardId, String replyId, String editContentShow) {
        dialog = new TopicDetailsReplyContentDialog();
        dialog.setActivity(activity);
        // The dialog always gets the screen's own card id from the field, while the reply target
        // comes from replyId.
        dialog.setId(this.cardId);
        dialog.setTopicId(topicId);
        dialog.setCommentId(replyId);

        if (type == 1) {
            dialog.setEditHint(editContentShow);
        }

        // Must run after the dialog field is assigned, because it writes into that dialog.
        setReplyDialogSensors();
        dialog.setCallBack(new TopicDetailsReplyContentDialog.CallBack() {
            @Override
            public void addItems(TopicDetailsCommentModel topicDetailsCommentModel, int type) {
                // After a reply is posted, the list goes back to page 1 as a refresh, so the new
                // comment appears through a full reload.
                currentPageBase = 1;
                isRefreshBase = true;
                loadData();
            }
        });

        dialog.setType(1);
        dialog.show(activity.getSupportFragmentManager(), "topic_card_reply_dialog");
    }

    /**
     * 设置神策
     */
    private void setReplyDialogSensors() {
        if (mDiscoverSensorsModel == null) {
            return;
        }
        dialog.setTopicSource(mDiscoverSensorsModel.getSource());
        dialog.setTopicName(mDiscoverSensorsModel.getTopicName());
        dialog.setTopicUserName(mDiscoverSensorsModel.getNickname());
        // Sends 1 when the analytics topic type equals the ordinary_topic string, otherwise 0.
        dialog.setTopicType(activity.getResources().getString(R.string.ordinary_topic).equals(mDiscoverSensorsModel.getTopicType()) ? 1 : 0);
    }

    /**
     * 点击评论
     */
    public void clickItemComment(final TopicCardCommentReplyEvent event) {
        TopicDetailsReplyDialog dialog = new TopicDetailsReplyDialog();
        // Same owner check as the card menu, but other users' comments get type 3, which offers
        // reply and report.
        if (event.getUserId().equals(String.valueOf(BaseConfig.getUserId()))) {
            if (event.getIsHideState() == 2) {
                dialog.setType(1);
            } else {
                dialog.setType(2);
            }
        } else {
            dialog.setType(3);
        }

        setCommentReplyDialogListener(event, dialog);
        dialog.show(activity.getSupportFragmentManager(), "card_other_click_dialog");
    }

    /**
     * 评论监听
     */
    private void setCommentReplyDialogListener(final TopicCardCommentReplyEvent event, final TopicDetailsReplyDialog detailsReplyDialog) {
        detailsReplyDialog.setListener(new ReplyCommand<Integer>() {
            @Override
            public void execute(Integer integer) throws Exception {
                int type = detailsReplyDialog.getType();
                if (type == 3) {   //回复 评论举报
                    // Option 0 replies with a hint made of the reply label, a colon and the
                    // commenter's name. Any other option reports the comment as source 3 with
                    // report type 3.
                    if (integer == 0) {
                        commonReplyDialog(1, event.getId(), event.getId(), BaseConfig.getContext().getString(R.string.discover_reply) + ":" + event.getUserName());
                    } else {
                        startReport(3, event.getId(), 3);
                    }

                } else if (type == 1) { //取消匿名 匿名评论删除
                    // For type 1: option 2 removes anonymity, 0 replies, and anything else asks to
                    // confirm deletion.
                    if (integer == 2) {    //取消匿名
                        removeTopicCardHide(event.getId(), detailsReplyDialog, event);
                        cancelAnonymity();
                    } else if (integer == 0) {
                        commonReplyDialog(0, event.getId(), event.getId(), BaseConfig.getContext().getString(R.string.discover_reply) + ":" + event.getUserName());
                    } else {
                        deleteDialog(event);
                    }

                } else if (type == 2) { //删除
                    // For type 2: option 1 asks to confirm deletion, 0 replies, and other options
                    // do nothing.
                    if (integer == 1) {
                        deleteDialog(event);
                    } else if (integer == 0) {
                        commonReplyDialog(0, event.getId(), event.getId(), BaseConfig.getContext().getString(R.string.discover_reply) + ":" + event.getUserName());
                    }

                }

            }
        });
    }

    /**
     * 删除dialog
     */
    private void deleteDialog(final TopicCardCommentReplyEvent event) {
        // The comment is deleted only after the user confirms; showAllowingStateLoss lets the
        // dialog show even after the activity state was saved.
        ConfirmDialog.newInstance(String.format(BaseConfig.getContext().getString(R.string.discover_dialog_delete_common_content),
                BaseConfig.getContext().getString(R.string.discover_comment))
        ).confirm(new ReplyCommand(new Action() {
            @Override
            public void run() throws Exception {
                deleteCardComment(event.getId());
            }
        })).showAllowingStateLoss(activity.getSupportFragmentManager(), "card_self_click_delete_dialog");
    }

    /**
     * 取消匿名
     */
    private void removeTopicCardHide(String id, final TopicDetailsReplyDialog detailsReplyDialog, final TopicCardCommentReplyEvent event) {
        // Assigned before the inherited dialog is shown, since removeAnonymous reads
        // targetObserver when the user confirms. A null event means the card itself, so the head's
        // model and name are updated; otherwise only that comment's VM switches to hide state 1.
        targetObserver = new BaseObserver<ComModel>() {
            @Override
            public void onNext2(ComModel comModel) {
                detailsReplyDialog.dismiss();
                if (event != null) {
                    event.getListVM().changeHideState(1);
                } else {
                    model.setHideState(1);
                    topicCardDetailsHeadListVM.changeUserName(model);
                }
            }

            @Override
            public void onNext1(String msg) {
                super.onNext1(msg);
                ToastUtils.showLong(msg);
            }

            @Override
            public void onError2(Throwable e) {
                ToastUtils.showLong(e.getMessage());
            }
        };
        // Type 1 sends the request to the removeAnonymous endpoint.
        showRemoveAnonymousDialog(id, detailsReplyDialog, 1);
    }

    /**
     * 删除评论
     */
    private void deleteCardComment(final String commentId) {
        DiscoverCMD.deleteComment(new DiscoverCMD.DiscoverTransmissionBean.Build().setId(commentId).build(), new BaseObserver<ComModel>() {
            @Override
            public void onNext2(ComModel comModel) {
                ToastUtils.showLong(BaseConfig.getContext().getResources().getString(R.string.discover_dialog_delete_success));
                // Removes only the first comment whose id matches. The break also keeps the loop index
                // valid after the removal.
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    if (items.get(i).idField.get().equals(commentId)) {
                        modelList.remove(i);
                        upDataItems();
                        break;
                    }
                }
            }

            @Override
            public void onError2(Throwable e) {
                ToastUtils.showLong(e.getMessage());
            }
        });
    }

    /**
     * 删除
     */
    private void deleteCard() {
        // The card is deleted through the same deleteComment call as comments, using the card id.
        // On success an event carrying that id is posted before the screen finishes, so listeners
        // elsewhere can update their counts.
        DiscoverCMD.deleteComment(new DiscoverCMD.DiscoverTransmissionBean.Build().setId(model.getId()).build(), new BaseObserver<ComModel>() {
            @Override
            public void onNext2(ComModel comModel) {
                TopicCardRefreshTopicCommentNumEvent event = new TopicCardRefreshTopicCommentNumEvent();
                event.setId(model.getId());
                EventBus.getDefault().post(event);
                ToastUtils.showLong(activity.getResources().getString(R.string.discover_dialog_delete_success));
                activity.finish();
            }

            @Override
            public void onError2(Throwable e) {
                ToastUtils.showLong(e.getMessage());
            }
        });
    }

    @Override
    protected void getDataBase() {
        // Runs the base class step first, then loads the page set in currentPageBase.
        super.getDataBase();
        loadData();
    }

    public void finish() {
        // Pops through ActivityUtils.pop() with no argument, unlike the load-error path, which
        // pops this activity explicitly.
        ActivityUtils.pop();
    }

    /**
     * 取消匿名
     */
    private void cancelAnonymity() {
        // Analytics only; does nothing when no sensors model came with the intent. The new model
        // carries only the topic name, topic type and cancel-type string.
        if (mDiscoverSensorsModel == null) {
            return;
        }
        DiscoverSensorsModel discoverSensorsModel = new DiscoverSensorsModel();
        discoverSensorsModel.setTopicName(mDiscoverSensorsModel.getTopicName());
        discoverSensorsModel.setTopicType(mDiscoverSensorsModel.getTopicType());
        discoverSensorsModel.setCancelType(BaseConfig.getContext().getString(R.string.discover_comment_reply));
        DiscoverSensorsManager.cancelAnonymity(discoverSensorsModel);
    }
}
