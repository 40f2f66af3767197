/*
 * Holds two int status codes for a user, isAutonym and isTalent, with plain getters and setters.
 */
package cn.welbenix.mapgo.model.talent;

public class UserAuthenModel {
    /**
     * isAutonym : 2
     * isTalent : 3
     */

    private int isAutonym;
    private int isTalent;

    public int getIsAutonym() {
        return isAutonym;
    }

    public void setIsAutonym(int isAutonym) {
        this.isAutonym = isAutonym;
    }

    public int getIsTalent() {
        return isTalent;
    }

    public void setIsTalent(int isTalent) {
        this.isTalent = isTalent;
    }
}
