/*
 * Replaces com.tencent.imsdk.TIMConversationType of the Tencent IM SDK 3.x (com.tencent.imsdk), which no registry serves.
 */
package com.tencent.imsdk;

/** Stand-in for Tencent IM SDK's TIMConversationType. */
public enum TIMConversationType {
    Invalid, C2C, Group, System
}
