package com.example.social.event;

import com.example.social.model.HomePageItemAtNbRdModel;

/**
 * Posted after a dynamic was published, with the dynamic as the feed shows it; type tells which
 * list takes it.
 */
public class AddDynamicEvent {

    private int type;
    private HomePageItemAtNbRdModel homePageItemAtNbRdModel;

    public AddDynamicEvent(HomePageItemAtNbRdModel homePageItemAtNbRdModel) {
        this.homePageItemAtNbRdModel = homePageItemAtNbRdModel;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public HomePageItemAtNbRdModel getHomePageItemAtNbRdModel() {
        return homePageItemAtNbRdModel;
    }
}
