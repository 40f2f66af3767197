/*
 * Represents one comment row under a topic card. The constructor builds a single coloured
 * SpannableString, either "name: content  time" for a top-level comment or "name:回复 reply content
 * time" for a reply, and converts emoji through FaceConversionUtil. The id field drives
 * DIFF_CALLBACK when a DiffObservableList updates rows, and view type 1 separates comment rows
 * from the header's type 0. changeHideState rebuilds the text after a name is revealed, and
 * onItemClick posts a reply event on the default EventBus.
 */
package cn.welbenix.mapgo.vm.list;

import android.databinding.ObservableField;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.event.discover.TopicCardCommentReplyEvent;
import cn.welbenix.mapgo.model.discover.TopicCardDetailsModel;
import cn.welbenix.mapgo.sensors.map.DiscoverSensorsModel;
import cn.welbenix.mapgo.widgets.facelib.util.FaceConversionUtil;

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

import org.greenrobot.eventbus.EventBus;

public class TopicCardDetailsCommentListVM extends ListVM {
    /**
     * Both checks compare only idField, so items with equal ids count as the same and as
     * unchanged. Each item needs a non-null id, because equals is called on the old item's id.
     */
    public static final DiffObservableList.Callback<TopicCardDetailsCommentListVM> DIFF_CALLBACK = new DiffObservableList.Callback<TopicCardDetailsCommentListVM>() {
        @Override
        public boolean areItemsTheSame(TopicCardDetailsCommentListVM oldItem, TopicCardDetailsCommentListVM newItem) {
            return oldItem.idField.get().equals(newItem.idField.get());
        }

        @Override
        public boolean areContentsTheSame(TopicCardDetailsCommentListVM oldItem, TopicCardDetailsCommentListVM newItem) {
            return oldItem.idField.get().equals(newItem.idField.get());
        }
    };

    @Override
    public int getViewType() {
        // 评论项对应的布局类型
        return 1;
    }


    public ObservableField<SpannableString> contentField = new ObservableField<>();
    public ObservableField<String> idField = new ObservableField<>(); //必须要有ID
    private ObservableField<String> cardIdField = new ObservableField<>();
    private TopicCardDetailsModel.ReplyCommentModel model;

    private DiscoverSensorsModel discoverSensorsModel;
    public DiscoverSensorsModel getDiscoverSensorsModel() {
        return discoverSensorsModel;
    }
    public void setDiscoverSensorsModel(DiscoverSensorsModel discoverSensorsModel) {
        this.discoverSensorsModel = discoverSensorsModel;
    }

    public TopicCardDetailsCommentListVM(TopicCardDetailsModel.ReplyCommentModel model,String cardId){
        this.model = model;
        this.cardIdField.set(cardId);
        setContent(model);
        this.idField.set(model.getId());

    }
    private void setContent(TopicCardDetailsModel.ReplyCommentModel model){
        SpannableString spannableString;
        // A commentedId of 0 means a top-level comment on the card; any other value means a reply
        // to another comment.
        if(model.getCommentedId()==0){
            //评论卡片（ 名称：一级评论内容）
            String name;
            // Hide state 2 shows the anonymous name; every other value shows the nickname.
            if(model.getHideState() == 2){
                name = model.getAnonymousName();
            }else{
                name = model.getUserNickName();
            }
            // For name "Ann", content "hi" and time "10:00", the string is "Ann: hi  10:00". The
            // name span covers 0 to 3, and lastIndexOf gives 9, so the grey time span covers 9 to
            // 14.
            String string = name + ": " + model.getContent() + "  " + model.getCreateTime();
            spannableString = FaceConversionUtil.getInstace().getExpressionString(BaseConfig.getContext(), string);
            int endIndex = name.length();
            // lastIndexOf finds the time at the end, even when the content repeats the time string.
            int beginnningk = string.lastIndexOf(model.getCreateTime());
            endIndex = name.length();
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#599AFF")),0,endIndex,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), beginnningk, string.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        }else{
            //回复一样（回复人名称+回复2级评论 + 内容）
            String name;
            if(model.getHideState() == 2){
                name = model.getAnonymousName();
            }else{
                name = model.getUserNickName();
            }
            String reply;
            if(model.getCommentedHideState() == 2){
                reply = model.getCommentedAnonymousName();
            }else{
                reply =model.getCommentedNickName();
            }

            int endIndex = name.length();
            int startInde;
            // There is no separator between the reply name and the content. For example, "Ann",
            // "Bob", "ok" and "9:00" give "Ann:回复 Bobok  9:00".
            String string = name + ":回复 " + reply +model.getContent() + "  " + model.getCreateTime();
            spannableString = FaceConversionUtil.getInstace().getExpressionString(BaseConfig.getContext(), string);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#599AFF")),0,endIndex,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            // The 4 is the length of ":回复 ". In the example above, the reply span covers 7 to 10
            // and the time span starts at 14.
            int beginnningk = name.length() + 4;
            startInde = beginnningk+reply.length();
            int beginnningk1 = string.lastIndexOf(model.getCreateTime());
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#599AFF")),beginnningk,startInde,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), beginnningk1, string.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        contentField.set(spannableString);

    }

    /**
     * Only value 1 is handled: it switches the model to the real name and rebuilds the text. Any
     * other value leaves the row unchanged.
     */
    public void changeHideState(int hideState){
        if (hideState == 1) {//将这条评论的名字改为自己的名字
            model.setHideState(1);
            setContent(model);
        }
    }

    public void onItemClick(){

        TopicCardCommentReplyEvent topicCardCommentReplyEvent = new TopicCardCommentReplyEvent();
        // The event carries this view model together with the author's id and shown name, so the
        // receiver knows which row and whom a reply targets.
        topicCardCommentReplyEvent.setListVM(this);
        topicCardCommentReplyEvent.setId(model.getId());
        topicCardCommentReplyEvent.setUserId(model.getUserId());
        topicCardCommentReplyEvent.setIsHideState(model.getHideState());
        // Uses the same name rule as setContent, so the name in the event matches the name the row
        // shows.
        if(model.getHideState() == 2){
            topicCardCommentReplyEvent.setUserName(model.getAnonymousName());
        }else{
            topicCardCommentReplyEvent.setUserName(model.getUserNickName());
        }
        topicCardCommentReplyEvent.setModel(discoverSensorsModel);
        EventBus.getDefault().post(topicCardCommentReplyEvent);
    }


}
