/*
 * Pairs one HomeBannerModel with a list of HomeDynamicListModel items for the home screen, each
 * behind a plain getter and setter.
 */
package cn.welbenix.mapgo.model.main;

import cn.welbenix.base.app.BaseModel;

import java.util.List;

public class HomeUnifyModel extends BaseModel{
    /**
     * Both fields are public, so callers can bypass the getters and setters. The accessor names
     * drop the m prefix.
     */
    public HomeBannerModel mHomeBannerModel;
    public List<HomeDynamicListModel> mHomeDynamicListModels;

    public HomeBannerModel getHomeBannerModel() {
        return mHomeBannerModel;
    }

    public void setHomeBannerModel(HomeBannerModel homeBannerModel) {
        mHomeBannerModel = homeBannerModel;
    }

    public List<HomeDynamicListModel> getHomeDynamicListModels() {
        return mHomeDynamicListModels;
    }

    public void setHomeDynamicListModels(List<HomeDynamicListModel> homeDynamicListModels) {
        mHomeDynamicListModels = homeDynamicListModels;
    }
}
