package cn.welbenix.live.model;

/**
 * 获取当前直播间锁麦方式，及锁麦、解锁麦需要话费的泡泡和红包肥皂数
 */
public class ActionLockInfoModel {
    /**
     * Only the values 0, 1 and 2 listed here are given a meaning.
     */
    public int isLock;//0:为不锁麦，1:泡泡锁麦，2:红包肥皂锁麦
    public String openPrice;//开关麦需要泡泡数量
    public String BubbleCoin;//锁麦需要泡泡数量
    public String fitSoapAmount;//锁麦需要红包肥皂数量
    public String soapAmount;//开关麦需要红包肥皂数量
}
