/*
 * Groups a list of MySecTagModel entries under one label name, forming two levels of labels. The
 * child list is stored and returned as the same reference and stays null until it is set.
 */
package cn.welbenix.mapgo.model.mine;

import java.util.List;

public class MyFirTagModel {
    private List<MySecTagModel> interestLabelSonVoList;
    private String labelName;

    public List<MySecTagModel> getInterestLabelSonVoList() {
        return interestLabelSonVoList;
    }

    public void setInterestLabelSonVoList(List<MySecTagModel> interestLabelSonVoList) {
        this.interestLabelSonVoList = interestLabelSonVoList;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }
}
