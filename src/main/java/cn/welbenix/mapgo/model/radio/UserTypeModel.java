package cn.welbenix.mapgo.model.radio;

/*
 * 获取用户角色model
 */

public class UserTypeModel {

    /**
     * isAnchor : 1
     */

    public int isAnchor;
}
