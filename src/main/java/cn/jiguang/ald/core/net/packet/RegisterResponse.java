package cn.jiguang.ald.core.net.packet;

import cn.jiguang.ald.core.protocol.message.ResponseMessage;

import java.nio.ByteBuffer;

/**
 * The answer to a registration: on success (code 0) the user id, its password, the registration id
 * and the device id that the server gave this device.
 */
public final class RegisterResponse extends ResponseMessage {

    private long juid;
    private String account = "";
    private String registrationId = "";
    private String deviceId = "";

    public RegisterResponse(Head head, ByteBuffer body) {
        super(head, body);
        if (code == 0) {
            juid = body.getLong();
            account = readString(body);
            registrationId = readString(body);
            deviceId = readString(body);
        }
    }

    public final long getJuid() {
        return juid;
    }

    public final String getAccount() {
        return account;
    }

    public final String getRegistrationId() {
        return registrationId;
    }

    public final String getDeviceId() {
        return deviceId;
    }

    @Override
    public final String toString() {
        return super.toString() + " juid=" + juid + " registrationId=" + registrationId + " deviceId=" + deviceId;
    }
}
