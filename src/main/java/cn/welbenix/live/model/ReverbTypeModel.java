/*
 * Represents one reverb option in a list: its type code, its title text and whether it is
 * currently selected.
 */
package cn.welbenix.live.model;

public class ReverbTypeModel {

    public int type; //混响类型
    public String dec;//描述 标题
    public boolean selected;//是否选中状态

    public ReverbTypeModel(int type, String dec, boolean selected) {
        this.type = type;
        this.dec = dec;
        this.selected = selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
