/*
 * Replaces com.tencent.imsdk.TIMLogLevel of the Tencent IM SDK 3.x (com.tencent.imsdk), which no registry serves.
 */
package com.tencent.imsdk;

/** Stand-in for Tencent IM SDK's TIMLogLevel. */
public enum TIMLogLevel {
    OFF, ERROR, WARN, INFO, DEBUG
}
