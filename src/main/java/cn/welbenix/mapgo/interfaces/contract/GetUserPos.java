/*
 * Callback contract whose one method asks the implementer to fetch the user's position.
 */
package cn.welbenix.mapgo.interfaces.contract;

/**
 * 名称：获取用户方位
 */

public interface GetUserPos {
     void getUserPos();
}
