/*
 * Single-method callback asking the implementer to refresh; no arguments, no result.
 */
package cn.welbenix.mapgo.interfaces.contract;

/**
 * 名称：广场刷新接口
 */

public interface ISquareFresh {
    void getFresh();
}
