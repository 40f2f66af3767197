package cn.jiguang.ald.core.net.packet;

import cn.jiguang.ald.core.protocol.message.ResponseMessage;

import java.nio.ByteBuffer;

/**
 * The answer to a login: on success (code 0) the session id and the server's time in seconds.
 */
public final class LoginResponse extends ResponseMessage {

    private int sid;
    private long serverTime;

    public LoginResponse(Head head, ByteBuffer body) {
        super(head, body);
        if (code == 0) {
            sid = body.getInt();
            serverTime = body.getInt() & 0xffffffffL;
        }
    }

    public final int getSid() {
        return sid;
    }

    public final long getServerTime() {
        return serverTime;
    }

    @Override
    public final String toString() {
        return super.toString() + " sid=" + sid + " serverTime=" + serverTime;
    }
}
