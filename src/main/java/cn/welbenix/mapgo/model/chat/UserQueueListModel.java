/*
 * Holds one user row: id, nick, tag label, integer sex and avatar path.
 */
package cn.welbenix.mapgo.model.chat;

public class UserQueueListModel {

    public long userId;
    public String nick;
    public String tagLabel;
    public int sex;
    public String avatarPath;
}
