/*
 * Plain holder of a boss id, a room id and a long mic time, all public.
 */
package cn.welbenix.mapgo.model.radio;

/*
 * 老板时间model
 */

public class BossTimeModel {

    /**
     * bossId : 1
     * roomId : 1
     * micTime : 0
     */

    public int bossId;
    public int roomId;
    public long micTime;
}
