package cn.welbenix.mapgo.event;

/**
 * A person ticked (type 1) or unticked (type 2) in the invite list, by row index.
 */
public class InviteEvent {

    private int type;
    private int index;

    public InviteEvent(int type, int index) {
        this.type = type;
        this.index = index;
    }

    public int getType() {
        return type;
    }

    public int getIndex() {
        return index;
    }
}
