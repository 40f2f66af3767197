/*
 * Wraps an ArrayList of ItemSignedListModel entries with two int counters, signedState and
 * signedDay, all set and read through plain accessors.
 */
package cn.welbenix.mapgo.model.mine;

import java.util.ArrayList;

public class SignedListModel {
    /**
     * Stored and returned as the same reference; null until setList runs.
     */
    private ArrayList<ItemSignedListModel> list;
    private int signedState;
    private int signedDay;

    public ArrayList<ItemSignedListModel> getList() {
        return list;
    }

    public void setList(ArrayList<ItemSignedListModel> list) {
        this.list = list;
    }

    public int getSignedState() {
        return signedState;
    }

    public void setSignedState(int signedState) {
        this.signedState = signedState;
    }

    public int getSignedDay() {
        return signedDay;
    }

    public void setSignedDay(int signedDay) {
        this.signedDay = signedDay;
    }
}
