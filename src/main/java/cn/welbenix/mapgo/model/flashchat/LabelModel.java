/*
 * Holds one label as a name, a long id and a choose flag.
 */
package cn.welbenix.mapgo.model.flashchat;

/**
 * Read by fastjson from the answer of FlashChatApi.getAuthenticationSubmitInfo.
 */
public class LabelModel {
    private String labelName;
    /**
     * choose is a primitive boolean, so it reads false unless the answer or a caller sets it.
     * setChoose lets a screen flip it in place on the same object.
     */
    private boolean choose;
    private long labelId;

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public long getLabelId() {
        return labelId;
    }

    public void setLabelId(long labelId) {
        this.labelId = labelId;
    }
}
