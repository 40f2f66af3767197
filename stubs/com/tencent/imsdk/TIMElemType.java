/*
 * Replaces com.tencent.imsdk.TIMElemType of the Tencent IM SDK 3.x (com.tencent.imsdk), which no registry serves.
 */
package com.tencent.imsdk;

/** Stand-in for Tencent IM SDK's TIMElemType: the kind of a message element. */
public enum TIMElemType {
    Invalid, Text, Custom, GroupTips, GroupSystem
}
