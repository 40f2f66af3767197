/*
 * Bean for one selectable item: a title, a chosen flag, two ids and a value.
 */
package cn.welbenix.mapgo.model;

public class DialogItemModel {
    private String title;
    /**
     * Defaults to false and only setChoose changes it; nothing here clears other items when one is
     * chosen.
     */
    private boolean choose;
    private long id;
    /**
     * Separate from id; both are longs defaulting to 0.
     */
    private long skillId;
    private String value;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getSkillId() {
        return skillId;
    }

    public void setSkillId(long skillId) {
        this.skillId = skillId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
