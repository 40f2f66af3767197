package cn.jiguang.ald.core.net.packet.codec;

import android.content.Context;

import cn.jiguang.ald.api.JResponse;
import cn.jiguang.ald.connection.ConnectionWorker;
import cn.jiguang.ald.connection.ResultHandler;
import cn.jiguang.ald.core.net.packet.LoginResponse;
import cn.jiguang.ald.core.net.packet.RegisterResponse;
import cn.jiguang.ald.core.protocol.message.ResponseMessage;
import cn.jiguang.ald.log.LogHelper;
import cn.jiguang.ald.task.crypto.Crypto;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Reads the packets the push server sends. A packet is laid out as the requests are (Crypto
 * encryptPacket): the 24-byte head, whose first two bytes hold the packet's length and, in the high
 * bit, whether the body is encrypted with the key of the last request; then the body. Command 0
 * answers a registration, 1 a login, any other is a message for the connection.
 */
public final class PacketParser {

    private static final String TAG = "PacketParser";

    public static JResponse parse(byte[] data) {
        if (data == null || data.length < JResponse.HEAD_LENGTH) {
            return null;
        }
        try {
            ByteBuffer in = ByteBuffer.wrap(data);
            JResponse.Head head = new JResponse.Head(in);
            if (head.length < JResponse.HEAD_LENGTH || head.length > data.length) {
                return null;
            }
            byte[] body = Arrays.copyOfRange(data, JResponse.HEAD_LENGTH, head.length);
            if ((data[0] & 0x80) != 0) {
                body = Crypto.decryptBytes(Crypto.getToken(), body);
                if (body == null) {
                    return null;
                }
            }
            ByteBuffer bodyIn = ByteBuffer.wrap(body);
            switch (head.command) {
                case 0:
                    return new RegisterResponse(head, bodyIn);
                case 1:
                    return new LoginResponse(head, bodyIn);
                default:
                    return new ResponseMessage(head, bodyIn);
            }
        } catch (RuntimeException e) {
            LogHelper.warnOnly(TAG, "unreadable packet: " + e);
            return null;
        }
    }

    /** Hands a packet received on the open connection to the connection's handler. */
    public static void dispatch(Context context, byte[] data) {
        JResponse response = parse(data);
        if (response == null) {
            return;
        }
        ResultHandler.getInstance().onResponse(response, ConnectionWorker.connHandle.get());
    }
}
