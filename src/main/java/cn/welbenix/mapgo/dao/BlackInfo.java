/*
 * Plain data holder for one blocked-contact row. It holds the owner's user id and, as strings, the
 * blocked account's id, nickname, sex, avatar and birthday. It also holds a nullable Long id that
 * stays null until the row is stored. BlackInfoDao fills and reads it through these accessors and
 * the seven-argument constructor.
 */
package cn.welbenix.mapgo.dao;

/**
 * 黑名单表包括字段
 */
public class BlackInfo {

    private Long id;

    /**
     * A primitive, so an instance whose owner was never set carries 0 here, not null.
     */
    private long userId;                // 自己的id

    private String blackId;             // 黑名单的ID

    private String blackNick;           // 黑名单nick

    private String blackSex;            // 黑名单性别

    private String blackAvatar;         // 黑名单Avatar

    private String blackBirthday;       // 黑名单生日


    private static final long serialVersionUID = 1L;

    /**
     * The argument order matches the order in which BlackInfoDao.readEntity passes columns, id
     * first and birthday last. Swapping two String parameters would silently swap fields.
     */
    public BlackInfo(Long id, long userId, String blackId, String blackNick,
            String blackSex, String blackAvatar, String blackBirthday) {
        this.id = id;
        this.userId = userId;
        this.blackId = blackId;
        this.blackNick = blackNick;
        this.blackSex = blackSex;
        this.blackAvatar = blackAvatar;
        this.blackBirthday = blackBirthday;
    }

    /**
     * Leaves id and every string field null and userId 0.
     */
    public BlackInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getBlackId() {
        return blackId;
    }

    public void setBlackId(String blackId) {
        this.blackId = blackId;
    }

    public String getBlackNick() {
        return blackNick;
    }

    public void setBlackNick(String blackNick) {
        this.blackNick = blackNick;
    }

    public String getBlackSex() {
        return blackSex;
    }

    public void setBlackSex(String blackSex) {
        this.blackSex = blackSex;
    }

    public String getBlackAvatar() {
        return blackAvatar;
    }

    public void setBlackAvatar(String blackAvatar) {
        this.blackAvatar = blackAvatar;
    }

    public String getBlackBirthday() {
        return blackBirthday;
    }

    public void setBlackBirthday(String blackBirthday) {
        this.blackBirthday = blackBirthday;
    }
}
