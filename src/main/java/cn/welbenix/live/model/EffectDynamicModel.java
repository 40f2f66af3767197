/*
 * Describes one dynamic effect with a drawable resource, name, url, a path value and an in-use
 * flag; all fields are public, but only selected has a setter.
 */
package cn.welbenix.live.model;

public class EffectDynamicModel {
    public int drawable;
    public String name;
    public String url;
    public String dynamicPathSp;
    public boolean selected;//是否选中(使用中)

    public EffectDynamicModel(int drawable, String name,String url,String dynamicPathSp,boolean selected) {
        this.drawable = drawable;
        this.name = name;
        this.url=url;
        this.dynamicPathSp=dynamicPathSp;
        this.selected=selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
