/*
 * Describes one filter with a drawable, a bitmap resource int and a description text.
 */
package cn.welbenix.live.model;

public class EffectFilterModel {

    public int drawable;
    public int filterBitmapRec;
    public String dec;
    public boolean selected;//是否选中(使用中)


    public EffectFilterModel(int drawable, int filterBitmapRec, String dec) {
        this.drawable = drawable;
        this.filterBitmapRec = filterBitmapRec;
        this.dec = dec;
        // Each new filter starts unselected until setSelected marks it as in use.
        this.selected=false;
    }


    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
