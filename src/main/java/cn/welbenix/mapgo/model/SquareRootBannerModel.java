/*
 * Pairs an int status with a list of SquareBannerModel banners. getList() hands back the stored
 * list reference, or null if setList was never called.
 */
package cn.welbenix.mapgo.model;

import cn.welbenix.mapgo.model.main.SquareBannerModel;

import java.util.List;

public class SquareRootBannerModel {

    //status
    private int status;
    //banner 列表；
    private List<SquareBannerModel> list;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<SquareBannerModel> getList() {
        return list;
    }

    public void setList(List<SquareBannerModel> list) {
        this.list = list;
    }
}
