package cn.welbenix.mapgo.model.main;

/**
 * Read by fastjson from the answer of MainApi.getSearchTypeList.
 */
public class SearchCommendTypeModel {
    private String skillName;

    public String getSkillName() {
        return skillName;
    }

    public void setSkillName(String skillName) {
        this.skillName = skillName;
    }
}
