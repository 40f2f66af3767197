package cn.welbenix.mapgo.event.discover;

/**
 * Posted when a topic card was deleted, so the topic's comment count is refreshed.
 */
public class TopicCardRefreshTopicCommentNumEvent {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
