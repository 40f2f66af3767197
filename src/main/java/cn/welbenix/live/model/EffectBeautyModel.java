/*
 * Holds one beauty setting: its type, its current progress out of max, a description and whether
 * it is in use.
 */
package cn.welbenix.live.model;

public class EffectBeautyModel {
    public int type;
    public int progress;
    public String dec;
    public boolean selected;//是否选中(使用中)
    public int max;


    public EffectBeautyModel(int type, int progress, String dec, boolean selected, int max) {
        this.type = type;
        this.progress = progress;
        this.dec = dec;
        this.selected = selected;
        this.max = max;
    }

    /**
     * Only selected has a setter; the other public fields are set through the constructor or
     * directly.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
