/*
 * A plain entity holding a row id and a background value, with a full constructor and a
 * no-argument constructor for building it field by field.
 */
package cn.welbenix.mapgo.dao;

/**
 * 背景表: one row (id 0) holding the chosen background.
 */
public class BackGroundDao {

    private long id;

    private String backGround;

    public BackGroundDao(long id, String backGround) {
        this.id = id;
        this.backGround = backGround;
    }

    public BackGroundDao() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getBackGround() {
        return backGround;
    }

    public void setBackGround(String backGround) {
        this.backGround = backGround;
    }
}
