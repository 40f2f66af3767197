package cn.welbenix.base.model;

/**
 * 描述: 音量配置
 */

public class VolumeModel {
    /**
     * No-arg constructor leaves userId and volume at 0.
     */
    public VolumeModel(){}
    /**
     * @param userId 用户ID
     * @param volume 音量大小
     */
    public VolumeModel(int userId, int volume){
        this.userId = userId;
        this.volume = volume;
    }
    /**
     * 用户ID
     */
    public int userId;
    /**
     * 音量大小
     */
    public int volume;
}
