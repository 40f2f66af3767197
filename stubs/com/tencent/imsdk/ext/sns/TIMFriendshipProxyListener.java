/*
 * Replaces com.tencent.imsdk.ext.sns.TIMFriendshipProxyListener of the Tencent IM SDK 3.x (com.tencent.imsdk), which no registry serves.
 */
package com.tencent.imsdk.ext.sns;

import com.tencent.imsdk.TIMSNSChangeInfo;
import com.tencent.imsdk.TIMUserProfile;

import java.util.List;

/** Stand-in for Tencent IM SDK's TIMFriendshipProxyListener: friendship changes. */
public interface TIMFriendshipProxyListener {
    void OnAddFriends(List<TIMUserProfile> users);

    void OnDelFriends(List<String> identifiers);

    void OnFriendProfileUpdate(List<TIMUserProfile> profiles);

    void OnAddFriendReqs(List<TIMSNSChangeInfo> reqs);
}
