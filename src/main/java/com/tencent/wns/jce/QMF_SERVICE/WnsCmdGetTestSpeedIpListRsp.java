/*
 * Holds the list of servers to speed-test as a single-tag JCE record, with the WnsSpeedTestIpInfo
 * list under tag 0. readFrom decodes it using a one-element template list and leaves a non-null
 * list afterwards; getTest_ip_info returns that live list.
 */
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * The servers to test. Field i is written and read under tag i.
 */
public final class WnsCmdGetTestSpeedIpListRsp extends JceStruct {

    /**
     * Its lone element gives the decoder the element type for tag 0.
     */
    private static final java.util.ArrayList<WnsSpeedTestIpInfo> cache_test_ip_info = new java.util.ArrayList<WnsSpeedTestIpInfo>();

    static {
        cache_test_ip_info.add(new WnsSpeedTestIpInfo());
    }

    public java.util.ArrayList<WnsSpeedTestIpInfo> test_ip_info = new java.util.ArrayList<WnsSpeedTestIpInfo>();

    public WnsCmdGetTestSpeedIpListRsp() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (test_ip_info != null) {
            out.write(test_ip_info, 0);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream in) {
        java.util.ArrayList<WnsSpeedTestIpInfo> read_test_ip_info = (java.util.ArrayList<WnsSpeedTestIpInfo>) in.read(cache_test_ip_info, 0, false);
        // A null result is swapped for an empty list, so callers of getTest_ip_info can iterate
        // without a null check after any read.
        test_ip_info = read_test_ip_info == null ? new java.util.ArrayList<WnsSpeedTestIpInfo>() : read_test_ip_info;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(test_ip_info, "test_ip_info");
    }

    /**
     * Returns the field itself, not a copy, so changes made through it alter what writeTo emits.
     */
    public java.util.ArrayList<WnsSpeedTestIpInfo> getTest_ip_info() {
        return test_ip_info;
    }
}
