/*
 * Holds a static picture string and a list of brand models, with getters that never return null.
 */
package cn.welbenix.mapgo.model;

import cn.welbenix.base.app.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class OfficialBrandListModel extends BaseModel {

    private String staticPicture;
    private List<OfficialBrandModel> list;

    public String getStaticPicture() {
        return staticPicture == null ? "" : staticPicture;
    }

    public void setStaticPicture(String staticPicture) {
        this.staticPicture = staticPicture;
    }

    public List<OfficialBrandModel> getList() {
        // A missing list yields a fresh empty ArrayList on every call, so items added to it are
        // not kept.
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    public void setList(List<OfficialBrandModel> list) {
        this.list = list;
    }


}
