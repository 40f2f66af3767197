package cn.welbenix.mapgo.event;

/**
 * Asks the lists to delete a dynamic: its id, and position, the delete type sent to the server.
 */
public class MineNormalDeleteEvent {

    private int id;
    private int position;

    public MineNormalDeleteEvent(int id, int position) {
        this.id = id;
        this.position = position;
    }

    public int getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }
}
