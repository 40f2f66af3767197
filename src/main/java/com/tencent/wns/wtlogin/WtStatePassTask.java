package com.tencent.wns.wtlogin;

/**
 * A task of passing the login state to another app, known by its command.
 */
public class WtStatePassTask extends WtBaseTask {

    public static String getId(int cmd) {
        return "StatePass#" + cmd;
    }
}
