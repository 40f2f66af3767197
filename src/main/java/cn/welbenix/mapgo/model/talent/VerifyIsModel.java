package cn.welbenix.mapgo.model.talent;

public class VerifyIsModel {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
