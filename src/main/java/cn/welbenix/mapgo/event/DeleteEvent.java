package cn.welbenix.mapgo.event;

/**
 * Posted after the server deleted a dynamic; lists holding it drop it by id.
 */
public class DeleteEvent {

    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
