/*
 * Pairs a topic name with its int topicId, with one getter and setter per field and no logic.
 */
package cn.welbenix.live.model;

/**
 * Read by fastjson from the answer of Liveapi.getRoomTopics.
 */
public class LiveTypeModel {
    private String topicName;
    /**
     * topicId is an int and is 0 when the key is absent.
     */
    private int topicId;

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }
}
