/*
 * Callback with a single no-argument method for signaling that something has ended.
 */
package cn.welbenix.mapgo.interfaces.contract;

/**
 * 名称：结束调用
 */

public interface EndSign {
    void endSign();
}
