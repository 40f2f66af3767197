package cn.welbenix.mapgo.model.talent;

/**
 * Read by fastjson from the answer of TalentApi.getverifystate.
 */
public class VerifyIsModel {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
