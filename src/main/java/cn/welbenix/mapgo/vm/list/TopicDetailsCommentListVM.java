/*
 * Builds the bindable state of one comment row on the topic details page from a
 * TopicDetailsCommentModel. The constructor copies name, avatar, time, like state and content into
 * observable fields. It also creates two nested view models, one for the comment's images and one
 * for its replies. The analytics model arrives later through setDiscoverSensorsModel, which
 * forwards it to the reply view model. A tap posts a TopicDetailsCommentEvent on the EventBus,
 * opens the author's page, or sends a like request whose reply rewrites the like fields.
 */
package cn.welbenix.mapgo.vm.list;

import android.databinding.ObservableField;
import android.text.SpannableString;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.event.discover.TopicDetailsCommentEvent;
import cn.welbenix.mapgo.helper.discover.DiscoverCMD;
import cn.welbenix.mapgo.model.discover.TopicDetailsCommentModel;
import cn.welbenix.mapgo.model.discover.TopicSupportModel;
import cn.welbenix.mapgo.sensors.map.DiscoverSensorsManager;
import cn.welbenix.mapgo.sensors.map.DiscoverSensorsModel;
import cn.welbenix.mapgo.vm.include.IncludeItemTopicDetailsCCVM;
import cn.welbenix.mapgo.vm.include.IncludeItemTopicDetailsCPVM;
import cn.welbenix.mapgo.widgets.facelib.util.FaceConversionUtil;

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

import org.greenrobot.eventbus.EventBus;

public class TopicDetailsCommentListVM extends ListVM {
    /**
     * 头像地址
     * 评论者头像地址
     */
    public ObservableField<String> portraitField = new ObservableField<>();
    /**
     * 昵称
     * 评论者昵称
     */
    public ObservableField<String> nameField = new ObservableField<>();
    /**
     * 评论时间
     */
    public ObservableField<String> dataField = new ObservableField<>();
    /**
     * 点赞人数
     */
    public ObservableField<String> praiseNumField = new ObservableField<>();
    /**
     * 评论内容
     */
    public ObservableField<SpannableString> contentField = new ObservableField<>();
    /**
     * 是否点赞了
     */
    public ObservableField<Boolean> praiseStateField = new ObservableField<>();
    /**
     * 评论id
     */
    public ObservableField<String> idField = new ObservableField<>();

    /**
     * Kept for the later handlers: changeHideState updates it, otherInfo, itemClick and praise
     * read it, and DIFF_CALLBACK compares it.
     */
    private TopicDetailsCommentModel model;
    private String topicId;

    //头部多张图片
    public IncludeItemTopicDetailsCPVM includeItemTopicDetailsCPVM;
    //尾部回复列表
    public IncludeItemTopicDetailsCCVM includeItemTopicDetailsCCVM;

    public TopicDetailsCommentListVM(TopicDetailsCommentModel model, String topicId) {
        this.model = model;
        this.topicId = topicId;
        // discoverSensorsModel is still null here because it is only set later through its setter,
        // which passes it on to the reply sub-VM and its rows.
        setVmPara(model, topicId, discoverSensorsModel);
    }

    public TopicDetailsCommentModel getModel() {
        return model;
    }

    public void setModel(TopicDetailsCommentModel model) {
        this.model = model;
    }

    /**
     * Null until setDiscoverSensorsModel is called; itemClick and praiseSensors pass whatever
     * value it holds at that moment.
     */
    private DiscoverSensorsModel discoverSensorsModel;

    public DiscoverSensorsModel getDiscoverSensorsModel() {
        return discoverSensorsModel;
    }

    public void setDiscoverSensorsModel(DiscoverSensorsModel discoverSensorsModel) {
        this.discoverSensorsModel = discoverSensorsModel;
        // Relies on the constructor having already created includeItemTopicDetailsCCVM.
        includeItemTopicDetailsCCVM.setDiscoverSensorsModel(discoverSensorsModel);
    }

    private void setVmPara(TopicDetailsCommentModel model, String topicId, DiscoverSensorsModel discoverSensorsModel) {
        idField.set(String.valueOf(model.getId()));
        // Runs before the name fields are set; the nested view models read only the model.
        setIncludeItemTopicDetails(model, topicId, discoverSensorsModel);
        // hideState 2 shows the anonymous name and icon instead of the author's own.
        if (model.getHideState() == 2) {
            nameField.set(model.getAnonymousName());
            portraitField.set(model.getAnonymousIcon());
        } else {
            nameField.set(model.getUserNickName());
            portraitField.set(model.getUserIcon());
        }
        dataField.set(model.getCreateTime());
        if (model.getPraiseState() == 1) {
            praiseStateField.set(true);
        } else {
            praiseStateField.set(false);
        }
        // A count of 0 shows the "点赞" label, and a count of 5 shows "5".
        if (model.getPraiseNum() > 0) {
            praiseNumField.set(String.valueOf(model.getPraiseNum()));
        } else {
            praiseNumField.set("点赞");
        }
        contentField.set(FaceConversionUtil.getInstace().getExpressionString(BaseConfig.getContext(), model.getContent()));
    }

    /**
     * 评论 图片 和 回复
     *
     * @param model
     * @param topicId
     * @param discoverSensorsModel
     */
    private void setIncludeItemTopicDetails(TopicDetailsCommentModel model, String topicId, DiscoverSensorsModel discoverSensorsModel) {
        includeItemTopicDetailsCPVM = new IncludeItemTopicDetailsCPVM();
        includeItemTopicDetailsCPVM.setData(model.getImages(), model.getId());

        includeItemTopicDetailsCCVM = new IncludeItemTopicDetailsCCVM();
        includeItemTopicDetailsCCVM.setDiscoverSensorsModel(discoverSensorsModel);
        includeItemTopicDetailsCCVM.setTopicCardId(String.valueOf(model.getId()));
        includeItemTopicDetailsCCVM.setTopicId(topicId);
        // The reply view model receives both the reply list and the total comment count.
        includeItemTopicDetailsCCVM.setData(model.getReplyList(), model.getCommentNum());
        includeItemTopicDetailsCCVM.setCommentNum(model.getCommentNum());

    }

    /**
     * 改变匿名状态
     */
    public void changeHideState(int state) {
        // Any state other than 2 restores the real name and is stored as 1, so after this call the
        // model holds either 1 or 2.
        if (state == 2) {
            //匿名
            nameField.set(model.getAnonymousName());
            portraitField.set(model.getAnonymousIcon());
            model.setHideState(2);
        } else {
            nameField.set(model.getUserNickName());
            portraitField.set(model.getUserIcon());
            model.setHideState(1);
        }
    }
    public void itemClick(int type){
        // The event carries this view model itself, so the receiver can update this row. It also
        // carries the id, the author, the shown name and the hide state.
        TopicDetailsCommentEvent topicDetailsCommentEvent=new TopicDetailsCommentEvent();
        topicDetailsCommentEvent.setType(type);
        topicDetailsCommentEvent.setmDiscoverSensorsModel(discoverSensorsModel);
        topicDetailsCommentEvent.setListVM(TopicDetailsCommentListVM.this);
        topicDetailsCommentEvent.setId(String.valueOf(model.getId()));
        topicDetailsCommentEvent.setIsHideState(model.getHideState());
        topicDetailsCommentEvent.setUserId(String.valueOf(model.getUserId()));
        topicDetailsCommentEvent.setUserName(nameField.get());
        EventBus.getDefault().post(topicDetailsCommentEvent);
    }

    /**
     * 打开 他人信息页
     */
    public void otherInfo() {
        if (model==null){
            return;
        }
        // Anonymous comments open the author page only for their own author; on others' anonymous
        // comments the tap does nothing.
        if (model.getHideState()==2&&model.getUserId()!=BaseConfig.getUserId()){
            //匿名 不可进入 他人信息页
            return;
        }
        Navigation.startMapOtherInfo(String.valueOf(model.getUserId()),10);
    }
    /**
     * 回复
     */
    public void chat() {
        // Posts the item event with type 1 for a reply.
        itemClick(1);
    }

    public void praise() {
        //神策统计
        praiseSensors();
        // Praise type 2 targets this comment by its id; the fields change only once the server
        // replies.
        DiscoverCMD.discoverSupport(new DiscoverCMD.DiscoverTransmissionBean.Build()
                .setPraiseType(2)
                .setTargetId(model.getId())
                .build(), new BaseObserver<TopicSupportModel>() {
            @Override
            public void onNext2(TopicSupportModel topicSupportModel) {
                // The server's count decides both fields: 0 clears the highlight and shows "点赞",
                // and any other count shows the number.
                if (topicSupportModel.getPraiseNum() == 0L) {
                    praiseStateField.set(false);
                    praiseNumField.set("点赞");
                } else {
                    praiseStateField.set(true);
                    praiseNumField.set(String.valueOf(topicSupportModel.getPraiseNum()));
                }
            }

            @Override
            public void onError2(Throwable e) {
                // On failure the error message is toasted and the like fields keep their previous
                // values.
                UIUtils.toastMessage(e.getMessage());
            }
        });
    }

    /**
     * 点赞留言神策统计
     */
    private void praiseSensors() {
        DiscoverSensorsManager.likeTopicComment(discoverSensorsModel);
    }

    /**
     * 获取布局 itemViewType
     *
     * @return
     */
    @Override
    public int getViewType() {
        return 2;
    }
    /**
     * Both checks compare id, comment count and praise count. A row whose counts changed is
     * therefore treated as a different item and replaced, not updated in place.
     */
    public static final DiffObservableList.Callback<TopicDetailsCommentListVM> DIFF_CALLBACK = new DiffObservableList.Callback<TopicDetailsCommentListVM>() {
        @Override
        public boolean areItemsTheSame(TopicDetailsCommentListVM oldT, TopicDetailsCommentListVM newT) {
            return oldT.getModel().getId() == newT.getModel().getId()&&oldT.getModel().getCommentNum()==newT.getModel().getCommentNum()&&oldT.getModel().getPraiseNum()==newT.getModel().getPraiseNum();
        }
        @Override
        public boolean areContentsTheSame(TopicDetailsCommentListVM oldT, TopicDetailsCommentListVM newT) {
            return oldT.getModel().getId() == newT.getModel().getId()&&oldT.getModel().getCommentNum()==newT.getModel().getCommentNum()&&oldT.getModel().getPraiseNum()==newT.getModel().getPraiseNum();
        }
    };
}
