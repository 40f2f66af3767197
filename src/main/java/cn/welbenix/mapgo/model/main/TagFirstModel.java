/*
 * Describes one top-level skill by name together with its list of TagSecModel sub-skills. The list
 * is returned as stored, so a caller that modifies it changes this model's list.
 */
package cn.welbenix.mapgo.model.main;

import java.util.ArrayList;

public class TagFirstModel {
    private String firstSkillName;
    private ArrayList<TagSecModel> subSkills;

    public String getFirstSkillName() {
        return firstSkillName;
    }

    public void setFirstSkillName(String firstSkillName) {
        this.firstSkillName = firstSkillName;
    }

    public ArrayList<TagSecModel> getSubSkills() {
        return subSkills;
    }

    public void setSubSkills(ArrayList<TagSecModel> subSkills) {
        this.subSkills = subSkills;
    }
}
