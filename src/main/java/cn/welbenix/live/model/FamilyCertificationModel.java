/*
 * Pairs a hasFamily flag with the family's id, logo and name, held in a nested class.
 */
package cn.welbenix.live.model;

/**
 * 家族认证相关数据model
 */
public class FamilyCertificationModel {

    public boolean hasFamily;
    public Family family;

    public static class Family {

        public int familyId;
        public String familyLogo;
        public String familyName;
    }
}
