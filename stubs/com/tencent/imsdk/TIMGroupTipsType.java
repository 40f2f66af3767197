/*
 * Replaces com.tencent.imsdk.TIMGroupTipsType of the Tencent IM SDK 3.x (com.tencent.imsdk), which no registry serves.
 */
package com.tencent.imsdk;

/** Stand-in for Tencent IM SDK's TIMGroupTipsType: what a group tip reports. */
public enum TIMGroupTipsType {
    Join, Quit
}
