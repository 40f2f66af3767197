/*
 * Holds two independent lists, SquareCommendNormalModel items and SquareBannerModel items. Each
 * has a getter and setter that store and return the reference as given, with no null default.
 */
package cn.welbenix.mapgo.model.main;

import cn.welbenix.base.app.BaseModel;

import java.util.List;

public class SquareNormalTotalModel extends BaseModel{
    private List<SquareCommendNormalModel> mSquareCommendNormalModels;

    public List<SquareCommendNormalModel> getSquareCommendNormalModels() {
        return mSquareCommendNormalModels;
    }

    public void setSquareCommendNormalModels(List<SquareCommendNormalModel> squareCommendNormalModels) {
        mSquareCommendNormalModels = squareCommendNormalModels;
    }

    /**
     * This field is declared after the first accessor pair but is handled the same way. Its
     * accessors also drop the m prefix.
     */
    private List<SquareBannerModel> mSquareBannerModels;

    public List<SquareBannerModel> getSquareBannerModels() {
        return mSquareBannerModels;
    }

    public void setSquareBannerModels(List<SquareBannerModel> squareBannerModels) {
        mSquareBannerModels = squareBannerModels;
    }
}
