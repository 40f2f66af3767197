/*
 * Describes one label by a string id and name, plus an int selection flag, with no logic of its
 * own.
 */
package cn.welbenix.mapgo.model.oneday;

public class OnedayLabelModel {
    private String labelId;
    private String labelName;
    /**
     * An int, not a boolean. It reads 0 until set.
     */
    private int isSelect;

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }
}
