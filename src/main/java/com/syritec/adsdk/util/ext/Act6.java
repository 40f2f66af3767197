/*
 * Callback that takes six values of independent types and returns nothing.
 */
package com.syritec.adsdk.util.ext;

public interface Act6<T1, T2, T3, T4, T5, T6> {
    void run(T1 param1, T2 param2, T3 param3, T4 param4, T5 param5, T6 param6);
}
