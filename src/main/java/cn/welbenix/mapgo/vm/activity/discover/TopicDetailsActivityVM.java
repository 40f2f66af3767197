/*
 * Drives a topic details screen: it loads the topic page by page through DiscoverCMD and shows it
 * as one merged list of an image header, a comment-count head, an empty-comments placeholder and
 * the diffable comment rows, with itemBind choosing each row's layout. The constructor reads the
 * intent, builds the request bean and starts the base refresh, whose getDataBase hook calls
 * loadData. setMergeItems must run before the first response arrives, because the response
 * handlers write into the header and head view models it creates. modelList holds the comment
 * models that items is rebuilt from. Reply, praise, delete and cancel-anonymity actions open
 * dialogs, call DiscoverCMD, post EventBus events for other screens and send analytics events.
 */
package cn.welbenix.mapgo.vm.activity.discover;

import android.content.Intent;
import android.databinding.ObservableField;
import android.text.SpannableString;
import android.view.View;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.helpers.other_helper.ImageHelper;
import cn.welbenix.base.model.ComModel;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.dao.MediaInfo;
import cn.welbenix.mapgo.databinding.ActivityTopicDetailsBinding;
import cn.welbenix.mapgo.event.discover.RefreshTopicCommunityEvent;
import cn.welbenix.mapgo.event.discover.TopicDetailsCommentEvent;
import cn.welbenix.mapgo.helper.discover.DiscoverCMD;
import cn.welbenix.mapgo.helper.map.MapHomeUtils;
import cn.welbenix.mapgo.model.discover.TopicDetailsCommentModel;
import cn.welbenix.mapgo.model.discover.TopicDetailsModel;
import cn.welbenix.mapgo.model.discover.TopicSupportModel;
import cn.welbenix.mapgo.sensors.map.DiscoverSensorsManager;
import cn.welbenix.mapgo.sensors.map.DiscoverSensorsModel;
import cn.welbenix.mapgo.utils.MediaUtil;
import cn.welbenix.mapgo.view.activity.discover.TopicDetailsActivity;
import cn.welbenix.mapgo.vm.list.TopicDetailsCommentHeadListVM;
import cn.welbenix.mapgo.vm.list.TopicDetailsCommentListVM;
import cn.welbenix.mapgo.vm.list.TopicDetailsEmptyCommentListVM;
import cn.welbenix.mapgo.vm.list.TopicDetailsImagesListVM;
import cn.welbenix.mapgo.widgets.dialog.ConfirmDialog;
import cn.welbenix.mapgo.widgets.dialog.discover.TopicDetailsReplyContentDialog;
import cn.welbenix.mapgo.widgets.dialog.discover.TopicDetailsReplyDialog;
import cn.welbenix.mapgo.widgets.facelib.util.FaceConversionUtil;

import com.example.social.event.PraiseEvent;
import com.example.social.widget.dialog.HomePageMultifunctionalBottomDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;

import org.greenrobot.eventbus.EventBus;

/**
 * <p> describe:话题详情</p>
 */
public class TopicDetailsActivityVM extends CommonDetailsVM implements CommonDetailsVM.IRemoveAnonymousOtherBusiness {
    /**
     * The same activity is also stored in the inherited targetActivity field by the constructor.
     */
    private TopicDetailsActivity activity;
    private ActivityTopicDetailsBinding binding;
    private TopicDetailsEmptyCommentListVM mTopicDetailsEmptyCommentListVM;
    /**
     * Rows appear in insertion order: images header, comment head, the empty placeholder while it
     * is present, then the comment list.
     */
    public final MergeObservableList<ListVM> mergeItems = new MergeObservableList<>();
    /**
     * update() diffs new lists against the current rows with DIFF_CALLBACK, so rebuilding every
     * row view model still notifies only the rows that changed.
     */
    public final DiffObservableList<TopicDetailsCommentListVM> items = new DiffObservableList<>(TopicDetailsCommentListVM.DIFF_CALLBACK);
    private TopicDetailsImagesListVM topicDetailsImagesListVM;
    private TopicDetailsCommentHeadListVM topicDetailsCommentHeadListVM;
    //是否点赞
    public ObservableField<Boolean> praiseStateField = new ObservableField<>(false);
    //点赞数量
    public ObservableField<String> praiseNumField = new ObservableField<>("");
    public ObservableField<SpannableString> titleField = new ObservableField<>();
    /**
     * Comment models for every page loaded so far, in display order; items is rebuilt from this
     * list, and deleteTopicComment removes an entry by the index it found in items.
     */
    public List<TopicDetailsCommentModel> modelList = new ArrayList<>();
    private List<TopicDetailsCommentListVM> vmList = new ArrayList<>();
    /**
     * Comment the user last tapped, with its index in modelList; the reply callback uses it to
     * swap in the updated comment at the same position.
     */
    private TopicDetailsCommentModel mCurrentModel;
    private int currentCommentIndex;
    private String topicId;
    /**
     * Topic from the latest response; it stays null until a load succeeds, and the dialog and
     * analytics methods return early while it is null.
     */
    private TopicDetailsModel modelLocal;
    /**
     * Origin type from the intent (0 when absent); passed to the reply dialogs and the browse
     * analytics event.
     */
    private int type;
    private boolean isUnReadEvent;
    private String unReadEventId;
    /**
     * True while the placeholder is out of mergeItems; changeItems reads it so the placeholder is
     * put back only once.
     */
    private boolean isEmptyCommentListVMRemove = false;
    private DiscoverSensorsModel mDiscoverSensorsModel = new DiscoverSensorsModel();
    private TopicDetailsReplyContentDialog dialog;
    /**
     * Becomes true after the first non-null response, so the topic-browse analytics event is sent
     * once per screen.
     */
    private boolean isFirstCreate;
    /**
     * True when the picker was opened straight from replyDialog(1); onActivityResult then has to
     * create the reply dialog itself and delay the media refresh.
     */
    private boolean isStraightGoSelectPic;
    /*****************************网络参数****************************/
    /**
     * 网络请求bean
     */
    private DiscoverCMD.DiscoverTransmissionBean discoverTransmissionBean;


    /**
     * Order matters: getIntentExtra sets topicId before initDiscoverTransmissionBean puts it in
     * the bean, and the refresh layout is set up last.
     */
    public TopicDetailsActivityVM(ActivityTopicDetailsBinding binding, TopicDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
        this.targetActivity = activity;
        getIntentExtra();
        initDiscoverTransmissionBean();
        initSmartLayout();
    }

    /**
     * An extra keyed "map_type" marks the page as opened from an unread event and keeps its id. A
     * "dynamic_details_show_type" extra opens the text reply dialog 600 ms later. If the topic has
     * not loaded by then, replyDialog returns early and nothing opens.
     */
    private void getIntentExtra() {
        topicId = activity.getIntent().getStringExtra("map_id");
        type = activity.getIntent().getIntExtra("map_origin_type", 0);
        if (activity.getIntent().getExtras() != null && activity.getIntent().getExtras().containsKey("map_type")) {
            isUnReadEvent = true;
            unReadEventId = activity.getIntent().getExtras().getString("map_type");
        }
        if (activity.getIntent().getExtras() != null && activity.getIntent().getExtras().containsKey("dynamic_details_show_type")) {
            binding.toolBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    replyDialog(2);
                }
            }, 600);

        }
    }

    /**
     * Page size is 20 and the first page index comes from the base class's currentPageBase.
     */
    private void initDiscoverTransmissionBean() {
        discoverTransmissionBean = new DiscoverCMD.DiscoverTransmissionBean.Build()
                .setId(topicId).setPageSize(20)
                .setPageIndex(currentPageBase)
                .build();
    }

    /**
     * Marking the load as a refresh makes the first response update modelLocal and the event
     * status.
     */
    private void initSmartLayout() {
        isRefreshBase = true;
        initBaseRefresh(activity, binding.rfLayout);
    }

    /**
     * items goes in last so comments always follow the placeholder; changeItems and
     * refreshTopicComment keep this order when they re-insert the placeholder.
     */
    public void setMergeItems() {
        topicDetailsImagesListVM = new TopicDetailsImagesListVM();
        mergeItems.insertItem(topicDetailsImagesListVM);
        topicDetailsCommentHeadListVM = new TopicDetailsCommentHeadListVM();
        mergeItems.insertItem(topicDetailsCommentHeadListVM);
        mTopicDetailsEmptyCommentListVM = new TopicDetailsEmptyCommentListVM();
        mergeItems.insertItem(mTopicDetailsEmptyCommentListVM);
        mergeItems.insertList(items);
    }

    /**
     * 加载话题详情
     */
    public void loadData() {
        // The base class moves currentPageBase when paging, so the index is copied into the shared
        // bean on every call.
        discoverTransmissionBean.setPageIndex(currentPageBase);
        DiscoverCMD.topicDetails(discoverTransmissionBean, new BaseObserver<TopicDetailsModel>() {
            @Override
            public void onNext2(TopicDetailsModel model) {
                // The analytics model is filled and the browse event sent only for the first
                // non-null response; later refreshes and pages skip this block.
                if (!isFirstCreate) {
                    if (model != null) {
                        modelLocal = model;
                        setDiscoverSensorsModel(modelLocal);
                        browserTopicDetails();
                        isFirstCreate = true;
                    }
                }

                // Only refreshes replace modelLocal and mark the unread event as read.
                if (isRefreshBase) {
                    modelLocal = model;
                    updateEventStatus();
                }
                addTopicDetailsImagesItemBinding(model);
                changeItems(model);
                finishBaseRefresh(binding.rfLayout);
            }

            @Override
            public void onError2(Throwable e) {
                finishBaseRefresh(binding.rfLayout);
                UIUtils.toastMessage(e.getMessage());
                ActivityUtils.pop(activity);
            }
        });
    }

    /**
     * 修改事件状态
     */
    private void updateEventStatus() {
        // Only pages opened with the "map_type" extra report an event status update, using the id
        // read from that extra.
        if (!isUnReadEvent) {
            return;
        }
        MapHomeUtils.updateEventStatus(unReadEventId);
    }

    /**
     * 添加话题详情图片列表数据
     */
    private void addTopicDetailsImagesItemBinding(TopicDetailsModel model) {
        // A null model or an id of 0 leaves the header, title, praise and count as they were.
        if (model == null || model.getId() == 0) {
            return;
        }
        topicDetailsImagesListVM.setModel(model);
        titleField.set(FaceConversionUtil.getInstace().getExpressionString(BaseConfig.getContext(), model.getTitle()));
        setPraiseState(model);
        // The head shows 0 when the response has no comment list at all, otherwise the server's
        // commentNum.
        if (model.getCommentList() == null) {
            topicDetailsCommentHeadListVM.setCommentNumField(0);
        } else {
            topicDetailsCommentHeadListVM.setCommentNumField(model.getCommentNum());
        }
    }

    /**
     * 点赞状态
     */
    private void setPraiseState(@NonNull TopicDetailsModel model) {
        // A praiseState of 1 means praised and any other value means not praised. A count of 0 or
        // less shows the literal label instead of a number.
        if (model.getPraiseState() == 1) {
            praiseStateField.set(true);
        } else {
            praiseStateField.set(false);
        }

        if (model.getPraiseNum() > 0) {
            praiseNumField.set(String.valueOf(model.getPraiseNum()));
        } else {
            praiseNumField.set("点赞");
        }
    }

    /**
     * 填充评论数据
     */
    private void changeItems(TopicDetailsModel model) {
        // Three cases. An empty first page shows the placeholder and falls through, so modelList
        // is cleared and the list emptied. An empty later page returns with nothing changed. A
        // non-empty page removes the placeholder. Example: page 1 with no comments shows the
        // placeholder and zero rows, while page 2 with no comments leaves the current rows as they
        // are.
        ArrayList<TopicDetailsCommentListVM> list = new ArrayList<>();
        if (currentPageBase == 1 && (model.getCommentList() == null
                || model.getCommentList().size() == 0)) {
            //评论列表为空的footer
            if (isEmptyCommentListVMRemove) {
                isEmptyCommentListVMRemove = false;
                // insertItem appends, so items is taken out and added back after the placeholder
                // to keep the placeholder above the comments.
                mergeItems.removeList(items);
                mergeItems.insertItem(mTopicDetailsEmptyCommentListVM);
                mergeItems.insertList(items);
            }
            mTopicDetailsEmptyCommentListVM.isVisibleField.set(true);
        } else {
            if (model.getCommentList() == null || model.getCommentList().size() == 0) {
                return;
            }
            isEmptyCommentListVMRemove = true;
            mergeItems.removeItem(mTopicDetailsEmptyCommentListVM);
        }

        // Page 1 (or lower) starts the list over; later pages append to what is already loaded.
        if (currentPageBase <= 1) {
            modelList.clear();
        }
        if (model.getCommentList() != null) {
            modelList.addAll(model.getCommentList());
            // modelList is reassigned to the list returned here, so a caller still holding the old
            // public list object does not see later changes.
            modelList = FormatUtils.getSingleArrayList((ArrayList) modelList);
        }
        // Every model gets a fresh row view model, not just the new ones; the diff in items.update
        // keeps unchanged rows in place.
        for (int i = 0, len = modelList.size(); i < len; i++) {
            TopicDetailsCommentListVM vm = new TopicDetailsCommentListVM(modelList.get(i), topicId);
            vm.setDiscoverSensorsModel(mDiscoverSensorsModel);
            list.add(vm);
        }
        vmList = list;
        items.update(vmList);
    }

    /**
     * 添加评论 或者 添加评论照片
     */
    public void replyDialog(int type) {
        if (modelLocal == null) {
            return;
        }
        // Type 1 opens the image picker with request code 115, which onActivityResult matches; any
        // other type opens the text reply dialog at once.
        if (type == 1) {
            ArrayList<LocalMedia> list = new ArrayList<>();
            ImageHelper.selectPublishTopic(activity, list, 115, 3);
            isStraightGoSelectPic = true;
        } else {
            isStraightGoSelectPic = false;
            getInstanceReplyDialog();

        }
    }

    /**
     * 添加评论
     */
    private void getInstanceReplyDialog() {
        // isDialogDestroy guards against stacking a second reply dialog; the flag is cleared here
        // before the new dialog is built.
        if (!activity.isDialogDestroy()) {
            return;
        }
        activity.isDialogDestroy = false;
        dialog = new TopicDetailsReplyContentDialog();
        dialog.setTopicType(type);
        dialog.setTopicUserName(modelLocal.getUserNickName());
        dialog.setActivity(activity);
        dialog.setTopicId(topicId);
        dialog.setTopicName(modelLocal.getTitle());
        // Type 0 marks a comment on the topic itself; replies to a comment use type 4 in
        // showTopicCommentReplyDialog.
        dialog.setType(0);
        dialog.setStraightGoSelectPic(isStraightGoSelectPic);
        dialog.setCallBack(new TopicDetailsReplyContentDialog.CallBack() {
            @Override
            public void addItems(TopicDetailsCommentModel model, int type) {
                // Callbacks with type 4, or with a comment id of 0, leave the list untouched.
                if (type == 4) {
                    return;
                }
                if (model.getId() == 0) {
                    return;
                }
                // The new comment goes at the end, the rows are rebuilt from modelList, and the
                // placeholder is removed because at least one comment now exists.
                modelList.add(model);
                topicDetailsCommentHeadListVM.changeCommentNum(model.getCommentNum() + 1, true);
                ArrayList<TopicDetailsCommentListVM> list = new ArrayList<>();
                for (int i = 0, len = modelList.size(); i < len; i++) {
                    TopicDetailsCommentListVM vm = new TopicDetailsCommentListVM(modelList.get(i), topicId);
                    vm.setDiscoverSensorsModel(mDiscoverSensorsModel);
                    list.add(vm);
                }
                vmList = list;
                items.update(vmList);
                mergeItems.removeItem(mTopicDetailsEmptyCommentListVM);
                isEmptyCommentListVMRemove = true;

            }
        });
        dialog.show(activity.getSupportFragmentManager(), "reply_content");
    }

    /**
     * 社区首页刷新评论
     *
     * @param model 回复的评论
     */
    private void refrehHomePageComment(TopicDetailsCommentModel model) {
        PraiseEvent event = new PraiseEvent();
        event.setContent(model.getContent());
        event.setName(model.getUserNickName());
        if (model.getReplyList() != null && model.getReplyList().size() > 0) {
            event.setReplyName(model.getReplyList().get(0).getUserNickName());
        }
        event.setType(2);
        EventBus.getDefault().post(event);
    }

    /**
     * 更多操作弹窗
     */
    public void rightDialog() {
        if (modelLocal == null) {
            return;
        }
        HomePageMultifunctionalBottomDialog dialog = new HomePageMultifunctionalBottomDialog();
        if (modelLocal.getUserId() == BaseConfig.getUserId()) {
            if (modelLocal.getHideState() == 2) {
                dialog.setCurrentType(3);
            } else {
                dialog.setCurrentType(1);
            }
        } else {
            dialog.setCurrentType(0);
        }
        dialog.setCallBack(new HomePageMultifunctionalBottomDialog.CallBack() {
            @Override
            public void callBack(int which) {
                // The type is read back from the dialog, so the branch follows the dialog's
                // current type, not the value set above.
                int type = dialog.getCurrentType();
                if (type == 1) {
                    if (which == 1) {
                        deleteDialogConfirm();
                    }
                } else if (type == 3) {
                    if (which == 1) {
                        deleteDialogConfirm();
                    } else if (which == 3) {
                        // targetContent and targetObserver are inherited fields assigned before
                        // showRemoveAnonymousDialog is called; execute() later reports
                        // targetContent to analytics.
                        targetContent = "话题";
                        targetObserver = new BaseObserver<ComModel>() {
                            @Override
                            public void onNext2(@io.reactivex.annotations.NonNull ComModel model) {
                                // On success the hide state becomes 1 locally. For example, a
                                // topic at hideState 2 opens menu type 3, and after a successful
                                // cancel the next open gives type 1.
                                dialog.dismiss();
                                topicDetailsImagesListVM.removeAnonymous();
                                modelLocal.setHideState(1);
                            }

                            @Override
                            public void onNext1(String s) {
                                super.onNext1(s);
                                ToastUtils.showLong(s);
                            }

                            @Override
                            public void onError2(@io.reactivex.annotations.NonNull Throwable e) {
                                ToastUtils.showLong(e.getMessage());
                            }
                        };
                        showRemoveAnonymousDialog(String.valueOf(modelLocal.getId()), null, 0);
                    }
                } else {
                    if (which == 1) {
                        // Any other user gets a report action for the topic, with target kind 3
                        // and source 1; comment reports pass 2 as the last argument.
                        startReport(3, String.valueOf(modelLocal.getId()), 1);
                    }
                }
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "reply");
    }

    /**
     * 删除
     */
    private void deleteDialogConfirm() {
        // The topic is deleted only after the user confirms; showAllowingStateLoss lets the dialog
        // show even after the activity's state has been saved.
        ConfirmDialog confirmDialog = ConfirmDialog.newInstance(String.format(activity.getResources().getString(R.string.discover_dialog_delete_common_content), "话题"));
        confirmDialog.confirm(new ReplyCommand(new Action() {
            @Override
            public void run() {
                deleteTopic();
            }
        }));
        confirmDialog.showAllowingStateLoss(activity.getSupportFragmentManager(), "self_topic_delete_confirm_dialog");
    }

    /**
     * 删除
     */
    private void deleteTopic() {
        // The request carries only the topic id. On success the community page gets a refresh
        // event with code 2, the home page gets a PraiseEvent of type 3, and the screen finishes.
        // On failure a toast is shown and the screen stays open.
        DiscoverCMD.deleteTopic(new DiscoverCMD.DiscoverTransmissionBean.Build().setId(topicId).build(), new BaseObserver<ComModel>() {
            @Override
            public void onNext2(ComModel model) {
                //发事件更新社区页面
                EventBus.getDefault().post(new RefreshTopicCommunityEvent(2, topicId));

                //社区首页刷新
                refreshHomePageSupportAndDeleteState(3);
                activity.finish();
            }

            @Override
            public void onError2(Throwable e) {
                ToastUtils.showLong(e.getMessage());
            }
        });
    }

    /**
     * Both calls go to whichever reply dialog was created last, since the field is replaced each
     * time a reply dialog opens.
     */
    public void deletePic(MediaInfo media, ArrayList<MediaInfo> list) {
        dialog.deletePic(media, list);
    }

    public void previewPic(MediaInfo media) {
        dialog.previewPic(media);
    }

    /**
     * 点赞
     */
    public void topicPraise(View view) {
        praise();
    }

    public void praise() {
        // The like analytics event is sent only when the topic is not yet praised. The request
        // itself is sent either way and each success flips the state.
        if (!praiseStateField.get()) {
            praiseSensors();
        }
        // topicId must parse as a long here, because Long.valueOf throws on any other text.
        DiscoverCMD.discoverSupport(new DiscoverCMD.DiscoverTransmissionBean.Build()
                .setPraiseType(1)
                .setTargetId(Long.valueOf(topicId))
                .build(), new BaseObserver<TopicSupportModel>() {
            @Override
            public void onNext2(TopicSupportModel model) {
                // Each success flips this user's praise state. Only a new praise triggers the
                // home-page refresh event.
                boolean praised = !Boolean.TRUE.equals(praiseStateField.get());
                praiseStateField.set(praised);
                // The count shown comes from the server's response, not from adding or subtracting
                // locally; 0 shows the label.
                if (model.getPraiseNum() == 0) {
                    praiseNumField.set("点赞");
                } else {
                    praiseNumField.set(String.valueOf(model.getPraiseNum()));
                }
                if (praised) {
                    //社区首页刷新
                    refreshHomePageSupportAndDeleteState(1);
                }

            }

            @Override
            public void onError2(Throwable e) {
                UIUtils.toastMessage(e.getMessage());
            }
        });
    }

    /**
     * SE：刷新社区首页点赞，删除
     */
    private void refreshHomePageSupportAndDeleteState(int type) {
        // The type tells home-page listeners what changed: 1 after a new praise, 3 after a
        // deletion.
        PraiseEvent event = new PraiseEvent();
        event.setDynamicId(topicId);
        event.setType(type);
        EventBus.getDefault().post(event);
    }

    /**
     * 回复评论
     */
    public void clickItemComment(TopicDetailsCommentEvent event) {
        //type=1 回复评论
        isStraightGoSelectPic = false;
        // The index is taken now, and the reply callback looks it up again because modelList may
        // have changed while the dialog was open.
        mCurrentModel = event.getListVM().getModel();
        currentCommentIndex = modelList.indexOf(mCurrentModel);
        final TopicDetailsReplyDialog detailsReplyDialog = new TopicDetailsReplyDialog();
        // Event type 1 opens the reply dialog directly; every other type first shows an action
        // menu for the comment.
        if (event.getType() == 1) {
            activity.isDialogDestroy = false;
            showTopicCommentReplyDialog(event);
        } else {
            // User ids are compared as strings. An own comment with hideState 1 gets menu type 2,
            // with hideState 2 gets type 1, and with any other hide state the menu type is not set
            // here; other users' comments get type 3.
            if (event.getUserId().equals(String.valueOf(BaseConfig.getUserId()))) {
                switch (event.getIsHideState()) {
                    case 1:
                        detailsReplyDialog.setType(2);
                        break;
                    case 2:
                        detailsReplyDialog.setType(1);
                        break;
                }

            } else {
                detailsReplyDialog.setType(3);
            }
            detailsReplyDialog.setListener(new ReplyCommand<Integer>() {
                @Override
                public void execute(Integer integer) throws Exception {
                    // In type 3, choice 0 replies, 2 cancels anonymity and any other value
                    // reports. In type 1, 0 replies, 2 cancels anonymity and other values delete.
                    // In type 2, 0 replies and 1 deletes. Any other type deletes on 1 and cancels
                    // anonymity on 2.
                    int type = detailsReplyDialog.getType();
                    if (type == 3) {
                        if (integer == 0) {
                            showTopicCommentReplyDialog(event);
                        } else if (integer == 2) {
                            removeTopicCardHide(detailsReplyDialog, event);
                        } else {
                            startReport(3, event.getId(), 2);
                        }
                    } else if (type == 1) {
                        if (integer == 0) {
                            showTopicCommentReplyDialog(event);
                        } else {
                            if (integer == 2) {
                                removeTopicCardHide(detailsReplyDialog, event);
                            } else {
                                deleteDialog(event);
                            }
                        }
                    } else if (type == 2) {
                        if (integer == 0) {
                            showTopicCommentReplyDialog(event);
                        } else if (integer == 1) {
                            deleteDialog(event);
                        }
                    } else {
                        if (integer == 1) {
                            deleteDialog(event);
                        } else {
                            if (integer == 2) {
                                removeTopicCardHide(detailsReplyDialog, event);
                            }
                        }
                    }
                }
            });
            detailsReplyDialog.show(activity.getSupportFragmentManager(), "card_other_click_dialog");
        }
    }


    /**
     * 回复评论
     */
    private void showTopicCommentReplyDialog(TopicDetailsCommentEvent event) {
        // The shared dialog field is replaced, so deletePic and previewPic now act on this reply
        // dialog.
        dialog = new TopicDetailsReplyContentDialog();
        dialog.setActivity(activity);
        dialog.setId(event.getId());
        dialog.setTopicId(topicId);
        dialog.setTopicType(type);
        dialog.setTopicUserName(modelLocal.getUserNickName());
        dialog.setTopicName(modelLocal.getTitle());
        dialog.setCommentId(event.getId());
        dialog.setCallBack(new TopicDetailsReplyContentDialog.CallBack() {
            @Override
            public void addItems(TopicDetailsCommentModel model, int type) {
                // The tapped comment is swapped for the returned model at the same position.
                // Example: with [A, B, C] and B tapped, B is removed and the new model is inserted
                // at index 1, giving [A, B', C]. If B is no longer in the list, nothing is added.
                if (mCurrentModel != null) {
                    currentCommentIndex = modelList.indexOf(mCurrentModel);
                    modelList.remove(mCurrentModel);
                    if (currentCommentIndex >= 0) {
                        modelList.add(currentCommentIndex, model);
                    }
                }
                ArrayList<TopicDetailsCommentListVM> list = new ArrayList<>();
                for (int i = 0, len = modelList.size(); i < len; i++) {
                    TopicDetailsCommentListVM vm = new TopicDetailsCommentListVM(modelList.get(i), topicId);
                    vm.setDiscoverSensorsModel(mDiscoverSensorsModel);
                    list.add(vm);
                }
                vmList = list;
                items.update(vmList);
                // The head's count is bumped once the rows are rebuilt.
                topicDetailsCommentHeadListVM.addTopicCardSingleComment();
            }
        });
        dialog.setType(4);
        dialog.show(activity.getSupportFragmentManager(), "reply_content_dialog");
    }


    /**
     * 取消话题评论匿名
     *
     * @param detailsReplyDialog 弹窗
     * @param event              数据
     */
    private void removeTopicCardHide(TopicDetailsReplyDialog detailsReplyDialog, TopicDetailsCommentEvent event) {
        // This uses the same inherited-field handoff as the topic cancel-anonymity path, but with
        // the comment id, the open menu dialog and mode 1.
        targetContent = "话题评论";
        targetObserver = new BaseObserver<ComModel>() {
            @Override
            public void onNext2(@io.reactivex.annotations.NonNull ComModel model) {
                detailsReplyDialog.dismiss();
                // On success the menu closes and only this comment's row is switched to hide state
                // 1, without reloading the list.
                event.getListVM().changeHideState(1);
            }

            @Override
            public void onNext1(String s) {
                super.onNext1(s);
                ToastUtils.showLong(s);
            }

            @Override
            public void onError2(@io.reactivex.annotations.NonNull Throwable e) {
                ToastUtils.showLong(e.getMessage());
            }
        };
        showRemoveAnonymousDialog(event.getId(), detailsReplyDialog, 1);
    }


    /**
     * (删除评论时弹窗确认) 删除评论
     *
     * @param event 请求实体
     */
    private void deleteDialog(TopicDetailsCommentEvent event) {
        // The same confirm text resource as topic deletion, formatted with the comment label; the
        // request is sent only after the user confirms.
        ConfirmDialog confirmDialog = ConfirmDialog.newInstance(String.format(activity.getResources().
                getString(R.string.discover_dialog_delete_common_content), "评论"));
        confirmDialog.confirm(new ReplyCommand(new Action() {
            @Override
            public void run() {
                deleteTopicComment(event.getId());
            }
        }));
        confirmDialog.showAllowingStateLoss(activity.getSupportFragmentManager(), "card_self_click_delete_dialog");
    }

    /**
     * 删除评论
     *
     * @param id 评论id
     */
    private void deleteTopicComment(String id) {
        // A one-element array lets the anonymous observer record the removed row, since a local
        // captured by an inner class must be effectively final.
        final TopicDetailsCommentListVM[] listVM = {null};
        DiscoverCMD.deleteComment(new DiscoverCMD.DiscoverTransmissionBean.Build().setId(id).build(), new BaseObserver<ComModel>() {
            @Override
            public void onNext2(ComModel model) {
                int i = -1;
                // The first row whose id matches is removed; the same index is then removed from
                // modelList when it is in range.
                for (int j = 0, len = items.size(); j < len; j++) {
                    if (items.get(j).idField.get().equals(id)) {
                        i = j;
                        listVM[0] = items.get(j);
                        items.remove(items.get(j));
                        break;
                    }
                }
                if (i != -1 && i < modelList.size()) {
                    modelList.remove(i);
                }
                if (listVM[0] != null) {
                    // The head count changes only when a matching row was found.
                    topicDetailsCommentHeadListVM.changeCommentNum(listVM[0].getModel().getCommentNum() + 1, false);
                }
                // items is empty at this point, so appending the placeholder after it still places
                // it directly under the comment head; the count is reset to 0.
                if (items.size() == 0) {
                    mergeItems.insertItem(mTopicDetailsEmptyCommentListVM);
                    isEmptyCommentListVMRemove = false;
                    mTopicDetailsEmptyCommentListVM.isVisibleField.set(true);
                    topicDetailsCommentHeadListVM.setCommentNumField(0);
                }
                ToastUtils.showLong(activity.getResources().getString(R.string.moment_details_delete_success));
            }

            @Override
            public void onError2(Throwable e) {
                ToastUtils.showLong(e.getMessage());
            }
        });
    }

    /**
     * sensors
     *
     * @param model 话题详情model
     */
    private void setDiscoverSensorsModel(TopicDetailsModel model) {
        // A topState of 1 is labelled a hot topic and any other value an ordinary one; the
        // nickname comes from modelLocal, which loadData assigns just before this call.
        mDiscoverSensorsModel.setTopicName(model.getTitle());
        if (model.getTopState() == 1) {
            mDiscoverSensorsModel.setTopicType(activity.getResources().getString(R.string.hot_topic));
        } else {
            mDiscoverSensorsModel.setTopicType(activity.getResources().getString(R.string.ordinary_topic));
        }
        mDiscoverSensorsModel.setNickname(modelLocal.getUserNickName());
    }


    /**
     * sensors:进入话题详情页
     */
    private void browserTopicDetails() {
        // The origin type from the intent is sent along with the shared analytics model.
        DiscoverSensorsManager.browserTopicDetails(mDiscoverSensorsModel, type);
    }

    /**
     * sensors:离开话题详情页
     */
    public void leaveTopicDetails() {
        // Nothing is sent when the topic never loaded, because the analytics model would be empty.
        if (modelLocal == null) {
            return;
        }
        DiscoverSensorsManager.leaveTopicDetails(mDiscoverSensorsModel);
    }

    /**
     * sensors:点赞
     */
    private void praiseSensors() {
        // A separate analytics model is built here. A topState of 0 is labelled ordinary and any
        // other value hot, which is the reverse test of setDiscoverSensorsModel.
        if (modelLocal == null) {
            return;
        }
        DiscoverSensorsModel model = new DiscoverSensorsModel();
        model.setTopicName(modelLocal.getTitle());
        if (modelLocal.getTopState() == 0) {
            model.setTopicType(activity.getResources().getString(R.string.ordinary_topic));
        } else {
            model.setTopicType(activity.getResources().getString(R.string.hot_topic));
        }
        model.setNickname(modelLocal.getUserNickName());
        DiscoverSensorsManager.likeTopic(model);
    }

    /**
     * SE：刷新评论
     */
    public void refreshTopicComment(String topicId) {


        // The argument is matched against each row's comment id. The first match is removed and
        // the head count updated; modelList is left as it is.
        for (int i = 0, len = this.items.size(); i < len; i++) {
            if (items.get(i).idField.get().equals(topicId)) {
                if (topicDetailsCommentHeadListVM != null) {
                    topicDetailsCommentHeadListVM.changeCommentNum(items.get(i).getModel().getCommentNum() + 1, false);
                }
                items.remove(items.get(i));
                break;
            }

        }
        // When the last row goes, items is removed and added back so the placeholder sits above
        // the comment list again.
        if (items.size() == 0) {

            isEmptyCommentListVMRemove = false;
            mergeItems.removeList(items);
            mergeItems.insertItem(mTopicDetailsEmptyCommentListVM);
            mergeItems.insertList(items);
        }


    }

    /**
     * Activity 回调
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for request code 115 that carry data are handled. When the picker was
        // opened directly, the reply dialog is created first; if there is still no dialog, the
        // result is dropped.
        if (requestCode == 115) {
            if (data != null) {
                if (isStraightGoSelectPic) {
                    getInstanceReplyDialog();
                }
                if (dialog == null) {
                    return;
                }
                dialog.setSelectedList(PictureSelector.obtainMultipleResult(data));
                // Processing stops when the dialog already holds more than three media items.
                if (dialog.getMedias() != null && dialog.getMedias().size() > 3) {
                    return;
                }

                // When the dialog's first media has type 1 and the first new selection is a video,
                // a toast is shown and the selection is not applied.
                if (dialog.getMedias() != null && dialog.getMedias().size() > 0
                        && dialog.getMedias().get(0).getType() == 1
                        && dialog.getSelectedList().get(0).getPictureType().startsWith("video")) {
                    UIUtils.toastMessage("只能发布图片或者视频");
                    return;
                }
                // The new selection replaces the dialog's media instead of adding to it.
                dialog.getMedias().clear();
                dialog.getAllMedias().clear();
                if (dialog.getSelectedList() != null && dialog.getSelectedList().size() > 0) {
                    for (LocalMedia media : dialog.getSelectedList()) {
                        MediaInfo mediaInfo = MediaUtil.transfer(media);
                        dialog.getMedias().add(mediaInfo);
                    }
                }
                // A dialog created just above gets its media refreshed 500 ms later; an already
                // open dialog is refreshed at once.
                if (!isStraightGoSelectPic) {
                    dialog.notifyMedias();
                } else {
                    binding.ivCamera.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialog.notifyMedias();
                        }
                    }, 500);

                }
            }
        }
    }

    /**
     * Each view type maps to one row layout bound under variable id 5: 0 the images header, 1 the
     * comment head, 2 a comment, 3 the empty placeholder. Any other type leaves the item binding
     * unset.
     */
    public final OnItemBind<ListVM> itemBind = new OnItemBind<ListVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, ListVM item) {
            switch (item.getViewType()) {
                case 0:
                    itemBinding.set(5,
                            R.layout.item_topic_detail_images);
                    break;
                case 1:
                    itemBinding.set(5,
                            R.layout.item_topic_details_comment_head);
                    break;
                case 2:
                    itemBinding.set(5,
                            R.layout.item_topic_details_comment);
                    break;
                case 3:
                    itemBinding.set(5,
                            R.layout.item_topic_details_empty_comment);
                    break;
            }
        }
    };

    /**
     * Interface callback that reports the cancel-anonymity action to analytics, using whichever
     * targetContent was set last: the topic label or the comment label.
     */
    @Override
    public void execute() {
        cancelAnonymitySensors(targetContent);
    }

    /**
     * 取消匿名Sensors
     */


    private void cancelAnonymitySensors(String targetContent) {
        // Topic name and type are copied from the page's analytics model, so they are empty if the
        // first load never succeeded.
        DiscoverSensorsModel model = new DiscoverSensorsModel();
        model.setTopicName(mDiscoverSensorsModel.getTopicName());
        model.setTopicType(mDiscoverSensorsModel.getTopicType());
        model.setCancelType(targetContent);
        DiscoverSensorsManager.cancelAnonymity(model);
    }


    /*********************************lifecycle*************************************/
    public void finish() {
        // Pops the activity without passing it, unlike the load-error path, which pops this screen
        // explicitly.
        ActivityUtils.pop();
    }

    @Override
    protected void getDataBase() {
        // Every base refresh or load-more ends up in loadData, which reads currentPageBase as the
        // base class left it.
        super.getDataBase();
        loadData();
    }
}
