/*
 * Replaces com.tencent.imsdk.TIMElem of the Tencent IM SDK 3.x (com.tencent.imsdk), which no registry serves.
 */
package com.tencent.imsdk;

/** Stand-in for Tencent IM SDK's TIMElem: one element of a message. */
public abstract class TIMElem {
    public abstract TIMElemType getType();
}
