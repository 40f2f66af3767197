/*
 * Public fields with no accessors, read and written directly by callers.
 */
package cn.welbenix.mapgo.model.mine;

public class UnionListModel {
    public long guildNumber;
    public long guildId;
    public String guildName;
    public String introduction;
    public String avatarPath;
    public int isGuildMember;
}
