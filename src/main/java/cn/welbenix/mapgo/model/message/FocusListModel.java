/*
 * Exposes one followed user's profile as public fields. It differs from FansListModel by carrying
 * isOnline in place of isFocus.
 */
package cn.welbenix.mapgo.model.message;

import cn.welbenix.base.app.BaseModel;

public class FocusListModel extends BaseModel {
    public String autograph;
    public String birthday;
    public String distance;
    public String icon;
    public String isOnline;
    public String nick;
    public String sex;
    public long userId;

}
