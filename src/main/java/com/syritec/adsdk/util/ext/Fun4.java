/*
 * Function of four arguments; the first type parameter T is the result.
 */
package com.syritec.adsdk.util.ext;

public interface Fun4<T, P1, P2, P3, P4> {
    T run(P1 param1, P2 param2, P3 param3, P4 param4);
}
