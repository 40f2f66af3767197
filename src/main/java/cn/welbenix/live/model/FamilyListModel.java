/*
 * One family in a list, with chief and family ids, logo, name and two member fields kept as
 * strings.
 */
package cn.welbenix.live.model;

public class FamilyListModel {

    public long chiefId;
    public long familyId;
    public String chiefNick;
    public String familyLogo;
    public String familyName;
    public String actorMember;
    public String userMember;
}
