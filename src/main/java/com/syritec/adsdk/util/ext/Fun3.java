/*
 * Function of three arguments; the first type parameter T is the result.
 */
package com.syritec.adsdk.util.ext;

public interface Fun3<T, P1, P2, P3> {
    T run(P1 param1, P2 param2, P3 param3);
}
