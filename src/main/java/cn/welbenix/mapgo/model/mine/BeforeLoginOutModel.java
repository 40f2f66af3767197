/*
 * Carries one int flag, isSet, through a plain getter and setter.
 */
package cn.welbenix.mapgo.model.mine;

public class BeforeLoginOutModel {
    private int isSet;

    public int getIsSet() {
        return isSet;
    }

    public void setIsSet(int isSet) {
        this.isSet = isSet;
    }
}
