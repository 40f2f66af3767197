/*
 * Holds a room's income in one package-private long field.
 */
package cn.welbenix.live.model;

public class LiveProfitModel {
    long roomProfit; //房间收入
}
