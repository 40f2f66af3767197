package com.syritec.adsdk.model;

import java.util.List;

/**
 * The body of an ad request: protocol and app, the device and its environment, and the ad spaces
 * asked for.
 */
public class AdModel {
    public String version;
    public String srcType;
    public String reqType;
    public long timeStamp;
    public String appid;
    public String appVersion;
    public DevInfoBean devInfo;
    public EnvInfoBean envInfo;
    public List<AdReqInfoBean> adReqInfo;

    public static class DevInfoBean {
        public String os;
        public String osVersion;
        public String vendor;
        public String model;
        public int screenWidth;
        public int screenHeight;
        public float density;
        public String language;
    }

    public static class EnvInfoBean {
        public String packageName;
        /** "wifi", "mobile" or "none". */
        public String net;
    }

    public static class AdReqInfoBean {
        public String spaceId;
        public int adCount;
    }
}
