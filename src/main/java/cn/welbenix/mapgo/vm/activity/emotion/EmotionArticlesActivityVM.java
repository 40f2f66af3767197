/*
 * Drives an article detail screen: a header and HTML body fetched by article id, followed by a
 * paged comment list supplied by the CommentActivityVM superclass. The activity must call initData
 * after construction. getBundle reads the id and starts the first comment page; getHeadData then
 * fetches the detail and rebuilds mergeItems, placing the detail rows above the inherited
 * diffItems. Pull-to-refresh reloads both parts. The constructor starts an analytics timer that
 * onPause ends. Once loaded, detailsModel supplies the title and teacher fields sent with each
 * analytics event and the teacher id for the WeChat request.
 */
package cn.welbenix.mapgo.vm.activity.emotion;

import android.content.ClipboardManager;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.EditUtils;
import cn.welbenix.base.utils.SensorsDataUtils;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.EmotionApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityEmotionArticlesBinding;
import cn.welbenix.mapgo.model.emotion.EmotionClassDetailsModel;
import cn.welbenix.mapgo.model.emotion.TeacherWxModel;
import cn.welbenix.mapgo.model.main.CommentModel;
import cn.welbenix.mapgo.model.message.CommonModel;
import cn.welbenix.mapgo.utils.EmotionUtils;
import cn.welbenix.mapgo.view.activity.emotion.EmotionArticlesActivity;
import cn.welbenix.mapgo.vm.activity.CommentActivityVM;
import cn.welbenix.mapgo.vm.list.CommentListVM;
import cn.welbenix.mapgo.vm.list.CommentSelectionListVM;
import cn.welbenix.mapgo.vm.list.emotion.EmotionClassDetailsHeadListVM;
import cn.welbenix.mapgo.vm.list.emotion.EmotionClassDetailsHtmlListVM;
import cn.welbenix.mapgo.widgets.dialog.TeacherWxDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;

import org.json.JSONException;
import org.json.JSONObject;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class EmotionArticlesActivityVM extends CommentActivityVM<CommentListVM,CommentModel,CommonModel> {

    public final ObservableField<String> commentTextField = new ObservableField<>();
    private long articlesId;
    /**
     * Holds every row shown: detail rows inserted one at a time, plus diffItems merged in as a
     * sublist so comment updates appear without a rebuild.
     */
    public final MergeObservableList<ListVM> mergeItems = new MergeObservableList<>();

    private EmotionArticlesActivity activity;
    private ActivityEmotionArticlesBinding binding;
    /**
     * Null until the detail request succeeds. Each method that reads it either checks for null or
     * is reached only after such a check.
     */
    private EmotionClassDetailsModel detailsModel;
    private EmotionClassDetailsHeadListVM headListVm;
    public final ObservableField<String> titleField = new ObservableField<>();
    //请求第一页的数据
    private boolean isRefresh = true;
    //当前的页数
    private int currentPage = 1;
    /**
     * wxNum and picUrl hold the last teacher contact returned by getTeacherWX.
     */
    private String wxNum = "";
    private String picUrl;
    /**
     * Cleared after the first successful browse event, so later reloads from onRefresh do not
     * track it again.
     */
    private boolean isFirstLoad = true;
    public EmotionArticlesActivityVM(EmotionArticlesActivity activity,ActivityEmotionArticlesBinding binding){
        super(activity);
        this.activity = activity;
        this.binding = binding;
        // The leaveEmotionalDetails timer runs from here until onPause ends it.
        SensorsDataUtils.trackTimerStart("leaveEmotionalDetails");
    }

    /**
     * getBundle must run first because both the comment request and getHeadData read articlesId,
     * which getBundle sets.
     */
    public void initData(){
        getBundle();
        initListenr();
        getHeadData();
    }

    @Override
    protected ObservableList<ListVM> getMergeObservableList() {
        return mergeItems;
    }

    protected void getBundle() {
        // A missing extra yields id 0, which is still sent to both requests.
        articlesId = activity.getIntent().getLongExtra("extra_authenticationid", 0);
        loadFirstPage();
    }

    private void initListenr() {
        binding.tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                showCommentInput(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Runs on every layout pass. It compares the root view's height with this view's height to
        // infer whether the keyboard is open.
        binding.rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                int heightDiff = binding.rootView.getRootView().getHeight() - binding.rootView.getHeight();
                // For example, a root of 1920 px and a rootView of 1100 px give 820. If
                // dip2px(200) is 600, llVideoExternal is hidden; once the keyboard closes, the
                // difference drops under the threshold and the bar reappears.
                if (heightDiff > UIUtils.dip2px(200)) { // 说明键盘是弹出状态

                    binding.llVideoExternal.setVisibility(View.GONE);


                } else {
                    binding.llVideoExternal.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    final void showCommentInput(View v) {
        // Both bottom bars are hidden before focusing, so only the edit box and keyboard remain.
        // The layout listener then keeps llVideoExternal hidden while the keyboard stays up.
        binding.llEtBottom.setVisibility(View.GONE);
        binding.llVideoExternal.setVisibility(View.GONE);
        // The focusable flags are set before requestFocus because a view that is not focusable
        // cannot take focus.
        binding.editComment.setFocusable(true);
        binding.editComment.setFocusableInTouchMode(true);
        binding.editComment.requestFocus();
        //弹出键盘
        EditUtils.showSoftInput(activity, binding.editComment);

        // The event is sent even before the detail loads, just with an empty property set. Teacher
        // fields are added only when a teacher exists.
        try {
            JSONObject jsonObject = new JSONObject();
            if (detailsModel != null){
                if (detailsModel.getTeacher() != null){
                    jsonObject.put("teacherName",detailsModel.getTeacher().getNick());
                    jsonObject.put("teacherID",""+detailsModel.getTeacher().getUserId());
                }
                jsonObject.put("articeTitle",detailsModel.getTitle());
            }
            SensorsDataUtils.track("clickCommentinEmotion",jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 更新头布局
     * @param model
     */
    private void updateDetailContent(EmotionClassDetailsModel model){
        // Order matters: head, HTML body with argument 1, the section title, then diffItems last
        // so comments always sit below the article. Callers empty mergeItems first; running this
        // twice without removeAll would list the detail twice.
        mergeItems.insertItem(new EmotionClassDetailsHeadListVM(model));
        EmotionClassDetailsHtmlListVM htmlListVM = new EmotionClassDetailsHtmlListVM(model, 1);
        htmlListVM.isShowBottom.set(true);
        htmlListVM.isTextColor333.set(true);
        htmlListVM.isShowTop.set(false);
        mergeItems.insertItem(htmlListVM);
        mergeItems.insertItem(new CommentSelectionListVM("评论"));
        mergeItems.insertList(diffItems);

    }

    /**
     * 设置多种样式
     *
     * @return
     */
    @Override
    protected OnItemBind<ListVM> getItemBinding() {
        // Maps view types 100, 0, 1 and 13 to layouts under binding variable id 5. Any other type
        // is left unbound.
        return new OnItemBind<ListVM>() {
            @Override
            public void onItemBind(ItemBinding itemBinding, int position, ListVM item) {
                switch (item.getViewType()) {
                    case 100:
                        itemBinding.set(5, R.layout.item_emotion_details_html);
                        break;
                    case 0:
                        itemBinding.set(5, R.layout.item_emotion_articles_head);
                        break;
                    case 1:
                        itemBinding.set(5, R.layout.item_comment_selection_emotion);
                        break;
                    case 13:
                        itemBinding.set(5,R.layout.item_emotioncomment_articles);
                        break;
                    default:
                        break;
                }
            }
        };
    }



    /**
     * 获取 DiffObservableList 用于刷新UI
     *
     * @return DiffObservableList
     */
    @Override
    protected DiffObservableList<CommentListVM> getDiffObservableList() {
        // Each call builds a new list that compares comment rows through
        // CommentListVM.DIFF_CALLBACK.
        return new DiffObservableList<>(CommentListVM.DIFF_CALLBACK);
    }

    @Override
    protected int getCommentType() {
        return 0;
    }

    @Override
    protected void onNext(List<CommentModel> o, boolean isRefresh) {
        if (page == 1 && o != null && o.size() > 0){

        }
    }

    @Override
    protected List<CommentModel> getList(CommonModel commentModelBaseModel) {
        return null;
    }

    @Override
    protected List<CommentListVM> updateVMList(List<CommentModel> list) {
        // Wraps each comment model in order. An empty input gives an empty list, and the input
        // must not be null.
        List<CommentListVM> listVms = new ArrayList<>();

        for (CommentModel commentModels: list) {
            listVms.add(new CommentListVM(commentModels, activity,5));
        }
        return listVms;
    }

    @Override
    protected Observable<BaseModel<List<CommentModel>>> getApi(int currentPage) {

        // Pages by the currentPage argument, not the field of the same name. Only subscribeOn is
        // set here, so the thread that receives results is left to the caller.
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("commonId",articlesId);
        jsonObject.put("currentPage",currentPage);
        jsonObject.put("type",0);
        return HttpClient.getApi(EmotionApi.class).getCommonComment(jsonObject).subscribeOn(Schedulers.io());
    }

    @Override
    protected void onError(Throwable e) {

    }

    private void getHeadData() {
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        // The detail request uses the same articlesId as the comments, under a different field
        // name.
        jsonObject.put("realStuffId",articlesId);
        HttpClient.getApi(EmotionApi.class).getNewStuffDetails(jsonObject).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<EmotionClassDetailsModel>() {
                    @Override
                    public void onNext2(@NonNull EmotionClassDetailsModel model) {
                        // Stored first so the title, rows and analytics below all read the same
                        // model.
                        detailsModel = model;//存数据
                        titleField.set(detailsModel.getTitle());
                        // Clearing first lets onRefresh call this again without duplicating the
                        // detail rows or the comment sublist.
                        mergeItems.removeAll();
                        updateDetailContent(model);
                        // The browse event fires once per screen; the flag is only cleared after a
                        // successful track, and the teacher fields are skipped when there is no teacher.
                        if(isFirstLoad){
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("articeTitle",detailsModel.getTitle());
                                if (detailsModel.getTeacher() != null){
                                    jsonObject.put("teacherName",detailsModel.getTeacher().getNick());
                                    jsonObject.put("teacherID",""+detailsModel.getTeacher().getUserId());
                                }
                                SensorsDataUtils.track("browserEmotionalDetails",jsonObject);
                                isFirstLoad = false;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        // Shows the error's message as a toast; the current rows stay as they
                        // were.
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    @Override
    public void onRefresh() {
        // super.onRefresh reloads the comments and getHeadData then reloads the detail, so one
        // pull refreshes both.
        super.onRefresh();
        getHeadData();
    }

    public void clickFinish(){
        activity.onBackPressed();
    }

    public void getTeacherWX() {
        // Requires detailsModel and its teacher to be loaded; calling before the detail request
        // returns does nothing.
        if (detailsModel == null || detailsModel.getTeacher() == null){
            return;
        }
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("teacherId",detailsModel.getTeacher().getUserId());
        // This request is asynchronous: the click event below is tracked right away, whether or
        // not the request later succeeds.
        HttpClient.getApi(EmotionApi.class).getTeacherWxNum(jsonObject).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TeacherWxModel>() {
                    @Override
                    public void onNext2(@NonNull TeacherWxModel model) {
                        // The dialog opens only when the response carries a WeChat id. Otherwise
                        // nothing is shown, and wxNum and picUrl keep their previous values.
                        if (model.getWeChat() != null){
                            wxNum = model.getWeChat();
                            picUrl = model.getAvatar();
                            showWxDialog(wxNum,picUrl);
                        }
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
        try {
            JSONObject clickWachat = new JSONObject();
            clickWachat.put("source","情感干货页");
            clickWachat.put("teacherName",detailsModel.getTeacher().getNick());
            clickWachat.put("teacherID",""+detailsModel.getTeacher().getUserId());
            SensorsDataUtils.track("clickGetWechat",clickWachat);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showWxDialog(String wxNum, String picUrl) {
        // The consumer receives a string from the dialog, copies it to the clipboard, calls
        // EmotionUtils.startWechat, then tracks getWechat.
        TeacherWxDialog dialog = TeacherWxDialog.newInstance(new ReplyCommand<String>(new Consumer<String>() {
            @Override
            public void accept(@NonNull String s) throws Exception {
                ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
                clipboardManager.setText(s);
                EmotionUtils.startWechat(activity);

                try {
                    JSONObject getWeChat = new JSONObject();
                    getWeChat.put("source","情感干货页");
                    getWeChat.put("teacherName",detailsModel.getTeacher().getNick());
                    getWeChat.put("teacherID",""+detailsModel.getTeacher().getUserId());
                    SensorsDataUtils.track("getWechat", getWeChat);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }));
        // detailsModel and its teacher are non-null here because getTeacherWX checks both before
        // it can reach this method.
        dialog.setTeacherId(detailsModel.getTeacher().getUserId());
        dialog.show(activity.getSupportFragmentManager(), "teacherWx");
        // The picture, number and notice text are set after show is called.
        dialog.setPicUrl(picUrl);
        dialog.setWxNum(wxNum);
        dialog.setContent("课程交易必须在泡多多APP内支付才能享有保障，泡多多对任何外部交易方式带来的纠纷一概不负责任。");
    }

    public void sendComment() {
        // Blank input, judged after EditUtils.replacehang, gets a toast and no request. The
        // unprocessed text is what gets sent.
        if (TextUtils.isEmpty(EditUtils.replacehang(commentTextField.get()))) {
            ToastUtils.showShort("请输入点什么吧~");
            return;
        }
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("realStuffId",articlesId);
        jsonObject.put("content",commentTextField.get());
        HttpClient.getApi(EmotionApi.class).addComment(jsonObject).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onNext2(@NonNull String s) {
                        ToastUtils.showShort("评论成功");
                        // On success the field is cleared, the input bar closes and the keyboard
                        // hides, then loadFirstPage reloads comments from page one.
                        commentTextField.set("");
                        binding.llEtBottom.setVisibility(View.GONE);
                        binding.llVideoExternal.setVisibility(View.VISIBLE);
                        EditUtils.hideSoftInput(activity);
                        loadFirstPage();
                        try {
                            JSONObject jsonObject = new JSONObject();
                            if (detailsModel != null){
                                if (detailsModel.getTeacher() != null){
                                    jsonObject.put("teacherName",detailsModel.getTeacher().getNick());
                                    jsonObject.put("teacherID",""+detailsModel.getTeacher().getUserId());
                                }
                                jsonObject.put("articeTitle",detailsModel.getTitle());
                            }
                            SensorsDataUtils.track("commentEmotionalArticles",jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Failures are silent, and the typed text stays in the field.
                    @Override
                    public void onError2(@NonNull Throwable e) {

                    }
                });
    }

    /**
     * Named like a lifecycle callback but not an override here, so the activity must call it. It
     * ends the leaveEmotionalDetails timer with whatever article and teacher data has loaded.
     */
    public void onPause() {
        try {
            JSONObject jsonObject = new JSONObject();
            if (detailsModel != null){
                jsonObject.put("articeTitle",detailsModel.getTitle());
                if (detailsModel.getTeacher() != null){
                    jsonObject.put("teacherName",detailsModel.getTeacher().getNick());
                    jsonObject.put("teacherID",""+detailsModel.getTeacher().getUserId());
                }
            }
            SensorsDataUtils.trackTimerEnd("leaveEmotionalDetails",jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
