/*
 * Bundles one SquareCommendModel with its list of SquareCommendSkillModel entries. Both are plain
 * stored references with no defaults, so either may be null until set.
 */
package cn.welbenix.mapgo.model.main;

import cn.welbenix.base.app.BaseModel;

import java.util.List;

public class SquareCommendTotalModel extends BaseModel {
    private SquareCommendModel commend;
    private List<SquareCommendSkillModel> commendSkills;

    public SquareCommendModel getCommend() {
        return commend;
    }

    public void setCommend(SquareCommendModel commend) {
        this.commend = commend;
    }

    public List<SquareCommendSkillModel> getCommendSkills() {
        return commendSkills;
    }

    public void setCommendSkills(List<SquareCommendSkillModel> commendSkills) {
        this.commendSkills = commendSkills;
    }
}
