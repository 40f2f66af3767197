/*
 * Holds one skill tag: its name and icon, an int verify state, and long skill and authentication
 * ids, each reached through a getter and a setter.
 */
package cn.welbenix.mapgo.model.main;

public class TagSecModel {
    private String skillName;
    /**
     * An int code that reads 0 when absent; this class gives its values no meaning.
     */
    private int verifyState;
    /**
     * Held as long, while SquareCommendModel.FirstSkillListBean keeps skillId as int.
     */
    private long skillId;
    private long authenticationId;
    private String skillIcon;

    public String getSkillName() {
        return skillName;
    }

    public void setSkillName(String skillName) {
        this.skillName = skillName;
    }

    public int getVerifyState() {
        return verifyState;
    }

    public void setVerifyState(int verifyState) {
        this.verifyState = verifyState;
    }

    public long getSkillId() {
        return skillId;
    }

    public void setSkillId(long skillId) {
        this.skillId = skillId;
    }

    public long getAuthenticationId() {
        return authenticationId;
    }

    public void setAuthenticationId(long authenticationId) {
        this.authenticationId = authenticationId;
    }

    public String getSkillIcon() {
        return skillIcon;
    }

    public void setSkillIcon(String skillIcon) {
        this.skillIcon = skillIcon;
    }
}
