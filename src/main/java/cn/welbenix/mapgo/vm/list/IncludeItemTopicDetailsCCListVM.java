/*
 * Builds the colored text for one comment shown under a topic card and opens that card's comment
 * details on tap. The constructor composes either "name: content" or a reply "name:回复 target
 * content", uses the anonymous name where the hide state is 2, and colors the name spans. The
 * topic id, card id and tracking model come from the caller through setters and are passed on to
 * navigation.
 */
package cn.welbenix.mapgo.vm.list;

import android.databinding.ObservableField;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.model.discover.TopicDetailsReplyCommentModel;
import cn.welbenix.mapgo.sensors.map.DiscoverSensorsModel;
import cn.welbenix.mapgo.widgets.facelib.util.FaceConversionUtil;

public class IncludeItemTopicDetailsCCListVM extends ListVM {

    /**
     * 卡片评论内容
     */
    public ObservableField<SpannableString> contentField = new ObservableField<>();

    /**
     * 评论数量
     */
    public ObservableField<String> commentSizeField = new ObservableField<>();

    public  ObservableField<String> idField = new ObservableField<>();

    private DiscoverSensorsModel discoverSensorsModel;

    private String topicId;

    private String topicCardId;

    public IncludeItemTopicDetailsCCListVM(TopicDetailsReplyCommentModel model) {
        // A null model leaves every field unset.
        if (model == null) {
            return;
        }
        SpannableString spannableString = null;
        // A commented id of 0 marks a direct comment; any other value is a reply to another user.
        if(model.getCommentedId()== 0){
            // 隐藏状态为2时显示匿名名称
            String userName =model.getHideState() == 2 ? model.getAnonymousName() :model.getUserNickName()  ;
            String content= userName + ": " + model.getContent();

             spannableString = FaceConversionUtil.getInstace().getExpressionString(BaseConfig.getContext(), content);
             int i = userName.length();
            // Example: user "Ann" with content "hi" gives "Ann: hi", and the span covers indices 0
            // to 3, just the name.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#599AFF")), 0, i, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        }else{
            String commentedAnonymousName= model.getCommentedHideState() == 2 ? model.getCommentedAnonymousName() : model.getCommentedNickName();
            String userName =model.getHideState() == 2 ? model.getAnonymousName() : model.getUserNickName();
            // The name length is taken before composing, so the first span covers the replier's
            // name only.
            int i = userName.length();
            String content=userName+":回复 "+commentedAnonymousName+ model.getContent();

            spannableString = FaceConversionUtil.getInstace().getExpressionString(BaseConfig.getContext(), content);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#599AFF")), 0, i, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // The target comes right after ":回复 ", which is 4 chars.
            int s = i + 4;
            int i1 = commentedAnonymousName.length();
            // Example: "Ann" replying to "Bob" gives s = 3 + 4 = 7 and e = 7 + 3 = 10, coloring
            // "Bob" at indices 7 to 9; the content follows the target name with no separator.
            int e = s + i1;

            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#599AFF")), s, e, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        contentField.set(spannableString);
        idField.set(String.valueOf(model.getId()));

    }

    public DiscoverSensorsModel getDiscoverSensorsModel() {
        return discoverSensorsModel;
    }

    public void setDiscoverSensorsModel(DiscoverSensorsModel discoverSensorsModel) {
        this.discoverSensorsModel = discoverSensorsModel;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicCardId() {
        return topicCardId;
    }

    public void setTopicCardId(String topicCardId) {
        this.topicCardId = topicCardId;
    }

    //跳转评论详情
    public void topicCardDetails() {
        if (discoverSensorsModel == null) {
            // A default tracking model is created on the first tap when the caller set none, so
            // navigation gets a non-null one.
            discoverSensorsModel = new DiscoverSensorsModel();
        }
        Navigation.startTopicCardDetails(getTopicId() , getTopicCardId(), discoverSensorsModel);
    }
}
