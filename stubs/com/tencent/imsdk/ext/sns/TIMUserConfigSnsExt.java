/*
 * Replaces com.tencent.imsdk.ext.sns.TIMUserConfigSnsExt of the Tencent IM SDK 3.x (com.tencent.imsdk), which no registry serves.
 */
package com.tencent.imsdk.ext.sns;

import com.tencent.imsdk.TIMUserConfig;

/** Stand-in for Tencent IM SDK's TIMUserConfigSnsExt: friendship settings over a user config. */
public class TIMUserConfigSnsExt extends TIMUserConfig {
    private boolean storage = true;
    private TIMFriendshipProxyListener friendshipProxyListener;

    public TIMUserConfigSnsExt(TIMUserConfig base) {
        super(base);
    }

    public TIMUserConfigSnsExt enableFriendshipStorage(boolean enable) {
        storage = enable;
        return this;
    }

    public TIMUserConfigSnsExt setFriendshipProxyListener(TIMFriendshipProxyListener listener) {
        friendshipProxyListener = listener;
        return this;
    }
}
