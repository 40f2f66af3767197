package cn.welbenix.mapgo.model.talent;

public class SubSkillModel {
    private String skillName;

    public String getSkillName() {
        return skillName;
    }

    public void setSkillName(String skillName) {
        this.skillName = skillName;
    }
}
