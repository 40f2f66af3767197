/*
 * Declares no fields, so an instance carries nothing beyond its type.
 */
package cn.welbenix.mapgo.model.order;

public class WithdrawResultModel {
}
