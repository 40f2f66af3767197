/*
 * Two volume levels, music and original, set only through the constructor.
 */
package cn.welbenix.video.widgets.dialog.tab.model;

public class VolumeModel extends BaseModel {
    public int music;
    public int original;

    public VolumeModel(int music, int original) {
        this.music = music;
        this.original = original;
    }
}
