/*
 * Holds a tag name with a selected flag and an int position behind plain accessors. The
 * two-argument constructor leaves position at 0, so tags built that way all share position 0
 * unless setPosition is called. The three-argument constructor takes position before selected.
 */
package cn.welbenix.mapgo.model;

public class TagModel {
    private String tagName;
    private boolean selected;
    private int position;

    public TagModel() {
    }

    public TagModel(String tagName, boolean selected) {
        this.tagName = tagName;
        this.selected = selected;
    }

    public TagModel(String tagName, int position, boolean selected) {
        this.tagName = tagName;
        this.position = position;
        this.selected = selected;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
