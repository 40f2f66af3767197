/*
 * Replaces com.tencent.imsdk.TIMGroupAddOpt of the Tencent IM SDK 3.x (com.tencent.imsdk), which no registry serves.
 */
package com.tencent.imsdk;

/** Stand-in for Tencent IM SDK's TIMGroupAddOpt: who may join a group. */
public enum TIMGroupAddOpt {
    TIM_GROUP_ADD_FORBID, TIM_GROUP_ADD_AUTH, TIM_GROUP_ADD_ANY
}
