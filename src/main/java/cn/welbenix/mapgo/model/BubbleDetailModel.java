package cn.welbenix.mapgo.model;

/**
 * Read by fastjson from the answer of SquareApi.getBubbleDetail.
 */
public class BubbleDetailModel {
}
