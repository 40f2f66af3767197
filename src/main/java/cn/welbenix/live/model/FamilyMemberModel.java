/*
 * Holds a member's id, picture and nick, plus a selection flag.
 */
package cn.welbenix.live.model;

public class FamilyMemberModel {
    public long memberId;//userId / actorId
    public String picture;
    public String nick;
    public boolean selected; //选中状态 true-选中 false-未选中

    public FamilyMemberModel() {

    }

    /**
     * Takes an int id that is widened into the long memberId field; selected keeps its default of
     * false.
     */
    public FamilyMemberModel(int memberId,String picture,String nick) {
        this.memberId = memberId;
        this.picture = picture;
        this.nick = nick;
    }
}
