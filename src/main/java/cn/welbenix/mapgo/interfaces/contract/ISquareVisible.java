/*
 * Callback passing an int flag for visibility; the flag's values are not defined here.
 */
package cn.welbenix.mapgo.interfaces.contract;

/**
 * 名称：广场可见
 */

public interface ISquareVisible {
    void visible(int flag);
}
