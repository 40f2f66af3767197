/*
 * Function of two arguments; the first type parameter R is the result.
 */
package com.syritec.adsdk.util.ext;

public interface Fun2<R, T, Q> {
    R run(T param1, Q param2);
}
