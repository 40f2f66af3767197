/*
 * BaseEvent carrying an int edit type and its string content.
 */
package cn.welbenix.mapgo.event;

public class RefreshEditEvent  extends BaseEvent {
    /**
     * No codes for this value are defined here, and it stays 0 until it is set.
     */
    private int EditType;

    private String EditContent;

    public int getEditType() {
        return EditType;
    }

    public void setEditType(int editType) {
        EditType = editType;
    }

    public String getEditContent() {
        return EditContent;
    }

    public void setEditContent(String editContent) {
        EditContent = editContent;
    }
}
