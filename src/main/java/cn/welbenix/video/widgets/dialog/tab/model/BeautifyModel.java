/*
 * A level label paired with an integer value; the no-argument constructor leaves both unset.
 */
package cn.welbenix.video.widgets.dialog.tab.model;

public class BeautifyModel extends BaseModel {
    public int value;
    public String level;

    public BeautifyModel() {
    }

    public BeautifyModel(String level, int value) {
        this.level = level;
        this.value = value;
    }
}
