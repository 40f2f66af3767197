/*
 * Holds the list of recommended room entries; roomList stays null until setRoomList is called.
 */
package com.example.social.model;

import java.util.ArrayList;

public class HomePageTopRecommendRootModel {
    private ArrayList<HomePageTopRecommendModel> roomList;

    public ArrayList<HomePageTopRecommendModel> getRoomList() {
        return roomList;
    }

    public void setRoomList(ArrayList<HomePageTopRecommendModel> roomList) {
        this.roomList = roomList;
    }
}
