/*
 * Holds two int codes, teacher and userType, set through setters; both read 0 when the JSON omits
 * them.
 */
package cn.welbenix.mapgo.model.message;

/**
 * Read by fastjson from the answer of MessageApi.checkUserIsTeacher.
 */
public class UserIsTeacherModel {
    private int teacher;
    private int userType;

    public int getTeacher() {
        return teacher;
    }

    public void setTeacher(int teacher) {
        this.teacher = teacher;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
