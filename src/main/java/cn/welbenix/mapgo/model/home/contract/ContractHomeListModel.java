/*
 * Groups a skill's id and name with a list of HomeFragmentDynamicModel items taken from the home
 * package.
 */
package cn.welbenix.mapgo.model.home.contract;

import cn.welbenix.mapgo.model.home.HomeFragmentDynamicModel;

import java.util.ArrayList;

/**
 * Read by fastjson from the answers of HomeApi.getContractHomeListModel, HomeApi.getHomeChange.
 */
public class ContractHomeListModel {
    /**
     * skillId is a String, unlike most ids in these models, which are long.
     */
    private String skillId;
    private String skillName;
    /**
     * getList returns the stored ArrayList itself, so edits made through it change this model. It
     * is null when the answer has no list.
     */
    private ArrayList<HomeFragmentDynamicModel> list;

    public String getSkillId() {
        return skillId;
    }

    public void setSkillId(String skillId) {
        this.skillId = skillId;
    }

    public String getSkillName() {
        return skillName;
    }

    public void setSkillName(String skillName) {
        this.skillName = skillName;
    }

    public ArrayList<HomeFragmentDynamicModel> getList() {
        return list;
    }

    public void setList(ArrayList<HomeFragmentDynamicModel> list) {
        this.list = list;
    }
}
