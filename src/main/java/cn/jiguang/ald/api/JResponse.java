package cn.jiguang.ald.api;

import java.nio.ByteBuffer;

/**
 * A packet from the push server: the 24-byte head that every packet starts with (the same layout as
 * the requests: length, version, command, request id, session id, user id) and the body after it.
 */
public abstract class JResponse {

    public static final int HEAD_LENGTH = 24;

    protected final Head head;

    protected JResponse(Head head) {
        this.head = head;
    }

    public final Head getHead() {
        return head;
    }

    public final int getCommand() {
        return head.command;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + head;
    }

    /** The head of a packet. */
    public static final class Head {
        public final int length;
        public final int version;
        public final int command;
        public final int sid;
        public final long juid;
        private Long rid;

        /** Reads the head from the start of a plain (decrypted) packet. */
        public Head(ByteBuffer in) {
            length = in.getShort() & 0x7fff;
            version = in.get() & 0xff;
            command = in.get() & 0xff;
            rid = in.getLong();
            sid = in.getInt();
            juid = in.getLong();
        }

        public Long getRid() {
            return rid;
        }

        public void setRid(Long rid) {
            this.rid = rid;
        }

        @Override
        public String toString() {
            return "[length=" + length + ", version=" + version + ", command=" + command + ", rid=" + rid
                    + ", sid=" + sid + ", juid=" + juid + "]";
        }
    }
}
