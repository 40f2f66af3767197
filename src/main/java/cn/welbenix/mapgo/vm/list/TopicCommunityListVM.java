/*
 * Turns one TopicCommunityListModel into bindable fields for a row of the ordinary topic list, and
 * handles that row's taps. The constructor fills every field once: counts become display strings,
 * the title becomes a SpannableString whose theme prefix and body each carry their own click span,
 * and the image list goes to a nested media view model. Each click handler first runs the guest
 * check and stops for guests. Otherwise it opens the theme square, topic details or a user page,
 * or it sends a like request whose reply rewrites the like label and highlight.
 */
package cn.welbenix.mapgo.vm.list;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.utils.GuestJudgeUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.helper.discover.DiscoverCMD;
import cn.welbenix.mapgo.helper.map.MapBusinessSkipGetIntent;
import cn.welbenix.mapgo.model.discover.TopicCommunityListModel;
import cn.welbenix.mapgo.model.discover.TopicSupportModel;
import cn.welbenix.mapgo.sensors.map.DiscoverSensorsManager;
import cn.welbenix.mapgo.sensors.map.DiscoverSensorsModel;
import cn.welbenix.mapgo.vm.include.IncludeMediaDiscoverVM;
import cn.welbenix.mapgo.widgets.facelib.util.FaceConversionUtil;

import com.example.social.app.Navigation;
import com.example.social.sensors.SocialSensorsManager;
import com.example.social.sensors.SocialSensorsModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;

/**
 * 描述       普通话题列表adapter 数据对应VM
 */
public class TopicCommunityListVM extends ListVM {
    /**
     * Topic id; it is the like request's target and the id passed to the details page.
     */
    public final ObservableField<Long> idField = new ObservableField<>();
    public final ObservableField<SpannableString> titleField = new ObservableField<>();
    public final ObservableField<String> creatTimeField = new ObservableField<>();
    public ObservableField<Long> userIdField = new ObservableField<>();
    public ObservableField<String> nickNameField = new ObservableField<>();
    public ObservableField<String> avatarField = new ObservableField<>();
    /**
     * Anonymity flag copied from the model; the value 2 makes otherInfo refuse to open another
     * user's page.
     */
    private ObservableField<Integer> hideStateField = new ObservableField<>();
    public ObservableField<String> likeNumField = new ObservableField<>();
    public ObservableField<Boolean> praiseStateField = new ObservableField<>();
    public ObservableField<String> commentNumField = new ObservableField<>();
    public IncludeMediaDiscoverVM mediaVM;
    /**
     * URL of the first image; it stays unset when the model has no images.
     */
    public ObservableField<String> mFirstPicUrl = new ObservableField<>();

    private Activity activity;
    private int showType;
    /**
     * Replaced in the constructor by the model's image list, which may be null;
     * initIncludeMediaDiscoverVM reads this field, not the model.
     */
    public ArrayList<String> arrayList=new ArrayList<>();
    /**
     * Passed on to the details page and the media view model; the value 7 also selects the
     * ordinary-topic label in supportSensors.
     */
    private int typeSource;//跳转到详情的来源

    /**
     * 构造器 初步初始化
     *
     * @param model
     */
    public TopicCommunityListVM(TopicCommunityListModel model,int type,Activity activity) {
        // showType is returned by both getShowType and getViewType, so the adapter picks the
        // layout per model.
        showType = model.getShowType();
        this.typeSource=type;
        this.activity=activity;
        userIdField.set(model.getUserId());
        hideStateField.set(model.getHideState());
        setTitleField(model);
        idField.set(model.getId());
        nickNameField.set(model.getUserNickName());
        avatarField.set(model.getUserAvatar());
        creatTimeField.set(model.getCreateTimeStr());
        // A zero count shows the "点赞" label instead of "0". The praiseStateField value set here is
        // overwritten by the praiseState check just below, so only the label comes from this
        // block.
        if (model.getPraiseNum() == 0) {
            likeNumField.set("点赞");
            praiseStateField.set(false);
        } else {
            likeNumField.set(String.valueOf(model.getPraiseNum()));
            praiseStateField.set(true);
        }
        if (model.getPraiseState() == 0) {
            praiseStateField.set(false);
        } else {
            praiseStateField.set(true);
        }
        // A count of 3 gives "评论 3"; unlike likes, zero is shown as "评论 0".
        commentNumField.set("评论 " + model.getCommentNum());
        // Must be assigned before initIncludeMediaDiscoverVM runs. nickNameField must also already
        // be set, because the media view model receives it.
        arrayList=model.getImages();
        //媒体VM
        initIncludeMediaDiscoverVM(model,type,activity);

    }
    public int getShowType(){
        return showType;
    }
    @Override
    public int getViewType() {
        return showType;
    }

    /**
     * 讨论普通话题
     * 部分文字不同颜色处理
     *
     * @param topicModel
     */
    private void setTitleField(final TopicCommunityListModel topicModel) {
        // With a theme the text is "#theme  title": the first part links in bold cyan to the theme
        // square and the rest links in grey to the topic details. Without a theme the whole title
        // links to details.
        if (!TextUtils.isEmpty(topicModel.getTheme())) {
            SpannableString spannableString = FaceConversionUtil.getInstace().getExpressionString(BaseConfig.getContext(), "#" + topicModel.getTheme() + "  " + topicModel.getTitle());
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    //设置文件颜色
                    ds.setColor(Color.parseColor("#00CFE4"));
                    // 去除下划线
                    ds.setUnderlineText(false);
                }

                @Override
                @SensorsDataInstrumented
                public void onClick(View widget) {
                    // A guest only gets the Sensors click record and no navigation; this check
                    // uses the current activity, not the stored one.
                    if (GuestJudgeUtils.checkGuest(BaseConfig.getCurrentActivity())) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                        return;
                    }

                    // Logs the theme click with its id and name before opening the theme square.
                    SocialSensorsModel socialSensorsModel=new SocialSensorsModel();
                    socialSensorsModel.setThemeId(String.valueOf(topicModel.getThemeId()));
                    socialSensorsModel.setTheme(topicModel.getTheme());
                    SocialSensorsManager.clickTheme(socialSensorsModel);

                    Intent intent = new Intent();
                    // The theme id is sent as a string, and theme_source carries the fixed tag
                    // "主题#".
                    intent.putExtra("theme_id", String.valueOf(topicModel.getThemeId()));
                    intent.putExtra("theme_source", "主题#");
                    Navigation.startHomePageThemeSquare(intent);
                }
            };
            // Offsets come from the raw "#"+theme string. For example, theme "ab" gives length 3,
            // so characters 0..3 get the theme span and bold, and 3 to the end, including the two
            // spaces, gets the details span.
            spannableString.setSpan(clickableSpan, 0, ("#" + topicModel.getTheme()).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(getTopicClickSpan(topicModel), ("#" + topicModel.getTheme()).length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, ("#" + topicModel.getTheme()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//加粗
            titleField.set(spannableString);
        } else {
            SpannableString spannableString = FaceConversionUtil.getInstace().getExpressionString(BaseConfig.getContext(), topicModel.getTitle());
            // The details span covers the whole title, so a tap anywhere on it opens the details
            // page.
            spannableString.setSpan(getTopicClickSpan(topicModel), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            titleField.set(spannableString);
        }
    }

    /**
     * 获取点击事件 ClickableSpan
     *
     * @param topicModel
     * @return
     */
    private ClickableSpan getTopicClickSpan(final TopicCommunityListModel topicModel) {
        // Builds a grey (#333333) span with no underline that opens topic details with only the
        // topic id; topicDetails() also passes typeSource.
        return new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //设置文件颜色
                ds.setColor(Color.parseColor("#333333"));
                // 去除下划线
                ds.setUnderlineText(false);
            }

            @Override
            @SensorsDataInstrumented
            public void onClick(View widget) {
                if (GuestJudgeUtils.checkGuest(BaseConfig.getCurrentActivity())) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    return;
                }
                cn.welbenix.mapgo.app.Navigation.startTopicDetails(MapBusinessSkipGetIntent.getMapDetailsOneParameterIntent(String.valueOf(topicModel.getId())));
            }
        };
    }

    /**
     * 初始化内容VM
     */
    private void initIncludeMediaDiscoverVM(TopicCommunityListModel model,int type,Activity activity) {
        // The media view model gets the topic id as a string. With a null image list it gets no
        // pictures and mFirstPicUrl stays unset.
        mediaVM = new IncludeMediaDiscoverVM(activity);
        mediaVM.idField.set(String.valueOf(model.getId()));
        if (arrayList!=null){
            mediaVM.setPicArray(arrayList,type,nickNameField.get());
            // An empty list passes the null check but sets no first URL, and the size check guards
            // get(0).
            if (arrayList.size()>=1){
                mFirstPicUrl.set(arrayList.get(0));
            }
        }
    }

    /**
     * 打开 他人信息页
     */
    public void otherInfo() {
        // Order matters: guests stop first, the author's own row opens even when anonymous, and
        // only after that does hideState 2 block the page.
        if (GuestJudgeUtils.checkGuest(BaseConfig.getCurrentActivity())) {
            return;
        }
        if (userIdField.get() == BaseConfig.getUserId()){
            //自己
            cn.welbenix.mapgo.app.Navigation.startOthersInfo(userIdField.get(),"",0,"其它");
            return;
        }
        if (hideStateField.get()==2){
            //匿名 不可进入 他人信息页
            return;
        }
        cn.welbenix.mapgo.app.Navigation.startOthersInfo(userIdField.get(),"",0,"其它");
    }

    /**
     * 打开 话题详情页
     */
    public void topicDetails() {
        // Uses the activity given to the constructor for the guest check, unlike the span
        // handlers, which use the current activity.
        if (GuestJudgeUtils.checkGuest(activity)) {
            return;
        }
        // Sends the topic id together with typeSource, so the details page receives the source
        // value.
        cn.welbenix.mapgo.app.Navigation.startTopicDetails(MapBusinessSkipGetIntent.getMapBusinessDetailsTwoParameterIntent(String.valueOf(idField.get()),typeSource));
    }
    public void support(){
        // Guests send no request and no analytics event.
        if (GuestJudgeUtils.checkGuest(activity)) return;
        // The analytics event goes out before the request, so a request that fails is still logged
        // as a like.
        supportSensors();//点赞神策
        // The fields change only from the server's reply. On error they keep their old values and
        // the error message is toasted.
        DiscoverCMD.discoverSupport(getDiscoverTransmissionBean(), new BaseObserver<TopicSupportModel>() {
            @Override
            public void onNext2(@NonNull TopicSupportModel topicSupportModel) {
                // A zero count returned from the server clears the highlight and shows the "点赞"
                // label.
                if (topicSupportModel.getPraiseNum() == 0L) {
                    praiseStateField.set(false);
                    likeNumField.set("点赞");
                } else {
                    praiseStateField.set(true);
                        likeNumField.set(String.valueOf(topicSupportModel.getPraiseNum()));
                }
            }

            @Override
            public void onError2(@NonNull Throwable e) {
                UIUtils.toastMessage(e.getMessage());
            }
        });
    }
    private DiscoverCMD.DiscoverTransmissionBean getDiscoverTransmissionBean() {
        // Praise type 1 targets the topic itself; TopicDetailsCommentListVM uses 2 to target a
        // comment.
        DiscoverCMD.DiscoverTransmissionBean discoverTransmissionBean = new DiscoverCMD.DiscoverTransmissionBean.Build()
                .setPraiseType(1)
                .setTargetId(idField.get())
                .build();
        return discoverTransmissionBean;
    }
    //点赞神策
    private void supportSensors(){
        DiscoverSensorsModel discoverSensorsModel;
        // typeSource 7 labels the event with the ordinary-topic string and any other source with
        // the hot-topic string; the title is sent as plain text, without its spans.
        if (typeSource==7) {
            discoverSensorsModel = new DiscoverSensorsModel(BaseConfig.getContext().getResources().getString(R.string.ordinary_topic), titleField.get().toString());
        } else {
            discoverSensorsModel = new DiscoverSensorsModel(BaseConfig.getContext().getResources().getString(R.string.hot_topic), titleField.get().toString());
        }
        discoverSensorsModel.setNickname(nickNameField.get());
        DiscoverSensorsManager.likeTopic(discoverSensorsModel);
    }
}
