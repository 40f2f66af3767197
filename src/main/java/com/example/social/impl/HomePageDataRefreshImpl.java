/*
 * A Serializable holder for the home page's current item model and index, exposed through
 * IHomePageDataRefresh. getHomePageItemModel returns the same model as the plain getter, and
 * refreshData does nothing.
 */
package com.example.social.impl;

import com.example.social.interfaces.IHomePageDataRefresh;
import com.example.social.model.HomePageItemAtNbRdModel;

import java.io.Serializable;

public class HomePageDataRefreshImpl implements IHomePageDataRefresh, Serializable {
    /**
     * This field is not transient, so serializing this object with a non-null model needs the
     * model to be Serializable, or writing fails with NotSerializableException.
     */
    private HomePageItemAtNbRdModel mCurrentHomePageItemAtNbRdModel;

    private int mCurrentIndex;

    public HomePageDataRefreshImpl() {
    }

    public HomePageItemAtNbRdModel getCurrentHomePageItemAtNbRdModel() {
        return mCurrentHomePageItemAtNbRdModel;
    }

    public void setCurrentHomePageItemAtNbRdModel(HomePageItemAtNbRdModel currentHomePageItemAtNbRdModel) {
        mCurrentHomePageItemAtNbRdModel = currentHomePageItemAtNbRdModel;
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        mCurrentIndex = currentIndex;
    }

    /**
     * Has an empty body: calling it leaves both fields unchanged.
     */
    @Override
    public void refreshData() {

    }

    @Override
    public HomePageItemAtNbRdModel getHomePageItemModel() {
        return mCurrentHomePageItemAtNbRdModel;
    }
}
