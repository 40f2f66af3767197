/*
 * BaseEvent carrying an int option and a long id, with three option codes from 100 to 102.
 */
package cn.welbenix.mapgo.event;

public class FreshEvent extends BaseEvent {
    /**
     * The value 100 is also RefreshSearchUserEvent.TYPE_NOTE, so these codes only hold within this
     * class.
     */
    public static final int TYPR_DELETE = 100;
    public static final int TYPE_PUBLISH = 101;
    public static final int TYPE_NOTE = 102;

    private int typeOption;
    private long dymanicId;


    public int getTypeOption() {
        return typeOption;
    }

    public void setTypeOption(int typeOption) {
        this.typeOption = typeOption;
    }

    public long getDymanicId() {
        return dymanicId;
    }

    public void setDymanicId(long dymanicId) {
        this.dymanicId = dymanicId;
    }
}
