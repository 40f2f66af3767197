/*
 * Reports a click on a reply under a topic card. There is no constructor, so the sender fills each
 * field by setter, and any field left unset stays null. isHideState defaults to 0 when unset,
 * which is not the anonymous value 2. The row view model and the DiscoverSensorsModel travel with
 * the ids, so a subscriber gets the row and the reply data from one object.
 */
package cn.welbenix.mapgo.event.discover;

import cn.welbenix.mapgo.sensors.map.DiscoverSensorsModel;
import cn.welbenix.mapgo.vm.list.TopicCardDetailsCommentListVM;

/**
 * A click on a reply under a topic card: the row, and the reply's id, author and anonymity state
 * (hideState 2 = anonymous; userName is then the anonymous name).
 */
public class TopicCardCommentReplyEvent {

    private TopicCardDetailsCommentListVM listVM;
    private String id;
    private String userId;
    /**
     * Holds 2 when the reply is anonymous; any other value, including the default 0, is not.
     */
    private int isHideState;
    /**
     * When isHideState is 2, this holds the anonymous name rather than the author's own name.
     */
    private String userName;
    private DiscoverSensorsModel model;

    public TopicCardDetailsCommentListVM getListVM() {
        return listVM;
    }

    public void setListVM(TopicCardDetailsCommentListVM listVM) {
        this.listVM = listVM;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getIsHideState() {
        return isHideState;
    }

    public void setIsHideState(int isHideState) {
        this.isHideState = isHideState;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public DiscoverSensorsModel getModel() {
        return model;
    }

    public void setModel(DiscoverSensorsModel model) {
        this.model = model;
    }
}
