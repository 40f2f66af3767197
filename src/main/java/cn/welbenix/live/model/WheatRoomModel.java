/*
 * Groups a list of WheatUserModel entries with a pull url String and an int countdown.
 */
package cn.welbenix.live.model;

import java.util.List;

public class WheatRoomModel {
    public List<WheatUserModel> wheatLists;
    public String pullUrlWheat;
    public int wheatCountDown;
}
