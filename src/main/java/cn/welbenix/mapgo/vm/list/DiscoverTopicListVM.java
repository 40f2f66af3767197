/*
 * Backs a topic list row. The constructor copies the model's title, creation-time text, praise
 * count and comment count into observable strings and keeps the topic id. clickItem opens that
 * topic's article list with its title. The row's view type is read from the model, so topics can
 * use different layouts.
 */
package cn.welbenix.mapgo.vm.list;

import android.databinding.ObservableField;

import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.model.discover.TopicCommunityListModel;

/**
 * Description: 首页专题
 */


public class DiscoverTopicListVM extends ListVM{


    public final ObservableField<String> titleField = new ObservableField<>();

    public final ObservableField<String> creatTimeField = new ObservableField<>();

    public final ObservableField<String> picUrlField = new ObservableField<>();

    private long topicId;

    public ObservableField<String> likeNumField = new ObservableField<>();


    public ObservableField<String> commentNumField = new ObservableField<>();



    private TopicCommunityListModel model;

    public DiscoverTopicListVM(TopicCommunityListModel model) {

        this.model = model;
        titleField.set(model.getTitle());

        String PRAISE_NUM = model.getCreateTimeStr();

        creatTimeField.set(PRAISE_NUM);

        String like =  String.valueOf(model.getPraiseNum());

        likeNumField.set(like);

        // A comment count of 0 leaves commentNumField unset rather than showing "0".
        if (model.getCommentNum() != 0){
            String comment = String.valueOf(model.getCommentNum());
            commentNumField.set(comment);
        }
        topicId = model.getId();

    }

    @Override
    public int getViewType() {
        // The model's show type is returned as the view type, so the adapter picks the layout per
        // topic.
        return model.getShowType();

    }

    public void clickItem() {
        Navigation.startArticleList(topicId,titleField.get());
    }

}
