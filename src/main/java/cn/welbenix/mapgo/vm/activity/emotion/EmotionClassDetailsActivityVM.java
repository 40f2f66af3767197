/*
 * Drives a course details screen with a price-change mode, for both the course's teacher and a
 * student. The constructor reads the intent extras and sets up pull-to-refresh and a scroll
 * listener. It then requests the course details. Each details response rebuilds the list's fixed
 * head items and then requests a page of comments, which are appended after them. Load-more
 * fetches further comment pages, while a refresh resets the page counter and reloads everything.
 * The bottom-bar and header handlers branch on isTeacher, isUpDataField and refUserId to change or
 * cancel a price, share the course over instant messaging, open a chat, or go to payment.
 */
package cn.welbenix.mapgo.vm.activity.emotion;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.helpers.other_helper.UMShareHelper;
import cn.welbenix.base.model.ShareModel;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.SensorsDataUtils;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.base.widget.dialog.BottomShareDialog;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnRefreshLoadMoreListener;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.EmotionApi;
import cn.welbenix.mapgo.api.MineApi;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityEmotiondetailsBinding;
import cn.welbenix.mapgo.model.emotion.CourseModel;
import cn.welbenix.mapgo.model.emotion.EmotionClassDetailsModel;
import cn.welbenix.mapgo.model.main.CommentModel;
import cn.welbenix.mapgo.model.mine.MineDataModel;
import cn.welbenix.mapgo.utils.ListListeningUtil;
import cn.welbenix.mapgo.view.activity.emotion.EmotionClassDetailsActivity;
import cn.welbenix.mapgo.vm.list.CommentSelectionListVM;
import cn.welbenix.mapgo.vm.list.emotion.EmotionClassDetailsHeadListVM;
import cn.welbenix.mapgo.vm.list.emotion.EmotionClassDetailsHtmlListVM;
import cn.welbenix.mapgo.vm.list.emotion.EmotionCommentListVM;
import cn.welbenix.mapgo.widgets.dialog.EmotionClassDialog;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import org.json.JSONException;

/**
 * The inherited items list feeds the RecyclerView. As its OnRefreshLoadMoreListener, the layout
 * calls onRefresh, which rebuilds the whole page, and onLoadMore, which only appends comments.
 */
public class EmotionClassDetailsActivityVM extends BaseRvVM implements OnRefreshLoadMoreListener {

    private EmotionClassDetailsActivity activity;
    private ActivityEmotiondetailsBinding binding;
    /**
     * Stays null until the first details response arrives. Of the handlers that read it, only
     * clickByBuyFirst and onPause check it for null first.
     */
    private EmotionClassDetailsModel detailsModel;
    private CountDownTimer timer;
    private EmotionClassDetailsHeadListVM headListVm;
    /**
     * Holds the course types from the latest details response. cancelChange and the price-change
     * branch of clickByBuySecond always act on element 0.
     */
    private List<CourseModel> listOfCourse;
    /**
     * The type last picked in the course dialog or passed to setClassParams. It is handed back to
     * the dialog as the preselected choice.
     */
    private CourseModel courseModel;
    /**
     * Read from the "classId" extra and 0 when that extra is absent. It is sent as courseId for
     * the details and as commonId for the comments.
     */
    private long courseId;
    /**
     * Read from the "note_userid" extra. A value of 0 hides the bottom bar and blocks the
     * teacher's price-change and share actions.
     */
    private long refUserId;

    /**
     * The text of the buy button, made up of a price or price range followed by a fixed suffix.
     */
    public final ObservableField<String> aountField = new ObservableField<>();//订单价格
    public final ObservableBoolean isChangedField=new ObservableBoolean();//底部栏是否改价
    public final ObservableBoolean isTeacherField = new ObservableBoolean();//当前设备用户是否为课程老师
    public final ObservableField<String> teacherTextField =new ObservableField<>();
    public final ObservableField<String> buyTimeField=new ObservableField<>();//改价后学生底部购买时间
    public final ObservableField<String> timeLeftTeacherField = new ObservableField<>();//改价后教师顶部时间
    public final ObservableField<String> timeLeftStudentField = new ObservableField<>();//改价后学生顶部时间

    /**
     * Starts from the "updata" extra and is overwritten by the server's isUpdate on every details
     * response.
     */
    public final ObservableBoolean isUpDataField = new ObservableBoolean(false);//当前设备用户看到的课程是否为改价课程
    public final ObservableBoolean isShowBottomField=new ObservableBoolean(false);//当前设备用户是否可以操作底部栏
    /**
     * Set to the first type's typePrice only when a student views a changed price.
     */
    private long oldPrice;//标准价格
    /**
     * Tells the comment callbacks whether to finish the refresh header or the load-more footer.
     */
    private boolean isRefresh = true;
    /**
     * Starts at 1 and goes up by one after each comment page that succeeds.
     */
    private int currentPage = 1;
    private String strMinute, strSecond;
    private boolean isTeacher = false;//是否为老师
    private long courseType = 0;//课程类别
    /**
     * Makes sure the browse event and the stay timer start only on the first successful load, not
     * on later refreshes.
     */
    private boolean isFirstLoad = true;//首次加载时打点
    private String source;//来源--sensor用
    private boolean update;
    /**
     * maxDistance is 166dp converted to pixels. distance is the sum of vertical scroll deltas and
     * is clamped at 0.
     */
    private int maxDistance;//上层布局全显示时，recyclerView滑动的距离
    private int distance;//recyclerView滑动的总距离

    //按viewType选择列表项布局
    public final OnItemBind<ListVM> itemBinding = new OnItemBind<ListVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, ListVM item) {
            switch (item.getViewType()) {
                case 100:
                    itemBinding.set(5, R.layout.item_emotion_details_html);
                    break;
                case 0:
                    itemBinding.set(5, R.layout.item_emotion_details_head);
                    break;
                case 1:
                    itemBinding.set(5, R.layout.item_comment_selection_new);
                    break;
                case 2:
                    itemBinding.set(5, R.layout.item_emotioncomment);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The steps run in a fixed order: the extras are read and the price-change labels are seeded
     * before getHeadData runs, so the screen shows the intent's state until the server answers.
     */
    public EmotionClassDetailsActivityVM(EmotionClassDetailsActivity activity, ActivityEmotiondetailsBinding binding) {
        this.activity = activity;
        this.binding = binding;
        // When the extras are missing, this reads 0 and the "updata" read below gives false.
        courseId = activity.getIntent().getLongExtra("classId", 0);
        refUserId=activity.getIntent().getLongExtra("note_userid", 0);
        update = activity.getIntent().getBooleanExtra("updata", false);
        Log.i("jdoe", "do this -----EmotionClassDetailsActivityVM-:" + update);
        isUpDataField.set(update);
        // This extra is a numeric string turned into courseType further down. Long.valueOf throws
        // on a non-numeric value.
        String type = activity.getIntent().getStringExtra("fromTYPE");
        source = activity.getIntent().getStringExtra("extra_from");
        // On a screen with density 3, this is 166 × 3 = 498 pixels of scroll before the top bar
        // turns fully opaque.
        maxDistance= UIUtils.dip2px(activity,166);

        if (!TextUtils.isEmpty(type)) {
            courseType = Long.valueOf(type);
        }

        // This seeds the bottom-bar price-change state from the intent flag. upDataHead overwrites
        // it once the details arrive.
        isChangedField.set(isUpDataField.get());
        if (isUpDataField.get()) {
            teacherTextField.set("取消价格");
            timeLeftTeacherField.set("xxx分钟后恢复原价");
            timeLeftStudentField.set("xxx分钟后恢复原价");
        } else {
            teacherTextField.set("修改价格");
        }

        //没有推荐人id时不显示底部栏
        if (refUserId==0){
            isShowBottomField.set(false);
        }else{
            isShowBottomField.set(true);
        }

        // The refresh listener is attached before the first request, so the finishRefresh calls in
        // the callbacks find a configured layout.
        initRefresh();
        getHeadData();
        binding.rcvLayout.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The dy values add up to an estimate of how far the list has scrolled, and
                // negative drift is clamped to 0.
                distance=distance+dy;
                if (distance < 0) {
                    distance = 0;
                }
                // canScrollVertically(-1) is false only at the very top. There the estimate is
                // reset to 0 exactly, as is the height kept by ListListeningUtil.
                if (!recyclerView.canScrollVertically(-1)){
                    distance=0;
                    ListListeningUtil.setInitialHeight(0);
                }
                SetTopLayoutAlpha();
            }
        });
    }

    //初始化下拉刷新
    private void initRefresh() {
        // Auto load-more is turned off, so the footer fetches more comments only when the user
        // pulls up.
        binding.rfFresh.setRefreshHeader(new ClassicsHeader(activity));
        binding.rfFresh.setRefreshFooter(new ClassicsFooter(activity));
        binding.rfFresh.setEnableAutoLoadMore(false);
        binding.rfFresh.setOnRefreshLoadMoreListener(this);
    }

    /**
     * 获取详情
     * */
    private void getHeadData() {
        // Builds the details request from the intent values and the current price-change flag.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("courseId", courseId);
        jsonObject.put("update", isUpDataField.get());
        // When the referred user is the logged-in user, purchaserId is sent as 0. For example, if
        // refUserId is 42 and the user id is 42, the request carries 0.
        jsonObject.put("purchaserId", refUserId == BaseConfig.getUserId() ? 0 : refUserId);
        jsonObject.put("courseType", courseType);
        HttpClient.getApi(EmotionApi.class)
                .getCourseDetails(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<EmotionClassDetailsModel>() {
                    @Override
                    public void onError2(@NonNull Throwable e) {
                        // On failure, the refresh ends as failed and no comment request is made.
                        binding.rfFresh.finishRefresh(false);
                    }

                    @Override
                    public void onNext2(@NonNull EmotionClassDetailsModel emotionClassDetailsModel) {
                        if (null == emotionClassDetailsModel) {
                            return;
                        }
                        detailsModel = emotionClassDetailsModel;
                        listOfCourse = detailsModel.getCourseTypes();//获取课程列表
                        // The viewer counts as the teacher when the logged-in user id equals the
                        // course's teacherId. This flag controls every later click branch.
                        isTeacher = BaseConfig.getUserId() == emotionClassDetailsModel.getTeacherId();//判断是不是老师
                        isTeacherField.set(isTeacher);
                        // The head items are rebuilt and items cleared before getComment runs, so
                        // the comments are appended after the three fixed items.
                        upDataHead(emotionClassDetailsModel);//更新界面

                        // Uses the current currentPage, which onRefresh has already reset to 1.
                        getComment();
                        if (isFirstLoad) {
                            try {
                                org.json.JSONObject object = new org.json.JSONObject();
                                if (detailsModel.getTeacher() != null) {
                                    object.put("teacherName", detailsModel.getTeacher().getNick());
                                    object.put("teacherID", "" + detailsModel.getTeacher().getUserId());
                                }
                                object.put("courseName", detailsModel.getTitle());
                                object.put("source", source);
                                SensorsDataUtils.track("browserCourseDetails", object);
                                // Starts the "leaveCourseDetails" timer that onPause ends.
                                SensorsDataUtils.trackTimerStart("leaveCourseDetails");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            isFirstLoad = false;
                        }
                    }
                });
    }

    //获取评论
    private void getComment() {
        // The comment request is keyed by courseId as commonId, with the current page and type 1.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("commonId", courseId);
        jsonObject.put("currentPage", currentPage);
        jsonObject.put("type", 1);
        HttpClient.getApi(EmotionApi.class)
                .getCommonComment(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CommentModel>>() {

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        // Either path finishes whichever indicator is running, so the layout does
                        // not stay stuck in a loading state.
                        if (isRefresh) {
                            binding.rfFresh.finishRefresh(false);
                        } else {
                            binding.rfFresh.finishLoadMore();
                        }
                    }

                    @Override
                    public void onNext2(@NonNull List<CommentModel> commentModels) {
                        if (isRefresh) {
                            binding.rfFresh.finishRefresh();
                        } else {
                            binding.rfFresh.finishLoadMore();
                        }
                        // The indicator is finished before the comments are appended.
                        upDataComment(commentModels);//更新评论列表
                    }
                });
    }

    //更新视图
    private void upDataHead(EmotionClassDetailsModel emotionClassDetailsModel) {
        // Clearing items also removes the comments already loaded, which is why a refresh reloads
        // comments from page 1.
        items.clear();
        headListVm = new EmotionClassDetailsHeadListVM(detailsModel != null ? detailsModel : new EmotionClassDetailsModel());
        headListVm.setActivity(activity);
        // Resets any type chosen earlier, so the head starts without a selection after each
        // reload.
        headListVm.courseField.set(null);
        // The server value replaces the intent flag, and the button text and top labels are reset
        // to match it.
        update = emotionClassDetailsModel.isUpdate();
        isUpDataField.set(emotionClassDetailsModel.isUpdate());
        if (isUpDataField.get()) {
            teacherTextField.set("取消价格");
            timeLeftTeacherField.set("xxx分钟后恢复原价");
            timeLeftStudentField.set("xxx分钟后恢复原价");
        } else {
            teacherTextField.set("修改价格");
        }
        isChangedField.set(isUpDataField.get());

        List<CourseModel> courseTypes = emotionClassDetailsModel.getCourseTypes();
        // With several types, the label shows a range from the first type's typePrice to the last
        // type's. For example, 99, 199 and 299 give "¥ 99～299 立即购买". A single type shows its
        // newsPrice while the price is changed and its typePrice otherwise. With no types, the
        // label is left unchanged.
        if (courseTypes != null && courseTypes.size() != 0) {
            if (courseTypes.size() > 1) {
                aountField.set("¥ " + courseTypes.get(0).getTypePrice() + "～" + courseTypes.get(courseTypes.size() - 1).getTypePrice() + " 立即购买");
            } else {
                if (emotionClassDetailsModel.isUpdate()) {
                    aountField.set("¥ " + courseTypes.get(0).getNewsPrice() + " 立即购买");
                } else {
                    aountField.set("¥ " + courseTypes.get(0).getTypePrice() + " 立即购买");
                }
            }

            // For a student under a changed price, the first type's expire is divided by 60 with
            // integer division. For example, 1830 gives 30, followed by the original typePrice.
            if (!isTeacher) {//用户
                if (isUpDataField.get()) {
                    oldPrice = courseTypes.get(0).getTypePrice();
                    long l = (courseTypes.get(0).getExpire());
                    long m = l / 60;
                    buyTimeField.set(m + "分钟后恢复原价" + "¥" + courseTypes.get(0).getTypePrice());
                }
            } else {//老师
                // For the teacher, the same expire/60 minutes value replaces the top label.
                if (isUpDataField.get()) {
                    long l = (courseTypes.get(0).getExpire());
                    long m = l / 60;
                    timeLeftTeacherField.set(m + "分钟后复原价格");
                }
            }
        }

        // The fixed order is head, HTML body, then the comment section header. upDataComment
        // appends comments after these.
        items.add(headListVm);
        items.add(new EmotionClassDetailsHtmlListVM(detailsModel != null ? detailsModel : new EmotionClassDetailsModel(), 2));//课程内容
        items.add(new CommentSelectionListVM("最新评论"));
    }

    private void upDataComment(List<CommentModel> commentModels) {
        // Goes up before appending, even when the page is empty, so the next load-more asks for
        // the page after it.
        currentPage++;
        for (CommentModel model : commentModels) {
            items.add(new EmotionCommentListVM(model, 0));
        }
    }


    //------------------------=底部栏点击动作---------------------------------
    //第一个---
    public void clickMessage() {
        // Opens the chat only for someone other than the teacher, using the teacher's nick and
        // phone. This method reads detailsModel without a null check.
        if (BaseConfig.getUserId() != detailsModel.getTeacherId())
            Navigation.startJChat(detailsModel.getTeacher().getNick(), detailsModel.getTeacher().getPhone());
    }

    //点击购买出现dialog
    public void clickCourseDialog() {
        // Without course types there is nothing to choose from, so no dialog opens.
        if (listOfCourse == null || listOfCourse.size() == 0) {
            return;
        }
        // Runs when the dialog is confirmed. A null choice shows a toast. Otherwise, the branch
        // depends on whether the price is changed and whether the viewer is the teacher.
        EmotionClassDialog dialog = EmotionClassDialog.newInstance(new ReplyCommand<>(new Consumer<CourseModel>() {
            @Override
            public void accept(@NonNull CourseModel courseModel1) throws Exception {
                if (courseModel1 == null) {
                    ToastUtils.showShort("请选择课程");
                    return;
                }
                // Normal price: the teacher goes to the price-change screen for refUserId. A
                // student who has not bought the type is tracked and sent to payment.
                if (!isUpDataField.get()) {
                    if (isTeacher) {
                        Log.i("jdoe", "do this -->1 : " + refUserId);
                        Navigation.startEmotionPriceChange(refUserId, courseId, courseModel1, detailsModel.getPicUrl(), detailsModel.getTitle());//老师修改价格
                    } else {
                        if (courseModel1.isBuy()) {
                            ToastUtils.showShort("您已经购买了该课程");
                            return;
                        }
                        try {
                            org.json.JSONObject object = new org.json.JSONObject();
                            object.put("courseStandard", courseModel1.getTypeName());
                            // The tracked amount is newsPrice unless it is 0, in which case
                            // typePrice is used. For example, newsPrice 0 and typePrice 199 give
                            // "199".
                            object.put("amount", courseModel1.getNewsPrice() == 0 ? "" + courseModel1.getTypePrice() : "" + courseModel1.getNewsPrice());
                            object.put("teacherName", detailsModel.getTeacher().getNick());
                            object.put("teacherID", "" + detailsModel.getTeacher().getUserId());
                            object.put("courseName", detailsModel.getTitle());
                            SensorsDataUtils.track("clickPurchaseSecond", object);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Navigation.startOrderPay(courseModel1, courseId, detailsModel.getTeacher().getNick(), detailsModel.getTitle());
                    }
                } else {//改价情况
                    if (isTeacher) {
                        Log.i("jdoe", "do this -->3");
                    } else {
                        Log.i("jdoe", "do this -->4");
                        if (courseModel1.isBuy()) {
                            ToastUtils.showShort("您已经购买了该课程");
                            return;
                        }
                        try {
                            org.json.JSONObject object = new org.json.JSONObject();
                            object.put("courseStandard", courseModel1.getTypeName());
                            object.put("amount", courseModel1.getNewsPrice() == 0 ? "" + courseModel1.getTypePrice() : "" + courseModel1.getNewsPrice());
                            object.put("teacherName", detailsModel.getTeacher().getNick());
                            object.put("teacherID", "" + detailsModel.getTeacher().getUserId());
                            object.put("courseName", detailsModel.getTitle());
                            SensorsDataUtils.track("clickPurchaseSecond", object);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Navigation.startOrderPay(courseModel1, courseId, detailsModel.getTeacher().getNick(), detailsModel.getTitle());
                    }
                }
            }
        }));

        // The list, the preselected type and the teacher flag are handed to the dialog before it
        // is shown.
        dialog.setListOfCourse(listOfCourse);
        dialog.setChooseModel(courseModel);

        dialog.setUserTeacher(isTeacher);

        dialog.show(activity.getSupportFragmentManager(), "emotionclass");
        // Picking an item stores it, shows that type's typePrice on the button, and pushes the
        // type's name and model into the head item.
        dialog.setOnItemChooseListener(courseModel1 -> {
            courseModel = courseModel1;
            aountField.set("¥ " + courseModel1.getTypePrice() + " 立即购买");
            headListVm.classTypeField.set(courseModel1.getTypeName());
            headListVm.courseField.set(courseModel1);
        });

    }

 /********************************************头布局点击动作*****************************************************/


    //关闭页面
    public void clickFinish() {
        activity.onBackPressed();
    }

    //---------老师点-----
    //1--编辑(修改、取消)
    public void clickByTeacherFirst(){
        // Teacher's first button: with no referred user, it only shows a toast. Under a changed
        // price it cancels the change. Otherwise it opens the dialog, whose teacher branch leads
        // to the price-change screen.
        if (refUserId == 0) {
            ToastUtils.showShort("当前情况无法改价");
        } else {
            if (isUpDataField.get()) {//取消修改
                cancelChange();
            } else {
                clickCourseDialog();
            }
        }
    }

    //2--分享
    public void clickByTeacherSecond(){
        // Sharing needs a referred user, because shareClass messages that user.
        if (refUserId == 0) {
            ToastUtils.showShort("当前情况无法推荐");
        } else {
            shareClass();
        }
    }


    //------------学生点-----------
    //1----底部在线咨询
    public void clickByBuyFirst(){
        // This guard protects both msgClick and clickMessage, which dereference the teacher.
        if (detailsModel == null || detailsModel.getTeacher() == null) {
            return;
        }
        // The consult click is tracked with this source label before the chat opens.
        msgClick("详情页底部");
        clickMessage();
    }

    //2-----购买
    public void clickByBuySecond(){
        // Under a changed price, the first type is bought directly without the dialog. Otherwise
        // the dialog opens and a "clickPurchase" event is tracked.
        if (isUpDataField.get()) {
            if (listOfCourse == null || listOfCourse.size() == 0) {
                return;
            }
            try {
                org.json.JSONObject object = new org.json.JSONObject();
                object.put("courseStandard", listOfCourse.get(0).getTypeName());
                object.put("amount", listOfCourse.get(0).getNewsPrice() == 0 ? "" + listOfCourse.get(0).getTypePrice() : "" + listOfCourse.get(0).getNewsPrice());
                object.put("teacherName", detailsModel.getTeacher().getNick());
                object.put("teacherID", "" + detailsModel.getTeacher().getUserId());
                object.put("courseName", detailsModel.getTitle());
                SensorsDataUtils.track("clickPurchaseSecond", object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Navigation.startOrderPay(listOfCourse.get(0), courseId, detailsModel.getTeacher().getNick(), detailsModel.getTitle());
        } else {
            clickCourseDialog();
            try {
                org.json.JSONObject object = new org.json.JSONObject();
                object.put("teacherName", detailsModel.getTeacher().getNick());
                object.put("teacherID", "" + detailsModel.getTeacher().getUserId());
                object.put("courseName", detailsModel.getTitle());
                SensorsDataUtils.track("clickPurchase", object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh resets paging and reloads the details, and their callback then reloads page 1
        // of the comments.
        isRefresh = true;
        currentPage = 1;
        getHeadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more requests comments only, at the page left by the last successful response.
        isRefresh = false;
        getComment();
    }

    /**
     * Looks up the referred user's profile to get their phone number. It then sends them a custom
     * instant message describing the course and opens the chat with them.
     */
    private void shareClass() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("beUserId", refUserId);
        HttpClient.getApi(MineApi.class)
                .queryOtherPersonData(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<MineDataModel>(activity) {
                    @Override
                    public void onError2(@NonNull Throwable e) {

                    }

                    @Override
                    public void onNext2(@NonNull MineDataModel mineDataModel) {
                        CustomContent content = new CustomContent();
                        // The custom message carries a message type of 1, the referred user's id,
                        // the course picture, title and id, and a typesId of "0".
                        content.setNumberValue("customMsgType", 1);
                        content.setStringValue("userId", String.valueOf(refUserId));
                        content.setStringValue("icon", detailsModel.getPicUrl());
                        content.setStringValue("content", detailsModel.getTitle());
                        content.setStringValue("courseId", String.valueOf(courseId));
                        content.setStringValue("typesId", "0");
                        // With no types, both prices are "0". With several types, nowPrice is the
                        // first type's typePrice and oldPrice the last type's. With one type, both
                        // are that type's typePrice.
                        if (detailsModel.getCourseTypes() == null || detailsModel.getCourseTypes().size() == 0) {
                            content.setStringValue("nowPrice", "0");
                            content.setStringValue("oldPrice", "0");
                        } else if (detailsModel.getCourseTypes().size() > 1) {
                            content.setStringValue("nowPrice", String.valueOf(detailsModel.getCourseTypes().get(0).getTypePrice()));
                            content.setStringValue("oldPrice", String.valueOf(detailsModel.getCourseTypes().get(detailsModel.getCourseTypes().size() - 1).getTypePrice()));
                        } else {
                            content.setStringValue("nowPrice", String.valueOf(detailsModel.getCourseTypes().get(0).getTypePrice()));
                            content.setStringValue("oldPrice", String.valueOf(detailsModel.getCourseTypes().get(0).getTypePrice()));
                        }
                        // Sends "1" while the price is changed and "0" otherwise.
                        content.setStringValue("isPriceChange", isUpDataField.get() ? "1" : "0");

                        // Conversations are keyed by the phone number, and an existing one is
                        // reused before a new one is created.
                        Conversation conversation = JMessageClient.getSingleConversation(mineDataModel.getPhone());
                        if (conversation == null) {
                            conversation = Conversation.createSingleConversation(mineDataModel.getPhone());
                        }

                        Message message = conversation.createSendMessage(content);
                        JMessageClient.sendMessage(message, true);//发送消息
                        Navigation.startJChat(mineDataModel.getNick(), mineDataModel.getPhone());
                    }
                });
    }

    /**
     * Cancels the change on the first course type by posting a time of 0 together with its current
     * newsPrice and typePrice.
     */
    private void cancelChange() {
        if (listOfCourse == null || listOfCourse.size() == 0) {//取消改价
            return;
        }

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("beUserId", refUserId);
        jsonObject.put("courseId", courseId);
        jsonObject.put("courseTypeId", listOfCourse.get(0).getId());
        jsonObject.put("time", 0);
        jsonObject.put("remark", "");
        jsonObject.put("modifyPrice", listOfCourse.get(0).getNewsPrice());
        jsonObject.put("primeCost", listOfCourse.get(0).getTypePrice());

        HttpClient.getApi(EmotionApi.class)
                .setModifyPrice(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onNext2(@NonNull String s) {
                        // On success, only the local flags and button text are reset. The details
                        // are not reloaded, so the top labels and the price text keep their
                        // earlier values.
                        ToastUtils.showShort("取消成功");
                        teacherTextField.set("修改价格");
                        update = false;
                        isUpDataField.set(false);
                        isChangedField.set(false);
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {

                    }
                });
    }

    /**
     * Lets an outside caller preselect a type. The choice is passed to the dialog next time it
     * opens, and the button shows that type's typePrice.
     */
    public void setClassParams(CourseModel courseModel1) {
        courseModel = courseModel1;
        aountField.set("¥ " + courseModel1.getTypePrice() + " 立即购买");
    }

    //--------------------------recyclerView滑动事件-----------------------------------
    //设置最上层布局显示
    private void SetTopLayoutAlpha() {
        // Float division keeps the fraction before scaling to 0–255. For example, a distance of
        // 100 with a maxDistance of 498 gives 51.
        int alpha = (int) ((float) distance / maxDistance * 255);
        // At the top, the bar is transparent with white icons. Up to maxDistance, it fades in and
        // keeps white icons. Past that, it is fully opaque with dark icons.
        if (distance <= 0) {
            binding.rlTurnWhite.setBackgroundColor(Color.argb(0, 255, 255, 255));
            binding.ivTurnBlack.setImageResource(R.drawable.ic_back_white);
            binding.ivShareEmotion.setImageResource(R.drawable.ic_moment_detail_share);
        }else if (distance >0 &&distance <= maxDistance) {
            binding.rlTurnWhite.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                binding.ivTurnBlack.setImageResource(R.drawable.ic_back_white);
                binding.ivShareEmotion.setImageResource(R.drawable.ic_moment_detail_share);
        }else {
            binding.rlTurnWhite.setBackgroundColor(Color.argb(255, 255, 255, 255));
            binding.ivTurnBlack.setImageResource(R.drawable.ic_back_drak);
            binding.ivShareEmotion.setImageResource(R.drawable.ic_share_black);
        }
    }

    //离开界面
    public void onPause() {
        // Ends the stay timer started in getHeadData, and only once the details have loaded.
        if (detailsModel == null) {
            return;
        }
        try {
            org.json.JSONObject object = new org.json.JSONObject();
            if (detailsModel.getTeacher() != null) {
                object.put("teacherName", detailsModel.getTeacher().getNick());
                object.put("teacherID", "" + detailsModel.getTeacher().getUserId());
            }
            object.put("courseName", detailsModel.getTitle());
            object.put("source", source);
            SensorsDataUtils.trackTimerEnd("leaveCourseDetails", object);//更新神策停留界面时间
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 咨询入口打点
     *
     * @param source 点击来源
     */
    private void msgClick(String source) {
        // Records a consult click with the teacher, the course and the given source. The only
        // caller checks detailsModel and the teacher first.
        try {
            org.json.JSONObject object = new org.json.JSONObject();
            object.put("teacherName", detailsModel.getTeacher().getNick());
            object.put("teacherID", "" + detailsModel.getTeacher().getUserId());
            object.put("courseName", detailsModel.getTitle());
            object.put("source", source);
            SensorsDataUtils.track("clickConsult", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //分享
    public void clickShare() {
        // On each choice, this builds a share payload from the course title, the launcher icon,
        // the logged-in user's name and the course share URL, then maps the enum to the matching
        // SHARE_MEDIA target. Enum values not listed do nothing.
        BottomShareDialog dialog = BottomShareDialog.newInstance(new ReplyCommand<>(new Consumer<BottomShareDialog.BottomShareEnum>() {
            @Override
            public void accept(BottomShareDialog.BottomShareEnum bottomShareEnum) throws Exception {
                ShareModel shareModel=new ShareModel();
                shareModel.setTitle(detailsModel.getTitle());
                shareModel.setBitmap(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.mp_launcher));
                shareModel.setDescription(BaseConfig.getUserName()+"给你分享了一个课程");
                shareModel.setUrl(detailsModel.getShareUrl());
                switch (bottomShareEnum){
                    case WEIXIN_FRIEND:
                        UMShareHelper.newInstance(activity).doShare(SHARE_MEDIA.WEIXIN,shareModel);
                        break;
                    case WEIXIN_CIRCLE:
                        UMShareHelper.newInstance(activity).doShare(SHARE_MEDIA.WEIXIN_CIRCLE,shareModel);
                        break;
                    case QQ:
                        UMShareHelper.newInstance(activity).doShare(SHARE_MEDIA.QQ,shareModel);
                        break;
                    case SINA:
                        UMShareHelper.newInstance(activity).doShare(SHARE_MEDIA.SINA,shareModel);
                        break;
                    case QZONE:
                        UMShareHelper.newInstance(activity).doShare(SHARE_MEDIA.QZONE,shareModel);
                        break;
                }
            }
        }));
        // The extra option and the tool row are hidden before the dialog is shown.
        dialog.setIsVisiblePaoPao(false);
        dialog.setToolVisible(false);
        dialog.show(activity.getSupportFragmentManager(), "share");
    }
}
