/*
 * Holds two int values, state and isAdult, each with a getter and setter; both stay 0 until a
 * setter runs.
 */
package cn.welbenix.mapgo.model.talent;

public class LiveFaceModel {
    private int state;
    private int isAdult;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getIsAdult() {
        return isAdult;
    }

    public void setIsAdult(int isAdult) {
        this.isAdult = isAdult;
    }
}
