package cn.jiguang.ald.device;

/**
 * Where the device identifier came from, in the order getDeviceIdentifier looks (DeviceInfo.idSource
 * holds the value less one).
 */
public final class SourceType {
    public static final int cached = 1;
    public static final int settings = 2;
    public static final int sdCard = 3;
    public static final int generated = 4;
}
