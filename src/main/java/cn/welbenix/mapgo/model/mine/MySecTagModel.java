/*
 * Pairs a label id with its name, both kept as strings. It is the element type of the child list
 * in MyFirTagModel.
 */
package cn.welbenix.mapgo.model.mine;

public class MySecTagModel {
    private String labelId;
    private String labelName;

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
}
