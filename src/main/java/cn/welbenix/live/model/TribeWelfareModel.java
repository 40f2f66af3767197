package cn.welbenix.live.model;

import java.util.List;

public class TribeWelfareModel {
    public String photoUrl;
    public String name;
    public String desc;
    public String nowValue;
    public String maxValue;
    public String unlockDesc;
    public List<WelfareItemModel> reachList;
    public List<WelfareItemModel> notReachList;
    public List<WelfareItemModel> notOpenList;

    public static class WelfareItemModel {
        public String photoUrl;
        public String name;
        public String desc;
        public float nowValue;
        public float maxValue;
        public String unlockDesc;
    }
}
