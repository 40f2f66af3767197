/*
 * Pairs an int receive flag with a list of HomeFragmentDynamicModel items. setSkills stores the
 * given list reference and getSkills returns that same reference. A caller that changes the
 * returned list therefore changes this model too.
 */
package cn.welbenix.mapgo.model.talent;

import cn.welbenix.mapgo.model.home.HomeFragmentDynamicModel;

import java.util.List;

public class TalentSkillModel {
    /**
     * receive : 1
     * skills :
     */

    private int receive;
    /**
     * Null until setSkills is called.
     */
    private List<HomeFragmentDynamicModel> skills;

    public int getReceive() {
        return receive;
    }

    public void setReceive(int receive) {
        this.receive = receive;
    }

    public List<HomeFragmentDynamicModel> getSkills() {
        return skills;
    }

    public void setSkills(List<HomeFragmentDynamicModel> skills) {
        this.skills = skills;
    }
}
