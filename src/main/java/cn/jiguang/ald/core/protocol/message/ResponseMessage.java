package cn.jiguang.ald.core.protocol.message;

import cn.jiguang.ald.api.JResponse;

import java.nio.ByteBuffer;

/**
 * A response whose body starts with the server's result code (a U16); strings in a body are a U16
 * length and that many bytes.
 */
public class ResponseMessage extends JResponse {

    public final int code;

    public ResponseMessage(Head head, ByteBuffer body) {
        super(head);
        this.code = body.getShort() & 0xffff;
    }

    protected static String readString(ByteBuffer body) {
        byte[] bytes = new byte[body.getShort() & 0xffff];
        body.get(bytes);
        return new String(bytes);
    }

    public final int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return super.toString() + " code=" + code;
    }
}
