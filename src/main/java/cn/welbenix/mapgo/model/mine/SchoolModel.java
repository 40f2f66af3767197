package cn.welbenix.mapgo.model.mine;

/**
 * Read by fastjson from the answer of MineApi.getSchool.
 */
public class SchoolModel {
    private String schoolName;

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }
}
