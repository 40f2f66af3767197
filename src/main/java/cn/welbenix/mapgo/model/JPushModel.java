/*
 * Carries a set of string and int values through plain getters and setters with no checks,
 * defaults or conversions. Each field reads back exactly what was last set, and is null or 0 until
 * then. The nested PushExtraDataBean repeats roomId, jumpUrl and jumpType on its own. It holds
 * roomId as a long, while the outer class keeps it as a String, so moving a value between the two
 * needs an explicit parse or format.
 */
package cn.welbenix.mapgo.model;

public class JPushModel {
    private String PUSH_JUMP_TYPE;
    private String MAOPAO;
    private String roomId;
    private String jumpUrl;
    private int jumpType;
    private String ACTIVE_ID;
    private int type;

    public String getPUSH_JUMP_TYPE() {
        return PUSH_JUMP_TYPE;
    }

    public void setPUSH_JUMP_TYPE(String PUSH_JUMP_TYPE) {
        this.PUSH_JUMP_TYPE = PUSH_JUMP_TYPE;
    }

    public String getMAOPAO() {
        return MAOPAO;
    }

    public void setMAOPAO(String MAOPAO) {
        this.MAOPAO = MAOPAO;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getACTIVE_ID() {
        return ACTIVE_ID;
    }

    public void setACTIVE_ID(String ACTIVE_ID) {
        this.ACTIVE_ID = ACTIVE_ID;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Static nested, so it is made without any outer JPushModel instance, and none of its fields
     * are linked to the outer fields of the same names.
     */
    public static class PushExtraDataBean {
        private long roomId;
        private String jumpUrl;
        private int jumpType;

        public long getRoomId() {
            return roomId;
        }

        public void setRoomId(long roomId) {
            this.roomId = roomId;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public int getJumpType() {
            return jumpType;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }
    }
}
