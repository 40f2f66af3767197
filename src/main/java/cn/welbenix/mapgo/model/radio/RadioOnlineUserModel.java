/*
 * Holds a list of Members plus a number string. Each Members entry carries an avatar path, a user
 * id, a nick, an int sex and a tag label. The number is stored separately and is not computed from
 * the list, so the two can differ.
 */
package cn.welbenix.mapgo.model.radio;

import java.util.List;

/**
 * Read by fastjson from the answers of ChatApi.getRoomCompereList, RadioApi.getRadioMemberInfo.
 */
public class RadioOnlineUserModel {
    private List<Members> list;
    /**
     * A string rather than an int, so it must be parsed before it can be compared with
     * list.size().
     */
    private String number;

    public List<Members> getList() {
        return list;
    }

    public void setList(List<Members> list) {
        this.list = list;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Static nested, so a reflective reader can build list entries without an outer instance.
     */
    public static class Members {
        private String avatarPath;
        private long userId;
        private String nick;
        private int sex;
        private String tagLabel;

        public String getAvatarPath() {
            return avatarPath;
        }

        public void setAvatarPath(String avatarPath) {
            this.avatarPath = avatarPath;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getTagLabel() {
            return tagLabel;
        }

        public void setTagLabel(String tagLabel) {
            this.tagLabel = tagLabel;
        }
    }
}
