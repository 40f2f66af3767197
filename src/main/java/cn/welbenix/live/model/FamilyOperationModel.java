/*
 * Wraps a single deputy id, set through the constructor.
 */
package cn.welbenix.live.model;

public class FamilyOperationModel {

    public long secondChiefId;

    public FamilyOperationModel(long secondChiefId) {
        this.secondChiefId = secondChiefId;
    }
}
