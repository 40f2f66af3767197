/*
 * A tab's label and image resource id; unlike the other models it does not extend BaseModel.
 */
package cn.welbenix.video.widgets.dialog.tab.model;

public class TabModel {
    public String tabContent;
    public int imageResourceId;

    public TabModel(String tabContent, int imageResourceId) {
        this.tabContent = tabContent;
        this.imageResourceId = imageResourceId;
    }
}
