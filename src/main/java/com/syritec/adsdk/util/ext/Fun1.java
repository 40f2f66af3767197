/*
 * Function of one argument; the first type parameter R is the result.
 */
package com.syritec.adsdk.util.ext;

public interface Fun1<R, T> {
    R run(T t);
}
