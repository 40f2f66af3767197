package cn.welbenix.mapgo.model.im;

/**
 * Read by fastjson from the answer of ImApi.getIMUserId.
 */
public class IMUserIdModel {
}
