package cn.welbenix.mapgo.model.talent;

/**
 * Read by fastjson from the answer of TalentApi.getAllSubSkills.
 */
public class SubSkillModel {
    private String skillName;

    public String getSkillName() {
        return skillName;
    }

    public void setSkillName(String skillName) {
        this.skillName = skillName;
    }
}
