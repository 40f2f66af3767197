package cn.welbenix.mapgo.event;

/**
 * Base of the app's EventBus events: a type code that tells subscribers what happened, and an
 * optional object that carries the data for it.
 */
public class BaseEvent {

    private int type;
    private Object object;

    public BaseEvent() {
    }

    public BaseEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
