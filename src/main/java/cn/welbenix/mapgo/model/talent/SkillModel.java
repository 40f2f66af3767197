/*
 * Pairs a skill's name with its numeric id, a long that stays 0 until set; PublishModel's skill
 * list holds instances of this type.
 */
package cn.welbenix.mapgo.model.talent;

/**
 * Read by fastjson from the answer of TalentApi.authenticatedLevel.
 */
public class SkillModel {
    private String skillName;
    private long skillId;

    public String getSkillName() {
        return skillName;
    }

    public void setSkillName(String skillName) {
        this.skillName = skillName;
    }

    public long getSkillId() {
        return skillId;
    }

    public void setSkillId(long skillId) {
        this.skillId = skillId;
    }
}
