package cn.welbenix.base.event;

/**
 * Base of the base library's EventBus events. It is the app's event base under this package, so
 * events of both packages carry the same type code and data object.
 */
public class BaseEvent extends cn.welbenix.mapgo.event.BaseEvent {

    public BaseEvent() {
    }

    public BaseEvent(int type) {
        super(type);
    }
}
