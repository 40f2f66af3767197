/*
 * Holds the values for a group as five Strings: avatar, a file path, an address, a name and a
 * text. It has only getters and setters, with no checks, so any field may stay null.
 */
package cn.welbenix.mapgo.model.message;

public class AddGroupModel {
    private String groupAvatar;
    /**
     * Stored apart from groupAvatar; nothing in this class links the two values.
     */
    private String pathFile;
    private String address;
    private String groupName;
    private String groupText;

    public String getGroupAvatar() {
        return groupAvatar;
    }

    public void setGroupAvatar(String groupAvatar) {
        this.groupAvatar = groupAvatar;
    }

    public String getPathFile() {
        return pathFile;
    }

    public void setPathFile(String pathFile) {
        this.pathFile = pathFile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupText() {
        return groupText;
    }

    public void setGroupText(String groupText) {
        this.groupText = groupText;
    }
}
