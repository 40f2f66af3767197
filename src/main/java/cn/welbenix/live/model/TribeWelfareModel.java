/*
 * Sorts tribe welfare items into three lists of one item type, each starting empty.
 */
package cn.welbenix.live.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Read by fastjson from the answer of Liveapi.tribeWelfare.
 */
public class TribeWelfareModel {
    /**
     * The lists start empty, so a new instance can be read without null checks before any answer
     * arrives.
     */
    public List<WelfareItemModel> reachList = new ArrayList<>();
    public List<WelfareItemModel> notReachList = new ArrayList<>();
    public List<WelfareItemModel> notOpenList = new ArrayList<>();

    public static class WelfareItemModel {
        public String photoUrl;
        public String name;
        public String desc;
        public int nowValue;
        public int maxValue;
        public String unlockDesc;
    }
}
