/*
 * BaseEvent carrying a long id that is set together with the event type at construction.
 */
package cn.welbenix.mapgo.event;

public class SkillDeleteEvent extends BaseEvent {
    private long commenId;

    /**
     * This is the only constructor, and it passes eventType up to BaseEvent.
     */
    public SkillDeleteEvent(int eventType, long commenId) {
        super(eventType);
        this.commenId = commenId;
    }

    public long getCommenId() {
        return commenId;
    }

    public void setCommenId(long commenId) {
        this.commenId = commenId;
    }
}
