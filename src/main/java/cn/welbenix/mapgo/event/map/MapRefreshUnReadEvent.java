package cn.welbenix.mapgo.event.map;

/**
 * Posted when a map event was read, so the unread marks of the message list are refreshed.
 */
public class MapRefreshUnReadEvent {

    private String eventId;

    public MapRefreshUnReadEvent(String eventId) {
        this.eventId = eventId;
    }

    public String getEventId() {
        return eventId;
    }
}
