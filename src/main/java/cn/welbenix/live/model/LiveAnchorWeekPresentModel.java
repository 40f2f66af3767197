package cn.welbenix.live.model;

public class LiveAnchorWeekPresentModel {

    /**
     * The fields are private, unlike the public fields of the other models in this package, so all
     * reads and writes go through the accessors below.
     */
    private int rank;
    private int presentId;
    private String presentIcon;
    private String presentName;
    /**
     * All counts and gaps are int, so values beyond Integer.MAX_VALUE cannot be held here.
     */
    private int presentNum;
    private int toUpGap;
    private int toDownGap;

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getPresentId() {
        return presentId;
    }

    public void setPresentId(int presentId) {
        this.presentId = presentId;
    }

    public String getPresentIcon() {
        return presentIcon;
    }

    public void setPresentIcon(String presentIcon) {
        this.presentIcon = presentIcon;
    }

    public int getPresentNum() {
        return presentNum;
    }

    public void setPresentNum(int presentNum) {
        this.presentNum = presentNum;
    }

    public int getToUpGap() {
        return toUpGap;
    }

    public void setToUpGap(int toUpGap) {
        this.toUpGap = toUpGap;
    }

    public int getToDownGap() {
        return toDownGap;
    }

    public void setToDownGap(int toDownGap) {
        this.toDownGap = toDownGap;
    }

    public String getPresentName() {
        return presentName;
    }

    public void setPresentName(String presentName) {
        this.presentName = presentName;
    }
}
