/*
 * A name with two paths; the constructor takes imagePath, name, path, not the field order.
 */
package cn.welbenix.video.widgets.dialog.tab.model;

public class FilterModel extends BaseModel {
    public String path;
    public String imagePath;
    public String name;

    public FilterModel() {
    }

    public FilterModel(String imagePath, String name, String path) {
        this.imagePath = imagePath;
        this.name = name;
        this.path = path;
    }
}
