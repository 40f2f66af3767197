/*
 * Contract for a home-page section that reloads its data and supplies its item model.
 */
package com.example.social.interfaces;

import com.example.social.model.HomePageItemAtNbRdModel;

public interface IHomePageDataRefresh {
    void refreshData();

    HomePageItemAtNbRdModel getHomePageItemModel();


}
