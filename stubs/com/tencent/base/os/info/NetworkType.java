// Stand-in for the WNS SDK's base library (com.tencent.base.os.info), which no registry serves:
// the kinds of network.
package com.tencent.base.os.info;

public enum NetworkType {
    NONE, WIFI, MOBILE_2G, MOBILE_3G, MOBILE_4G, ETHERNET, OTHERS
}
