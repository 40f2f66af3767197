package cn.welbenix.mapgo.event;

/**
 * A person ticked or unticked in the invite list: its tab (type 1 the focus list, 2 the fans list) and row index.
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
