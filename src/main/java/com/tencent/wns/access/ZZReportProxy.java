package com.tencent.wns.access;

/**
 * The SDK's general reports: a scene, a name and a value.
 */
public class ZZReportProxy {

    private static final ZZReportProxy instance = new ZZReportProxy();

    public static ZZReportProxy getInstance() {
        return instance;
    }

    public void reportSimpleScene(int sceneId, String name, long value) {
        AccessCollector.getInstance().reportForce("wns.sdk." + name, 0, sceneId, value);
    }
}
