/*
 * Callback that takes three values of independent types and returns nothing.
 */
package com.syritec.adsdk.util.ext;

public interface Act3<T, T1, T2> {
    void run(T param1, T1 param2, T2 param3);
}
