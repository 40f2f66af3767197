package cn.welbenix.mapgo.model.main;

public class SearchCommendTypeModel {
    private String skillName;

    public String getSkillName() {
        return skillName;
    }

    public void setSkillName(String skillName) {
        this.skillName = skillName;
    }
}
