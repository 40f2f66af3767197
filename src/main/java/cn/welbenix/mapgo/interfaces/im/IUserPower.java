/*
 * Callback reporting a boolean result through isClose; its meaning is up to the caller.
 */
package cn.welbenix.mapgo.interfaces.im;

/**
 * 名称：判断用户权限
 */

public interface IUserPower {
    void isClose(boolean isSuccess);
}
