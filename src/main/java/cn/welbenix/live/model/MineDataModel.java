package cn.welbenix.live.model;

/**
 * Read by fastjson from the answer of Liveapi.queryOtherPersonData.
 */
public class MineDataModel {
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
