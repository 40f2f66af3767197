/*
 * Callback that takes four values of independent types and returns nothing.
 */
package com.syritec.adsdk.util.ext;

public interface Act4<T, T1, T2, T3> {
    void run(T param1, T1 param2, T2 param3, T3 param4);
}
