/*
 * Callback that takes one value and returns nothing, such as a downloaded Bitmap.
 */
package com.syritec.adsdk.util.ext;

public interface Act1<T> {
    void run(T t);
}
