/*
 * Reports a click on a comment under a topic. The sender fills each field through a setter, since
 * there is no constructor, and unset fields stay null or 0. Type tells which part of the comment
 * was clicked. The comment's id, author and anonymity state travel with its row view model and the
 * DiscoverSensorsModel, so the subscriber can act without looking the comment up.
 */
package cn.welbenix.mapgo.event.discover;

import cn.welbenix.mapgo.sensors.map.DiscoverSensorsModel;
import cn.welbenix.mapgo.vm.list.TopicDetailsCommentListVM;

/**
 * A click on a comment of a topic: the row, what was clicked (type), and the comment's id, author
 * and anonymity state (hideState 2 = anonymous).
 */
public class TopicDetailsCommentEvent {

    /**
     * Defaults to 0 when the sender does not set it.
     */
    private int type;
    private DiscoverSensorsModel mDiscoverSensorsModel;
    private TopicDetailsCommentListVM listVM;
    private String id;
    /**
     * Holds 2 when the comment is anonymous; the default 0 counts as not anonymous.
     */
    private int isHideState;
    private String userId;
    private String userName;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Getter and setter keep the m prefix of the field name, so callers use
     * getmDiscoverSensorsModel.
     */
    public DiscoverSensorsModel getmDiscoverSensorsModel() {
        return mDiscoverSensorsModel;
    }

    public void setmDiscoverSensorsModel(DiscoverSensorsModel mDiscoverSensorsModel) {
        this.mDiscoverSensorsModel = mDiscoverSensorsModel;
    }

    public TopicDetailsCommentListVM getListVM() {
        return listVM;
    }

    public void setListVM(TopicDetailsCommentListVM listVM) {
        this.listVM = listVM;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsHideState() {
        return isHideState;
    }

    public void setIsHideState(int isHideState) {
        this.isHideState = isHideState;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
