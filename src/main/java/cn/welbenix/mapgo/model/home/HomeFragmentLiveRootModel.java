/*
 * Holds two lists for one home-screen response: game entries and live room entries. Each list has
 * a plain getter and setter. Neither list is created here, so both are null until set.
 */
package cn.welbenix.mapgo.model.home;

import java.util.ArrayList;

public class HomeFragmentLiveRootModel {
    private ArrayList<HomeFragmentGameModel> gameList;
    private ArrayList<HomeFragmentLiveModel> roomList;

    public ArrayList<HomeFragmentGameModel> getGameList() {
        return gameList;
    }

    public void setGameList(ArrayList<HomeFragmentGameModel> gameList) {
        this.gameList = gameList;
    }

    public ArrayList<HomeFragmentLiveModel> getRoomList() {
        return roomList;
    }

    public void setRoomList(ArrayList<HomeFragmentLiveModel> roomList) {
        this.roomList = roomList;
    }
}
