/*
 * Describes one gift entry by a long id, a name, an icon string and a count, with no logic of its
 * own.
 */
package cn.welbenix.mapgo.model.order;

public class GiftBoxListModel {
    /**
     * A double, so a whole count such as 3 reads back as 3.0. It needs casting before it can be
     * shown as an integer.
     */
    private double presentNum;
    private String presentIcon;
    private String presentName;
    private long presentId;

    public double getPresentNum() {
        return presentNum;
    }

    public void setPresentNum(double presentNum) {
        this.presentNum = presentNum;
    }

    public String getPresentIcon() {
        return presentIcon;
    }

    public void setPresentIcon(String presentIcon) {
        this.presentIcon = presentIcon;
    }

    public String getPresentName() {
        return presentName;
    }

    public void setPresentName(String presentName) {
        this.presentName = presentName;
    }

    public long getPresentId() {
        return presentId;
    }

    public void setPresentId(long presentId) {
        this.presentId = presentId;
    }
}
