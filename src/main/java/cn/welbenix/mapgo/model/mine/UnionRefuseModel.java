/*
 * Two public String fields, read and written directly without accessors.
 */
package cn.welbenix.mapgo.model.mine;

public class UnionRefuseModel {
    public String refuseReason;
    public String guildName;
}
