package cn.welbenix.mapgo.event;

/**
 * Asks the group search results to refresh the row of one group.
 */
public class RefreshSearchGroupEvent {

    private long groupId;

    public RefreshSearchGroupEvent(long groupId) {
        this.groupId = groupId;
    }

    public long getGroupId() {
        return groupId;
    }
}
