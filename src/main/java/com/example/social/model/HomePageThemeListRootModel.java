/*
 * Wraps one theme's page: list holds its rows as HomePageItemAtNbRdModel and themeInfo holds the
 * theme itself. Both start null until they are set or parsed.
 */
package com.example.social.model;

import java.util.List;

/**
 * Read by fastjson from the answer of HomePageApi.getHomePageThemeSquare.
 */
public class HomePageThemeListRootModel {
    private List<HomePageItemAtNbRdModel> list;
    private HomePageThemeListModel themeInfo;

    public List<HomePageItemAtNbRdModel> getList() {
        return list;
    }

    public void setList(List<HomePageItemAtNbRdModel> list) {
        this.list = list;
    }

    public HomePageThemeListModel getThemeInfo() {
        return themeInfo;
    }

    public void setThemeInfo(HomePageThemeListModel themeInfo) {
        this.themeInfo = themeInfo;
    }
}
