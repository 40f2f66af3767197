package cn.welbenix.mapgo.event.discover;

/**
 * Asks the topic lists to refresh: type 1 reloads all (a topic was published), otherwise only the
 * topic with this id.
 */
public class RefreshTopicCommunityEvent {

    private int type;
    private String id;

    public RefreshTopicCommunityEvent(int type, String id) {
        this.type = type;
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }
}
