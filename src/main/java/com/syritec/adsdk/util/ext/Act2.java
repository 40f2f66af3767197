/*
 * Callback that takes two values of independent types and returns nothing.
 */
package com.syritec.adsdk.util.ext;

public interface Act2<T1, T2> {
    void run(T1 param1, T2 param2);
}
