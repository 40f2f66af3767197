package cn.welbenix.mapgo.event;

/**
 * A click on a row of the group member list, by row index.
 */
public class GroupMemberEvent {

    private int index;

    public GroupMemberEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
