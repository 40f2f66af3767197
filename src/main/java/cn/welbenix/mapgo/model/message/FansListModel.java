/*
 * Exposes one follower's profile as public fields; every value except userId is kept as a String.
 */
package cn.welbenix.mapgo.model.message;

import cn.welbenix.base.app.BaseModel;

public class FansListModel extends BaseModel {

    public String autograph;
    public String birthday;
    public String distance;
    public String icon;
    public String isFocus;
    public String nick;
    public String sex;
    public long userId;

}
