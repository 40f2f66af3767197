/*
 * Extends SkillsModel with a text description, a score and a price. The score and price are
 * doubles that read 0.0 until set, so an unset value looks the same as a real zero.
 */
package cn.welbenix.mapgo.model;

public class SkillsExtendModel extends SkillsModel {

    private String skillDescription;
    private double skillScore; //评分
    private double skillPrice; //价格

    /**
     * 技能描述
     */
    public String getSkillDescription() {
        return skillDescription;
    }

    public void setSkillDescription(String skillDescription) {
        this.skillDescription = skillDescription;
    }

    /**
     * 评分
     */
    public double getSkillScore() {
        return skillScore;
    }

    public void setSkillScore(double skillScore) {
        this.skillScore = skillScore;
    }

    /**
     * 价格
     */
    public double getSkillPrice() {
        return skillPrice;
    }

    public void setSkillPrice(double skillPrice) {
        this.skillPrice = skillPrice;
    }




}
