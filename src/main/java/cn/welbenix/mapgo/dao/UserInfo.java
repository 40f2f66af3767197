package cn.welbenix.mapgo.dao;

/**
 * 用户信息表: one value per key.
 */
public class UserInfo {

    private Long id;

    /**
     * Unique in the table, so insertOrReplace with a known key overwrites that row.
     */
    private String key;

    private String value;

    public UserInfo(Long id, String key, String value) {
        this.id = id;
        this.key = key;
        this.value = value;
    }

    public UserInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
