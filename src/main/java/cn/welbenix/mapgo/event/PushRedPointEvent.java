/*
 * Plain holder outside BaseEvent with one flag that is false unless it is set.
 */
package cn.welbenix.mapgo.event;

public class PushRedPointEvent {

    private boolean isOnlyImCountChanged;

    public boolean isOnlyImCountChanged() {
        return isOnlyImCountChanged;
    }

    public void setOnlyImCountChanged(boolean onlyImCountChanged) {
        isOnlyImCountChanged = onlyImCountChanged;
    }
}
