/*
 * Pairs two lists from one answer: topList of HomeDynamicListModel and operateList of
 * SquareBannerModel.
 */
package cn.welbenix.mapgo.model.main;

import java.util.List;

/**
 * Read by fastjson from the answer of MainApi.getHomeBanner.
 */
public class HomeBannerModel {
    /**
     * Both getters return the stored lists themselves. Either list is null when its key is
     * missing.
     */
    private List<HomeDynamicListModel> topList;
    private List<SquareBannerModel> operateList;

    public List<HomeDynamicListModel> getTopList() {
        return topList;
    }

    public void setTopList(List<HomeDynamicListModel> topList) {
        this.topList = topList;
    }

    public List<SquareBannerModel> getOperateList() {
        return operateList;
    }

    public void setOperateList(List<SquareBannerModel> operateList) {
        this.operateList = operateList;
    }
}
