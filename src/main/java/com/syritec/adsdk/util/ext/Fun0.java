/*
 * Function that takes no arguments and returns a value of T.
 */
package com.syritec.adsdk.util.ext;

public interface Fun0<T> {
    T run();
}
