/*
 * Holds a locally found song's name, path and duration. The constructor starts it unselected, and
 * setSelected marks it for deletion.
 */
package cn.welbenix.live.model;

public class ScanLocalSongModel {

    public String name;
    public String path;
    public int duration;
    public boolean selected;//被选择删除

    public ScanLocalSongModel(String name, String path, int duration) {
        this.name = name;
        this.path = path;
        this.duration=duration;
        this.selected = false;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
